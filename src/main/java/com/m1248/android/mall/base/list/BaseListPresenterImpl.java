/*
 * Loads one page for an attached BaseListView through a single RxJava 1 chain. For a first page,
 * unless lazy, it tries a cached response and shows it when usable. It then requests the page from
 * the network, may cache the raw first-page response and delivers the result on the main thread.
 * The view supplies the page-specific parts: cache key and settings, parsing, the request and an
 * optional toPagerResult conversion. Stages hop threads with observeOn and each re-checks
 * isViewAttached, passing null or stopping once the view is gone. Error code 2999 calls
 * performLogout.
 */
package com.m1248.android.mall.base.list;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.ErrorResponse;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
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

public class BaseListPresenterImpl<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends BaseListView<RESULT, RESP>>
        extends MvpBasePresenter<V>
        implements BaseListPresenter<RESULT, RESP, V> {

    private static final String TAG = "BaseListPresenterImpl";

    @Override
    public void loadPage(final boolean refresh, final boolean lazy, final int page) {
        //避免性能消耗:先判断是否连接着view，没有就忽略
        if (!isViewAttached()) {
            return;
        }
        final BaseListView<RESULT, RESP> view = getView();
        // Any page <= 1 counts as first for loading and caching, but the empty view later checks
        // page == 1 only, so loadPage(true, false, 0) shows loading yet can never show the empty
        // state.
        if (refresh && page <= 1) {
            view.showLoading();
        }

        // Read once on the calling thread and passed down as the cache key; later stages call
        // getEmptyMessage again for the cache write and for logging.
        String emptyMsg = view.getEmptyMessage();


        //开始一个简单的rx处理
        Observable.just(emptyMsg)
                /* 0.在其他线程中处理数据 */
                .subscribeOn(Schedulers.io())
                /* 1.获取缓存中的数据 */
                .map(new Func1<String, RESP>() {
                    @Override
                    public RESP call(String s) {
                        return parseCache(s);
                    }

                    private RESP parseCache(String key) {
                        RESP resp = null;
                        // The cache is read only with a non-empty key, a first page and lazy
                        // false; otherwise resp stays null. An entry that parseClientResponse
                        // cannot read is also treated as no cache rather than as an error.
                        if (!TextUtils.isEmpty(key) && page <= 1 && !lazy) {
                            String data = CacheHelper.get(key);
                            if (TextUtils.isEmpty(data)) {
                                LogUtils.d(TAG, "Cache [" + key + "] data is empty skip. resp is null");
                            } else {
                                LogUtils.d(TAG, "Cache [" + key + "] data:" + data);
                                try {
                                    // Runs on an io thread, so parseClientResponse implementations
                                    // must not touch views.
                                    resp = view.parseClientResponse(data);
                                    LogUtils.d(TAG, "Cache [" + key + "] read success. resp:" + resp);
                                } catch (Exception e) {
                                    resp = null;
                                    LogUtils.e(TAG, "Cache [" + key + "] parse data failed.");
                                }
                            }
                        }
                        return resp;
                    }
                })
                /* 2.生成自定义数据 */
                .observeOn(Schedulers.newThread())
                .map(new Func1<RESP, RESP>() {
                    @Override
                    public RESP call(RESP resp) {
                        return applyCustomData(resp);
                    }

                    // Conversion happens only for loaded data, and a null from toPagerResult keeps
                    // the raw data in use. If it throws, the response becomes a failure with code
                    // -1001 and the exception message, which hasCacheToShow then refuses to
                    // display.
                    private RESP applyCustomData(RESP resp) {
                        //防止解析过程中exit了
                        if (!isViewAttached()) {
                            return null;
                        }

                        if (resp != null) {
                            LogUtils.d(TAG, "RESP data is not null ,execute generate custom data step .");
                            if (resp.getData() != null && resp.getData().isLoaded()) {
                                try {
                                    // toPagerResult runs on a worker thread, not the main thread.
                                    IPagerResult result = view.toPagerResult(resp);
                                    if (result != null) {
                                        LogUtils.d(TAG, "Found custom Generate UI data");
                                        resp.setCustomPagerData(result);
                                    }
                                } catch (Exception e) {
                                    LogUtils.d(TAG, "execute generate data error:" + e.getMessage());
                                    resp.setSuccess(false);
                                    resp.setMessage(e.getMessage());
                                    resp.setCode(-1001);
                                    return resp;
                                }
                            }
                        } else {
                            LogUtils.d(TAG, "RESP data is null.");
                        }
                        //默认处理(没有重载toPagerResult)
                        LogUtils.d(TAG, "Execute default RESP to UI");
                        return resp;
                    }
                })
                /* 3.后续数据转发到UI线程
                *  3.1 检查缓存数据是否可展现，如果可以，展现并返回true
                */
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<RESP, Boolean>() {
                    @Override
                    public Boolean call(RESP resp) {
                        return hasCacheToShow(resp);
                    }

                    public Boolean hasCacheToShow(RESP resp) {
                        if (!isViewAttached()) {
                            return false;
                        }

                        IPagerResult dataToDisplay = null;

                        // Shows the cache only for an ok response whose data, custom data taking
                        // priority over raw, reports isLoaded; the view then gets onLoadSuccess
                        // with fromCache true and the content view. Returning false leaves the
                        // screen as loadPage set it.
                        if (resp != null && resp.isOk()) {
                            if (resp.getCustomPagerData() != null) {
                                dataToDisplay = resp.getCustomPagerData();
                            } else {
                                dataToDisplay = resp.getData();
                            }

                            if (dataToDisplay != null && dataToDisplay.isLoaded()) {
                                LogUtils.d(TAG, "Display the cache data...");
                                view.onLoadSuccess(page, dataToDisplay, true);
                                view.showContent();
                                return true;
                            }
                        }
                        LogUtils.d(TAG, "There is no cache to display, Begin to request network data.");
                        return false;
                    }
                })

                /*4.请求网络数据*/
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<RESP>>() {

                    @Override
                    public Observable<RESP> call(Boolean isCached) {
                        return requestNetwork(isCached);
                    }

                    // The network is requested whether or not the cache was shown, so a first page
                    // with a usable cache reaches the view twice: first with fromCache true, then
                    // with fresh data and fromCache false.
                    private Observable<RESP> requestNetwork(Boolean isCached) {
                        //防止解析过程中exit了
                        if (!isViewAttached()) {
                            return null;
                        }

                        LogUtils.d(TAG, "Request network data... Key:" + view.getEmptyMessage());
                        // BaseFragment's createApiService can return null, and the service is
                        // handed to requestPage as it is.
                        ApiService service = view.createApiService();
                        // An exception thrown by requestPage, such as BaseFragment's
                        // UnsupportedOperationException, and any error from the returned
                        // Observable both go to the subscriber's onError.
                        return view.requestPage(service, page, view.getPageSize());
                    }
                })

                /*4.1 缓存网络数据*/
                .observeOn(Schedulers.newThread())
                .map(new Func1<RESP, RESP>() {
                    @Override
                    public RESP call(RESP resp) {
                        return saveCache(resp);
                    }

                    private RESP saveCache(RESP resp) {
                        if (!isViewAttached()) {
                            return null;
                        }
                        // The write needs a non-null key, a first page, isCacheable and a
                        // response. The Gson JSON is written before toPagerResult runs on this
                        // response, and the conversion runs again when the entry is read back. No
                        // isOk check is made here; a cached failure is skipped on reading because
                        // hasCacheToShow requires isOk.
                        if (/* 2.1是否需要缓存 */view.getEmptyMessage() != null) {
                            //如果是第一页，且允许缓存，存下
                            if (page <= 1 && view.isCacheable() && resp != null) {
                                LogUtils.d(TAG, "Save cache data key:" + view.getEmptyMessage());
                                CacheHelper.put(view.getEmptyMessage(),
                                        new Gson().toJson(resp).toString().getBytes(),
                                        view.getCacheExpiry(), view.getFirstPageIndex());
                            }
                        }
                        //回传数据
                        return resp;
                    }
                })
                .observeOn(Schedulers.newThread())
                .map(new Func1<RESP, RESP>() {
                    @Override
                    public RESP call(RESP resp) {
                        return applyCustomData(resp);
                    }

                    // Same conversion as the cache stage, now on the network response; a -1001
                    // failure here reaches handleResponse as a response that is not ok and is
                    // shown through showError.
                    private RESP applyCustomData(RESP resp) {
                        //防止解析过程中exit了
                        if (!isViewAttached()) {
                            return null;
                        }
                        if (resp != null) {
                            LogUtils.d(TAG, "RESP data is not null ,execute generate custom data step .");
                            if (resp.getData() != null && resp.getData().isLoaded()) {
                                try {
                                    IPagerResult result = view.toPagerResult(resp);
                                    if (result != null) {
                                        LogUtils.d(TAG, "Found custom generate UI data");
                                        resp.setCustomPagerData(result);
                                    }
                                } catch (Exception e) {
                                    LogUtils.d(TAG, "execute generate data error:" + e.getMessage());
                                    resp.setSuccess(false);
                                    resp.setMessage(e.getMessage());
                                    resp.setCode(-1001);
                                    return resp;
                                }
                            }
                        } else {
                            LogUtils.d(TAG, "RESP data is null.");
                        }
                        //默认处理(没有重载toPagerResult)
                        LogUtils.d(TAG, "Execute default RESP to UI");
                        return resp;
                    }
                })
                /*网络数据发到ui*/
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RESP>() {
                    @Override
                    public void onNext(RESP resp) {
                        handleResponse(resp);
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils.d(TAG, "All done!");

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(TAG, "onError:" + e.getMessage());
                        if (!isViewAttached()) {
                            return;
                        }

                        // Only a Retrofit HttpException has its error body read. When the body
                        // parses to an ErrorResponse, the view gets that message and code and the
                        // method returns. A blank body, non-JSON text (its Gson exception is
                        // caught), a body parsing to null or a non-HTTP failure falls through to
                        // onLoadError with a null message and code -1.
                        try {
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                ResponseBody errorBody = httpException.response().errorBody();
                                if (errorBody != null) {
                                    // ResponseBody.string consumes the body, so it can be read
                                    // only once per response.
                                    String errorResponse = errorBody.string();
                                    LogUtils.e(TAG, "Request error:" + errorResponse);
                                    if (!TextUtils.isEmpty(errorResponse)) {
                                        ErrorResponse errResp = new Gson().fromJson(errorResponse, ErrorResponse.class);
                                        if (errResp != null) {
                                            // Code 2999 calls performLogout(true) first, and the
                                            // error is still reported to the view afterwards.
                                            if (errResp.getError_code() == 2999) {
                                                Application.getInstance().performLogout(true);
                                            }
                                            view.onLoadError(errResp.getError(), errResp.getError_code(), page, false);
                                            view.executeOnLoadFinish();
                                            return;
                                        }
                                    }
                                }
                            }
                        } catch (IOException e1) {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e.printStackTrace();
                        }
                        LogUtils.e(TAG, "Execute load network data error :" + e.getMessage());
                        view.onLoadError(null, -1, page, false);
                        view.executeOnLoadFinish();
                    }

                    // Every branch after the attach check ends with executeOnLoadFinish. Null and
                    // not-ok responses go to showError rather than onLoadError; not-ok ones carry
                    // their own message and code, including -1001 from a failed toPagerResult.
                    public void handleResponse(RESP resp) {
                        LogUtils.d(TAG, "onNext resp=" + resp);
                        if (!isViewAttached()) {
                            return;
                        }

                        //服务端没有数据
                        if (resp == null) {
                            LogUtils.d(TAG, "onNext: resp == null");

                            view.showError(null, -1);
                            view.executeOnLoadFinish();
                        } else if (!resp.isOk()) {
                            if (resp.getCode() == 2999) {
                                Application.getInstance().performLogout(true);
                            }

                            LogUtils.d(TAG, "onNext: resp is not ok !");
                            view.showError(resp.getMessage(), resp.getCode());
                            view.executeOnLoadFinish();
                        } else {
                            LogUtils.d(TAG, "onNext: resp is ok !");

                            IPagerResult d = null;
                            if (resp.getCustomPagerData() != null) {
                                d = resp.getCustomPagerData();
                            } else {
                                d = resp.getData();
                            }
                            // Empty handling checks page == 1 only: on page 0 or a later page a
                            // null result shows nothing new, while an isLoadEmpty result on page 2
                            // still goes to onLoadSuccess.
                            if (d == null) {
                                //resp返回success,data未填充,说明数据为空;
                                if (page == 1) {
                                    view.showEmpty(view.getEmptyMessage4());
                                }
                            } else if (d.isLoadEmpty() && page == 1) {
                                //自定义的空列表认定
                                view.showEmpty(view.getEmptyMessage4());
                            } else {
                                LogUtils.d(TAG, "Display the network data.");
                                view.onLoadSuccess(page, d, false);
                                view.showContent();
                            }
                            view.executeOnLoadFinish();
                        }
                    }

                });
    }


}
