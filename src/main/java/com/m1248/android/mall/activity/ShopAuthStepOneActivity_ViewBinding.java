/*
 * Binds the image pickers, upload status indicators, text labels, input fields and layout sections
 * of a ShopAuthStepOneActivity to views found by id, using ButterKnife. The constructor looks up
 * each required view under a root view and stores it in the activity's fields. For clickable views
 * it installs a debouncing listener that forwards to the matching click method on the activity.
 * Each view with a listener is also kept in a private field, so unbind can later detach the
 * listeners and null the activity's view fields; unbind may run only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopAuthStepOneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private ShopAuthStepOneActivity target;

  /**
   * This field and the eight after it hold only views that got a click listener, so unbind can
   * detach them; they are not used for anything else.
   */
  private View viewPlaceImage;

  private View viewDelPlaceImage;

  private View viewBLImage;

  private View viewDelBLImage;

  private View viewSample;

  private View viewIDFront;

  private View viewIDBack;

  private View viewType;

  private View viewArea;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  @UiThread
  public ShopAuthStepOneActivity_ViewBinding(ShopAuthStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is looked up by id and must exist with the expected class, otherwise the lookup
   * throws; the quoted description names the field or method, for the error message.
   */
  @UiThread
  public ShopAuthStepOneActivity_ViewBinding(final ShopAuthStepOneActivity target,
                                             View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener; its value is copied
    // into the matching private field before being overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_place_image, "field 'mIvPlaceImage' and method 'clickPlaceImage'");
    target.mIvPlaceImage = Utils.castView(view, R.id.iv_place_image, "field 'mIvPlaceImage'", ImageView.class);
    viewPlaceImage = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // handled, so each tap reaches clickPlaceImage at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlaceImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_place_image, "field 'mIvDelPlaceImage' and method 'clickDelPlaceImage'");
    target.mIvDelPlaceImage = Utils.castView(view, R.id.iv_del_place_image, "field 'mIvDelPlaceImage'", ImageView.class);
    viewDelPlaceImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelPlaceImage();
      }
    });
    // Status image and progress bar are bound without listeners; the activity decides which one
    // shows for the upload state of the place image.
    target.mIvPlaceImageStatus = Utils.findRequiredViewAsType(source, R.id.iv_place_image_status, "field 'mIvPlaceImageStatus'", ImageView.class);
    target.mPbPlaceImageStatus = Utils.findRequiredViewAsType(source, R.id.pb_place_image_status, "field 'mPbPlaceImageStatus'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_bl_image, "field 'mIvBLImage' and method 'clickBLImage'");
    target.mIvBLImage = Utils.castView(view, R.id.iv_bl_image, "field 'mIvBLImage'", ImageView.class);
    viewBLImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBLImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_bl_image, "field 'mIvDelBLImage' and method 'clickDelBLImage'");
    target.mIvDelBLImage = Utils.castView(view, R.id.iv_del_bl_image, "field 'mIvDelBLImage'", ImageView.class);
    viewDelBLImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelBLImage();
      }
    });
    target.mIvBLImageStatus = Utils.findRequiredViewAsType(source, R.id.iv_bl_image_status, "field 'mIvBLImageStatus'", ImageView.class);
    target.mPbBLImageStatus = Utils.findRequiredViewAsType(source, R.id.pb_bl_image_status, "field 'mPbBLImageStatus'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_sample, "field 'mTvSample' and method 'clickSample'");
    target.mTvSample = Utils.castView(view, R.id.tv_sample, "field 'mTvSample'", TextView.class);
    viewSample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSample();
      }
    });
    // Plain labels and edit fields get no listeners, so they need no private field and are only
    // nulled in unbind.
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mTvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'mTvStreet'", TextView.class);
    target.mEtStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'mEtStreet'", EditText.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTvContactName'", TextView.class);
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mTvContactMobile = Utils.findRequiredViewAsType(source, R.id.tv_contact_mobile, "field 'mTvContactMobile'", TextView.class);
    target.mEtContactMobile = Utils.findRequiredViewAsType(source, R.id.et_contact_mobile, "field 'mEtContactMobile'", EditText.class);
    target.mTvOwnerNameLb = Utils.findRequiredViewAsType(source, R.id.tv_owner_lb, "field 'mTvOwnerNameLb'", TextView.class);
    target.mTvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'mTvOwnerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_front, "field 'mIvIDFront' and method 'clickIDFront'");
    target.mIvIDFront = Utils.castView(view, R.id.iv_id_front, "field 'mIvIDFront'", ImageView.class);
    viewIDFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIDFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_back, "field 'mIvIDBack' and method 'clickIDBack'");
    target.mIvIDBack = Utils.castView(view, R.id.iv_id_back, "field 'mIvIDBack'", ImageView.class);
    viewIDBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIDBack();
      }
    });
    // Bound as plain View with no cast, so these can be any view type in the layout; the activity
    // only sees them as View.
    target.mLyBLTip = Utils.findRequiredView(source, R.id.ly_bl_tip, "field 'mLyBLTip'");
    target.mLyPreview = Utils.findRequiredView(source, R.id.ly_preview, "field 'mLyPreview'");
    target.rlBottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.svInput = Utils.findRequiredView(source, R.id.sv_input, "field 'svInput'");
    target.resultView = Utils.findRequiredView(source, R.id.rl_result, "field 'resultView'");
    target.lyPlace = Utils.findRequiredView(source, R.id.ly_place, "field 'lyPlace'");
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mBtnSubmit'", TextView.class);
    // The type and area layouts get a click handler but no activity field, so only the private
    // field keeps a reference for unbind.
    view = Utils.findRequiredView(source, R.id.ly_type, "method 'clickType'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_area, "method 'clickArea'");
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
  }

  /**
   * Must be called at most once; after it, the activity's bound fields are null and any code still
   * touching them will hit a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopAuthStepOneActivity target = this.target;
    // A second call finds target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the state is marked as unbound even if a later step
    // fails.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding its views after
    // unbinding.
    target.mIvPlaceImage = null;
    target.mIvDelPlaceImage = null;
    target.mIvPlaceImageStatus = null;
    target.mPbPlaceImageStatus = null;
    target.mIvBLImage = null;
    target.mIvDelBLImage = null;
    target.mIvBLImageStatus = null;
    target.mPbBLImageStatus = null;
    target.mTvSample = null;
    target.mTvArea = null;
    target.mTvType = null;
    target.mTvName = null;
    target.mEtName = null;
    target.mTvNum = null;
    target.mEtNum = null;
    target.mTvStreet = null;
    target.mEtStreet = null;
    target.mTvContactName = null;
    target.mEtContactName = null;
    target.mTvContactMobile = null;
    target.mEtContactMobile = null;
    target.mTvOwnerNameLb = null;
    target.mTvOwnerName = null;
    target.mIvIDFront = null;
    target.mIvIDBack = null;
    target.mLyBLTip = null;
    target.mLyPreview = null;
    target.rlBottom = null;
    target.svInput = null;
    target.resultView = null;
    target.lyPlace = null;
    target.mBtnSubmit = null;

    // Removing each listener first drops the anonymous listener's reference to the activity, then
    // the field itself is cleared.
    viewPlaceImage.setOnClickListener(null);
    viewPlaceImage = null;
    viewDelPlaceImage.setOnClickListener(null);
    viewDelPlaceImage = null;
    viewBLImage.setOnClickListener(null);
    viewBLImage = null;
    viewDelBLImage.setOnClickListener(null);
    viewDelBLImage = null;
    viewSample.setOnClickListener(null);
    viewSample = null;
    viewIDFront.setOnClickListener(null);
    viewIDFront = null;
    viewIDBack.setOnClickListener(null);
    viewIDBack = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
  }
}
