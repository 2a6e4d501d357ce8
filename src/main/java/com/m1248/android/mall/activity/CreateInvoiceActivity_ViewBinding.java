/*
 * Connects the invoice screen's annotated fields to views in its layout and routes clicks on the
 * submit button to clickSubmit. The constructor looks up each view under a root view and stores it
 * on the activity. unbind later clears those fields and the click listener so the views can be
 * released. A binding can be unbound at most once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CreateInvoiceActivity_ViewBinding implements Unbinder {
    private CreateInvoiceActivity target;

    private View btn_submit;
    /**
     * Without an explicit root, views are searched in the window's decor view, so the activity's
     * layout must already be set.
     */
    @UiThread
    public CreateInvoiceActivity_ViewBinding(CreateInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateInvoiceActivity_ViewBinding(final CreateInvoiceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type. The error message names the field.
        target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
        target.lyName = Utils.findRequiredView(source, R.id.ly_person_name, "field 'lyName'");
        target.splitPersonName = Utils.findRequiredView(source, R.id.split_person_name, "field 'splitPersonName'");
        target.lyCompany = Utils.findRequiredView(source, R.id.ly_company, "field 'lyCompany'");
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mEtTax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'mEtTax'", EditText.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
        btn_submit = view;
        // The debouncing listener drops further clicks until the main thread has run again, so a
        // fast double tap calls clickSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmit();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CreateInvoiceActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind at most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRgType = null;
        target.lyName = null;
        target.splitPersonName = null;
        target.lyCompany = null;
        target.mEtName = null;
        target.mEtCompanyName = null;
        target.mEtTax = null;
        target.mEtAddress = null;
        target.mEtMobile = null;
        target.mEtBank = null;
        target.mEtAccount = null;

        // Removing the listener drops the reference it holds to the activity through the captured
        // target.
        btn_submit.setOnClickListener(null);
        btn_submit = null;

    }
}
