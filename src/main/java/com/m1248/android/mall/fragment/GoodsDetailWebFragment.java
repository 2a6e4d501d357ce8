/*
 * Shows a product's description as HTML in a WebView, built by placing the text into a bundled
 * asset template. Content loads only when specState is 1. setGoods, setSelectedSpec and initViews
 * each check the state and call loadData, so loading follows whichever of them comes last.
 * loadData returns without doing anything while the WebView is not bound. Links that the app's
 * navigator supports open inside the app, and other links load in the WebView.
 */
package com.m1248.android.mall.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.model.Goods;
import com.midatia.common.kit.util.KeyboardUtils;

public class GoodsDetailWebFragment extends BaseFragment {

    private Goods goods;
    /**
     * Set by setSelectedSpec. Only the value 1 lets the description load.
     */
    private int specState;

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_goods_detail_web;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void initViews(View view) {
        WebSettings webSettings = mWebView.getSettings();//得到webview设置
        webSettings.setJavaScriptEnabled(true);// 设置支持Javascript
        webSettings.setDefaultTextEncodingName("UTF-8");//设置字符编码
        mWebView.setWebViewClient(webViewClient);
        if(specState == 1 && goods != null)
            loadData();
    }

    /**
     * Returning true stops the WebView from loading the URL itself. Returning false lets it load
     * normally.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (ActivityNavigator.isSupportURI(s)) {
                ActivityNavigator.openUri(webView.getContext(), s);
                return true;
            }
            return false;
        }
    };

    public void setGoods(Goods goods) {
        this.goods = goods;
        if(specState == 1){
            loadData();
        }
    }

    private void loadData(){
        if (mWebView == null)
            return;
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The template comes from assets. The {description} placeholder is replaced, and a null
        // description becomes an empty string.
        String html = KeyboardUtils.readAssetText("description.html");
        html = html.replace("{description}",goods.getDescription() != null ? goods.getDescription() : "");
        // Without a base URL, the HTML string is loaded directly instead of fetched from a URL.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void setSelectedSpec(int selectedIndex) {
        this.specState = selectedIndex;
        if(specState == 1 && goods != null){
            loadData();
        }
    }
}
