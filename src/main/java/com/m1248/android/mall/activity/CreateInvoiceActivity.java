/*
 * Collects invoice details for an order and passes them to SubmitInvoiceActivity. A radio group
 * switches between a personal form, which needs only a name, and a company form, which needs a
 * company name and a tax number plus optional address, phone and bank details. clickSubmit checks
 * the visible form, fills an Invoice and starts the submit screen for a result. When that screen
 * reports success, onActivityResult closes this one with RESULT_OK as well.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.Invoice;
import com.midatia.common.kit.util.KeyboardUtils;

public class CreateInvoiceActivity extends MBaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Request code for the submit screen; onActivityResult reacts only to results that carry it.
     */
    private static final int REQUEST_SUBMIT_INVOICE = 1;
    private static final String KEY_ORDER_NO = "key_order_no";
    @BindView(R.id.rg_type)
    RadioGroup mRgType;
    @BindView(R.id.ly_person_name)
    View lyName;
    @BindView(R.id.split_person_name)
    View splitPersonName;
    @BindView(R.id.ly_company)
    View lyCompany;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_tax)
    EditText mEtTax;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_bank)
    EditText mEtBank;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    /**
     * Order number read from the launching intent in init. It is null if the extra was absent, and
     * it is passed on unchanged to the submit screen.
     */
    private String orderNo;

    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, CreateInvoiceActivity.class);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("开票信息");
        orderNo = getIntent().getStringExtra(KEY_ORDER_NO);
        // The listener is attached before the default choice is checked, so checking rb_person
        // runs onCheckedChanged and sets the starting visibility of both forms.
        mRgType.setOnCheckedChangeListener(this);
        mRgType.check(R.id.rb_person);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than rb_person shows the company form, and the divider follows the
        // name row.
        if (checkedId == R.id.rb_person) {
            lyName.setVisibility(View.VISIBLE);
            splitPersonName.setVisibility(View.VISIBLE);
            lyCompany.setVisibility(View.GONE);
        } else {
            lyName.setVisibility(View.GONE);
            splitPersonName.setVisibility(View.GONE);
            lyCompany.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // Each failed check focuses the empty field, shows its hint as the toast text and opens
        // the keyboard. It then returns without starting the submit screen.
        Invoice invoice = new Invoice();
        if (mRgType.getCheckedRadioButtonId() == R.id.rb_person) {
            String name = mEtName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                mEtName.requestFocus();
                Application.showToast(mEtName.getHint().toString());
                KeyboardUtils.showSoftInput(mEtName);
                return;
            }
            invoice.setName(name);
        } else {
            String companyName = mEtCompanyName.getText().toString().trim();
            if (TextUtils.isEmpty(companyName)) {
                mEtCompanyName.requestFocus();
                Application.showToast(mEtCompanyName.getHint().toString());
                KeyboardUtils.showSoftInput(mEtCompanyName);
                return;
            }
            // The company name goes into the same name property as a person's name; the type code
            // passed below tells the two apart.
            invoice.setName(companyName);
            String taxNumber = mEtTax.getText().toString().trim();
            if (TextUtils.isEmpty(taxNumber)) {
                mEtTax.requestFocus();
                Application.showToast(mEtTax.getHint().toString());
                KeyboardUtils.showSoftInput(mEtTax);
                return;
            }
            invoice.setSignNumber(taxNumber);
            // Address, phone and bank fields are optional and are stored as trimmed text, which
            // may be empty.
            invoice.setAddress(mEtAddress.getText().toString().trim());
            invoice.setMobile(mEtMobile.getText().toString().trim());
            invoice.setBankName(mEtBank.getText().toString().trim());
            invoice.setBankAccount(mEtAccount.getText().toString().trim());
        }
        // The type code is 10 for a person and 20 for a company. It is read again from the radio
        // group rather than taken from the branch above.
        SubmitInvoiceActivity.start(this, mRgType.getCheckedRadioButtonId() == R.id.rb_person ? 10 : 20, orderNo, invoice, REQUEST_SUBMIT_INVOICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the submit screen is passed up. A cancelled one leaves
        // this form open with its entered values.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SUBMIT_INVOICE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_create_invoice;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
