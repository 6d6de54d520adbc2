package com.bralador.gatewaycom.vo.simplexml;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * This POJO represents the ResponseSimpleXml as received.
 * Such an object stands for the root element of
 * the response. It has a status attribute
 * and a List of created objects.
 * 
 * @see org.simpleframework.xml
 */
@Root(name = "Response")
public class ResponseSimpleXml
{
    /**
     * status keeps the default required, so a Response element without it fails the parse.
     */
    @Attribute(name="status")
    private String status;
    
    /**
     * Optional inline list of CreatedObject elements. With none it stays null, and toString then
     * reports that instead of the status.
     */
    @ElementList(entry="CreatedObject", inline=true, required=false)
    private List<CreatedObject> createdObjects;
    
    private static final String OK = "OK";
    
    /**
     * Returns the List of createdObject.
     * @return the members.
     */
    public List<CreatedObject> getCreatedObjects()
    {
        return createdObjects;
    }
    
    /**
     * The toString method.
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        if (createdObjects != null)
        {
            String returnValue = "ResponseSimpleXml  [status = [" + status + "]\n";
            
            for (CreatedObject createdObject : createdObjects)
            {
                returnValue += createdObject.toString();
            }
            
            return returnValue;
        }
        else
        {
            return "no createdObjects found.\n";
        }
    }

    /**
     * An simple POJO that maps the createdObject
     * present in the response.
     */
    public static class CreatedObject
    {
        /**
         * All three attributes keep the default required, so each CreatedObject must carry type,
         * keyProperty and keyValue.
         */
        @Attribute
        private String type;
        
        @Attribute
        private String keyProperty;
        
        @Attribute
        private String keyValue;
        
        @Override
        public String toString() 
        {
            return "  CreatedObject [type = [" + type + "]], [keyProperty = [" 
                        + keyProperty + "]]," 
                        + "[keyValue = [" + keyValue + "]]\n";
        }
        
        /**
         * Return the unique key value
         * @return
         *      the value of keyValue
         */
        public String getKeyValue() {
            return keyValue;
        }

        /**
         * Return the unique key property
         * @return
         *      the value of keyProperty
         */
        public String getKeyProperty() {
            return keyProperty;
        }
    }
}
