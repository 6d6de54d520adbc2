package com.bralador.gatewaycom.vo.simplexml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Text;

/**
 * This POJO represents the PropertySimpleXml as received.
 * Such an object stands for an element( or repeatable element)
 * in the XML response. Each element
 * has a 'name', 'objectType' and a value.
 * 
 * @see org.simpleframework.xml
 */
@Element(name="property")
public class PropertySimpleXml
{
    /**
     * name keeps the default required, so a property element without it fails the parse.
     */
    @Attribute
    private String name;

    @Attribute(name="objectType", required = false)
    private String objectType;

    /**
     * The element's text content is the value. An empty property element leaves it null, and
     * preparePropertiesAsMap passes that null on.
     */
    @Text(required=false)
    private String value;

    /**
     * Returns the value of this PropertySimpleXml.
     * @return the value of value.
     */
    public String getValue()
    {
        return value;
    }
    
    /**
     * Returns a {@link String} as name.
     * @return String
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * The toString method.
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return "      PropertySimpleXml ClassPojo [name = [" + name
                + "], objectType = [" + objectType + "], value = [" + value + "]]\n";
    }
}
