/*
 * Lets a seller view or edit the group-buy terms of one product: a total grouped quantity, a
 * duration in minutes, and a supply price and minimum batch for each SKU. The caller passes a
 * product id and a display flag. requestData asks the presenter for the detail, showDetail turns
 * it into one SkuBatchItem per product SKU in skuItems, and bindDetail inflates a matching row
 * view for each item. The dialogs write into the shared fields groupedSoldCount and
 * groupingMinutes and into the items, and clickSubmit checks the same rules again before sending
 * the selected SKUs as a FireSaleBatch. After a removal or publish, the screen posts a
 * FireSaleUpdateEvent and finishes with RESULT_OK.
 */
package com.m1248.android.mall.activity.firesale;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetFireSaleDetailResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.event.FireSaleUpdateEvent;
import com.m1248.android.mall.mvp.firesale.FireSaleSetPricePresenter;
import com.m1248.android.mall.mvp.firesale.FireSaleSetPricePresenterImpl;
import com.m1248.android.mall.mvp.firesale.FireSaleSetPriceView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.PriceUtils;
import com.m1248.android.mall.util.DecimalInputFilter;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.FireSale;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.mall.widget.SwitchButton;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SkuSpec;
import com.m1248.android.model.firesale.FireSaleBatch;
import com.m1248.android.model.firesale.FireSaleBatchSku;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FireSaleSetPriceActivity extends MBaseActivity implements FireSaleSetPriceView {
    /**
     * Durations are counted in whole minutes, so ONE_HOUR is 60 minutes and ONE_DAY is 1440
     * minutes.
     */
    private static final int ONE_HOUR = 60;
    private static final int ONE_DAY = 24 * ONE_HOUR;
    private static final String KEY_DISPLAY = "key_display";
    /**
     * Number of fraction digits the supply-price input accepts, applied through a
     * DecimalInputFilter.
     */
    private static final int DECIMAL_DIGITS = 2;
    private static final int REQUEST_CODE_PRICE = 100;
    private static final int REQUEST_CODE_BATCH = 101;
    private static final String KEY_PID = "key_pid";

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_soldcount)
    TextView mTvSoldCount;
    @BindView(R.id.tv_opt_edit)
    TextView mTvOptEdit;
    @BindView(R.id.tv_opt_delete)
    TextView mTvOptDelete;
    @BindView(R.id.tv_opt_view)
    TextView mTvOptView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.ly_sku_container)
    LinearLayout mLySkuContainer;
    @BindView(R.id.tv_grouped_sold_count)
    TextView mTvGroupedSoldCount;
    @BindView(R.id.tv_grouping_minutes)
    TextView mTvGroupingMinutes;
    @BindView(R.id.ly_grouped_sold_count)
    View mLyGroupedSoldCount;
    @BindView(R.id.ly_grouping_minutes)
    View mLyGroupingMinutes;
    @BindView(R.id.rl_submit)
    View mLySubmit;

    /**
     * One entry per product SKU, in the product's order, rebuilt on every showDetail. bindDetail
     * adds the row views to mLySkuContainer in the same order, so index i in both refers to the
     * same SKU, which updateSupplySwitches relies on.
     */
    private List<SkuBatchItem> skuItems = new ArrayList<>();
    /**
     * Zero means not set yet; clickSubmit rejects zero, and showMinBatchDialog compares minimums
     * against this value.
     */
    private int groupedSoldCount;// 拼购量
    /**
     * Stored as a single minute count, e.g. 1 day 2 hours 5 minutes is 1440 + 120 + 5 = 1565.
     */
    private int groupingMinutes;// 拼购时间 分钟
    private long productId;
    /**
     * When true, rows show read-only text instead of switches and editable fields; clickOptEdit
     * turns it off and reloads.
     */
    private boolean displayMode;
    /**
     * Stays null until the first showDetail; clickSubmit does nothing while it is null.
     */
    private GetFireSaleDetailResult detail;

    /**
     * The caller receives RESULT_OK in its onActivityResult after a successful removal or publish.
     */
    public static void startFromFragment(Fragment fragment, long productId, boolean displayMode, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), FireSaleSetPriceActivity.class);
        intent.putExtra(KEY_PID, productId);
        intent.putExtra(KEY_DISPLAY, displayMode);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startFromActivity(Activity activity, long productId, boolean displayMode, int requestCode) {
        Intent intent = new Intent(activity, FireSaleSetPriceActivity.class);
        intent.putExtra(KEY_PID, productId);
        intent.putExtra(KEY_DISPLAY, displayMode);
        activity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public FireSaleSetPricePresenter createPresenter() {
        return new FireSaleSetPricePresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Falls back to 0 when the extra is missing.
        productId = getIntent().getLongExtra(KEY_PID, 0);
        displayMode = getIntent().getBooleanExtra(KEY_DISPLAY, false);
        // Edit mode shows the submit bar and display mode hides it. In both modes the content is
        // filled in later, once the detail has loaded.
        if (!displayMode) {
            setActionBarTitle("拼购编辑");
            refresh(true);
            mLySubmit.setVisibility(View.VISIBLE);
        } else {
            setActionBarTitle("拼购详情");
            mLySubmit.setVisibility(View.GONE);
        }
        refresh(true);
    }

    @OnClick(R.id.ly_grouped_sold_count)
    void clickSoldCount() {
        View view = inflateView(R.layout.dialog_firesale_total_batch_v2);
        EditText editText = (EditText) view.findViewById(R.id.et_num);
        editText.setEnabled(true);
        // Zero means unset, so in that case the field starts empty rather than showing 0.
        if (groupedSoldCount > 0) {
            editText.setText(groupedSoldCount + "");
        }
        editText.setSelection(editText.getText().toString().length());
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("设置拼购量")
                .setContent(view)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    // Cancelling only tidies up the field and keyboard; groupedSoldCount keeps its
                    // previous value.
                    editText.clearFocus();
                    editText.setEnabled(false);
                    KeyboardUtils.hideSoftInput(editText);
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String value = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        Application.showToast("请输入拼购量~");
                        return;
                    }
                    int num = Integer.parseInt(value);
                    if (num < 1) {
                        Application.showToast("拼购量必须大于0");
                        return;
                    }
                    if (num > calcProductStock()) {
                        Application.showToast("拼购量不能大于总库存量~");
                        return;
                    }
                    // Passing null and 0 makes every selected item contribute its own stored
                    // minimum.
                    if (num < sumMinQuantityExcept(null, 0)) {
                        Application.showToast("拼购量需大于最小起批量~");
                        return;
                    }
                    groupedSoldCount = num;
                    mTvGroupedSoldCount.setText(num + "");
                    editText.setEnabled(false);
                    editText.clearFocus();
                    KeyboardUtils.hideSoftInput(editText);
                    dialog.dismiss();
                })
                .setOnCancelListener((DialogInterface.OnCancelListener) dialog -> {
                    editText.clearFocus();
                    editText.setEnabled(false);
                    KeyboardUtils.hideSoftInput(editText);
                    dialog.dismiss();
                })
                .show();
    }

    @OnClick(R.id.ly_grouping_minutes)
    void clickGroupingMinute() {
        View view = inflateView(R.layout.dialog_firesale_set_grouping_minutes);
        EditText dayText = (EditText) view.findViewById(R.id.et_day);
        EditText hourText = (EditText) view.findViewById(R.id.et_hour);
        EditText minuteText = (EditText) view.findViewById(R.id.et_minute);
        int totalMinute = groupingMinutes;
        int day = 0;
        int hour = 0;
        if (totalMinute >= ONE_DAY) {
            day = totalMinute / ONE_DAY;
            totalMinute = totalMinute - day * ONE_DAY;
        }
        if (totalMinute >= ONE_HOUR) {
            hour = totalMinute / ONE_HOUR;
            totalMinute = totalMinute - hour * ONE_HOUR;
        }
        dayText.setText(day + "");
        hourText.setText(hour + "");
        minuteText.setText(totalMinute + "");
        dayText.setSelection(dayText.getText().toString().length());
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("拼购持续时间")
                .setContent(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // An empty field counts as 0. Then the code refuses an all-zero duration, more
                    // than 365 days, 24 or more hours, or 60 or more minutes. The largest accepted
                    // value is therefore 365 * 1440 + 23 * 60 + 59 = 527039 minutes.
                    String day1 = dayText.getText().toString().trim();
                    String hour1 = hourText.getText().toString().trim();
                    String minute = minuteText.getText().toString().trim();
                    int day2 = 0;
                    int hour2 = 0;
                    int minute2 = 0;
                    if (!TextUtils.isEmpty(day1)) {
                        day2 = Integer.parseInt(day1);
                    }
                    if (!TextUtils.isEmpty(hour1)) {
                        hour2 = Integer.parseInt(hour1);
                    }
                    if (!TextUtils.isEmpty(minute)) {
                        minute2 = Integer.parseInt(minute);
                    }
                    if (day2 <= 0 && hour2 <= 0 && minute2 <= 0) {
                        Application.showToast("持续时间不能小于1分钟~");
                        return;
                    }
                    if (day2 > 365) {
                        Application.showToast("天数不能超过365~");
                        return;
                    }
                    if (hour2 >= 24) {
                        Application.showToast("小时数需小于24请重新输入~");
                        return;
                    }
                    if (minute2 >= ONE_HOUR) {
                        Application.showToast("分钟数需小于60请重新输入~");
                        return;
                    }
                    // The label is updated from the stored total, so it always shows the
                    // normalised form produced by formatMinutes.
                    groupingMinutes = day2 * ONE_DAY + hour2 * ONE_HOUR + minute2;
                    mTvGroupingMinutes.setText(formatMinutes(groupingMinutes));
                    dialog.dismiss();
                }).show();
    }

    @OnClick(R.id.tv_opt_edit)
    void clickOptEdit() {
        // Switching to edit mode and reloading makes showDetail rebuild every row with switches
        // and clickable fields and show the submit bar.
        displayMode = false;
        refresh(true);
    }

    @OnClick(R.id.tv_opt_delete)
    void clickOptDelete() {
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("移除商品，商品将从所供应圈子强制下架并移出圈子，请确认此操作")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    ((FireSaleSetPricePresenter) presenter).deleteFireSale(productId);
                }).show();
    }

    @OnClick(R.id.tv_opt_view)
    void clickOptView() {
        FireSaleCircleListActivity.startForActivity(this, productId, -1);
    }

    @OnClick(2131296395)
    void clickSubmit() {
        if (detail == null) {
            return;
        }
        // Each field's hint text doubles as the toast message when the value is missing.
        if (TextUtils.isEmpty(mTvGroupingMinutes.getText().toString().trim()) || groupingMinutes <= 0) {
            Application.showToast(mTvGroupingMinutes.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mTvGroupedSoldCount.getText().toString().trim()) || groupedSoldCount <= 0) {
            Application.showToast(mTvGroupedSoldCount.getHint().toString());
            return;
        }
        FireSaleBatch fireSaleBatch = new FireSaleBatch();
        List<FireSaleBatchSku> skuList = new ArrayList<>();
        fireSaleBatch.setSkuList(skuList);
        // An id is set only when a saved model exists, so editing keeps the existing batch id and
        // a first publish sends none.
        if (detail.getModel() != null) {
            fireSaleBatch.setId(detail.getModel().getId());
        }
        fireSaleBatch.setProductId(detail.getProduct().getId());
        fireSaleBatch.setGroupedSoldCount(groupedSoldCount);
        fireSaleBatch.setGroupingMinutes(groupingMinutes);
        int saleSum = 0;
        for (SkuBatchItem item : skuItems) {
            if (item.isSelected()) {
                if (item.getSettlementPrice() <= 0) {
                    Application.showToast("请设置供应价~");
                    return;
                }
                if (!checkSupplyPrice(item.getSettlementPrice(), item)) {
                    return;
                }
                if (item.getMinQuantity() <= 0) {
                    Application.showToast("请设置起批量~");
                    return;
                }
                saleSum = saleSum + item.getMinQuantity();
                if (saleSum > fireSaleBatch.getGroupedSoldCount()) {
                    Application.showToast("最小起批量需小于拼购量~");
                    return;
                }
                FireSaleBatchSku sku = new FireSaleBatchSku();
                sku.setSkuId(item.getSkuId());
                sku.setSupplyPrice(item.getSettlementPrice());
                sku.setLimitQuantityMin(item.getMinQuantity());
                skuList.add(sku);
            }
        }
        // With no selected SKU nothing is submitted, and no message is shown.
        if (skuList.size() <= 0) {
            return;
        }
        ((FireSaleSetPricePresenter) presenter).submitBatch(fireSaleBatch);
    }

    /**
     * A supply price equal to the retail price is also refused. This repeats the dialog's rule at
     * submit time, so prices taken from a saved model are checked as well.
     */
    private boolean checkSupplyPrice(int supplyPrice, SkuBatchItem item) {
        if (supplyPrice >= item.getPrice()) {
            Application.showToast("供应价要小于" + MoneyFormatter.formatPlainPrice(item.getPrice()) + "元");
            return false;
        }
        return true;
    }

    @Override
    protected void requestData(int reqWhat, boolean forceUpdate, boolean append) {
        // After the base class's handling, every refresh reloads the detail for productId through
        // the presenter.
        super.requestData(reqWhat, forceUpdate, append);
        ((FireSaleSetPricePresenter) presenter).loadDetail(productId);
    }

    @Override
    public void onRemoveSuccess() {
        Application.showToast("移除成功~");
        FireSale fireSale = new FireSale();
        fireSale.setId(detail.getModel().getId());
        EventBus.getDefault().post(new FireSaleUpdateEvent(fireSale, 2));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPublishSuccess(GetFireSaleDetailResult.EditModel model) {
        // Posts an update event of type 1 with an empty FireSale, then hands RESULT_OK back to the
        // caller.
        Application.showToast("发布成功~");
        FireSale fireSale = new FireSale();
        EventBus.getDefault().post(new FireSaleUpdateEvent(fireSale, 1));
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showDetail(GetFireSaleDetailResult d) {
        detail = d;
        Goods product = d.getProduct();
        GetFireSaleDetailResult.EditModel model = detail.getModel();
        if (model != null) {
            groupedSoldCount = model.getGroupedSoldCount();
            groupingMinutes = model.getGroupingMinutes();
        }
        mTvOptEdit.setVisibility(View.GONE);
        mTvOptDelete.setVisibility(View.GONE);
        mTvOptView.setVisibility(View.GONE);
        if (displayMode) {
            setActionBarTitle("拼购详情");
            if (model != null) {
                if (model.getTeamCountSucc() > 0) {
                    mTvOptEdit.setVisibility(View.GONE);
                    mTvOptDelete.setVisibility(View.VISIBLE);
                    mTvOptView.setVisibility(View.VISIBLE);
                } else if (model.getStatus() == 30 && model.getTeamCountSucc() <= 0) {
                    mTvOptEdit.setVisibility(View.GONE);
                    mTvOptDelete.setVisibility(View.VISIBLE);
                    mTvOptView.setVisibility(View.VISIBLE);
                } else {
                    mTvOptEdit.setVisibility(View.VISIBLE);
                    mTvOptDelete.setVisibility(View.VISIBLE);
                    mTvOptView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            setActionBarTitle("拼购编辑");
            mLySubmit.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps a reload, such as the one from clickOptEdit, from adding the SKUs a
        // second time.
        skuItems.clear();
        List<SkuSpec> skuList = product.getSkuList();
        if (skuList != null && skuList.size() > 0) {
            for (SkuSpec sku : skuList) {
                SkuBatchItem item = new SkuBatchItem();
                item.setSkuId(sku.getId());
                item.setSpecName(product.getSpecInfo(sku.getSpecs(), true));
                item.setRefSupplyPrice(sku.getSettlementPrice());
                item.setPrice(sku.getPrice());
                item.setStock(sku.getStock());
                // A SKU counts as selected only if the saved model lists it with both a positive
                // supply price and a positive minimum. In display mode without a model, every SKU
                // shows as not supplied.
                if (displayMode) {//显示模式
                    item.setSelected(false);
                    if (model != null && model.getSkuList() != null) {
                        for (GetFireSaleDetailResult.EditModel.Sku sku1 : model.getSkuList()) {
                            if (sku1.getSkuId() == item.getSkuId()) {
                                item.setSettlementPrice(sku1.getSupplyPrice());
                                item.setMinQuantity(sku1.getLimitQuantityMin());
                                if (item.getSettlementPrice() > 0 && item.getMinQuantity() > 0) {
                                    item.setSelected(true);
                                }
                                break;
                            }
                        }
                    }
                    skuItems.add(item);
                    // Skips the edit-mode branch below, which uses a different default.
                    continue;
                }
                item.setSelected(false);
                // In edit mode without saved SKU terms, every SKU starts selected with price and
                // minimum at 0, and the user must fill both before clickSubmit accepts it.
                if (model == null || model.getSkuList() == null) {//model为空或者SkuList为空
                    item.setSelected(true);
                } else {
                    for (GetFireSaleDetailResult.EditModel.Sku sku1 : model.getSkuList()) {
                        if (sku1.getSkuId() == item.getSkuId()) {
                            item.setSettlementPrice(sku1.getSupplyPrice());
                            item.setMinQuantity(sku1.getLimitQuantityMin());
                            if (item.getSettlementPrice() > 0 && item.getMinQuantity() > 0) {
                                item.setSelected(true);
                            }
                            break;
                        }
                    }
                }
                skuItems.add(item);
            }
        }
        bindDetail(this.detail);
    }

    /**
     * Fills the header, the sold count, the total stock and one row per item. Each row's listeners
     * capture that row's SkuBatchItem, so edits write straight into skuItems, which clickSubmit
     * later reads.
     */
    private void bindDetail(GetFireSaleDetailResult d) {
        Goods product = d.getProduct();
        ImageLoader.loadGrayPlaceholder(mIvImage, product.getMainThumbnail());
        mTvTitle.setText(product.getTitle());
        GetFireSaleDetailResult.EditModel model = d.getModel();
        if (model != null) {
            mTvGroupingMinutes.setText(formatMinutes(model.getGroupingMinutes()));
            mTvGroupedSoldCount.setText(model.getGroupedSoldCount() + "");
        }
        int saleCount = 0;
        // The product's sold count is used only in edit mode without a model; display mode without
        // a model shows 0.
        if (d.getModel() == null && !displayMode) {
            saleCount = product.getSoldCount();
        } else if (d.getModel() != null) {
            saleCount = d.getModel().getSoldCount();
        }
        mTvSoldCount.setText("销量：" + saleCount);
        refreshTotalStock();
        // Disabling the two layouts blocks their click dialogs in display mode, and removing the
        // arrow drawable signals that they cannot be edited.
        if (displayMode) {
            mLyGroupedSoldCount.setEnabled(false);
            mLyGroupingMinutes.setEnabled(false);
            mTvGroupedSoldCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvGroupingMinutes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mTvGroupedSoldCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
            mTvGroupingMinutes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
            mLyGroupedSoldCount.setEnabled(true);
            mLyGroupingMinutes.setEnabled(true);
        }
        // Rebuilds all rows so that child i always matches skuItems entry i.
        mLySkuContainer.removeAllViews();
        for (SkuBatchItem item : skuItems) {
            View view = inflateView(R.layout.item_firesale_set_price);
            TextView nameView = (TextView) view.findViewById(R.id.tv_spec_name);
            TextView refPriceView = (TextView) view.findViewById(R.id.tv_ref_supply_price);
            TextView refSalePriceView = (TextView) view.findViewById(R.id.tv_ref_sale_price);
            TextView supplyPriceLabelView = (TextView) view.findViewById(R.id.tv_supply_price_lb);
            TextView allowSupplyView = (TextView) view.findViewById(R.id.tv_allow_supply);
            View daynoSupplyLine = view.findViewById(R.id.split_batch_size);
            TextView stockView = (TextView) view.findViewById(R.id.tv_stock);
            View moqLyView = view.findViewById(R.id.ly_batch_size);
            TextView pricePrompt = (TextView) view.findViewById(R.id.tv_supply_price);
            SwitchButton switchButton = (SwitchButton) view.findViewById(R.id.switch_supply);
            TextView allowSupplyPrompt = (TextView) view.findViewById(R.id.tv_supply);
            TextView moqPrompt = (TextView) view.findViewById(R.id.tv_batch_size);
            View priceLyView = view.findViewById(R.id.ly_supply_price);
            String spec = item.getSpecName();
            nameView.setText(TextUtils.isEmpty(spec) ? "--" : spec);
            // A SKU without a spec name hides the name label entirely.
            nameView.setVisibility(TextUtils.isEmpty(spec) ? View.GONE : View.VISIBLE);
            refPriceView.setText("参考供货价：" + MoneyFormatter.formatPlainPrice(item.getRefSupplyPrice()));
            refSalePriceView.setText("建议零售价：" + MoneyFormatter.formatPlainPrice(item.getPrice()));
            stockView.setText("库存：" + item.getStock());
            if (displayMode) {
                if (item.isSelected()) {
                    pricePrompt.setText(item.getSettlementPrice() <= 0 ? "" : MoneyFormatter.formatPlainPrice(item.getSettlementPrice()));
                    moqPrompt.setText(item.getMinQuantity() <= 0 ? "" : item.getMinQuantity() + "");
                } else {
                    pricePrompt.setText("-");
                    moqPrompt.setText("-");
                }
                allowSupplyPrompt.setVisibility(View.VISIBLE);
                allowSupplyPrompt.setText(item.isSelected() ? "是" : "否");
                switchButton.setVisibility(View.GONE);
                pricePrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                moqPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                allowSupplyPrompt.setVisibility(View.GONE);
                switchButton.setVisibility(View.VISIBLE);
                // A toggle updates the item, recomputes which switches may be turned off, restyles
                // the row, and refreshes the total stock label.
                switchButton.setOnCheckedChangeListener((swBtn, isChecked) -> {
                    item.setSelected(isChecked);
                    updateSupplySwitches(isChecked);
                    refreshSkuRow(priceLyView, moqLyView, pricePrompt, moqPrompt, item);
                    refreshTotalStock();
                });
                switchButton.setChecked(item.isSelected());
                // With a single SKU the switch stays fixed, so that SKU keeps its initial
                // selection.
                switchButton.setEnabled(skuItems.size() > 1);
                refreshSkuRow(priceLyView, moqLyView, pricePrompt, moqPrompt, item);
                // These dialogs can only open while refreshSkuRow has left the row enabled, that
                // is while the SKU is selected.
                priceLyView.setOnClickListener((v) -> {
                    showSupplyPriceDialog(pricePrompt, item);
                });
                moqLyView.setOnClickListener((v) -> {
                    showMinBatchDialog(moqPrompt, item);
                });
            }
            mLySkuContainer.addView(view);
        }
    }

    /**
     * Turning a switch on re-enables every switch. Turning one off counts the selected items and,
     * when at most one remains, disables the switch of the last one found, located by index in
     * mLySkuContainer. Example: with three SKUs, turning off two leaves one, whose switch then can
     * no longer be turned off.
     */
    private void updateSupplySwitches(boolean isChecked) {
        if (isChecked) {
            for (int i = 0, count = mLySkuContainer.getChildCount(); i < count; i++) {
                View child = mLySkuContainer.getChildAt(i);
                SwitchButton swBtn = (SwitchButton) child.findViewById(R.id.switch_supply);
                swBtn.setEnabled(true);
            }
        } else {
            // the last remaining supplied sku must not be switched off
            int selectedIndex = 0;
            int selectedCount = 0;
            for (int i = 0; i < skuItems.size(); i++) {
                SkuBatchItem item = skuItems.get(i);
                if (item.isSelected()) {
                    selectedIndex = i;
                    selectedCount++;
                }
            }
            // If no item were selected, selectedIndex would stay 0 and the first row's switch
            // would be disabled.
            if (selectedCount <= 1) {
                View firstChild = mLySkuContainer.getChildAt(selectedIndex);
                SwitchButton swBtn = (SwitchButton) firstChild.findViewById(R.id.switch_supply);
                swBtn.setEnabled(false);
            }
        }
    }

    /**
     * Styles a row for its item's selection state and enables its price and minimum layouts only
     * while it is selected. A deselected item keeps its stored price and minimum, and they
     * reappear when it is switched back on.
     */
    private void refreshSkuRow(final View priceLyView, final View moqLyView, final TextView pricePrompt, final TextView moqPrompt, final SkuBatchItem item) {
        if (item.isSelected()) {
            pricePrompt.setTextColor(getResources().getColor(R.color.text_dark));
            moqPrompt.setTextColor(getResources().getColor(R.color.text_dark));
            pricePrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
            moqPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
            pricePrompt.setText(item.getSettlementPrice() <= 0 ? "" : MoneyFormatter.formatPlainPrice(item.getSettlementPrice()));
            moqPrompt.setText(item.getMinQuantity() <= 0 ? "" : item.getMinQuantity() + "");
        } else {
            pricePrompt.setTextColor(getResources().getColor(R.color.text_lightest));
            moqPrompt.setTextColor(getResources().getColor(R.color.text_lightest));
            pricePrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            moqPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            pricePrompt.setText("-");
            moqPrompt.setText("-");
        }
        priceLyView.setEnabled(item.isSelected());
        moqLyView.setEnabled(item.isSelected());
    }

    /**
     * Opens a dialog for one SKU's supply price, limited to DECIMAL_DIGITS fraction digits and
     * prefilled with the current price. On confirm the text goes through PriceUtils.parsePrice.
     * The result must lie between 1 and 100000000 and below the item's retail price, and is then
     * stored as settlementPrice.
     */
    private void showSupplyPriceDialog(final TextView pricePrompt, final SkuBatchItem item) {
        View view = inflateView(R.layout.dialog_firesale_supply_price);
        EditText editText = (EditText) view.findViewById(R.id.et_price);
        final DecimalInputFilter decimalFilter = new DecimalInputFilter();
        decimalFilter.setDecimalDigits(DECIMAL_DIGITS);
        editText.setFilters(new InputFilter[]{decimalFilter});
        editText.setEnabled(true);
        if (item.getSettlementPrice() > 0) {
            editText.setText(MoneyFormatter.formatPlainPrice(item.getSettlementPrice()));
        }
        editText.setSelection(editText.getText().toString().length());
        TextView refPriceView = (TextView) view.findViewById(R.id.tv_ref_price);
        // Shows the SKU's reference supply price to guide the input.
        refPriceView.setText("建议供货价格:" + MoneyFormatter.formatPlainPrice(item.getRefSupplyPrice()) + "元");
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("设置供应价")
                .setContent(view)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    editText.clearFocus();
                    editText.setEnabled(false);
                    KeyboardUtils.hideSoftInput(editText);
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String supplyPrice = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(supplyPrice)) {
                        Application.showToast("请输入供应价~");
                        return;
                    }
                    int sPrice = PriceUtils.parsePrice(supplyPrice);
                    if (sPrice < 1 || sPrice > 100000000) {
                        Application.showToast("您输入的价格不合法");
                        return;
                    }
                    if (sPrice >= item.getPrice()) {
                        Application.showToast("供应价要小于" + MoneyFormatter.formatPlainPrice(item.getPrice()) + "元");
                        return;
                    }
                    // The label and the item are updated together, so the row text matches what
                    // clickSubmit will send.
                    pricePrompt.setText(MoneyFormatter.formatPlainPrice(sPrice));
                    item.setSettlementPrice(sPrice);
                    editText.setEnabled(false);
                    editText.clearFocus();
                    KeyboardUtils.hideSoftInput(editText);
                    dialog.dismiss();
                })
                .setOnCancelListener((DialogInterface.OnCancelListener) dialog -> {
                    editText.clearFocus();
                    editText.setEnabled(false);
                    KeyboardUtils.hideSoftInput(editText);
                }).show();
    }

    /**
     * Opens a dialog for one SKU's minimum batch. The value must be at least 1, no more than that
     * SKU's stock, and the selected minimums, with this item counted at the new value, may not
     * exceed groupedSoldCount. While groupedSoldCount is 0, any positive value fails, so the
     * grouped quantity has to be set first.
     */
    private void showMinBatchDialog(final TextView moqPrompt, final SkuBatchItem item) {
        View view = inflateView(R.layout.dialog_firesale_min_batch);
        EditText editText = (EditText) view.findViewById(R.id.et_num);
        editText.setEnabled(true);
        if (item.getMinQuantity() > 0) {
            editText.setText(item.getMinQuantity() + "");
        }
        editText.setSelection(editText.getText().toString().length());
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("设置起批量")
                .setContent(view)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    editText.clearFocus();
                    editText.setEnabled(false);
                    KeyboardUtils.hideSoftInput(editText);
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String minStr = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(minStr)) {
                        Application.showToast("请输入起批量~");
                        return;
                    }
                    int minInt = Integer.parseInt(minStr);
                    if (minInt < 1) {
                        Application.showToast("起批量必须大于0");
                        return;
                    }
                    if (minInt > item.getStock()) {
                        Application.showToast("起批量不能大于库存量~");
                        return;
                    }
                    // Example: grouped quantity 10, another selected SKU at 6, and this SKU
                    // currently 2. Entering 5 gives 11 and is refused; entering 4 gives 10 and is
                    // accepted.
                    if (sumMinQuantityExcept(item, minInt) > groupedSoldCount) {
                        Application.showToast("最小起批量需小于拼购量~");
                        return;
                    }
                    moqPrompt.setText(minInt + "");
                    item.setMinQuantity(minInt);
                    editText.setEnabled(false);
                    editText.clearFocus();
                    KeyboardUtils.hideSoftInput(editText);
                    dialog.dismiss();
                })
                .setOnCancelListener((DialogInterface.OnCancelListener) dialog -> {
                    editText.clearFocus();
                    editText.setEnabled(false);
                    KeyboardUtils.hideSoftInput(editText);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Splits a minute count into days, hours and minutes and drops leading zero units. Examples:
     * 45 gives 45 minutes, 125 gives 2 hours 5 minutes, and 1440 gives 1 day 0 hours 0 minutes.
     * Zero or a negative value falls through to the plain minute form.
     */
    private String formatMinutes(int minutes) {
        int currentMinutes = minutes;
        int day = 0;
        int hour = 0;
        if (currentMinutes >= ONE_DAY) {
            day = currentMinutes / ONE_DAY;
            currentMinutes = currentMinutes - day * ONE_DAY;
        }
        if (currentMinutes >= ONE_HOUR) {
            hour = currentMinutes / ONE_HOUR;
            currentMinutes = currentMinutes - hour * ONE_HOUR;
        }
        if (day > 0) {
            return String.format("%d天%d小时%d分钟", day, hour, currentMinutes);
        }
        if (hour > 0) {
            return String.format("%d小时%d分钟", hour, currentMinutes);
        }
        return currentMinutes + "分钟";
    }

    /**
     * With a saved model that lists its SKUs, the stock is summed over them; otherwise the product's own
     * stock is used, and 0 if there is no detail. The total does not depend on which SKUs are
     * switched on.
     */
    private void refreshTotalStock() {
        int totalStock = 0;
        if (detail != null && detail.getModel() != null && detail.getModel().getSkuList() != null) {
            for (GetFireSaleDetailResult.EditModel.Sku sku : detail.getModel().getSkuList()) {
                totalStock += sku.getStock();
            }
        } else if (detail != null && detail.getProduct() != null) {
            totalStock = detail.getProduct().getStock();
        }
        mTvStock.setText("库存：" + totalStock);
    }

    /**
     * Sums the stock of every product SKU, whether selected or not, and returns 0 without a
     * detail. Example: SKUs with stock 20 and 15 give 35, the upper bound clickSoldCount allows
     * for the grouped quantity.
     */
    private int calcProductStock() {
        if (detail == null) {
            return 0;
        }
        int stock = 0;
        if (detail.getProduct() != null) {
            List<SkuSpec> specs = detail.getProduct().getSkuList();
            for (SkuSpec spec : specs) {
                stock = stock + spec.getStock();
            }
        }
        return stock;
    }

    // sums the min quantities of the selected skus, using instead for the sku matching except
    private int sumMinQuantityExcept(SkuBatchItem except, int instead) {
        int count = 0;
        for (SkuBatchItem item : skuItems) {
            if (item.isSelected()) {
                // The replacement applies only when an item is given and instead is not negative.
                // Example: selected A at 3 and B at 4, with except B and instead 6, gives 3 + 6 =
                // 9.
                if (except != null && instead >= 0 && item.getSkuId() == except.getSkuId()) {
                    count += instead;
                } else {
                    count += item.getMinQuantity();
                }
            }
        }
        return count;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_firesale_set_price;
    }

    /**
     * Holds the editable state of one SKU row. The SKU's id, spec name, reference price, retail
     * price and stock are copied from the product. The supply price, minimum batch and selection
     * come from the saved model or from the dialogs. A zero supply price or minimum means not set.
     */
    static class SkuBatchItem {
        private long skuId;
        private String specName;
        /**
         * Copied from the SKU's settlement price and shown only as a reference, both in the row
         * and in the price dialog.
         */
        private int refSupplyPrice;
        private int settlementPrice;
        /**
         * The SKU's suggested retail price; any supply price must be strictly below it.
         */
        private int price;
        /**
         * Whether this SKU is supplied. Only selected items are validated, counted in minimum sums
         * and sent on submit.
         */
        private boolean selected;
        private int minQuantity;
        /**
         * The SKU's own stock, which caps its minimum batch in showMinBatchDialog.
         */
        private int stock;

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public int getRefSupplyPrice() {
            return refSupplyPrice;
        }

        public void setRefSupplyPrice(int refSupplyPrice) {
            this.refSupplyPrice = refSupplyPrice;
        }

        public int getSettlementPrice() {
            return settlementPrice;
        }

        public void setSettlementPrice(int settlementPrice) {
            this.settlementPrice = settlementPrice;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getMinQuantity() {
            return minQuantity;
        }

        public void setMinQuantity(int minQuantity) {
            this.minQuantity = minQuantity;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
