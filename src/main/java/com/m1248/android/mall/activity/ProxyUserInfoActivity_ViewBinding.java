/*
 * Butter Knife view binding for ProxyUserInfoActivity. The constructor looks up every bound id in
 * a root view and assigns each view to the activity's field. It also routes clicks on the phone
 * text to clickMobile. unbind reverses all of this once: it nulls each field and detaches the
 * listener, so the activity's views can be released.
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

public class ProxyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as already cleared.
   */
  private ProxyUserInfoActivity activity;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View mobileClickView;

  @UiThread
  public ProxyUserInfoActivity_ViewBinding(ProxyUserInfoActivity activity) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout resolve.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ProxyUserInfoActivity_ViewBinding(final ProxyUserInfoActivity target, View source) {
    this.activity = target;

    // findRequiredView throws if the id is missing. The quoted description names the field in the
    // exception message.
    target.statusView = Utils.findRequiredView(source, R.id.status, "field 'statusView'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvProxyName = Utils.findRequiredViewAsType(source, R.id.tv_proxy_name, "field 'mTvProxyName'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'mTvCurrentAmount'", TextView.class);
    View view;
    // One lookup serves both the field and the click method. castView then checks that the view
    // really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile' and method 'clickMobile'");
    target.mTvMobile = Utils.castView(view, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    mobileClickView = view;
    // The debouncing listener drops rapid repeat taps, so clickMobile does not start several dials
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMobile();
      }
    });
    target.mTvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'mTvJoinTime'", TextView.class);
    target.mTvLoginIn = Utils.findRequiredViewAsType(source, R.id.tv_last_login_in, "field 'mTvLoginIn'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyUserInfoActivity target = this.activity;
    // A second unbind fails loudly instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the activity.
    this.activity = null;

    target.statusView = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvProxyName = null;
    target.mTvTotalAmount = null;
    target.mTvCurrentAmount = null;
    target.mTvMobile = null;
    target.mTvJoinTime = null;
    target.mTvLoginIn = null;
    target.mIvCode = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds target.
    mobileClickView.setOnClickListener(null);
    mobileClickView = null;
  }
}
