/*
 * Attaches the result screen's OK button to clickOK, with a debounced listener, and detaches it on
 * unbind. The OK view is the only one bound, and it is not stored in an activity field.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopAuthSubmitResultActivity_ViewBinding implements Unbinder {
    private ShopAuthSubmitResultActivity target;
    private View okView;
    @UiThread
    public ShopAuthSubmitResultActivity_ViewBinding(ShopAuthSubmitResultActivity target) {
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public ShopAuthSubmitResultActivity_ViewBinding(final ShopAuthSubmitResultActivity target, View source) {
        this.target=target;
        // The OK button must exist in the layout, otherwise the lookup throws.
        this.okView= Utils.findRequiredView(source,R.id.tv_ok,"method 'clickOK'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOK();
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind a second time throws, because the target was already cleared.
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        // Removing the listener drops the only reference from the view back to the activity.
        okView.setOnClickListener(null);
        okView=null;
    }
}
