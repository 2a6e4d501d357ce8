/*
 * Drives actions on a paged material list. To share, it downloads or reuses a cached file for each
 * thumbnail of a material and hands the view the local paths once all are done. If the user
 * cancelled the wait dialog, the paths are not handed over. The pending share is tracked by a
 * random token in cancelTokens: the dialog's cancel listener removes it and the completion step
 * checks for it. Share counting fires two server calls and raises the local count after the first
 * succeeds. Deleting calls the server and tells the view which material was removed.
 */
package com.m1248.android.mall.material2;

import android.content.DialogInterface;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.model.Material;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.util.HashUtils;
import com.midatia.common.kit.util.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MaterialPresenterImpl extends com.m1248.android.mall.base.list.BaseListPresenterImpl<GetBaseListPageResultV2<Material>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>,
        MaterialView<GetBaseListPageResultV2<Material>,
                GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>>
        implements MaterialPresenter<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>,
        MaterialView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>>{

    // tokens of pending shares; a cancelled dialog removes its token
    private Map<String, String> cancelTokens = new HashMap<>();

    private final static String TAG = "MaterialImpl";

    @Override
    public void addShareCount(final Material material) {
        // Two requests go out for the same material with the same arguments. Only the first one's
        // success changes the local count and notifies the view, while the second only logs.
        // Failures of either are ignored.
        final MaterialView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        apiService.addMaterialShare(material.getId(), 12, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleShareCountResponse((EmptyResultClientResponse) result);
            }

            public void handleShareCountResponse(EmptyResultClientResponse response) {
                log("add share count success");
                if (!isViewAttached()) return;
                // The count is raised by one locally on the passed Material object rather than
                // read back from the server; onShareCountAdded receives that same object.
                material.setShareCount(material.getShareCount() + 1);
                view.onShareCountAdded(material);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        apiService.addMaterialShareV2(material.getId(), 12
                , Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleShareCountResponse((EmptyResultClientResponse) result);
            }

            public void handleShareCountResponse(EmptyResultClientResponse response) {
                log("add share count success");
                if (!isViewAttached()) return;
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    @Override
    public void shareToMoments(final Material material) {
        final MaterialView view = getView();
        // A fresh UUID per call keeps shares apart, so cancelling one dialog removes only that
        // share's token.
        final String token = UUID.randomUUID().toString();
        cancelTokens.put(token, token);
        view.showWaitDialog(R.string.pulling_images, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelTokens.remove(token);
            }
        });
        // The share builds its own client, with a 10 second connect timeout and a 20 second read
        // timeout, for the plain image downloads below, which do not go through ApiService.
        final OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
        // Thumbnails are handled one at a time on the io scheduler. Because map processes items in
        // order, the index field counts positions: the first thumbnail gets 0, the next gets 1,
        // and so on.
        Observable.from(material.getThumbs()).subscribeOn(Schedulers.io()).map(new Func1<String, ImageItem>() {
            private int index = 0;

            @Override
            public ImageItem call(String url) {
                return loadImage(url);
            }

            public ImageItem loadImage(String url) {
                File file = new File(AppConstants.CACHE_DIR, HashUtils.hashOf(url) + ".jpg");
                ImageItem item = new ImageItem();
                item.url = url;
                item.index = index;
                log("Index :" + index);
                // use a cached copy if present, otherwise download the image
                if (item.index > 0 && material.getProductId() > 0) {
                    if (file.exists()) {
                        item.file = file;
                        index++;
                        return item;
                    }
                } else {
                    File qrFile = new File(AppConstants.CACHE_DIR, HashUtils.hashOf(url) + "_qr.jpg");
                    if (qrFile.exists()) {
                        item.file = qrFile;
                        index++;
                        return item;
                    }
                }
                // index is advanced on every way out of this method, including downloads, so
                // positions stay aligned with the thumbnail order.
                index++;
                try {
                    Request request = new Request.Builder()
                            .url(url)
                            .get()
                            .build();
                    // The download runs synchronously on the io thread, and the open body stream
                    // goes to the next step to be written out. A failed request leaves both file
                    // and stream null, and the item is still emitted.
                    Response response = client.newCall(request).execute();
                    if (response != null && response.isSuccessful()) {
                        log("拉取网络图片成功:" + url);
                        item.stream = response.body().byteStream();
                        return item;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return item;
            }
        }).observeOn(Schedulers.newThread()).map(new Func1<ImageItem, ImageItem>() {
            @Override
            public ImageItem call(ImageItem stream) {
                return saveImage(stream);
            }

            // Writes a downloaded stream to CACHE_DIR under the URL hash plus .jpg and points the
            // item at that file. Items from the cache carry no stream, so they pass through
            // untouched, as do failed downloads. mkdirs runs first so the save works when the
            // cache directory does not exist yet. If saveStream throws, file stays null.
            public ImageItem saveImage(ImageItem item) {
                if (item != null && item.stream != null) {
                    if (item.file == null || !item.file.exists()) {
                        log("保存图片");
                        new File(AppConstants.CACHE_DIR).mkdirs();
                        File file = new File(AppConstants.CACHE_DIR, HashUtils.hashOf(item.url) + ".jpg");
                        try {
                            FileUtils.saveStream(file, item.stream);
                            log("完成图片保存");
                            item.file = file;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return item;
                    }
                }
                log("跳过保存图片，可能下载失败或者已经下载");
                return item;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ImageItem>() {
            // Collects the absolute paths of images that ended up on disk, in emission order. Each
            // share has its own Subscriber, so paths from different shares never mix.
            private ArrayList<String> savedPaths = new ArrayList<String>();

            @Override
            public void onNext(ImageItem item) {
                collectFile(item);
            }

            // The dialog is hidden before the token check, so a cancelled share still clears it. A
            // missing token means the user cancelled, and then nothing is shared even though the
            // images were fetched. One saved file is enough to share; with none, a toast is shown
            // instead.
            @Override
            public void onCompleted() {
                log("onCompleted");
                if (!isViewAttached()) return;
                view.hideWaitDialog();
                if (!cancelTokens.containsKey(token)) {
                    log("该操作已取消~不执行分享");
                    return;
                }
                if (savedPaths != null && savedPaths.size() > 0) {
                    log("开始分享到朋友圈.文件数：" + savedPaths.size());
                    view.onShareFiles(material, savedPaths);
                } else {
                    Application.showToast("无法完成分享");
                }
            }

            // An error ends the share with no token check and no message; only the dialog is
            // hidden.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                log("onError e:" + e.getMessage());
                if (!isViewAttached()) return;
                view.hideWaitDialog();
            }

            public void collectFile(ImageItem item) {
                log("onNext :" + item);
                // An item counts only if its file exists. Failed downloads and failed saves are
                // logged by URL and left out of the share.
                if (item != null && item.file != null && item.file.exists()) {
                    log("图片保存成功:" + item.file.getAbsolutePath());
                    savedPaths.add(item.file.getAbsolutePath());
                } else {
                    log("图片保存失败:" + item.url);
                }
            }
        });
    }

    @Override
    public void deleteMaterial2(final Material material) {
        // Deletes the material by id behind a wait dialog. On success the view gets the same
        // Material object; on error the message is toasted and the dialog hidden.
        final MaterialView view = getView();
        view.showWaitDialog();
        ApiService apiService = view.createApiService();
        apiService.deleteMaterial(material.getId(), Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleDeleteResponse((EmptyResultClientResponse) result);
                    }

                    public void handleDeleteResponse(EmptyResultClientResponse response) {
                        log("add share count success");
                        if (!isViewAttached()) return;
                        view.onMaterialDeleted(material);
                        view.hideWaitDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        Application.showToast(message);
                        view.hideWaitDialog();
                    }
                });
    }

    /**
     * Debug logging under this presenter's tag, used by the share, share-count and delete
     * callbacks.
     */
    private void log(String msg) {
        LogUtils.debug(TAG, msg);
    }

    /**
     * Carries one thumbnail through the share steps. url and index are set first. Then file is set
     * on a cache hit or after saving, or stream is set after a fresh download. An item with no
     * existing file is left out of the share.
     */
    public static class ImageItem {
        public File file;
        public int index;
        public InputStream stream;
        public String url;
    }
}
