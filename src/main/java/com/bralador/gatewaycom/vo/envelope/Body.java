package com.bralador.gatewaycom.vo.envelope;

import org.simpleframework.xml.Element;

/**
 * Body of the GetData envelope. Its one child, GetDataResponse, is bound through the annotated
 * setter and is required, since the annotation keeps the default.
 */
public class Body
{
    private GetDataResponse getDataResponse;

    /**
     * Returns a {@link GetDataResponse}.
     * 
     * @return the member
     */
    public GetDataResponse getGetDataResponse()
    {
        return getDataResponse;
    }

    /**
     * Sets GetDataResponse.
     * 
     * @param getDataResponse
     *            the value to set
     */
    @Element(name = "GetDataResponse")
    public void setGetDataResponse(GetDataResponse getDataResponse)
    {
        this.getDataResponse = getDataResponse;
    }

    /**
     * The toString method.
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return "ClassPojo [getDataResponse = " + getDataResponse + "]";
    }
    
    
}
