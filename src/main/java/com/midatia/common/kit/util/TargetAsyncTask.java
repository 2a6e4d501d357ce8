package com.midatia.common.kit.util;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * AsyncTask bound to a target (usually the screen) through a weak reference: once the target is
 * gone the work and the result are skipped.
 */
public abstract class TargetAsyncTask<T, Params, Result> extends AsyncTask<Params, Void, Result> {

    private final WeakReference<T> target;

    public TargetAsyncTask(T target) {
        this.target = new WeakReference<>(target);
    }

    @SafeVarargs
    @Override
    protected final Result doInBackground(Params... params) {
        T t = target.get();
        return t == null ? null : doInBackground(t, params);
    }

    @Override
    protected final void onPostExecute(Result result) {
        T t = target.get();
        if (t != null) {
            onPostExecute(t, result);
        }
    }

    protected abstract Result doInBackground(T target, Params... params);

    protected void onPostExecute(T target, Result result) {
    }
}
