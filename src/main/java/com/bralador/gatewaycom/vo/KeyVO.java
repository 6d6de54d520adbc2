/*
 * Abstract base that adds an integer Key element to VO.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

public abstract class KeyVO<T>  extends VO{
    @Element(name = "Key")
    private Integer key;

    /**
     * Accepts any KeyVO subclass, which VO then uses to find the annotated fields to fill.
     */
    public KeyVO(Class<? extends KeyVO> clazz, Map<String, String> props){
        super(clazz, props);
    }

    public KeyVO(){
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }
}
