/*
 * Connects ShareDialog's annotated fields and click methods to the views of an inflated layout,
 * and later undoes that connection. The two-argument constructor looks up each required id under
 * the source view and stores it in the dialog's field. It also keeps its own reference to each
 * clickable view and installs a debouncing click listener that calls the matching dialog method.
 * unbind clears the dialog fields, removes every listener and drops its references, and may run
 * only once per binding. The dialog's fields are package-private, so this class, being in the same
 * package, assigns them directly.
 */
package com.m1248.android.mall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.base.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the marker that the bindings were
   * already cleared.
   */
  private ShareDialog target;

  /**
   * Each of these fields keeps a clickable view so unbind can detach its listener after the
   * dialog's own field is nulled; wechatFriendView has no counterpart field on the dialog.
   */
  private View multiView;
  private View qqView;
  private View qzoneView;
  private View circleView;
  private View copyView;
  private View qrcodeView;
  private View smsView;
  private View sms2View;
  private View sms3View;
  private View weiboView;
  private View weibo2View;
  private View posterView;
  private View wechatFriendView;

  /**
   * Binds against the dialog's decor view, so the layout must already be set as content before
   * this constructor runs, or the required lookups fail.
   */
  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the source view explicitly, which is how ButterKnife.bind in ShareDialog's constructor
   * binds to the freshly inflated layout before setContentView.
   */
  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the description string when the id
    // is absent under source, so a layout missing any of these ids fails at bind time rather than
    // on first use.
    view = Utils.findRequiredView(source, R.id.tv_wechat_multi, "field 'multi' and method 'clickMulti'");
    target.multi = view;
    multiView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on a later
    // main-thread post, so a fast double tap calls clickMulti once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMulti();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'qq' and method 'clickWechatQQ'");
    // castView checks that the found view is a TextView and throws otherwise; View-typed fields
    // such as multi skip this step.
    target.qq = Utils.castView(view, R.id.tv_qq, "field 'qq'", TextView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qzone, "field 'qzone' and method 'clickWechatQZONE'");
    target.qzone = Utils.castView(view, R.id.tv_qzone, "field 'qzone'", TextView.class);
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatQZONE();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "field 'circle' and method 'clickWechatCircle'");
    target.circle = Utils.castView(view, R.id.tv_wechat_circle, "field 'circle'", TextView.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'copy' and method 'clickWechatCopy'");
    target.copy = view;
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "field 'qrcode' and method 'clickQRCode'");
    target.qrcode = view;
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQRCode();
      }
    });
    // The three SMS ids each get their own listener, but all of them call clickSMS, matching the
    // multi-id @OnClick on the dialog.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'sms' and method 'clickSMS'");
    target.sms = view;
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSMS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_2, "field 'sms2' and method 'clickSMS'");
    target.sms2 = view;
    sms2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSMS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_3, "field 'sms3' and method 'clickSMS'");
    target.sms3 = view;
    sms3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSMS();
      }
    });
    // These four views have no click method, so they are only looked up and assigned, and unbind
    // only nulls them.
    target.empty = Utils.findRequiredView(source, R.id.tv_empty, "field 'empty'");
    target.empty2 = Utils.findRequiredView(source, R.id.tv_empty_2, "field 'empty2'");
    target.line2 = Utils.findRequiredView(source, R.id.ly_line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.ly_line3, "field 'line3'");
    view = Utils.findRequiredView(source, R.id.tv_weibo, "field 'weibo' and method 'clickWechatWeonp'");
    target.weibo = view;
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatWeonp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo_2, "field 'weibo2' and method 'clickWechatWeonp'");
    target.weibo2 = view;
    weibo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatWeonp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_poster, "field 'poster' and method 'clickPoster'");
    target.poster = view;
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPoster();
      }
    });
    // This id is bound only for its click; with no field to assign, the description string
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_wechat_firend, "method 'clickWechatFriend'");
    wechatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatFriend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the dialog no longer holds the views;
    // touching them afterwards, as setupView's switch does, would throw a NullPointerException.
    target.multi = null;
    target.qq = null;
    target.qzone = null;
    target.circle = null;
    target.copy = null;
    target.qrcode = null;
    target.sms = null;
    target.sms2 = null;
    target.sms3 = null;
    target.empty = null;
    target.empty2 = null;
    target.line2 = null;
    target.line3 = null;
    target.weibo = null;
    target.weibo2 = null;
    target.poster = null;

    // Listeners are removed through the retained references, because the dialog fields are already
    // null at this point.
    multiView.setOnClickListener(null);
    multiView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    sms2View.setOnClickListener(null);
    sms2View = null;
    sms3View.setOnClickListener(null);
    sms3View = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    weibo2View.setOnClickListener(null);
    weibo2View = null;
    posterView.setOnClickListener(null);
    posterView = null;
    wechatFriendView.setOnClickListener(null);
    wechatFriendView = null;
  }
}
