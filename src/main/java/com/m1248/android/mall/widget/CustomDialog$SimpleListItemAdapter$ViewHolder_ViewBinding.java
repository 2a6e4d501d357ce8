/*
 * Links the list item holder to its layout. The constructor looks up the view with id text in the
 * item view and stores it in the holder's text field. unbind clears that field and this object's
 * reference, and throws if it is called a second time.
 */
package com.m1248.android.mall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.base.R;

public class CustomDialog$SimpleListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomDialog.SimpleListItemAdapter.ViewHolder target;

  @UiThread
  public CustomDialog$SimpleListItemAdapter$ViewHolder_ViewBinding(CustomDialog.SimpleListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialog.SimpleListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
