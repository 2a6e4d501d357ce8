/*
 * Saves an image, from either a drawable resource or a remote URL, as a .jpg-named file in the
 * app's pictures directory. It then shows a toast with the outcome and asks the media scanner to
 * index the file. Each entry point runs an RxJava chain: file work happens on background
 * schedulers and the result is shown on the main thread. A DownloadHolder carries the target file,
 * the source and, for URLs, the open response stream between steps. File names are a hash of the
 * resource id or URL, so an existing file is reused and nothing is decoded or downloaded again.
 */
package com.m1248.android.mall.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.DrawableRes;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.base.AppConstants;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.util.HashUtils;
import com.midatia.common.kit.util.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageSaver {
    /**
     * A mutable carrier passed between the Rx steps. file is set before the holder leaves the
     * first step; stream stays null unless the HTTP response was successful.
     */
    static class DownloadHolder {
        public File file;
        public InputStream stream;
        public int resourceId;
        public String url;
    }

    public static void saveResourceImage(final Context context,@DrawableRes final int resourceId) {
        // Decoding and writing run on the io scheduler; only the toast and the broadcast move to
        // the main thread.
        Observable.just(resourceId).subscribeOn(Schedulers.io()).map(new Func1<Integer, DownloadHolder>() {
            @Override
            public DownloadHolder call(Integer integer) {
                return downloadResource(integer);
            }

            public DownloadHolder downloadResource(Integer res) {
                DownloadHolder downloadHolder = new DownloadHolder();
                downloadHolder.resourceId = res;
                File dirs = new File(AppConstants.PICTURES_DIR);
                // mkdirs runs on every call and its result is ignored, since it also returns false
                // when the directory already exists.
                dirs.mkdirs();
                // The name comes from the id, so saving the same resource twice finds the existing
                // file and skips decoding.
                downloadHolder.file = new File(AppConstants.PICTURES_DIR, HashUtils.hash("" + downloadHolder.resourceId) + ".jpg");
                if (downloadHolder.file.exists()) {
                    return downloadHolder;
                }
                try {
                    Resources res2 = context.getResources();
                    Bitmap bitmap = BitmapFactory.decodeResource(res2, resourceId);
                    // Written at quality 100. A write error is only printed and the holder is
                    // still returned; showResult then decides success by whether the file exists.
                    ImageUtils.saveBitmap(downloadHolder.file.getAbsolutePath(), bitmap, 100);
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                return downloadHolder;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DownloadHolder>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(DownloadHolder downloadHolder) {
                showResult(downloadHolder);
            }

            // Success is judged only by the file being on disk, so a file kept from an earlier
            // save also counts as saved.
            public void showResult(DownloadHolder downloadHolder) {
                if (downloadHolder == null || !downloadHolder.file.exists()) {
                    Application.showToast("保存失败");
                } else {
                    Application.showToast("已保存至：" + downloadHolder.file.getAbsolutePath());
                    // The scan broadcast asks the media store to index the new file so it appears
                    // in gallery views.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(downloadHolder.file)));
                }
            }

        });
    }

    public static void saveUrlImage(final Context context, final String url) {
        // A new client with a 10 s connect timeout and a 20 s read timeout is built on each call.
        final OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(10000, TimeUnit.MILLISECONDS).readTimeout(20000, TimeUnit.MILLISECONDS).build();
        // Download runs on io, the file write on a new thread, and the result display on the main
        // thread.
        Observable.just(url).subscribeOn(Schedulers.io()).map(new Func1<String, DownloadHolder>() {
            @Override
            public DownloadHolder call(String s) {
                return downloadUrl(s);
            }

            public DownloadHolder downloadUrl(String url) {
                DownloadHolder downloadHolder = new DownloadHolder();
                downloadHolder.url = url;
                File dirs = new File(AppConstants.PICTURES_DIR);
                dirs.mkdirs();
                // The same URL always maps to the same file name, so a repeated save returns here
                // without a network call.
                downloadHolder.file = new File(AppConstants.PICTURES_DIR, HashUtils.hash(downloadHolder.url) + ".jpg");
                if (downloadHolder.file.exists()) {
                    return downloadHolder;
                }
                Request request = null;
                try {
                    request = new Request.Builder().url(url).get().build();
                    Response response = client.newCall(request).execute();
                    // On a failed response, stream stays null. The body is not read here; the next
                    // step reads it on its own thread.
                    if (response != null && response.isSuccessful()) {
                        LogUtils.log("拉取网络图片成功:" + url);
                        downloadHolder.stream = response.body().byteStream();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return downloadHolder;
            }
        }).observeOn(Schedulers.newThread()).map(new Func1<DownloadHolder, DownloadHolder>() {
            @Override
            public DownloadHolder call(DownloadHolder downloadHolder) {
                return saveToFile(downloadHolder);
            }

            // Copies the open response stream into the holder's file. IO errors are printed and
            // the holder is passed on, so the main thread can report by checking the file.
            public DownloadHolder saveToFile(DownloadHolder downloadHolder) {
                LogUtils.log("保存图片");
                try {
                    FileUtils.writeStream(downloadHolder.file, downloadHolder.stream);
                    LogUtils.log("完成图片保存");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return downloadHolder;

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DownloadHolder>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(DownloadHolder downloadHolder) {
                showResult(downloadHolder);
            }

            // Same check as in saveResourceImage: a file on disk means success and triggers the
            // media scan.
            public void showResult(DownloadHolder downloadHolder) {
                if (downloadHolder == null || !downloadHolder.file.exists()) {
                    Application.showToast("保存失败");
                } else {
                    Application.showToast("已保存至：" + downloadHolder.file.getAbsolutePath());
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(downloadHolder.file)));
                }
            }
        });
    }
}
