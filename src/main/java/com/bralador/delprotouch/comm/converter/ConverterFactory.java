/*
 * Tells Retrofit how to turn request objects into bodies and gateway replies into typed results.
 * Every request body goes through RequestBodyConverter. A response converter is chosen by the
 * declared return type: raw strings, update results, create results, or lists of records parsed by
 * a new GetResponseBodyConverter.
 */
package com.bralador.delprotouch.comm.converter;

import com.bralador.delprotouch.comm.ResponseObject;
import com.bralador.delprotouch.comm.UpdateResponseObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return RequestBodyConverter.INSTANCE;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {

        // The checks run in this order. Any other type that is not parameterized gets null, which
        // tells Retrofit to try its next converter factory.
        if (type == String.class) {
            return GetResponseBodyConverter.StringResponseBodyConverter.INSTANCE;
        }
        if (type == UpdateResponseObject.class) {
            return UpdateResponseBodyConverter.INSTANCE;
        }
        if (type == ResponseObject.class) {
            return CreateResponseBodyConverter.INSTANCE;
        }
        // For a return type of List<SortAnimalObject>, the only type argument is SortAnimalObject,
        // so that class is used for each parsed record. If there are several arguments, the last
        // one wins.
        if (type instanceof ParameterizedType) { //the last type argument is the element class
            Class clazz = null;
            Type[] t = ((ParameterizedType) type).getActualTypeArguments();
            for (Type type2 : t) {
                clazz = (Class)type2;
            }
            return new GetResponseBodyConverter(clazz);
        }

        return null;
    }
}
