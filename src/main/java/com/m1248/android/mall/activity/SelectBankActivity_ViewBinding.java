/*
 * Connects SelectBankActivity's annotated fields and click handlers to the views in its layout,
 * and undoes that in unbind. The constructor looks up each required view by id and stores it in
 * the activity's field. It also attaches a debouncing click listener that calls the matching
 * activity method. Each clickable view is kept here as well, so unbind can remove its listener.
 * unbind may run only once: it clears the activity's view fields and listeners, then drops the
 * reference to the activity.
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

public class SelectBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SelectBankActivity target;

  /**
   * Held only so unbind can remove the listeners. The bank and location rows have no matching
   * field in the activity.
   */
  private View clearBankUserView;
  private View clearBankAccountView;
  private View clearBankNameView;
  private View submitView;
  private View selectBankView;
  private View selectLocationView;

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankActivity_ViewBinding(final SelectBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.mEtBankUser = Utils.findRequiredViewAsType(source, R.id.et_bank_user, "field 'mEtBankUser'", EditText.class);
    target.mEtBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'mEtBankAccount'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    // Each clickable view is looked up once, type-checked by castView, stored in the activity
    // field, and given a listener that calls the handler.
    view = Utils.findRequiredView(source, R.id.iv_clear_bank_user, "field 'mIvClearBankUser' and method 'clickClearBankUser'");
    target.mIvClearBankUser = Utils.castView(view, R.id.iv_clear_bank_user, "field 'mIvClearBankUser'", ImageView.class);
    clearBankUserView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a very fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearBankUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_bank_name, "field 'mIvClearBankName' and method 'clickClearBankName'");
    target.mIvClearBankName = Utils.castView(view, R.id.iv_clear_bank_name, "field 'mIvClearBankName'", ImageView.class);
    clearBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearBankName();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_bank_account, "field 'mIvClearBankAccount' and method 'clickClearBankAccount'");
    target.mIvClearBankAccount = Utils.castView(view, R.id.iv_clear_bank_account, "field 'mIvClearBankAccount'", ImageView.class);
    clearBankAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearBankAccount();
      }
    });
    target.mTvBankUser = Utils.findRequiredViewAsType(source, R.id.tv_bank_user, "field 'mTvBankUser'", TextView.class);
    target.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'mTvBankAccount'", TextView.class);
    target.mTvBankName2 = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_2, "field 'mTvBankName2'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankLocation = Utils.findRequiredViewAsType(source, R.id.tv_bank_location, "field 'mTvBankLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    // These two rows bind only a click method, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.ly_select_bank, "method 'clickSelectBank'");
    selectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_select_location, "method 'clickSelectLocation'");
    selectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankActivity target = this.target;
    // A second call to unbind fails here instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views after unbinding.
    target.mEtBankUser = null;
    target.mEtBankAccount = null;
    target.mEtBankName = null;
    target.mIvClearBankUser = null;
    target.mIvClearBankName = null;
    target.mIvClearBankAccount = null;
    target.mTvBankUser = null;
    target.mTvBankAccount = null;
    target.mTvBankName2 = null;
    target.mTvBankName = null;
    target.mTvBankLocation = null;
    target.mBtnSubmit = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    clearBankUserView.setOnClickListener(null);
    clearBankUserView = null;
    clearBankNameView.setOnClickListener(null);
    clearBankNameView = null;
    clearBankAccountView.setOnClickListener(null);
    clearBankAccountView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    selectBankView.setOnClickListener(null);
    selectBankView = null;
    selectLocationView.setOnClickListener(null);
    selectLocationView = null;
  }
}
