package com.m1248.android.mall.api;

/**
 * Envelope of the client API answers: {"success":..,"code":..,"message":..,"data":..}. Field names
 * are bound by Gson, so renaming one breaks binding (and the cached pages written from it).
 */
public class ResultClient<T> {

    private boolean success;
    private int code;
    private String message;
    private T data;

    public boolean isOk() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
