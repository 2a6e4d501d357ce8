/*
 * Shows a verification-code dialog for dissolving a circle. The caller's listener receives
 * BUTTON_POSITIVE on confirm and -99 when a code is requested. The caller then drives the get-code
 * button through startCountDown, resumeCountDown or stopCountDown. The countdown's absolute end
 * time is saved under CODE_KEY, so a dialog built while an earlier countdown is still running
 * resumes it. When the current user has a mobile number, a tip shows it, masked if 11 or more
 * characters long, with the number highlighted. getCode reads the trimmed input and prompts for it
 * when empty.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.model.User;
import com.midatia.common.kit.util.KeyboardUtils;

public class CircleDissolveDialog extends Dialog {

    /**
     * Stores the countdown's end time as epoch milliseconds, not a duration.
     */
    private static final String CODE_KEY = "key_circle_dissolve_code";

    @BindView(R.id.et_code) EditText mEtCode;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.tv_get_code) TextView mTvGetCode;
    @BindView(R.id.tv_tip) TextView mTvTip;

    private DialogInterface.OnClickListener clickCallback;

    private CodeCountDownTimer countDownTimer;

    public CircleDissolveDialog(@NonNull Context context, DialogInterface.OnClickListener callback) {
        super(context, R.style.Widget_Dialog_Trans);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_circle_dissolve, null);
        ButterKnife.bind(this, root);
        setContentView(root);
        this.clickCallback = callback;

        // Example: a stored end 45 500 ms ahead gives millisLeft 45500, which is above 1000, so
        // the countdown restarts at 45 s. Integer division drops the 500 ms. Any value of 1000 or
        // less leaves the button idle.
        long millisLeft = Application.getUserLong(CODE_KEY) - System.currentTimeMillis();
        if (millisLeft > 1000) {
            startCountDown((int) (millisLeft / 1000));
            mTvGetCode.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }

        User user = Application.getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getMobile())) {
            String mobile = user.getMobile();
            String fullTip;
            // Masking keeps the first three and the characters from index 7 on, e.g. abcdefghijk
            // becomes abc****hijk, so the masked text is as long as mobile.
            if (mobile.length() >= 11) {
                fullTip = context.getResources().getString(R.string.circle_send_code_tip, mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
            } else {
                fullTip = context.getResources().getString(R.string.circle_send_code_tip, mobile);
            }
            SpannableStringBuilder style = new SpannableStringBuilder(fullTip);
            // The span covers the last mobile.length() characters, which is the number only when
            // the formatted string ends with it. Masking keeps the length, so the same count works
            // for both branches.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_orange)), fullTip.length() - mobile.length(), fullTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvTip.setText(style);
            mTvTip.setVisibility(View.VISIBLE);
        } else {
            mTvTip.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_positive)
    void clickPos() {
        // Confirm does not dismiss; the caller decides, for instance after checking getCode.
        if (clickCallback != null) clickCallback.onClick(this, DialogInterface.BUTTON_POSITIVE);
    }

    @OnClick(R.id.tv_negative)
    void clickNeg() {
        // The keyboard is hidden first so it does not stay open after the dialog closes.
        KeyboardUtils.hideSoftKeyboard(mEtCode);
        mEtCode.clearFocus();
        dismiss();
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // The progress bar replaces the button until the caller answers with one of the countdown
        // methods.
        mProgressBar.setVisibility(View.VISIBLE);
        mTvGetCode.setVisibility(View.GONE);
        // -99 lies outside the standard button values of -1 to -3, so the listener can tell a code
        // request from a button press.
        if (clickCallback != null) clickCallback.onClick(this, -99);
    }

    public void startCountDown(int second) {
        // The old timer is cancelled so two timers never write the same label.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CodeCountDownTimer(second);
        countDownTimer.start();
        // Rewrites the saved end time, so a dialog built within the next second count resumes from
        // here.
        Application.saveUserLong(CODE_KEY, System.currentTimeMillis() + second * 1000);
    }

    /**
     * Restarts the countdown and also swaps the progress bar back to the button, undoing
     * clickGetCode.
     */
    public void resumeCountDown(int second) {
        startCountDown(second);
        mTvGetCode.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    public void stopCountDown() {
        mTvGetCode.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Ticks every second over the given whole seconds, showing the remaining time and keeping the
     * button disabled until onFinish restores it.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long second) {
            super(second * 1000, 1000);
        }

        @Override
        public void onTick(long l) {
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getContext().getResources().getColor(R.color.text_light));
            // l / 1000 truncates, so 4 999 ms left shows as 4s.
            mTvGetCode.setText("获取验证码(" + l / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getContext().getResources().getColor(R.color.main_orange));
            mTvGetCode.setText("获取验证码");
        }
    }

    /**
     * The code is returned even when empty, after focusing the field and showing its hint as a
     * toast, so callers must check for an empty result.
     */
    public String getCode() {
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            mEtCode.requestFocus();
            KeyboardUtils.showSoftKeyboard(mEtCode);
            Application.showToast(mEtCode.getHint().toString());
        }
        return code;
    }
}
