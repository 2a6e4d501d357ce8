/*
 * Turns a Retrofit callback into two abstract hooks. A body that reports success goes to
 * onSuccess. Every other outcome ends in exactly one onError call with a code and a message to
 * show: a server error code, a missing body, a transport failure, or an exception thrown by
 * onSuccess.
 */
package com.m1248.android.mall.api;

import android.text.TextUtils;

import com.m1248.android.mall.Application;
import com.midatia.common.kit.util.KeyboardUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallbackClient<T extends ResultClient> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        ResultClient data = response.body();
        if (data != null) {
            if (data.isOk()) {
                try {
                    // The cast is unchecked. An exception thrown by the subclass's onSuccess is
                    // caught and reported as error 500, so onError may follow an onSuccess that
                    // ran only partway.
                    onSuccess((T) data);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(500, "出了点问题,请稍后再试~");
                }
            } else {
                // Code 2999 forces a logout first, and onError still runs afterwards with the
                // server's message or the generic one.
                if (data.getCode() == 2999) {
                    Application.getInstance().performLogout(true);
                }
                onError(data.getCode(), TextUtils.isEmpty(data.getMessage()) ? "出了点问题,请稍后再试~" : data.getMessage());
            }
        } else {
            onError(500, "出了点问题,请稍后再试~");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t != null) {
            t.printStackTrace();
            // Only the direct cause is checked, so a ConnectException or timeout nested deeper
            // falls through to the network check.
            if (t.getCause() instanceof ConnectException) {
                onError(500, "无法连接服务器~");
                return;
            }
            if (t.getCause() instanceof SocketTimeoutException) {
                onError(500, "无法连接服务器~");
                return;
            }
            if (!KeyboardUtils.isNetworkAvailable()) {
                onError(500, "没有可用的网络连接!");
                return;
            }
        }
        // A non-null throwable that matched nothing above gets the connect-failure message, and a
        // null one gets "Unknown error"; both use code 500.
        onError(500, (t != null) ? "无法连接服务器~" : "Unknown error");
    }

    public abstract void onSuccess(T data);

    public abstract void onError(int code,String msg);
}
