package com.bralador.gatewaycom.vo.simplexml;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * This POJO represents the entry point for the ObjectEnvelope.
 * It maps to the ddmData element of {@link com.bralador.gatewaycom.vo.data.DdmData ddmData} element.
 * 
 * @see com.bralador.gatewaycom.vo.data.DdmData
 */
@Root(name="ddmData")
public class DdmDataSimpleXml implements Serializable
{
    /**
     * Inline list: object elements sit directly under ddmData with no wrapper. It is required by
     * default, so at least one object must be present and a parsed instance always has a list.
     */
    @ElementList(entry="object", inline=true)
    private List<ObjectDomainSimpleXml> objectDomains;
    
   /**
    * Returns a List of {@link ObjectDomainSimpleXml}.
    *
    * @return the member
    */
    public List<ObjectDomainSimpleXml> getObjectDomains()
    {
        return objectDomains;
    }

    /**
     * The toString method.
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        String returnStr = "DdmDataSimpleXml ClassPojo [objectDomains = \n";
        
        for (ObjectDomainSimpleXml obj : objectDomains) 
        {
            returnStr += obj;
        }
        
        return returnStr + "]\n";
    }
}
