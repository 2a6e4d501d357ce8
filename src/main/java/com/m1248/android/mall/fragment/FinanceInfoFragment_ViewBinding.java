/*
 * Binds the fragment's annotated views from the inflated layout into its fields and attaches
 * debounced click listeners to four views that call the fragment's handlers. The constructor runs
 * on the UI thread once the layout exists. unbind undoes both steps and may run only once.
 */
package com.m1248.android.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class FinanceInfoFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. It is null after unbind, which marks the
   * bindings as cleared.
   */
  private FinanceInfoFragment target;

  /**
   * The clickable views are held here so unbind can remove their listeners even after the
   * fragment's fields are nulled.
   */
  private View rightView;

  private View tixianView;

  private View waitAccountView;

  private View transactionRecordView;

  @UiThread
  public FinanceInfoFragment_ViewBinding(final FinanceInfoFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has the wrong type, and the message includes the
    // quoted description.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvFixedAmount = Utils.findRequiredViewAsType(source, R.id.tv_fixed_amount, "field 'mTvFixedAmount'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'right' and method 'clickRight'");
    target.right = Utils.castView(view, R.id.tv_right, "field 'right'", TextView.class);
    rightView = view;
    // The debouncing listener ignores further clicks in quick succession, so a double tap does not
    // open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'mTvTixian' and method 'clickTixian'");
    target.mTvTixian = Utils.castView(view, R.id.tv_tixian, "field 'mTvTixian'", TextView.class);
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTixian();
      }
    });
    // This row has no field in the fragment, so it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.ly_wait_account, "method 'clickWaitAccount'");
    waitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWaitAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_transaction_record, "method 'clickTransactionRecord'");
    transactionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTransactionRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceInfoFragment target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mTvFixedAmount = null;
    target.right = null;
    target.title = null;
    target.mTvTixian = null;

    // Removing each listener drops the reference the view holds to the fragment through the
    // anonymous listener.
    rightView.setOnClickListener(null);
    rightView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    waitAccountView.setOnClickListener(null);
    waitAccountView = null;
    transactionRecordView.setOnClickListener(null);
    transactionRecordView = null;
  }
}
