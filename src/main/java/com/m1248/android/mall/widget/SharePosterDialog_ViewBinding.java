/*
 * Butter Knife binding for SharePosterDialog. It looks up six required views in the dialog's view
 * tree, attaches debouncing click listeners that call the matching click method on the dialog, and
 * keeps the views so that unbind can detach those listeners later.
 */
package com.m1248.android.mall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.base.R;

public class SharePosterDialog_ViewBinding implements Unbinder {
  private SharePosterDialog target;

  private View wechatCircleView;

  private View wechatFriendView;

  private View qqView;

  private View qzoneView;

  private View weiboView;

  private View saveView;

  @UiThread
  public SharePosterDialog_ViewBinding(SharePosterDialog target) {
    // Binds against the window's decor view, so the dialog's content must already be set;
    // findRequiredView throws if any of the six ids is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePosterDialog_ViewBinding(final SharePosterDialog target, View source) {
    this.target = target;

    View view;
    // The quoted method name is used only in the error message when the view is not found.
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'clickWechatCircle'");
    wechatCircleView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls the dialog
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWechatCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_firend, "method 'clickWechatFriend'");
    wechatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWechatFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'clickWechatQQ'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWechatQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qzone, "method 'clickWechatQZONE'");
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWechatQZONE();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'clickWechatWeonp'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWechatWeonp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'clickSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first makes a second unbind throw instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the views' references to the dialog through the anonymous
    // listeners.
    wechatCircleView.setOnClickListener(null);
    wechatCircleView = null;
    wechatFriendView.setOnClickListener(null);
    wechatFriendView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
