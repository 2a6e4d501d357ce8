/*
 * Binds the views of FinanceInfoFragmentV2 to its annotated fields and connects six clickable
 * views to its handler methods, then undoes all of it in unbind. The constructor looks each id up
 * in the inflated source view. It keeps a reference to every view that received a listener, so
 * that unbind can detach those listeners later. unbind can succeed only once per binding, because
 * it clears the target reference and a second call throws.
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

public class FinanceInfoFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that was already released.
   */
  private FinanceInfoFragmentV2 target;

  /**
   * Views holding click listeners are kept only so unbind can remove them; ly_wait_account and
   * ly_transaction_record have no field in the fragment.
   */
  private View rightView;

  private View tixianView;

  private View withdrawView;

  private View settleAccountView;

  private View waitAccountView;

  private View transactionRecordView;

  @UiThread
  public FinanceInfoFragmentV2_ViewBinding(final FinanceInfoFragmentV2 target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // A required lookup fails with the quoted description if the id is missing from the layout or
    // the view has a different type.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvFixedAmount = Utils.findRequiredViewAsType(source, R.id.tv_fixed_amount, "field 'mTvFixedAmount'", TextView.class);
    // Looked up untyped first, so the same view can be cast for the field and also keep the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'right' and method 'clickRight'");
    target.right = Utils.castView(view, R.id.tv_right, "field 'right'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not open the
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRight();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'mTvTixian' and method 'clickTixian'");
    target.mTvTixian = Utils.castView(view, R.id.tv_tixian, "field 'mTvTixian'", TextView.class);
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTixian();
      }
    });
    target.mTvWithdrawingAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawing_amount, "field 'mTvWithdrawingAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "field 'withDrawingRl' and method 'clickGoWithdrawList'");
    // Assigned without a cast because the fragment declares this field as a plain View.
    target.withDrawingRl = view;
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoWithdrawList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settle_account, "field 'settleAccount' and method 'clickSA'");
    target.settleAccount = view;
    settleAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSA();
      }
    });
    target.actionBar2 = Utils.findRequiredView(source, R.id.action_bar_2, "field 'actionBar2'");
    // Bound for its click only; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ly_wait_account, "method 'clickWaitAccount'");
    waitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWaitAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_transaction_record, "method 'clickTransactionRecord'");
    transactionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTransactionRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceInfoFragmentV2 target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener fields below after
    // they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the view tree once the view is
    // destroyed.
    target.mTvBalance = null;
    target.mTvFixedAmount = null;
    target.right = null;
    target.title = null;
    target.mTvTixian = null;
    target.mTvWithdrawingAmount = null;
    target.withDrawingRl = null;
    target.settleAccount = null;
    target.actionBar2 = null;

    // Detaching the listeners breaks the link from each view back to the fragment through the
    // anonymous listener classes.
    rightView.setOnClickListener(null);
    rightView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    settleAccountView.setOnClickListener(null);
    settleAccountView = null;
    waitAccountView.setOnClickListener(null);
    waitAccountView = null;
    transactionRecordView.setOnClickListener(null);
    transactionRecordView = null;
  }
}
