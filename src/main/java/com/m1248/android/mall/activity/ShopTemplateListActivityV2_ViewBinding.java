/*
 * Looks up the title and use text views on a ShopTemplateListActivityV2 and assigns them to its
 * fields, wiring a click on the use view to clickUse; unbind reverses this and may be called only
 * once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopTemplateListActivityV2_ViewBinding implements Unbinder {
  private ShopTemplateListActivityV2 target;

  private View useView;

  @UiThread
  public ShopTemplateListActivityV2_ViewBinding(ShopTemplateListActivityV2 target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateListActivityV2_ViewBinding(final ShopTemplateListActivityV2 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_template_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'use' and method 'clickUse'");
    target.use = Utils.castView(view, R.id.tv_use, "field 'use'", TextView.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    useView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTemplateListActivityV2 target = this.target;
    // A second unbind fails here because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.use = null;

    useView.setOnClickListener(null);
    useView = null;
  }
}
