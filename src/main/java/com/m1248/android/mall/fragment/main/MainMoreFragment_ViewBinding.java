/*
 * Connects MainMoreFragment to its layout. The constructor looks up the avatar, name and
 * description views and stores them in the fragment's fields. It then attaches a debounced click
 * listener to each of six tappable views, and each listener calls the matching fragment method.
 * Those six views are also kept here so unbind can detach their listeners. unbind clears
 * everything and may run once; a second call throws.
 */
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

public class MainMoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private MainMoreFragment target;

  /**
   * These views are kept only so unbind can remove their listeners; the fragment has no fields for
   * them.
   */
  private View lyAccountSettings;

  private View lySettings;

  private View lyBind;

  private View lyService;

  private View tvMessageCenter;

  private View lyApply;

  @UiThread
  public MainMoreFragment_ViewBinding(final MainMoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the member in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvName'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    // One local is reused for each tappable view before it is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.ly_account_settings, "method 'clickAccountInfo'");
    lyAccountSettings = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccountInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_settings, "method 'clickSettings'");
    lySettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_bind, "method 'clickBind'");
    lyBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_service, "method 'clickService'");
    lyService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_center, "method 'clickMessageCenter'");
    tvMessageCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMessageCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_apply, "method 'clickApply'");
    lyApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickApply();
      }
    });
  }

  /**
   * Must be called once, when the fragment's view goes away, to release the views and listeners
   * bound in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainMoreFragment target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw here
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment fields means later fragment code sees null rather than views from a
    // destroyed layout.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTel = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the fragment reachable.
    lyAccountSettings.setOnClickListener(null);
    lyAccountSettings = null;
    lySettings.setOnClickListener(null);
    lySettings = null;
    lyBind.setOnClickListener(null);
    lyBind = null;
    lyService.setOnClickListener(null);
    lyService = null;
    tvMessageCenter.setOnClickListener(null);
    tvMessageCenter = null;
    lyApply.setOnClickListener(null);
    lyApply = null;
  }
}
