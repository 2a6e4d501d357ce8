/*
 * Edits one delivery time slot, showing its order cutoff, same-day or next-day delivery date, and
 * delivery start and end times. Start and end are chosen through SelectTimeDialog. applyStartTime
 * and applyEndTime check each choice against the cutoff and the other end of the range before
 * storing it. Submit requires both times and returns the edited DeliveryTime under "key_data" with
 * RESULT_OK.
 */
package com.m1248.android.mall.activity.bake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.SelectTimeDialog;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.base.MBaseActivity;

public class ShopDeliveryTimeRangeActivity extends MBaseActivity {
    private static final String KEY_ITEM = "key_item";
    /**
     * Object being edited. init replaces a missing extra with an empty DeliveryTime, so it is
     * non-null from then on.
     */
    private GetCommunityShopConfigResult.DeliveryTime deliveryTime;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_delivery_date)
    TextView mTvDeliveryDate;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    public static void startForResult(Activity activity, GetCommunityShopConfigResult.DeliveryTime deliveryTime, int requestCode) {
        Intent data = new Intent(activity, ShopDeliveryTimeRangeActivity.class);
        data.putExtra(KEY_ITEM, deliveryTime);
        activity.startActivityForResult(data, requestCode);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        deliveryTime = getIntent().getParcelableExtra(KEY_ITEM);
        if (deliveryTime == null) {
            deliveryTime = new GetCommunityShopConfigResult.DeliveryTime();
        }
        setActionBarTitle("送达时间段");
        mTvOrderTime.setText(deliveryTime != null ? deliveryTime.getOrderPoint() : "");
        // A diffDays of zero or less is labelled today, and any positive value is labelled
        // tomorrow.
        mTvDeliveryDate.setText(deliveryTime != null ? (deliveryTime.getDiffDays() <= 0 ? "今日" : "明日") : "");
        mTvStartTime.setText(deliveryTime != null ? deliveryTime.getDeliveryStartPoint() : "");
        mTvEndTime.setText(deliveryTime != null ? deliveryTime.getDeliveryEndPoint() : "");
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @OnClick(R.id.ly_start_time)
    void clickStartTime() {
        SelectTimeDialog selectTimeDialog = new SelectTimeDialog(this, deliveryTime != null ? deliveryTime.getDeliveryStartPoint() : "", true);
        // The listener's boolean result reports whether applyStartTime accepted the time.
        selectTimeDialog.setOnTimeSelectedListener(time -> applyStartTime(time));
        selectTimeDialog.show();
    }

    /**
     * Times are compared with String.compareTo, so the order is lexicographic. With zero-padded
     * values such as "09:30" and "10:00", that matches clock order. On same-day delivery the start
     * must be strictly after the order cutoff, and it must be strictly before any end already set.
     * A rejected time shows a toast, returns false and leaves both the model and the label
     * unchanged.
     */
    private boolean applyStartTime(String time) {
        if (deliveryTime != null) {
            if (deliveryTime != null && deliveryTime.getDiffDays() <= 0
                    && !TextUtils.isEmpty(deliveryTime.getOrderPoint())
                    && time.compareTo(deliveryTime.getOrderPoint()) <= 0) {
                Application.showToast("开始时间需大于几点前下单时间~");
                return false;
            }
            if (deliveryTime != null && !TextUtils.isEmpty(deliveryTime.getDeliveryEndPoint())
                    && time.compareTo(deliveryTime.getDeliveryEndPoint()) >= 0) {
                Application.showToast("开始时间需小于结束时间~");
                return false;
            }
            deliveryTime.setDeliveryStartPoint(time);
        }
        mTvStartTime.setText(time);
        return true;
    }

    @OnClick(R.id.ly_end_time)
    void clickEndTime() {
        SelectTimeDialog selectTimeDialog = new SelectTimeDialog(this, deliveryTime != null ? deliveryTime.getDeliveryEndPoint() : "", true);
        selectTimeDialog.setOnTimeSelectedListener(time -> applyEndTime(time));
        selectTimeDialog.show();
    }

    /**
     * Mirrors applyStartTime with the bounds reversed. For example, with start "10:00", choosing
     * "10:00" or "09:00" is rejected, and "11:00" is stored.
     */
    private boolean applyEndTime(String time) {
        if (deliveryTime != null) {
            if (deliveryTime != null && deliveryTime.getDiffDays() <= 0
                    && !TextUtils.isEmpty(deliveryTime.getOrderPoint())
                    && time.compareTo(deliveryTime.getOrderPoint()) <= 0) {
                Application.showToast("结束时间需大于几点前下单时间~");
                return false;
            }
            if (deliveryTime != null && !TextUtils.isEmpty(deliveryTime.getDeliveryStartPoint())
                    && time.compareTo(deliveryTime.getDeliveryStartPoint()) <= 0) {
                Application.showToast("结束时间需大于开始时间~");
                return false;
            }
            deliveryTime.setDeliveryEndPoint(time);
        }
        mTvEndTime.setText(time);
        return true;
    }

    /**
     * Only presence is checked here: ordering was already enforced each time a start or end was
     * applied.
     */
    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        if (TextUtils.isEmpty(deliveryTime.getDeliveryStartPoint())) {
            Application.showToast("请选择开始时间~");
            return;
        }
        if (TextUtils.isEmpty(deliveryTime.getDeliveryEndPoint())) {
            Application.showToast("请选择结束时间~");
            return;
        }
        Intent data = new Intent();
        data.putExtra("key_data", deliveryTime);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_delivery_time_range;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
