/*
 * Connects UpdateBankCheckCodeActivity's annotated fields and click handlers to the views of its
 * layout. The constructor looks up each required view by id and assigns it to the matching field.
 * It wires the get-code and submit views to clickGetCode and clickSubmit. unbind reverses all of
 * this. The two view fields keep the clickable views so that their listeners can be removed later.
 */
package com.m1248.android.mall.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class UpdateBankCheckCodeActivity_ViewBinding implements Unbinder {
  private UpdateBankCheckCodeActivity target;

  private View view2131297753;

  private View view2131296395;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public UpdateBankCheckCodeActivity_ViewBinding(UpdateBankCheckCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBankCheckCodeActivity_ViewBinding(final UpdateBankCheckCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has a different type.
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131297753 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not request two codes or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.mCodeProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mCodeProgressBar'", CircularProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  /**
   * Can run only once: a second call throws because target has already been cleared. Nulling the
   * fields and click listeners drops the references between the views and the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateBankCheckCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobile = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mCodeProgressBar = null;
    target.mBtnSubmit = null;

    view2131297753.setOnClickListener(null);
    view2131297753 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
