/*
 * Connects GoodsDetailActivity's annotated fields and click methods to views in its layout, and
 * removes those connections again. The constructor finds each required view by id, casts it into
 * the activity's field, keeps each clickable view in a field of its own and attaches a listener
 * that calls the matching click method. unbind clears the activity's fields, detaches the
 * listeners and may run only once.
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
import com.m1248.android.mall.widget.pullnext.DragLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View editView;
  private View deleteView;
  private View putawayView;
  private View soldoutView;
  private View shareView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The window's decor view is used as the search root, so the content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // text names the field for that error.
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'clickEdit'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    editView = view;
    // DebouncingOnClickListener ignores a repeat click that comes straight after the first, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'clickDelete'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_putaway, "field 'mTvPutaway' and method 'clickPutaway'");
    target.mTvPutaway = Utils.castView(view, R.id.tv_putaway, "field 'mTvPutaway'", TextView.class);
    putawayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPutaway();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'mTvSoldout' and method 'clickSoldout'");
    target.mTvSoldout = Utils.castView(view, R.id.tv_sold_out, "field 'mTvSoldout'", TextView.class);
    soldoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSoldout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'clickShare'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind fails fast instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDragLayout = null;
    target.mTvEdit = null;
    target.mTvDelete = null;
    target.mTvPutaway = null;
    target.mTvSoldout = null;
    target.mTvShare = null;

    // Detaching the listeners stops the views from referring to the activity after unbinding.
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    putawayView.setOnClickListener(null);
    putawayView = null;
    soldoutView.setOnClickListener(null);
    soldoutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
