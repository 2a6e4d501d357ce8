/*
 * Builds Retrofit service proxies and wraps values or files as OkHttp request bodies. Retrofit
 * instances are cached per base URL in a static map. Each one uses the single OkHttp client from
 * HttpClientProvider, so repeated createService calls for one URL reuse one instance.
 */
package com.midatia.common.network;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import reactive.ApiCall;

public class ApiServiceFactory {

    /**
     * Keyed by the exact base URL string passed in, and entries are never removed.
     */
    private static HashMap<String, Retrofit> retrofitCache = new HashMap<>();

    public static <T> T createService(String baseUrl, Class<T> service, HttpClientProvider.HeaderProvider headerProvider) {
        Retrofit retrofit = retrofitCache.get(baseUrl);
        if (retrofit == null || !retrofit.baseUrl().url().toString().equals(baseUrl)) {
            synchronized (ApiServiceFactory.class) {
                if (retrofit == null) {
                    // Retrofit tries call adapter factories in registration order, so the ApiCall
                    // factory sees each return type first and the plain RxJava factory handles
                    // what it declines.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(HttpClientProvider.createClient(headerProvider))
                            .addCallAdapterFactory(new ApiCall.Factory(RxJavaCallAdapterFactory.create()))
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();
                    retrofitCache.put(baseUrl, retrofit);
                }
            }
        }
        return retrofit.create(service);
    }

    public static RequestBody toTextRequestBody(Object text) {
        // Concatenating with an empty string turns any object into text, so 7 becomes "7" and null
        // becomes "null".
        return RequestBody.create(MediaType.parse("text/plain;"), text + "");
    }

    public static RequestBody toImageRequestBody(File file) {
        return RequestBody.create(MediaType.parse("image/*;"), file);
    }

    public static RequestBody toGbkRequestBody(Object text) {
        return RequestBody.create(MediaType.parse("text/plain;charset=gbk"), text + "");
    }

    public static RequestBody toCharsetRequestBody(String charSet, Object text) {
        // The charset name is pasted into the media type as given, so "utf-8" yields "text/plain;
        // charset=utf-8".
        return RequestBody.create(MediaType.parse("text/plain; charset=" + charSet), text + "");
    }

}
