/*
 * Renders one delivery-slot row with an order deadline, a delivery day (today or tomorrow) and a
 * delivery time window. It edits the bound DeliveryTime in place: the order time comes from
 * SelectTimeDialog in quarter-hour mode and the day from a two-entry list dialog. Taps on the
 * delivery window and on delete go to the DeliveryTimeCallback, so the host handles those.
 * bindDeliveryTime sets the slot and fills the texts; it and setPosition also show or hide the
 * separators by row position, hiding the top one on the first row and the bottom one on the last.
 */
package com.m1248.android.mall.activity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.widget.CustomDialog;

public class ShopDeliverySettingsItem extends LinearLayout {
    @BindView(R.id.top_big_split)
    View topBigSplit;
    @BindView(R.id.top_split)
    View topSplit;
    @BindView(R.id.bottom_split)
    View bottomSplit;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_delivery_date)
    TextView mTvDeliveryDate;
    @BindView(R.id.tv_delivery_time)
    TextView mTvDeliveryTime;

    /**
     * Row position and list size, set by setPosition and bindDeliveryTime.
     */
    private int mIndex;
    private int itemCount;

    /**
     * The slot this row edits; it is null until bindDeliveryTime runs, and the pickers write into
     * it directly.
     */
    private GetCommunityShopConfigResult.DeliveryTime deliveryTime;

    private DeliveryTimeCallback callback;

    public ShopDeliverySettingsItem(Context context) {
        super(context);
        init(context);
    }

    public ShopDeliverySettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopDeliverySettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopDeliverySettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout's children to it, and the fields
        // are then bound against it.
        inflate(context, R.layout.view_shop_delivery_settings_item, this);
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.ly_order_time)
    void clickOrderTime() {
        // Passes an empty string when no slot is bound, so the dialog starts at the current hour
        // with its minute matched to a quarter, or "00".
        SelectTimeDialog selectTimeDialog = new SelectTimeDialog(getContext(), deliveryTime != null ? deliveryTime.getOrderPoint() : "", true);
        selectTimeDialog.setOnTimeSelectedListener(new SelectTimeDialog.OnTimeSelectedListener() {
            @Override
            public boolean onTimeSelected(String time) {
                // The order deadline must lie before the delivery window
                if (deliveryTime != null) {
                    // Compares "HH:mm" strings as text, which orders times correctly only because
                    // both sides are zero-padded to the same width. "10:45" passes against
                    // "11:00", but "11:00" against "11:00" is rejected; returning false keeps the
                    // dialog open.
                    if (!TextUtils.isEmpty(deliveryTime.getDeliveryStartPoint()) && time.compareTo(deliveryTime.getDeliveryStartPoint()) >= 0) {
                        Application.showToast("几点前下单时间需小于送达开始时间~");
                        return false;
                    }
                    if (!TextUtils.isEmpty(deliveryTime.getDeliveryEndPoint()) && time.compareTo(deliveryTime.getDeliveryEndPoint()) >= 0) {
                        Application.showToast("几点前下单时间需小于送达结束时间~");
                        return false;
                    }
                    // The new time is stored only after both checks pass; the label is updated
                    // even when no slot is bound.
                    deliveryTime.setOrderPoint(time);
                }
                mTvOrderTime.setText(time);
                return true;
            }
        });
        selectTimeDialog.show();
    }

    @OnClick(R.id.ly_delivery_date)
    void clickDeliveryDate() {
        final String[] deliveryDate = new String[]{"今日", "明日"};
        // Parallel to deliveryDate, so the tapped index gives both the label and the day offset:
        // "明日" maps to 1.
        final int[] diffDays = new int[]{0, 1};
        new CustomDialog.CustomDialogBuilder(getContext())
                .setTitle("选择配送日")
                .setItems(deliveryDate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (deliveryTime != null) {
                            deliveryTime.setDiffDays(diffDays[which]);
                        }
                        mTvDeliveryDate.setText(deliveryDate[which]);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @OnClick(R.id.ly_delivery_time)
    void clickDeliveryTime() {
        if (callback != null) {
            // Forwards whatever slot is bound, which may be null if bindDeliveryTime has not run.
            callback.onDeliveryTimeClick(deliveryTime);
        }
    }

    @OnClick(R.id.iv_delete)
    void clickDelete() {
        if (callback != null) {
            callback.onDelete(deliveryTime);
        }
    }

    public void setCallback(DeliveryTimeCallback callback) {
        this.callback = callback;
    }

    public void setPosition(int index, int total) {
        this.mIndex = index;
        this.itemCount = total;

        topBigSplit.setVisibility(mIndex == 0 ? GONE : VISIBLE);
        // With a total of 1 both separators are hidden.
        bottomSplit.setVisibility(mIndex == total - 1 ? GONE : VISIBLE);
    }

    /**
     * deliveryTime is used without a null check here, so it must be non-null.
     */
    public void bindDeliveryTime(int index, int total, GetCommunityShopConfigResult.DeliveryTime deliveryTime) {
        this.deliveryTime = deliveryTime;
        this.mIndex = index;
        this.itemCount = total;

        topBigSplit.setVisibility(mIndex == 0 ? GONE : VISIBLE);
        bottomSplit.setVisibility(mIndex == total - 1 ? GONE : VISIBLE);

        // Any offset of 0 or less shows "今日"; any positive offset, even 2, shows "明日".
        mTvDeliveryDate.setText(deliveryTime.getDiffDays() <= 0 ? "今日" : "明日");
        mTvOrderTime.setText(deliveryTime.getOrderPoint());
        // The window is shown only when both ends are set, e.g. "09:00~11:00"; otherwise the text
        // is cleared.
        if (TextUtils.isEmpty(deliveryTime.getDeliveryStartPoint()) || TextUtils.isEmpty(deliveryTime.getDeliveryEndPoint())) {
            mTvDeliveryTime.setText("");
        } else {
            mTvDeliveryTime.setText(deliveryTime.getDeliveryStartPoint() + "~" + deliveryTime.getDeliveryEndPoint());
        }
    }

    public interface DeliveryTimeCallback {
        void onDeliveryTimeClick(GetCommunityShopConfigResult.DeliveryTime deliveryTime);

        void onDelete(GetCommunityShopConfigResult.DeliveryTime deliveryTime);
    }
}
