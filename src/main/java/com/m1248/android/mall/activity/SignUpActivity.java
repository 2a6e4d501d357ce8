/*
 * Runs the quick sign-up screen: the user enters a mobile number, requests a verification code,
 * types the code and a password, then submits. Text watchers on the three fields keep the clear
 * and reveal icons and the submit button's enabled state in step with the input. Clicks go to a
 * presenter, which answers through the SignUpView callbacks: showCodeSending then onCodeSent or
 * showCodeError for the code request, and onSignUpResult after sign-up. A countdown timer keeps
 * the get-code control disabled for the number of seconds given in the code result.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.api.result.SignUpResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.account2.SignUpPresenter;
import com.m1248.android.mall.account2.SignUpPresenterImpl;
import com.m1248.android.mall.account2.SignUpView;
import com.midatia.common.kit.util.KeyboardUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class SignUpActivity extends MBaseActivity
        implements SignUpView {

    /**
     * Delegates to createSignUpPresenter, so overriding that public method changes which presenter
     * the base class receives.
     */
    @Override
    @NonNull
    public SignUpPresenter createPresenter() {
        return createSignUpPresenter();
    }


    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.btn_sign_up)
    View mBtnSignUp;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_clear)
    View mIvClear;
    @BindView(R.id.iv_clear_code)
    View mIvClearCode;
    @BindView(R.id.progress_bar)
    CircularProgressBar mCodeProgressBar;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.iv_look)
    ImageView mIvLookPassword;
    @BindView(R.id.iv_clear_pwd)
    ImageView mIvClearPwd;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;

    /**
     * Enables submit only when all three fields are non-empty after trimming, so a field holding
     * only spaces keeps the button disabled; every watcher calls this on each text change.
     */
    private void updateButtonState() {
        String mobile = mEtMobile.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String pwd = mEtPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(pwd)) {
            mBtnSignUp.setEnabled(true);
        } else {
            mBtnSignUp.setEnabled(false);
        }
    }

    @NonNull
    public SignUpPresenter createSignUpPresenter() {
        return new SignUpPresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sign_up;
    }

    /**
     * The watchers are attached here, before any text is entered, so the icons and button follow
     * the first keystroke; the protocol line needs LinkMovementMethod or the span on it would not
     * receive taps.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("快速注册");

        mEtPassword.addTextChangedListener(passwordWatcher);
        mEtCode.addTextChangedListener(codeWatcher);
        mEtMobile.addTextChangedListener(mobileWatcher);

        SpannableStringBuilder ssb = new SpannableStringBuilder("点击注册，即同意《示例商城个人用户注册协议》");
        // the clickable part starts at the opening title bracket
        ssb.setSpan(new ProtocolSpan(), 8, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvProtocol.setText(ssb);
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        mEtPassword.addTextChangedListener(passwordWatcher);
        // Reveal works as press-and-hold: the password shows as plain text while the icon is
        // pressed or the finger moves, and is masked again on release or cancel.
        mIvLookPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
                }
                // Moves the cursor to the end after the transformation is swapped, so typing
                // continues after the last character.
                Editable pwd = mEtPassword.getText();
                if (pwd instanceof Spannable) {
                    Selection.setSelection((Spannable) pwd, pwd.length());
                }
                // Returning true consumes the gesture, which keeps the later MOVE and UP events
                // coming to this listener so the mask gets restored.
                return true;
            }
        });
        // The keyboard's Done action runs the same validation and submit path as the sign-up
        // button.
        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    goNext();
                    return true;
                }
                return false;
            }
        });
    }



    /**
     * Shows the reveal and clear icons only while the password has text, then refreshes the submit
     * button.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                mIvLookPassword.setVisibility(View.VISIBLE);
                mIvClearPwd.setVisibility(View.VISIBLE);
            } else {
                mIvLookPassword.setVisibility(View.GONE);
                mIvClearPwd.setVisibility(View.GONE);
            }
            updateButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * The mobile and code watchers toggle their own clear icon the same way; because clearing a
     * field fires its watcher, the clear buttons end up hiding themselves and disabling submit.
     */
    private TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            updateButtonState();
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
            updateButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Detaches the watchers that init registered on the three fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mEtPassword.removeTextChangedListener(passwordWatcher);
        mEtCode.removeTextChangedListener(codeWatcher);
        mEtMobile.removeTextChangedListener(mobileWatcher);
    }

    /**
     * Requests a code only when the mobile field has text after trimming; otherwise the field's
     * hint is shown as the toast and the keyboard opens on that field.
     */
    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        String mobile = mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Application.showToast(mEtMobile.getHint().toString());
            mEtMobile.requestFocus();
            KeyboardUtils.showSoftInput(mEtMobile);
            return;
        }
        ((SignUpPresenter) presenter).sendSignUpCode(mobile);
    }

    /**
     * Checks the fields in the order mobile, code, password and stops at the first empty one,
     * focusing it; for example, a filled mobile with an empty code focuses the code field and
     * never reaches the password check. Only when all three pass is signUp2 called, with the
     * trimmed values.
     */
    @OnClick(R.id.btn_sign_up)
    void goNext() {
        final String mobile = mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Application.showToast(mEtMobile.getHint().toString());
            mEtMobile.requestFocus();
            KeyboardUtils.showSoftInput(mEtMobile);
            return;
        }
        final String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Application.showToast(mEtCode.getHint().toString());
            mEtCode.requestFocus();
            KeyboardUtils.showSoftInput(mEtCode);
            return;
        }
        final String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Application.showToast(mEtPassword.getHint().toString());
            mEtPassword.requestFocus();
            KeyboardUtils.showSoftInput(mEtPassword);
            return;
        }
        ((SignUpPresenter) presenter).signUp2(mobile, code, password);
    }

    @Override
    public void showSignUpError(String msg) {
    }

    /**
     * A user whose shop id is zero or negative is sent on to create a shop, with the mobile
     * field's untrimmed text saved as the last login account; both branches set RESULT_OK and
     * close this screen.
     */
    @Override
    public void onSignUpResult(SignUpResult result) {
        if (result.getCurrentUser().getShopId() <= 0) {
            Application.setLastLoginAccount(mEtMobile.getText().toString());
            ActivityNavigator.openCreateShop(this);
            setResult(RESULT_OK);
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Holds the running countdown so a new code request can cancel it before starting another.
     */
    private CodeCountDownTimer codeTimer;

    // Counts down until a new verification code may be requested.
    class CodeCountDownTimer extends CountDownTimer {

        /**
         * Converts seconds to milliseconds with a one-second tick interval; the parameter is long,
         * so the product does not overflow int, e.g. 60 becomes 60000.
         */
        public CodeCountDownTimer(long seconds) {
            super(seconds * 1000, 1000);
        }

        /**
         * Each tick keeps the control disabled and shows the whole seconds left; integer division
         * truncates, so 59400 ms remaining displays as 59s.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            mTvGetCode.setText((millisUntilFinished / 1000) + "s");
        }

        /**
         * Re-enables the control and restores its label and accent colour once the time runs out.
         */
        @Override
        public void onFinish() {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_orange));
            mTvGetCode.setText("获取验证码");
        }
    }

    /**
     * Swaps the spinner back for the get-code control and moves focus to the code field; the
     * countdown length comes from the result.
     */
    @Override
    public void onCodeSent(GetRegCodeResult result) {
        Application.showToast("已发送验证码");
        mEtCode.requestFocus();
        startCodeCountDown(result.getSeconds());
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
    }

    /**
     * Restores the get-code control so the user can retry, then shows the message.
     */
    @Override
    public void showCodeError(String msg) {
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        Application.showToast(msg);
    }


    /**
     * Hides the control with INVISIBLE rather than GONE, so its space in the layout stays reserved
     * while the spinner runs.
     */
    @Override
    public void showCodeSending() {
        mTvGetCode.setVisibility(View.INVISIBLE);
        mCodeProgressBar.setVisibility(View.VISIBLE);
        CircularProgressDrawable drawable = (CircularProgressDrawable) mCodeProgressBar.getIndeterminateDrawable();
        drawable.start();
    }

    /**
     * Cancelling the old timer first means only one countdown updates the label; otherwise two
     * timers would write their texts over each other.
     */
    public void startCodeCountDown(int seconds) {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        codeTimer = new CodeCountDownTimer(seconds);
        codeTimer.start();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Clearing goes through the Editable, so the field's watcher runs and updates the icon and the
     * submit button.
     */
    @OnClick(R.id.iv_clear)
    void clickClear() {
        mEtMobile.getText().clear();
        mEtMobile.requestFocus();
    }

    @OnClick(R.id.iv_clear_code)
    void clickClearCode() {
        mEtCode.getText().clear();
        mEtCode.requestFocus();
    }

    @OnClick(R.id.iv_clear_pwd)
    void clickClearPwd() {
        mEtPassword.getText().clear();
        mEtPassword.requestFocus();
    }

}
