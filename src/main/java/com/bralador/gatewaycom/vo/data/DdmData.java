package com.bralador.gatewaycom.vo.data;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Envelope-side counterpart of DdmDataSimpleXml. Simple XML fills it through the annotated setter,
 * reading the "object" element into objectDomains.
 */
@Root
public class DdmData
{
    private ObjectDomain[] objectDomains;
    
    /**
     * Returns an array of {@link ObjectDomain}.
     * @return member
     */
    public ObjectDomain[] getObjectDomains()
    {
        return objectDomains;
    }
    
    /**
     * Sets objectDomain array.
     * @param objectDomains the value to set
     */
    @Element(name="object")
    public void setObjectDomains(ObjectDomain[] objectDomains)
    {
        this.objectDomains = objectDomains;
    }
    
    @Override
    public String toString()
    {
        String returnStr = "DdmData ClassPojo [objectDomains = \n";
        
        for (ObjectDomain object : objectDomains) 
        {
            returnStr += object;
        }
        
        return returnStr + "]\n";
    }
}
