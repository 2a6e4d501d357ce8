/*
 * Lets the signed-in user confirm a change to a bound bank card by entering a code sent to their
 * phone. A caller starts it through start4 with the card to save. init masks and shows the user's
 * mobile. The get-code click asks the presenter to send a code, and the submit click passes the
 * typed code and the card to the presenter. The presenter answers through the BankCheckCodeView
 * callbacks: showLoading swaps the get-code label for a spinner, onCodeSent or showMessage swap it
 * back, and onCodeSent also starts the resend countdown. onModifySuccess hands the updated card
 * back to the caller and closes the screen.
 */
package com.m1248.android.mall.activity.wallet;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.bankcode.BankCheckCodePresenter;
import com.m1248.android.mall.mvp.bankcode.BankCheckCodePresenterImpl;
import com.m1248.android.mall.mvp.bankcode.BankCheckCodeView;
import com.m1248.android.model.BankInfo;
import com.m1248.android.model.User;
import com.midatia.common.kit.util.KeyboardUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

/**
 * 修改绑定的银行卡，输入验证码
 * 1，发送验证码
 * 2，修改银行卡
 */
public class UpdateBankCheckCodeActivity extends MBaseActivity implements BankCheckCodeView {
    /**
     * Intent extra key under which start4 stores the card and init reads it back.
     */
    private static final String KEY_BANK = "key_bank";
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.progress_bar)
    CircularProgressBar mCodeProgressBar;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;

    /**
     * Card to be saved, read from the launching intent; when it is null, a submit with a code does
     * nothing.
     */
    private BankInfo bankInfo;

    /**
     * Starts this screen for a result, so the caller receives the updated card under "key_data" in
     * the result intent, matched by requestCode.
     */
    public static void start4(Activity activity, BankInfo bankInfo, int requestCode) {
        Intent intent = new Intent(activity, UpdateBankCheckCodeActivity.class);
        intent.putExtra(KEY_BANK, bankInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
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
        return R.layout.activity_update_bank_check_code;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the watcher that init attached to the code field.
        mEtCode.removeTextChangedListener(textWatcher);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("验证手机");
        bankInfo = getIntent().getParcelableExtra(KEY_BANK);
        String mobile = Application.getCurrentUser().getMobile();
        // With no bound mobile there is nowhere to send a code, so the screen closes before the
        // watcher is attached.
        if (TextUtils.isEmpty(mobile)) {
            Application.showToast("还未绑定手机号~");
            finish();
            return;
        }
        // Masks the middle four digits, so 12345678901 becomes 123****8901. Numbers shorter than
        // 11 characters leave the label's layout text unchanged, which also keeps substring(7) in
        // range.
        if (mobile.length() >= 11) {
            mTvMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
        }
        mEtCode.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        String code = mEtCode.getText().toString().trim();
        // An empty or whitespace-only code shows the field's hint as the toast and reopens the
        // keyboard on the field instead of submitting.
        if (TextUtils.isEmpty(code)) {
            Application.showToast(mEtCode.getHint().toString());
            mEtCode.requestFocus();
            KeyboardUtils.showSoftInput(mEtCode);
            return;
        }
        if (bankInfo == null) {
            return;
        }
        ((BankCheckCodePresenter) presenter).updateBankInfo(code, bankInfo);
    }

    @NonNull
    public BankCheckCodePresenter newPresenter() {
        return new BankCheckCodePresenterImpl();
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // Reads the user again at click time; when there is no current user, no code is requested.
        User user = Application.getCurrentUser();
        if (user != null) {
            ((BankCheckCodePresenter) presenter).requestCode(user.getMobile());
        }
    }

    /**
     * Only one countdown runs at a time, because startCountDown cancels the previous timer before
     * replacing it.
     */
    private CodeCountDownTimer codeTimer;

    /**
     * Called from onCodeSent with the wait the server returned; for 60 the timer runs 60,000 ms
     * and ticks once a second.
     */
    public void startCountDown(int seconds) {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        codeTimer = new CodeCountDownTimer(seconds);
        codeTimer.start();
    }

    /**
     * While running, keeps the get-code label disabled and grey and shows the remaining seconds;
     * when done, re-enables it in orange with its original text.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long seconds) {
            super(seconds * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            // Integer division truncates, so 59,400 ms left shows as 59s.
            mTvGetCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_orange));
            mTvGetCode.setText("获取验证码");
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Replaces the get-code label with a spinning progress bar while a code request is in flight;
     * INVISIBLE keeps the label's space in the layout.
     */
    @Override
    public void showLoading() {
        mTvGetCode.setVisibility(View.INVISIBLE);
        mCodeProgressBar.setVisibility(View.VISIBLE);
        CircularProgressDrawable indeterminateDrawable = (CircularProgressDrawable) mCodeProgressBar.getIndeterminateDrawable();
        indeterminateDrawable.start();
    }

    @Override
    public void onCodeSent(GetRegCodeResult result) {
        Application.showToast("已发送验证码");
        mEtCode.requestFocus();
        KeyboardUtils.showSoftInput(mEtCode);
        startCountDown(result.getSeconds());
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        Application.showToast(message);
    }

    @Override
    public void onModifySuccess(BankInfo bankInfo) {
        Application.showToast("修改成功~");
        Intent intent = new Intent();
        intent.putExtra("key_data", bankInfo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
