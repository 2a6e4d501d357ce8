/*
 * Renders a circle's service protocol as HTML in a WebView. The Circle comes from the fragment
 * arguments in onCreate, or later from updateCircle. loadProtocol inserts its protocol text into
 * the circle_protocol.html asset template. onViewReady enables JavaScript and performs the first
 * load.
 */
package com.m1248.android.mall.fragment.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.model.circle.Circle;
import com.midatia.common.kit.util.KeyboardUtils;

public class CircleDetailProtocolFragment extends BaseFragment{
    private static final String KEY_DATA = "key_data";
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Set from the arguments or by updateCircle; while it is null, loadProtocol does nothing.
     */
    private Circle circle;

    public static CircleDetailProtocolFragment newInstance(Circle circle) {

        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA,circle);
        CircleDetailProtocolFragment fragment = new CircleDetailProtocolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle_detail_protocol;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            this.circle = bundle.getParcelable(KEY_DATA);
        }
    }

    @Override
    protected void onViewReady(View root) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        loadProtocol();
    }

    private void loadProtocol() {
        if(circle != null){
            String template = KeyboardUtils.readAssetFile("circle_protocol.html");
            String serviceProtocol = circle.getServiceProtocol();
            // A null or empty protocol is replaced by a fixed placeholder block, so the template
            // never receives an empty description.
            if(TextUtils.isEmpty(serviceProtocol)){
                serviceProtocol = "<div style='width:100%;height:300px;text-align:center;'><p style='padding-top:100px;'>暂无相关数据！</p></div>";
            }
            // Every {description} marker in the template is replaced, and the result is loaded as
            // UTF-8 HTML with no base URL.
            mWebView.loadDataWithBaseURL(null,template.replace("{description}",serviceProtocol),"text/html","utf-8",null);
        }
    }


    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    public void updateCircle(Circle circle){
        if(circle != null){
            this.circle = circle;
            // Before the fragment is added, the circle is only stored and onViewReady loads it
            // later; a null argument leaves the current circle unchanged.
            if(isAdded()){
                loadProtocol();
            }
        }
    }


}
