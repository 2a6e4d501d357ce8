/*
 * Shows one WholesaleSkuView per product SKU and turns those views back into submit objects for a
 * wholesale publish form. populateSkus must run before getSubmitList or buildSubmitSkus, since
 * both read the mode and edit result it stores. It matches each SKU to edit-result entries by id.
 * getSubmitList collects values from the views, and returns null when any view cannot build one
 * or, in tuanPi mode, when no view has group enabled. buildSubmitSkus copies the stored edit
 * result instead, without reading the views.
 */
package com.m1248.android.mall.fragment.wholesale;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.wholesale.view.WholesaleSkuView;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.api.result.GetWholesaleEditResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.model.wholesale.BaseSubmit;
import com.m1248.android.mall.model.wholesale.SubmitTuanPiSku;
import com.m1248.android.mall.model.wholesale.SubmitZhiPiSku;
import com.m1248.android.model.SKU;

import java.util.ArrayList;
import java.util.List;

public class WholesalePublishFragment extends BaseFragment {

    /**
     * Holds only WholesaleSkuView children added by populateSkus; getSubmitList casts every child
     * to that type.
     */
    @BindView(R.id.ly_sku_container)
    LinearLayout mLySkuContainer;

    private GetGoodsPublishPreDataResult preData;
    private GetWholesaleEditResult editResult;
    private boolean tuanPiMode;

    public static WholesalePublishFragment newInstance() {
        return new WholesalePublishFragment();
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    protected void initView(View view) {
        // SKU views are added later in populateSkus
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wholesale_publish_zhipi;
    }

    /**
     * preData is dereferenced at once, and result once per SKU, so neither may be null when there
     * are SKUs; calling this again replaces the rows rather than adding to them.
     */
    public void populateSkus(boolean tuanPiMode, GetWholesaleEditResult result, GetGoodsPublishPreDataResult preData) {
        this.editResult = result;
        this.tuanPiMode = tuanPiMode;
        this.preData = preData;
        ArrayList<SKU> skuList = this.preData.getSkuList();
        // The container is cleared before the null check, so a null SKU list leaves it empty
        // instead of showing stale rows.
        mLySkuContainer.removeAllViews();
        if (skuList == null) return;
        for (SKU sku : skuList) {
            WholesaleSkuView skuView = new WholesaleSkuView(getActivity());
            // The display spec name is derived from the product's spec definition and set on the
            // SKU before binding, so the view can show it.
            sku.setSkuSpecName(sku.getSpecName(this.preData.getProduct().getSpecDefine()));

            // Either lookup may yield null when the edit result has no entry for this SKU id, and
            // the view is bound with that null.
            skuView.bind(tuanPiMode, this.editResult, sku, findInfo(editResult.getInfoList(), sku),
                    findGoodsSku(editResult.getGoods() != null ? editResult.getGoods().getSkuList() : null, sku));
            mLySkuContainer.addView(skuView);
        }
    }

    /**
     * Linear scan returning the first goods SKU whose skuId matches the SKU's id; a null or empty
     * list, a null sku, or no match all give null.
     */
    private GetWholesaleEditResult.Goods.Sku findGoodsSku(List<GetWholesaleEditResult.Goods.Sku> skuList, SKU sku) {
        if (skuList == null || skuList.size() <= 0 || sku == null)
            return null;
        for (GetWholesaleEditResult.Goods.Sku sku1 : skuList) {
            if (sku1.getSkuId() == sku.getId()) {
                return sku1;
            }
        }
        return null;
    }

    /**
     * Same first-match search as findGoodsSku, over the edit result's info entries.
     */
    private GetWholesaleEditResult.Info findInfo(List<GetWholesaleEditResult.Info> list, SKU sku) {
        if (list == null || list.size() <= 0 || sku == null)
            return null;
        for (GetWholesaleEditResult.Info info : list) {
            if (info.getSkuId() == sku.getId()) {
                return info;
            }
        }
        return null;
    }

    /**
     * Example in tuanPi mode with three rows where only the second has group enabled: the list
     * holds one entry. If none are enabled, a toast is shown and the method returns null. Outside
     * tuanPi mode, all three are returned and realCount has no effect.
     */
    public List<BaseSubmit> getSubmitList() {
        int totalCount = mLySkuContainer.getChildCount();
        List<BaseSubmit> list = new ArrayList<>();
        int realCount = 0;
        for (int i = 0; i < totalCount; i++) {
            WholesaleSkuView skuView = (WholesaleSkuView) mLySkuContainer.getChildAt(i);
            BaseSubmit tuanPiSku = skuView.buildSubmit();
            // A single row that cannot build aborts the whole collection with null, before the
            // group check below is reached.
            if (tuanPiSku == null) return null;
            if (skuView.isGroupEnabled())
                realCount++;
            // buildSubmit still runs for skipped rows, so an invalid but disabled row also makes
            // the result null.
            if (tuanPiMode && !skuView.isGroupEnabled()) continue;
            list.add(tuanPiSku);
        }
        if (tuanPiMode && realCount <= 0) {
            Application.showToast("请至少选择一个规格允许团批~");
            return null;
        }
        return list;
    }

    /**
     * Reads only the stored editResult, never the views, so edits typed into the rows are not
     * included; it needs populateSkus to have run so that editResult is set.
     */
    public List<BaseSubmit> buildSubmitSkus() {
        List<BaseSubmit> list = new ArrayList<>();
        if (tuanPiMode) {
            List<GetWholesaleEditResult.Info> skuList = editResult.getInfoList();
            // A missing source list yields an empty list, not null, unlike getSubmitList.
            if (skuList == null) return list;
            for (GetWholesaleEditResult.Info info : skuList) {
                SubmitTuanPiSku sku =  new SubmitTuanPiSku();
                sku.setSkuId(info.getSkuId());
                sku.setNextStartTime(info.getNextStartTime());
                sku.setNextEndTime(info.getNextEndTime());
                sku.setLimitGroupedBuyQuantity(info.getLimitGroupedBuyQuantity());
                sku.setLimitMemberBuyQuantity(info.getLimitMemberBuyQuantity());
                sku.setLimitBuyQuantityMultiple(info.getLimitBuyQuantityMultiple());
                // The price is turned into text by string concatenation, so it is sent as whatever
                // string form getSupplyPrice's value produces.
                sku.setSupplyPrice("" + info.getSupplyPrice());
                list.add(sku);
            }
        } else {
            List<GetWholesaleEditResult.Goods.Sku> skuList = editResult.getGoods() != null ? editResult.getGoods().getSkuList() : null;
            if (skuList == null) return list;
            for (GetWholesaleEditResult.Goods.Sku _sku : skuList) {
                SubmitZhiPiSku sku =  new SubmitZhiPiSku();
                sku.setSkuId(_sku.getSkuId());
                sku.setLimitBuyQuantity(_sku.getLimitBuyQuantity());
                sku.setLimitBuyQuantityMultiple(_sku.getLimitBuyQuantityMultiple());
                sku.setSupplyPrice("" + _sku.getSupplyPrice());
                list.add(sku);
            }
        }
        return list;
    }

}
