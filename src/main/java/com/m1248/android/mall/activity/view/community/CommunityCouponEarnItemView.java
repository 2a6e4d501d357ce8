/*
 * Fills a vertical list of per-SKU rows for a community product, showing either the coupon
 * discount or the share profit each SKU can bring, plus a summary line with the largest value.
 * Every constructor runs init, which inflates the layout and binds the header labels and the row
 * container, so setCouponInfo and setProfitInfo can then be called repeatedly. Both methods match
 * each SKU to the first ShopCoupon whose usable SKU id equals the SKU id. They build rows only
 * when there is more than one SKU, and they format amounts with MoneyFormatter as a per-item
 * price.
 */
package com.m1248.android.mall.activity.view.community;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetCommunityProductDetailResult;
import com.m1248.android.mall.api.result.GetCommunityProductDetailResult.CommunitySku;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.community.ShopCoupon;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommunityCouponEarnItemView extends LinearLayout{

    @BindView(R.id.tv_purpose_label)
    TextView tvPurposeLabel;
    @BindView(R.id.tv_purpose_value)
    TextView tvPurposeValue;

    /**
     * Holds one inflated item_community_coupon row per SKU when the product has several SKUs.
     */
    @BindView(R.id.container)
    LinearLayout container;

    public CommunityCouponEarnItemView(Context context) {
        super(context);
        init(context);
    }

    public CommunityCouponEarnItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityCouponEarnItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommunityCouponEarnItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the layout with this view as parent and attaches it before binding, so the bound
     * fields exist before either setter runs.
     */
    private void init(Context context){
        inflate(context, R.layout.view_community_coupon_earn_items,this);
        ButterKnife.bind(this,this);
    }

    /**
     * Picks one of three displays by SKU count. More than one SKU gives a row per SKU and a
     * summary of the largest coupon amount; exactly one gives only the summary with that SKU's
     * amount; a null or empty list gives the no-coupon message. Example: SKUs with coupon amounts
     * 5 and 12 and a third with no match show rows 5/件, 12/件 and a no-coupon row, and a summary of
     * 12/件.
     */
    public void setCouponInfo(GetCommunityProductDetailResult getCommunityProductDetailResult, List<ShopCoupon> shopCouponsList){
        List<CommunitySku> skuList = getCommunityProductDetailResult.getCommunitySkuList();

        // Runs before the branch, so rows from an earlier call are removed in every case.
        container.removeAllViews();
        if(skuList!=null&&skuList.size()>1){

            // Running maximum of matched coupon amounts; it stays 0 if no SKU has a coupon.
            int amount=0;
            for(CommunitySku communitySku:skuList){
                // Inflated with a null parent, so the row's root layout params are not taken from
                // container.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_community_coupon,null);
                TextView tvSpecName = view.findViewById(R.id.tv_spec_name);
                TextView tvSpecLb = view.findViewById(R.id.tv_spec_lb);
                TextView tvSpecPrice = view.findViewById(R.id.tv_spec_price);
                if(!TextUtils.isEmpty(communitySku.getSpecsName())){
                    // specsName holds a JSON object of spec name to value, turned into text such
                    // as key:value key:value with a trailing space, in the map's iteration order.
                    // Malformed JSON makes Gson throw.
                    Map map = new Gson().fromJson(communitySku.getSpecsName(), new TypeToken<Map<String, String>>() {}.getType());
                    StringBuffer stringBuffer = new StringBuffer();
                    Set<String> keys = map.keySet();
                    for(String key:keys){
                        stringBuffer.append(key);
                        stringBuffer.append(":");
                        stringBuffer.append(map.get(key) + " ");
                    }
                    tvSpecName.setText(stringBuffer.toString());
                }else{
                    // A null or empty spec string shows the unknown-spec placeholder.
                    tvSpecName.setText("未知规格");
                }
                // Set when a coupon for this SKU is found; the first match in shopCouponsList
                // wins.
                boolean isJumpOut = false;
                int priceValue=0;
                for(ShopCoupon shopCoupon:shopCouponsList){
                    if(shopCoupon.getUsableSkuId()==communitySku.getSkuId()){
                        isJumpOut = true;
                        priceValue = shopCoupon.getAmount();
                        break;
                    }
                }
                // With no matching coupon the price is hidden and priceValue stays 0, so this SKU
                // never raises the maximum.
                if(!isJumpOut){
                    tvSpecLb.setText("无优惠券可用");
                    tvSpecPrice.setVisibility(GONE);
                }else{
                    tvSpecLb.setText("下单可抵用：");
                    tvSpecPrice.setText(MoneyFormatter.formatPlainPrice(priceValue)+"/件");
                    tvSpecPrice.setVisibility(VISIBLE);
                }
                container.addView(view);
                if(amount<priceValue){
                    amount=priceValue;
                }
            }
            tvPurposeLabel.setText("该商品有优惠券，下单最多可抵用：");
            tvPurposeValue.setText(MoneyFormatter.formatPlainPrice(amount)+"/件");
        }else if(skuList!=null&&skuList.size()>0){
            int amount=0;
            for(ShopCoupon shopCoupon:shopCouponsList){
                if(shopCoupon.getUsableSkuId()==skuList.get(0).getSkuId()){
                    amount = shopCoupon.getAmount();
                    break;
                }
            }
            tvPurposeLabel.setText("该商品有优惠券，下单可抵用：");
            tvPurposeValue.setText(MoneyFormatter.formatPlainPrice(amount)+"/件");
        }else{
            tvPurposeLabel.setText("该商品无优惠券可抵用");
            tvPurposeValue.setText("");
        }
    }


    /**
     * Same structure as setCouponInfo, but uses each coupon's profit amount and always shows the
     * price. Unlike setCouponInfo, removeAllViews runs only in the multi-SKU branch.
     */
    public void setProfitInfo(GetCommunityProductDetailResult getCommunityProductDetailResult, List<ShopCoupon> shopCouponsList){
        List<CommunitySku> skuList = getCommunityProductDetailResult.getCommunitySkuList();
        if(skuList!=null&&skuList.size()>1){
            container.removeAllViews();
            int amount=0;
            for(CommunitySku communitySku:skuList){
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_community_coupon,null);
                TextView tvSpecName = view.findViewById(R.id.tv_spec_name);
                TextView tvSpecLb = view.findViewById(R.id.tv_spec_lb);
                TextView tvSpecPrice = view.findViewById(R.id.tv_spec_price);
                if(!TextUtils.isEmpty(communitySku.getSpecsName())){
                    Map map = new Gson().fromJson(communitySku.getSpecsName(), new TypeToken<Map<String, String>>() {}.getType());
                    StringBuffer stringBuffer = new StringBuffer();
                    Set<String> keys = map.keySet();
                    for(String key:keys){
                        stringBuffer.append(key);
                        stringBuffer.append(":");
                        stringBuffer.append(map.get(key) + " ");
                    }
                    tvSpecName.setText(stringBuffer.toString());
                }else{
                    tvSpecName.setText("未知规格");
                }
                tvSpecLb.setText("可赚：");

                // Defaults to 0, so a SKU with no matching coupon shows 0/件 instead of a hidden
                // price.
                int priceValue=0;
                for(ShopCoupon shopCoupon:shopCouponsList){
                    if(shopCoupon.getUsableSkuId()==communitySku.getSkuId()){
                        priceValue = shopCoupon.getProfitAmount();
                        break;
                    }
                }
                tvSpecPrice.setText(MoneyFormatter.formatPlainPrice(priceValue)+"/件");

                container.addView(view);
                if(amount<priceValue){
                    amount=priceValue;
                }
            }
            tvPurposeLabel.setText("该商品分享最高可赚：");
            tvPurposeValue.setText(MoneyFormatter.formatPlainPrice(amount)+"/件");
        } else {
            // One SKU or none both land here; with none the loop is skipped and the summary reads
            // 0 per item.
            int amount=0;
            if(skuList!=null&&skuList.size()>0){
                for(ShopCoupon shopCoupon:shopCouponsList){
                    if(shopCoupon.getUsableSkuId()==skuList.get(0).getSkuId()){
                        amount = shopCoupon.getProfitAmount();
                        break;
                    }
                }
            }
            tvPurposeLabel.setText("该商品分享可赚：");
            tvPurposeValue.setText(MoneyFormatter.formatPlainPrice(amount)+"/件");
        }
    }
}
