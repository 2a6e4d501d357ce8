/*
 * Binds the filter dialog's views. It looks up the edit text, the clear icons, the two date views
 * and the cancel and OK buttons. It stores six views into the dialog's fields and routes seven
 * clicks to the dialog's handlers. Each clickable view is also kept here so that unbind can detach
 * its listener. The dialog itself binds against its inflated root through the two-argument
 * constructor, before setContentView is called.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

/**
 * Holds the target only until unbind; a null target marks the binding as already cleared.
 */
public class CirclePickGoodsFilterDialog_ViewBinding implements Unbinder {
  private CirclePickGoodsFilterDialog target;

  /**
   * These references to each view given a click listener are kept only so that unbind can remove
   * those listeners.
   */
  private View clearInputView;

  private View startView;

  private View clearStartView;

  private View endView;

  private View clearEndView;

  private View cancelView;

  private View okView;

  @UiThread
  public CirclePickGoodsFilterDialog_ViewBinding(CirclePickGoodsFilterDialog target) {
    // The decor view contains the dialog layout once setContentView has run, so this form suits
    // binding after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePickGoodsFilterDialog_ViewBinding(final CirclePickGoodsFilterDialog target,
      View source) {
    this.target = target;

    View view;
    // et_input gets a field but no click handler; findRequiredViewAsType fails if the id is
    // missing or the view is not an EditText.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    // The description string names both the field and the method, and it appears in the error
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'clickClearInput'");
    // castView checks that the found view is an ImageView before storing it; the same view object
    // then receives the click listener.
    target.mIvClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
    clearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'clickStart'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_start, "field 'mIvClearStart' and method 'clickClearStart'");
    target.mIvClearStart = Utils.castView(view, R.id.iv_clear_start, "field 'mIvClearStart'", ImageView.class);
    clearStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'mTvEnd' and method 'clickEnd'");
    target.mTvEnd = Utils.castView(view, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_end, "field 'mIvClearEnd' and method 'clickClearEnd'");
    target.mIvClearEnd = Utils.castView(view, R.id.iv_clear_end, "field 'mIvClearEnd'", ImageView.class);
    clearEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearEnd();
      }
    });
    // tv_cancel and tv_ok only get click handlers, so no dialog field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  /**
   * Nulls the six dialog fields first, then removes and forgets the seven click listeners; calling
   * it twice throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the dialog fields be cleared after this.target has been set to null.
    CirclePickGoodsFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mIvClearInput = null;
    target.mTvStart = null;
    target.mIvClearStart = null;
    target.mTvEnd = null;
    target.mIvClearEnd = null;

    clearInputView.setOnClickListener(null);
    clearInputView = null;
    startView.setOnClickListener(null);
    startView = null;
    clearStartView.setOnClickListener(null);
    clearStartView = null;
    endView.setOnClickListener(null);
    endView = null;
    clearEndView.setOnClickListener(null);
    clearEndView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
