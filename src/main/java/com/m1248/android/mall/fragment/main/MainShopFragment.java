/*
 * Shows the seller dashboard tab: today's visits, order fee, orders and ordered products, the
 * refund and delivery counts, an unread-message badge, and entries to the shop's management
 * screens. Each resume asks the ShopCenterPresenter to load shop data, account info and the unread
 * count. The results come back through showShopMgr and showUnreadCount, which write straight into
 * the bound views. Several handlers need the shop cached in Application and do nothing while it is
 * null. Shop preview also depends on the WeChat authorisation status the presenter reports.
 */
package com.m1248.android.mall.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.CircleMarketActivity;
import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.shop.ShopCenterPresenter;
import com.m1248.android.mall.shop.ShopCenterPresenterImpl;
import com.m1248.android.mall.shop.ShopCenterView;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.mall.widget.ShareHelper;
import com.m1248.android.mall.widget.WaveView;
import com.m1248.android.model.User;
import com.m1248.android.model.shop.Shop;
import com.midatia.common.kit.util.KeyboardUtils;

public class MainShopFragment extends BaseFragment implements ShopCenterView {
    /**
     * Badge text and visibility are set only in showUnreadCount.
     */
    @BindView(R.id.tv_message_count)
    TextView mTvMessageCount;
    @BindView(R.id.wave_view)
    WaveView mWaveView;
    /**
     * These counters and today's figures are written only by showShopMgr.
     */
    @BindView(R.id.tv_weiquan_count)
    TextView mTvWeiquanCount;
    @BindView(R.id.tv_dfh_count)
    TextView mTvDFHCount;
    @BindView(R.id.tv_today_fee)
    TextView mTvTodayFee;
    @BindView(R.id.tv_total_visit)
    TextView mTvTotalVisit;
    @BindView(R.id.tv_total_order)
    TextView mTvTotalOrder;
    @BindView(R.id.tv_total_order_pay)
    TextView mTvTotalPay;
    /**
     * Bound both as a field and as the clickMore target.
     */
    @BindView(R.id.tv_more)
    View mTvMore;
    @BindView(R.id.root)
    View root;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main_shop;
    }

    /**
     * Left empty; content arrives from presenter callbacks after onResume.
     */
    @Override
    protected void initView(View view) {
    }

    /**
     * The base class keeps this as presenter, and every handler here casts it to
     * ShopCenterPresenter, so the two must agree.
     */
    @Override
    public MvpPresenter createPresenter() {
        return createShopPresenter();
    }

    public ShopCenterPresenter createShopPresenter() {
        return new ShopCenterPresenterImpl();
    }

    /**
     * Reloading on every resume keeps the figures current after returning from the order, goods or
     * finance screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ShopCenterPresenter) presenter).loadShopMgr();
        ((ShopCenterPresenter) presenter).loadAccountInfo();
        ((ShopCenterPresenter) presenter).loadUnreadMessageCount();
    }

    @OnClick(R.id.tv_preview)
    void clickPreviewShop() {
        // The shop id is needed for the H5 page, so nothing happens before a shop is cached.
        Shop shop = Application.getShop();
        if (shop == null) {
            return;
        }
        int authStatus = ((ShopCenterPresenter) presenter).checkWechatAuthStatus();
        // -1: WeChat not bound, 1: shop can be previewed; other states do nothing
        switch (authStatus) {
            case -1:
                // The dialog has only an OK button with no listener, so it just closes.
                new CustomDialog.CustomDialogBuilder(getActivity())
                        .setMessageResId(R.string.not_bind_wechat_tip)
                        .setNegativeButton(R.string.ok, null)
                        .show();
                break;
            case 1:
                ActivityNavigator.openShopH5(getActivity(), shop.getId());
                break;
        }
    }

    /**
     * Uses the same gate as the message center entry on the more tab: the logged-in flag plus a
     * non-null current user, otherwise sign-in with 0.
     */
    @OnClick(R.id.tv_more)
    void clickMore() {
        User user = Application.getCurrentUser();
        if (Application.isLoggedIn() && user != null) {
            ActivityNavigator.openMessageCenter(getActivity());
        } else {
            ActivityNavigator.openSignIn(getActivity(), 0);
        }
    }

    private void shareShop() {
        final Shop shop = Application.getShop();
        if (shop == null) {
            return;
        }
        ShareHelper shareHelper = new ShareHelper(getActivity(), getString(R.string.share_shop_title),
                String.format("http://h5.shop.example/shop?tenantId=%d&shopId=%d", shop.getId(), shop.getId()),
                getString(R.string.share_shop_desc, shop.getName()), shop.getLogo(),
                new ShareHelper.EmptyShareCallback() {
                    @Override
                    public void onFriendShare() {
                        KeyboardUtils.sendSms(MainShopFragment.this.getActivity(), buildShareSms(shop));
                    }

                    @Override
                    public void onQqShare() {
                        ActivityNavigator.openShopQRCode(MainShopFragment.this.getActivity(), shop);
                    }
                });
        shareHelper.showShareDialog(6);
    }

    private String buildShareSms(Shop shop) {
        return getString(R.string.share_shop_sms, shop.getName(), String.format("http://h5.shop.example/shop?tenantId=%d&shopId=%d", shop.getId(), shop.getId()));
    }

    @OnClick(R.id.tv_shop_mgr)
    void clickShopMgr() {
        ActivityNavigator.openShopMgr(getActivity());
    }

    @OnClick(R.id.tv_goods_mgr)
    void clickGoodsMgr() {
        ActivityNavigator.openGoodsMgr(getActivity());
    }

    @OnClick(R.id.tv_order_mgr)
    void clickOrderMgr() {
        ActivityNavigator.openOrderList(getActivity());
    }

    @OnClick(R.id.tv_finance)
    void clickFinance() {
        ActivityNavigator.openFinanceInfo(getActivity());
    }

    /**
     * Opens an in-app web page with a title from resources and a fixed URL.
     */
    @OnClick(R.id.tv_consignment)
    void clickConsignment() {
        ActivityNavigator.openWebPage(getActivity(), getString(R.string.consignment_set), "http://h5.shop.example/activity/agent/agent_app_set.html");
    }

    @OnClick(R.id.tv_wholesale)
    void clickWholesale() {
        ActivityNavigator.openWholesaleMgrList(getActivity());
    }

    /**
     * Each counter row opens an order list, through separate navigator methods.
     */
    @OnClick(R.id.rl_wequan)
    void clickWeiquan() {
        ActivityNavigator.openOrderListAlt(getActivity());
    }

    @OnClick(R.id.rl_dfh)
    void clickDFH() {
        ActivityNavigator.openOrderListDefault(getActivity());
    }

    /**
     * Like the preview and proxy entries, this waits for a cached shop; until then the tap is
     * ignored.
     */
    @OnClick(R.id.tv_private_sale)
    void clickPrivateSale() {
        Shop shop = Application.getShop();
        if (shop == null) {
            return;
        }
        ActivityNavigator.openPrivateAgent(getActivity());
    }

    @OnClick(R.id.tv_material)
    void clickMaterial() {
        ActivityNavigator.openMaterialPagerList(getActivity());
    }

    /**
     * Each figure comes from the result's shop statistics; only the fee is formatted, through
     * MoneyFormatter.formatGroupedPrice.
     */
    @Override
    public void showShopMgr(GetShopMgrResult result) {
        // Appending "" turns each count into a String; passing an int to setText would be read as
        // a string resource id instead of being shown.
        mTvTotalVisit.setText(result.getShopStatistics().getTodayUV() + "");
        mTvTodayFee.setText(MoneyFormatter.formatGroupedPrice(result.getShopStatistics().getTodayOrderFee()));
        mTvTotalOrder.setText(result.getShopStatistics().getTodayOrders() + "");
        mTvTotalPay.setText(result.getShopStatistics().getTodayOrderProducts() + "");
        mTvWeiquanCount.setText(result.getShopStatistics().getRefundOrders() + "");
        mTvDFHCount.setText(result.getShopStatistics().getDeliveryOrders() + "");
    }

    @Override
    public void showUnreadCount(int unreadCount) {
        // Counts above 99 are capped in the text: 5 shows "5", 150 shows "99+", and 0 hides the
        // badge, because only counts above 0 make it visible.
        mTvMessageCount.setText(unreadCount > 99 ? "99+" : unreadCount + "");
        mTvMessageCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_proxy_data)
    void clickProxyData() {
        // Proxy data and proxy invite are both skipped while no shop is cached.
        Shop shop = Application.getShop();
        if (shop == null) {
            return;
        }
        ActivityNavigator.openProxyData(getActivity());
    }

    @OnClick(R.id.tv_proxy_invite)
    void clickProxyInvite() {
        Shop shop = Application.getShop();
        if (shop == null) {
            return;
        }
        ActivityNavigator.openProxyInvite(getActivity());
    }

    @OnClick(R.id.tv_circle_market)
    void clickCircleMarket() {
        // Opened with a plain intent, carrying no extras, instead of through ActivityNavigator.
        startActivity(new Intent(getActivity(), CircleMarketActivity.class));
    }
}
