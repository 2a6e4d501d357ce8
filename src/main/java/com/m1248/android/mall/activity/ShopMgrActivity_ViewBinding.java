/*
 * Connects ShopMgrActivity's five view fields and six click handlers to its layout views by id,
 * and disconnects them in unbind. A lookup fails on a missing id or the wrong type. Each click
 * goes through a debouncing listener to a handler that takes no arguments. The six clickable views
 * are kept here so unbind can clear their listeners before dropping the references.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopMgrActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared.
   */
  private ShopMgrActivity target;

  /**
   * This and the following view fields hold clickable views kept only so unbind can detach their
   * listeners.
   */
  private View viewShopSettings;

  private View viewAuth;

  private View viewQrcode;

  private View viewTemplate;

  private View viewPreview;

  private View viewShare;

  @UiThread
  public ShopMgrActivity_ViewBinding(ShopMgrActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMgrActivity_ViewBinding(final ShopMgrActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvTemplate = Utils.findRequiredViewAsType(source, R.id.iv_template, "field 'mIvTemplate'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_shop_settings, "method 'clickSettings'");
    viewShopSettings = view;
    // Debouncing drops rapid repeat taps, so one tap opens one child screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_auth, "method 'clickAuth'");
    viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "method 'clickQRCode'");
    viewQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQRCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_template, "method 'clickTemplate'");
    viewTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTemplate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'clickPreview'");
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMgrActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mIvTemplate = null;
    target.mTvStatus = null;

    // Listeners come off first, so no click reaches the activity after unbind.
    viewShopSettings.setOnClickListener(null);
    viewShopSettings = null;
    viewAuth.setOnClickListener(null);
    viewAuth = null;
    viewQrcode.setOnClickListener(null);
    viewQrcode = null;
    viewTemplate.setOnClickListener(null);
    viewTemplate = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
