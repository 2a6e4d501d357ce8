/*
 * Builds Retrofit API proxies that share one request setup: Gson parsing, two call adapter
 * factories, 15-second connect and read timeouts, optional body logging and a fixed set of request
 * headers. Each createApi call builds a new OkHttpClient and a new Retrofit instance, so proxies
 * made by separate calls share no connection pool.
 */
package com.m1248.android.mall.api;

import com.m1248.android.mall.base.AppConstants;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;
import com.midatia.common.network.HttpClientProvider;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import reactive.ApiCall;

public class HttpUtils {
    public static <T> T createApi(String baseUrl, Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(createClient())
                .addCallAdapterFactory(new ApiCall.Factory(RxJavaCallAdapterFactory.create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    private static OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(new HttpLoggingInterceptor()
                        .setLevel(LogUtils.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new MyHttpInterceptor());
        return builder.build();
    }

    /**
     * Adds version, client-type and common headers to every outgoing request, then logs the final
     * URL and headers through LogUtils.debug.
     */
    private static class MyHttpInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("app_version", KeyboardUtils.getVersionName())
                    .addHeader("app_version_code", "" + KeyboardUtils.getVersionCode())
                    .addHeader("client-type", "" + HttpClientProvider.clientType);
            // addHeader appends rather than replaces, so a common header whose name is already
            // present is sent with both values. A null or empty map adds nothing.
            Map<String, String> map = AppConstants.getApiCommonHeaders();
            if (map != null && map.size() > 0) {
                for (String key : map.keySet()) {
                    builder.addHeader(key, map.get(key));
                }
            }
            Request request = builder.build();
            // For an application interceptor, chain.connection() is null, so the log shows null in
            // place of a connection.
            LogUtils.debug("TAG", "request\n" + String.format("Sending request %s on %s%n%s", request.url(), chain.connection(), request.headers()));
            return chain.proceed(request);
        }
    }
}
