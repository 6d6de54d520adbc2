/*
 * Builds Retrofit instances for the gateway over plain HTTP using the package's ConverterFactory,
 * creating a new OkHttp client on each call. getAdapter uses the host and port stored in
 * Preferences with ten-minute timeouts. getShortAdapter uses fifteen-second timeouts and either
 * the given address or the stored one. Both force a text/xml Content-Type on every request through
 * a network interceptor and add a logging interceptor whose level is set by the LOG constant.
 */
package com.bralador.delprotouch.comm;

import com.bralador.delprotouch.comm.converter.ConverterFactory;
import com.bralador.delprotouch.util.Preferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RestClient {

    /**
     * When true, both builders log full request and response bodies; when false, the logging level
     * is NONE, so nothing is logged.
     */
    private static final boolean LOG = false;

    /**
     * Get the Retrofit Adapter instance with the ConverterFactory
     * @return Retrofit Object
     */
    public static Retrofit getAdapter (){

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        if (LOG) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);

        // Connect, read and write each get ten minutes, so a stalled server keeps the call waiting
        // that long before it fails.
        client.connectTimeout(10, TimeUnit.MINUTES);
        client.readTimeout(10, TimeUnit.MINUTES);
        client.writeTimeout(10, TimeUnit.MINUTES);

        // A network interceptor runs after OkHttp has added its own headers from the request body.
        // Because header() replaces rather than appends, the Content-Type sent is always text/xml,
        // whatever the converter's body declared.
        client.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Content-Type", "text/xml");

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });

        // Retrofit requires the base URL to end in a slash, so that Api's relative path is
        // appended to it instead of replacing its last segment.
        return new Retrofit.Builder()
                .baseUrl("http://" + Preferences.getServerAddress() + ":" + Preferences.getServerPort()+ "/")
                .addConverterFactory(new ConverterFactory())
                .client(client.build())
                .build();
    }

    /**
     * Get a short Time Adapter
     * @return Retrofit Object for the given address, or the stored server when both are null
     */
    public static Retrofit getShortAdapter(String ip, String port) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        if (LOG) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);

        // Fifteen seconds for each phase, so an unreachable server fails quickly on this adapter
        // instead of after ten minutes.
        client.connectTimeout(15, TimeUnit.SECONDS);
        client.readTimeout(15, TimeUnit.SECONDS);
        client.writeTimeout(15, TimeUnit.SECONDS);

        client.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Content-Type", "text/xml");

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });

        String base = "http://";
        String end = "/";

        // Falls back to the address and port stored in Preferences only when both arguments are
        // null; otherwise the given values are used exactly as passed.
        if (ip == null && port == null) {
            base = base + Preferences.getServerAddress() + ":" + Preferences.getServerPort() + end;
        } else {
            base = base + ip+ ":" + port + end;
        }

        return new Retrofit.Builder()
                .baseUrl(base.trim())
                .addConverterFactory(new ConverterFactory())
                .client(client.build())
                .build();
    }



    //<editor-fold desc="LOG">
    /**
     * Request logging hook; does nothing
     * @param log String
     */
    public static void logRequest (String log) {
    }

    /**
     * Response logging hook; does nothing
     * @param log String
     */
    public static void logResponse (String log) {
    }
    //</editor-fold>
}
