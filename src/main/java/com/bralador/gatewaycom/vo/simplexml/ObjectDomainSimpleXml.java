package com.bralador.gatewaycom.vo.simplexml;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * This POJO represents the ObjectDomainSimpleXml as received.
 * Such an object stands for an element( or repeatable element)
 * in the XML response. Each object has a 
 * name and a List of Property.
 * 
 * @see org.simpleframework.xml
 */
@Element(name="object")
public class ObjectDomainSimpleXml implements Serializable
{
    @Attribute(name="name", required=true)
    private String name;
    
    /**
     * Inline and required by default: each object needs at least one property element, so a parsed
     * instance always has a non-null list.
     */
    @ElementList(entry="property", inline=true)
    private List<PropertySimpleXml> properties;
    
    /**
     * Returns the name of this ObjectDomainSimpleXml.
     * @return the value of name.
     */
    public String getName()
    {
        return name;
    }

    public List<PropertySimpleXml> getProperties()
    {
        return properties;
    }
    
    /**
     * The toString method.
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        String returnValue = "   Object ClassPojo [name = " + name + ", properties = \n";
        
        for (PropertySimpleXml property : properties) 
        {
            returnValue += property;
        }
        
        return returnValue + "]\n";
    }
    
    /**
     * Prepares a Map of  (propertyName / propertyValue ) pairs
     * @return Map.
     */
    public Map<String, String> preparePropertiesAsMap()
    {
        // Keyed by property name and filled in document order, so a repeated name keeps the last
        // value. A property with no text maps to null.
        Map<String, String> propertiesMap = new HashMap<>();

        for (PropertySimpleXml prop : properties) 
        {
            propertiesMap.put(prop.getName(), prop.getValue());
        }
        
        return propertiesMap;
    }
}
