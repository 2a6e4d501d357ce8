/*
 * Hosts the account-and-security screen, which offers changes of the login password and of the
 * payment password. Both click handlers follow the same gate: with no current user they send the
 * user to sign in; with a user lacking a mobile number they offer a dialog that opens mobile
 * binding with its own request code; otherwise they open the matching password screen. Results
 * from screens opened here arrive in onActivityResult, which only passes them to the base class.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.User;

public class SettingsSecurityActivity extends MBaseActivity {
    /**
     * Passed to openBindMobile as the request code, so a binding started for the login password
     * can be told apart from one started for the payment password.
     */
    private static final int REQUEST_BIND_MOBILE_SIGN = 1;  //修改登录密码时手机绑定
    private static final int REQUEST_BIND_MOBILE_PAY = 2;  //修改支付密码时手机绑定

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_settings_security;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("账号与安全");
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
    protected void onResume() {
        super.onResume();

    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ly_sign_pwd)
    void clickSignPwd() {
        // The user is read on every click rather than cached, so a sign-in or mobile binding done
        // on another screen is seen on the next tap.
        User currentUser = Application.getCurrentUser();
        if (currentUser == null) {
            // Sign-in opens with request code 0 and the click ends there; the user must tap the
            // row again after signing in.
            ActivityNavigator.openSignIn(this, 0);
            return;
        }
        String mobile = currentUser.getMobile();
        // TextUtils.isEmpty treats both a null and an empty mobile as not bound.
        if (TextUtils.isEmpty(mobile)) {
            new CustomDialog.CustomDialogBuilder(this)
                    .setMessageText("您需要绑定手机号才能进行修改登录密码操作")
                    .setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityNavigator.openBindMobile(SettingsSecurityActivity.this, REQUEST_BIND_MOBILE_SIGN);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            // With a bound mobile, the login password is changed through the forgotten-password
            // screen, opened with the flag set to true.
            ActivityNavigator.openForgetPwd(this, true);
        }
    }

    @OnClick(R.id.ly_pay_pwd)
    void clickPayPwd() {
        // Same gate as clickSignPwd; only the dialog text, the request code and the final screen
        // differ.
        User currentUser = Application.getCurrentUser();
        if (currentUser == null) {
            ActivityNavigator.openSignIn(this, 0);
            return;
        }
        String mobile = currentUser.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            new CustomDialog.CustomDialogBuilder(this)
                    .setMessageText("您需要绑定手机号才能进行修改支付密码操作")
                    .setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityNavigator.openBindMobile(SettingsSecurityActivity.this, REQUEST_BIND_MOBILE_PAY);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            ActivityNavigator.openPayPwd(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
