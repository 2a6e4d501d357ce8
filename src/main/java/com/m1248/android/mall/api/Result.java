/*
 * Generic response envelope with a success flag, an error code and message, a long _t value, and a
 * typed data payload.
 */
package com.m1248.android.mall.api;

public class Result<D> {
    /**
     * A client-side error code, negative so it stays apart from codes sent by the server.
     */
    public static final int CODE_CLIENT = -1001;
    /**
     * Under Gson's default naming these field names are the JSON keys, so renaming one stops it
     * from being filled.
     */
    private boolean is_ok;
    private int error_code;
    private long _t;

    private D data;
    private String error;

    public boolean is_ok() {
        return is_ok;
    }

    public void setIs_ok(boolean is_ok) {
        this.is_ok = is_ok;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public long get_t() {
        return _t;
    }

    public void set_t(long _t) {
        this._t = _t;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
