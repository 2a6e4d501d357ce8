/*
 * Lets a signed-in user attach a mobile number to the account. If the current user already has a
 * number, init shows it masked and stops. Otherwise init registers watchers on the mobile, code
 * and password fields so the bind button is enabled only when all three are non-blank. Tapping
 * get-code passes the number to the BindMobilePresenter; the BindMobileView callbacks below then
 * swap the label for a spinner, show a result or an error, and run a per-second countdown that
 * locks the get-code label. Tapping bind validates the fields and hands them to the presenter, and
 * onMobileBound returns RESULT_OK.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.account3.BindMobilePresenter;
import com.m1248.android.mall.account3.BindMobilePresenterImpl;
import com.m1248.android.mall.account3.BindMobileView;
import com.m1248.android.model.User;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class BindMobileActivity extends MBaseActivity implements BindMobileView {

    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.progress_bar)
    CircularProgressBar mCodeProgressBar;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.iv_clear_pwd)
    ImageView mIvClearPwd;
    @BindView(R.id.iv_look)
    ImageView mIvLookPassword;
    @BindView(R.id.iv_clear_code)
    View mIvClearCode;
    @BindView(R.id.tv_use_voice)
    TextView mTvUserVoice;
    @BindView(R.id.tv_request_code)
    TextView mTvRequestCode;
    @BindView(R.id.btn_bind)
    View mBtnBind;
    @BindView(R.id.ly_has_bind)
    View hasBind;
    @BindView(R.id.tv_bind_mobile)
    TextView mTvBindMobile;

    /**
     * Holds the running timer so that a new request can cancel the old one; counting and
     * countdownText are written only by the timer callbacks.
     */
    private CodeCountDownTimer countDownTimer;
    private boolean counting;
    private String countdownText;

    private TextWatcher passwordWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // INVISIBLE keeps both icons' space in the layout, unlike the GONE used for the code
            // clear icon.
            if (TextUtils.isEmpty(s)) {
                mIvLookPassword.setVisibility(View.INVISIBLE);
                mIvClearPwd.setVisibility(View.INVISIBLE);
            } else {
                mIvLookPassword.setVisibility(View.VISIBLE);
                mIvClearPwd.setVisibility(View.VISIBLE);
            }
            updateBindButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClearCode.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            updateBindButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The mobile field has no icons of its own, so this watcher only refreshes the bind
            // button.
            updateBindButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @NonNull
    @Override
    public BindMobilePresenter createPresenter() {
        return new BindMobilePresenterImpl();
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
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("绑定手机号");
        User user = Application.getCurrentUser();
        if (!TextUtils.isEmpty(user.getMobile())) {
            String mobile = user.getMobile();
            hasBind.setVisibility(View.VISIBLE);
            // Numbers of 11 or more characters have characters 3 to 6 masked, so 13812345678
            // becomes 138****5678; shorter ones are shown unmasked, which also keeps substring(7)
            // from running past their end.
            if (mobile.length() >= 11) {
                mTvBindMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
            } else {
                mTvBindMobile.setText(mobile);
            }
            // On this path no watchers or eye listener are registered; the removals in onDestroy
            // then find nothing to remove and do nothing.
            return;
        }
        mEtMobile.addTextChangedListener(mobileWatcher);
        mEtCode.addTextChangedListener(codeWatcher);
        mEtPassword.addTextChangedListener(passwordWatcher);
        // The password is shown in plain text only while the eye icon is pressed
        mIvLookPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // MOVE keeps the text visible while the finger slides on the icon, and CANCEL
                // re-masks it when a parent takes over the gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mEtPassword.postInvalidate();
                        break;
                    default:
                        break;
                }
                // Puts the cursor back at the end of the text after the transformation swap, so
                // that typing continues from the last character.
                CharSequence text = mEtPassword.getText();
                if (text instanceof Spannable) {
                    Selection.setSelection((Spannable) text, text.length());
                }
                // Returning true consumes the whole gesture, so the icon never receives click
                // events.
                return true;
            }
        });
    }

    @OnClick(R.id.iv_clear_pwd)
    void clickClear() {
        mEtPassword.getText().clear();
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // Only an empty number is rejected here; the trimmed value is passed on exactly as typed.
        String mobile = mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Application.showToast("请输入手机号");
            mEtMobile.requestFocus();
            return;
        }
        ((BindMobilePresenter) presenter).requestVerifyCode(mobile);
    }

    @Override
    public void showVerifyCode(GetRegCodeResult getRegCodeResult, boolean needVoice) {
        Application.showToast(needVoice ? "请接听语音验证码来电" : "已发送验证码");
        mEtCode.requestFocus();
        // The server-supplied seconds set the countdown length; for example, 60 yields a 60000 ms
        // timer ticking every 1000 ms.
        startCountDown(getRegCodeResult.getSeconds());
        // Restores the label hidden by beginSendingCode and shows the request row, whose text the
        // countdown fills in.
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        mTvRequestCode.setVisibility(View.VISIBLE);
        mTvUserVoice.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // On failure both hint rows are hidden and the label comes back, so the user can request
        // again straight away.
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        mTvRequestCode.setVisibility(View.GONE);
        mTvUserVoice.setVisibility(View.GONE);
        Application.showToast(message);
    }

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    public void onMobileBound() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void beginSendingCode() {
        // INVISIBLE keeps the label's space while the spinner takes its place; the spinner's
        // drawable has to be started explicitly.
        mTvGetCode.setVisibility(View.INVISIBLE);
        mCodeProgressBar.setVisibility(View.VISIBLE);
        CircularProgressDrawable indeterminateDrawable = (CircularProgressDrawable) mCodeProgressBar.getIndeterminateDrawable();
        indeterminateDrawable.start();
    }

    public void startCountDown(int seconds) {
        // Cancelling first keeps two timers from writing the label at once when a code is
        // requested again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CodeCountDownTimer(seconds);
        countDownTimer.start();
    }

    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long seconds) {
            super(seconds * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            counting = true;
            // Integer division truncates, so 59400 ms remaining shows as 59s.
            countdownText = millisUntilFinished / 1000 + "s";
            // While the label is disabled it receives no clicks, which is what blocks clickGetCode
            // for the length of the countdown.
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            mTvGetCode.setText(countdownText);
            mTvRequestCode.setText(countdownText + "后可重新获取验证码");
        }

        @Override
        public void onFinish() {
            // Resets the countdown state and label, and hides both hint rows once the wait is
            // over.
            counting = false;
            countdownText = null;
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_orange));
            mTvGetCode.setText("获取验证码");
            mTvRequestCode.setVisibility(View.GONE);
            mTvUserVoice.setVisibility(View.GONE);
        }
    }

    private void updateBindButtonState() {
        // Values are trimmed, so whitespace-only input counts as empty and keeps the button
        // disabled.
        String mobile = mEtMobile.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)) {
            mBtnBind.setEnabled(true);
        } else {
            mBtnBind.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_bind)
    void clickBind() {
        // The checks repeat those in updateBindButtonState, in the order mobile, code, password,
        // and the first empty field gets focus.
        String mobile = mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Application.showToast("请输入手机号");
            mEtMobile.requestFocus();
            return;
        }
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            // The code field's hint text doubles as its error toast.
            Application.showToast(mEtCode.getHint().toString());
            mEtCode.requestFocus();
            return;
        }
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Application.showToast("请输入密码");
            mEtPassword.requestFocus();
            return;
        }
        ((BindMobilePresenter) presenter).bindMobile(mobile, code, password);
    }

    @Override
    public void onDestroy() {
        // Detaches the three watchers registered in init before the base class tears down the
        // screen.
        mEtMobile.removeTextChangedListener(mobileWatcher);
        mEtCode.removeTextChangedListener(codeWatcher);
        mEtPassword.removeTextChangedListener(passwordWatcher);
        super.onDestroy();
    }
}
