/*
 * Butter Knife binding that finds the RichEditor by id and assigns it to the activity's mEditor,
 * then clears that field on unbind.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

import jp.wasabeef.richeditor.RichEditor;

public class GoodsPublishSetDescActivity_ViewBinding implements Unbinder {
  private GoodsPublishSetDescActivity target;

  @UiThread
  public GoodsPublishSetDescActivity_ViewBinding(GoodsPublishSetDescActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPublishSetDescActivity_ViewBinding(GoodsPublishSetDescActivity target, View source) {
    this.target = target;

    // Throws if rich_editor is missing or is not a RichEditor.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_editor, "field 'mEditor'", RichEditor.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPublishSetDescActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditor = null;
  }
}
