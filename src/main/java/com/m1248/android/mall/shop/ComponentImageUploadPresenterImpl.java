/*
 * Uploads the images of a template component and writes the resulting remote URLs back into that
 * component, then hands it to the view. The work runs as one RxJava 1 chain. It starts on a new
 * thread, which collects each image's URL. On the io scheduler each URL is then either wrapped as
 * already uploaded or posted as a file upload. Each response is reduced to its URL, the URLs are
 * gathered into one list, and the list is delivered on the Android main thread. The wait dialog is
 * shown before the chain starts and hidden by the subscriber on error or after the results are
 * applied.
 */
package com.m1248.android.mall.shop;

import android.net.Uri;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;
import com.m1248.android.mall.api.result.UploadImageResultClient;
import com.m1248.android.mall.util.MediaUtils;
import com.m1248.android.model.shop.TemplateComponent;
import com.m1248.android.model.shop.TemplateImage;
import com.midatia.common.kit.util.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ComponentImageUploadPresenterImpl extends MvpBasePresenter<ComponentImageUploadView> implements ComponentImageUploadPresenter  {
    private static final String TAG="Banner";
    @Override
    public void uploadComponentImages(final TemplateComponent component) {
        // Returning here happens before the wait dialog is shown, so a detached view gets no
        // request and no callbacks.
        if(!isViewAttached()){
            return;
        }
        // The view is captured once, and the chain and subscriber keep using this reference until
        // they finish.
        final ComponentImageUploadView view=getView();
        view.showWaitDialog();
        // Observable.just emits the component once. If the component's image list is null, the
        // for-each below throws, RxJava routes that to onError, and the user sees the failure
        // toast.
        Observable.just(component).subscribeOn(Schedulers.newThread()).flatMap(new Func1<TemplateComponent, Observable<String>>() {
            @Override
            public Observable<String> call(final TemplateComponent comp) {
                List<String> imageUrls=new ArrayList<>();
                for (TemplateImage image : comp.getList()) {
                    imageUrls.add(image.getImageUrl());
                }
                // Each URL becomes its own item. For an empty list nothing is emitted, toList
                // later yields an empty list, and the component is shown unchanged.
                return Observable.from(imageUrls);
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<UploadImageResultClientResponse>>() {
            private int index=0;
            @Override
            public Observable<UploadImageResultClientResponse> call(String url) {
                //已经上传过了
                if(MediaUtils.isHttpUri(Uri.parse(url))) {
                    // This builds the same response shape that a real upload returns, so the later
                    // map step treats both branches alike.
                    return Observable.just(url).map(new Func1<String, UploadImageResultClientResponse>() {
                        @Override
                        public UploadImageResultClientResponse call(String s) {
                            UploadImageResultClientResponse response=new UploadImageResultClientResponse();
                            response.setSuccess(true);
                            UploadImageResultClient client=new UploadImageResultClient();
                            client.setUrl(s);
                            response.setData(client);
                            return response;
                        }
                    });
                }else{
                    // Any value that is not an http URI is read as a local file path and sent as a
                    // multipart request, together with the access token and current user id. One
                    // failed upload ends the whole chain in onError, so no URL in the component
                    // changes.
                    return view.createApiService().commonUploadImageRX(
                            RequestBody.create(MediaType.parse("image/*"),new File(url)),
                            RequestBody.create(MediaType.parse("text/plain"),"90"),
                            RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                            RequestBody.create(MediaType.parse("text/plain"), Application.getCurrentUserId()+""));
                }

            }
        }).map(new Func1<UploadImageResultClientResponse, UploadedImage>() {
            @Override
            public UploadedImage call(UploadImageResultClientResponse response) {
                // A response without data makes getData() throw here, which also ends the chain in
                // onError.
                UploadedImage image=new UploadedImage();
                LogUtils.log(TAG,"上传图片:"+response.getData().getUrl());
                image.url=response.getData().getUrl();
                return image;
            }
        }).toList().observeOn(AndroidSchedulers.mainThread()).map(new Func1<List<UploadedImage>, List<UploadedImage>>() {
            @Override
            public List<UploadedImage> call(List<UploadedImage> list) {
                return list;
            }
        }).subscribe(new Subscriber<List<UploadedImage>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure from the steps above lands here. The dialog closes and the component
                // is left as it was.
                LogUtils.log(TAG,"error:"+e.getMessage());
                Application.showToast("上传图片失败~");
                view.hideWaitDialog();
            }

            @Override
            public void onNext(List<UploadedImage> uploadedImages) {
                LogUtils.log(TAG,"next :");
                // Results are written back by position: the i-th URL in the list replaces the i-th
                // image's URL, and the component is changed in place. The size check skips results
                // beyond the image count.
                int imageIndex=0;
                for (UploadedImage image : uploadedImages) {
                    // An empty URL stops the loop. Images before it have already been rewritten,
                    // but the view is not given the component.
                    if(TextUtils.isEmpty(image.url)){
                        Application.showToast("上传图片失败~");
                        view.hideWaitDialog();
                        return;
                    }else if(imageIndex<component.getList().size()){
                        component.getList().get(imageIndex).setImageUrl(image.url);
                    }
                    ++imageIndex;
                }
                view.showUploadedComponent(component);
                view.hideWaitDialog();
            }
        });
    }

    /**
     * Holds one upload result; this chain fills in only url.
     */
    private static class UploadedImage{
        public String url;
        public String path;
    }
}
