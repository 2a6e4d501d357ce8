/*
 * Lets the user set a proxy price for a goods item passed in the launching intent, then hands the
 * prices to a presenter. init reads the parcelable Goods, and bindGoods builds one of two layouts:
 * an inflated row per SKU, or a single price field with a reference price. clickSubmit reads the
 * same layout back, checks each entered price, and builds one SKUSpecs per SKU before calling
 * consignGoods. onConsignSuccess returns RESULT_OK and closes the screen. The goods field set in
 * init is read by every later step, so init must run before any submit.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.goods.GoodsConsignmentPresenter;
import com.m1248.android.mall.goods.GoodsConsignmentPresenterImpl;
import com.m1248.android.mall.goods.GoodsConsignmentView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SKUSpecs;
import com.m1248.android.model.SkuSpec;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentSettingsActivity extends MBaseActivity implements GoodsConsignmentView {

    /**
     * Intent extra key under which the caller must put a parcelable Goods; bindGoods dereferences
     * it at once, so it is required.
     */
    public static final String keyData = "key_data";
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ly_single)
    View mLySingle;
    @BindView(R.id.ly_multi)
    View mLyMulti;
    @BindView(R.id.ly_container)
    LinearLayout mLyContainer;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.ly_price)
    View mLyPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    /**
     * Set once in init; bindGoods and clickSubmit both decide single or multi layout from its SKU
     * list size, so the two always agree.
     */
    private Goods goods;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public GoodsConsignmentPresenter newPresenter() {
        return new GoodsConsignmentPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle(R.string.title_invite_proxy);
        goods = getIntent().getParcelableExtra(keyData);
        bindGoods();
    }

    private void bindGoods() {
        ImageLoader.loadGrayPlaceholder(mIvImage, ImageUrl.thumbnail150Copy(goods.getMainThumbnail()));
        mTvTitle.setText(goods.getTitle());
        // More than one SKU selects the multi layout; a list of one SKU, or no list at all, falls
        // through to the single price field.
        if (goods.getSkuList() != null && goods.getSkuList().size() > 1) {
            mLyMulti.setVisibility(View.VISIBLE);
            mLySingle.setVisibility(View.GONE);
            mLyPrice.setVisibility(View.GONE);
            if (goods.getSkuList() == null) {
                return;
            }
            // Rows are appended in SKU list order, so child k of mLyContainer matches SKU k;
            // clickSubmit relies on this index match.
            for (SkuSpec item : goods.getSkuList()) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_consignment_settings, null);
                TextView tv_spec = (TextView) inflate.findViewById(R.id.tv_spec);
                // The row label joins the spec text and the formatted SKU price with a slash.
                String str = goods.getSpecInfo(item.getSkuSpecs(), true) + "/" + MoneyFormatter.formatYuanPrice(item.getSkuPrice());
                tv_spec.setText(str);
                mLyContainer.addView(inflate);
            }
        } else {
            mLyMulti.setVisibility(View.GONE);
            mLySingle.setVisibility(View.VISIBLE);
            mLyPrice.setVisibility(View.VISIBLE);
            // A single SKU shows its own price as the reference; with no SKU list, the goods price
            // is shown instead.
            if (goods.getSkuList() != null && goods.getSkuList().size() > 0) {
                mTvPrice.setText(MoneyFormatter.formatYuanPrice(goods.getSkuList().get(0).getSkuPrice()));
            } else {
                mTvPrice.setText(MoneyFormatter.formatYuanPrice(goods.getPrice()));
            }
        }
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        List<SKUSpecs> skuSpecsList = new ArrayList<>();
        if (goods.getSkuList() != null && goods.getSkuList().size() > 1) {
            int count = mLyContainer.getChildCount();
            for (int k = 0; k < count; k++) {
                View itemView = mLyContainer.getChildAt(k);
                EditText editText = (EditText) itemView.findViewById(R.id.et_price);
                String s = editText.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    Application.showToast(editText.getHint().toString());
                    editText.requestFocus();
                    KeyboardUtils.showSoftInput(editText);
                    return;
                }
                // entered yuan converted to cents
                long price = parseCents(s);
                // Refuses values that do not fit an int and any zero, negative or unparsable (-1)
                // input. For example, "0" gives 0 and is refused, while "12.5" gives 1250 and
                // passes.
                if (price > Integer.MAX_VALUE || price <= 0) {
                    Application.showToast(getString(R.string.tip_money_illegal));
                    editText.requestFocus();
                    return;
                }

                // The entered price must be strictly below that SKU's own price; an equal price is
                // refused.
                if (price >= goods.getSkuList().get(k).getSkuPrice()) {
                    Application.showToast(getString(R.string.tip_proxy_money_limit_less));
                    editText.requestFocus();
                    return;
                }
                SKUSpecs skuSpecs = new SKUSpecs();
                skuSpecs.setProxyPrice(price);
                skuSpecs.setSkuPrice(goods.getSkuList().get(k).getSkuPrice());
                skuSpecs.setSkuSpecs(goods.getSkuList().get(k).getSkuSpecs());
                skuSpecsList.add(skuSpecs);
            }
        } else {
            String s = mEtPrice.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                Application.showToast(mEtPrice.getHint().toString());
                mEtPrice.requestFocus();
                KeyboardUtils.showSoftInput(mEtPrice);
                return;
            }
            long price = parseCents(s);
            if (price > Integer.MAX_VALUE || price <= 0) {
                Application.showToast(getString(R.string.tip_money_illegal));
                mEtPrice.requestFocus();
                return;
            }
            SKUSpecs skuSpecs = new SKUSpecs();
            skuSpecs.setProxyPrice(price);
            // With one SKU, its price bounds the entry and its specs are sent along. With no list,
            // only the goods price is attached and no upper bound is checked.
            if (goods.getSkuList() != null && goods.getSkuList().size() > 0) {
                if (price >= goods.getSkuList().get(0).getSkuPrice()) {
                    Application.showToast(getString(R.string.tip_proxy_money_limit_less));
                    mEtPrice.requestFocus();

                    return;
                }
                skuSpecs.setSkuPrice(goods.getSkuList().get(0).getSkuPrice());
                skuSpecs.setSkuSpecs(goods.getSkuList().get(0).getSkuSpecs());

            } else {
                skuSpecs.setSkuPrice(goods.getPrice());
            }
            skuSpecsList.add(skuSpecs);
        }
        ((GoodsConsignmentPresenter) presenter).consignGoods(goods, skuSpecsList);
    }

    // Returns -1 for text that is not a number, so the range check rejects it.
    private static long parseCents(String s) {
        try {
            // Scales by 100 and rounds to the nearest whole cent, so "9.99" becomes 999. "NaN"
            // yields 0 and "Infinity" yields Long.MAX_VALUE, and the caller's range check rejects
            // both.
            return Math.round(Double.parseDouble(s) * 100);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void onConsignSuccess() {
        // Reports success to the launching activity before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_consignment_settings;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
