/*
 * Shows a form for listing a goods item for wholesale, or for editing an existing wholesale
 * product, and submits it through a presenter. init hands both intent extras to the presenter and
 * fills the header from the Goods extra. requestData asks the presenter to load publish data, and
 * showPrepareData then fills the fee rate and the product's SKU rows. clickSubmit checks the
 * title, each settlement price and each minimum count, builds SKU objects through the presenter,
 * and adds an optional excluded-region JSON. The area picker result and the radio listener share
 * limitProvinces and selectedAddresses. onPublishSuccess sets RESULT_OK and closes the screen.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.WholesalePublishPrepareDataResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.LimitCity;
import com.m1248.android.mall.model.LimitProvince;
import com.m1248.android.mall.wholesale.WholesalePublishPresenter;
import com.m1248.android.mall.wholesale.WholesalePublishContract;
import com.m1248.android.mall.wholesale.WholesalePublishView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.InputUtils;
import com.m1248.android.mall.util.JsonMapFormatter;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SkuSpec;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.wholesale.ProductSKU;
import com.m1248.android.model.wholesale.WholesaleProduct;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WholesalePublishActivity extends MBaseActivity implements RadioGroup.OnCheckedChangeListener, WholesalePublishView {
    private static final String TAG = "PublishWholesale";
    /**
     * Intent extra carrying a Goods to publish; when it is present, init uses the first of its two
     * titles.
     */
    public static final String EXTRA_ITEM = "key_item";
    /**
     * Intent extra carrying an existing WholesaleProduct; init passes it to the presenter
     * alongside the Goods extra.
     */
    public static final String EXTRA_ITEM_EDIT = "key_item_edit";
    /**
     * Request code for the area picker; onActivityResult handles only results carrying this code.
     */
    private static final int REQUEST_CODE_AREA = 1;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_soldcount)
    TextView mTvSoldCount;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.rb_no_limit_area)
    RadioButton mRBNoLimitArea;
    @BindView(R.id.rb_limit_area)
    RadioButton mRBLimitArea;
    @BindView(R.id.rg_limit_area)
    RadioGroup mRGLimitArea;
    @BindView(R.id.area_container)
    FlexboxLayout fblAreaLimitContainer;
    @BindView(R.id.iv_limit_area_line)
    View lineLimitArea;
    @BindView(R.id.tv_commission)
    TextView mTvCommission;

    @BindView(R.id.et_price)
    EditText mEtPrice;

    @BindView(R.id.et_limit_buy_count)
    EditText mEtLimitBuyCount;
    @BindView(R.id.ly_single_limit_buy)
    View mLySingleLimitBuy;

    @BindView(R.id.ly_single_sku)
    View mLySingleSku;
    @BindView(R.id.ly_multi_sku)
    View mLyMultiSku;

    @BindView(R.id.et_title)
    EditText mEtTitle;
    /**
     * Excluded regions as province and city ids. The area picker receives this list, and
     * clickSubmit serializes it, but only when the limit radio is checked and the list is
     * non-empty.
     */
    private ArrayList<LimitProvince> limitProvinces;
    /**
     * Raw picker result; onCheckedChanged uses a non-empty list as proof that regions were chosen.
     */
    private ArrayList<Address> selectedAddresses;

    @BindView(R.id.cb_multiplied)
    CheckedTextView mCTVMultiplied;
    @BindView(R.id.ly_multi_container)
    LinearLayout mLySkuContainer;
    /**
     * Row for the single-SKU supply price, shown only when the one SKU carries a community price
     * context.
     */
    @BindView(R.id.ly_single_supply_price)View lySingleSupplyPrice;
    @BindView(R.id.tv_single_supply_price)TextView mTvSingleSupplyPrice;
    /**
     * Header label for the supply-price column in multi-SKU mode.
     */
    @BindView(R.id.tv_supply_price_lb)View mTvMultiSupplyPriceLb;
    @NonNull
    @Override
    public WholesalePublishContract createPresenter() {
        return newPresenter();
    }

    @NonNull
    public WholesalePublishContract newPresenter() {
        return new WholesalePublishPresenter();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wholesale_publish;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Either extra may be absent. fillGoods and fillProduct each return early on null.
        final Goods item = getIntent().getParcelableExtra(EXTRA_ITEM);
        final WholesaleProduct itemE = getIntent().getParcelableExtra(EXTRA_ITEM_EDIT);
        if (item != null) {
            setActionBarTitle("新增批货信息");
        }else {
            setActionBarTitle("编辑批货信息");
        }
        ((WholesalePublishContract) presenter).setSource(item, itemE);
        fillGoods(item);
        // The listener is registered before the check below, so a change made by that check
        // reaches onCheckedChanged.
        mRGLimitArea.setOnCheckedChangeListener(this);
        mRGLimitArea.check(R.id.rb_no_limit_area);
        refresh(true);

    }

    @Override
    protected void requestData(int start, boolean isRefrech,boolean showListHint) {
        super.requestData(start, isRefrech, showListHint);
        ((WholesalePublishContract) presenter).loadPublishData();
    }

    /**
     * Fills the header and price rows from a Goods. A list of more than one SKU switches to
     * multi-SKU layout with one read-only row per SKU. Otherwise the single-SKU inputs are shown.
     */
    private void fillGoods(Goods item) {
        if (item == null) return;
        mEtTitle.setText(item.getTitle());
        mEtTitle.setSelection(mEtTitle.getText().toString().length());
        ImageLoader.loadGrayPlaceholder(mIvImage, ImageUrl.thumbnail150Copy(item.getMainThumbnail()));
        mTvTitle.setText(item.getTitle());
        mTvPrice.setText(MoneyFormatter.formatYuanPrice(item.getPrice()));
        mTvSoldCount.setText(getResources().getString(R.string.soldcount_format, item.getSoldCount()));
        mTvStock.setText(getResources().getString(R.string.stock_format, item.getStock()));

        // A null or one-element SKU list both take the single branch. Only the single branch can
        // show the supply price, and only when the list is non-empty.
        if (item.getSkuList() != null && item.getSkuList().size() > 1) {
            lySingleSupplyPrice.setVisibility(View.GONE);
            if (item.isDistributeProduct()) mTvMultiSupplyPriceLb.setVisibility(View.VISIBLE);
            else mTvMultiSupplyPriceLb.setVisibility(View.GONE);
            mLySkuContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(this);
            List<SkuSpec> skus = item.getSkuList();
            for (int i = 0; i < skus.size(); i++) {
                SkuSpec sku = skus.get(i);
                View v = inflater.inflate(R.layout.item_wholesale_publish_multi_sku, null);
                TextView tv_spec = (TextView) v.findViewById(R.id.tv_spec);
                TextView tv_price = (TextView) v.findViewById(R.id.tv_price);
                TextView tv_supply_price = (TextView) v.findViewById(R.id.tv_supply_price);

                tv_spec.setText(JsonMapFormatter.formatJsonMap(sku.getSpecsName(), true));
                tv_price.setText(MoneyFormatter.formatGroupedPrice(sku.getPrice()) + "元");
                tv_supply_price.setText(MoneyFormatter.formatGroupedPrice(sku.getCommunityPrice()) + "元");
                tv_supply_price.setVisibility(item.isDistributeProduct() ? View.VISIBLE : View.GONE);
                mLySkuContainer.addView(v);
                // Dividers go only between rows. For example, three SKUs give children row, line,
                // row, line, row, which is five views. clickSubmit skips the plain line views by
                // their type.
                if (i < skus.size() - 1) {
                    View line = new View(this);
                    line.setBackgroundResource(R.color.line_color);
                    mLySkuContainer.addView(line, new LinearLayout.LayoutParams(-1, 1));
                }
            }
            mLySingleSku.setVisibility(View.GONE);
            mLySingleLimitBuy.setVisibility(View.GONE);
            mLyMultiSku.setVisibility(View.VISIBLE);
        } else {
            mLySingleSku.setVisibility(View.VISIBLE);
            mLySingleLimitBuy.setVisibility(View.VISIBLE);
            mLyMultiSku.setVisibility(View.GONE);
            if (item.isDistributeProduct() && item.getSkuList() != null && item.getSkuList().size() > 0) {
                lySingleSupplyPrice.setVisibility(View.VISIBLE);
                mTvSingleSupplyPrice.setText(MoneyFormatter.formatYuanPrice(item.getSkuList().get(0).getCommunityPrice()));
            } else {
                lySingleSupplyPrice.setVisibility(View.GONE);
            }
            mTvMultiSupplyPriceLb.setVisibility(View.GONE);
        }
    }

    /**
     * Adds up the sold quantities of every SKU; an empty list gives 0.
     */
    private int sumSoldQuantity(List<ProductSKU> skus) {
        int s = 0;
        for (int i = 0; i < skus.size(); i++) {
            s += skus.get(i).getSoldQuantity();
        }
        return s;
    }

    /**
     * Adds up the stock of the underlying SKU of each ProductSKU; an empty list gives 0.
     */
    private int sumStock(List<ProductSKU> skus) {
        int s = 0;
        for (int i = 0; i < skus.size(); i++) {
            s += skus.get(i).getSku().getStock();
        }
        return s;
    }

    /**
     * Fills the form from an existing wholesale product, and overwrites what fillGoods showed. The
     * header price comes from the first SKU, while sold count and stock are sums over all SKUs.
     */
    private void fillProduct(WholesaleProduct item) {
        if (item == null) return;
        mEtTitle.setText(item.getTitle());
        mEtTitle.setSelection(mEtTitle.getText().toString().length());
        ImageLoader.loadGrayPlaceholder(mIvImage, ImageUrl.thumbnail150Copy(item.getProductMainThumbnail()));
        mTvTitle.setText(item.getTitle());

        mTvPrice.setText(MoneyFormatter.formatYuanPrice(item.getGoodsSkuList().get(0).getSku().getPrice()));
        mTvSoldCount.setText(getResources().getString(R.string.soldcount_format, sumSoldQuantity(item.getGoodsSkuList())));
        mTvStock.setText(getResources().getString(R.string.stock_format, sumStock(item.getGoodsSkuList())));

        boolean single = item.getGoodsSkuList().size() == 1;
        // INVISIBLE rather than GONE hides the totals for multi-SKU products but keeps their space
        // in the layout.
        mTvPrice.setVisibility(single ? View.VISIBLE : View.INVISIBLE);
        mTvStock.setVisibility(single ? View.VISIBLE : View.INVISIBLE);
        mTvSoldCount.setVisibility(single ? View.VISIBLE : View.INVISIBLE);

        if (item.getGoodsSkuList() != null && item.getGoodsSkuList().size() > 1) {
            lySingleSupplyPrice.setVisibility(View.GONE);
            if (item.getCommunityProductId() > 0) mTvMultiSupplyPriceLb.setVisibility(View.VISIBLE);
            else mTvMultiSupplyPriceLb.setVisibility(View.GONE);
            mLySkuContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(this);
            List<ProductSKU> skus = item.getGoodsSkuList();
            for (int i = 0; i < skus.size(); i++) {
                final ProductSKU sku = skus.get(i);
                // Each editable row restores the saved settlement price, the minimum count and the
                // multiplier. A stored multiple of exactly 20 checks the box, and any other value
                // leaves it unchecked, which clickSubmit later sends back as 10.
                View v = inflater.inflate(R.layout.item_wholesale_publish_multi_sku, null);
                TextView tv_spec = (TextView) v.findViewById(R.id.tv_spec);
                TextView tv_price = (TextView) v.findViewById(R.id.tv_price);
                EditText et_price = (EditText) v.findViewById(R.id.et_price);
                EditText et_limit = (EditText) v.findViewById(R.id.et_limit_buy_count);
                CheckBox cb_limit_mul = (CheckBox) v.findViewById(R.id.cb_multiplied);
                TextView tv_supply_price = (TextView) v.findViewById(R.id.tv_supply_price);

                tv_spec.setText(JsonMapFormatter.formatJsonMap(sku.getSpecName(), true));
                tv_price.setText(MoneyFormatter.formatGroupedPrice(sku.getSku().getPrice()) + "元");
                et_price.setText(MoneyFormatter.formatPlainPrice(sku.getPrice()));
                et_limit.setText(sku.getLimitBuyQuantity() + "");
                cb_limit_mul.setChecked(sku.getLimitBuyQuantityMultiple() == 20);
                tv_supply_price.setText(MoneyFormatter.formatGroupedPrice(sku.getCommunityPrice()) + "元");
                // A positive community product id marks the product as carrying supply prices, so
                // their column and label are shown.
                tv_supply_price.setVisibility(item.getCommunityProductId() > 0 ? View.VISIBLE : View.GONE);

                mLySkuContainer.addView(v);
                if (i < skus.size() - 1) {
                    View line = new View(this);
                    line.setBackgroundResource(R.color.line_color);
                    mLySkuContainer.addView(line, new LinearLayout.LayoutParams(-1, 1));
                }
            }
            mLySingleSku.setVisibility(View.GONE);
            mLySingleLimitBuy.setVisibility(View.GONE);
            mLyMultiSku.setVisibility(View.VISIBLE);
        } else {
            mLySingleSku.setVisibility(View.VISIBLE);
            mLySingleLimitBuy.setVisibility(View.VISIBLE);
            mLyMultiSku.setVisibility(View.GONE);
            // The single-SKU inputs are restored from the first SKU in the same way as the multi
            // rows.
            mEtPrice.setText(MoneyFormatter.formatPlainPrice(item.getGoodsSkuList().get(0).getPrice()));
            mEtLimitBuyCount.setText(item.getGoodsSkuList().get(0).getLimitBuyQuantity() + "");
            mCTVMultiplied.setChecked(item.getGoodsSkuList().get(0).getLimitBuyQuantityMultiple() == 20);
            if (item.getCommunityProductId() > 0 && item.getGoodsSkuList() != null && item.getGoodsSkuList().size() > 0) {
                lySingleSupplyPrice.setVisibility(View.VISIBLE);
                mTvSingleSupplyPrice.setText(MoneyFormatter.formatYuanPrice(item.getGoodsSkuList().get(0).getCommunityPrice()));
            } else {
                lySingleSupplyPrice.setVisibility(View.GONE);
            }
            mTvMultiSupplyPriceLb.setVisibility(View.GONE);
        }
        // A stored exclusion JSON is parsed back into limitProvinces. Switching the radios to the
        // limit option then goes through the group listener, which keeps that choice only if the
        // presenter reports exclude districts or addresses were picked.
        if (!TextUtils.isEmpty(item.getLimitExcludeDistricts())) {
            limitProvinces = new Gson().fromJson(item.getLimitExcludeDistricts(),new TypeToken<List<LimitProvince>>(){}.getType());
            mRBNoLimitArea.setChecked(false);
            mRBLimitArea.setChecked(true);
        }
    }

    @OnClick(R.id.cb_multiplied)
    void clickMulti(){
        mCTVMultiplied.setChecked(!mCTVMultiplied.isChecked());
    }

    @OnClick(R.id.tv_edit)
    void clickEditArea() {
        ActivityNavigator.openWholesaleSelectLimitArea(this, limitProvinces, REQUEST_CODE_AREA);
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Application.showToast(mEtTitle.getHint().toString());
            mEtTitle.requestFocus();
            KeyboardUtils.showKeyboard(mEtTitle);
            return;
        }
        List skus = new ArrayList<>();
        if (((WholesalePublishContract) presenter).isSingleSku()) {
            // The price is parsed in fen. It must be positive, below the presenter's first price,
            // and not below the community price when one exists. For example, with a first price
            // of 1000 and a community price of 600, the value 999 passes, 1000 is rejected, 600
            // passes and 599 is rejected.
            long price = MoneyFormatter.parseAmountFen(mEtPrice);
            if (price <= 0) return;
            if (price >= ((WholesalePublishContract) presenter).getFirstPrice()) {
                Application.showToastRes(R.string.tip_wholesale_price_limit);
                mEtPrice.requestFocus();
                KeyboardUtils.showKeyboard(mEtPrice);
                return;
            }
            if (((WholesalePublishContract) presenter).getFirstCommunityPrice()>0 &&price< ((WholesalePublishContract) presenter).getFirstCommunityPrice()) {
                Application.showToastRes(R.string.tip_wholesale_price_limit_2);
                mEtPrice.requestFocus();
                KeyboardUtils.showKeyboard(mEtPrice);
                return;
            }
            int limitCount = InputUtils.getPositiveInt(mEtLimitBuyCount);
            if (limitCount <= 0) {
                return;
            }
            // A checked multiplier is sent as 20, otherwise 10, which matches the == 20 test used
            // when restoring.
            skus.add(((WholesalePublishContract) presenter).buildDefaultSku(price, limitCount, mCTVMultiplied.isChecked()?20:10));
        } else {
            // Walks the container children in order. indexItem counts only LinearLayout rows, so
            // it lines up with the presenter's SKU index even though divider views sit between the
            // rows.
            int count = mLySkuContainer.getChildCount();
            int indexItem=0;
            for (int i = 0; i < count; i++) {
                View child = mLySkuContainer.getChildAt(i);
                if (!(child instanceof LinearLayout)) continue;
                LinearLayout item = (LinearLayout) child;
                EditText et_price = (EditText) item.findViewById(R.id.et_price);
                EditText et_limit = (EditText) item.findViewById(R.id.et_limit_buy_count);
                CheckBox cb_limit_mul = (CheckBox) item.findViewById(R.id.cb_multiplied);

                long price = MoneyFormatter.parseAmountFenWithHint(et_price, "请输入批货结算价");
                if (price <= 0) return;
                // The same bounds as the single case are applied per SKU, using the limits the
                // presenter gives for that index.
                if (price >= ((WholesalePublishContract) presenter).getSkuPrice(indexItem)) {
                    Application.showToastRes(R.string.tip_wholesale_price_limit);
                    et_price.requestFocus();
                    KeyboardUtils.showKeyboard(et_price);
                    return;
                }
                if (((WholesalePublishContract) presenter).getSkuCommunityPrice(indexItem)>0 &&price< ((WholesalePublishContract) presenter).getSkuCommunityPrice(indexItem)) {
                    Application.showToastRes(R.string.tip_wholesale_price_limit_2);
                    et_price.requestFocus();
                    KeyboardUtils.showKeyboard(et_price);
                    return;
                }
                int limitCount = InputUtils.getPositiveIntOrShowHint(et_limit, "请输入最小批货份数");
                if (limitCount <= 0) {
                    return;
                }
                skus.add(((WholesalePublishContract) presenter).buildSku(indexItem, price, limitCount, cb_limit_mul.isChecked()?20:10));
                indexItem++;
            }
        }
        // Stays null, which means no region limit, unless the limit radio is checked and at least
        // one province is stored.
        String limitExcludes = null;
        if (mRGLimitArea.getCheckedRadioButtonId() == R.id.rb_limit_area) {
            if (limitProvinces != null && limitProvinces.size() > 0) {
                limitExcludes = new Gson().toJson(limitProvinces,new TypeToken<List<LimitProvince>>(){}.getType());
            }
        }
        LogUtils.debug(TAG,"limit ares:"+limitExcludes);
        LogUtils.debug(TAG,"sku:"+skus);
        ((WholesalePublishContract) presenter).publish(title, skus, limitExcludes);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_AREA) {
            // Without result data the previous selection is kept unchanged.
            if (data == null) return;
            selectedAddresses = data.getParcelableArrayListExtra("key_data");
            ArrayList<LimitProvince> limitProvinces1 = new ArrayList<>();
            fblAreaLimitContainer.removeAllViews();
            for (Address province : selectedAddresses) {
                LimitProvince city = new LimitProvince();
                city.setProvinceId(province.getId());
                List<LimitCity> limitCities = new ArrayList<>();
                for (Address s : province.getSelectChild()) {
                    limitCities.add(new LimitCity(s.getId()));
                }
                city.setCities(limitCities);
                limitProvinces1.add(city);
            }
            // The new list replaces the old one, so a repeated pick does not merge with earlier
            // choices.
            limitProvinces = limitProvinces1;
            // selectedAddresses is already assigned at this point, so the listener sees the pick
            // and keeps the limit option checked.
            mRGLimitArea.check(R.id.rb_limit_area);
            lineLimitArea.setVisibility(View.GONE);
            fblAreaLimitContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (checkedId == R.id.rb_limit_area) {
            if (((WholesalePublishContract) presenter).hasExcludeDistricts() || (selectedAddresses != null && selectedAddresses.size() > 0)) {
                lineLimitArea.setVisibility(View.GONE);
                fblAreaLimitContainer.setVisibility(View.GONE);
            }else {
                mRGLimitArea.check(R.id.rb_no_limit_area);
                ActivityNavigator.openWholesaleSelectLimitArea(this, limitProvinces, REQUEST_CODE_AREA);
            }
        } else {
            lineLimitArea.setVisibility(View.GONE);
            fblAreaLimitContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPrepareData(WholesalePublishPrepareDataResult prepareDataResult) {
        // The fee rate is shown as a plain number followed by a percent sign.
        mTvCommission.setText(prepareDataResult.getFeeRate()+"%");
        // fillProduct returns without changes when the model is null, which leaves the Goods-based
        // content in place.
        fillProduct(prepareDataResult.getModel());
    }

    @Override
    public void onPublishSuccess() {
        Application.showToast("新增批货成功");
        // RESULT_OK lets the caller know that a listing was saved before this screen closes.
        setResult(RESULT_OK);
        finish();
    }
}
