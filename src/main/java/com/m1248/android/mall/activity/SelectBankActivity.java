/*
 * Lets a signed-in user enter or view the bank account used for withdrawals, and reports the saved
 * account back to the caller. Without a KEY_BANK extra the form is editable: three text fields, a
 * bank picked in SelectBankDialog, and a province, city and district picked in
 * SelectLocationDialog. updateSubmitState enables submit only when every part is present. With a
 * BankInfo extra, init fills the same fields, swaps the editable inputs for plain text views and
 * disables the pickers and submit. clickSubmit validates the input and asks the presenter to save
 * or update, and the presenter answers through showBankInfo, which returns the result and closes
 * the screen.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.SelectBankDialog;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.wallet.BankInfoPresenter;
import com.m1248.android.mall.wallet.BankInfoPresenterImpl;
import com.m1248.android.mall.wallet.BankInfoView;
import com.m1248.android.model.BankInfo;
import com.m1248.android.model.address.Address;

public class SelectBankActivity extends MBaseActivity implements BankInfoView {
    /**
     * Extra key used both for the incoming BankInfo and for the result Intent built in
     * showBankInfo.
     */
    public static final String KEY_BANK = "key_bank";
    @BindView(R.id.et_bank_user)
    EditText mEtBankUser;
    @BindView(R.id.et_bank_account)
    EditText mEtBankAccount;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.iv_clear_bank_user)
    ImageView mIvClearBankUser;
    @BindView(R.id.iv_clear_bank_name)
    ImageView mIvClearBankName;
    @BindView(R.id.iv_clear_bank_account)
    ImageView mIvClearBankAccount;
    @BindView(R.id.tv_bank_user)
    TextView mTvBankUser;
    @BindView(R.id.tv_bank_account)
    TextView mTvBankAccount;
    @BindView(R.id.tv_bank_name_2)
    TextView mTvBankName2;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_location)
    TextView mTvBankLocation;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    /**
     * A value of -1 in these ids means not yet chosen; updateSubmitState and clickSubmit treat any
     * -1 as incomplete.
     */
    private long bankId = -1;
    private int provinceId = -1;
    private int cityId = -1;
    private int districtId = -1;

    /**
     * A non-null value puts the screen in read-only mode, and both picker handlers return early
     * while it is set.
     */
    private BankInfo bankInfo;

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // The base class's presenter field holds this object, which is why clickSubmit can cast it
        // to BankInfoPresenter.
        return newPresenter();
    }

    @NonNull
    public BankInfoPresenter newPresenter() {
        return new BankInfoPresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_select_bank;
    }

    @Override
    public void onDestroy() {
        // Detaches the three watchers added in init; each one refers to this activity's views.
        mEtBankUser.removeTextChangedListener(userWatcher);
        mEtBankAccount.removeTextChangedListener(accountWatcher);
        mEtBankName.removeTextChangedListener(nameWatcher);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("设置提现银行");
        // Null when the caller sends no account, which selects the editable form.
        bankInfo = getIntent().getParcelableExtra(KEY_BANK);
        // Watchers are added before the setText calls below. Filling the fields therefore already
        // runs updateSubmitState while the ids are still -1, which keeps submit disabled.
        mEtBankUser.addTextChangedListener(userWatcher);
        mEtBankAccount.addTextChangedListener(accountWatcher);
        mEtBankName.addTextChangedListener(nameWatcher);
        if (bankInfo != null) {
            mEtBankAccount.setText(bankInfo.getAccount());
            mEtBankName.setText(bankInfo.getBranchName());
            mEtBankUser.setText(bankInfo.getName());
            mTvBankLocation.setText(bankInfo.getProvinceName() + bankInfo.getCityName() + bankInfo.getDistrictName());
            mTvBankName.setText(bankInfo.getBankAbbr());
            // The ids are copied before updateSubmitState is called, so that call sees a complete
            // record.
            bankId = bankInfo.getBankId();
            cityId = bankInfo.getCityId();
            districtId = bankInfo.getDistrictId();
            provinceId = bankInfo.getProvinceId();
            // Places the cursor at the end of the account-holder name.
            mEtBankUser.setSelection(mEtBankUser.getText().toString().length());
            updateSubmitState();
            mTvBankAccount.setText(bankInfo.getAccount());
            mTvBankName2.setText(bankInfo.getBranchName());
            mTvBankUser.setText(bankInfo.getName());
            mIvClearBankUser.setVisibility(View.GONE);
            mIvClearBankName.setVisibility(View.GONE);
            mIvClearBankAccount.setVisibility(View.GONE);
            mEtBankAccount.setVisibility(View.GONE);
            mEtBankName.setVisibility(View.GONE);
            mEtBankUser.setVisibility(View.GONE);
            mTvBankAccount.setVisibility(View.VISIBLE);
            mTvBankName2.setVisibility(View.VISIBLE);
            mTvBankUser.setVisibility(View.VISIBLE);
            // Removing the row drawables and disabling the rows marks the bank and location as
            // fixed in read-only mode.
            mTvBankName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvBankName.setEnabled(false);
            mTvBankName.setTextColor(getResources().getColor(R.color.text_dark_base));
            mTvBankLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvBankLocation.setTextColor(getResources().getColor(R.color.text_dark_base));
            mTvBankLocation.setEnabled(false);
            mBtnSubmit.setBackgroundResource(R.drawable.btn_gray_round_big_selector);
            // This must come after the updateSubmitState call above, which would otherwise leave
            // submit enabled for a complete record.
            mBtnSubmit.setEnabled(false);
        }
    }

    @OnClick(R.id.iv_clear_bank_user)
    void clickClearBankUser() {
        mEtBankUser.getText().clear();
    }

    @OnClick(R.id.iv_clear_bank_account)
    void clickClearBankAccount() {
        mEtBankAccount.getText().clear();
    }

    @OnClick(R.id.iv_clear_bank_name)
    void clickClearBankName() {
        mEtBankName.getText().clear();
    }

    @OnClick(R.id.ly_select_bank)
    void clickSelectBank() {
        // In read-only mode the bank choice cannot be changed.
        if (bankInfo != null) {
            return;
        }
        SelectBankDialog selectBankDialog = new SelectBankDialog(this, bankId);
        selectBankDialog.setListener(new SelectBankDialog.BankSelectListener() {
            @Override
            public void onBankSelected(long id, String name) {
                mTvBankName.setText(name);
                bankId = id;
                updateSubmitState();
            }
        });
        selectBankDialog.show();
    }

    @OnClick(R.id.ly_select_location)
    void clickSelectLocation() {
        if (bankInfo != null) {
            return;
        }
        SelectLocationDialog locationDialog = new SelectLocationDialog(this);
        locationDialog.setOnLocationSelectedListener(new SelectLocationDialog.OnLocationSelectedListener() {
            @Override
            public void onLocationSelected(Address province, Address city, Address district) {
                // The three ids are stored before the label is built, so updateSubmitState sees
                // the new location.
                provinceId = province.getId();
                cityId = city.getId();
                districtId = district.getId();
                StringBuffer sb = new StringBuffer();
                // Only non-empty abbreviations are joined, with no separator; for example "A", ""
                // and "C" give "AC".
                if (!TextUtils.isEmpty(province.getAbbr())) {
                    sb.append(province.getAbbr());
                }
                if (!TextUtils.isEmpty(city.getAbbr())) {
                    sb.append(city.getAbbr());
                }
                if (!TextUtils.isEmpty(district.getAbbr())) {
                    sb.append(district.getAbbr());
                }
                mTvBankLocation.setText(sb.toString());
                updateSubmitState();
            }
        });
        locationDialog.show();
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        String userName = mEtBankUser.getText().toString().trim();
        String account = mEtBankAccount.getText().toString().trim();
        String bankBranch = mEtBankName.getText().toString().trim();
        // Checks run in this order and stop at the first gap: name, account, branch, bank, then
        // location. A gap in a text field also moves focus to that field.
        if (TextUtils.isEmpty(userName)) {
            Application.showToast("请输入开户名");
            mEtBankUser.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(account)) {
            Application.showToast("请输入开户账号");
            mEtBankAccount.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(bankBranch)) {
            Application.showToast("请输入开户行");
            mEtBankName.requestFocus();
            return;
        }
        if (bankId == -1) {
            Application.showToast("请选择开户行");
            return;
        }
        if (cityId == -1 || districtId == -1 || provinceId == -1) {
            Application.showToast("请选择开户支行所在地");
            return;
        }
        // With no incoming record a new account is saved; otherwise the existing record's id is
        // sent with the values. The presenter's reply arrives in showBankInfo.
        if (bankInfo == null) {
            ((BankInfoPresenter) presenter).saveBankInfo2(userName, account, bankId, provinceId, cityId, districtId, bankBranch);
        } else {
            ((BankInfoPresenter) presenter).updateBankInfo2(bankInfo.getId(), userName, account, bankId, provinceId, cityId, districtId, bankBranch);
        }
    }

    /**
     * Recomputed on every text change and every picker callback. For example, with all text filled
     * and bankId set but districtId still -1, the button stays disabled.
     */
    private void updateSubmitState() {
        String userName = mEtBankUser.getText().toString().trim();
        String account = mEtBankAccount.getText().toString().trim();
        String bankBranch = mEtBankName.getText().toString().trim();
        boolean state = !(TextUtils.isEmpty(userName) || TextUtils.isEmpty(account)
                || TextUtils.isEmpty(bankBranch)
                || bankId == -1
                || cityId == -1 || districtId == -1 || provinceId == -1);
        mBtnSubmit.setEnabled(state);
    }

    @Override
    public void showBankInfo(BankInfo info) {
        Intent intent = new Intent();
        intent.putExtra(KEY_BANK, info);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Each of the three watchers shows its field's clear button only while the field has text, and
     * re-evaluates the submit button on every change.
     */
    private TextWatcher userWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClearBankUser.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClearBankAccount.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClearBankName.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public boolean isNeedSignIn() {
        return true;
    }
}
