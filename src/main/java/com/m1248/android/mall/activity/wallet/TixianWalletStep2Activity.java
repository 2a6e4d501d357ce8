/*
 * Second step of a withdrawal, in which the user verifies the account's phone with an SMS code
 * before the withdrawal is submitted. init hands the withdrawal type, amount, bank info and name
 * from the launching intent to the presenter and shows the masked phone number. A tap on the
 * get-code text asks the presenter for a code. The view callbacks showCodeLoading, onCodeSent and
 * showError swap that text with a spinner, and onCodeSent also starts a countdown that disables
 * it. Submitting goes through presenter.submit, and onWithdrawSuccess opens the result screen.
 */
package com.m1248.android.mall.activity.wallet;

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
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.api.result.TiXianResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.tixian.TixianStep2Presenter;
import com.m1248.android.mall.mvp.tixian.TixianStep2PresenterImpl;
import com.m1248.android.mall.mvp.tixian.TixianStep2View;
import com.m1248.android.mall.widget.PayKeyboardDialog;
import com.m1248.android.model.BankInfo;
import com.m1248.android.model.TixianInfo;
import com.m1248.android.model.User;
import com.midatia.common.kit.util.KeyboardUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

/**
 * 提现第二步：验证手机
 */
public class TixianWalletStep2Activity extends MBaseActivity implements TixianStep2View {
    /**
     * Request code passed to the sign-in screen when the current user has no mobile number.
     */
    private static final int REQUEST_LOGIN = 2;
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
     * Holds the token from onTokenReceived and is cleared whenever a new code has been sent.
     */
    private String pendingToken;
    private String lastCode;        //最近一次输入的验证码

    /**
     * At most one timer runs at a time, because startCountDown cancels the previous one.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Intent extra keys read in init: KEY_MONEY as a long (default 0), KEY_TYPE as an int (default
     * 10), KEY_NAME as a string and KEY_INFO as a parcelable BankInfo.
     */
    public static final String KEY_MONEY = "key_money";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_INFO = "key_info";

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createTixianPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tixian_wallet_step2;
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
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("验证手机");
        // The presenter receives the withdrawal details before any other step, so later submit
        // calls already have the amount, type and bank.
        final BankInfo bank = getIntent().getParcelableExtra(KEY_INFO);
        ((TixianStep2Presenter) presenter).setWithdrawInfo(getIntent().getIntExtra(KEY_TYPE, 10), getIntent().getLongExtra(KEY_MONEY, 0), bank, getIntent().getStringExtra(KEY_NAME));
        String mobile = Application.getCurrentUser().getMobile();
        // Without a mobile number no code can be sent, so the screen opens sign-in and closes
        // itself.
        if (TextUtils.isEmpty(mobile)) {
            ActivityNavigator.openSignIn(this, REQUEST_LOGIN);
            finish();
            return;
        }
        // Masking keeps the first three characters and everything from index 7 on, for example
        // "12345678901" becomes "123****8901". Numbers shorter than 11 characters leave the text
        // view unchanged.
        if (mobile.length() >= 11) {
            mTvMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
        }

        // The watcher added here is removed again in onDestroy.
        mEtCode.addTextChangedListener(codeWatcher);
    }

    @NonNull
    public TixianStep2Presenter createTixianPresenter() {
        return new TixianStep2PresenterImpl();
    }

    private TextWatcher codeWatcher = new TextWatcher() {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEtCode.removeTextChangedListener(codeWatcher);
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // The code is trimmed. An empty code shows the field's hint as a toast, focuses the field
        // and opens the keyboard without submitting.
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Application.showToast(mEtCode.getHint().toString());
            mEtCode.requestFocus();
            KeyboardUtils.showSoftInput(mEtCode);
            return;
        }
        ((TixianStep2Presenter) presenter).submit(code);
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // When no user is signed in, a tap does nothing.
        User currentUser = Application.getCurrentUser();
        if (currentUser != null) {
            ((TixianStep2Presenter) presenter).requestCode(currentUser.getMobile());
        }
    }

    /**
     * Cancelling the old timer first stops two timers from writing the button text at the same
     * time.
     */
    public void startCountDown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CodeCountDownTimer(seconds);
        countDownTimer.start();
    }


    @Override
    public void showCodeLoading() {
        // INVISIBLE rather than GONE keeps the text's layout space, so the spinner appears in its
        // place without shifting the row.
        mTvGetCode.setVisibility(View.INVISIBLE);
        mCodeProgressBar.setVisibility(View.VISIBLE);
        // This assumes the bar's indeterminate drawable is a CircularProgressDrawable. Its
        // animation has to be started explicitly.
        CircularProgressDrawable circularProgressDrawable = (CircularProgressDrawable) mCodeProgressBar.getIndeterminateDrawable();
        circularProgressDrawable.start();
    }

    @Override
    public void onCodeSent(GetRegCodeResult regCode) {
        // A newly sent code makes any earlier token void.
        pendingToken = null;
        Application.showToast("已发送验证码");
        mEtCode.requestFocus();
        KeyboardUtils.showSoftInput(mEtCode);
        // The countdown length in seconds comes from the server's reply.
        startCountDown(regCode.getSeconds());
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        // Restores the get-code text and hides the spinner so the user can try again.
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        Application.showToast(msg);
    }

    @Override
    public void onTokenReceived(String token) {
        // The token and the current code are recorded together. An empty token ends here, and a
        // non-empty one opens the payment keyboard.
        pendingToken = token;
        lastCode = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(token)) {
            return;
        } else {
            // token is not empty ,SHOW PWD KEYBOARD
            showPayKeyboard();
        }
    }

    @Override
    public void showMessage(String message) {
        Application.showToast(message);
    }

    @Override
    public void onWithdrawSuccess(TiXianResult data) {
        //提现成功
        final TixianInfo tixianInfo = new TixianInfo(((TixianStep2Presenter) presenter).getTypeName(), ((TixianStep2Presenter) presenter).getName(), data.getCreateTime(), data.getSerialNumber(), ((TixianStep2Presenter) presenter).getPrice());
        // The result screen gets the type name, name, creation time, serial number and price.
        // RESULT_OK tells the caller the withdrawal went through, and finish removes this step
        // from the back stack.
        ActivityNavigator.openTixianResult(this, tixianInfo);
        setResult(RESULT_OK);
        finish();
    }

    private void showPayKeyboard() {
        // A new dialog is built on every call. Completing input submits the code field's current
        // text through the same presenter.submit that the button uses.
        PayKeyboardDialog payKeyboardDialog = new PayKeyboardDialog(this);
        payKeyboardDialog.setPasswordListener(new PayKeyboardDialog.PasswordListener() {
            @Override
            public void onPasswordComplete(String password) {
                ((TixianStep2Presenter) presenter).submit(mEtCode.getText().toString().trim());
            }
        });
        payKeyboardDialog.show();
    }

    /**
     * Inner class, so its callbacks can reach the activity's get-code view and resources directly.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long seconds) {
            // Seconds become milliseconds with a one-second tick, for example 60 becomes 60000 ms
            // and about 60 ticks.
            super(seconds * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            // Integer division shows whole seconds, for example 59500 ms becomes "59s".
            mTvGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables the text and restores its orange color and label so another code can be
            // requested.
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_orange));
            mTvGetCode.setText("获取验证码");
        }
    }
}
