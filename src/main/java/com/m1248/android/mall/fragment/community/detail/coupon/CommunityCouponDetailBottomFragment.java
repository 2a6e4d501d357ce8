/*
 * Shows a product's description in a WebView by filling an HTML template from the app assets and
 * loading it as inline data. The load needs three things: product data from bindData, page state 1
 * from setPageState, and a bound WebView from initViews. Each of those three methods checks the
 * other conditions, so whichever runs last starts the load. Links that the in-app navigator
 * supports open as app screens instead of inside the WebView.
 */
package com.m1248.android.mall.fragment.community.detail.coupon;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.api.result.GetCommunityProductDetailResult;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.model.community.Coupon;
import com.midatia.common.kit.util.KeyboardUtils;

public class CommunityCouponDetailBottomFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView mWebView;

    private GetCommunityProductDetailResult productDetail;
    /**
     * Any value other than 1 defers loading until setPageState(1) is called.
     */
    private int pageState;

    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_community_coupon_detail_bottom;
    }

    @Override
    protected void initViews(View view) {
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDefaultTextEncodingName("UTF -8");
        mWebView.setWebViewClient(webViewClient);
        if (pageState == 1) {
            if (productDetail != null)
                loadData();
        }
    }

    public void bindData(GetCommunityProductDetailResult data, Coupon coupon, GetCommunityWechatInfoResult.Wechat wechat) {
        productDetail = data;
        if (pageState == 1)
            loadData();
    }

    private void loadData() {
        // Before initViews the view is still unbound, so this returns and initViews repeats the
        // load later.
        if (mWebView == null) {
            return;
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        // fill the description into the bundled HTML template
        String desc = KeyboardUtils.readAssetFile("description.html");
        String description = productDetail.getProductDescription();
        // Every {description} placeholder is replaced, and a null description becomes empty, so
        // "<p>{description}</p>" yields "<p></p>".
        String url = desc.replace("{description}", description != null ? description : "");
        mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }

    public void setPageState(int pageState) {
        this.pageState = pageState;
        if (pageState == 1) {
            if (productDetail != null) {
                loadData();
            }
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the WebView's own navigation after handing the URI to the
            // app; false lets the WebView load it itself.
            if (ActivityNavigator.isSupportURI(url)) {
                ActivityNavigator.openUri(view.getContext(), url);
                return true;
            }
            return false;
        }
    };
}
