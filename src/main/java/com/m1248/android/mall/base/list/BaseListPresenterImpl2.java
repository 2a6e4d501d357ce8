/*
 * Loads one page of a list for a ListPagerView as a single RxJava chain whose stages hop threads:
 * the cache read runs on the io scheduler, conversion and cache writing run on new threads, and
 * display runs on the Android main thread. The view supplies nearly every input: the cache key
 * through getEmptyMessage(), cache parsing, the ApiService, the request Observable, the page size
 * and the conversion to IPagerResult. A first page can reach the view twice, once from cache and
 * again from the network. Each network outcome handled while the view is attached ends with
 * executeOnLoadFinish.
 */
package com.m1248.android.mall.base.list;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.ErrorResponse;
import com.m1248.android.mall.api.response.GetBaseListResultResponse;
import com.midatia.common.cache.CacheHelper;
import com.midatia.common.kit.util.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Shows a cached first page when there is one, then always requests the network. Every stage
 * returns early when isViewAttached() is false.
 */
public class BaseListPresenterImpl2<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>, V extends ListPagerView<RESULT, RESP>> extends MvpBasePresenter<V> implements ListPagerPresenter<RESULT, RESP, V> {

    private static final String TAG = "BaseListPresenterImpl";

    /**
     * Page values of 1 or less count as the first page for the loading indicator, cache reads and
     * cache writes, but the empty view below requires page to equal exactly 1. Passing fromCache
     * as true skips the cache read entirely.
     */
    @Override
    public void loadPage(final boolean pullToRefresh,final boolean fromCache,final int page) {
        if(!isViewAttached()) return;
        final V view = getView();
        // The loading indicator appears only for a pull-to-refresh of the first page; later pages
        // load without it.
        if(pullToRefresh && page<=1){
            view.showLoading();
        }

        // Read the cache, show it if present, then request the network, save the first page and show the result
        Observable.just(view.getEmptyMessage()).subscribeOn(Schedulers.io()).map(new Func1<String, RESP>() {
            @Override
            public RESP call(String key) {
                // The value from getEmptyMessage() serves as the cache key. A null or empty key, a
                // page above 1 or fromCache true makes this stage emit null, which later stages
                // treat as no cache.
                if(!TextUtils.isEmpty(key) && page<=1 && !fromCache){
                    String cacheData = CacheHelper.get(key);
                    if(TextUtils.isEmpty(cacheData)){
                        LogUtils.d(TAG,"Cache ["+key+"] data is empty skip. resp is null");
                        return null;
                    }else{
                        LogUtils.d(TAG,"Cache ["+key+"] data:" + cacheData);
                    }
                    // An entry that parseResponse cannot read is logged and handled like a missing
                    // entry, so it does not stop the network request.
                    try {
                        RESP resp = view.parseResponse(cacheData);
                        LogUtils.d(TAG,"Cache ["+key+"] read success. resp:" + resp);
                        return resp;
                    }catch (Exception e){
                        LogUtils.e(TAG,"Cache ["+key+"] parse data failed.");
                    }
                }
                return null;
            }
        }).observeOn(Schedulers.newThread()).map(new Func1<RESP, RESP>() {
            @Override
            public RESP call(RESP resp) {
                if(!isViewAttached()) return null;
                if(resp!=null){
                    LogUtils.d(TAG,"RESP data is not null ,execute generate custom data step .");
                    // Only data that reports isLoaded() is converted. When toPagerResult returns
                    // null, getData() stays as the data to display.
                    if(resp.getData()!=null && resp.getData().isLoaded()){
                        try {
                            IPagerResult result = view.toPagerResult(resp);
                            if(result!=null){
                                LogUtils.d(TAG,"Found custom Generate UI data");
                                resp.setCustomPagerData(result);
                            }
                        }catch (Exception e){
                            LogUtils.d(TAG,"execute generate data error:" + e.getMessage());
                            // A conversion exception turns the response into a failure with code
                            // -1001 and the exception message. The display stage then skips it as
                            // not ok.
                            resp.setIs_ok(false);
                            resp.setError(e.getMessage());
                            resp.setError_code(-1001);
                            return resp;
                        }
                    }
                }else{
                    LogUtils.d(TAG,"RESP data is null.");
                }
                LogUtils.d(TAG,"Execute default RESP to UI");
                return resp;
            }
        }).observeOn(AndroidSchedulers.mainThread()).map(new Func1<RESP, Boolean>() {
            @Override
            public Boolean call(RESP resp) {
                if(!isViewAttached()) return false;
                // Cached data is shown only when the response is ok and the chosen data, custom
                // data first, reports isLoaded(). The Boolean returned here does not gate the
                // network stage that follows.
                if(resp!=null&&resp.is_ok()){
                    IPagerResult data;
                    if (resp.getCustomPagerData() != null) {
                        data = resp.getCustomPagerData();
                    } else {
                        data = resp.getData();
                    }
                    if (data != null && data.isLoaded()) {
                        //CACHE
                        LogUtils.d(TAG, "Display the cache data...");
                        // The true flag marks this page as coming from cache. A successful,
                        // non-empty network result later calls onLoadSuccess for the same page
                        // with false.
                        view.onLoadSuccess(page, data, true);
                        view.showContent();
                        return true;
                    }
                }
                LogUtils.d(TAG,"There is no cache to display, Begin to request network data.");
                return false;
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1<Boolean, Observable<RESP>>() {
            @Override
            public Observable<RESP> call(Boolean cacheResult) {
                if(!isViewAttached()) return null;
                LogUtils.d(TAG,"Request network data... Key:" + view.getEmptyMessage());
                // Each load takes a fresh ApiService from the view and its page size from
                // getPageSize().
                ApiService service = view.createApiService();
                return view.requestPage(service,page,view.getPageSize());
            }
        }).observeOn(Schedulers.newThread()).map(new Func1<RESP,RESP>() {
            @Override
            public RESP call(RESP resp) {
                if(!isViewAttached()) return null;
                // First-page network responses are cached only when the key is non-null and
                // isCacheable() is true. This stage runs before the conversion stage, so Gson
                // serializes the response before setCustomPagerData is called on it. A later cache
                // read therefore converts it again.
                if(view.getEmptyMessage()!=null&&page<=1&&view.isCacheable()&&resp!=null){
                    LogUtils.d(TAG,"Save cache data key:"+view.getEmptyMessage());
                    CacheHelper.put(view.getEmptyMessage(), new Gson().toJson(resp).toString().getBytes(),view.getCacheExpiry(),view.getFirstPageIndex());
                }
                return resp;
            }
        }).observeOn(Schedulers.newThread()).map(new Func1<RESP, RESP>() {
            // Applies the same conversion and -1001 failure marking used for cached responses, now
            // to the network response.
            @Override
            public RESP call(RESP resp) {
                if(!isViewAttached()) return null;
                if(resp!=null){
                    LogUtils.d(TAG,"RESP data is not null ,execute generate custom data step .");
                    if(resp.getData()!=null && resp.getData().isLoaded()){
                        try {
                            IPagerResult result = view.toPagerResult(resp);
                            if(result!=null){
                                LogUtils.d(TAG,"Found custom generate UI data");
                                resp.setCustomPagerData(result);
                            }
                        }catch (Exception e){
                            LogUtils.d(TAG,"execute generate data error:" + e.getMessage());
                            resp.setIs_ok(false);
                            resp.setError(e.getMessage());
                            resp.setError_code(-1001);
                            return resp;
                        }
                    }
                }else{
                    LogUtils.d(TAG,"RESP data is null.");
                }
                LogUtils.d(TAG,"Execute default RESP to UI");
                return resp;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RESP>() {
            @Override
            public void onCompleted() {
                LogUtils.d(TAG,"All done!");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(TAG,"onError:" + e.getMessage());
                if(!isViewAttached()) return;
                e.printStackTrace();
                try {
                    // An HTTP error with a non-empty body that Gson parses into an ErrorResponse
                    // is reported through onLoadError with the server's message and code. Any
                    // exception while reading or parsing that body falls through to the generic
                    // report below.
                    if(e instanceof HttpException){
                        ResponseBody responseBody = ((HttpException)e).response().errorBody();
                        if(responseBody!=null){
                            String message = responseBody.string();
                            LogUtils.e(TAG,"Request error:"+message);
                            if(!TextUtils.isEmpty(message)){
                                ErrorResponse r = new Gson().fromJson(message,ErrorResponse.class);
                                if(r!=null){
                                    view.onLoadError(r.getError(),r.getError_code(),page,false);
                                    view.executeOnLoadFinish();
                                    return;
                                }
                            }
                        }
                    }
                }catch (IOException ioe){
                    e.printStackTrace();
                }catch (Exception ex){
                    e.printStackTrace();
                }
                LogUtils.e(TAG,"Execute load network data error :" + e.getMessage());
                // In the generic failure report, onLoadError receives no message and code -1.
                view.onLoadError(null,-1,page,false);
                view.executeOnLoadFinish();
            }

            @Override
            public void onNext(RESP resp) {
                LogUtils.d(TAG, "onNext resp=" + resp);
                if(!isViewAttached()) return;
                // A null response here is shown through showError with no message and code -1. A
                // not-ok response, including a -1001 conversion failure, uses its own error and
                // code.
                if (resp == null) {
                    LogUtils.d(TAG, "onNext: resp == null");
                    view.showError(null, -1);
                    view.executeOnLoadFinish();
                } else if (!resp.is_ok()) {
                    LogUtils.d(TAG, "onNext: resp is not ok !");
                    view.showError(resp.getError(), resp.getError_code());
                    view.executeOnLoadFinish();
                } else {
                    LogUtils.d(TAG, "onNext: resp is ok !");
                    IPagerResult data;
                    if (resp.getCustomPagerData() != null) {
                        data = resp.getCustomPagerData();
                    } else {
                        data = resp.getData();
                    }
                    // For example, page 1 with null data, or with isLoadEmpty() true, shows
                    // getEmptyText(). Page 2 with null data shows nothing new, and page 2 with an
                    // empty result still goes to onLoadSuccess.
                    if (data == null) {
                        if (page == 1) {
                            view.showEmpty(view.getEmptyText());
                        }
                    }else if(data.isLoadEmpty() && page==1){
                        view.showEmpty(view.getEmptyText());
                    }else{
                        LogUtils.d(TAG, "Display the network data.");
                        view.onLoadSuccess(page, data, false);
                        view.showContent();
                    }
                    view.executeOnLoadFinish();
                }
            }
        });

    }

}
