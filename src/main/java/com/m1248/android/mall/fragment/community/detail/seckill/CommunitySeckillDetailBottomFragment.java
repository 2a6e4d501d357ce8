/*
 * Shows the product description in a WebView by filling the "{description}" placeholder of the
 * description.html asset with the product detail's description text. A load runs only when
 * displayType is 1. Any of initViews, setData or setDisplayType can trigger it, so data, display
 * type and view creation may arrive in any order: whichever call comes last, with the others
 * already in place, does the load. Links tapped in the page that ActivityNavigator accepts are
 * opened through it instead of in the WebView.
 */
package com.m1248.android.mall.fragment.community.detail.seckill;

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
import com.m1248.android.mall.model.community.SecKill;
import com.midatia.common.kit.util.KeyboardUtils;

public class CommunitySeckillDetailBottomFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView mWebView;
    private GetCommunityProductDetailResult productDetail;
    private int displayType;

    @Override
    protected void initViews(View view) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF -8");
        mWebView.setWebViewClient(webViewClient);
        // Covers the case where setData or setDisplayType ran before the view existed, so their
        // load was skipped.
        if (displayType == 1 && productDetail != null) {
            loadData();
        }
    }

    public void setData(GetCommunityProductDetailResult productDetail, SecKill seckill, GetCommunityWechatInfoResult.Wechat ycWechat) {
        this.productDetail = productDetail;
        if (displayType == 1) {
            loadData();
        }
    }

    /**
     * Needs a non-null productDetail. The asset's "{description}" placeholder is replaced with the
     * description, or with an empty string when the description is null.
     */
    private void loadData() {
        // Null before view binding, so early calls return here and initViews repeats the load
        // later.
        if (mWebView == null) {
            return;
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        String t = KeyboardUtils.readAssetText("description.html");
        String description = productDetail.getProductDescription();
        mWebView.loadDataWithBaseURL(null, t.replace("{description}", description != null ? description : ""), "text/html", "utf-8", null);
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
        if (displayType == 1 && productDetail != null) {
            loadData();
        }
    }

    /**
     * Initialised when the fragment instance is created, so it is already set when initViews
     * installs it.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (ActivityNavigator.isSupportURI(url)) {
                ActivityNavigator.openUri(view.getContext(), url);
                // Returning true means the WebView does not load the URL itself, while false lets
                // it navigate normally.
                return true;
            }
            return false;
        }

    };

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_community_coupon_detail_bottom;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }
}
