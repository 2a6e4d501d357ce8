/*
 * Wires TiXianWalletActivity's view fields and its five click handlers to views found by id under
 * one root view. The constructor fills the fields and attaches one shared listener, and unbind()
 * clears them again. unbind() may be called only once per binding; a second call throws.
 */
package com.m1248.android.mall.activity;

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

/**
 * Connects TiXianWalletActivity's fields and click handlers to views in its layout. unbind()
 * undoes this.
 */
public class TiXianWalletActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(). A null value marks the binding as already cleared.
   */
  private TiXianWalletActivity target;

  /**
   * The views that received the shared listener, kept so that unbind() can detach it from exactly
   * these views.
   */
  private View[] clickViews;

  @UiThread
  public TiXianWalletActivity_ViewBinding(TiXianWalletActivity target) {
    // With no root given, the search starts at the window's decor view, so any id in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianWalletActivity_ViewBinding(final TiXianWalletActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or the view has the wrong type. The
    // quoted text names the field or method in that error.
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mIvClearPrice = Utils.findRequiredViewAsType(source, R.id.iv_clear_price, "field 'mIvClearPrice' and method 'clickClearPrice'", ImageView.class);
    target.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'mTvBankAccount'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'mTvBankNo'", TextView.class);
    target.mIvCheckBank = Utils.findRequiredViewAsType(source, R.id.iv_check_bank, "field 'mIvCheckBank'", ImageView.class);
    target.mIvCheckWechat = Utils.findRequiredViewAsType(source, R.id.iv_check_wechat, "field 'mIvCheckWechat'", ImageView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'", TextView.class);
    target.mLyLess = Utils.findRequiredView(source, R.id.ly_less, "field 'mLyLess'");
    target.mTvLess = Utils.findRequiredViewAsType(source, R.id.tv_less_money, "field 'mTvLess'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvRuleTwo = Utils.findRequiredViewAsType(source, R.id.tv_rule_two, "field 'mTvRuleTwo'", TextView.class);
    // Three of the five clickable views have no field, so they are looked up here only to receive
    // the listener.
    clickViews = new View[]{target.mIvClearPrice,
        Utils.findRequiredView(source, R.id.btn_all_price, "method 'clickAll'"),
        Utils.findRequiredView(source, R.id.ly_account, "method 'clickBank'"),
        Utils.findRequiredView(source, R.id.ly_wechat, "method 'clickWechat'"),
        target.mBtnSubmit};
    // One debouncing listener for the five clickable views, dispatching on the view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        int id = v.getId();
        // The listener is shared, so the view id picks the handler.
        if (id == R.id.iv_clear_price) {
          target.clickClearPrice();
        } else if (id == R.id.btn_all_price) {
          target.clickAll();
        } else if (id == R.id.ly_account) {
          target.clickBank();
        } else if (id == R.id.ly_wechat) {
          target.clickWechat();
        } else {
          target.clickSubmit();
        }
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianWalletActivity target = this.target;
    // The reference is read and nulled before any other work, so a repeated unbind() fails at once
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPrice = null;
    target.mIvClearPrice = null;
    target.mTvBankAccount = null;
    target.mTvBankName = null;
    target.mTvBankNo = null;
    target.mIvCheckBank = null;
    target.mIvCheckWechat = null;
    target.mBtnSubmit = null;
    target.mLyLess = null;
    target.mTvLess = null;
    target.mTvWechat = null;
    target.mTvRuleTwo = null;

    // Detaching the listener drops the views' references to the listener, and through it to the
    // activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
