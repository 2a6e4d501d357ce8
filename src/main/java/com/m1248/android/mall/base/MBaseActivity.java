package com.m1248.android.mall.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.base.list.BaseView;
import com.midatia.common.base.BaseLceActivity;
import com.midatia.common.base.mvp.BaseLcePresenter;
import com.midatia.common.network.ApiServiceFactory;
import com.midatia.common.network.HttpClientProvider;

import java.util.Map;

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
}
