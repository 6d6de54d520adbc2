package com.bralador.gatewaycom.vo.simplexml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Utility class that allows provided UpdateDataResponse
 * xml to be parsed and presented as an object.
 * 
 * @see org.simpleframework.xml
 */
@Root(name = "UpdateDataResponse")
public class UpdateResponseSimpleXml
{
    /**
     * Required: an UpdateDataResponse without an UpdateDataResult child fails the parse.
     */
    @Element(name = "UpdateDataResult")
    private UpdateDataResult updateDataResult;
    /**
     * The toString method.
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return "ResponseSimpleXml  [updateDataResult = [" + updateDataResult + "]\n";
    }

    /**
     * POJO that wraps the UpdateDataResult element.
     */
    public static class UpdateDataResult
    {
        /**
         * Optional Ok child. When it is absent, ok stays null, so null here means there was no Ok
         * element.
         */
        @Element(name = "Ok", required = false)
        private String ok;

        @Override
        public String toString() 
        {
            return "  UpdateDataResult [ok = [" + ok + "]]\n";
        }
    };

    
}
