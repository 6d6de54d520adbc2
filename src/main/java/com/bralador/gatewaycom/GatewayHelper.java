/*
 * Builds SOAP request envelopes for a data gateway and parses the gateway's responses. Outgoing
 * queries are first written in entity form (&lt;…&gt;). Reflection over fields annotated with
 * Simple XML's @Element turns an object into object and property tags, or a class into a property
 * list with where conditions. getXmlDataInEnvelope then runs escapeInnerXML over that body and
 * places it in xmlData next to the client id and credentials. Incoming responses go through
 * convertUnsupportedCharacters first, which turns the entities back into markup, then are cut
 * between two known tags with substring and read by a Simple XML Persister into the simplexml
 * value classes. Static flags decide what is logged through GatewayAbstractProvider.LOG, and one
 * static counter sums parsing time across calls.
 */
package com.bralador.gatewaycom;

import com.bralador.gatewaycom.exception.GatewayException;
import com.bralador.gatewaycom.vo.EventCreationDate;
import com.bralador.gatewaycom.vo.GuidVO;
import com.bralador.gatewaycom.vo.VO;
import com.bralador.gatewaycom.vo.simplexml.CodeSetSimpleXml;
import com.bralador.gatewaycom.vo.simplexml.DdmDataSimpleXml;
import com.bralador.gatewaycom.vo.simplexml.EnumSimpleXml;
import com.bralador.gatewaycom.vo.simplexml.ErrorResponseSimpleXml;
import com.bralador.gatewaycom.vo.simplexml.ObjectDomainSimpleXml;
import com.bralador.gatewaycom.vo.simplexml.ObjectMetadataSimpleXml;
import com.bralador.gatewaycom.vo.simplexml.ResponseSimpleXml;
import com.bralador.gatewaycom.vo.simplexml.UpdateResponseSimpleXml;
import com.google.common.base.Predicates;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.reflections.ReflectionUtils;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * All members are static, and the public flags, the parsing-time counter and the client id are
 * shared mutable state, so changing them affects every caller that uses this class.
 */
public class GatewayHelper {

    /**
     * Print switches passed as the flag argument to GatewayAbstractProvider.LOG. They are public
     * and non-final, so any code can change them at run time. PRINT_REQUEST_DETAILS controls the
     * built-query logs; the others control the response, raw-response and Simple XML result logs.
     * PRINT_RESPONSE_DETAILS also decides which branch the catch blocks below take.
     */
    public static boolean PRINT_REQUEST_DETAILS = true;
    public static boolean PRINT_RESPONSE_DETAILS = false;
    public static boolean PRINT_PURE_GATEWAY_RESPONSE_DETAILS = false;
    public static boolean PRINT_SERIALIZATION_DETAILS = false;
    /**
     * Running total, in milliseconds, of time spent in prepareDomainObjectListFromXmlResponse;
     * this class only ever adds to it.
     */
    public static long PARSING_TIME_SUM = 0;
    /**
     * Random client id created once when the class initialises. It is sent as clientId in every
     * envelope built here, so all requests from one loaded class share it.
     */
    private static String DDM_GUID = UUID.randomUUID().toString();


    /**
     * Request markup is written in entity form from the start, and escapeInnerXML keeps these
     * entities single-escaped. AMP uses the numeric form &#38;, which escapeInnerXML also matches.
     */
    public static String AMP = "&#38;";
    /**
     * Entity forms used to write query markup. convertUnsupportedCharacters also passes them to
     * replaceAll as regex patterns, which works because they hold no regex metacharacters.
     */
    public static String LT = "&lt;";
    public static String GT = "&gt;";

    /**
     * Start of every get query: an XML declaration and the requestData root, all in entity form.
     * GET_XML_END closes the root, and the two where parts bracket a condition block.
     */
    public static String GET_XML_START = LT + "?xml version=\"1.0\"?" + GT + LT + "requestData"+ GT ;
    public static String GET_XML_WHERE_PART_1 =  LT+"where"+GT;
    public static String GET_XML_WHERE_PART_2 =  LT+"/where"+GT;
    public static String GET_XML_END = LT + "/requestData" + GT;

    /**
     * Root wrapper for create and update queries. Each create or update builder opens it and
     * closes it with CREATE_OR_UPDATE_XML_END after all object tags are appended.
     */
    public static String CREATE_OR_UPDATE_XML_START = LT + "?xml version=\"1.0\"?" + GT + LT + "ddmData" + GT;
    public static String CREATE_OR_UPDATE_XML_END = LT + "/ddmData" + GT;

    /**
     * The pattern prints a literal Z, but SimpleDateFormat uses the JVM default zone, so callers
     * shift each date to UTC before formatting. The instance is shared and SimpleDateFormat is not
     * thread-safe, hence every use synchronizes on it.
     */
    private static final DateFormat defaultDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    public static String prepareGetXmlBody(String login, String password, Class<?> clazz, Map<String, String> conditionsMap, boolean fieldsNotFromClass, boolean isDomainObjectQuery) {

        String xmlRequestQuery = prepareGetXmlQuery(clazz, conditionsMap, fieldsNotFromClass, isDomainObjectQuery);

        return getXmlDataInEnvelope(login, password, xmlRequestQuery, GatewayHelper.DelProGatewayServices.GetData);
    }

    /**
     * Wraps a query the caller already built. It must be in the same entity form as the built
     * queries, because getXmlDataInEnvelope escapes it on that assumption.
     */
    public static String prepareGetXmlBody(String login, String password, String xmlRequestQuery) {

        return getXmlDataInEnvelope(login, password, xmlRequestQuery, GatewayHelper.DelProGatewayServices.GetData);
    }

    /**
     * GetData envelope with one object element per inner condition list, each list joined by the
     * given logic gate, or by AND when it is null.
     */
    public static String prepareDomainObjectXmlBody(String login, String password, Class<?> clazz, List<List<WhereCondition>> conditionsMap, boolean fieldsNotFromClass, LogicGate logicGate) {

        String xmlRequestQuery = prepareGetDomainObjectXmlQuery(clazz, conditionsMap, fieldsNotFromClass, logicGate);
        return getXmlDataInEnvelope(login, password, xmlRequestQuery, GatewayHelper.DelProGatewayServices.GetData);
    }

    /**
     * CreateData envelope holding one object tag for sourceObject. A List passed here as Object is
     * expanded into one tag per element by prepareCreateOrUpdateXmlQuery(Object).
     */
    public static String prepareCreateXmlBody(String login, String password, Object sourceObject) {

        String xmlRequestQuery = prepareCreateOrUpdateXmlQuery(sourceObject);
        return getXmlDataInEnvelope(login, password, xmlRequestQuery, GatewayHelper.DelProGatewayServices.CreateData);
    }

    public static String prepareUpdateXmlBody(String login, String password, Object sourceObject, String objectName, Map<String, String> conditionsMap) {

        String xmlRequestQuery = prepareUpdateXmlQuery(sourceObject, objectName, conditionsMap);
        return getXmlDataInEnvelope(login, password, xmlRequestQuery, GatewayHelper.DelProGatewayServices.UpdateData);
    }

    public static String prepareUpdateXmlBody(String login, String password, Object sourceObject, Map<String, String> conditionsMap) {

        String xmlRequestQuery = prepareUpdateXmlQuery(sourceObject, conditionsMap);
        return getXmlDataInEnvelope(login, password, xmlRequestQuery, GatewayHelper.DelProGatewayServices.UpdateData);
    }

    /**
     * A List<?> cannot be passed to the List<Object> overload, so the cast sends the call to the
     * Object overload. That overload detects the List and writes one object tag per element.
     */
    public static String prepareCreateXmlBody(String login, String password, List<?> objectsToCreate) {

        String xmlRequestQuery = prepareCreateOrUpdateXmlQuery((Object) objectsToCreate);
        return getXmlDataInEnvelope(login, password, xmlRequestQuery, GatewayHelper.DelProGatewayServices.CreateData);
    }


    /**
     * Writes one object tag per element when given a List, otherwise one tag for the object
     * itself, between the ddmData start and end. An empty list yields an empty ddmData wrapper.
     */
    private static String prepareCreateOrUpdateXmlQuery(Object object) {

        String xml = CREATE_OR_UPDATE_XML_START;

        if (object instanceof List) {
            for (Object obj : (List) object) {
                xml = prepareObjectTag(xml, obj);
            }
        } else {
            xml = prepareObjectTag(xml, object);
        }

        xml = xml + CREATE_OR_UPDATE_XML_END;

        // Unlike prepareGetXmlQuery, this logs through LOG without checking it for null.
        GatewayAbstractProvider.LOG.printXml("Create event xmlRequestQuery", xml, PRINT_REQUEST_DETAILS);

        return xml;
    }

    /**
     * Here the caller supplies the tag name, and the where block goes inside the object tag after
     * the properties.
     */
    private static String prepareUpdateXmlQuery(Object sourceObject, String objectName, Map<String, String> conditionsMap) {


        String xml = prepareObjectTag(CREATE_OR_UPDATE_XML_START, sourceObject, objectName, conditionsMap);

        xml = xml + CREATE_OR_UPDATE_XML_END;

        GatewayAbstractProvider.LOG.printXml("Update event xmlRequestQuery", xml, PRINT_REQUEST_DETAILS);

        return xml;
    }

    private static String prepareUpdateXmlQuery(Object sourceObject, Map<String, String> conditionsMap) {


        String xml = prepareObjectTagToUpdate(CREATE_OR_UPDATE_XML_START, sourceObject, conditionsMap);

        xml = xml + CREATE_OR_UPDATE_XML_END;

        GatewayAbstractProvider.LOG.printXml("Update event xmlRequestQuery", xml, PRINT_REQUEST_DETAILS);

        return xml;
    }

    /**
     * Appends one object tag per list element, in list order, inside a single ddmData wrapper.
     */
    private static String prepareCreateOrUpdateXmlQuery(List<Object> sourceObjects) {


        String xml = CREATE_OR_UPDATE_XML_START;

        for (Object sourceObject : sourceObjects) {

            xml = prepareObjectTag(xml, sourceObject);
        }

        xml = xml + CREATE_OR_UPDATE_XML_END;

        GatewayAbstractProvider.LOG.printXml("Create event xmlRequestQuery. List of object to create.", xml, PRINT_REQUEST_DETAILS);

        return xml;
    }

    private static String prepareObjectTag(String xml, Object obj) {

        String objectTagName = obj.getClass().isAnnotationPresent(Element.class) ? obj.getClass().getAnnotation(Element.class).name() : obj.getClass().getSimpleName();

        xml = xml + LT + "object name=\"" + objectTagName + "\"" + GT;

        xml = preparePropertiesWithValues(xml, obj);

        xml = xml + LT + "/object" + GT;

        return xml;
    }

    private static String prepareObjectTag(String xml, Object sourceObject, String objectTagName, Map<String, String> conditionsMap) {

        xml = xml + LT + "object name=\"" + objectTagName + "\"" + GT;

        xml = preparePropertiesWithValues(xml, sourceObject);

        xml = addWhereConditions(xml, conditionsMap);
        xml = xml + LT + "/object" + GT;

        return xml;
    }

    /**
     * Same layout as the named-tag update builder, but the tag name comes from the class and only
     * update-marked fields are written.
     */
    private static String prepareObjectTagToUpdate(String xml, Object sourceObject, Map<String, String> conditionsMap) {

        String objectTagName = sourceObject.getClass().isAnnotationPresent(Element.class) ? sourceObject.getClass().getAnnotation(Element.class).name() : sourceObject.getClass().getSimpleName();

        xml = xml + LT + "object name=\"" + objectTagName + "\"" + GT;

        xml = preparePropertiesWithValuesToUpdate(xml, sourceObject);

        xml = addWhereConditions(xml, conditionsMap);
        xml = xml + LT + "/object" + GT;

        return xml;
    }

    private static String preparePropertiesWithValues(String xml, Object obj) {

        // This is the JVM default zone. Each Date field is shifted by the zone's offset at that
        // date's own instant.
        Calendar c = Calendar.getInstance();
        TimeZone tzHere = c.getTimeZone();


        for (java.lang.reflect.Field field : ReflectionUtils.getAllFields(obj.getClass(), Predicates.<Field>alwaysTrue())) {

            try {

                // Needed before field.get on non-public fields. Without it, get throws
                // IllegalAccessException, which this method turns into a RuntimeException.
                field.setAccessible(true);

                // Skips the two fields matched by name and any field without @Element, since only
                // annotated fields have a wire name.
                if ("shadow$_monitor_".equals(field.getName()) || "shadow$_klass_".equals(field.getName()) || field.getAnnotation(Element.class) == null) {
                    continue;
                }

                if (field.get(obj) != null) {

                    String value;
                    // Only fields declared as java.util.Date take this path; other declared types,
                    // including Date subclasses, go to toString. Example in a UTC+2 zone: 14:30
                    // local is 12:30 UTC. Adding -7200000 ms gives a local 12:30, which the
                    // pattern prints as T12:30:00Z.
                    if (field.getType() == Date.class) {
                        // c is reused for every Date field; setTime resets it each time, so no
                        // shift carries over from an earlier field.
                        c.setTime((Date) field.get(obj));
                        // dates are sent as UTC
                        c.add(Calendar.MILLISECOND, -tzHere.getOffset(c.getTimeInMillis()));
                        synchronized (defaultDateFormat2) {
                            value = defaultDateFormat2.format(c.getTime());
                        }
                    } else {
                        // Non-date values are sent through toString and escapeInnerValue, so that
                        // &, < and > inside a value survive escapeInnerXML and both XML parse
                        // steps.
                        value = escapeInnerValue(field.get(obj).toString());
                    }


                    xml = xml + LT + "property name=\"" + field.getAnnotation(Element.class).name() + "\"" + GT + value + LT + "/property" + GT;

                }

            } catch (IllegalAccessException e) {
                throw new RuntimeException("IllegalAccessException to the fields of object " + obj.getClass().getSimpleName());
            }
        }
        return xml;
    }

    private static String preparePropertiesWithValuesToUpdate(String xml, Object obj) {

        // This is the same UTC shift as in preparePropertiesWithValues, taken at each date's own
        // instant.
        Calendar c = Calendar.getInstance();
        TimeZone tzHere = c.getTimeZone();


        for (java.lang.reflect.Field field : ReflectionUtils.getAllFields(obj.getClass(), Predicates.<Field>alwaysTrue())) {

            try {

                field.setAccessible(true);

                if ("shadow$_monitor_".equals(field.getName()) || "shadow$_klass_".equals(field.getName()) || !field.isAnnotationPresent(Element.class)) {
                    continue;
                }

                // Fields whose ToUpdate key() is true are never written as properties by this
                // method.
                if (field.get(obj) != null && field.isAnnotationPresent(ToUpdate.class) && !field.getAnnotation(ToUpdate.class).key()) {

                    String value;
                    if (field.getType() == Date.class) {
                        c.setTime((Date) field.get(obj));
                        // dates are sent as UTC
                        c.add(Calendar.MILLISECOND, -tzHere.getOffset(c.getTimeInMillis()));
                        synchronized (defaultDateFormat2) {
                            value = defaultDateFormat2.format(c.getTime());
                        }
                    } else {
                        value = escapeInnerValue(field.get(obj).toString());
                    }


                    xml = xml + LT + "property name=\"" + field.getAnnotation(Element.class).name() + "\"" + GT + value + LT + "/property" + GT;

                }

            } catch (IllegalAccessException e) {
                throw new RuntimeException("IllegalAccessException to the fields of object " + obj.getClass().getSimpleName());
            }
        }
        return xml;
    }


    /**
     * Writes one object element per inner list. All of them name the same class and repeat the
     * same property list, and each is followed by its own where block. An empty outer list gives a
     * requestData with no objects; a null or empty inner list gives an object with no where block.
     */
    private static String prepareGetDomainObjectXmlQuery(Class<?> clazz, List<List<WhereCondition>> classesMapsMap, boolean fetchAllFields, LogicGate logicGate) {

        String xml = GET_XML_START ;

        for(List<WhereCondition> conditionsMap : classesMapsMap ){
            String name = clazz.isAnnotationPresent(Element.class) ? clazz.getAnnotation(Element.class).name() : clazz.getSimpleName();

            xml = xml + LT + "object name=\"" + name + "\"" + GT;

            xml = prepareProperties(clazz, xml, fetchAllFields);

            xml = addDomainObjectWhereConditions(xml, conditionsMap, logicGate);

            xml = xml + LT + "/object" + GT;
        }
        xml = xml + GET_XML_END;

        GatewayAbstractProvider.LOG.printXml("Pure XML query for object '" + clazz.getSimpleName() + "' :", xml, PRINT_REQUEST_DETAILS);
        return xml;
    }

    /**
     * Single-object query. isDomainObject picks the fixed domain-object conditions; otherwise the
     * map becomes plain equal conditions. Unlike the other builders, it checks LOG for null before
     * logging.
     */
    @Deprecated
    private static String prepareGetXmlQuery(Class<?> clazz, Map<String, String> classesMapsMap, boolean fetchAllFields, boolean isDomainObject) {

        String name = clazz.isAnnotationPresent(Element.class) ? clazz.getAnnotation(Element.class).name() : clazz.getSimpleName();

        String xml = GET_XML_START + LT + "object name=\"" + name + "\"" + GT;

        xml = prepareProperties(clazz, xml, fetchAllFields);


        if (isDomainObject) {
            xml = addDomainObjectWhereConditions(xml, classesMapsMap, clazz);
        } else {
            xml = addWhereConditions(xml, classesMapsMap);
        }

        xml = xml + LT + "/object" + GT;

        xml = xml + GET_XML_END;

        if (GatewayAbstractProvider.LOG != null) {
            GatewayAbstractProvider.LOG.printXml("Pure XML query for object '" + clazz.getSimpleName() + "' :", xml, PRINT_REQUEST_DETAILS);
        }

        return xml;
    }

    public static String prepareProperties(Class<?> clazz, String xml, boolean allProperties) {
        if (allProperties) {
            xml = xml + LT + "property name=\"*\"/" + GT;
        } else {
            for (java.lang.reflect.Field field : ReflectionUtils.getAllFields(clazz, Predicates.<Field>alwaysTrue())) {

                if ("shadow$_monitor_".equals(field.getName()) || "shadow$_klass_".equals(field.getName()) || !field.isAnnotationPresent(Element.class)) {
                    continue;
                }
                Element elem = (Element) field.getAnnotation(Element.class);

                xml = xml + LT + "property name=\"" + elem.name() + "\"/" + GT;
            }
        }
        return xml;
    }

    /**
     * Wraps all conditions in one gate element inside where. Example with conditions (equal, Age,
     * 3) and (notNull, Tag): &lt;where&gt;, the gate's opening tag, &lt;equal
     * name="Age"&gt;3&lt;/equal&gt;&lt;notNull name="Tag"/&gt;, the gate's closing tag, then
     * &lt;/where&gt;. A null or empty list adds nothing.
     */
    private static String addDomainObjectWhereConditions(String xml, List<WhereCondition> conditionsMap , LogicGate logicGate) {


        if (conditionsMap != null && !conditionsMap.isEmpty())
        {
            xml = xml + GET_XML_WHERE_PART_1;

            if(logicGate!= null){
                xml = xml + LT+logicGate.getName()+GT;
            } else {
                xml = xml + LT+LogicGate.AND.getName()+GT;
            }

            for (WhereCondition object : conditionsMap)
            {
                // notNull is the only condition written as a self-closing tag without a value. Any
                // other condition string becomes the element name, so getCondition must be
                // non-null and a valid tag name.
                if (object.getCondition().equals("notNull")) {
                    xml = xml + LT + "notNull" + " name=\"" + object.getKey() + "\"/" + GT;
                } else {
                    xml = xml + LT + object.getCondition() + " name=\"" + object.getKey() + "\"" + GT;

                    // A null value gives an empty element, such as &lt;equal
                    // name="K"&gt;&lt;/equal&gt;. Values are inserted as given, without
                    // escapeInnerValue.
                    if (object.getValue() != null) {
                        xml = xml + object.getValue();
                    }

                    xml = xml + LT + "/" + object.getCondition() + GT;
                }

            }

            if(logicGate!= null){
                xml = xml+ LT+"/"+logicGate.getName()+GT;
            } else {
                xml = xml+ LT+"/"+LogicGate.AND.getName()+GT;
            }

            xml= xml+ GET_XML_WHERE_PART_2;
        }

        return xml;
    }

    /**
     * Puts Animal.IsExited=false into the map it is given, so the caller's map keeps that entry
     * after the call; a null map is replaced by a new HashMap first. It then writes a notNull
     * condition on Animal, followed by one equal condition per map entry.
     */
    @Deprecated
    private static String addDomainObjectWhereConditions(String xml, Map<String, String> classesMapsMap, Class<?> clazz) {

        if (classesMapsMap == null) {
            classesMapsMap = new HashMap<String, String>();
        }
        classesMapsMap.put("Animal.IsExited","false");

        for (java.lang.reflect.Field field : ReflectionUtils.getAllFields(clazz, Predicates.or(ReflectionUtils.withAnnotation(Element.class)))) {

            field.setAccessible(true);

            if (field.isAnnotationPresent(EventCreationDate.class)) {
                String eventDateName = field.getAnnotation(Element.class).name();
                break;
            }
        }


        // The where block is written even when the caller gave no conditions, because the Animal
        // notNull and the IsExited entry are always added.
        xml = xml + GET_XML_WHERE_PART_1;

        xml = xml + LT + "notNull" + " name=\"" + "Animal" + "\"/" + GT;

        if (classesMapsMap != null && !classesMapsMap.isEmpty()) {
            for (Map.Entry<String, String> object : classesMapsMap.entrySet()) {
                xml = xml + LT + "equal" + " name=\"" + object.getKey() + "\"" + GT + object.getValue() + LT + "/equal" + GT;
            }
        }

        xml = xml + GET_XML_WHERE_PART_2;

        return xml;
    }

    /**
     * Plain where block with one equal condition per map entry, in the map's iteration order. A
     * null or empty map adds nothing, and values are inserted as given.
     */
    private static String addWhereConditions(String xml, Map<String, String> classesMapsMap) {

        if (classesMapsMap != null && !classesMapsMap.isEmpty()) {

            xml = xml + GET_XML_WHERE_PART_1;

            for (Map.Entry<String, String> object : classesMapsMap.entrySet()) {
                xml = xml + LT + "equal" + " name=\"" + object.getKey() + "\"" + GT + object.getValue() + LT + "/equal" + GT;
            }

            xml = xml + GET_XML_WHERE_PART_2;
        }

        return xml;
    }

    /**
     * escapeInnerXML runs over the whole query so that, once a SOAP parser decodes the xmlData
     * text, the result is the inner XML with its own values still escaped once. Login and password
     * sit directly in the envelope, so they are escaped only once, and a null one omits its
     * element. The enum constant's name becomes the operation element, for example
     * &lt;GetData&gt;.
     */
    public static String getXmlDataInEnvelope(String login, String password, String xmlRequestQuery, GatewayHelper.DelProGatewayServices servicesMethod) {

        xmlRequestQuery = escapeInnerXML(xmlRequestQuery);

        String xmlResult = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                "<s:Body>\n" +
                "<" + servicesMethod + " xmlns=\"http://tempuri.org/\">" +
                (DDM_GUID != null ? "<clientId>" + DDM_GUID + "</clientId>" : "") +
                (login != null ? "<user>" + escapeEnvelopeText(login) + "</user>" : "") +
                (password != null ? "<password>" + escapeEnvelopeText(password) + "</password>" : "") +
                "<xmlData>" + (xmlRequestQuery != null ? xmlRequestQuery : "") + "</xmlData>" +
                "</" + servicesMethod + ">\n</s:Body>\n</s:Envelope>";

        return xmlResult;
    }

    /**
     * Metadata envelope with no xmlData. type and name are inserted as given, and null becomes an
     * empty element. Login and password are handled as in getXmlDataInEnvelope.
     */
    public static String getGetMetaDataXML(String type, String name, String login, String password, GatewayHelper.DelProGatewayServices servicesMethod) {

        String xmlResult = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                "<s:Body>\n" +
                "<" + servicesMethod + " xmlns=\"http://tempuri.org/\">" +
                (DDM_GUID != null ? "<clientId>" + DDM_GUID + "</clientId>" : "") +
                (login != null ? "<user>" + escapeEnvelopeText(login) + "</user>" : "") +
                (password != null ? "<password>" + escapeEnvelopeText(password) + "</password>" : "") +
                "<type>" + (type != null ? type : "") + "</type>" +
                "<name>" + (name != null ? name : "") + "</name>" +
                "</" + servicesMethod + ">\n</s:Body>\n</s:Envelope>";

        return xmlResult;
    }


    public static String prepareXmlBodyBasedOnClassFields(String login, String password, Class<? extends GuidVO> dependentClass, Map<String, String>  classesMapsMap) {

        return prepareGetXmlBody(login, password, dependentClass, classesMapsMap, false, false);
    }

    /**
     * Turns a response's entity-form inner XML into real markup, so the load methods can search it
     * for tags and Simple XML can read it. &lt; and &gt; become < and >, &#xD; is removed, and a
     * space directly before > is dropped, so "&lt;a &gt;" becomes "<a>". Every tag search in the
     * load methods assumes this has run first.
     */
    public static String convertUnsupportedCharacters(String xmlGatewayResponse) {
        xmlGatewayResponse = xmlGatewayResponse.replaceAll(LT, "<");
        xmlGatewayResponse = xmlGatewayResponse.replaceAll(GT, ">");
        xmlGatewayResponse = xmlGatewayResponse.replaceAll("&#xD;", "");
        xmlGatewayResponse = xmlGatewayResponse.replaceAll(" >", ">");
        return xmlGatewayResponse;
    }

    /**
     * Fills and returns the caller's list. Each parsed object element's property map is passed to
     * a T(Map) constructor, or, when that constructor does not exist, to T(Class, Map) with clazz.
     * An object whose construction fails is skipped after a printed stack trace. A Request error
     * from the loader is printed rather than rethrown, so the list comes back unchanged by that
     * call.
     */
    public static <T extends VO> List<T> prepareDomainObjectListFromXmlResponse(List<T> objectsList, String xmlGatewayResponseDdmData, Class<T> clazz) {

        long start = System.currentTimeMillis();

        try {
            List<ObjectDomainSimpleXml> domainObjects = loadDomainObjectsFromDdmnDataXMLWithSimpleXml(xmlGatewayResponseDdmData);

            for (ObjectDomainSimpleXml objDomain : domainObjects) {

                try {

                    // T must declare one of the two constructors. getDeclaredConstructor also
                    // finds non-public ones, but newInstance on an inaccessible one throws
                    // IllegalAccessException, and that object is skipped.
                    objectsList.add(clazz.getDeclaredConstructor(Map.class).newInstance(objDomain.preparePropertiesAsMap()));

                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    try {
                        objectsList.add(clazz.getDeclaredConstructor(Class.class, Map.class).newInstance(clazz, objDomain.preparePropertiesAsMap()));
                    } catch (NoSuchMethodException e1) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e1) {
                        e.printStackTrace();
                    } catch (InstantiationException e1) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e1) {
                        e.printStackTrace();
                    }
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        long parsingTime = System.currentTimeMillis() - start;
        // Adds this call's elapsed time, including building the list, to the static total.
        PARSING_TIME_SUM = PARSING_TIME_SUM + parsingTime;
        GatewayAbstractProvider.LOG.println("@@@@@@@ List of " + clazz.getSimpleName() + " size = " + objectsList.size() + ". Time of parsing = " + parsingTime + " ms.", PRINT_RESPONSE_DETAILS);

        return objectsList;
    }

    /**
     * Reads the section from the first <object up to </metaData> into ObjectMetadataSimpleXml. The
     * result is only logged; nothing is returned to the caller.
     */
    public static void loadObjectWithSimpleXml(String xmlGatewayResponse) {

        String xmlGatewayResponseLimitedToObject = null;
        try {
            xmlGatewayResponse = convertUnsupportedCharacters(xmlGatewayResponse);
            GatewayAbstractProvider.LOG.println("loadObjectWithSimpleXml : xmlGatewayResponse  : \n" + xmlGatewayResponse, GatewayHelper.PRINT_RESPONSE_DETAILS);

            // If either marker is missing, indexOf gives -1 and substring throws, and the catch
            // below handles that like any other failure.
            xmlGatewayResponseLimitedToObject = xmlGatewayResponse.substring(xmlGatewayResponse.indexOf("<object"), xmlGatewayResponse.indexOf("</metaData>"));
            GatewayAbstractProvider.LOG.println("loadObjectWithSimpleXml : xmlGatewayResponse LIMITED to <object> tag : \n" + xmlGatewayResponseLimitedToObject, GatewayHelper.PRINT_RESPONSE_DETAILS);

            Serializer serializer = new Persister();
            ObjectMetadataSimpleXml result = serializer.read(ObjectMetadataSimpleXml.class, xmlGatewayResponseLimitedToObject);
            if (PRINT_SERIALIZATION_DETAILS) {
                GatewayAbstractProvider.LOG.println("result : " + result.toString(), PRINT_SERIALIZATION_DETAILS);
            }
        } catch (Exception e) {

            // the <object> part could not be cut out, so report the whole response
            if (xmlGatewayResponseLimitedToObject == null) {
                xmlGatewayResponseLimitedToObject = xmlGatewayResponse;
            }

            // The empty-result message is chosen only while PRINT_RESPONSE_DETAILS is on. With it
            // off, an empty <object /> is logged through the error branch with a stack trace.
            if (xmlGatewayResponseLimitedToObject.contains("<object />") && GatewayHelper.PRINT_RESPONSE_DETAILS) {
                GatewayAbstractProvider.LOG.println("Tag <object /> is empty. No object found for given query.", true);
            } else {
                GatewayAbstractProvider.LOG.println("error : " + xmlGatewayResponseLimitedToObject, true);
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the enum's value names, or null when the <enum to </metaData> section is missing or
     * cannot be read, so callers must handle null.
     */
    public static List<String> loadEmunsWithSimpleXml(String xmlGatewayResponse) {

        String xmlGatewayResponseLimitedToEnum = null;
        try {

            xmlGatewayResponse = convertUnsupportedCharacters(xmlGatewayResponse);

            xmlGatewayResponseLimitedToEnum = xmlGatewayResponse.substring(xmlGatewayResponse.indexOf("<enum"), xmlGatewayResponse.indexOf("</metaData>"));

            GatewayAbstractProvider.LOG.println("converted unsupported characters xmlGatewayResponse LIMITED to ddmData: \n" + xmlGatewayResponseLimitedToEnum, GatewayHelper.PRINT_RESPONSE_DETAILS);

            Serializer serializer = new Persister();
            EnumSimpleXml result = serializer.read(EnumSimpleXml.class, xmlGatewayResponseLimitedToEnum);
            GatewayAbstractProvider.LOG.println("result : " + result.toString(), PRINT_SERIALIZATION_DETAILS);
            return result.getValuesNames();
        } catch (Exception e) {

            if (xmlGatewayResponseLimitedToEnum == null) {
                xmlGatewayResponseLimitedToEnum = xmlGatewayResponse;
            }

            // Same rule as for objects: the empty <enum /> message needs PRINT_RESPONSE_DETAILS,
            // otherwise the error branch runs.
            if (xmlGatewayResponseLimitedToEnum.contains("<enum />") && GatewayHelper.PRINT_RESPONSE_DETAILS) {
                GatewayAbstractProvider.LOG.println("Tag <enum /> is empty. No object found for given query.", true);
            } else {
                GatewayAbstractProvider.LOG.println("error : " + xmlGatewayResponseLimitedToEnum, true);
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the code set's items as a map, or null on any failure. The empty check in the catch
     * looks for <ddmData />, not for an empty codeSet tag.
     */
    public static Map<String, String> loadCodeSetWithSimpleXml(String xmlGatewayResponse) {

        String xmlGatewayResponseLimitedToCodeSets = null;
        try {

            xmlGatewayResponse = convertUnsupportedCharacters(xmlGatewayResponse);

            xmlGatewayResponseLimitedToCodeSets = xmlGatewayResponse.substring(xmlGatewayResponse.indexOf("<codeSet"), xmlGatewayResponse.indexOf("</metaData>"));

            GatewayAbstractProvider.LOG.println("converted unsupported characters xmlGatewayResponse LIMITED to ddmData: \n" + xmlGatewayResponseLimitedToCodeSets, GatewayHelper.PRINT_RESPONSE_DETAILS);

            Serializer serializer = new Persister();
            CodeSetSimpleXml result = serializer.read(CodeSetSimpleXml.class, xmlGatewayResponseLimitedToCodeSets);
            GatewayAbstractProvider.LOG.println("result : " + result.toString(), PRINT_SERIALIZATION_DETAILS);
            return result.getItemsMap();
        } catch (Exception e) {

            if (xmlGatewayResponseLimitedToCodeSets == null) {
                xmlGatewayResponseLimitedToCodeSets = xmlGatewayResponse;
            }

            if (xmlGatewayResponseLimitedToCodeSets.contains("<ddmData />") && GatewayHelper.PRINT_RESPONSE_DETAILS) {
                GatewayAbstractProvider.LOG.println("Tag <ddmData /> is empty. No object found for given query.", GatewayHelper.PRINT_RESPONSE_DETAILS);
            } else {
                GatewayAbstractProvider.LOG.println("error : " + xmlGatewayResponseLimitedToCodeSets, true);
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Cuts the response from <Response to </CreateDataResult> and reads it as ResponseSimpleXml.
     * Only when that fails is the response inspected: an <Error becomes a GatewayException, and
     * anything else is logged and yields null.
     */
    public static ResponseSimpleXml loadResponseAfterCreation(String xmlGatewayResponse) throws GatewayException {

        String xmlGatewayResponseLimitedToResponse = null;
        try {

            xmlGatewayResponse = convertUnsupportedCharacters(xmlGatewayResponse);
            xmlGatewayResponseLimitedToResponse = xmlGatewayResponse.substring(xmlGatewayResponse.indexOf("<Response"), xmlGatewayResponse.indexOf("</CreateDataResult>"));

            GatewayAbstractProvider.LOG.println("converted unsupported characters xmlGatewayResponse LIMITED to ddmData: \n" + xmlGatewayResponseLimitedToResponse, GatewayHelper.PRINT_RESPONSE_DETAILS);

            Serializer serializer = new Persister();
            ResponseSimpleXml result = serializer.read(ResponseSimpleXml.class, xmlGatewayResponseLimitedToResponse);
            GatewayAbstractProvider.LOG.println("result : " + result.toString(), PRINT_SERIALIZATION_DETAILS);
            return result;

        } catch (Exception e) {

            if (xmlGatewayResponseLimitedToResponse == null) {
                xmlGatewayResponseLimitedToResponse = xmlGatewayResponse;
            }

            if (!xmlGatewayResponseLimitedToResponse.contains("<Error")) {
                GatewayAbstractProvider.LOG.println("error : " + xmlGatewayResponseLimitedToResponse, true);
                e.printStackTrace();
                return null;
            } else {

                // The error is cut from the converted response, up to </CreateDataResult>. If it
                // cannot be read, the GatewayException is still thrown, carrying a null
                // ErrorResponseSimpleXml.
                String error = xmlGatewayResponse.substring(xmlGatewayResponse.indexOf("<Error"), xmlGatewayResponse.indexOf("</CreateDataResult>"));
                Serializer serializer = new Persister();

                ErrorResponseSimpleXml errorResponse = null;

                try {
                    errorResponse = serializer.read(ErrorResponseSimpleXml.class, error);
                } catch (Exception ex) {
                    GatewayAbstractProvider.LOG.println("error : " + error, true);
                }

                throw new GatewayException(errorResponse);
            }
        }
    }

    /**
     * Looks for the exact text <Ok/> before any parsing; <Ok /> with a space does not match,
     * because convertUnsupportedCharacters drops only spaces directly before >. Without <Ok/>, a
     * response with no <Error returns null without logging, and one with <Error throws
     * GatewayException.
     */
    public static UpdateResponseSimpleXml loadResponseAfterUpdate(String xmlGatewayResponse) throws GatewayException {

        xmlGatewayResponse = convertUnsupportedCharacters(xmlGatewayResponse);

        if (xmlGatewayResponse.contains("<Ok/>")) {

            String xmlGatewayResponseLimitedToResponse = null;
            try {

                // The slice runs to </s:Body>, so it holds the whole UpdateDataResponse element
                // for UpdateResponseSimpleXml to read. A failure to read it is logged and returns
                // null.
                xmlGatewayResponseLimitedToResponse = xmlGatewayResponse.substring(xmlGatewayResponse.indexOf("<UpdateDataResponse"), xmlGatewayResponse.indexOf("</s:Body>"));

                GatewayAbstractProvider.LOG.println("converted unsupported characters xmlGatewayResponse LIMITED to UpdateDataResponse tag: \n" + xmlGatewayResponseLimitedToResponse, GatewayHelper.PRINT_RESPONSE_DETAILS);

                Serializer serializer = new Persister();
                UpdateResponseSimpleXml result = serializer.read(UpdateResponseSimpleXml.class, xmlGatewayResponseLimitedToResponse);
                GatewayAbstractProvider.LOG.println("result : " + result.toString(), PRINT_SERIALIZATION_DETAILS);
                return result;

            } catch (Exception e) {

                if (xmlGatewayResponseLimitedToResponse == null) {
                    xmlGatewayResponseLimitedToResponse = xmlGatewayResponse;
                }

                GatewayAbstractProvider.LOG.println("error : " + xmlGatewayResponseLimitedToResponse, true);
                return null;
            }
        } else {

            if (!xmlGatewayResponse.contains("<Error")) {
                return null;
            } else {

                // Same error handling as after creation, but bounded by </UpdateDataResult>. A
                // null errorResponse still reaches GatewayException when reading fails.
                String error = xmlGatewayResponse.substring(xmlGatewayResponse.indexOf("<Error"), xmlGatewayResponse.indexOf("</UpdateDataResult>"));
                Serializer serializer = new Persister();

                ErrorResponseSimpleXml errorResponse = null;

                try {
                    errorResponse = serializer.read(ErrorResponseSimpleXml.class, error);
                } catch (Exception ex) {
                    GatewayAbstractProvider.LOG.println("error : " + error, true);
                    ex.printStackTrace();
                }

                throw new GatewayException(errorResponse);
            }
        }
    }

    /**
     * Cuts the response from <ddmData> to </GetDataResult> and returns the parsed object elements.
     * An empty result written as <ddmData /> does not match the <ddmData> marker, so substring
     * throws and the catch handles it, ending in an empty list. Any other failure also ends in an
     * empty list, except a Request error, which is rethrown as IOException.
     */
    public static List<ObjectDomainSimpleXml> loadDomainObjectsFromDdmnDataXMLWithSimpleXml(String xmlGatewayResponse) throws IOException {


        String xmlGatewayResponseLimitedToddmData = null;
        try {


            long before = System.currentTimeMillis();

            GatewayAbstractProvider.LOG.println("xmlGatewayResponse: \n" + xmlGatewayResponse, GatewayHelper.PRINT_PURE_GATEWAY_RESPONSE_DETAILS);
            xmlGatewayResponse = convertUnsupportedCharacters(xmlGatewayResponse);

            xmlGatewayResponseLimitedToddmData = xmlGatewayResponse.substring(xmlGatewayResponse.indexOf("<ddmData>"), xmlGatewayResponse.indexOf("</GetDataResult>"));

            GatewayAbstractProvider.LOG.println("converted unsupported characters xmlGatewayResponse LIMITED to ddmData: \n" + xmlGatewayResponseLimitedToddmData, GatewayHelper.PRINT_RESPONSE_DETAILS);

            Serializer serializer = new Persister();


            long ba = System.currentTimeMillis();

            // These timing lines always go to System.out, whatever the print flags are set to.
            System.out.println("First step time: " + (ba - before));


            ba = System.currentTimeMillis();
            DdmDataSimpleXml result = serializer.read(DdmDataSimpleXml.class, xmlGatewayResponseLimitedToddmData);
            GatewayAbstractProvider.LOG.println("result : " + result.toString(), PRINT_SERIALIZATION_DETAILS);

            System.out.println("Read time: " + (System.currentTimeMillis() - ba));


            return result.getObjectDomains();

        } catch (Exception e) {

            if (xmlGatewayResponseLimitedToddmData == null) {
                xmlGatewayResponseLimitedToddmData = xmlGatewayResponse;
            }

            // The empty-tag message needs PRINT_RESPONSE_DETAILS. With it off, the Request-error
            // check and then the error log run instead.
            if (xmlGatewayResponseLimitedToddmData.contains("<ddmData />") && GatewayHelper.PRINT_RESPONSE_DETAILS) {
                GatewayAbstractProvider.LOG.println("Tag <ddmData /> is empty. No object found for given query.", GatewayHelper.PRINT_RESPONSE_DETAILS);
            } else if (xmlGatewayResponseLimitedToddmData.contains("<Error type=\"Request\">")) {
                // The message runs from the opening Error tag up to, but not including, </Error>.
                // For an error reading "bad field", it is <Error type="Request">bad field.
                throw new IOException(xmlGatewayResponseLimitedToddmData.substring(xmlGatewayResponseLimitedToddmData.indexOf("<Error type=\"Request\">"), xmlGatewayResponseLimitedToddmData.indexOf("</Error>")));
            } else {
                GatewayAbstractProvider.LOG.println("error : " + xmlGatewayResponseLimitedToddmData, true);
            }
        }
        // Reached only after a failure that was not rethrown, so callers get an empty list, never
        // null, from this path.
        return new ArrayList<ObjectDomainSimpleXml>();
    }

    public static String escapeInnerXML(String xml) {

        // The query arrives already in entity form, built from LT, GT and AMP, so escaping every &
        // here also turns its &lt; into &#38;lt;. The next three lines undo exactly that, which
        // leaves the markup single-escaped. Raw < and > in values are escaped last. Example:
        // "&lt;x&gt;a&b" becomes "&lt;x&gt;a&#38;b". The & line must stay first because it is the
        // only step that adds an &; run last, it would re-escape every &lt; produced before it.
        xml = xml.replaceAll("&", AMP);
        // Restores AMP written into the markup, whose & became &#38;#38; on the line above.
        // Numeric references from escapeInnerValue, such as &#60;, are not undone: a < in a value
        // goes to &#60;, then &#38;#60;, which a SOAP parser reads as &#60; and the inner parse
        // reads as <.
        xml = xml.replaceAll("&#38;#38;", AMP);
        xml = xml.replaceAll("&#38;lt;", LT);
        xml = xml.replaceAll("&#38;gt;", GT);
        xml = xml.replaceAll("<", LT);
        xml = xml.replaceAll(">", GT);

        return xml;
    }

    /**
     * Replaces every occurrence of each searchs[i] with replacements[i], one pair at a time. The
     * text is returned as is when it is null or when the arrays differ in length or are empty, and
     * a pair whose search string is absent leaves it alone. Order matters: with the pairs (<,
     * &lt;) then (&, &amp;), "a<b" becomes "a&lt;b" and then "a&amp;lt;b".
     */
    public static String replace(String text, String[] searchs, String[] replacements) {


        if (text != null && searchs.length == replacements.length && searchs.length != 0) {

            char[] textChars = text.toCharArray();
            StringBuilder sb = new StringBuilder(textChars.length);


            for (int i = 0; i < searchs.length; i++) {
                String searchString = searchs[i];
                String replacement = replacements[i];

                int start = 0;
                int searchStrLength = searchString.length();

                start = text.indexOf(searchString, start);


                if (start >= 0) {


                    char[] replacementChars = replacement.toCharArray();
                    // The text before the first match and the replacement are copied first; the
                    // loop repeats this for each later match, and the tail is copied last.
                    // Example: "x-y-z" with "-" to "+" finds 1, then 3, then stops at -1, giving
                    // "x+y+z".
                    sb.append(textChars, 0, start);
                    sb.append(replacementChars);

                    int end = start + searchStrLength;
                    int next;

                    while ((next = text.indexOf(searchString, end)) > 0) {
                        sb.append(textChars, end, next - end);
                        sb.append(replacementChars);
                        end = next + searchStrLength;
                    }
                    sb.append(textChars, end, textChars.length - end);

                    // the next pair works on the text replaced so far
                    text = sb.toString();
                    textChars = text.toCharArray();
                    sb.setLength(0);
                }
            }
        }

        return text;
    }

    /**
     * Constant names are written verbatim as the SOAP operation element, so renaming a constant
     * changes the request that is sent.
     */
    public enum DelProGatewayServices {GetData, CreateData, GetMetadata, GetVersion, UpdateData}

    /**
     * Escapes only < and >, leaves & as is, and removes the text &#xD.
     */
    protected static String escapeXML(String string) {
        String result = string.replace("<", "&lt;");
        result = result.replace(">", "&gt;");
        result = result.replaceAll("&#xD", "");
        return result;
    }

    /**
     * & is escaped first, so the & in the references added after it is not escaped again. < and >
     * become numeric references rather than &lt; and &gt;, because escapeInnerXML would turn
     * &#38;lt; back into &lt; and the value would reach the inner XML as a raw <.
     */
    private static String escapeInnerValue(String value) {
        return value.replace("&", "&amp;").replace("<", "&#60;").replace(">", "&#62;");
    }

    /**
     * Single escaping for text placed straight in the envelope; for example, a login a<b&c becomes
     * a&lt;b&amp;c.
     */
    private static String escapeEnvelopeText(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

}
