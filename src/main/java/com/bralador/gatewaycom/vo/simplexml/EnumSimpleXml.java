package com.bralador.gatewaycom.vo.simplexml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict=false ignores enum content not mapped here. The version attribute is read but no getter
 * returns it.
 */
@Root(name="enum", strict=false)
public class EnumSimpleXml implements Serializable
{
    @Attribute(name = "name", required = true)
    private String name;

    @Attribute(name = "version", required = false)
    private String version;

    /**
     * Optional: an enum with no value elements leaves values null, which toString and
     * getValuesNames both handle.
     */
    @ElementList(entry = "value", inline=true, required=false)
    private List<Value> values;

    /**
     * Returns the name of this Enum.
     * @return the value of name.
     */
    public String getName()
    {
        return name;
    }

    @Override
    public String toString()
    {
        if (values != null)
        {
            String returnValue = "Enum [name = " + name + ", values = \n";
            
            for (Value value : values)
            {
                returnValue += value;
            }
            
            return returnValue+ "]\n";
        }
        else
        {
            return "no values found.\n";
        }
    }

    /**
     * Returns the texts of all values of this Enum.
     * @return list of value texts, empty if there are no values
     */
    public List<String> getValuesNames()
    {
    	// Builds a new list on each call in document order, so callers may change it. For example,
    	// values A and B give [A, B], and no values give [].
    	List<String> valueNames = new ArrayList<>();
    	if (values != null)
    	{
    		for (Value value : values)
    		{
    			valueNames.add(value.getText());
    		}
    	}
    	
    	return valueNames;
    }
    
    static class Value
    {
        @Attribute(name = "text", required = true)
        private String text;
        
        /**
         * Returns the text of this value.
         * @return the value of text
         */
        public String getText()
        {
        	return text;
        }

        @Override
        public String toString()
        {
            return "  Value [text = [" + text + "]]\n";
        }
    }
}
