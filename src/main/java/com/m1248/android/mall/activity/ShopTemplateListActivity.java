/*
 * Lists system shop templates in a two-column grid loaded by one request, with no pull-to-refresh
 * and no paging, and marks the template in use. The base class sends createRequest.
 * showPagerResult then takes the current template from the first page and gives it to the adapter
 * as the selection. Tapping a template opens the info screen. A saved template that comes back
 * becomes the new selection and is passed on as this activity's result.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import reactive.ApiCall;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.ShopTemplateListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetShopTemplateListResultResponse;
import com.m1248.android.mall.api.result.GetShopTemplateListResult;
import com.m1248.android.mall.base.BaseRecyclerClientActivity;
import com.m1248.android.mall.shop.ShopTemplateListCallback;
import com.m1248.android.mall.shop.SystemTemplateListLoader;
import com.m1248.android.mall.shop.SystemTemplateListLoaderContract;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopTemplate;
import com.midatia.common.base.BaseHeaderFooterAdapter;

public class ShopTemplateListActivity extends BaseRecyclerClientActivity implements ShopTemplateListCallback {
    public static final String EXTRA_DATA = "key_data";
    private Shop shop;
    private static final int REQUEST_SELECT_TEMPLATE = 1;

    @Override protected BaseHeaderFooterAdapter createAdapter() {
        return new ShopTemplateListAdapter();
    }

    @Override protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @NonNull @Override public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Two columns per row in the grid.
     */
    @Override protected int getSpanCount() {
        return 2;
    }

    @Override protected boolean hasBackButton() {
        return true;
    }

    @Override public String getEmptyHint() {
        return "没有可用的模板哦~";
    }

    /**
     * Together with canLoadMore below, the list is fetched once as a single page.
     */
    @Override protected boolean isRefreshEnabled() {
        return false;
    }

    @Override protected boolean canLoadMore() {
        return false;
    }

    @Override protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("商城模板");
        shop = getIntent().getParcelableExtra(EXTRA_DATA);
    }

    /**
     * The tapped item may be null, and nothing is opened in that case.
     */
    @Override public void onItemClick(View itemView, int position) {
        super.onItemClick(itemView, position);
        ShopTemplate template = (ShopTemplate) getAdapter().getItem(position);
        if (template!=null){
            ShopTemplate currentTemplate = ((ShopTemplateListAdapter) getAdapter()).getSelectedTemplate();
            // Templates are matched by name, not code. Components are copied only when the
            // selected template has at least one, so an empty list never wipes the tapped
            // template's components.
            if (currentTemplate != null && currentTemplate.getComponents()!=null&&currentTemplate.getComponents().size()>0&&currentTemplate.getName().equals(template.getName())) {
                template.setComponents(currentTemplate.getComponents());
            }
            // With null passed as the current template, the info screen never saves on resume and
            // labels its button for first use.
            ActivityNavigator.openShopTemplateInfo(this, shop, template, null, REQUEST_SELECT_TEMPLATE);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // data is read without a null check whenever the result is RESULT_OK for this request.
            if (requestCode == REQUEST_SELECT_TEMPLATE) {
                ShopTemplate template = data.getParcelableExtra(EXTRA_DATA);
                if (template != null) {
                    ((ShopTemplateListAdapter) getAdapter()).setSelectedTemplate(template);
                    getAdapter().notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_DATA, template);
                    // The caller of this list receives the last template saved on the info screen.
                    setResult(RESULT_OK, intent);
                }
            }
        }
    }

    /**
     * page and pageSize are ignored, and the request is sent with the access token and user id.
     */
    @Override public ApiCall<GetShopTemplateListResultResponse> createRequest(ApiService apiService, int page, int pageSize) {
        return apiService.getSystemTemplateList(Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override public GetShopTemplateListResultResponse parseClientResponse(String data) {
        return (GetShopTemplateListResultResponse) super.parseClientResponse(data);
    }

    @Override public void showPagerResult(int page, IPagerResult data, boolean hasMore) {
        super.showPagerResult(page, data, hasMore);
        // Only the first page carries the current template, and the check skips results of any
        // other type.
        if (page <= 1) {
            if (data instanceof GetShopTemplateListResult) {
                ShopTemplate template = ((GetShopTemplateListResult) data).getCurrentTemplate();
                ((ShopTemplateListAdapter) getAdapter()).setSelectedTemplate(template);
            }
        }
    }

    @NonNull public SystemTemplateListLoaderContract newPresenter() {
        return new SystemTemplateListLoader();
    }
}
