/*
 * Runs the SMS verification step of shop authentication: it asks the presenter for a code, shows a
 * countdown on the get-code button, and submits the entered code with the business licence passed
 * in by the caller. The code's expiry time is persisted per user under KEY_CODE, so reopening the
 * screen while a code is still valid resumes the countdown instead of requesting a new one. The
 * presenter calls back showAuthCode, showAuthCodeError or onSubmitted; onSubmitted opens the
 * result screen, resets the stored expiry and finishes with RESULT_OK.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.m1248.android.mall.shop.AuthPresenter;
import com.m1248.android.mall.shop.AuthPresenterImpl;
import com.m1248.android.mall.shop.AuthView;
import com.m1248.android.mall.model.BusinessLicence;
import com.midatia.common.kit.util.KeyboardUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * 小铺认证第三步：短信验证
 */
public class ShopAuthStepThreeActivity extends MBaseActivity implements AuthView {
  /**
   * User-stored key for the absolute expiry time in milliseconds of the last requested code; 0
   * means none pending.
   */
  private static final String KEY_CODE="key_code";
  /**
   * Intent extra holding the parcelable BusinessLicence this screen submits together with the
   * code.
   */
  public static final String KEY_BUSS="key_buss";

  @BindView(R.id.et_code)
  EditText mEtCode;
  @BindView(R.id.tv_get_code)
  TextView mTvGetCode;
  @BindView(R.id.progress_bar)
  CircularProgressBar mCodeProgressBar;
  @BindView(R.id.tv_tip)
  TextView mTvTip;

  private BusinessLicence businessLicence;
  private CodeCountDownTimer codeTimer;
  /**
   * True once a countdown has been resumed or a code has been requested, so onResume requests a
   * code only on the first resume.
   */
  private boolean init;

  @Override
  public MvpPresenter createPresenter() {
    return newPresenter();
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    setActionBarTitle("短信验证");
    businessLicence=getIntent().getParcelableExtra(KEY_BUSS);
    // 更新提示手机号
    String mobile = Application.getCurrentUser().getMobile();
    // With no mobile on record a generic phrase is shown; it is shorter than 11 characters, so it
    // skips the masking below.
    if(TextUtils.isEmpty(mobile)) {
      mobile="您的手机";
    }
    // Masks characters 3 to 6, e.g. 12345678901 becomes 123****8901; longer strings keep
    // everything from index 7 onward.
    if(mobile.length()>=11) {
      mobile=mobile.substring(0,3)+"****"+mobile.substring(7,mobile.length());
    }
    SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.tip_auth_get_code_format, mobile));
    // Colours mobile.length() characters starting at offset 2 of the formatted tip, which matches
    // the number only if the format string places it right after two leading characters.
    ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_orange)), 2, mobile.length()+2,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    mTvTip.setText(ssb);
    // 判断验证码是否过期
    long time = Application.getUserLong(KEY_CODE)-System.currentTimeMillis();
    // Resumes only when more than one second remains; e.g. an expiry 45,500 ms ahead restarts the
    // countdown at 45 seconds and sets init so no new code is requested.
    if(time>1000) {
      init=true;
      startCountDown((int)(time/1000));
      mTvGetCode.setVisibility(View.VISIBLE);
      mCodeProgressBar.setVisibility(View.GONE);
      mTvTip.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // First resume without a pending code triggers one code request; later resumes do nothing.
    if(!init) {
      init=true;
      ((AuthPresenter)presenter).loadAuthCode();
    }
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops ticks that would otherwise update views of a destroyed activity.
    if(codeTimer!=null) {
      codeTimer.cancel();
    }
    super.onDestroy();
  }

  @Override
  protected int getActionBarCustomView() {
    return R.layout.toolbar_simple_back;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_shop_auth_step_three;
  }

  @Override
  protected boolean hasBackButton() {
    return true;
  }

  public AuthPresenter newPresenter() {
    return new AuthPresenterImpl();
  }

  /**
   * 验证码请求成功
   */
  @Override
  public void showAuthCode(GetRegCodeResult result) {
    mTvTip.setVisibility(View.VISIBLE);
    mEtCode.requestFocus();
    KeyboardUtils.showSoftKeyboard(mEtCode);
    // Countdown length comes from the server result, and startCountDown also stores the new
    // expiry.
    startCountDown(result.getSeconds());
    mTvGetCode.setVisibility(View.VISIBLE);
    mCodeProgressBar.setVisibility(View.GONE);
  }

  /**
   * Replaces any running timer so only one countdown drives the button, then saves now plus
   * seconds times 1000 as the expiry for later screens.
   */
  public void startCountDown(int seconds) {
    if(codeTimer!=null) {
      codeTimer.cancel();
    }
    codeTimer = new CodeCountDownTimer(seconds);
    codeTimer.start();
    // 保存过期时间
    Application.saveUserLong(KEY_CODE, System.currentTimeMillis()+seconds*1000);
  }

  /**
   * 验证码请求失败
   */
  @Override
  public void showAuthCodeError(String msg) {
    mTvGetCode.setVisibility(View.VISIBLE);
    mCodeProgressBar.setVisibility(View.GONE);
    // The timer is stopped without onFinish running, so the button keeps whatever state the last
    // tick set.
    if(codeTimer!=null) {
      codeTimer.cancel();
    }
  }

  @Override
  public void onSubmitted() {
    // Saved expiry is reset to 0 afterwards so the next visit requests a fresh code.
    startActivity(new Intent(ShopAuthStepThreeActivity.this, ShopAuthSubmitResultActivity.class));
    // 清空验证码过期时间
    Application.saveUserLong(KEY_CODE, 0L);
    setResult(Activity.RESULT_OK);
    finish();
  }

  /**
   * 提交验证码
   */
  @OnClick(R.id.btn_submit)
  void clickSubmit() {
    // Trimmed input; blank or whitespace-only codes show the field's hint as a toast and refocus
    // instead of submitting.
    String code = mEtCode.getText().toString().trim();
    if(TextUtils.isEmpty(code)) {
      Application.showToast(mEtCode.getHint().toString());
      mEtCode.requestFocus();
      KeyboardUtils.showSoftKeyboard(mEtCode);
      return;
    }
    ((AuthPresenter)presenter).submitLicence(code, businessLicence);
  }

  /**
   * 获取验证码
   */
  @OnClick(R.id.tv_get_code)
  void clickGetCode() {
    ((AuthPresenter)presenter).loadAuthCode();
  }

  /**
   * 验证码倒计时
   */
  class CodeCountDownTimer extends CountDownTimer {

    /**
     * Converts seconds to milliseconds and ticks every second.
     */
    public CodeCountDownTimer(long second) {
      super(second*1000, 1000);
    }

    @Override
    public void onTick(long l) {
      mTvGetCode.setEnabled(false);
      mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
      // Remaining milliseconds are floored to whole seconds, e.g. 59,400 ms shows 59s; the button
      // stays disabled until onFinish.
      mTvGetCode.setText("获取验证码("+l/1000+"s)");
    }

    @Override
    public void onFinish() {
      // Re-enables the button and restores the orange text so the user can request another code.
      mTvGetCode.setEnabled(true);
      mTvGetCode.setTextColor(getResources().getColor(R.color.main_orange));
      mTvGetCode.setText("获取验证码");
    }
  }
}
