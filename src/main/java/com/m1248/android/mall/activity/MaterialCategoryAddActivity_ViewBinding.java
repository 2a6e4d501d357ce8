/*
 * Binds the name EditText and the clear view by id into the activity, and nulls both on unbind.
 * The clear view is bound as a plain View, so any view type with that id fits, while missing ids
 * fail at bind time. The one-argument constructor searches the window's decor view.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class MaterialCategoryAddActivity_ViewBinding implements Unbinder {
  private MaterialCategoryAddActivity target;

  @UiThread
  public MaterialCategoryAddActivity_ViewBinding(MaterialCategoryAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialCategoryAddActivity_ViewBinding(MaterialCategoryAddActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mEtName'", EditText.class);
    target.clear = Utils.findRequiredView(source, R.id.iv_clear, "field 'clear'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialCategoryAddActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.clear = null;
  }
}
