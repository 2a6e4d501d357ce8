/*
 * Connects the activity's layout to its fields and click methods. The two-argument constructor
 * looks up each view by id under the source view and assigns the typed fields. It wraps
 * clickSubmit, clickClearPrice, clickAll, clickBank and clickWechat in DebouncingOnClickListener.
 * Every view that gets a listener is also kept here, so unbind can detach it. unbind nulls each
 * bound field and listener, and a second call throws.
 */
package com.m1248.android.mall.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class TiXianWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TiXianWalletActivity target;

  private View viewSubmit;

  private View viewClearPrice;

  private View viewBank;

  private View viewWechat;

  /**
   * The tv_all view has no field in the activity, so this reference is the only handle unbind has
   * for clearing its listener.
   */
  private View viewAll;

  @UiThread
  public TiXianWalletActivity_ViewBinding(TiXianWalletActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianWalletActivity_ViewBinding(final TiXianWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    // castView checks that the found view is a TextView; the same view then gets the submit
    // listener.
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has come round
    // again after the previous one, so a quick double tap reaches clickSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_price, "field 'mIvClearPrice' and method 'clickClearPrice'");
    target.mIvClearPrice = Utils.castView(view, R.id.iv_clear_price, "field 'mIvClearPrice'", ImageView.class);
    viewClearPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearPrice();
      }
    });
    target.mLyLess = Utils.findRequiredView(source, R.id.ly_less, "field 'mLyLess'");
    target.mTvLess = Utils.findRequiredViewAsType(source, R.id.tv_less_money, "field 'mTvLess'", TextView.class);
    target.mTvRuleTwo = Utils.findRequiredViewAsType(source, R.id.tv_rule_two, "field 'mTvRuleTwo'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'mTvBankNo'", TextView.class);
    target.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'mTvBankAccount'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mIvCheckBank = Utils.findRequiredViewAsType(source, R.id.iv_check_bank, "field 'mIvCheckBank'", ImageView.class);
    target.mIvCheckWechat = Utils.findRequiredViewAsType(source, R.id.iv_check_wechat, "field 'mIvCheckWechat'", ImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'clickAll'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_bank, "method 'clickBank'");
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wechat, "method 'clickWechat'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWechat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianWalletActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;
    target.mEtPrice = null;
    target.mIvClearPrice = null;
    target.mLyLess = null;
    target.mTvLess = null;
    target.mTvRuleTwo = null;
    target.mTvBankName = null;
    target.mTvBankNo = null;
    target.mTvBankAccount = null;
    target.mTvWechat = null;
    target.mIvCheckBank = null;
    target.mIvCheckWechat = null;
    target.mTvHint = null;

    // Listeners are removed through the kept view references, since the activity fields were
    // already nulled above.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClearPrice.setOnClickListener(null);
    viewClearPrice = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
  }
}
