/*
 * Edits the retail price and the settlement price of each SKU of one product, then saves the whole
 * list through EditPricePresenter. requestData asks the presenter for the product's publish data.
 * showPublishPreData keeps that data and builds one row per SKU; the row's two price areas open
 * dialogs that check the input and write the new value straight into that SKU object. clickSubmit
 * walks the same SKU objects, checks each settlement price against calculateMaxSettlementPrice and
 * sends them. The dialogs and submit depend on publishPreData having loaded.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.api.result.GetGoodsSkuListResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.goods.EditPricePresenter;
import com.m1248.android.mall.mvp.goods.EditPricePresenterImpl;
import com.m1248.android.mall.mvp.goods.EditPriceView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.PriceUtils;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.MallTemplate;
import com.m1248.android.mall.model.SaveSkuItem;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SKU;
import com.m1248.android.model.Spec;
import com.m1248.android.model.SpecItem;
import com.midatia.common.kit.util.KeyboardUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsEditPriceActivity extends MBaseActivity implements EditPriceView {
    /**
     * Intent key for the product id; init falls back to -1 when the extra is missing.
     */
    private static final String KEY_PID = "key_pid";
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ly_sku_container)
    LinearLayout mLySkuContainer;
    private long productId;
    /**
     * Loaded publish data. Its SKU objects are the ones the dialogs edit and clickSubmit reads, so
     * unsaved edits live only here.
     */
    private GetGoodsPublishPreDataResult publishPreData;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Other methods cast presenter to EditPricePresenter, so this must keep returning that
        // type.
        return newPresenter();
    }

    public static void startFromFragment(Fragment fragment, long pid, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), GoodsEditPriceActivity.class);
        intent.putExtra(KEY_PID, pid);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startFromActivity(Activity activity, long pid, int requestCode) {
        Intent intent = new Intent(activity, GoodsEditPriceActivity.class);
        intent.putExtra(KEY_PID, pid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("修改价格");
        productId = getIntent().getLongExtra(KEY_PID, -1);
        refresh(true);
    }

    @Override
    protected void requestData(int pageIndex, boolean loadMore, boolean silent) {
        // After the base call, both the publish data and the SKU list are requested for productId.
        // Only the publish data fills the screen, because onSkuListLoaded does nothing.
        super.requestData(pageIndex, loadMore, silent);
        ((EditPricePresenter) presenter).requestPublishPreData(productId);
        ((EditPricePresenter) presenter).requestSkuList(productId);
    }

    @NonNull
    public EditPricePresenter newPresenter() {
        return new EditPricePresenterImpl();
    }

    @Override
    public void showPublishPreData(GetGoodsPublishPreDataResult result) {
        // Stored before the rows are built, because getSpecName and the price dialogs read it.
        publishPreData = result;
        ImageLoader.loadGrayPlaceholder(mIvImage, result.getProduct().getMainThumbnail());
        mTvTitle.setText(result.getProduct().getTitle());
        // Clearing first lets a repeated load replace the rows instead of adding a second set.
        mLySkuContainer.removeAllViews();
        ArrayList<SKU> list = result.getSkuList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final SKU sku = list.get(i);
                View view = inflateView(R.layout.item_set_price_for_sku);
                final TextView
                        tvSpecName = (TextView) view.findViewById(R.id.tv_spec_name),
                        tvPrice = (TextView) view.findViewById(R.id.tv_price),
                        tvSupplyPrice = (TextView) view.findViewById(R.id.tv_supply_price);
                // A SKU with an empty spec string hides its spec label.
                if (!TextUtils.isEmpty(sku.getSpecs())) {
                    String specName = getSpecName(sku.getSpecs());
                    tvSpecName.setText(specName);
                    tvSpecName.setVisibility(View.VISIBLE);
                } else {
                    tvSpecName.setVisibility(View.GONE);
                }
                tvPrice.setText(MoneyFormatter.formatPlainPrice(sku.getPrice()));
                tvSupplyPrice.setText(MoneyFormatter.formatPlainPrice(sku.getSettlementPrice()));
                // The click handlers capture this row's SKU and price label, so a dialog edits
                // that SKU in place and updates only its own row.
                view.findViewById(R.id.ly_price).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRetailPriceDialog(sku, tvPrice);
                    }
                });

                view.findViewById(R.id.ly_supply_price).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSettlementPriceDialog(sku, tvSupplyPrice);
                    }
                });
                mLySkuContainer.addView(view);
            }
        }
    }

    /**
     * Shows a dialog for the settlement price, with the SKU's current retail price as a reference
     * and the range line hidden. OK hands the input to saveSettlementPrice, which calls dismiss
     * only after a valid value is stored.
     */
    private void showSettlementPriceDialog(SKU sku, TextView tvSettlementPrice) {
        View contentView = inflateView(R.layout.dialog_update_price);
        TextView tv_supply_price = (TextView) contentView.findViewById(R.id.tv_supply_price);
        EditText et_price = (EditText) contentView.findViewById(R.id.et_price);
        et_price.setEnabled(true);
        et_price.setHint("请输入代理分销价");
        TextView textView = (TextView) contentView.findViewById(R.id.tv_price_range);
        tv_supply_price.setText("(零售价：" + MoneyFormatter.formatPlainPrice(sku.getPrice()) + "元)");
        textView.setVisibility(View.GONE);
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("设置代理分销价")
                .setContent(contentView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> saveSettlementPrice(et_price, sku, tvSettlementPrice, dialog, which))
                .show();
    }

    /**
     * The input is parsed with PriceUtils and must not exceed the SKU's current retail price or
     * the maximum derived from that price. Either failure shows a toast and stores nothing.
     */
    private void saveSettlementPrice(EditText et_price, SKU sku, TextView tvSettlementPrice, DialogInterface dialog, int which) {
        String value = et_price.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            Application.showToast("请输入代理分销价~");
            return;
        }
        int retailPrice=PriceUtils.parsePrice(value);
        if(retailPrice>sku.getPrice()){
            Application.showToast("代理分销价不能大于零售价~");
            return;
        }
        int maxSettlementPrice = calculateMaxSettlementPrice(sku.getPrice());
        if(retailPrice>maxSettlementPrice){
            Application.showToast("代理分销价不能大于" + MoneyFormatter.formatPlainPrice(maxSettlementPrice) + "元");
            return;
        }
        // The label and the SKU change only here, after both checks pass. The input is then
        // disabled and the keyboard hidden before the dialog is dismissed.
        tvSettlementPrice.setText(MoneyFormatter.formatPlainPrice(retailPrice));
        sku.setSettlementPrice(retailPrice);
        et_price.setEnabled(false);
        et_price.clearFocus();
        KeyboardUtils.hideSoftInput(et_price);
        dialog.dismiss();

    }

    /**
     * Shows a dialog for the retail price with a suggested range. The range runs from a minimum
     * derived from the settlement price up to the presenter's maximum for this spec combination,
     * and the line is hidden when that maximum is not positive.
     */
    private void showRetailPriceDialog(SKU sku, TextView tvPrice) {
        View contentView = inflateView(R.layout.dialog_update_price);
        TextView tv_supply_price = (TextView) contentView.findViewById(R.id.tv_supply_price);
        EditText et_price = (EditText) contentView.findViewById(R.id.et_price);
        et_price.setEnabled(true);
        TextView textView = (TextView) contentView.findViewById(R.id.tv_price_range);

        int maxRetailPrice = ((EditPricePresenter) presenter).getMaxRetailPrice(sku.getSpecs());
        // The sign of the product's fee rate is ignored. This rate comes from the product, not
        // from the publish data's own fee rate that calculateMaxSettlementPrice uses.
        float feeRate = Math.abs(publishPreData.getProduct().getFeeRate());
        // 由代理分销价按商品费率反推的最低建议零售价（元）
        double retailPrice = sku.getSettlementPrice();
        // The minimum is the settlement price grossed up by the fee rate and rounded up to two
        // decimals. For example, a settlement of 1000 with a rate of 10 gives 10 / 0.9 = 11.111,
        // which is rounded up to 11.12.
        retailPrice = (retailPrice / 100) / (1 - feeRate * 0.01);
        retailPrice = Math.ceil(retailPrice * 100) / 100;
        tv_supply_price.setText("(代理分销价：" + MoneyFormatter.formatPlainPrice(sku.getSettlementPrice()) + "元)");
        if (maxRetailPrice > 0) {
            // The minimum is multiplied back by 100, to the integer units of the other prices,
            // before formatting; the example above is shown as 1112.
            textView.setText("建议零售价格:" + MoneyFormatter.formatPlainPrice(retailPrice * 100) + "~" + MoneyFormatter.formatPlainPrice(maxRetailPrice) + "元");
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("设置零售价")
                .setContent(contentView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> saveRetailPrice(et_price, tvPrice, sku, dialog, which))
                .show();
    }

    /**
     * Only checks that the input is not empty; the suggested range is shown but not enforced here.
     * A lower retail price can leave the stored settlement price above its new maximum, and
     * clickSubmit catches that.
     */
    private static void saveRetailPrice(EditText et_price, TextView tvPrice, SKU sku, DialogInterface dialog, int which) {
        String value = et_price.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            Application.showToast("请输入零售价~");
            return;
        }
        int retailPrice=PriceUtils.parsePrice(value);
        tvPrice.setText(MoneyFormatter.formatPlainPrice(retailPrice));
        sku.setPrice(retailPrice);
        et_price.setEnabled(false);
        et_price.clearFocus();
        KeyboardUtils.hideSoftInput(et_price);
        dialog.dismiss();
    }

    /**
     * Shows a toast and reloads, then returns RESULT_OK and closes, so the caller's request code
     * sees the save.
     */
    @Override
    public void onSaveSuccess(Object result) {
        Application.showToast("编辑成功~");
        refresh(true);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Turns a spec string of specId:valueId pairs joined by ## into labels. For example, 3:7##5:2
     * becomes spec 3's name, a colon, value 7's name and a space, then the same for spec 5,
     * leaving a trailing space. An unknown spec id adds nothing, and a matched spec without that
     * value adds only its name and colon. A pair with no colon or with non-numeric ids throws.
     */
    private String getSpecName(String sku) {
        List<Spec> specList = publishPreData.getProduct().getSpecList();
        Spec spec = new Spec();
        if (TextUtils.isEmpty(sku)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        String[] ss = sku.split("##");
        for (int i = 0; i < ss.length; i++) {
            String[] arr = ss[i].split(":");
            long specId = Long.valueOf(arr[0]);
            long valueId = Long.valueOf(arr[1]);
            for (Spec item : specList) {
                if (item.getSpecId() == specId) {
                    stringBuffer.append(item.getSpec()).append(":");
                    for (SpecItem specItem : item.getValues()) {
                        if (specItem.getId() == valueId) {
                            stringBuffer.append(specItem.getName()).append(" ");
                            break;
                        }
                    }
                }
            }
        }
        return stringBuffer.toString();
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        // Nothing is sent until the publish data has loaded.
        if (publishPreData == null) {
            return;
        }
        List<SaveSkuItem> list = new ArrayList<>();
        ArrayList<SKU> skus = publishPreData.getSkuList();
        if (skus != null) {
            for (int i = 0; i < skus.size(); i++) {
                SKU item = skus.get(i);
                SaveSkuItem saveitem = new SaveSkuItem();
                // Each saved item carries the SKU id, the current retail and settlement prices and
                // the unchanged stock.
                saveitem.setId(item.getId());
                saveitem.setPrice(item.getPrice());

                //检查代理分销价是否满足要求，不能大于建议代理分销价
                int maxSettlementPrice = calculateMaxSettlementPrice(item.getPrice());
                // The first SKU over its maximum stops the whole save with a toast, so no partial
                // list is sent.
                if(item.getSettlementPrice()>maxSettlementPrice){
                    Application.showToast("代理分销价需小于:"+MoneyFormatter.formatPlainPrice(maxSettlementPrice)+"元");
                    return;
                }
                saveitem.setSettlementPrice(item.getSettlementPrice());
                saveitem.setStock(item.getStock());
                list.add(saveitem);
            }
        }
        ((EditPricePresenter) presenter).saveSkuList(list);
    }

    /**
     * Returns the highest settlement price allowed for a retail price, in the same integer units.
     * The price is divided by 100, reduced by price times rate, floored to two decimals and
     * multiplied back. With a rate of 10 and a price of 1000 this gives 10 - 1 = 9, returned as
     * 900.
     */
    private int calculateMaxSettlementPrice(int salesPrice) {
        Goods product = publishPreData.getProduct();
        float feeRate=publishPreData.getFeeRate()/100f;
        // Shop type and sell channel come from the current user's shop, so a current user with a
        // current shop must be set.
        int businessType = Application.getCurrentUserResult().getCurrentShop().getBusinessType();
        int sellChannel = Application.getCurrentUserResult().getCurrentShop().getSellChannel();
        //非社区商品，且店铺为社区类型或销售渠道为 40 的企业店铺时，采用分销固定费率
        if ((product == null || product.getCommunityProductId() <= 0) && (businessType == MallTemplate.CommunityShop.getValue() || businessType == MallTemplate.Community.getValue() || (businessType == MallTemplate.Enterprise.getValue() && sellChannel == 40)) && publishPreData.getFeeRateJson() != null) {
            // The fixed distribution rate replaces the default only when all three conditions
            // hold, and it is also read as a percentage.
            feeRate = publishPreData.getFeeRateJson().getFixedRateForDistribute() / 100f;
        }

        // The BigDecimals are built from float values and the result is turned back into a float
        // before flooring, so the sum is carried at float precision.
        BigDecimal bdFeeRate = new BigDecimal(feeRate);
        BigDecimal bdSalesPrice = new BigDecimal(salesPrice / 100f);
        double maxSettlementPrice = bdSalesPrice.subtract(bdFeeRate.multiply(bdSalesPrice)).floatValue();
        maxSettlementPrice = (int) (Math.floor(maxSettlementPrice * 100) / 100 * 100);
        return (int) maxSettlementPrice;
    }

    /**
     * Left empty: the SKU list response is ignored and the rows come only from the publish data.
     */
    @Override
    public void onSkuListLoaded(GetGoodsSkuListResult result) {

    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_edit_price;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
