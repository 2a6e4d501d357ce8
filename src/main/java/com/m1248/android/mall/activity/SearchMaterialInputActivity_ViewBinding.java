/*
 * Butter Knife view binding for SearchMaterialInputActivity. It binds the history flexbox and the
 * clear label, and routes clicks on that label to clickDelete through a debouncing listener.
 * unbind works only once: it nulls both fields and removes the listener.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.m1248.android.mall.R;

public class SearchMaterialInputActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SearchMaterialInputActivity activity;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View deleteClickView;

  @UiThread
  public SearchMaterialInputActivity_ViewBinding(SearchMaterialInputActivity activity) {
    // The decor view is the root for every id lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SearchMaterialInputActivity_ViewBinding(final SearchMaterialInputActivity target,
      View source) {
    this.activity = target;

    View view;
    // One lookup supplies both the delete field and the click target, and castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'delete' and method 'clickDelete'");
    target.delete = Utils.castView(view, R.id.tv_clear, "field 'delete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    target.hisotryContainer = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'hisotryContainer'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMaterialInputActivity target = this.activity;
    // A repeated unbind throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.delete = null;
    target.hisotryContainer = null;

    // Detaching the listener drops the view's reference to the activity.
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
