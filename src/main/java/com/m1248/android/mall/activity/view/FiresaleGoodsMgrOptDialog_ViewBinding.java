/*
 * Assigns the three option TextViews of FiresaleGoodsMgrOptDialog by id from the inflated content
 * view, and clears them in unbind; ButterKnife.bind in the dialog's constructor finds this class
 * by name and calls its constructor.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class FiresaleGoodsMgrOptDialog_ViewBinding implements Unbinder {
  private FiresaleGoodsMgrOptDialog target;

  @UiThread
  public FiresaleGoodsMgrOptDialog_ViewBinding(FiresaleGoodsMgrOptDialog target, View source) {
    this.target = target;

    // The description string is used in the exception that findRequiredViewAsType throws when the
    // id is missing or the view has the wrong type.
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mTvOptEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvOptEdit'", TextView.class);
    target.mTvOptDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvOptDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiresaleGoodsMgrOptDialog target = this.target;
    // unbind works only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvView = null;
    target.mTvOptEdit = null;
    target.mTvOptDelete = null;
  }
}
