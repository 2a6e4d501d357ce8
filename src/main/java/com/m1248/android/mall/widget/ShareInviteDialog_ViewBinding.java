/*
 * Binds ShareInviteDialog's two view fields and four click methods to an inflated layout, and
 * releases them on unbind. Each required id is looked up under the source view, circle is also
 * cast to TextView, and each clickable view gets a debouncing listener that calls the matching
 * dialog method. unbind may run once: it nulls the dialog's fields, detaches all four listeners
 * and clears its own references.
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

public class ShareInviteDialog_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which checks it to reject a second call.
   */
  private ShareInviteDialog target;

  private View circleView;
  private View copyView;
  /**
   * wechatFriendView and posterView have no matching field on the dialog and are kept here only so
   * unbind can detach their listeners.
   */
  private View wechatFriendView;
  private View posterView;

  @UiThread
  public ShareInviteDialog_ViewBinding(ShareInviteDialog target) {
    // Looks under the decor view, which contains the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareInviteDialog_ViewBinding(final ShareInviteDialog target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.tv_wechat_firend, "method 'clickWechatFriend'");
    wechatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatFriend();
      }
    });
    // A layout without tv_poster fails here with an IllegalStateException, even though the dialog
    // keeps no field for that view.
    view = Utils.findRequiredView(source, R.id.tv_poster, "method 'clickPoster'");
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPoster();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareInviteDialog target = this.target;
    // Rejects a repeat unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle = null;
    target.copy = null;

    // Listener removal goes through the kept references, because the dialog fields were just
    // nulled and two of the views never had a field.
    circleView.setOnClickListener(null);
    circleView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    wechatFriendView.setOnClickListener(null);
    wechatFriendView = null;
    posterView.setOnClickListener(null);
    posterView = null;
  }
}
