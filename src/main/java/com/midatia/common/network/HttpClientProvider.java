/*
 * Lazily builds one OkHttp client shared by every caller, with 15-second connect and read timeouts
 * and body logging only when LogUtils.DEBUG is set. An interceptor stamps each request with app
 * version, version code, client type and caller-supplied headers. Double-checked locking on the
 * class guards the build. The header provider given on the first building call is the one kept for
 * the client's life.
 */
package com.midatia.common.network;

import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientProvider {

    public interface HeaderProvider {
        Map<String, String> getHeaders();
    }

    /**
     * Read on every request, so assigning a new value changes the client-type header of later
     * requests without rebuilding the client.
     */
    public static int clientType = 11;
    private static final long TIMEOUT = 15000L;

    private static OkHttpClient sharedClient;

    /**
     * Once the client exists, later calls return it and ignore their headerProvider argument.
     */
    public static OkHttpClient createClient(HeaderProvider headerProvider) {
        if (sharedClient == null) {
            synchronized (HttpClientProvider.class) {
                if (sharedClient == null) {
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    httpLoggingInterceptor.setLevel(LogUtils.DEBUG? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                    sharedClient = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                            .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                            .addInterceptor(httpLoggingInterceptor)
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    Request.Builder rb = chain.request().newBuilder();
                                    rb
                                            .addHeader("app_version", KeyboardUtils.getVersionName())
                                            .addHeader("app_version_code", KeyboardUtils.getVersionCode() + "")
                                            .addHeader("client-type", clientType + "");
                                    // The provider is asked on each request, so changes in the map
                                    // it returns apply at once, while a null or empty map adds
                                    // nothing.
                                    Map<String, String> headers = headerProvider != null ? headerProvider.getHeaders() : null;
                                    if (headers != null && headers.size() > 0) {
                                        Set<String> keys = headers.keySet();
                                        for (String key : keys) {
                                            // addHeader appends, so a key that is already set,
                                            // such as client-type, is sent twice with both values.
                                            rb.addHeader(key, headers.get(key));
                                        }
                                    }
                                    Request request = rb.build();
                                    LogUtils.log("TAG", "request\n" +
                                            String.format("Sending request %s on %s%n%s",
                                                    request.url(), chain.connection(), request.headers())
                                    );
                                    return chain.proceed(request);
                                }
                            })
                            .build();
                }
            }
        }
        return sharedClient;
    }

}
