/*
 * Abstract base that adds a string ObjectGuid element to VO, with constructors that delegate to
 * VO.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

public abstract class GuidVO<T>  extends VO{
    /**
     * Protected, so subclasses can read or assign it directly.
     */
    @Element(name = "ObjectGuid")
    protected String objectGuid;

    public GuidVO(Class<? extends VO> clazz, Map<String, String> props){
        super(clazz, props);
    }

    public GuidVO(){
    }

    public String getObjectGuid() {
        return objectGuid;
    }

    public void setObjectGuid(String objectGuid) {
        this.objectGuid = objectGuid;
    }
}
