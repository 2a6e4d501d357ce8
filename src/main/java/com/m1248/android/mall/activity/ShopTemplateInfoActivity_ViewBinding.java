/*
 * Connects ShopTemplateInfoActivity's two view fields and its submit click to layout ids, and
 * later disconnects them. It follows the same lookup, debounced click wiring and single-use unbind
 * as the V2 binding.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopTemplateInfoActivity_ViewBinding implements Unbinder {
  private ShopTemplateInfoActivity target;

  private View viewSubmit;

  @UiThread
  public ShopTemplateInfoActivity_ViewBinding(ShopTemplateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateInfoActivity_ViewBinding(final ShopTemplateInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ly_content or iv_content is missing or has another type.
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    // tv_submit is used only for its click, so no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTemplateInfoActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyContent = null;
    target.ivContent = null;

    // The listener captures target, so it is removed here along with the stored view.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
