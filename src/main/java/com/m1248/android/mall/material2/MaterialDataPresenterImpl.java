/*
 * Publishes a material through one RxJava chain. Local images are compressed and every image is
 * turned into a remote URL: local files are uploaded, and existing http URLs are wrapped as they
 * are. The collected URLs are then saved in one server call, together with the content, product id
 * and category ids. Compression runs on a new thread, uploads and the save on the io scheduler,
 * and the result is handled on the main thread, with a wait dialog covering the whole run.
 * Categories for the publish screen are loaded separately, without a dialog.
 */
package com.m1248.android.mall.material2;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetMaterialCategoryResultResponse;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;
import com.m1248.android.mall.api.result.UploadImageResultClient;
import com.m1248.android.mall.model.material.Category;
import com.m1248.android.mall.util.MediaUtils;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.model.Goods;
import com.m1248.android.model.Material;
import com.midatia.common.kit.util.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class MaterialDataPresenterImpl extends MvpBasePresenter<MaterialDataView>
        implements MaterialDataPresenter {
    private static final String TAG = "MaterialData";

    @Override
    public void loadCategoriesForPublish() {
        if (!isViewAttached()) return;
        final MaterialDataView view = getView();
        ApiService apiService = view.createApiService();
        apiService.getMaterialCategory(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleCategoryResponse((GetMaterialCategoryResultResponse) result);
            }

            public void handleCategoryResponse(GetMaterialCategoryResultResponse response) {
                if (!isViewAttached()) return;
                view.showCategories(response.getData().getCategoryList());
            }

            @Override
            public void onError(int code, String message) {
                // A failed category load is ignored, and the view keeps what it shows.
                if (!isViewAttached()) return;
            }
        });
    }

    /**
     * The parameters are final because the Rx callbacks below read them later on background
     * threads. The id is copied into the saved Material as given.
     */
    @Override
    public void publishMaterial(final Context context, final long id, final String content, final List<String> thumbnails, final Goods product, final List<Category> categories,
                                final String media) {
        // Without an attached view nothing starts, so no dialog is left open.
        if (!isViewAttached()) return;
        final MaterialDataView view = getView();
        view.showWaitDialog();
        // Observable.just emits the whole thumbnail list once, so all images are compressed in one
        // call before any upload begins. Because Luban works synchronously, subscribeOn moves this
        // work off the caller's thread.
        Observable.just(thumbnails).subscribeOn(Schedulers.newThread()).flatMap(new Func1<List<String>, Observable<String>>() {
            @Override
            public Observable<String> call(List<String> strings) {
                return compressImages(strings);
            }

            // compresses local images; remote ones are passed through unchanged
            public Observable<String> compressImages(List<String> sources) {
                List<String> result = new ArrayList<>();
                for (String source : sources) {
                    if (!MediaUtils.isHttpUri(Uri.parse(source))) {
                        try {
                            // Luban writes a compressed copy of the local file, and its absolute
                            // path replaces the original path in the list.
                            File file = Luban.with(context).load(source).get(source);
                            result.add(file.getAbsolutePath());
                            LogUtils.debug(TAG, "已经压缩:" + source);
                        } catch (IOException e) {
                            e.printStackTrace();
                            result.add(source);
                        }
                    } else {
                        result.add(source);
                    }
                }
                return Observable.from(result);
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<UploadImageResultClientResponse>>() {
            private int index = 0;

            @Override
            public Observable<UploadImageResultClientResponse> call(String url) {
                return uploadImage(url);
            }

            // Each path becomes one UploadImageResultClientResponse. An http URL is wrapped in a
            // successful response built locally with no request, so remote and uploaded images
            // leave this step in the same shape.
            public Observable<UploadImageResultClientResponse> uploadImage(String path) {
                if (MediaUtils.isHttpUri(Uri.parse(path))) {
                    return Observable.just(path).map(new Func1<String, UploadImageResultClientResponse>() {
                        @Override
                        public UploadImageResultClientResponse call(String s) {
                            return wrapLocalUrl(s);
                        }

                        public UploadImageResultClientResponse wrapLocalUrl(String s) {
                            UploadImageResultClientResponse response = new UploadImageResultClientResponse();
                            response.setSuccess(true);
                            UploadImageResultClient client = new UploadImageResultClient();
                            client.setUrl(s);
                            response.setData(client);
                            return response;
                        }
                    });
                } else {
                    // A local file is sent as a multipart image body, along with a fixed text part
                    // and the token and user id as plain-text parts. The Observable returned here
                    // is merged into the stream by flatMap.
                    return view.createApiService().commonUploadImageRX(RequestBody.create(MediaType.parse("image/*"), new File(path)),
                            RequestBody.create(MediaType.parse("text/plain"), "300"),
                            RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                            RequestBody.create(MediaType.parse("text/plain"), Application.getCurrentUserId() + ""));
                }
            }
        }).map(new Func1<UploadImageResultClientResponse, UploadedImage>() {
            @Override
            public UploadedImage call(UploadImageResultClientResponse response) {
                return toUploadedImage(response);
            }

            // Keeps only the URL. The toList step that follows gathers one UploadedImage per
            // emitted response before the save starts.
            public UploadedImage toUploadedImage(UploadImageResultClientResponse response) {
                UploadedImage image = new UploadedImage();
                LogUtils.info(TAG, "上传图片:" + response.getData().getUrl());
                image.url = response.getData().getUrl();
                return image;
            }
        }).toList().observeOn(Schedulers.io()).flatMap(new Func1<List<UploadedImage>, Observable<EmptyResultClientResponse>>() {
            @Override
            public Observable<EmptyResultClientResponse> call(List<UploadedImage> uploadedImages) {
                return saveMaterial(uploadedImages);
            }

            // Because toList waits for every image, the save is sent once with all URLs; with no
            // thumbnails it still runs, with an empty list. Image URLs and category ids are each
            // joined by StringUtils in list order. The Material sent as Gson JSON carries the id,
            // content, media, joined URLs and product id, while the category ids go as a separate
            // parameter.
            public Observable<EmptyResultClientResponse> saveMaterial(final List<UploadedImage> uploaded) {
                String urls = StringUtils.joinStrings(uploaded.size(), new StringUtils.StringAccessor() {
                    @Override
                    public String getString(int index) {
                        return uploaded.get(index).url;
                    }
                });
                String categoryIds = StringUtils.joinStrings(categories.size(), new StringUtils.StringAccessor() {
                    @Override
                    public String getString(int index) {
                        return categories.get(index).getId() + "";
                    }
                });
                ApiService apiService = view.createApiService();

                Material material = new Material();
                material.setId(id);
                material.setContent(content);
                material.setMedia(media);
                material.setThumbnails(urls);
                // A null product is saved with product id 0.
                material.setProductId(product != null ? product.getId() : 0);

                return apiService.saveMaterialInfo(new Gson().toJson(material), categoryIds, Application.getAccessToken(), Application.getCurrentUserId());
            }
        }).map(new Func1<EmptyResultClientResponse, EmptyResultClientResponse>() {
            @Override
            public EmptyResultClientResponse call(EmptyResultClientResponse response) {
                return passThrough(response);
            }

            // The response is forwarded unchanged; the outcome is judged only in the subscriber
            // below.
            public EmptyResultClientResponse passThrough(EmptyResultClientResponse response) {
                return response;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<EmptyResultClientResponse>() {
            @Override
            public void onNext(EmptyResultClientResponse response) {
                handleSaveResponse(response);
            }

            // An exception from an upload, the URL step or the save ends the whole chain here, so
            // one failed image fails the publish. The user then sees a fixed failure toast rather
            // than a server message.
            @Override
            public void onError(Throwable e) {
                LogUtils.info(TAG, "error:" + e.getMessage());
                Application.showToast("提交失败");
                view.hideWaitDialog();
            }

            public void handleSaveResponse(EmptyResultClientResponse response) {
                LogUtils.info(TAG, "next :");
                // A response that arrives but is not ok shows the server's message and keeps the
                // screen as it is; only an ok response calls onPublishSuccess. The dialog is
                // hidden in both cases.
                if (response == null || !response.isOk()) {
                    Application.showToast(response.getMessage());
                } else {
                    view.onPublishSuccess();
                }
                view.hideWaitDialog();
            }

            // There is nothing to do on completion, because the single save response is fully
            // handled in onNext.
            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Carries each image from the upload step to the save step; only url is filled in by this
     * chain.
     */
    private static class UploadedImage {
        public String path;
        public String url;
    }
}
