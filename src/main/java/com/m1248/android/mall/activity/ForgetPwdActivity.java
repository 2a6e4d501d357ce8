/*
 * Runs a password screen in two modes chosen by an intent boolean: resetting a forgotten password
 * for a typed mobile number, or changing it for the signed-in user's stored number. Text watchers
 * on the three inputs keep the clear icons and the submit button in step with the fields. The
 * get-code and submit clicks check the input and hand it to a PwdResetPresenter. The presenter
 * answers through the PwdResetView callbacks, which toggle the progress indicator, start a
 * countdown that locks the get-code label, or close the screen on success.
 */
package com.m1248.android.mall.activity;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.account2.PwdResetPresenter;
import com.m1248.android.mall.account2.PwdResetPresenterImpl;
import com.m1248.android.mall.account2.PwdResetView;
import com.m1248.android.model.User;
import com.midatia.common.kit.util.KeyboardUtils;

public class ForgetPwdActivity extends MBaseActivity implements PwdResetView {

    /**
     * Intent extra key: true selects change mode, while an absent or false value selects reset
     * mode.
     */
    public static final String KEY_CHANGE = "key_change";

    /**
     * Read once in init; it decides where the mobile number comes from and which fields submit
     * requires.
     */
    boolean changePassword = false;

    @BindView(R.id.ly_mobile)
    View lyMobile;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    @BindView(R.id.btn_submit)
    View mBtnSubmit;

    @BindView(R.id.et_code)
    EditText mEtCode;

    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.progress_bar)
    ProgressBar mCodeProgressBar;

    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;

    @BindView(R.id.iv_clear)
    View mIvClear;

    @BindView(R.id.iv_clear_code)
    View mIvClearCode;

    //查看密码
    @BindView(R.id.iv_look)
    ImageView mIvLookPassword;

    @BindView(R.id.iv_clear_pwd)
    ImageView mIvClearPwd;

    /**
     * At most one timer runs at a time, because startCountDown cancels the previous one before
     * replacing it.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void init(Bundle savedInstanceState) {
        changePassword = getIntent().getBooleanExtra(KEY_CHANGE, false);
        if (changePassword) {
            setActionBarTitle("修改密码");
            User user = Application.getCurrentUser();
            if (user != null) {
                String mobile = user.getMobile();
                // With no stored number there is nothing to send a code to, so the screen closes,
                // and the return skips attaching listeners to an activity that is finishing.
                if (TextUtils.isEmpty(mobile)) {
                    Application.showToast("功能待完善");
                    finish();
                    return;
                }

                // Masks the middle four digits by keeping characters 0 to 2 and everything from
                // index 7 on, so 12345678901 becomes 123****8901; shorter numbers leave the
                // label's text unchanged.
                if (mobile != null && mobile.length() >= 11) {
                    mTvMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
                }


            }

            // Change mode shows the read-only number row and hides the input; reset mode below
            // does the opposite.
            lyMobile.setVisibility(View.VISIBLE);
            mEtMobile.setVisibility(View.GONE);
        } else {
            setActionBarTitle("找回密码");
            lyMobile.setVisibility(View.GONE);
            mEtMobile.setVisibility(View.VISIBLE);
        }
        mEtMobile.addTextChangedListener(mobileWatcher);
        mEtCode.addTextChangedListener(codeWatcher);
        mEtPassword.addTextChangedListener(passwordWatcher);

        //当手指放到密码眼位置时：显示输入的密码；当放开时：不显示密码
        mIvLookPassword.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Pressing or dragging shows the password as plain text, and releasing or
                // cancelling masks it again, so it is visible only while the icon is held.
                switch (motionEvent.getAction()) {
                    //按下
                    case MotionEvent.ACTION_DOWN:
                        //显示密码
                        mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        break;
                    //松手
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //不显示密码
                        mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                        mEtPassword.postInvalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        break;

                }
                // After each event the cursor is placed at the end of the text, so typing resumes
                // after the last character.
                CharSequence charSequence = mEtPassword.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable)charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                // Returning true consumes the press, which lets the later move, up and cancel
                // events reach this listener.
                return true;
            }
        });



    }


    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter, so the presenter type is built in one place.
        return newPresenter();
    }

    @NonNull
    public PwdResetPresenter newPresenter() {
        return new PwdResetPresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // Change mode sends to the stored number and reset mode uses the trimmed input; if it is
        // empty, the input's hint is shown as the toast and the keyboard opens on that field.
        String mobile = changePassword ? Application.getCurrentUser().getMobile() : mEtMobile.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            Application.showToast(mEtMobile.getHint().toString());
            mEtMobile.requestFocus();
            KeyboardUtils.showSoftInput(mEtMobile);
            return;
        }

        ((PwdResetPresenter) presenter).sendResetCode(mobile, changePassword);
    }


    @OnClick(R.id.btn_submit)
    void goNext() {
        // Checks run in field order (mobile, then code, then password) and stop at the first empty
        // one, so only one field gets focus and a toast.
        String mobile = changePassword ? Application.getCurrentUser().getMobile() : mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Application.showToast(mEtMobile.getHint().toString());
            mEtMobile.requestFocus();
            KeyboardUtils.showSoftInput(mEtMobile);
            return;
        }
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Application.showToast(mEtCode.getHint().toString());
            mEtCode.requestFocus();
            KeyboardUtils.showSoftInput(mEtCode);
            return;
        }
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Application.showToast(mEtPassword.getHint().toString());
            mEtPassword.requestFocus();
            KeyboardUtils.showSoftInput(mEtPassword);
            return;
        }

        ((PwdResetPresenter) presenter).resetPassword(mobile, code, password, changePassword);

    }


    /**
     * The countdown length comes from the result in seconds; the label reappears, but onTick keeps
     * it disabled while the timer runs.
     */
    @Override
    public void onCodeSent(GetRegCodeResult result) {
        Application.showToast("已发送验证码");
        mEtCode.requestFocus();

        startCountDown(result.getSeconds());
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCodeError(String msg) {
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        Application.showToast(msg);
    }

    /**
     * INVISIBLE rather than GONE keeps the label's space, so the progress bar swaps in without
     * shifting the row.
     */
    @Override
    public void showCodeSending() {
        mTvGetCode.setVisibility(View.INVISIBLE);
        mCodeProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResetSuccess() {
        Application.showToast("密码修改成功");

        finish();
    }

    @Override
    public void showResetError(String msg) {
        Application.showToast(msg);
    }


    /**
     * A new timer replaces any running one, so a resent code restarts the countdown from its full
     * length.
     */
    public void startCountDown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CodeCountDownTimer(seconds);
        countDownTimer.start();

    }

    /**
     * Counts down in one-second steps, showing the remaining seconds on the get-code label and
     * keeping it disabled until the count ends.
     */
    class CodeCountDownTimer extends CountDownTimer {


        public CodeCountDownTimer(long seconds) {
            // CountDownTimer works in milliseconds, so 60 seconds becomes a 60,000 ms span with a
            // 1,000 ms tick.
            super(seconds * 1000, 1000);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            // Integer division truncates, so 59,400 ms left shows as "59s".
            mTvGetCode.setText(millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            // Re-enables the label with its normal colour and text so another code can be
            // requested.
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_orange));
            mTvGetCode.setText("获取验证码");


        }

    }


    /**
     * Each watcher acts only in onTextChanged; the other two callbacks are left empty.
     */
    private TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // The clear icon is shown only while the field has text.
            mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            mIvClearCode.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    //当新密码框的内容发生变化时：同时更新：查看密码状态和清除密码的图标
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            //输入过字符之后
            if (!TextUtils.isEmpty(s)) {
                //显示查看密码眼图标
                mIvLookPassword.setVisibility(View.VISIBLE);
                //显示清除按钮
                mIvClearPwd.setVisibility(View.VISIBLE);
            } else {
                //不显示查看密码眼睛
                mIvLookPassword.setVisibility(View.GONE);
                //不显示清除按钮
                mIvClearPwd.setVisibility(View.GONE);
            }
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Clearing the text fires mobileWatcher, which hides the icon and updates the submit button.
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

    /**
     * Change mode hides the mobile input, so only the code and password must be non-empty, while
     * reset mode also needs the mobile; whitespace-only input counts as empty after the trim.
     */
    private void updateSubmitState() {
        String mobile = mEtMobile.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (changePassword) {
            mBtnSubmit.setEnabled(!TextUtils.isEmpty(code) && !TextUtils.isEmpty(password));
        } else {
            mBtnSubmit.setEnabled(!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password));
        }
    }

    /**
     * Detaches the watchers after the base teardown so they no longer reference this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mEtMobile.removeTextChangedListener(mobileWatcher);
        mEtCode.removeTextChangedListener(codeWatcher);
        mEtPassword.removeTextChangedListener(passwordWatcher);
    }
}
