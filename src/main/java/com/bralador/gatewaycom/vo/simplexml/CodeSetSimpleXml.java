package com.bralador.gatewaycom.vo.simplexml;

import java.io.Serializable;
import java.util.Map;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

/**
 * strict=false lets the codeSet element carry attributes or children this class does not map; they
 * are skipped instead of failing the parse.
 */
@Root(name="codeSet", strict=false)
public class CodeSetSimpleXml implements Serializable
{
    @Attribute(name="name", required=true)
    private String name;
    
    /**
     * Each inline item element gives one entry from its code and text attributes. A repeated code
     * keeps only the last text, and no items leaves the map null.
     */
    @ElementMap(entry="item", name="codeSet", attribute=true, key="code", value="text", inline=true, required=false)
    private Map<String, String> itemsMap;

    /**
     * Returns the name of this CodeSet.
     * @return the value of name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Return Map of items under this CodeSet. Each item is a { key, value} pair.
     * @return items Map
     */
    public Map<String, String> getItemsMap()
    {
        return itemsMap;
    }
    
    /**
     * The toString method.
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        if (itemsMap != null)
        {
            String returnValue = "CodeSet [name = " + name + ", items = \n";
            
            for (Map.Entry<String, String> item : itemsMap.entrySet()) 
            {
                returnValue += "code = [" + item.getKey() + "], text = [" + item.getValue() + "]\n";
            }
            
            return returnValue + "]\n";
        }
        else
        {
            return "itemsMap null.\n";
        }
    }
}
