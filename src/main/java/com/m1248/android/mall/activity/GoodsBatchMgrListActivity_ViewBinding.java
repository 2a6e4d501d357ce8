/*
 * Links GoodsBatchMgrListActivity's annotated fields and click handlers to views in its layout,
 * and undoes the links on unbind. The constructor requires each id to exist in the source view and
 * casts it into the target field. For clickable views it also installs a debouncing listener that
 * calls the matching handler, and keeps the view so unbind can detach it. unbind may run only
 * once: it nulls the target's fields and removes every listener it installed.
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

public class GoodsBatchMgrListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value signals that the bindings were already released.
   */
  private GoodsBatchMgrListActivity target;

  /**
   * These view fields exist only so unbind can remove the listener from the same view; split_2 has
   * no handler and therefore no such field.
   */
  private View view2131297579;

  private View view2131297484;

  private View view2131297384;

  private View view2131297556;

  private View view2131297347;

  @UiThread
  public GoodsBatchMgrListActivity_ViewBinding(GoodsBatchMgrListActivity target) {
    // Uses the window's decor view as the search root, so every bound id must appear in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsBatchMgrListActivity_ViewBinding(final GoodsBatchMgrListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tv_soldout, "field 'btnSoldout' and method 'clickSoldout'");
    target.btnSoldout = Utils.castView(view, R.id.tv_soldout, "field 'btnSoldout'", TextView.class);
    view2131297579 = view;
    // DebouncingOnClickListener ignores a second click arriving right after one it has handled, so
    // a fast double tap runs clickSoldout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSoldout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onsell, "field 'btnOnSell' and method 'clickPutAway'");
    target.btnOnSell = Utils.castView(view, R.id.tv_onsell, "field 'btnOnSell'", TextView.class);
    view2131297484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPutAway();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'btnDelete' and method 'clickDelete'");
    target.btnDelete = Utils.castView(view, R.id.tv_delete, "field 'btnDelete'", TextView.class);
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_group, "field 'btnChangeGroup' and method 'clickChangeToGroups'");
    target.btnChangeGroup = Utils.castView(view, R.id.tv_change_group, "field 'btnChangeGroup'", TextView.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangeToGroups();
      }
    });
    // split2 stays a plain View with no cast and no click listener, since only its visibility is
    // changed.
    target.split2 = Utils.findRequiredView(source, R.id.split_2, "field 'split2'");
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'selectAll' and method 'clickSelectAll'");
    target.selectAll = Utils.castView(view, R.id.tv_select_all, "field 'selectAll'", TextView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBatchMgrListActivity target = this.target;
    // A second call fails here instead of nulling fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSoldout = null;
    target.btnOnSell = null;
    target.btnDelete = null;
    target.btnChangeGroup = null;
    target.split2 = null;
    target.selectAll = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
    view2131297484.setOnClickListener(null);
    view2131297484 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
  }
}
