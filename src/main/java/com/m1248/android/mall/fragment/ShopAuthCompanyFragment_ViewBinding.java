/*
 * Connects the fragment's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each required view, stores it in the fragment field, and attaches a
 * debouncing listener that calls the matching fragment method. unbind reverses this: it clears the
 * fields and detaches every listener. The fragment fields are valid only between construction and
 * unbind.
 */
package com.m1248.android.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class ShopAuthCompanyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ShopAuthCompanyFragment target;

    /**
     * Held only so that unbind can detach the listeners set in the constructor.
     */
    private View getCodeView;
    private View businessLicenseView;
    private View idCardFontView;
    private View idCardBackView;
    private View idFontView;
    private View submitView;

    @UiThread
    public ShopAuthCompanyFragment_ViewBinding(final ShopAuthCompanyFragment target, View source) {
        this.target = target;

        View view;
        target.mEtBusinessLicense = Utils.findRequiredViewAsType(source, R.id.et_business_license, "field 'mEtBusinessLicense'", EditText.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mEtLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'mEtLegalPerson'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mCodeProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mCodeProgressBar'", CircularProgressBar.class);
        // Views that are both a field and a click target are found once and then cast, so the same
        // view instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        getCodeView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps requests a code
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGetCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'mIvBusinessLicense' and method 'clickBL'");
        target.mIvBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'mIvBusinessLicense'", ImageView.class);
        businessLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBL();
            }
        });
        target.mTvTipBL = Utils.findRequiredViewAsType(source, R.id.tv_tip_business_license, "field 'mTvTipBL'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_idcard_font, "field 'mIvIDCardFont' and method 'clickIDCardFont'");
        target.mIvIDCardFont = Utils.castView(view, R.id.iv_idcard_font, "field 'mIvIDCardFont'", ImageView.class);
        idCardFontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickIDCardFont();
            }
        });
        target.mTvTipIDCardFont = Utils.findRequiredViewAsType(source, R.id.tv_tip_idcard_font, "field 'mTvTipIDCardFont'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'mIvIDCardBack' and method 'clickIDCardBack'");
        target.mIvIDCardBack = Utils.castView(view, R.id.iv_idcard_back, "field 'mIvIDCardBack'", ImageView.class);
        idCardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickIDCardBack();
            }
        });
        target.mTvTipIDCardBack = Utils.findRequiredViewAsType(source, R.id.tv_tip_idcard_back, "field 'mTvTipIDCardBack'", TextView.class);
        // rl_id_font and tv_submit have click handlers only, with no fragment field, so unbind
        // only detaches their listeners.
        view = Utils.findRequiredView(source, R.id.rl_id_font, "method 'clickFont'");
        idFontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFont();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
        submitView = view;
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
        ShopAuthCompanyFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtBusinessLicense = null;
        target.mEtCompanyName = null;
        target.mEtLegalPerson = null;
        target.mEtCode = null;
        target.mCodeProgressBar = null;
        target.mTvGetCode = null;
        target.mIvBusinessLicense = null;
        target.mTvTipBL = null;
        target.mIvIDCardFont = null;
        target.mTvTipIDCardFont = null;
        target.mIvIDCardBack = null;
        target.mTvTipIDCardBack = null;

        // Detaching listeners stops the views from keeping the fragment reachable after unbind.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        businessLicenseView.setOnClickListener(null);
        businessLicenseView = null;
        idCardFontView.setOnClickListener(null);
        idCardFontView = null;
        idCardBackView.setOnClickListener(null);
        idCardBackView = null;
        idFontView.setOnClickListener(null);
        idFontView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
