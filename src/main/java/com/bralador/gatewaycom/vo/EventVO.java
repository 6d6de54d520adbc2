/*
 * Base for animal events, adding Animal, User, UpdateDateTime and Comment elements to GuidVO. It
 * is built either with a class token and a map, which go on to GuidVO, or with just an animal
 * identifier, which is stored here directly.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

public class EventVO extends GuidVO {

    public EventVO(Class<? extends GuidVO> cls, Map<String, String> map) {
        super(cls, map);
    }

    /**
     * Leaves User, UpdateDateTime and Comment null; GuidVO is reached through its implicit
     * no-argument constructor.
     */
    public EventVO(String animal) {
        this.animal = animal;
    }

    @Element(name = "Animal")
    private String animal;

    @Element(name = "User")
    private Integer user;

    @Element(name = "UpdateDateTime")
    private String updateDateTime;

    @Element(name = "Comment")
    private String comment;

    public String getComment() {
        return comment;
    }

    public String getAnimal() {
        return animal;
    }

    public Integer getUser() {
        return user;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setUser(Integer user) {
        this.user = user;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
}
