/*
 * Connects ShopInfoActivity's annotated view fields and click handlers to its layout, and
 * disconnects them again. The two-argument constructor finds each view by id in source, failing if
 * one is missing or of the wrong type. It assigns the views to the activity's fields and installs
 * debouncing listeners that forward clicks to the activity's handlers. The clickable views are
 * kept here so unbind can remove their listeners; after that the activity's view fields are null,
 * and a second unbind throws.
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private ShopInfoActivity target;

  /**
   * This and the following view fields hold clickable rows found in the constructor. They are kept
   * only so unbind can detach their listeners.
   */
  private View viewNickname;

  private View viewDesc;

  private View viewContactName;

  private View viewContactQq;

  private View viewContactMobile;

  private View viewWechat;

  private View viewQq;

  private View viewLocation;

  private View viewLogo;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Uses the whole window as the root so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mPbUploading = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mPbUploading'", CircularProgressBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvCommQQ = Utils.findRequiredViewAsType(source, R.id.tv_comm_qq, "field 'mTvCommQQ'", TextView.class);
    target.mTvCommWechat = Utils.findRequiredViewAsType(source, R.id.tv_comm_wechat, "field 'mTvCommWechat'", TextView.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTvContactName'", TextView.class);
    target.mTvContactMobile = Utils.findRequiredViewAsType(source, R.id.tv_contact_mobile, "field 'mTvContactMobile'", TextView.class);
    target.mTvContactQQ = Utils.findRequiredViewAsType(source, R.id.tv_contact_qq, "field 'mTvContactQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_nickname, "method 'clickSimpleInput'");
    viewNickname = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so clickSimpleInput can switch on its id.
        target.clickSimpleInput(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_desc, "method 'clickSimpleInput'");
    viewDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_contact_name, "method 'clickSimpleInput'");
    viewContactName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_contact_qq, "method 'clickSimpleInput'");
    viewContactQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_contact_mobile, "method 'clickSimpleInput' and method 'clickMobile'");
    viewContactMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This row has two handlers, called in this order on each click. clickSimpleInput has no
        // case for this id, so the editor is opened by clickMobile.
        target.clickSimpleInput(v);
        target.clickMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wechat, "method 'clickSimpleInput'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_qq, "method 'clickSimpleInput'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_location, "method 'clickLocation'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_logo, "method 'clickLogo'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoActivity target = this.target;
    // Calling unbind again after the bindings were cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views of the torn-down layout.
    target.mIvLogo = null;
    target.mPbUploading = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvAddress = null;
    target.mTvCommQQ = null;
    target.mTvCommWechat = null;
    target.mTvContactName = null;
    target.mTvContactMobile = null;
    target.mTvContactQQ = null;

    // Each listener is removed before its reference is dropped, so a click after unbind no longer
    // reaches the activity.
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewDesc.setOnClickListener(null);
    viewDesc = null;
    viewContactName.setOnClickListener(null);
    viewContactName = null;
    viewContactQq.setOnClickListener(null);
    viewContactQq = null;
    viewContactMobile.setOnClickListener(null);
    viewContactMobile = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
  }
}
