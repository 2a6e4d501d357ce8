/*
 * Lets a signed-in user with a shop change the payment password after confirming an SMS code. init
 * shows the masked mobile number or finishes early. Tapping the code label asks the presenter to
 * send an SMS, and the presenter reports back through showSmsLoading, showSmsCode or showSmsError;
 * success starts a countdown that disables the label. Submit checks both inputs before calling
 * changePayPwd2, and onPayPwdChanged returns RESULT_OK and closes the screen. onDestroy removes
 * the text watcher and cancels any running countdown.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.wallet.PayPwdPresenter;
import com.m1248.android.mall.wallet.PayPwdPresenterImpl;
import com.m1248.android.mall.wallet.PayPwdView;
import com.m1248.android.model.User;
import com.midatia.common.kit.util.KeyboardUtils;

public class PayPwdActivity extends MBaseActivity implements PayPwdView {

    private static final int REQUEST_CODE_PAY_PWD = 1;

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.progress_bar)
    ProgressBar mCodeProgressBar;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_submit)
    TextView mBtnNext;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    /**
     * Enables the submit button only while the code field holds text; it is attached in init and
     * removed in onDestroy.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mBtnNext.setEnabled(!TextUtils.isEmpty(s));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay_pwd;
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
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return createPayPwdPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mEtCode.removeTextChangedListener(mTextWatcher);
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }

    @NonNull
    public PayPwdPresenter createPayPwdPresenter() {
        return new PayPwdPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("支付密码");
        mEtCode.addTextChangedListener(mTextWatcher);
        // A null user skips the mobile handling and goes straight to the shop check, while an
        // empty mobile finishes the screen before that check.
        User user = Application.getCurrentUser();
        if (user != null) {
            String mobile = user.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                Application.showToast("功能待完善");
                finish();
                return;
            }
            // Keeps the first three characters and everything from index 7 on, so an 11-character
            // value "abcdefghijk" becomes "abc****hijk". Shorter values leave the label untouched.
            if (mobile != null && mobile.length() >= 11) {
                mTvMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
            }
        }
        if (Application.getShop() == null) {
            Application.showToast("当前用户无法修改支付密码！");
            finish();
            return;
        }
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        ((PayPwdPresenter) presenter).sendPayPwdSmsCode(Application.getCurrentUser().getMobile());
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // Inputs are trimmed, so whitespace-only text counts as empty. Each empty field is
        // reported with its own hint text, and only the password field also gets focus and the
        // keyboard.
        String code = mEtCode.getText().toString().trim();
        if(TextUtils.isEmpty(code)) {
            Application.showToast(mEtCode.getHint().toString());
            return;
        }
        String password = mEtPassword.getText().toString().trim();
        if(TextUtils.isEmpty(password)) {
            Application.showToast(mEtPassword.getHint().toString());
            mEtPassword.requestFocus();
            KeyboardUtils.showKeyboard(mEtPassword);
            return;
        }
        ((PayPwdPresenter) presenter).changePayPwd2(code, password);
    }

    private CodeCountDownTimer codeTimer;
    /**
     * Cancels any earlier timer first so two countdowns never write to the label at once.
     */
    public void startCodeCountdown(int seconds) {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        codeTimer = new CodeCountDownTimer(seconds);
        codeTimer.start();
    }

    @Override
    public void showSmsLoading() {
        mTvGetCode.setVisibility(View.INVISIBLE);
        mCodeProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSmsCode(GetRegCodeResult getRegCodeResult) {
        Application.showToast("已发送验证码");
        mEtCode.requestFocus();
        // The countdown length comes from the presenter's result, and the label is shown again in
        // place of the progress bar.
        startCodeCountdown(getRegCodeResult.getSeconds());
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showSmsError(String msg) {
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        Application.showToast(msg);
    }

    @Override
    public void onPayPwdChanged() {
        Application.showToast("修改成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return for request code 1 closes this screen; other results just go on
        // to super.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PAY_PWD) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    class CodeCountDownTimer extends CountDownTimer {

        /**
         * Converts seconds to milliseconds, with a one-second tick interval.
         */
        public CodeCountDownTimer(long second) {
            super(second * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the label unclickable for the whole countdown. The
            // text shows the whole seconds left, truncated, so 59600 ms shows "59s".
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            mTvGetCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables the label and restores its enabled colour and prompt text so a new code
            // can be requested.
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_orange));
            mTvGetCode.setText("获取验证码");
        }
    }
}
