package com.m1248.android.mall.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class MainMessageCenterFragment_ViewBinding implements Unbinder {
  private MainMessageCenterFragment target;

  private View lyOrderView;
  private View lySystemView;
  private View lyActivityView;
  private View lyPaybackView;

  @UiThread
  public MainMessageCenterFragment_ViewBinding(final MainMessageCenterFragment target,
      View source) {
    this.target = target;

    target.orderDot = Utils.findRequiredViewAsType(source, R.id.order_dot, "field 'orderDot'", TextView.class);
    target.mTvOrderLastDate = Utils.findRequiredViewAsType(source, R.id.tv_order_last_date, "field 'mTvOrderLastDate'", TextView.class);
    target.mIvMessageOrder = Utils.findRequiredViewAsType(source, R.id.iv_message_order, "field 'mIvMessageOrder'", ImageView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_last_order_msg, "field 'mTvOrder'", TextView.class);
    target.systemDot = Utils.findRequiredViewAsType(source, R.id.system_dot, "field 'systemDot'", TextView.class);
    target.mTvSystemLastDate = Utils.findRequiredViewAsType(source, R.id.tv_system_last_date, "field 'mTvSystemLastDate'", TextView.class);
    target.mIvMessageSystem = Utils.findRequiredViewAsType(source, R.id.iv_message_system, "field 'mIvMessageSystem'", ImageView.class);
    target.mTvSystem = Utils.findRequiredViewAsType(source, R.id.tv_last_system_msg, "field 'mTvSystem'", TextView.class);
    target.activityDot = Utils.findRequiredViewAsType(source, R.id.activity_dot, "field 'activityDot'", TextView.class);
    target.mTvActivityLastDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_last_date, "field 'mTvActivityLastDate'", TextView.class);
    target.mIvMessageActivity = Utils.findRequiredViewAsType(source, R.id.iv_message_activity, "field 'mIvMessageActivity'", ImageView.class);
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_last_activity_msg, "field 'mTvActivity'", TextView.class);
    lyOrderView = Utils.findRequiredView(source, R.id.ly_order, "method 'clickOrder'");
    lyOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickOrder();
      }
    });
    lySystemView = Utils.findRequiredView(source, R.id.ly_system, "method 'clickSystem'");
    lySystemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickSystem();
      }
    });
    lyActivityView = Utils.findRequiredView(source, R.id.ly_activity, "method 'clickActivity'");
    lyActivityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickActivity();
      }
    });
    lyPaybackView = Utils.findRequiredView(source, R.id.ly_payback, "method 'clickPayback'");
    lyPaybackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickPayback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDot = null;
    target.mTvOrderLastDate = null;
    target.mIvMessageOrder = null;
    target.mTvOrder = null;
    target.systemDot = null;
    target.mTvSystemLastDate = null;
    target.mIvMessageSystem = null;
    target.mTvSystem = null;
    target.activityDot = null;
    target.mTvActivityLastDate = null;
    target.mIvMessageActivity = null;
    target.mTvActivity = null;

    lyOrderView.setOnClickListener(null);
    lyOrderView = null;
    lySystemView.setOnClickListener(null);
    lySystemView = null;
    lyActivityView.setOnClickListener(null);
    lyActivityView = null;
    lyPaybackView.setOnClickListener(null);
    lyPaybackView = null;
  }
}
