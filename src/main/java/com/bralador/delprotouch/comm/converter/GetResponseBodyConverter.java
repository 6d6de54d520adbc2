/*
 * Parses a gateway GetData reply into a list of model objects of one class, using two passes over
 * the XML. The first pass streams the body and joins all text inside GetDataResult into one
 * string, which is itself XML. The second pass parses that string, creating an instance for each
 * object element and filling its fields from child elements whose name attribute matches a Simple
 * XML Element or ElementArray name. An Error element in the inner XML becomes an IOException that
 * carries the whole inner string.
 */
package com.bralador.delprotouch.comm.converter;

import android.util.Log;
import android.util.Xml;

import com.bralador.delprotouch.comm.RestClient;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.IntegerObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.GatewayAbstractProvider;

import io.realm.RealmList;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Converter;

class GetResponseBodyConverter implements Converter<ResponseBody, List<?>> {

    /**
     * The class instantiated for each object element; newInstance needs it to have an accessible
     * no-argument constructor.
     */
    private Class<?> mClazz;
    /**
     * Read from Preferences once, when the converter is built, so a later change to the setting
     * affects only converters created after it.
     */
    private boolean mLogResponse;

    GetResponseBodyConverter(final Class<?> clazz) {
        mClazz = clazz;
        mLogResponse = Preferences.getLogResponse();
    }

    @Override
    public List<?> convert(ResponseBody value) throws IOException {

        // Maps each XML name declared on the class's own fields to that field; for example, an
        // @Element(name = "Key") field is stored under Key. Fields without either annotation are
        // never filled, and inherited fields are not scanned because getDeclaredFields covers only
        // this class.
        Map<String, Field> objectMap = new HashMap<>();
        for (Field field : mClazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(Element.class)) {
                objectMap.put(field.getAnnotation(Element.class).name(), field);
            } else if (field.isAnnotationPresent(ElementArray.class)) {
                objectMap.put(field.getAnnotation(ElementArray.class).name(), field);
            }
        }

        List<Object> objectList = new ArrayList<>();

        StringBuilder sb = new StringBuilder();
        InputStream stream = value.byteStream();

        // The same parser object is used again for the second pass; setInput resets it there.
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding itself.
            parser.setInput(stream, null);

            int event = parser.getEventType();
            boolean startAppending = false;
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // Text is collected only between the opening and closing GetDataResult
                        // tags; text of elements nested inside it is appended too.
                        if (parser.getName().equals("GetDataResult")) {
                            startAppending = true;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        if (startAppending) {
                            // The parser has already unescaped entities here, so &lt;object&gt;
                            // reaches the builder as <object>, ready for the second pass.
                            sb.append(parser.getText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("GetDataResult")) {
                            startAppending = false;
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        } finally {
            // The stream is closed even when parsing fails. Parse errors are rethrown as
            // IOException, the checked exception a Retrofit converter may throw.
            if (stream != null) {
                stream.close();
            }
        }

        // Logging happens only when the setting was on at construction and a log sink exists. The
        // whole inner XML is written.
        if (mLogResponse && GatewayAbstractProvider.LOG != null) {
            Log.d("LogResponse", "it works");
            GatewayAbstractProvider.LOG.println(sb.toString(), true);
        }

        // using pullParser to parse sb.toString() string
        try {
            // Parses the collected inner XML with the same parser.
            parser.setInput(new StringReader(sb.toString()));

            int event = parser.getEventType();
            Object object = null;
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // Error can appear anywhere in the inner XML, even after some objects were
                        // built; those objects are discarded along with the thrown exception.
                        if (parser.getName().equals("Error")) {
                            throw new IOException(sb.toString());
                        }
                        if (parser.getName().equals("object")) {
                            // Each object element starts a fresh instance, and the tags inside it
                            // carry the field values.
                            object = mClazz.newInstance();
                        } else if (object != null) {
                            // Only child elements with a name attribute are read, and the
                            // attribute selects the field. nextText leaves the parser on that
                            // element's END_TAG, so the next loop step continues after the
                            // element.
                            String attribute = parser.getAttributeValue(null, "name");
                            if (attribute != null) {
                                String text = parser.nextText();

                                Field field = objectMap.get(attribute);
                                if (field != null && text != null) {
                                    // String fields take the text as it is, even when empty. Every
                                    // other type is set only for non-empty text, so an empty value
                                    // leaves the field at its default.
                                    if (field.getType().equals(String.class)) {
                                        field.set(object, text);
                                    } else if (!text.isEmpty()) {
                                        if (field.getType().equals(Boolean.class)) {
                                            field.set(object, Boolean.valueOf(text));
                                        } else if (field.getType().equals(Integer.class)) {
                                            // Integer text may carry a decimal part, which is cut
                                            // off rather than rounded. For "12.0" the last dot is
                                            // at index 2, giving "12" and so 12; "7" has no dot,
                                            // so the whole string is used.
                                            int endIndex = text.lastIndexOf(".");
                                            if (endIndex < 0) {
                                                endIndex = text.length();
                                            }
                                            field.set(object, Integer.valueOf(text.substring(0, endIndex)));
                                        } else if (field.getType().equals(Double.class)) {
                                            field.set(object, Double.valueOf(text));
                                        } else if (field.getType().equals(Float.class)) {
                                            field.set(object, Float.valueOf(text));
                                        } else if (field.getGenericType() instanceof ParameterizedType)  {
                                            for (String milkWeightStr : text.split(",")) {
                                                Object listFieldObject = field.get(object);
                                                if (listFieldObject instanceof RealmList) {
                                                    ((RealmList<IntegerObject>) listFieldObject)
                                                            .add(new IntegerObject(Integer.parseInt(milkWeightStr)));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case XmlPullParser.TEXT:
                        break;
                    case XmlPullParser.END_TAG:
                        // On the closing object tag, the finished record is added to the result in
                        // document order and then cleared, so child elements between records are
                        // not applied to any object.
                        if (parser.getName().equals("object")) {
                            if (object != null) {
                                // An AnimalObject also gets numberInt set from its number text,
                                // parsed as an int; for example, number "1042" gives 1042.
                                if (object instanceof AnimalObject) {
                                    ((AnimalObject)object).realmSet$numberInt(
                                            Integer.parseInt(((AnimalObject)object).realmGet$number())
                                    );
                                }
                                objectList.add(object);
                                object = null;
                            }
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IllegalAccessException | InstantiationException e) {
            // Reflection failures from creating or setting fields are wrapped so callers see a
            // single IOException type.
            throw new IOException(e);
        }

        return objectList;
    }

    /**
     * Returns the raw response body as a string.
     */
    static final class StringResponseBodyConverter implements Converter<ResponseBody, String> {

        static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

        @Override
        public String convert(ResponseBody value) throws IOException {
            // Reads the whole body once and logs it through RestClient before returning it.
            String responseString = value.string();
            RestClient.logResponse(responseString);

            return responseString;
        }
    }
}
