/*
 * The farm data of the gateway stand-in (see GatewayServer): each DDM object type is a list of rows,
 * a row maps property names to their text. Seeded from farm.xml; reads, creates, updates and
 * metadata work on these rows. Not the real gateway: a small working replacement for it.
 */
package gatewayserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class FarmStore {

    /** A request the gateway answers with an Error element of type Request. */
    public static class RequestError extends Exception {
        public RequestError(String message) {
            super(message);
        }
    }

    /** Event types whose date the animal keeps as Last...Date (HeatEvent's HeatDateTime as LastHeatDate). */
    private static final List<String> LAST_DATE_EVENTS = Arrays.asList("HeatEvent", "InseminationEvent", "DryOffEvent");

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    /** Key property of each table. */
    private final Map<String, String> keys = new HashMap<>();
    /** View name to {table, property, value}: the table's rows whose property has that value (all rows without a property). */
    private final Map<String, String[]> views = new LinkedHashMap<>();
    /** Path step to "Table" or "Table/HolderProperty"; a step not listed names its own table. */
    private final Map<String, String> refs = new HashMap<>();
    private final Map<String, List<String>> enums = new LinkedHashMap<>();

    /** Values "now", "now-2d", "now+3h" become time stamps of the moment the seed is loaded. */
    public static FarmStore load(File file) throws Exception {
        Document seed;
        try (InputStream in = new FileInputStream(file)) {
            seed = GatewayServer.parse(in);
        }
        FarmStore store = new FarmStore();
        Instant now = Instant.now();
        for (Element e : children(seed.getDocumentElement(), null)) {
            String name = e.getAttribute("name");
            if (e.getTagName().equals("refs")) {
                for (String ref : e.getTextContent().trim().split("\\s+")) {
                    store.refs.put(ref.split("=")[0], ref.split("=")[1]);
                }
            } else if (e.getTagName().equals("enum")) {
                store.enums.put(name, Arrays.asList(e.getTextContent().trim().split("\\s+")));
            } else if (e.hasAttribute("of")) {
                String[] only = (e.getAttribute("only") + "=").split("=", -1);
                store.views.put(name, new String[]{e.getAttribute("of"), only[0], only[1]});
            } else {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Element o : children(e, "o")) {
                    Map<String, String> row = new LinkedHashMap<>();
                    NamedNodeMap attributes = o.getAttributes();
                    for (int i = 0; i < attributes.getLength(); i++) {
                        String value = attributes.item(i).getNodeValue();
                        if (value.matches("now([+-]\\d+[dh])?")) {
                            long n = value.length() > 3 ? Long.parseLong(value.substring(3, value.length() - 1)) : 0;
                            value = STAMP.format(now.plus(n, value.endsWith("d") ? ChronoUnit.DAYS : ChronoUnit.HOURS));
                        }
                        row.put(attributes.item(i).getNodeName(), value);
                    }
                    rows.add(row);
                }
                store.tables.put(name, rows);
                store.keys.put(name, e.getAttribute("key"));
            }
        }
        for (String type : LAST_DATE_EVENTS) {
            for (Map<String, String> row : store.tables.getOrDefault(type, Collections.emptyList())) {
                store.lastDate(type, row, store.target(row, "Animal"));
            }
        }
        return store;
    }

    public synchronized String getData(Document request) throws RequestError {
        StringBuilder result = new StringBuilder();
        for (Element object : children(request.getDocumentElement(), "object")) {
            String type = object.getAttribute("name");
            List<Map<String, String>> rows = rows(type);
            Set<String> properties = new LinkedHashSet<>();
            List<Element> where = null;
            for (Element e : children(object, null)) {
                if (e.getTagName().equals("where")) {
                    where = children(e, null);
                } else {
                    properties.add(e.getAttribute("name"));
                }
            }
            String key = keys.get(table(type));
            for (Map<String, String> row : rows) {
                if (where == null || all(row, where)) {
                    result.append("<object name=\"").append(type).append("\">");
                    for (Map.Entry<String, String> p : row.entrySet()) {
                        if (properties.contains("*") || properties.contains(p.getKey()) || p.getKey().equals(key)) {
                            result.append("<property name=\"").append(p.getKey()).append("\">").append(escape(p.getValue())).append("</property>");
                        }
                    }
                    result.append("</object>");
                }
            }
        }
        return "<?xml version=\"1.0\"?>" + (result.length() == 0 ? "<ddmData />" : "<ddmData>" + result + "</ddmData>");
    }

    /** Stores each object under a new key and answers the keys in request order. */
    public synchronized String createData(Document request) throws RequestError {
        List<Element> objects = children(request.getDocumentElement(), "object");
        for (Element object : objects) {
            rows(object.getAttribute("name"));
            String animal = properties(object).get("Animal");
            if (animal != null && target(Collections.singletonMap("Animal", animal), "Animal") == null) {
                throw new RequestError("Animal '" + animal + "' not found");
            }
        }
        StringBuilder result = new StringBuilder();
        for (Element object : objects) {
            String type = object.getAttribute("name");
            String table = table(type);
            String key = keys.get(table);
            Map<String, String> row = properties(object);
            row.values().removeAll(Collections.singleton(null));
            row.putIfAbsent(key, key.equals("ObjectGuid") ? UUID.randomUUID().toString() : nextKey(table, key));
            tables.get(table).add(row);
            changed(type, row, true);
            result.append("<CreatedObject type=\"").append(type).append("\" keyProperty=\"").append(key)
                    .append("\" keyValue=\"").append(escape(row.get(key))).append("\" />");
        }
        return "<?xml version=\"1.0\"?>" + (result.length() == 0 ? "<Response status=\"OK\" />" : "<Response status=\"OK\">" + result + "</Response>");
    }

    /** Sets the given properties on every object that matches the object's where. */
    public synchronized String updateData(Document request) throws RequestError {
        List<List<Map<String, String>>> matches = new ArrayList<>();
        List<Element> objects = children(request.getDocumentElement(), "object");
        for (Element object : objects) {
            String type = object.getAttribute("name");
            List<Element> where = children(object, "where");
            List<Map<String, String>> hits = new ArrayList<>();
            for (Map<String, String> row : rows(type)) {
                if (!where.isEmpty() && all(row, children(where.get(0), null))) {
                    hits.add(row);
                }
            }
            if (hits.isEmpty()) {
                throw new RequestError("No " + type + " matched the where clause");
            }
            matches.add(hits);
        }
        for (int i = 0; i < objects.size(); i++) {
            Map<String, String> values = properties(objects.get(i));
            for (Map<String, String> row : matches.get(i)) {
                for (Map.Entry<String, String> value : values.entrySet()) {
                    if (value.getValue() == null) {
                        row.remove(value.getKey());
                    } else {
                        row.put(value.getKey(), value.getValue());
                    }
                }
                changed(objects.get(i).getAttribute("name"), row, false);
            }
        }
        return "<Ok/>";
    }

    /** Code sets are the CodeSet rows of one CodeSetName (code = ItemCode, text = DisplayName). */
    public synchronized String getMetadata(String type, String name) {
        StringBuilder result = new StringBuilder("<metaData>");
        if (type.equals("codeSet")) {
            Set<String> names = new LinkedHashSet<>();
            for (Map<String, String> row : tables.getOrDefault("CodeSet", Collections.emptyList())) {
                if (name.equals("*") || name.equals(row.get("CodeSetName"))) {
                    names.add(row.get("CodeSetName"));
                }
            }
            for (String set : names.isEmpty() ? Collections.singleton(name) : names) {
                List<String> items = new ArrayList<>();
                for (Map<String, String> row : tables.getOrDefault("CodeSet", Collections.emptyList())) {
                    if (set.equals(row.get("CodeSetName"))) {
                        items.add("<item code=\"" + escape(row.get("ItemCode")) + "\" text=\"" + escape(row.get("DisplayName")) + "\" />");
                    }
                }
                result.append(element("codeSet", set, items));
            }
        } else if (type.equals("enum")) {
            for (String e : name.equals("*") ? enums.keySet() : Collections.singleton(name)) {
                List<String> values = new ArrayList<>();
                for (String value : enums.getOrDefault(e, Collections.emptyList())) {
                    values.add("<value text=\"" + escape(value) + "\" />");
                }
                result.append(element("enum", e, values));
            }
        } else {
            List<String> names = new ArrayList<>(tables.keySet());
            names.addAll(views.keySet());
            for (String object : name.equals("*") ? names : Collections.singleton(name)) {
                Set<String> properties = new LinkedHashSet<>();
                for (Map<String, String> row : names.contains(object) ? tables.get(table(object)) : Collections.<Map<String, String>>emptyList()) {
                    for (String p : row.keySet()) {
                        properties.add("<property name=\"" + p + "\" />");
                    }
                }
                result.append(element("object", object, new ArrayList<>(properties)));
            }
        }
        return result.append("</metaData>").toString();
    }

    /** A heat, insemination or dry-off later than the animal's last one of its type sets the animal's Last...Date. */
    private void lastDate(String type, Map<String, String> row, Map<String, String> animal) {
        String date = row.get(type.replace("Event", "DateTime"));
        String last = "Last" + type.replace("Event", "Date");
        if (LAST_DATE_EVENTS.contains(type) && animal != null && date != null && (animal.get(last) == null || compare(date, animal.get(last)) > 0)) {
            animal.put(last, date);
        }
    }

    private static String element(String tag, String name, List<String> content) {
        return "<" + tag + " name=\"" + escape(name) + "\"" + (content.isEmpty() ? " />" : ">" + String.join("", content) + "</" + tag + ">");
    }

    /**
     * What the gateway does besides storing: the row's change time, and for an object of an animal
     * the animal's lactation on a new event, the reproduction status and group the event implies, a
     * health event's description and its treatment's drugs, the new event as the animal's latest of its
     * type (for the types that carry IsLatest), an insemination's number in the lactation, the date of
     * the animal's last heat, insemination and dry-off, and a change notification for the animal.
     */
    private void changed(String type, Map<String, String> row, boolean created) {
        String now = STAMP.format(Instant.now());
        row.put(row.containsKey("LastUpdatedTime") ? "LastUpdatedTime" : "UpdateDateTime", now);
        Map<String, String> animal = table(type).equals("MaleOrFemaleAnimal") ? row : target(row, "Animal");
        if (animal == null) {
            return;
        }
        if (created) {
            if (animal.get("LactationNumber") != null) {
                row.putIfAbsent(type.equals("AbortionEvent") ? "NewLactationNumber" : "LactationNumber", animal.get("LactationNumber"));
            }
            String result = row.get("Result");
            String status = type.equals("InseminationEvent") ? "Bred" : type.equals("AbortionEvent") ? "Open" : type.equals("DryOffEvent") ? "Dry"
                    : !type.equals("PregnancyCheckEvent") ? null : "Positive".equals(result) ? "Pregnant" : "Negative".equals(result) ? "Open" : "Bred";
            if (status != null) {
                animal.put("ReproductionStatus", status);
            }
            if (type.equals("DiagnosesAndTreatmentEvent") && row.get("Treatment") != null) {
                row.putIfAbsent("Description", value(row, "Diagnosis.Name") + "; " + value(row, "Treatment.Name"));
            }
            if (type.equals("GroupChangeEvent") && row.get("NewGroup") != null) {
                animal.put("Group", row.get("NewGroup"));
            }
            if (Arrays.asList("InseminationEvent", "PregnancyCheckEvent", "DryOffEvent", "CalvingEvent", "AbortionEvent", "GroupChangeEvent").contains(type)) {
                for (Map<String, String> earlier : tables.get(table(type))) {
                    if (earlier != row && target(earlier, "Animal") == animal && "true".equals(earlier.get("IsLatest"))) {
                        earlier.put("IsLatest", "false");
                        earlier.put("UpdateDateTime", now);
                    }
                }
                row.put("IsLatest", "true");
            }
            lastDate(type, row, animal);
            if (type.equals("InseminationEvent")) {
                int number = 0;
                for (Map<String, String> other : tables.get("InseminationEvent")) {
                    number += target(other, "Animal") == animal && Objects.equals(other.get("LactationNumber"), row.get("LactationNumber")) ? 1 : 0;
                }
                row.putIfAbsent("InseminationNumber", String.valueOf(number));
            }
            for (Map<String, String> usage : tables.getOrDefault("TreatmentDrugUsage", Collections.emptyList())) {
                if (type.equals("DiagnosesAndTreatmentEvent") && usage.get("Treatment") != null && usage.get("Treatment").equals(row.get("Treatment"))) {
                    Map<String, String> drug = new LinkedHashMap<>(usage);
                    drug.remove("Treatment");
                    drug.put("Key", nextKey("HealthEventDrugUsage", "Key"));
                    drug.put("HealthEvent", row.get("Key"));
                    tables.get("HealthEventDrugUsage").add(drug);
                }
            }
        }
        animal.put("UpdateDateTime", now);
        if (tables.containsKey("DataNotification")) {
            Map<String, String> notification = new LinkedHashMap<>();
            notification.put("Number", nextKey("DataNotification", "Number"));
            notification.put("ObjectType", "MaleOrFemaleAnimal");
            notification.put("Action", "Update");
            notification.put("ObjectId", animal.get("ObjectGuid"));
            notification.put("CurrentDateTime", now);
            tables.get("DataNotification").add(notification);
        }
    }

    private String nextKey(String table, String key) {
        long max = 0;
        for (Map<String, String> row : tables.get(table)) {
            max = Math.max(max, row.get(key) == null ? 0 : new BigDecimal(row.get(key)).longValue());
        }
        return String.valueOf(max + 1);
    }

    private String table(String type) {
        return views.containsKey(type) ? views.get(type)[0] : type;
    }

    private List<Map<String, String>> rows(String type) throws RequestError {
        List<Map<String, String>> rows = tables.get(table(type));
        if (rows == null) {
            throw new RequestError("ObjectMapping: Object '" + type + "' is not defined");
        }
        String[] view = views.get(type);
        if (view == null || view[1].isEmpty()) {
            return rows;
        }
        List<Map<String, String>> visible = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (view[2].equals(row.get(view[1]))) {
                visible.add(row);
            }
        }
        return visible;
    }

    /** Several conditions side by side must all hold. */
    private boolean all(Map<String, String> row, List<Element> conditions) throws RequestError {
        for (Element condition : conditions) {
            if (!test(row, condition)) {
                return false;
            }
        }
        return true;
    }

    private boolean test(Map<String, String> row, Element condition) throws RequestError {
        String op = condition.getTagName();
        String text = condition.getTextContent().trim();
        switch (op) {
            case "and":
                return all(row, children(condition, null));
            case "or":
                for (Element e : children(condition, null)) {
                    if (test(row, e)) {
                        return true;
                    }
                }
                return false;
            case "filter":
                return Arrays.asList(text.split(",")).contains(row.get("ObjectId"));
            case "lastKnownNotification":
                return row.get("Number") != null && compare(row.get("Number"), text) > 0;
        }
        String value = value(row, condition.getAttribute("name"));
        switch (op) {
            case "isNull": return value == null;
            case "notNull": return value != null;
        }
        if (value == null) {
            return false;
        }
        int c = compare(value, text);
        switch (op) {
            case "equal": return c == 0;
            case "less": return c < 0;
            case "lessOrEqual": return c <= 0;
            case "greater": return c > 0;
            case "greaterOrEqual": return c >= 0;
            default: throw new RequestError("GetData : unknown condition '" + op + "'");
        }
    }

    /** A dotted path goes from reference to referenced row: Group.Number, Animal.ObjectId. */
    private String value(Map<String, String> row, String path) {
        String[] steps = path.split("\\.");
        for (int i = 0; i < steps.length - 1 && row != null; i++) {
            row = target(row, steps[i]);
        }
        return row == null ? null : row.get(steps[steps.length - 1]);
    }

    private Map<String, String> target(Map<String, String> row, String step) {
        String[] ref = refs.getOrDefault(step, step).split("/");
        String value = row.get(ref.length > 1 ? ref[1] : step);
        List<Map<String, String>> rows = tables.get(ref[0]);
        if (value == null || rows == null) {
            return null;
        }
        for (Map<String, String> target : rows) {
            if (value.equalsIgnoreCase(target.get(keys.get(ref[0])))) {
                return target;
            }
        }
        return null;
    }

    /** Numbers compare by value, time stamps as instants (UTC, Z and fraction optional), text ignoring case. */
    private static int compare(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException notNumbers) {
            Instant x = instant(a);
            Instant y = instant(b);
            return x != null && y != null ? x.compareTo(y) : a.compareToIgnoreCase(b);
        }
    }

    private static Instant instant(String text) {
        String t = text.endsWith("Z") ? text.substring(0, text.length() - 1) : text;
        try {
            return t.length() == 10 ? LocalDate.parse(t).atStartOfDay(ZoneOffset.UTC).toInstant() : LocalDateTime.parse(t).toInstant(ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The property elements of a request object; an empty one clears the property. */
    private static Map<String, String> properties(Element object) {
        Map<String, String> values = new LinkedHashMap<>();
        for (Element p : children(object, "property")) {
            String text = p.getTextContent();
            values.put(p.getAttribute("name"), text.isEmpty() ? null : text);
        }
        return values;
    }

    static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || tag.equals(((Element) n).getTagName()))) {
                list.add((Element) n);
            }
        }
        return list;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
