package com.bralador.gatewaycom.vo.envelope;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

/**
 * Wraps GetDataResult and keeps the raw xmlns attribute text as an ordinary string value.
 */
public class GetDataResponse
{
    private String xmlns;

    private GetDataResult getDataResult;

    /**
    * Getter method  for the xmlns.
    * @return The xmlns
    */
    public String getXmlns()
    {
        return xmlns;
    }

    /**
    * Setter method  for the xmlns.
    * @param xmlns The xmlns to set
    */
    @Attribute(name = "xmlns")
    public void setXmlns(String xmlns)
    {
        // The xmlns attribute keeps the default required, so a GetDataResponse element without it
        // fails to deserialize.
        this.xmlns = xmlns;
    }

    /**
     * Returns a {@link GetDataResult}.
     * @return the member
     */
    public GetDataResult getGetDataResult()
    {
        return getDataResult;
    }
    
    /**
     * Sets GetDataResult.
     * @param getDataResult the value to set
     */
    @Element(name = "GetDataResult")
    public void setGetDataResult(GetDataResult getDataResult)
    {
        this.getDataResult = getDataResult;
    }

    /**
     * The toString method.
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return "ClassPojo [xmlns = " + xmlns + ", getDataResult = " + getDataResult + "]";
    }
    
    
}
