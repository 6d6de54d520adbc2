package com.bralador.gatewaycom.vo.data;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Envelope-side counterpart of ObjectDomainSimpleXml: one "object" element of a DdmData, known by
 * its name. Its property children are not mapped.
 */
@Root(name="object", strict=false)
public class ObjectDomain
{
    private String name;

    /**
     * Returns the object name.
     * @return member
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the object name.
     * @param name the value to set
     */
    @Attribute(name="name")
    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return "   ObjectDomain ClassPojo [name = " + name + "]\n";
    }
}
