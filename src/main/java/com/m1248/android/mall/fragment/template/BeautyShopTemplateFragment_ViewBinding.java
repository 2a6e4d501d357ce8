/*
 * Binds BeautyShopTemplateFragment's area row, area label and two contact fields from a source
 * layout, and forwards debounced clicks on the area row to clickArea. unbind clears those fields
 * and the listener, then nulls the target so a second call throws.
 */
package com.m1248.android.mall.fragment.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class BeautyShopTemplateFragment_ViewBinding implements Unbinder {
  private BeautyShopTemplateFragment target;

  /**
   * Kept separately so unbind can detach the click listener after the fragment's lyArea field has
   * been nulled.
   */
  private View lyAreaView;

  @UiThread
  public BeautyShopTemplateFragment_ViewBinding(final BeautyShopTemplateFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if ly_area is missing from the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.ly_area, "field 'lyArea' and method 'clickArea'");
    target.lyArea = view;
    lyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mEtContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'mEtContactTel'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyShopTemplateFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyArea = null;
    target.mTvArea = null;
    target.mEtContactName = null;
    target.mEtContactTel = null;

    lyAreaView.setOnClickListener(null);
    lyAreaView = null;
  }
}
