package com.bralador.gatewaycom.builder;

import com.bralador.gatewaycom.GatewayHelper.DelProGatewayServices;
import com.bralador.gatewaycom.LogicGate;

import java.util.List;

import org.simpleframework.xml.Element;

import static com.bralador.gatewaycom.GatewayHelper.GET_XML_END;
import static com.bralador.gatewaycom.GatewayHelper.GET_XML_START;
import static com.bralador.gatewaycom.GatewayHelper.GET_XML_WHERE_PART_1;
import static com.bralador.gatewaycom.GatewayHelper.GET_XML_WHERE_PART_2;
import static com.bralador.gatewaycom.GatewayHelper.GT;
import static com.bralador.gatewaycom.GatewayHelper.LT;
import static com.bralador.gatewaycom.GatewayHelper.getXmlDataInEnvelope;
import static com.bralador.gatewaycom.GatewayHelper.prepareProperties;

/**
 * Allows to create request in automatic way
 */
public class QueryBuilder {
    /**
     * Holds only the where part; getQuery builds the object header fresh each call.
     */
    private StringBuilder query = new StringBuilder();
    /**
     * Nesting depth of open 'and' blocks; must be zero before getQuery succeeds.
     */
    private int and = 0;
    private int or = 0;
    /**
     * Set once the opening where fragment is appended; the block checks also use it to see that a
     * top-level item already exists.
     */
    private boolean whereConditions = false;
    private boolean useAllParams;
    private boolean built = false;
    private Class<?> clazz;

    /**
     * merge requests in one request
     *
     * @param queryBuilders the query's
     * @return {@link DelProGatewayServices#GetData} result
     */
    public static String mergeQuery(List<QueryBuilder> queryBuilders, String username, String password) {
        // A single unbuilt or unbalanced builder aborts the whole merge: its stack trace is
        // printed and null is returned.
        try {
            StringBuilder getData = new StringBuilder(GET_XML_START);
            for (QueryBuilder qb : queryBuilders) {
                getData.append(qb.getQuery());
            }
            getData.append(GET_XML_END);
            return getXmlDataInEnvelope(username, password, getData.toString(), DelProGatewayServices.GetData);
        } catch (QueryBuilderException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    /**
     * End building request
     *
     * @param clazz        the class type of the request result
     * @param useAllParams true if all params are wanted in the request, false only less
     * @return {@link QueryBuilder}
     */
    public QueryBuilder build(Class<?> clazz, boolean useAllParams) {
        // Does not freeze the builder; conditions added afterwards still appear in the query.
        this.built = true;
        this.clazz = clazz;
        this.useAllParams = useAllParams;
        return this;
    }

    /**
     * Get Query for GetData
     *
     * @return string if query is built correctly
     * @throws QueryBuilderException if query not built or sth is wrong
     */
    public String getQuery() throws QueryBuilderException {
        // Rejects an unbuilt builder and any block left open, so the where part is always
        // balanced.
        if (!built)
            throw new QueryBuilderException("Query not built");
        else if (or > 0)
            throw new QueryBuilderException("'or' not ended");
        else if (and > 0)
            throw new QueryBuilderException("'and' not ended");
        // The object name comes from the Element annotation's name when present, else the class's
        // simple name.
        StringBuilder query = new StringBuilder()
                .append(LT)
                .append("object name=\"")
                .append(clazz.isAnnotationPresent(Element.class) ? clazz.getAnnotation(Element.class).name() : clazz.getSimpleName())
                .append("\"")
                .append(GT);
        query = new StringBuilder(prepareProperties(clazz, query.toString(), useAllParams));
        // Conditions follow whatever prepareProperties returned, so the where part comes after the
        // property list.
        query.append(this.query.toString());
        // The closing where fragment is added only if the opening one was, so a query without
        // conditions has neither.
        if (whereConditions)
            query.append(GET_XML_WHERE_PART_2);
        query.append(LT).append("/object").append(GT);
        return query.toString();
    }

    /**
     * Create request to send
     *
     * @param username the username
     * @param password the password
     * @return the request
     */
    public String getRequest(String username, String password) {
        try {
            String query = getQuery();
            query = GET_XML_START + query + GET_XML_END;
            return getXmlDataInEnvelope(username, password, query, DelProGatewayServices.GetData);
        } catch (QueryBuilderException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Start 'and' block
     * it can't be next to 'or' block
     *
     * @return {@link QueryBuilder}
     */
    public QueryBuilder startAnd() {
        try {
            // Once the where part exists and no block is open, a top-level item is already present
            // and a second one is refused; nesting inside an open block is allowed.
            if (whereConditions && and == 0 && or == 0)
                throw new QueryBuilderException("Can't open 'and' next to another block");
            startWhereCondition();
            query.append(LT).append(LogicGate.AND.getName()).append(GT);
            and++;
            return this;
        } catch (QueryBuilderException e) {
            e.printStackTrace();
        }
        // Errors are printed and null returned, so a chained call after a failure throws
        // NullPointerException.
        return null;
    }

    /**
     * Close 'and' block
     *
     * @return {@link QueryBuilder}
     */
    public QueryBuilder endAnd() {
        try {
            if (and == 0)
                throw new QueryBuilderException("'and' not started");
            query.append(LT)
                    .append("/")
                    .append(LogicGate.AND.getName())
                    .append(GT);
            and--;
            return this;
        } catch (QueryBuilderException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Start 'or' block
     * it can't be next to 'and' block
     *
     * @return {@link QueryBuilder}
     */
    public QueryBuilder startOr() {
        try {
            if (whereConditions && and == 0 && or == 0)
                throw new QueryBuilderException("Can't open 'or' next to another block");
            startWhereCondition();
            query.append(LT).append(LogicGate.OR.getName()).append(GT);
            or++;
            return this;
        } catch (QueryBuilderException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True while at least one 'or' block is still open.
     */
    public boolean isOr() {
        return or > 0;
    }

    /**
     * Close 'or' block
     *
     * @return {@link QueryBuilder}
     */
    public QueryBuilder endOr() {
        try {
            if (or == 0)
                throw new QueryBuilderException("'or' not started");
            or--;
            query.append(LT)
                    .append("/")
                    .append(LogicGate.OR.getName())
                    .append(GT);
            return this;
        } catch (QueryBuilderException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param group the group of: Condition, key, value - additional: number of this groups must be dividable by 3
     * @return {@link QueryBuilder}
     */
    public QueryBuilder addAndGroup(Object... group) {
        try {
            // Each triplet is Condition, name, value. For example, six arguments give two
            // conditions inside one 'and'. Wrong element types throw ClassCastException, which is
            // not caught here.
            if (group.length % 3 != 0)
                throw new QueryBuilderException("Wrong number of parameters");
            if (startAnd() == null)
                throw new QueryBuilderException("Can't open 'and' next to another block");
            for (int i = 0; i < group.length; i = i + 3) {
                if (addCondition((Condition) group[i], (String) group[i + 1], (String) group[i + 2]) == null)
                    throw new QueryBuilderException("Wrong condition in group");
            }
            endAnd();
            return this;
        } catch (QueryBuilderException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Add simple condition with default Condition=equal
     *
     * @param var the name of property (ex. "Number")
     * @param val the value
     * @return {@link QueryBuilder}
     */
    public QueryBuilder addCondition(String var, String val) {
        return addCondition(Condition.equal, var, val);
    }

    /**
     * Add simple condition with given Condition
     *
     * @param cond the condition
     * @param var  the name of property (ex. "Number")
     * @param val  the value
     * @return {@link QueryBuilder}
     */
    public QueryBuilder addCondition(Condition cond, String var, String val) {
        try {
            // Allowed only before any where content exists, or inside an open block.
            if (!(!whereConditions || and != 0 || or != 0))
                throw new QueryBuilderException("Open 'and' or 'or'");
            else if (var == null)
                throw new QueryBuilderException("var is null");
            startWhereCondition();
            // isNull and notNull emit a self-closing element and ignore val; every other condition
            // needs a non-null val as the element body.
            if (cond != Condition.notNull && cond != Condition.isNull) {
                if (val == null)
                    throw new QueryBuilderException("val is null");
                query.append(LT)
                        .append(cond.name())
                        .append(" name=\"")
                        .append(var)
                        .append("\"")
                        .append(GT)
                        .append(val)
                        .append(LT)
                        .append("/")
                        .append(cond.name())
                        .append(GT);
            } else {
                query.append(LT)
                        .append(cond.name())
                        .append(" name=\"")
                        .append(var)
                        .append("\"/")
                        .append(GT);
            }
            return this;
        } catch (QueryBuilderException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Add filter
     * it is outside groups. Can be together with simple conditions
     *
     * @param ids the ids of searching elements
     * @return {@link QueryBuilder}
     */
    public QueryBuilder addFilter(String ids) {
        // Skips the top-level check, so it can sit beside a simple condition. ids is written
        // unchanged as the body of a filter on Oid.
        try {
            if (ids == null)
                throw new QueryBuilderException("Filter is null");
            startWhereCondition();
            query.append(LT)
                    .append("filter name=\"Oid\"")
                    .append(GT)
                    .append(ids)
                    .append(LT)
                    .append("/filter")
                    .append(GT);
            return this;
        } catch (QueryBuilderException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The opening fragment is appended once, by whichever call adds the first where content.
     */
    private void startWhereCondition() {
        if (!whereConditions) {
            query.append(GET_XML_WHERE_PART_1);
            whereConditions = true;
        }
    }

}
