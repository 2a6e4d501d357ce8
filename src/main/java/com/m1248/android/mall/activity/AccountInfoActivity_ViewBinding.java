/*
 * Connects an AccountInfoActivity's display views to its fields and routes taps on six row layouts
 * to its click methods, then undoes all of it in unbind. The constructor looks up each view under
 * a source view, which defaults to the window's decor view. Display views are stored on the
 * target, while the clickable rows are kept in this object's own fields so that unbind can later
 * detach their listeners. unbind may run only once, because a second call finds target already
 * null and throws.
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

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that it is
   * being called a second time.
   */
  private AccountInfoActivity target;

  /**
   * The row views are held here rather than on the activity only so that unbind can remove the
   * click listeners attached to them.
   */
  private View viewAvatar;

  private View viewNickname;

  private View viewSignature;

  private View viewQq;

  private View viewGender;

  private View viewSecurity;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Searching the whole window only finds the views after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the layout lacks the id or holds a view of another
    // type, so a layout mismatch fails at bind time instead of as a later null.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mPbUploading = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mPbUploading'", CircularProgressBar.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQQ'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_avatar, "method 'clickAvatar'");
    viewAvatar = view;
    // The debouncing listener drops a quick repeat tap, so a double tap on the avatar row calls
    // clickAvatar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_nickname, "method 'clickNickname'");
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNickname();
      }
    });
    // The signature row is routed to clickDesc; no method is named after the signature itself.
    view = Utils.findRequiredView(source, R.id.ly_signature, "method 'clickDesc'");
    viewSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_qq, "method 'clickQQ'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_gender, "method 'clickGender'");
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_security, "method 'clickSecurity'");
    viewSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSecurity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mPbUploading = null;
    target.mTvNickname = null;
    target.mTvGender = null;
    target.mTvQQ = null;
    target.mTvSignature = null;

    // Each anonymous listener captures target, so the listeners are cleared before the references
    // are dropped, leaving the rows with no path back to the activity.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewSignature.setOnClickListener(null);
    viewSignature = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewSecurity.setOnClickListener(null);
    viewSecurity = null;
  }
}
