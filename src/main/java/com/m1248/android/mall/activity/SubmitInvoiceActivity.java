/*
 * Collects the email address to which an invoice should be sent and submits it through an
 * InvoicePresenter. start passes the invoice type, order number and Invoice in the intent, and
 * init reads them back. On submit, the email is trimmed and checked for emptiness and then against
 * a pattern before it is copied into the Invoice and handed to the presenter. The presenter calls
 * onInvoiceSubmitted on success, which returns RESULT_OK to the caller and closes the screen.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.presenter.invoice.InvoicePresenter;
import com.m1248.android.mall.presenter.invoice.InvoicePresenterImpl;
import com.m1248.android.mall.presenter.invoice.InvoiceView;
import com.m1248.android.mall.model.Invoice;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.regex.Pattern;

public class SubmitInvoiceActivity extends MBaseActivity implements InvoiceView {
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_INVOICE = "key_invoice";
    private static final String KEY_ORDER_NO = "KEY_ORDER_NO";
    @BindView(R.id.et_email)
    EditText mEtEmail;

    private Invoice invoice;
    private int mType;
    private String orderNo;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createInvoicePresenter();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_submit_invoice;
    }

    /**
     * The screen is started for a result, so the caller learns of a successful submission through
     * requestCode and RESULT_OK.
     */
    public static void start(Activity activity, int type, String orderNo, Invoice invoice, int requestCode) {
        Intent intent = new Intent(activity, SubmitInvoiceActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        intent.putExtra(KEY_INVOICE, invoice);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("发票寄送邮箱");
        invoice = getIntent().getParcelableExtra(KEY_INVOICE);
        // A missing type falls back to 20, which is then passed unchanged to submitInvoice.
        mType = getIntent().getIntExtra(KEY_TYPE, 20);
        orderNo = getIntent().getStringExtra(KEY_ORDER_NO);
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // Trimming first means an input of only spaces counts as empty.
        String email = mEtEmail.getText().toString().trim();
        // Each failed check returns early, after focusing the field and raising the keyboard so
        // the user can correct it.
        if (TextUtils.isEmpty(email)) {
            Application.showToast("请输入邮箱地址~");
            mEtEmail.requestFocus();
            KeyboardUtils.showKeyboard(mEtEmail);
            return;
        }
        if (!isEmailValid(email)) {
            Application.showToast("请输入正确的邮箱地址~");
            mEtEmail.requestFocus();
            KeyboardUtils.showKeyboard(mEtEmail);
            return;
        }
        // The email is stored on the Invoice from the intent, which the presenter then receives
        // together with the type and order number read in init.
        invoice.setEmail(email);
        ((InvoicePresenter) presenter).submitInvoice(mType, orderNo, invoice);
    }

    public static boolean isEmailValid(String email) {
        if (email == null) return false;
        Pattern pattern = Pattern.compile("^([a-z0-9A-Z_+]+[-|\\.]?)+[a-z0-9A-Z_+]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        return pattern.matcher(email).matches();
    }

    @NonNull
    public InvoicePresenter createInvoicePresenter() {
        return new InvoicePresenterImpl();
    }

    /**
     * The result is set before finish so that it reaches the activity that called start.
     */
    @Override
    public void onInvoiceSubmitted() {
        setResult(Activity.RESULT_OK);
        Application.showToast("提交成功~");
        finish();
    }
}
