/*
 * Binds the two contact EditText views of DistributionTemplateFragment from source by id, and
 * unbind clears them again.
 */
package com.m1248.android.mall.fragment.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class DistributionTemplateFragment_ViewBinding implements Unbinder {
  private DistributionTemplateFragment target;

  @UiThread
  public DistributionTemplateFragment_ViewBinding(DistributionTemplateFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText.
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mEtContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'mEtContactTel'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionTemplateFragment target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContactName = null;
    target.mEtContactTel = null;
  }
}
