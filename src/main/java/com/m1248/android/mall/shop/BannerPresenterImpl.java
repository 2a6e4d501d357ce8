/*
 * Prepares a banner template component for display by giving each of its images a server address.
 * An RxJava chain expands the component into its image paths, passes web addresses through and
 * uploads local files, and collects the results into one list. On the main thread it then writes
 * the addresses back into the component's images and asks the view to render it. A wait dialog
 * covers the whole run, and a failed upload ends the chain in onError with a toast.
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

public class BannerPresenterImpl extends MvpBasePresenter<BannerView> implements ComponentPresenter {

    private static final String TAG = "Banner";

    @Override
    public void applyComponent(final TemplateComponent component) {
        if (!isViewAttached()) return;
        final BannerView view = getView();
        //upload first
        view.showWaitDialog();
        // Starting on a new thread keeps the list walk off the caller's thread; observeOn(io) then
        // moves the per-image work, including uploads, onto the IO scheduler.
        Observable.just(component).subscribeOn(Schedulers.newThread()).flatMap(new Func1<TemplateComponent, Observable<String>>() {
                    @Override
                    public Observable<String> call(TemplateComponent templateComponent) {
                        List<String> imageUrls = new ArrayList<>();
                        for (TemplateImage templateImage : templateComponent.getList()) {
                            imageUrls.add(templateImage.getImageUrl());
                        }
                        // Each image path becomes its own item, so there is one upload request per
                        // local image.
                        return Observable.from(imageUrls);
                    }
                }).observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<UploadImageResultClientResponse>>() {
                    private int index = 0;

                    @Override
                    public Observable<UploadImageResultClientResponse> call(String filePath) {
                        Uri uri = Uri.parse(filePath);
                        //已是网络图片则无需上传
                        if (MediaUtils.isHttpUri(uri)) {
                            // The synthetic response below is marked successful and carries the
                            // same address, so the later steps treat it exactly like a finished
                            // upload.
                            return Observable.just(filePath).map(new Func1<String, UploadImageResultClientResponse>() {
                                @Override
                                public UploadImageResultClientResponse call(String s) {
                                    UploadImageResultClientResponse uploadImageResultClientResponse = new UploadImageResultClientResponse();
                                    uploadImageResultClientResponse.setSuccess(true);
                                    UploadImageResultClient data = new UploadImageResultClient();
                                    data.setUrl(s);
                                    uploadImageResultClientResponse.setData(data);
                                    return uploadImageResultClientResponse;
                                }
                            });
                        }
                        LogUtils.log(TAG, "upload file:" + filePath);
                        // A local path is sent as a multipart image together with the token and
                        // user id; the returned Observable emits the server's response for this
                        // file.
                        return view.createApiService().commonUploadImageRX(RequestBody.create(MediaType.parse("image/*"), new File(filePath)), RequestBody.create(MediaType.parse("text/plain"), "90"), RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()), RequestBody.create(MediaType.parse("text/plain"), Application.getCurrentUserId() + ""));
                    }

                })
                .map(new Func1<UploadImageResultClientResponse, BannerImage>() {
                    @Override
                    public BannerImage call(UploadImageResultClientResponse data) {
                        BannerImage bannerImage = new BannerImage();
                        LogUtils.log(TAG, "上传图片:" + data.getData().getUrl());
                        // The address from the response, whether uploaded or passed through,
                        // becomes this image's url.
                        bannerImage.url = data.getData().getUrl();
                        return bannerImage;
                    }
                }).toList().observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<BannerImage>, List<BannerImage>>() {
                    @Override
                    public List<BannerImage> call(List<BannerImage> bannerImages) {
                        return bannerImages;
                    }
                }).subscribe(new Subscriber<List<BannerImage>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any exception from parsing, uploading or mapping lands here, and the dialog is
                // closed so the screen is not left blocked.
                LogUtils.log(TAG, "error:" + e.getMessage());
                Application.showToast("上传图片失败~");
                view.hideWaitDialog();
            }

            @Override
            public void onNext(List<BannerImage> bannerImages) {
                LogUtils.log(TAG, "next :");
                int index = 0;
                for (BannerImage bannerImage : bannerImages) {
                    // Stops at the first empty address: entries before it have already been
                    // updated, but the component is not rendered.
                    if (TextUtils.isEmpty(bannerImage.url)) {
                        Application.showToast("上传图片失败~");
                        view.hideWaitDialog();
                        return;
                    }
                    // Addresses are written back by position in the collected list. For a
                    // component with three images and three results, result 0 goes to image 0 and
                    // so on; any result beyond the component's image count is skipped.
                    if (index < component.getList().size()) {
                        component.getList().get(index).setImageUrl(bannerImage.url);
                    }
                    index++;
                }
                view.renderComponent(component);
                view.hideWaitDialog();
            }
        });
    }

    /**
     * Carries one image's resulting address from the map step to onNext.
     */
    private static class BannerImage {
        public String path;
        public String url;
    }
}
