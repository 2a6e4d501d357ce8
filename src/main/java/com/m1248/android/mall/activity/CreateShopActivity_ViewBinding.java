/*
 * Connects CreateShopActivity to its layout. It fills each annotated view field from a root view
 * and routes clicks on the submit view to clickSubmit. unbind undoes both, and it may run only
 * once per binding.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.m1248.android.mall.R;

/**
 * Returned to the caller as an Unbinder, which must call unbind when the views are no longer used.
 */
public class CreateShopActivity_ViewBinding implements Unbinder {
    private CreateShopActivity activity;

    /**
     * Kept so that unbind can detach the click listener from the submit view.
     */
    private View submitButton;

    @UiThread
    public CreateShopActivity_ViewBinding(CreateShopActivity activity) {
        // Binding from the window's decor view means views are searched across the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CreateShopActivity_ViewBinding(CreateShopActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error.
        activity.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        activity.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
        activity.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        activity.spinnerProvince = Utils.findRequiredViewAsType(source, R.id.spinner_province, "field 'spinnerProvince'", MaterialSpinner.class);
        activity.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", MaterialSpinner.class);
        activity.spinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_area, "field 'spinnerArea'", MaterialSpinner.class);
        activity.spinnerCtg1  = Utils.findRequiredViewAsType(source, R.id.spinner_ctg_1, "field 'spinnerCtg1'", MaterialSpinner.class);
        activity.spinnerCtg2  = Utils.findRequiredViewAsType(source, R.id.spinner_ctg_2, "field 'spinnerCtg2'", MaterialSpinner.class);
        activity.spinnerCtg3  = Utils.findRequiredViewAsType(source, R.id.spinner_ctg_3, "field 'spinnerCtg3'", MaterialSpinner.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
        submitButton = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // rapid double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickSubmit();
            }
        });
    }

    /**
     * A second call throws, because activity is already null. Clearing the fields and the listener
     * drops references to the views and the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreateShopActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mEtName = null;
        activity.mEtAddress = null;
        activity.mEtCompanyName=null;
        activity.spinnerProvince = null;
        activity.spinnerCity = null;
        activity.spinnerArea = null;
        activity.spinnerCtg1 = null;
        activity.spinnerCtg2 = null;
        activity.spinnerCtg3 = null;

        submitButton.setOnClickListener(null);
        submitButton = null;
    }
}
