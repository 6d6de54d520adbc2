package com.bralador.gatewaycom.vo.envelope;

import com.bralador.gatewaycom.vo.data.DdmData;

import org.simpleframework.xml.Element;

/**
 * Holds the ddmData element. The setter annotation keeps required at its default, so a result
 * without ddmData fails to deserialize.
 */
public class GetDataResult
{
    private DdmData ddmData;
    
    /**
     * Returns a {@link DdmData}.
     * @return the member
     */
    public DdmData getDdmData() 
    {
        return ddmData;
    }

    /**
     * Sets DdmData.
     * @param ddmData the value to set
     */
    @Element(name="ddmData")
    public void setDdmData(DdmData ddmData)
    {
        this.ddmData = ddmData;
    }

    /**
     * The toString method.
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return "ClassPojo [ddmData = " + ddmData + "]";
    }
}
