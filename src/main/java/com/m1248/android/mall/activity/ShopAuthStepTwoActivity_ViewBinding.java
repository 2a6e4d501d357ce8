/*
 * Connects ShopAuthStepTwoActivity to its layout by finding each required view, storing it in the
 * activity's fields, and attaching click listeners for the two image pickers, the two delete icons
 * and the submit button. The clickable views are also kept in this object so that unbind can
 * detach their listeners and release every reference. The constructor must run after the
 * activity's content view is set, because a missing view makes the lookup throw.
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

public class ShopAuthStepTwoActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value marks bindings that were already
     * cleared.
     */
    private ShopAuthStepTwoActivity target;
    /**
     * The clickable views are kept here because unbind needs them to remove their listeners.
     */
    private View idFrontView;
    private View idBackView;
    private View delFrontView;
    private View delBackView;
    private View submitView;
    @UiThread
    public ShopAuthStepTwoActivity_ViewBinding(ShopAuthStepTwoActivity target) {
        // Uses the window's decor view as the search root, so every ID in the activity's layout
        // can be found.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public ShopAuthStepTwoActivity_ViewBinding(final ShopAuthStepTwoActivity target, View source) {
        this.target=target;
        View view;
        // ButterKnife's required lookup throws if the ID is missing, with this description in the
        // message. The same view serves as both the field and the click source.
        view= Utils.findRequiredView(source, R.id.iv_id_1, "field 'mIvID1' and method 'clickIDImage'");
        target.mIvID1 = Utils.castView(view, R.id.iv_id_1, "field 'mIvID1'", ImageView.class);
        idFrontView=view;
        // A debouncing listener ignores further clicks until the current one has been handled, so
        // a quick double tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickIDImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_2, "field 'mIvID2' and method 'clickBLImage'");
        target.mIvID2 = Utils.castView(view, R.id.iv_id_2, "field 'mIvID2'", ImageView.class);
        idBackView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBLImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_id_1, "field 'mIvDelID1Image' and method 'clickDelPlaceImage'");
        target.mIvDelID1Image = Utils.castView(view, R.id.iv_del_id_1, "field 'mIvDelID1Image'", ImageView.class);
        delFrontView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDelPlaceImage();
            }
        });
        target.mIvID1ImageStatus = Utils.findRequiredViewAsType(source, R.id.iv_id1_image_status, "field 'mIvID1ImageStatus'", ImageView.class);
        target.mPbID1ImageStatus = Utils.findRequiredViewAsType(source, R.id.pb_id1_image_status, "field 'mPbID1ImageStatus'", ProgressBar.class);

        view = Utils.findRequiredView(source, R.id.iv_del_id_2, "field 'mIvDelID2Image' and method 'clickDelBLImage'");
        target.mIvDelID2Image = Utils.castView(view, R.id.iv_del_id_2, "field 'mIvDelID2Image'", ImageView.class);
        this.delBackView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDelBLImage();
            }
        });

        target.mIvID2ImageStatus = Utils.findRequiredViewAsType(source, R.id.iv_id2_image_status, "field 'mIvID2ImageStatus'", ImageView.class);
        target.mPbID2ImageStatus = Utils.findRequiredViewAsType(source, R.id.pb_id2_image_status, "field 'mPbID2ImageStatus'", ProgressBar.class);

        target.mEtOwnerName= Utils.findRequiredViewAsType(source,R.id.et_owner_name,"field 'mEtOwnerName'", EditText.class);
        target.mTvOwnerNameLb=Utils.findRequiredViewAsType(source,R.id.tv_owner_lb,"field 'mTvOwnerNameLb'", TextView.class);
        // The submit button is bound only for its click and is never stored in an activity field.
        this.submitView=Utils.findRequiredView(source,R.id.tv_submit,"method 'clickSubmit'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmit();
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        ShopAuthStepTwoActivity target = this.target;
        // A second unbind throws rather than failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target reference is cleared first, so any later unbind call hits the check above.
        // The fields are then nulled so that the activity no longer holds on to these views.
        this.target = null;
        target.mIvID1 = null;
        target.mIvID2 = null;
        target.mIvDelID1Image = null;
        target.mIvID1ImageStatus = null;
        target.mPbID1ImageStatus = null;
        target.mIvDelID2Image = null;
        target.mIvID2ImageStatus = null;
        target.mPbID2ImageStatus = null;
        target.mEtOwnerName=null;
        target.mTvOwnerNameLb=null;

        // Detaching each listener breaks the view-to-binding link that keeps the activity
        // reachable.
        idFrontView.setOnClickListener(null);
        idFrontView=null;
        idBackView.setOnClickListener(null);
        idBackView=null;
        delFrontView.setOnClickListener(null);
        delFrontView=null;
        delBackView.setOnClickListener(null);
        delBackView=null;
        submitView.setOnClickListener(null);
        submitView=null;
    }
}
