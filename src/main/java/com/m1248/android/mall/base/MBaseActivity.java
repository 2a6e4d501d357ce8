package com.m1248.android.mall.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.m1248.android.base.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.widget.LCEView;
import com.midatia.common.base.BaseLceActivity;
import com.midatia.common.base.mvp.BaseLcePresenter;
import com.midatia.common.network.ApiServiceFactory;
import com.midatia.common.network.HttpClientProvider;

import java.util.Map;

import rx.Observable;

/**
 * Base of the app's screens: the LCE, toolbar and wait-dialog handling of BaseLceActivity, plus the
 * API services, made against the configured server (AppConstants.getApiBaseUrl) with the common
 * headers.
 */
public abstract class MBaseActivity<V extends BaseView, P extends BaseLcePresenter<V>>
        extends BaseLceActivity<V, P> implements BaseView {

    private static final HttpClientProvider.HeaderProvider HEADERS = new HttpClientProvider.HeaderProvider() {
        @Override
        public Map<String, String> getHeaders() {
            return AppConstants.getApiCommonHeaders();
        }
    };

    /**
     * The loading / empty / error view of the layout (id lce_view), when it has one; the base class
     * drives its states, the screens set its icon and texts.
     */
    protected LCEView mLceView;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View view = findViewById(R.id.lce_view);
        mLceView = view instanceof LCEView ? (LCEView) view : null;
        if (mLceView != null) {
            // The error view's button loads the screen again.
            mLceView.setErrorRetry(getString(R.string.retry), new LCEView.RefreshListener() {
                @Override
                public void onClickLECRefresh() {
                    refresh(true);
                }
            });
        }
    }

    /**
     * True for screens with a light background under the status bar: its icons are drawn dark.
     */
    protected boolean isNeedLightStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedLightStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public ApiService createApiService() {
        return createApiService(ApiService.class);
    }

    /**
     * The server speaks one API version, so every version gets the same service.
     */
    @Override
    public ApiService createApiService(int apiVersion) {
        return createApiService();
    }

    @Override
    public <API> API createApiService(Class<API> serviceClass) {
        return ApiServiceFactory.createService(AppConstants.getApiBaseUrl(), serviceClass, HEADERS);
    }

    // -- list screens. Their hooks stand under several names: a screen overrides one, and each
    // name hands on to the next.

    /**
     * The request of one page of a list screen.
     */
    public Observable requestPage(ApiService service, int page, int pageSize) {
        return loadPage(service, page, pageSize);
    }

    public Observable loadPage(ApiService service, int page, int pageSize) {
        return requestList(service, page, pageSize);
    }

    public Observable requestList(ApiService service, int page, int pageSize) {
        return createRequest(service, page, pageSize);
    }

    public Observable createRequest(ApiService service, int page, int pageSize) {
        return buildListRequest(service, page, pageSize);
    }

    public Observable buildListRequest(ApiService service, int page, int pageSize) {
        return fetchGroups(service, page, pageSize);
    }

    public Observable fetchGroups(ApiService service, int page, int pageSize) {
        return loadGoodsPage(service, page, pageSize);
    }

    public Observable loadGoodsPage(ApiService service, int page, int pageSize) {
        return requestGoodsPage(service, page, pageSize);
    }

    public Observable requestGoodsPage(ApiService service, int page, int pageSize) {
        return loadCircleList(service, page, pageSize);
    }

    public Observable loadCircleList(ApiService service, int page, int pageSize) {
        return requestMessageList(service, page, pageSize);
    }

    public Observable requestMessageList(ApiService service, int page, int pageSize) {
        return requestRecordList(service, page, pageSize);
    }

    public Observable requestRecordList(ApiService service, int page, int pageSize) {
        return requestConsignmentList(service, page, pageSize);
    }

    public Observable requestConsignmentList(ApiService service, int page, int pageSize) {
        return getIncomeExpensesPage(service, page, pageSize);
    }

    public Observable getIncomeExpensesPage(ApiService service, int page, int pageSize) {
        return requestCoupons(service, page, pageSize);
    }

    public Observable requestCoupons(ApiService service, int page, int pageSize) {
        return requestStoreList(service, page, pageSize);
    }

    public Observable requestStoreList(ApiService service, int page, int pageSize) {
        throw new UnsupportedOperationException(getClass().getName() + " requests no pages");
    }

    /**
     * The text shown when a list screen has nothing to show.
     */
    public String getEmptyMessage4() {
        return getEmptyText();
    }

    public String getEmptyText() {
        return getEmptyHint();
    }

    public String getEmptyHint() {
        return getEmptyTip();
    }

    public String getEmptyTip() {
        return null;
    }
}
