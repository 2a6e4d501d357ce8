/*
 * Shows a fixed set of five goods-list layout styles in a two-column grid, built on the device
 * rather than fetched. The current ShopTemplate arrives in the intent and is handed to the
 * adapter. When the user picks a style, its numeric code is returned to the caller as an int extra
 * and the screen finishes. Refresh and paging are off, so the list is loaded once.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.ShopGoodsListTemplateAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListResultV2;
import com.m1248.android.mall.base.BaseRecyclerClientActivity;
import com.m1248.android.mall.shop.ShopGoodsListPresenter;
import com.m1248.android.mall.shop.ShopGoodsListPresenterImpl;
import com.m1248.android.mall.shop.ShopGoodsListView;
import com.m1248.android.model.shop.ShopGoodsListStyle;
import com.m1248.android.model.shop.ShopTemplate;
import com.midatia.common.base.BaseHeaderFooterAdapter;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsListTemplateListActivity extends BaseRecyclerClientActivity implements ShopGoodsListTemplateAdapter.TemplateSelectListener, ShopGoodsListView {


    /**
     * The same key reads a ShopTemplate parcel from the incoming intent and writes the chosen
     * style's int code into the result.
     */
    public static final String KEY_TEMPLATE_DATA="key_data";
    private ShopTemplate template;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createTemplatePresenter();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected BaseHeaderFooterAdapter createAdapter() {
        return new ShopGoodsListTemplateAdapter(this,template);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListResultV2<ShopGoodsListStyle>>> loadData(ApiService apiService, int currentPage, int currentCount) {
        // The styles are built locally instead of being requested from the server
        return Observable.just("").subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).map(new Func1(){
            @Override
            public Object call(Object o) {
                return createStyleResponse((String) o);
            }
            public GetBaseListResultClientResponse<GetBaseListResultV2<ShopGoodsListStyle>> createStyleResponse(String data) {
                GetBaseListResultClientResponse<GetBaseListResultV2<ShopGoodsListStyle>> result=new GetBaseListResultClientResponse<>();
                result.setSuccess(true);
                GetBaseListResultV2<ShopGoodsListStyle> getBaseListResultV2=new GetBaseListResultV2<>();
                List<ShopGoodsListStyle> list=new ArrayList<>();
                // Codes 10 to 50 are the values handed back through onSelect.
                list.add(new ShopGoodsListStyle(10,"瀑布流", R.mipmap.ic_list_template_1));
                list.add(new ShopGoodsListStyle(20,"明细列表", R.mipmap.ic_list_template_2));
                list.add(new ShopGoodsListStyle(30,"大图列表", R.mipmap.ic_list_template_3));
                list.add(new ShopGoodsListStyle(40,"双列小图", R.mipmap.ic_list_template_4));
                list.add(new ShopGoodsListStyle(50,"文图列表", R.mipmap.ic_list_template_5));
                getBaseListResultV2.setRows(list);
                result.setData(getBaseListResultV2);
                return result;
            }

        });

    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // createAdapter reads template, so it is set here before super.init runs.
        template=getIntent().getParcelableExtra(KEY_TEMPLATE_DATA);
        super.init(savedInstanceState);
        setActionBarTitle("商品列表样式");

    }
    @NonNull
    public ShopGoodsListPresenter createTemplatePresenter(){
        return new ShopGoodsListPresenterImpl();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Refresh and load-more are turned off because the style list never changes.
        return false;
    }

    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    public String getEmptyHint() {
        return "暂无相关模板信息~";
    }

    @Override
    protected int getSpanCount() {
        // Arranges the style cards in two columns.
        return 2;
    }

    @Override
    public void onSelect(ShopGoodsListStyle style) {
        // The result carries only the style code, not the whole style object.
        Intent intent=new Intent();
        intent.putExtra(KEY_TEMPLATE_DATA,style.getCode());
        setResult(RESULT_OK,intent);
        finish();
    }
}
