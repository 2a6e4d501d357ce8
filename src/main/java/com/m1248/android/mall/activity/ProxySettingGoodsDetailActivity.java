/*
 * Screen for setting an agent's per-SKU prices on one product, identified by the int pid passed in
 * the launch intent. It loads the product through the presenter and rebuilds one row per agent SKU
 * in showProductInfo. The dialogs write new prices straight into the shared productInfo model and
 * then call showProductInfo again to redraw. The submit button turns every row into a
 * SubmitProxySettingGoodsSku and hands the list to the presenter. The presenter reports back
 * through onSetPriceSuccess or onCancelPriceSuccess, which set RESULT_OK and close the screen so
 * the caller can refresh. All money values are int cents and are formatted for display with
 * MoneyFormatter.
 */
package com.m1248.android.mall.activity;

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

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetProxySettingGoodsInfoResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.proxy.ProxySettingPresenter;
import com.m1248.android.mall.mvp.proxy.ProxySettingPresenterImpl;
import com.m1248.android.mall.mvp.proxy.ProxySettingView;
import com.m1248.android.mall.util.DecimalInputFilter;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.util.PriceUtils;
import com.m1248.android.mall.model.MallTemplate;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.Goods;
import com.m1248.android.model.ProxySettingGoods;
import com.m1248.android.model.SubmitProxySettingGoodsSku;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ProxySettingView for a ProxySettingPresenter. Every call that casts presenter
 * depends on createProxyPresenter returning that type.
 */
public class ProxySettingGoodsDetailActivity extends MBaseActivity implements
        ProxySettingView {

    /**
     * Intent extra key that carries the product id from both start helpers to init.
     */
    private static final String KEY_PID="key_pid";
    private static final String TAG="ProxySetting";
    @BindView(R.id.iv_image)
    ImageView image;
    @BindView(R.id.iv_type)
    ImageView type;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_price)
    TextView price;
    @BindView(R.id.tv_stock)
    TextView stock;
    @BindView(R.id.ly_sku_container)
    LinearLayout mLySkuContainer;
    @BindView(R.id.rl_bottom)
    View rlBottom;
    @BindView(R.id.tv_tip)
    View tip;

    /**
     * Product id read from the intent. It is -1 when the extra is missing, and it is reused on
     * every refresh.
     */
    private int mPid;
    /**
     * Last result received in showProductInfo. It is null until the first load arrives, and the
     * click handlers return early in that case. The price dialogs edit the AgentProduct objects
     * inside it in place, so the submit step sends whatever they hold.
     */
    private GetProxySettingGoodsInfoResult productInfo;

    /**
     * Both start helpers build the same intent. Choose this one when the result should go back to
     * a Fragment's onActivityResult rather than the host activity's.
     */
    public static void startForResultFromFragment(Fragment fragment, int pid, int requestCode){
        Intent intent = new Intent(fragment.getActivity(), ProxySettingGoodsDetailActivity.class);
        intent.putExtra(KEY_PID,pid);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void startForResultFromActivity(Activity activity, int pid, int requestCode){
        Intent intent = new Intent(activity,ProxySettingGoodsDetailActivity.class);
        intent.putExtra(KEY_PID,pid);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_proxy_setting_goods_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reads the id before refresh(true), because requestData sends mPid with both presenter
        // requests.
        mPid = getIntent().getIntExtra(KEY_PID,-1);
        setActionBarTitle("设置代理价");
        refresh(true);
    }

    /**
     * Handles the toolbar's right-text action, labelled delete. It does something only for a
     * loaded product that is not a partner product and is already an agent product. After a
     * confirm dialog it asks the presenter to cancel the proxy, and the presenter is expected to
     * answer through onCancelPriceSuccess.
     */
    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        if(productInfo == null){
            return;
        }
        final ProxySettingGoods goods = productInfo.getProduct();
        if(goods == null){
            return;
        }
        if(goods.isIsProxyPartnerProduct()){
            return;
        }
        if(goods.isAgent()){
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
            builder.setMessageText("确定不再供给代理商品？").setNegativeButton(R.string.cancel,null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((ProxySettingPresenter) presenter).cancelProxy(goods.getId());
                        }
                    })
                    .show();
        }
    }

    /**
     * Sends two requests to the presenter. requestGoods fills the Goods object that
     * presenter.getGoods() later returns. Until that object arrives, the retail and cost price
     * click handlers do nothing.
     */
    @Override
    protected void requestData(int what, boolean firstLoad, boolean pullToRefresh) {
        super.requestData(what, firstLoad, pullToRefresh);
        ((ProxySettingPresenter) presenter).requestGoods(mPid);
        ((ProxySettingPresenter) presenter).requestProxySettingInfo(firstLoad,mPid);
    }

    /**
     * Delegates to the public createProxyPresenter, so a subclass can supply another
     * ProxySettingPresenter without overriding the base presenter hook.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createProxyPresenter();
    }

    @NonNull
    public ProxySettingPresenter createProxyPresenter(){
        return new ProxySettingPresenterImpl();
    }

    /**
     * Redraws the whole screen from info and keeps info as productInfo. The save dialogs call this
     * again after changing a price, so it must tolerate repeated calls. It does that by clearing
     * the SKU container and building new rows.
     */
    @Override
    public void showProductInfo(GetProxySettingGoodsInfoResult info) {
        productInfo = info;
        final ProxySettingGoods goods = productInfo.getProduct();
        ImageLoader.loadGrayPlaceholder(image, ImageUrl.unchanged(goods.getMainThumbnail()));
        title.setText(goods.getTitle());
        price.setText(MoneyFormatter.formatPlainPrice(goods.getPrice()));
        stock.setText("库存："+goods.getStock());
        if(goods.isIsDistributeProduct()){
            type.setImageResource(R.mipmap.ic_proxy_goods_type_distribute);
        }else {
            type.setImageResource(R.mipmap.ic_proxy_goods_type_self);
        }
        // Partner products are view-only. The bottom submit bar and the tip are hidden, and the
        // title switches to the details variant.
        if(goods.isIsProxyPartnerProduct()){
            rlBottom.setVisibility(View.GONE);
            setActionBarTitle("代理价详情");
            tip.setVisibility(View.GONE);
        }else {
            rlBottom.setVisibility(View.VISIBLE);
            setActionBarTitle("设置代理价");
            tip.setVisibility(View.VISIBLE);
            // The delete action is only set here, never cleared, so it relies on a fresh screen
            // for each product.
            if(goods.isAgent()){
                setActionBarRight("删除");
            }
        }
        // Rows are matched to getAgentProduct() by position. clickSubmit reads the list with the
        // child index, so the rows must be added in list order and with no extra children.
        mLySkuContainer.removeAllViews();
        int i = 0;
        for (final ProxySettingGoods.AgentProduct product : goods.getAgentProduct()) {
            final int index = i;
            final View skuItemView = inflateView(R.layout.item_proxy_setting_goods_sku);
            View lySpec = skuItemView.findViewById(R.id.ly_spec);
            View splitSpec = skuItemView.findViewById(R.id.split_spec);
            TextView tvSpecName = (TextView) skuItemView.findViewById(R.id.tv_spec_name);
            TextView tvPrice = (TextView) skuItemView.findViewById(R.id.tv_price);
            TextView tvCostPriceLabel = (TextView) skuItemView.findViewById(R.id.tv_cost_price_lb);
            TextView tvCostPrice = (TextView) skuItemView.findViewById(R.id.tv_cost_price);
            TextView tvDistributableEarn = (TextView) skuItemView.findViewById(R.id.tv_distributable_earn);
            View lyLimitEarn = skuItemView.findViewById(R.id.ly_limit_earn);
            View splitLimitEarn = skuItemView.findViewById(R.id.split_limit_earn);
            View btnDistributableDetail = skuItemView.findViewById(R.id.tv_distributable_detail);
            final EditText etLimitEarn = (EditText) skuItemView.findViewById(R.id.et_limit_earn);
            //只显示不能修改的
            TextView tvLimitEarn = (TextView) skuItemView.findViewById(R.id.tv_limit_earn);
            View lyPrice = skuItemView.findViewById(R.id.ly_price);
            final View lyCostPrice = skuItemView.findViewById(R.id.ly_cost_price);
            // Resource id 0 removes the right-hand arrow. Distribute products therefore show no
            // affordance on the cost price row, which matches onCostPriceClick ignoring their
            // clicks.
            int resId = goods.isIsDistributeProduct()?0:R.mipmap.ic_item_right_tip;
            tvCostPrice.setCompoundDrawablesWithIntrinsicBounds(0,0,resId,0);
            // index is the row position. showRetailPriceDialog later uses it to look up the
            // matching community SKU.
            lyPrice.setOnClickListener(v -> onRetailPriceClick(product,etLimitEarn,index,v));
            lyCostPrice.setOnClickListener(v -> onCostPriceClick(goods,product,etLimitEarn,index,v));

            // Limits the guarantee-profit field to two decimal places, which matches the cent
            // conversion in the text watcher.
            DecimalInputFilter filter = new DecimalInputFilter();
            filter.setDecimalDigits(2);
            etLimitEarn.setFilters(new InputFilter[]{filter});

            // Only distribute products have a guarantee profit. Partners see the stored value as
            // read-only text, and everyone else gets an editable field.
            if(goods.isIsDistributeProduct()){
                lyLimitEarn.setVisibility(View.VISIBLE);
                splitLimitEarn.setVisibility(View.VISIBLE);
                if(!goods.isIsProxyPartnerProduct()){
                    etLimitEarn.setVisibility(View.VISIBLE);
                    tvLimitEarn.setVisibility(View.GONE);
                }else {
                    etLimitEarn.setVisibility(View.GONE);
                    tvLimitEarn.setVisibility(View.VISIBLE);
                    tvLimitEarn.setText(MoneyFormatter.formatPlainPrice(product.getGuaranteeProfit()));
                }
            }else {
                lyLimitEarn.setVisibility(View.GONE);
                splitLimitEarn.setVisibility(View.GONE);
            }
            // The cost label follows the same rule as getLabel. The result is cost price for
            // distribute products, otherwise supply price, or the agent distribution price under
            // the Enterprise and BeautyEnterprise templates.
            if(goods.isIsDistributeProduct()){
                tvCostPriceLabel.setText("成本价");
            }else {
                tvCostPriceLabel.setText("供货价");
                if(Application.isMallTemplate(MallTemplate.Enterprise) || Application.isMallTemplate(MallTemplate.BeautyEnterprise)){
                    tvCostPriceLabel.setText("代理分销价");
                }
            }
            tvCostPrice.setText(MoneyFormatter.formatPlainPrice(product.getSettlementPrice()));
            // An empty spec string hides both the spec line and its divider, for example on a
            // product with a single default SKU.
            String skuTitle =  goods.getSpecInfo(product.getSkuSpecs(),true);
            if(TextUtils.isEmpty(skuTitle)){
                lySpec.setVisibility(View.GONE);
                splitSpec.setVisibility(View.GONE);
            }else {
                tvSpecName.setText(skuTitle);
                lySpec.setVisibility(View.VISIBLE);
                splitSpec.setVisibility(View.VISIBLE);
            }
            tvPrice.setText(MoneyFormatter.formatPlainPrice(product.getPrice()));

            // For distribute products, the distributable earnings start as calculateMaxProfit with
            // the stored guarantee. Example: retail 10000, cost 6000, fee rate 3, guarantee 500
            // gives 10000-6000-500-300 = 3200 cents.
            double maxProfit = 0.0;
            if(goods.isIsDistributeProduct()){
                maxProfit = calculateMaxProfit(product.getPrice(),product.getSettlementPrice(),info.getFeeRate(),product.getGuaranteeProfit());
                etLimitEarn.setHint(String.format("请输入保底利润（最高%s元）",MoneyFormatter.formatPlainPrice(maxProfit)));
                // The stored value is written before the watcher is attached, so filling the field
                // does not run the watcher or overwrite the guarantee profit.
                if(product.getGuaranteeProfit()>0){
                    etLimitEarn.setText(MoneyFormatter.formatPlainPrice(product.getGuaranteeProfit()));
                }else {
                    etLimitEarn.setText("");
                }
                //先取最大利润，之后改变
                String earn = MoneyFormatter.formatPlainPrice(maxProfit);
                tvDistributableEarn.setText(earn);
                // Each edit stores the new guarantee in cents on the product and recomputes only
                // the distributable-earnings text. The four reward fields stay as they were until
                // a price dialog calls calculateRewards or submit recomputes them.
                etLimitEarn.addTextChangedListener(new SimpleTextWatcher(){

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        // Empty or unparsable input counts as a guarantee of 0. Yuan*100 is rounded
                        // to whole cents, so "5" becomes 500.
                        float limitEarn = 0.0f;
                        try {
                            if(!TextUtils.isEmpty(s.toString().trim())){
                                limitEarn = Float.parseFloat(s.toString().trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        product.setGuaranteeProfit(Math.round(limitEarn*100));
                        // The same formula as the hint, now using the guarantee just stored.
                        // Example: retail 10000, cost 6000, fee 3, input "10" gives
                        // 10000-6000-1000-300 = 2700.
                        double maxProfit = calculateMaxProfit(product.getPrice(),product.getSettlementPrice(),info.getFeeRate(),product.getGuaranteeProfit());
                        String earn = MoneyFormatter.formatPlainPrice(maxProfit);
                        tvDistributableEarn.setText(earn);

                    }
                });
            }else {
                // Non-distribute products show the sum of the stored rewards. Example: agent
                // rewards 300 and 100 with level rewards 50 and 20 give 470. Without level rewards
                // only 300+100 = 400 is shown.
                int earn = product.getFirstAgentReward() + product.getFirstLevelReward()
                        + product.getSecondAgentReward() + product.getSecondLevelReward();
                if(!product.isHasLevelReward()){
                    earn = product.getFirstAgentReward() + product.getSecondAgentReward();
                }
                tvDistributableEarn.setText(MoneyFormatter.formatPlainPrice(earn));
            }

            // The detail dialog reads product at click time, so it reflects any edits made after
            // this row was built.
            btnDistributableDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEarnDetailDialog(goods,product);
                }
            });
            mLySkuContainer.addView(skuItemView);

            i++;
        }
    }

    /**
     * Opens the retail price editor for one row. view is not used.
     */
    private void onRetailPriceClick(final ProxySettingGoods.AgentProduct product, EditText etEarn, int index, View view){
        Goods currentGoods = ((ProxySettingPresenter)presenter).getGoods();
        if(currentGoods == null){
            return;
        }
        // When the goods are also sold on other channels, the user must confirm first. The edit
        // then goes through the presenter instead of opening the dialog directly.
        if(((ProxySettingPresenter)presenter).isSoldOnOtherChannels(currentGoods)){
            confirmOverwritePrice(product,true,etEarn,index);
        }else {
            showRetailPriceDialog(product,((ProxySettingPresenter)presenter).getMarketPrice(),etEarn,index);
        }
    }

    /**
     * Distribute products return at once, so their cost price cannot be changed here.
     */
    private void onCostPriceClick(ProxySettingGoods goods, final ProxySettingGoods.AgentProduct product, EditText etEarn, int index, View view){
        if(goods.isIsDistributeProduct()){
            return;
        }
        Goods currentGoods = ((ProxySettingPresenter)presenter).getGoods();
        if(currentGoods == null){
            return;
        }
        if(((ProxySettingPresenter)presenter).isSoldOnOtherChannels(currentGoods)){
            confirmOverwritePrice(product,false,etEarn,index);
        }else {
            showSupplyPriceDialog(product,etEarn);
        }
    }

    /**
     * After confirmation, passes the row's product, the kind of price, the earn field and the
     * index on to presenter.requestSetPrice. showSetPriceDialog takes the same four values and
     * opens the matching dialog.
     */
    private void confirmOverwritePrice(final ProxySettingGoods.AgentProduct product, boolean isRetailPrice, EditText etEarn, int index){
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
        builder.setMessageText("该商品在其他渠道也在售卖，请确认是否继续修改？").setNegativeButton(R.string.cancel,null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((ProxySettingPresenter)presenter).requestSetPrice(productInfo,product,isRetailPrice,etEarn,index);
                    }
                })
                .show();
    }

    /**
     * Builds the retail price dialog. The header shows the current cost or supply price, plus the
     * strike-through price when agentMarketPrice is positive. The range line is always hidden.
     */
    private void showRetailPriceDialog(final ProxySettingGoods.AgentProduct product, int agentMarketPrice, final EditText etEarn, final int communitySkuIndex){
        View dialogView = inflateView(R.layout.dialog_update_price);
        TextView tvSupplyPrice = (TextView) dialogView.findViewById(R.id.tv_supply_price);
        final EditText etPrice = (EditText) dialogView.findViewById(R.id.et_price);
        DecimalInputFilter filter = new DecimalInputFilter();
        filter.setDecimalDigits(2);
        etPrice.setFilters(new InputFilter[]{filter});
        etPrice.setEnabled(true);//第一次设置保持可编辑
        TextView tvRange = (TextView) dialogView.findViewById(R.id.tv_price_range);

        // Captured when the dialog opens, so the checks in saveRetailPrice compare against the
        // price at that moment.
        final int supplyPrice = product.getSettlementPrice();
        if(agentMarketPrice > 0){
            tvSupplyPrice.setText("("+getLabel()+"："+MoneyFormatter.formatPlainPrice(supplyPrice)+"元,划线价："+MoneyFormatter.formatPlainPrice(agentMarketPrice)+"元)");
        }else {

            tvSupplyPrice.setText("("+getLabel()+"："+MoneyFormatter.formatPlainPrice(supplyPrice)+"元)");
        }
        tvRange.setVisibility(View.GONE);
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
        builder.setTitle("设置零售价").setContent(dialogView)
                .setNegativeButton(R.string.cancel,null)
                .setPositiveButton(R.string.ok, (dialog, which) -> saveRetailPrice(etPrice,supplyPrice,agentMarketPrice,communitySkuIndex,product,etEarn,dialog,which))
                .show();

    }

    /**
     * Validates the entered retail price in order: not empty, at least the fee-adjusted minimum,
     * at least the supply price, not above a positive strike-through price, and, for distribute
     * products with a community product, not above the matching community SKU price. Each failure
     * shows a toast and leaves the dialog open. On success it stores the price, recomputes the
     * rewards and redraws the screen.
     */
    private void saveRetailPrice(EditText etPrice,int supplyPrice,int agentMarketPrice,int communitySkuIndex,
                                 ProxySettingGoods.AgentProduct product,EditText etEarn,DialogInterface dialog, int which) {
        String priceStr = etPrice.getText().toString().trim();
        if(TextUtils.isEmpty(priceStr)){
            Application.showToast("请输入零售价~");
            return;
        }
        int price = PriceUtils.yuanToCent(priceStr);
        // The minimum price that still covers the supply price after the fee, in yuan, rounded up
        // to whole cents. Example: supply 5000, fee 3 gives 50/0.97 = 51.546… and then 51.55.
        double minPrice = supplyPrice/100.0/(1.0-productInfo.getFeeRate()*0.01);
        LogUtils.debug(TAG,"最小零售价:"+minPrice);
        minPrice = Math.ceil(minPrice*100)/100;
        LogUtils.debug(TAG,"最小零售价2:"+minPrice);
        LogUtils.debug(TAG,"当前输入金额:"+price/100.0f);
        LogUtils.debug(TAG,"当前输入金额2:"+price);
        // Turns the rounded minimum back into cents through its string form, so 51.55 becomes the
        // comparison value for the int price.
        int minJftPrice = PriceUtils.yuanToCent(""+minPrice);
        //小于最小零售价
        if(price < minJftPrice){
            Application.showToast("零售价不能小于:"+MoneyFormatter.formatPlainPrice(minJftPrice));
            return;
        }
        //零售价小于供货价
        if(price<supplyPrice){
            if(productInfo.getProduct().isIsDistributeProduct()){
                Application.showToast("零售价需不小于成本价");
            }else {
                Application.showToast("零售价需不小于供货价~");
            }
            return;
        }
        //大于划线价
        if(agentMarketPrice>0 && price>agentMarketPrice){
            Application.showToast("零售价不能高于划线价");
            return;
        }
        // Reads the community SKU list at the row index, so that list is expected to follow the
        // same order as getAgentProduct().
        if(productInfo.getProduct().isIsDistributeProduct()){
            if(productInfo.getProduct().getCommunityProduct()!=null &&
                    price> productInfo.getProduct().getCommunityProduct().getCommunitySkuList().get(communitySkuIndex).getSkuPrice()){
                //代理商的售价不能大于供货商的建议零售价
                showPriceLimitDialog();
                return;
            }
        }
        // The price is written into the shared model before calculateRewards, because that method
        // reads it back from product.
        product.setPrice(price);
        calculateRewards(product,etEarn);
        etPrice.setEnabled(false);//保存成功不可编辑
        etPrice.clearFocus();
        KeyboardUtils.hideSoftInput(etPrice);
        dialog.dismiss();
        // Redraws every row, so the hints and earnings reflect the new price. This also replaces
        // the EditText that was passed as etEarn.
        showProductInfo(productInfo);
    }

    /**
     * Information-only dialog, shown when a distribute product's retail price exceeds the
     * supplier's suggested community SKU price.
     */
    private void showPriceLimitDialog(){
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
        builder.setTitle("上限限制")
                .setMessageText("代理零售价不能高于供货商的建议零售价，请您重新修改~")
                .setPositiveButton(R.string.iknow,null)
                .show();
    }

    /**
     * Chooses the label for the lower price. It reads productInfo, so it must only run after a
     * product has been loaded.
     */
    private String getLabel(){
        String label = "供货价";
        if(productInfo.getProduct().isIsDistributeProduct()){
            label = "成本价";
        }else {
            if(Application.isMallTemplate(MallTemplate.Enterprise) || Application.isMallTemplate(MallTemplate.BeautyEnterprise)){
                label = "代理分销价";
            }
        }
        return label;
    }
    /**
     * Builds the supply or cost price dialog. The hint and title follow the same label rule as
     * getLabel, and the header shows the current retail price.
     */
    private void showSupplyPriceDialog(final ProxySettingGoods.AgentProduct product, final EditText etEarn){
        View dialogView = inflateView(R.layout.dialog_update_price);
        TextView tvSupplyPrice = (TextView) dialogView.findViewById(R.id.tv_supply_price);
        final EditText etPrice = (EditText) dialogView.findViewById(R.id.et_price);

        DecimalInputFilter filter = new DecimalInputFilter();
        filter.setDecimalDigits(2);
        etPrice.setFilters(new InputFilter[]{filter});
        etPrice.setEnabled(true);//第一次设置保持可编辑

        if(productInfo.getProduct().isIsDistributeProduct()){
            etPrice.setHint("请输入成本价");
        }else {
            if(Application.isMallTemplate(MallTemplate.Enterprise) || Application.isMallTemplate(MallTemplate.BeautyEnterprise)){
                etPrice.setHint("请输入代理分销价");
            }else {
                etPrice.setHint("请输入供货价");
            }
        }
        TextView tvRange = (TextView) dialogView.findViewById(R.id.tv_price_range);

        // The retail price at the moment the dialog opens is the upper bound used by
        // saveSupplyPrice.
        final int marketPrice = product.getPrice();

        tvSupplyPrice.setText("(零售价："+MoneyFormatter.formatPlainPrice(product.getPrice())+"元)");
        tvRange.setVisibility(View.GONE);//供货价不显示区间
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
        String title = "设置供货价";
        if(productInfo.getProduct().isIsDistributeProduct()){
            title = "设置成本价";
        }else {
            if(Application.isMallTemplate(MallTemplate.Enterprise) || Application.isMallTemplate(MallTemplate.BeautyEnterprise)){
                title = "设置代理分销价";
            }
        }
        builder.setTitle(title).setContent(dialogView)
                .setNegativeButton(R.string.cancel,null)
                .setPositiveButton(R.string.ok,(dialog, which) -> saveSupplyPrice(etPrice, marketPrice, product,etEarn, dialog, which))
                .show();
    }

    /**
     * Checks that the entry is not empty and not above the retail price, then applies a tighter
     * cap: retail after the fee, rounded down to a cent. On success it stores the supply price,
     * recomputes the rewards and redraws.
     */
    private void saveSupplyPrice(EditText etPrice,int marketPrice,ProxySettingGoods.AgentProduct product,EditText etEarn,DialogInterface dialog, int which) {
        String priceStr = etPrice.getText().toString().trim();
        if(TextUtils.isEmpty(priceStr)){
            if(productInfo.getProduct().isIsDistributeProduct()){
                Application.showToast("请输入成本价~");
            }else {
                if(Application.isMallTemplate(MallTemplate.Enterprise) || Application.isMallTemplate(MallTemplate.BeautyEnterprise)){
                    Application.showToast("请输入代理分销价~");
                }else {
                    Application.showToast("请输入供货价~");
                }
            }
            return;
        }
        int price = PriceUtils.yuanToCent(priceStr);
        if(price>marketPrice){
            if(productInfo.getProduct().isIsDistributeProduct()){
                Application.showToast("成本价不能大于零售价~");
            }else {
                if(Application.isMallTemplate(MallTemplate.Enterprise) || Application.isMallTemplate(MallTemplate.BeautyEnterprise)){
                    Application.showToast("代理分销价不能大于零售价~");
                }else {
                    Application.showToast("供货价不能大于零售价~");
                }
            }
            return;
        }
        // Example: retail 10000 with fee rate 3 gives 100 - 3 = 97.00 yuan. An entry of 98 passes
        // the first check but is rejected here.
        double toYuan = Math.floor(toYuan(marketPrice).doubleValue()*100)/100;
        if(price/100.0f>toYuan){
            // toYuan*100 turns the cap back into cents for MoneyFormatter.
            Application.showToast(getLabel()+"不能大于"+MoneyFormatter.formatPlainPrice(toYuan*100));
            return;
        }
        // Stored before calculateRewards, which reads the settlement price from product.
        product.setSettlementPrice(price);
        etPrice.setEnabled(false);//保存成功不可编辑
        etPrice.clearFocus();
        calculateRewards(product,etEarn);
        KeyboardUtils.hideSoftInput(etPrice);
        dialog.dismiss();
        showProductInfo(productInfo);
    }

    /**
     * Converts cents to yuan and subtracts the fee percentage with BigDecimal. Example: 10000 at
     * rate 3 gives 100 - 3 = 97.
     */
    private BigDecimal toYuan(int price){
        BigDecimal jft = new BigDecimal(price).divide(new BigDecimal("100"));
        return jft.subtract(jft.multiply(new BigDecimal(""+productInfo.getFeeRate()).divide(new BigDecimal("100"))));
    }

    /**
     * Splits the margin of one SKU into four rewards, stored in cents. The margin is retail minus
     * supply minus fee, and for distribute products it also subtracts the guarantee typed in
     * etEarn, in yuan. With no automatic proportions it returns before changing any reward.
     */
    private void calculateRewards(ProxySettingGoods.AgentProduct product,EditText etEarn){
        BigDecimal limitEarn = new BigDecimal("0");
        BigDecimal skuPrice = PriceUtils.centToYuan(product.getPrice());
        BigDecimal settlementPrice = PriceUtils.centToYuan(product.getSettlementPrice());
        BigDecimal fee = PriceUtils.calculateFee(skuPrice,productInfo.getFeeRate());
        BigDecimal totalAward;
        // The guarantee is read from the field text rather than from product. It is parsed as a
        // BigDecimal, so text such as "." would throw here.
        if(productInfo.getProduct().isIsDistributeProduct()){
            String limitEarnStr = etEarn.getText().toString().trim();
            if(!TextUtils.isEmpty(limitEarnStr)){
                limitEarn = new BigDecimal(limitEarnStr);
            }
            totalAward =  PriceUtils.subtract(PriceUtils.subtract(PriceUtils.subtract(skuPrice,settlementPrice),fee),limitEarn);
        }else {
            totalAward = PriceUtils.subtract(PriceUtils.subtract(skuPrice,settlementPrice),fee);
        }
        if(productInfo.getAgentAutomaticProportion() == null){
            return;
        }
        // A tiny or negative total is only logged. The split below still runs and can produce zero
        // or negative rewards.
        if(totalAward.floatValue() <= 0.01){//如果总收益太小
            LogUtils.warn("totalAward太小:"+totalAward.floatValue());
        }
        // Each share is total × proportion / 100, rounded to a cent by PriceUtils.roundToCent.
        // Example: total 30.00 at 40% gives 12.00.
        BigDecimal firstAgent = totalAward.multiply(
                new BigDecimal(""+productInfo.getAgentAutomaticProportion().getFirstAgentProportion())
                        .divide(new BigDecimal("100")));
        LogUtils.debug(TAG,"first agent:"+ firstAgent+" up:"+PriceUtils.roundUp(firstAgent));
        firstAgent = PriceUtils.roundToCent(firstAgent);
        BigDecimal secondAgent = PriceUtils.roundToCent(totalAward.multiply(
                new BigDecimal(""+productInfo.getAgentAutomaticProportion().getSecondAgentProportion())
                        .divide(new BigDecimal("100"))));

        BigDecimal firstLevel = PriceUtils.roundToCent(totalAward.multiply(
                new BigDecimal(""+productInfo.getAgentAutomaticProportion().getFirstLevelProportion())
                        .divide(new BigDecimal("100"))));

        // Second level takes the remainder, so the four shares always add up to totalAward. This
        // happens even though the second-level proportion is never read.
        BigDecimal secondLevel = totalAward.subtract(firstAgent).subtract(secondAgent).subtract(firstLevel);

        // Multiplying by 100 and taking intValue drops any fraction of a cent, which matters only
        // for the unrounded remainder.
        product.setFirstAgentReward(firstAgent.multiply(new BigDecimal("100")).intValue());
        product.setSecondAgentReward(secondAgent.multiply(new BigDecimal("100")).intValue());
        product.setFirstLevelReward(firstLevel.multiply(new BigDecimal("100")).intValue());
        product.setSecondLevelReward(secondLevel.multiply(new BigDecimal("100")).intValue());

        LogUtils.debug(TAG,"sku price:"+skuPrice);
        LogUtils.debug(TAG,"fee price:"+fee);
        LogUtils.debug(TAG,"settlementPrice price:"+product.getSettlementPrice()+" "+settlementPrice);

        LogUtils.debug(TAG,"total award:"+totalAward);
        LogUtils.debug(TAG,"first agent:"+firstAgent+" "+product.getFirstAgentReward());
        LogUtils.debug(TAG,"second agent:"+secondAgent);
        LogUtils.debug(TAG,"first level:"+firstLevel);
        LogUtils.debug(TAG,"second level:"+secondLevel);
    }

    /**
     * Rounds to two decimals away from zero. For example, 1.231 becomes 1.24 and -1.231 becomes
     * -1.24. The value is converted from its exact binary double first.
     */
    public static double roundUpTwoDecimals(double value) {
        BigDecimal bd = new BigDecimal(value);
        // 保留两位小数，向远离零的方向舍入
        bd = bd.setScale(2, RoundingMode.UP);
        return bd.doubleValue();
    }

    /**
     * Callback after the presenter saves successfully. RESULT_OK tells the starting Fragment or
     * Activity to reload.
     */
    @Override
    public void onSetPriceSuccess() {
        Application.showToast("设置成功~");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Callback the presenter uses after its own checks for goods sold elsewhere. The isRetailPrice
     * flag picks which dialog opens, with the same arguments as the direct click path.
     */
    @Override
    public void showSetPriceDialog(ProxySettingGoods.AgentProduct product, boolean isRetailPrice, EditText etEarn, int index) {
        if(isRetailPrice){
            showRetailPriceDialog(product,((ProxySettingPresenter)presenter).getMarketPrice(),etEarn,index);
        }else {
            showSupplyPriceDialog(product,etEarn);
        }
    }

    /**
     * Callback after the proxy has been cancelled from the toolbar action. It finishes with
     * RESULT_OK, the same as a save.
     */
    @Override
    public void onCancelPriceSuccess() {
        Application.showToast("已取消代理价~");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Works in cents and never returns a negative value. Example: retail 5000, supply 4900,
     * guarantee 200, fee 3 gives -250, which becomes 0.0.
     */
    private double calculateMaxProfit(int retailPrice,int supplyPrice,float feeRate,int limitEarn){
        double profit;
        //单位为分：零售价 - 供货价 - 保底利润 - 手续费
        profit = (double) (retailPrice - supplyPrice - limitEarn) - (double) feeRate * 0.01 * retailPrice;
        return Math.max(0.0,profit);
    }

    /**
     * Shows how the earnings split. Partner and non-distribute products list their stored rewards.
     * Distribute products recompute the shares from calculateMaxProfit and the automatic
     * proportions, and skip the dialog if productInfo or the proportions are missing. The
     * second-level reward is never listed.
     */
    private void showEarnDetailDialog(ProxySettingGoods goods,ProxySettingGoods.AgentProduct product){
        View dialogView = inflateView(R.layout.dialog_proxy_setting_goods_earn_detail);
        TextView tvInfo = (TextView) dialogView.findViewById(R.id.tv_info);
        StringBuffer buffer = new StringBuffer();
        if(goods.isIsProxyPartnerProduct() || !goods.isIsDistributeProduct()){
            buffer.append("一级奖励："+ MoneyFormatter.formatPlainPrice(product.getFirstAgentReward()));
            buffer.append("\n");
            buffer.append("二级奖励："+MoneyFormatter.formatPlainPrice(product.getSecondAgentReward()));
            buffer.append("\n");
            if(product.isHasLevelReward()){
                buffer.append("一层奖励："+ MoneyFormatter.formatPlainPrice(product.getFirstLevelReward()));
            }
        }else {
            if(productInfo == null || productInfo.getAgentAutomaticProportion() == null){
                return;
            }
            double earn = calculateMaxProfit(product.getPrice(),product.getSettlementPrice(),productInfo.getFeeRate(),product.getGuaranteeProfit());
            double first = productInfo.getAgentAutomaticProportion().getFirstAgentProportion();
            double second = productInfo.getAgentAutomaticProportion().getSecondAgentProportion();
            double first_level = productInfo.getAgentAutomaticProportion().getFirstLevelProportion();
            // Each share is truncated to whole cents. Example: 3200 earnings at 15% gives 480.
            double firstLevelReward = (int) (earn*first_level*0.01);
            buffer.append("一级奖励："+MoneyFormatter.formatPlainPrice((int)(first*earn*0.01)));
            buffer.append("\n");
            buffer.append("二级奖励："+MoneyFormatter.formatPlainPrice((int)(second*earn*0.01)));
            buffer.append("\n");
            if(productInfo.getAgentAutomaticProportion().getFirstLevelProportion()>0){
                buffer.append("一层奖励："+MoneyFormatter.formatPlainPrice(firstLevelReward));
            }
        }
        tvInfo.setText(buffer.toString());
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
        builder.setTitle("分配明细").setContent(dialogView)
                .setNegativeButton("我知道了",null)
                .show();
    }

    /**
     * Builds the submit payload from every row and stops at the first invalid guarantee profit,
     * focusing that field and showing a toast. Rewards for distribute products are recomputed
     * here, so the values from calculateRewards are not sent for them when proportions exist.
     */
    @OnClick(R.id.btn_submit)
    void clickSubmit(){
        if(productInfo==null){
            return;
        }
        final ProxySettingGoods product = productInfo.getProduct();
        // Loops over the row count rather than the list size, so the two must match, as
        // showProductInfo ensures.
        int childCount =  mLySkuContainer.getChildCount();
        List<SubmitProxySettingGoodsSku> skus = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            ProxySettingGoods.AgentProduct agentProduct = productInfo.getProduct().getAgentProduct().get(i);
            SubmitProxySettingGoodsSku sku = new SubmitProxySettingGoodsSku();
            sku.setPrice(agentProduct.getPrice());
            sku.setSettlementPrice(agentProduct.getSettlementPrice());
            sku.setSkuId(agentProduct.getSkuId());
            // Sent as true for every SKU, whatever the product's own level-reward flag says.
            sku.setHasLevelReward(true);
            if(product.isIsDistributeProduct()){
                // A stored guarantee of 0 or less only requires that the field is not empty.
                // Typing "0" passes this check and submits 0.
                if(agentProduct.getGuaranteeProfit() <= 0){
                    //验证是否输入
                    EditText etEarn = (EditText) mLySkuContainer.getChildAt(i).findViewById(R.id.et_limit_earn);
                    if(TextUtils.isEmpty(etEarn.getText().toString().trim())){
                        etEarn.requestFocus();
                        Application.showToast(etEarn.getHint().toString());
                        return;
                    }
                }else {
                    //重新验证是否超出最大值
                    double maxProfit = calculateMaxProfit(agentProduct.getPrice(),agentProduct.getSettlementPrice(),productInfo.getFeeRate(),0);
                    // Compares against the largest margin with no guarantee. Example: retail
                    // 10000, cost 6000, fee 3 allows up to 3700.
                    if(agentProduct.getGuaranteeProfit()> maxProfit){
                        EditText etEarn = (EditText) mLySkuContainer.getChildAt(i).findViewById(R.id.et_limit_earn);
                        etEarn.requestFocus();
                        Application.showToast(String.format("保底利润不能超过%s元",MoneyFormatter.formatPlainPrice(maxProfit)));
                        return;
                    }
                }
                sku.setGuaranteeProfit(agentProduct.getGuaranteeProfit());
                //保存时重新计算分配
                if(productInfo.getAgentAutomaticProportion() != null){
                    // Recomputes the split from the margin left after the guarantee. Each share is
                    // truncated to cents, and second level gets the remainder, so the four shares
                    // sum to the truncated margin.
                    double maxProfit = calculateMaxProfit(agentProduct.getPrice(),agentProduct.getSettlementPrice(),productInfo.getFeeRate(),agentProduct.getGuaranteeProfit());
                    int firstReward = (int) (productInfo.getAgentAutomaticProportion().getFirstAgentProportion()*(0.01*maxProfit));
                    sku.setFirstAgentReward(firstReward);
                    int secondReward = (int) (productInfo.getAgentAutomaticProportion().getSecondAgentProportion()*(0.01*maxProfit));
                    sku.setSecondAgentReward(secondReward);
                    int firstLeverReward = (int) ((0.01*maxProfit)*productInfo.getAgentAutomaticProportion().getFirstLevelProportion());
                    sku.setFirstLevelReward(firstLeverReward);
                    double secondLevelProportion = productInfo.getAgentAutomaticProportion().getSecondLevelProportion();
                    sku.setSecondLevelReward((int) (maxProfit-firstReward-secondReward-firstLeverReward));
                }else {
                    sku.setFirstAgentReward(agentProduct.getFirstAgentReward());
                    sku.setSecondAgentReward(agentProduct.getSecondAgentReward());
                    sku.setFirstLevelReward(agentProduct.getFirstLevelReward());
                    sku.setSecondLevelReward(agentProduct.getSecondLevelReward());
                }
            }else {
                // Non-distribute products submit the rewards exactly as the price dialogs last
                // calculated them.
                sku.setFirstAgentReward(agentProduct.getFirstAgentReward());
                sku.setSecondAgentReward(agentProduct.getSecondAgentReward());
                sku.setFirstLevelReward(agentProduct.getFirstLevelReward());
                sku.setSecondLevelReward(agentProduct.getSecondLevelReward());
            }
            skus.add(sku);
        }
        // Logs the payload as JSON, then submits with isAgent, so the presenter can tell an update
        // from a first setting.
        LogUtils.info(TAG,"param:"+new Gson().toJson(skus));
        ((ProxySettingPresenter) presenter).submitProxySetting(product.isAgent(),product.getId(),product.getShopId(),skus);
    }


}
