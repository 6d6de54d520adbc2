/*
 * Mutable holder for everything a gateway request may carry. Which fields are set depends on the
 * constructor used; the rest stay null or false. The constructors cover reads by class with a
 * parameter map, by class with nested where-conditions and a logic gate, by class with a query
 * string, or by QueryBuilder, plus a create of one object or of a list and an update of an object
 * with a map.
 */
package com.bralador.delprotouch.comm;

import com.bralador.gatewaycom.LogicGate;
import com.bralador.gatewaycom.WhereCondition;
import com.bralador.gatewaycom.builder.QueryBuilder;

import java.util.List;
import java.util.Map;

public class RequestObject {

    public String type;
    public String name;
    public Class<?> clazz;

    public List<List<WhereCondition>> list;
    public boolean useAllParams;
    public LogicGate logicGate;
    public Object createObject;
    public Object updateObject;
    public Map<String, String> map;
    public String query;
    public boolean isEvent;
    public List<?> createList;
    public QueryBuilder queryBuilder;

    public RequestObject(String type, String name) {

        this.type = type;
        this.name = name;

    }

    public RequestObject(Class<?> clazz, Map<String, String> map, boolean useAllParams, boolean isEvent) {

        this.clazz = clazz;
        this.map = map;
        this.useAllParams = useAllParams;
        this.isEvent = isEvent;
    }

    /**
     * This constructor is package-private, like the two create constructors below it, so only code
     * in this package can build these request kinds.
     */
    RequestObject(Class<?> clazz, List<List<WhereCondition>> list, boolean useAllParams, LogicGate logicGate) {

        this.clazz = clazz;
        this.list = list;
        this.useAllParams = useAllParams;
        this.logicGate = logicGate;

    }

    RequestObject (Object object) {

        this.createObject = object;

    }

    /**
     * An argument whose static type is a List binds to this overload rather than to the Object
     * one. A list held in an Object variable goes to createObject instead.
     */
    RequestObject (List<?> list) {
        this.createList = list;
    }


    public RequestObject (Object object, Map<String, String> map) {

        this.updateObject = object;
        this.map = map;

    }

    public RequestObject(Class<?> clazz, String query) {

        this.query = query;
        this.clazz = clazz;
    }

    /**
     * Takes the class from the builder, so the builder must already know its class. A null builder
     * throws a NullPointerException here.
     */
    public RequestObject (QueryBuilder builder) {
        this.queryBuilder = builder;
        this.clazz = builder.getClazz();
    }

}
