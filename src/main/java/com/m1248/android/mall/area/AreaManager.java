/*
 * Keeps the list of provinces in memory and loads it when absent, from a disk cache or else from
 * the network, through one RxJava chain that runs off the main thread and reports back on the main
 * thread. getAreas either returns the in-memory list at once or starts loadAreas and returns an
 * empty list, so callers get the data through AreaCallback. All state is static and shared: the
 * callback list, the loading and failure flags, and a weak reference to the loaded list. A
 * callback only hears a result if it is registered before that load finishes, since nothing
 * replays past results.
 */
package com.m1248.android.mall.area;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.api.response.GetAreasListResultResponse;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.model.address.Address;
import com.midatia.common.cache.CacheHelper;
import com.midatia.common.kit.util.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AreaManager {
	private static final String TAG = "AreaManager";
	/**
	 * 7 × 3,600,000 = 25,200,000 ms, passed to CacheHelper.put as the lifetime of the disk copy.
	 */
	private static final long CACHE_DURATION_MS = DateUtils.HOUR_IN_MILLIS * 7;//缓存区域信息7小时
	private static List<AreaCallback> mCallbacks;
	/**
	 * Set true when a load starts and cleared on the main thread in onNext, onCompleted or
	 * onError, so getAreas calls made during a load do not start a second chain.
	 */
	private static boolean loading;
	/**
	 * Set when a load ends with a null result or an error; the shown code only ever sets it to
	 * true.
	 */
	private static boolean loadFailed;
	private static Context app;
	private static final String CACHE_KEY = "_s_key_area_s";
	/**
	 * A weak reference, so the garbage collector may drop the list; getAreas then finds null and
	 * starts a new load.
	 */
	private static WeakReference<List<Address>> cachedAreas;

	/**
	 * Only the first call stores the context; later calls return before reaching getAreas, so they
	 * trigger no extra load.
	 */
	public static void init(Context app){
		LogUtils.log(TAG, "init area manager");
		if(AreaManager.app!=null){
			return;
		}
		AreaManager.app = app;
		mCallbacks = new ArrayList<>();
		mCallbacks = new ArrayList<>();
		getAreas();
	}

	public static boolean isLoading(){
		return loading;
	}

	public static boolean isLoadFailed(){
		return loadFailed;
	}

	/**
	 * Creates the list lazily so registering works even before init; the same callback added twice
	 * is notified twice.
	 */
	public static void registerCallback(AreaCallback callback){
		if(mCallbacks==null){
			mCallbacks = new ArrayList<>();
		}
		LogUtils.log(TAG, "register callback:"+callback);
		mCallbacks.add(callback);
	}

	public static void unregisterCallback(AreaCallback callback){
		if(mCallbacks==null){
			mCallbacks = new ArrayList<>();
		}
		LogUtils.log(TAG, "unregister callback:"+callback);
		mCallbacks.remove(callback);
	}

	/**
	 * Goes through getAreas, so asking while nothing is in memory also starts a load and answers
	 * true.
	 */
	public static boolean isAreasEmpty(){
		List<Address> list = getAreas();
		return list == null || list.size() <= 0;
	}

	/**
	 * A non-empty in-memory list is returned directly; an empty or collected one counts as
	 * missing, and the fresh empty list is returned while the load runs in the background.
	 */
	public static List<Address> getAreas(){
		List<Address> provinces = new ArrayList<>();
		if(cachedAreas!=null){
			List<Address> loaded = cachedAreas.get();
			if(loaded!=null && loaded.size()>0){
				LogUtils.log(TAG, "has loaded areas just return");
				return loaded;
			}else{
				LogUtils.log(TAG, "get areas empty");
			}
		}else{
			LogUtils.log(TAG, "weak reference empty");
		}
		loadAreas();
		return provinces;
	}

	/**
	 * Stages in order: disk cache or network on an io thread, store in memory, write back to disk,
	 * then notify on the main thread; a null passed between stages marks an unusable response.
	 */
	private static void loadAreas(){
		if(loading) return;
		loading = true;
		Observable.just(CACHE_KEY)
				.subscribeOn(Schedulers.io())
				.flatMap(new Func1() {
					@Override
					public Object call(Object value) {
						return fromCache((String) value);
					}

					// A cached JSON string is used only if it parses into an ok response with at
					// least one province; an empty entry, a parse exception or no provinces all
					// fall through to the network request below.
					public Observable<GetAreasListResultResponse> fromCache(String s) {
						if(!TextUtils.isEmpty(s)){
							s = CacheHelper.get(s);
							if(!TextUtils.isEmpty(s)){
								try{
									GetAreasListResultResponse response = new Gson().fromJson(s,GetAreasListResultResponse.class);
									if(response!=null && response.isOk()
											&& response.getData().getProvinces()!=null
											&&response.getData().getProvinces().size()>0) {
										return Observable.just(response).observeOn(Schedulers.io()).map(new Func1() {
											@Override
											public Object call(Object value) {
												return logCacheHit((GetAreasListResultResponse) value);
											}

											public GetAreasListResultResponse logCacheHit(GetAreasListResultResponse baseResponse) {
												LogUtils.log(TAG, "load areas from cache");
												return baseResponse;
											}
										});
									}
								}catch (Exception e){
									e.printStackTrace();
								}
							}
						}
						return HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class).getAreasList(Application.getAccessToken(), Application.getCurrentUserId());
					}
				})
				.observeOn(Schedulers.newThread())
				.map(new Func1() {
					@Override
					public Object call(Object value) {
						return cacheToMemory((GetAreasListResultResponse) value);
					}

					// Returns null for a non-ok response or one with no provinces, which makes the
					// later stages skip saving and report failure.
					public GetAreasListResultResponse cacheToMemory(GetAreasListResultResponse getAreasListResultResponse) {
						if(getAreasListResultResponse!=null && getAreasListResultResponse.isOk()
								&&getAreasListResultResponse.getData()!=null
								&&getAreasListResultResponse.getData().getProvinces()!=null
								&&getAreasListResultResponse.getData().getProvinces().size()>0) {
							LogUtils.log(TAG, "cache area to memory");
							cachedAreas = new WeakReference<>(getAreasListResultResponse.getData().getProvinces());
							return getAreasListResultResponse;
						}
						return null;
					}
				})
				.observeOn(Schedulers.newThread())
				.map(new Func1() {
					@Override
					public Object call(Object value) {
						return saveCache((GetAreasListResultResponse) value);
					}

					// Rewrites the disk entry even when the response was itself read from the
					// cache.
					public GetAreasListResultResponse saveCache(GetAreasListResultResponse getAreasListResultResponse) {
						if(getAreasListResultResponse!=null){
							LogUtils.log(TAG, "save areas cache.");
							CacheHelper.put(CACHE_KEY, new Gson().toJson(getAreasListResultResponse).getBytes(), CACHE_DURATION_MS, 1);
							return getAreasListResultResponse;
						}
						return null;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onNext(Object value) {
						handleResult((GetAreasListResultResponse) value);
					}

					// The null produced by cacheToMemory for an unusable response ends up here and
					// is reported as a failure.
					public void handleResult(GetAreasListResultResponse getAreasListResultResponse) {
						loading = false;
						if(getAreasListResultResponse==null){
							loadFailed = true;
							notifyFailure();
						}else{
							LogUtils.log(TAG, "notify success");
							notifySuccess(getAreasListResultResponse);
						}
					}

					@Override
					public void onCompleted() {
						loading = false;
					}

					@Override
					public void onError(Throwable e) {
						loading = false;
						loadFailed = true;
						notifyFailure();
					}
				});
	}

	/**
	 * Every registered callback receives the same provinces list, in registration order.
	 */
	private static void notifySuccess(GetAreasListResultResponse response){
		if(mCallbacks!=null) {
			List<AreaCallback> callbacks = mCallbacks;
			if (callbacks != null && callbacks.size() > 0) {
				for (AreaCallback callback : callbacks) {
					callback.onAreasLoaded(response.getData().getProvinces());
				}
			}else{
				LogUtils.log(TAG, "callback list empty");
			}
		}else{
			LogUtils.log(TAG, "callback ref null");
		}
	}
	private static void notifyFailure(){
		if(mCallbacks!=null){
			List<AreaCallback> callbacks = mCallbacks;
			if(callbacks!=null && callbacks.size()>0){
				for(AreaCallback callback:callbacks){
					LogUtils.log(TAG, "notify :"+callback);
					callback.onLoadFailed();
				}
			}
		}

	}
	/**
	 * Both methods are called on the Android main thread, as the chain observes on
	 * AndroidSchedulers.mainThread before subscribing.
	 */
	public interface AreaCallback{
		void onAreasLoaded(List<Address> provinces);
		void onLoadFailed();
	}
}
