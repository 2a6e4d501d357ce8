/*
 * Ties CommunityShopSettingsActivity to its layout. The constructor looks up each required view by
 * id, stores most of them in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's click methods. Views that carry a listener are also kept in this
 * object's own fields so that unbind can detach them later. unbind undoes both steps: it nulls the
 * activity's view fields and removes each listener. It may run only once per binding, because the
 * first call clears boundActivity.
 */
package com.m1248.android.mall.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.MapContainer;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class CommunityShopSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared, which makes a second
   * unbind throw.
   */
  private CommunityShopSettingsActivity boundActivity;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can remove the listener
   * even when the activity has no field for that view. That is the case for ly_location, tv_submit
   * and the simple-input rows.
   */
  private View lyOpenStartTimeView;

  private View lyOpenEndTimeView;

  private View lyLocationView;

  private View tvSubmitView;

  private View lyAreaView;

  private View lyAddressView;

  private View lyNicknameView;

  private View lyDescView;

  private View lyContactNameView;

  private View lyContactQqView;

  private View lyContactMobileView;

  private View lyWechatView;

  private View lyQqView;

  private View lyLogoView;

  /**
   * Searches the activity's whole decor view, so the activity's content layout must already be set
   * when this runs; otherwise the required lookups fail.
   */
  @UiThread
  public CommunityShopSettingsActivity_ViewBinding(CommunityShopSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: ButterKnife's Utils throws
   * IllegalStateException, naming the field or method from the description string, when an id is
   * missing or the view has another type. The layout and these ids must therefore stay in step.
   */
  @UiThread
  public CommunityShopSettingsActivity_ViewBinding(final CommunityShopSettingsActivity target,
      View source) {
    this.boundActivity = target;

    // Reused for each view that gets a listener; its value is copied into a dedicated field before
    // the next lookup overwrites it.
    View view;
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mPbUploading = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mPbUploading'", CircularProgressBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvCommQQ = Utils.findRequiredViewAsType(source, R.id.tv_comm_qq, "field 'mTvCommQQ'", TextView.class);
    target.mTvCommWechat = Utils.findRequiredViewAsType(source, R.id.tv_comm_wechat, "field 'mTvCommWechat'", TextView.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTvContactName'", TextView.class);
    target.mTvContactMobile = Utils.findRequiredViewAsType(source, R.id.tv_contact_mobile, "field 'mTvContactMobile'", TextView.class);
    target.mTvContactQQ = Utils.findRequiredViewAsType(source, R.id.tv_contact_qq, "field 'mTvContactQQ'", TextView.class);
    target.mEtStartPrice = Utils.findRequiredViewAsType(source, R.id.et_start_price, "field 'mEtStartPrice'", EditText.class);
    target.mRgOpenType = Utils.findRequiredViewAsType(source, R.id.rg_open_type, "field 'mRgOpenType'", RadioGroup.class);
    target.mTvOpenStartTime = Utils.findRequiredViewAsType(source, R.id.tv_open_start_time, "field 'mTvOpenStartTime'", TextView.class);
    target.mTvOpenEndTime = Utils.findRequiredViewAsType(source, R.id.tv_open_end_time, "field 'mTvOpenEndTime'", TextView.class);
    // This row is both stored on the activity as mLyOpenStartTime and wired to clickStartTime, so
    // it is cleared in both halves of unbind; the end-time row below works the same way.
    view = Utils.findRequiredView(source, R.id.ly_open_start_time, "field 'mLyOpenStartTime' and method 'clickStartTime'");
    target.mLyOpenStartTime = view;
    lyOpenStartTimeView = view;
    // DebouncingOnClickListener drops a click that arrives before it has been re-enabled after a
    // previous one, so a fast double tap reaches clickStartTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_open_end_time, "field 'mLyOpenEndTime' and method 'clickEndTime'");
    target.mLyOpenEndTime = view;
    lyOpenEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEndTime();
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mMapMarkerView = Utils.findRequiredViewAsType(source, R.id.map_marker, "field 'mMapMarkerView'", MapView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.markerContainer = Utils.findRequiredViewAsType(source, R.id.maker_container, "field 'markerContainer'", 
        MapContainer.class);
    target.mTvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'mTvContactAddress'", TextView.class);
    target.mEtRadius = Utils.findRequiredViewAsType(source, R.id.et_radius, "field 'mEtRadius'", EditText.class);
    target.lyConfig = Utils.findRequiredView(source, R.id.ly_config, "field 'lyConfig'");
    // No activity field is bound for ly_location, only the click handler, so lyLocationView is the
    // sole reference unbind has to unhook it.
    view = Utils.findRequiredView(source, R.id.ly_location, "method 'clickLocation'");
    lyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_area, "method 'clickArea'");
    lyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_address, "method 'clickAddress'");
    lyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddress();
      }
    });
    // The seven simple-input rows (nickname, desc, contact name, contact QQ, contact mobile,
    // wechat and QQ) all forward to clickSimpleInput. Each passes the clicked view, so the handler
    // receives the row itself rather than a fixed argument.
    view = Utils.findRequiredView(source, R.id.ly_nickname, "method 'clickSimpleInput'");
    lyNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_desc, "method 'clickSimpleInput'");
    lyDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_contact_name, "method 'clickSimpleInput'");
    lyContactNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_contact_qq, "method 'clickSimpleInput'");
    lyContactQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
      }
    });
    // The contact mobile row runs two handlers from one listener: clickSimpleInput(v) first, then
    // clickMobile, on the same debounced click.
    view = Utils.findRequiredView(source, R.id.ly_contact_mobile, "method 'clickSimpleInput' and method 'clickMobile'");
    lyContactMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
        target.clickMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wechat, "method 'clickSimpleInput'");
    lyWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_qq, "method 'clickSimpleInput'");
    lyQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSimpleInput(v);
      }
    });
    // ly_logo forwards to clickLogo. mIvLogo is a separate field with no listener of its own here.
    view = Utils.findRequiredView(source, R.id.ly_logo, "method 'clickLogo'");
    lyLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears boundActivity first, so a repeated call throws instead of touching the
    // views twice.
    CommunityShopSettingsActivity target = this.boundActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    // Nulls every view field set in the constructor, so the activity keeps no references to the
    // old layout. mLyOpenStartTime and mLyOpenEndTime are cleared here and also through their
    // listener fields below.
    target.mIvLogo = null;
    target.mPbUploading = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvCommQQ = null;
    target.mTvCommWechat = null;
    target.mTvContactName = null;
    target.mTvContactMobile = null;
    target.mTvContactQQ = null;
    target.mEtStartPrice = null;
    target.mRgOpenType = null;
    target.mTvOpenStartTime = null;
    target.mTvOpenEndTime = null;
    target.mLyOpenStartTime = null;
    target.mLyOpenEndTime = null;
    target.mTvArea = null;
    target.mTvAddress = null;
    target.mMapMarkerView = null;
    target.scrollView = null;
    target.markerContainer = null;
    target.mTvContactAddress = null;
    target.mEtRadius = null;
    target.lyConfig = null;

    // Each listener is removed before its field is cleared. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from the views.
    lyOpenStartTimeView.setOnClickListener(null);
    lyOpenStartTimeView = null;
    lyOpenEndTimeView.setOnClickListener(null);
    lyOpenEndTimeView = null;
    lyLocationView.setOnClickListener(null);
    lyLocationView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    lyAreaView.setOnClickListener(null);
    lyAreaView = null;
    lyAddressView.setOnClickListener(null);
    lyAddressView = null;
    lyNicknameView.setOnClickListener(null);
    lyNicknameView = null;
    lyDescView.setOnClickListener(null);
    lyDescView = null;
    lyContactNameView.setOnClickListener(null);
    lyContactNameView = null;
    lyContactQqView.setOnClickListener(null);
    lyContactQqView = null;
    lyContactMobileView.setOnClickListener(null);
    lyContactMobileView = null;
    lyWechatView.setOnClickListener(null);
    lyWechatView = null;
    lyQqView.setOnClickListener(null);
    lyQqView = null;
    lyLogoView.setOnClickListener(null);
    lyLogoView = null;
  }
}
