/*
 * Shows a community group-buy product's description in a web view that has JavaScript enabled. The
 * page is built by filling the description.html asset template with the product's description.
 * Loading waits until three things are all true: the view is bound, tab index 1 is set and a
 * product detail is present. initView, showDetail and setTabIndex each check these conditions, so
 * the last of the three to run triggers the load. Link taps that ActivityNavigator supports are
 * sent to its native screens, and every other link stays in the web view.
 */
package com.m1248.android.mall.fragment.community.detail.groupon;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.api.result.GetCommunityProductDetailResult;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.model.community.Groupon;
import com.midatia.common.kit.util.KeyboardUtils;

public class CommunityGrouponDetailBottomFragment extends BaseFragment {

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Stays null until showDetail runs, and the loads that setTabIndex and initView can start are
     * skipped while it is null.
     */
    private GetCommunityProductDetailResult productDetail;
    /**
     * Defaults to 0, so nothing loads until setTabIndex(1) is called.
     */
    private int tabIndex;

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void initView(View view) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF -8");
        mWebView.setWebViewClient(webViewClient);
        // Covers the case where the detail and the tab index arrived before the view was bound.
        if (tabIndex == 1) {
            if (productDetail != null) {
                loadData();
            }
        }
    }

    /**
     * Only the detail is kept; it is loaded at once if tab 1 is already active, and otherwise
     * later by setTabIndex.
     */
    public void showDetail(GetCommunityProductDetailResult detail, Groupon groupon, GetCommunityWechatInfoResult.Wechat wechat) {
        productDetail = detail;
        if (tabIndex == 1) {
            loadData();
        }
    }

    private void loadData() {
        // The view is not bound yet when this is reached from showDetail or setTabIndex early;
        // initView repeats the load once binding has happened.
        if (mWebView == null) {
            return;
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        String descriptionHtml = KeyboardUtils.readAssetText("description.html");
        // Callers must have set productDetail first. The {description} placeholder in the asset
        // template is replaced with the description text, or with an empty string when it is null.
        String description = productDetail.getProductDescription();
        mWebView.loadDataWithBaseURL(null, descriptionHtml.replace("{description}", description != null ? description : ""), "text/html", "utf-8", null);
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        if (tabIndex == 1) {
            if (productDetail != null) {
                loadData();
            }
        }
    }

    // URIs the app can handle itself are opened natively instead of inside the web view.
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (ActivityNavigator.isSupportURI(url)) {
                ActivityNavigator.openUri(view.getContext(), url);
                return true;
            }
            // Returning false lets the web view load the URL itself.
            return false;
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_community_coupon_detail_bottom;
    }

}
