package com.bralador.gatewaycom.vo.simplexml;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Maps the Error element. type and debugInfo keep the default required, so both must be present,
 * while message elements are optional.
 */
@Root(name = "Error")
public class ErrorResponseSimpleXml
{
    @Attribute(name = "type")
    private String type;
    
    @Element(name = "debugInfo")
    private String debugInfo;
    
    /**
     * Inline list: message elements repeat directly under Error with no wrapper, and without any
     * the list stays null.
     */
    @ElementList(entry = "message", inline=true, required=false)
    private List<String> messages;
    
    /**
     * Sets Type property
     * @param type
     *          the value to set
     */
    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * Sets DebugInfo property
     * @param debugInfo
     *          the value to set
     */
    public void setDebugInfo(String debugInfo)
    {
        this.debugInfo = debugInfo ;
    }
    
    /**
     * Sets List property
     * @param messages
     *          the value to set
     */
    public void setMessages(List<String> messages)
    {
        this.messages = messages ;
    }
    
    /**
     * Returns Type property
     * @return
     *      the value of type
     */
    public String getType()
    {
         return this.type;
    }
    
    /**
     * Returns DebugInfo property
     * @return
     *      the value of debugInfo
     */
    public String getDebugInfo()
    {
        return this.debugInfo;
    }

    /**
     * The toString method.
     * {@inheritDoc}
     */
    @Override
    public String toString() 
    {
        return "      ErrorResponseSimpleXml  [type = [" + type+ "], message = [" + getMessage() + "], debugInfo = [" + debugInfo+ "]]\n" ;
    }

    /**
     * Formats List to String
     * @return formatted String
     */
    public String getMessage()
    {
        // Each part is followed by a newline. For example, parts "a" and "b" give "a\nb\n", and no
        // parts give an empty string.
        String message = "";
        
        // messages are optional in the XML and may be missing
        if (messages != null)
        {
            for (String messagePart : messages) 
            {
                message+= messagePart + "\n";
            }
        }
        
        return message;
    }
}
