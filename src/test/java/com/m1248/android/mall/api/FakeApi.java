package com.m1248.android.mall.api;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Test double for a presenter's view: an implementation of the view interface whose ApiService
 * answers every call at once with one body parsed from JSON. It records the view methods the
 * presenter called (by name) and the arguments of each ApiService call.
 */
public class FakeApi {

    public static <V> V view(Class<V> viewType, String json, Class<?> bodyType, final List<String> viewCalls, final List<Object[]> apiCalls) {
        final Object body = new Gson().fromJson(json, bodyType);
        final Object api = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, (p, m, args) -> {
            apiCalls.add(args);
            return Proxy.newProxyInstance(Call.class.getClassLoader(), new Class[]{Call.class}, (call, cm, cargs) -> {
                if (cm.getName().equals("enqueue")) {
                    ((Callback<Object>) cargs[0]).onResponse((Call<Object>) call, Response.success(body));
                }
                return null;
            });
        });
        return viewType.cast(Proxy.newProxyInstance(viewType.getClassLoader(), new Class[]{viewType}, (p, m, args) -> {
            switch (m.getName()) {
                case "createApiService":
                    return api;
                case "hashCode":
                    return System.identityHashCode(p);
                case "equals":
                    return p == args[0];
            }
            viewCalls.add(m.getName());
            return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
        }));
    }
}
