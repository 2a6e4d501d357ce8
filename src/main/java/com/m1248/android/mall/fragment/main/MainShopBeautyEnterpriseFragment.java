/*
 * Shows a shop's merchant dashboard. It has a status-bar spacer, the shop name, logo and
 * verification badge, the balance, today and total sales figures, and a three-column menu whose
 * items depend on the shop's business type. initViews wires the menu adapter and fills the header
 * and menu from the user cached in Application. It then asks the presenter to load user, finance,
 * shop-manager, summary and shop data, and the presenter answers through MainShopView callbacks
 * such as showCurrentUser, showStoreSummary and showFinanceInfo. onResume repeats the load on
 * every resume except the first, and refreshes the service-message badge each time. Clicks reach
 * the handlers through the generated view binding, and most handlers pass straight on to
 * ActivityNavigator or an activity's start method.
 */
package com.m1248.android.mall.fragment.main;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.CircleMgrActivity;
import com.m1248.android.mall.activity.CircleOfMinePagerActivity;
import com.m1248.android.mall.activity.MarketSupplyActivity;
import com.m1248.android.mall.activity.MarketingToolActivity;
import com.m1248.android.mall.activity.MarketingToolActivityV2;
import com.m1248.android.mall.activity.SimpleWebViewActivity;
import com.m1248.android.mall.activity.data.DataStatisticsActivity;
import com.m1248.android.mall.activity.im.ServiceIMConversationListActivity;
import com.m1248.android.mall.activity.store.StoreMgrActivity;
import com.m1248.android.mall.activity.template.TemplateServicePayActivity;
import com.m1248.android.mall.adapter.MenuAdapter;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.api.result.GetFinanceInfoResult;
import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.api.result.GetStoreDataTotalSummaryResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.mvp.shop.MainShopPresenter;
import com.m1248.android.mall.mvp.shop.MainShopPresenterImpl;
import com.m1248.android.mall.mvp.shop.MainShopView;
import com.m1248.android.mall.util.AccountManager;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.mall.model.MallTemplate;
import com.m1248.android.mall.model.Menu;
import com.m1248.android.mall.widget.PriceTextView;
import com.m1248.android.model.shop.Shop;
import com.midatia.common.base.adapter.OnItemClickListener;
import com.midatia.common.kit.util.KeyboardUtils;

/**
 * Serves as the MVP view for MainShopPresenter and as the menu adapter's item click listener, so
 * menu taps arrive in onMenuItemClick.
 */
public class MainShopBeautyEnterpriseFragment extends BaseFragment implements
        MainShopView, OnItemClickListener {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.status)
    View status;
    @BindView(R.id.rv_menu)
    RecyclerView mRvMenu;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.tv_balance)
    PriceTextView mTvBalance;
    @BindView(R.id.tv_today_amount)
    TextView mTvTodayAmount;
    @BindView(R.id.tv_today_order)
    TextView mTvTodayOrder;
    @BindView(R.id.tv_today_user)
    TextView mTvTodayUser;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_total_order)
    TextView mTvTotalOrder;
    @BindView(R.id.tv_total_user)
    TextView mTvTotalUser;
    @BindView(R.id.tv_welcome)
    TextView mTvWelcome;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_auth_status)
    TextView mTvAuthStatus;
    @BindView(R.id.tv_service_msg_count)
    TextView mTvServiceMsgCount;
    @BindView(R.id.iv_service)
    ImageView mIvService;

    /**
     * True until the first onResume, so that resume can skip loadShopData because initViews has
     * already issued the same requests.
     */
    private boolean firstResume = true;

    private MenuAdapter menuAdapter;
    private boolean refreshing;
    private boolean loaded;
    /**
     * Holds the latest shop-manager result handed over by the presenter through onShopMgrLoaded.
     */
    private GetShopMgrResult shopMgrResult;
    /**
     * Set on the first menu update, so the content scroll view moves to the top only once no
     * matter how many times the menu is rebuilt.
     */
    private boolean topScrolled;

    /**
     * The MVP base stores what this returns as presenter, and every later use casts it to
     * MainShopPresenter, so buildPresenter must return that type.
     */
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public MainShopPresenter buildPresenter(){
        return new MainShopPresenterImpl();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main_shop_beauty_enterprise;
    }


    @Override
    protected void initViews(View view) {
        // The status view is a spacer under the status bar. On KitKat and later it takes the
        // status bar height, and on older releases it collapses to zero. Its parent must be a
        // RelativeLayout or this cast fails.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) status.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.height = KeyboardUtils.getStatusBarHeight();
        } else {
            layoutParams.height = 0;
        }

        status.setLayoutParams(layoutParams);

        // The menu starts empty and gets items only through updateMenu, once a user with a current
        // shop is known.
        menuAdapter = new MenuAdapter();
        menuAdapter.setOnItemClickListener(this);
        mRvMenu.setAdapter(menuAdapter);
        // Three columns, laid out vertically.
        mRvMenu.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        // Uses the user cached in Application so the menu can show before any reply arrives; with
        // nothing cached, the menu waits for showCurrentUser.
        GetCurrentUserResult cachedUser = Application.getCurrentUserResult();
        if (cachedUser != null) {
            updateMenu(cachedUser);
        }

        GetCurrentUserResult currentUser = Application.getCurrentUserResult();
        // Binds the cached user to the presenter and draws the header. showCurrentUser calls
        // updateMenu again, which sets the same menu a second time, while topScrolled keeps the
        // scroll from repeating.
        if (currentUser != null) {
            ((MainShopPresenter) presenter).bindUser(currentUser);
            showCurrentUser(currentUser);
        }

        // Starts all five presenter loads, whose results come back through the view callbacks.
        loadShopData();
        ImageLoader.displayResource(mIvService, R.mipmap.ic_side_service);
    }

    /**
     * Returns without change when the user has no current shop. Otherwise the adapter's menus are
     * replaced by Menu.createMenuByBusinessType for that shop's business type.
     */
    private void updateMenu(GetCurrentUserResult cachedUser) {
        if (cachedUser.getCurrentShop() == null)
            return;
        MallTemplate.value(cachedUser.getCurrentShop().getBusinessType());
        menuAdapter.setMenus(Menu.createMenuByBusinessType(cachedUser.getCurrentShop().getBusinessType()));
        if (!topScrolled) {
            topScrolled = true;
            mSvContent.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume comes right after initViews, which already loaded. Later resumes, such
        // as returning from another screen, reload so the figures follow changes made there.
        if (firstResume) {
            firstResume = false;
        } else {
            loadShopData();
        }
        // The badge is hidden when the count is zero or less. Its text comes from
        // StringUtils.formatLimited with a limit of 99.
        int serviceMsgCount = Application.getServiceMsgCount();
        mTvServiceMsgCount.setVisibility(serviceMsgCount > 0 ? View.VISIBLE : View.GONE);
        mTvServiceMsgCount.setText(StringUtils.formatLimited(serviceMsgCount, 99));
    }

    /**
     * Fires the five loads in this order, and nothing here waits for one to finish before starting
     * the next.
     */
    private void loadShopData() {
        ((MainShopPresenter) presenter).loadUser();
        ((MainShopPresenter) presenter).loadFinance();
        ((MainShopPresenter) presenter).loadShopMgr();
        ((MainShopPresenter) presenter).loadSummary();
        ((MainShopPresenter) presenter).loadShop();
    }

    @Override
    public void onShopMgrLoaded(GetShopMgrResult shopMgrResult) {
        this.shopMgrResult = shopMgrResult;
    }

    @Override
    public void showCurrentUser(GetCurrentUserResult result) {
        // Name, logo and welcome line change only when the result carries a shop; otherwise the
        // previous header stays. The logo falls back to the default shop logo resource.
        if (result.getShop() != null) {
            mTvShopName.setText(result.getShop().getName());
            ImageLoader.loadWithOptions(mIvLogo, result.getShop().getLogo(), true, true, R.mipmap.ic_default_shop_logo);
            mTvWelcome.setText("欢迎您," + getUserDisplayName(result));
        }
        // The badge background is reset to the "no" style first, so a shop whose status changes
        // away from 200 drops the "yes" background. Only code 200 sets the "yes" background. A
        // code not listed keeps the previous text but still makes the badge visible.
        if (result.getVerify() != null) {
            mTvAuthStatus.setBackgroundResource(R.drawable.auth_status_bg_no);
            switch (result.getVerify().getStatus()) {
                case 50:
                    mTvAuthStatus.setText("未认证");
                    break;
                case 60:
                    mTvAuthStatus.setText("审核中");
                    break;
                case 150:
                    mTvAuthStatus.setText("已撤销");
                    break;
                case 160:
                    mTvAuthStatus.setText("已过期");
                    break;
                case 200:
                    mTvAuthStatus.setText("已认证");
                    mTvAuthStatus.setBackgroundResource(R.drawable.auth_status_bg_yes);
                    break;
                case 210:
                    mTvAuthStatus.setText("认证失败");
                    break;
            }
            mTvAuthStatus.setVisibility(View.VISIBLE);
        }
        // Runs even when shop or verify data are absent; updateMenu itself returns when there is
        // no current shop.
        updateMenu(result);
    }

    /**
     * Picks the first non-empty value among mobile, nickname and user name, else returns an empty
     * string. Example: empty mobile, nickname Ann and user name ann01 give Ann. A missing current
     * user also gives an empty string, so the welcome line then ends right after the greeting.
     */
    private String getUserDisplayName(GetCurrentUserResult result) {
        if (result.getCurrentUser() == null) {
            return "";
        }
        if (!TextUtils.isEmpty(result.getCurrentUser().getMobile())) {
            return result.getCurrentUser().getMobile();
        } else if (!TextUtils.isEmpty(result.getCurrentUser().getNickname())) {
            return result.getCurrentUser().getNickname();
        } else if (!TextUtils.isEmpty(result.getCurrentUser().getUserName())) {
            return result.getCurrentUser().getUserName();
        }
        return "";
    }

    /**
     * Count updates from the presenter are ignored here; the service badge is refreshed from
     * Application in onResume instead.
     */
    @Override
    public void onCountUpdated(int count) {

    }

    @Override
    public void showStoreSummary(GetStoreDataTotalSummaryResult result) {
        // Both money totals are multiplied by 100 before formatting, while showFinanceInfo passes
        // the balance unscaled. For example, a today amount of 12.5 reaches formatPlainPrice as
        // 1250.0. The counts are shown as plain integers through string concatenation.
        mTvTodayAmount.setText(MoneyFormatter.formatPlainPrice(result.getTodayHeadOfficeOrderMoneyCount() * 100.0F));
        mTvTodayOrder.setText("" + result.getTodayHeadOfficeOrderCount() + "");
        mTvTodayUser.setText("" + result.getTodayHeadOfficeCustomerCount() + "");
        mTvTotalAmount.setText(MoneyFormatter.formatPlainPrice(result.getOrderMoneyCount() * 100.0F));
        mTvTotalOrder.setText("" + result.getOrderCount() + "");
        mTvTotalUser.setText("" + result.getCustomerCount() + "");
    }

    @Override
    public void showFinanceInfo(GetFinanceInfoResult result) {
        mTvBalance.setText(MoneyFormatter.formatPlainPrice(result.getBalance()));
    }


    @OnClick(R.id.tv_auth_status)
    void clickAuthStatus() {
        ActivityNavigator.openShopAuth(getActivity(), -1);
    }

    @OnClick(R.id.tv_finance)
    void clickFinance() {
        ActivityNavigator.openFinanceInfo(getActivity());
    }

    @OnClick({R.id.ly_today, R.id.ly_total})
    void clickData() {
        DataStatisticsActivity.start(getActivity());
    }

    /**
     * Opens the partner shop web page with the partner shop id and a fission status. Nothing
     * happens if the current user, its inner user or its extend data is missing.
     */
    @OnClick(R.id.rl_youjianggou_fenxiang)
    void clickYouJiangGou() {
        GetCurrentUserResult currentUser = Application.getCurrentUserResult();
        if (currentUser != null && currentUser.getCurrentUser() != null && currentUser.getCurrentUser().getExtendData() != null) {
            ActivityNavigator.openWebPage(getActivity(), "", String.format("http://p.mall.example/partner/shop/idx?id=%d&status=fission", currentUser.getCurrentUser().getExtendData().getPartnerShopId()));
        }
    }

    @OnClick(R.id.tv_proxy_invite)
    void clickProxyInvite() {
        ActivityNavigator.openProxyInvite(getActivity());
    }

    /**
     * Opens the same page as clickYouJiangGou with a groupbuy status, behind the same null checks.
     */
    @OnClick(R.id.tv_groupon_share)
    void clickGrouponShare() {
        GetCurrentUserResult currentUser = Application.getCurrentUserResult();
        if (currentUser != null && currentUser.getCurrentUser() != null && currentUser.getCurrentUser().getExtendData() != null) {
            ActivityNavigator.openWebPage(getActivity(), "", String.format("http://p.mall.example/partner/shop/idx?id=%d&status=groupbuy", currentUser.getCurrentUser().getExtendData().getPartnerShopId()));
        }
    }

    @OnClick(R.id.tv_shop_name)
    void clickShopName() {
        ActivityNavigator.openShopMgr(getActivity());
    }

    @OnClick(R.id.iv_service)
    void clickServcie() {
        ServiceIMConversationListActivity.start(getActivity());
    }

    /**
     * Ignores, with no message, taps on positions without a menu and taps while AccountManager
     * reports the current user as not logged in. Menu values with no case here do nothing.
     */
    @Override
    public void onMenuItemClick(View view, int position) {
        Menu menu = (Menu) menuAdapter.getItem(position);
        if (menu == null) {
            return;
        }

        if (!AccountManager.getInstance().isLoggedIn(AccountManager.getInstance().getUserId())) {
            return;
        }

        switch (menu) {
            case MENU_MARKTING_TOOL2:
                MarketingToolActivityV2.launchV2(getActivity());
                break;
            case MENU_GOODS_MGR:
                ActivityNavigator.openGoodsMgr(getActivity());
                break;
            case MENU_ORDER_MGR:
                ActivityNavigator.openOrderList(getActivity());
                break;
            case MENU_CIRCLE_MGR:
                startActivity(new Intent(getActivity(),CircleMgrActivity.class));
                break;
            case MENU_MARKTING_TOOL:
                MarketingToolActivity.launch(getActivity());
                break;
            // Both proxy-manager entries lead to the same proxy data screen.
            case MENU_PROXY_MGR:
            case MENU_PROXY_MGR_V2:
                ActivityNavigator.openProxyData(getActivity());
                break;
            case MENU_SHOP_MGR:
                ActivityNavigator.openShopMgr(getActivity());
                break;
            case MENU_RPOXY_INVITE:
                // Proxy invite and proxy data also need a shop cached in Application, and return
                // silently without one.
                if (Application.getShop() == null) {
                    return;
                }
                ActivityNavigator.openProxyInvite(getActivity());
                break;
            case MENU_PROXY_DATA:
                if (Application.getShop() == null) {
                    return;
                }
                ActivityNavigator.openProxyData(getActivity());
                break;
            case MENU_MATERIAL_NOTE:
                ActivityNavigator.openMaterialPagerList(getActivity());
                break;
            case MENU_MY_MARKET:
                CircleOfMinePagerActivity.start(getActivity());
                break;
            case MENU_ZICHAN:
                ActivityNavigator.openFinanceInfo(getActivity());
                break;
            // Both add-goods entries open publishing with -1 as the id, as shop auth and template
            // service pay do below.
            case MENU_ADD_GOODS:
            case MENU_ADD_GOODS_v2:
                ActivityNavigator.openGoodsPublish(getActivity(), -1);
                break;
            case MENU_CAIGOU:
                SimpleWebViewActivity
                        .start(getActivity(), "我的采购",
                                "http://wap.mall.example/wap/order/boughtList");
                break;
            case MENU_SHOP_AUTH:
                ActivityNavigator.openShopAuth(getActivity(), -1);
                break;
            case MENU_MARKET_SUPPLY:
                MarketSupplyActivity.start(getActivity());
                break;
            case MENU_SHOP_PREVIEW:
                openShopPreview();
                break;
            case MENU_STORE_MGR:
                StoreMgrActivity.start(getActivity());
                break;
            case MENU_TEMPLATE_SERVICE_PAY:
                TemplateServicePayActivity.start(getActivity(), -1);
                break;
        }
    }

    /**
     * Needs a cached shop and repeats the login check. The presenter's shop mode then picks the
     * page, and any mode other than -1 or 1 opens nothing.
     */
    private void openShopPreview() {
        Shop shop = Application.getShop();
        if (shop == null) {
            return;
        }

        if (!AccountManager.getInstance().isLoggedIn(AccountManager.getInstance().getUserId())) {
            return;
        }

        // -1 opens the partner web shop, 1 the shop detail page
        int shopMode = ((MainShopPresenter) presenter).getShopMode();
        switch (shopMode) {
            case -1:
                GetCurrentUserResult currentUser = Application.getCurrentUserResult();
                // The web page needs the partner shop id from the user's extend data, whereas mode
                // 1 uses the cached shop's own id.
                if (currentUser != null && currentUser.getCurrentUser() != null && currentUser.getCurrentUser().getExtendData() != null) {
                    ActivityNavigator.openWebPage(getActivity(), "", String.format("http://p.mall.example/partner/shop/idx?id=%d", currentUser.getCurrentUser().getExtendData().getPartnerShopId()));
                }
                break;
            case 1:
                ActivityNavigator.openShopH5(getActivity(), shop.getId());
                break;
        }

    }

    /**
     * Left empty; the header is drawn from showCurrentUser instead.
     */
    @Override
    public void onShopLoaded(Shop shop, String logoUrl) {

    }
}
