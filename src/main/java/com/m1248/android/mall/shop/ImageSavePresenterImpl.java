/*
 * Downloads an image by URL, saves it under the pictures directory, and announces the file to the
 * media scanner. The work is an RxJava chain with three stages. An IO-thread step picks a target
 * file named from a hash of the URL and, unless that file already exists, opens the HTTP response
 * stream. A new-thread step writes the stream to the file, and a main-thread subscriber checks
 * that the file exists and shows a toast. Because the name comes from the URL, saving the same URL
 * again reuses the existing file with no network request.
 */
package com.m1248.android.mall.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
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
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageSavePresenterImpl extends MvpBasePresenter<ImageSaveView> implements ImageSavePresenter {
    /**
     * Carries the URL, the target file and the open response stream from the download step to the
     * write step; the stream stays null when no download took place.
     */
    static class DownloadedImage {
        public String url;
        public File file;
        public InputStream stream;
    }

    @Override
    public void saveImage(final Context context,String url) {
        if (!isViewAttached()) {
            return;
        }

        // A new client is built on every call, with a 10-second connect timeout and a 20-second
        // read timeout.
        OkHttpClient httpClient=new OkHttpClient().newBuilder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .build();

        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, DownloadedImage>() {
                    @Override
                    public DownloadedImage call(String s) {
                        final DownloadedImage downloadedImage=new DownloadedImage();
                        downloadedImage.url=s;
                        // Creates the directory tree first so the later write has somewhere to go.
                        new File(AppConstants.PICTURES_DIR).mkdirs();
                        // The same URL always maps to the same .jpg name, so saving one URL twice
                        // targets a single file.
                        downloadedImage.file=new File(AppConstants.PICTURES_DIR,HashUtils.hash(downloadedImage.url)+".jpg");
                        if (downloadedImage.file.exists()) {
                            return downloadedImage;
                        }
                        try {
                            Request request=new Request.Builder()
                                    .url(s)
                                    .get()
                                    .build();
                            Response response=httpClient.newCall(request).execute();
                            // Only a successful HTTP status sets the stream; a failed status or an
                            // IOException leaves it null, and the chain carries on regardless.
                            if (response!=null&&response.isSuccessful()) {
                                LogUtils.log("拉取网络图片成功:"+s);
                                downloadedImage.stream=response.body().byteStream();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return downloadedImage;
                    }
                })
                .observeOn(Schedulers.newThread())
                .map(new Func1<DownloadedImage, DownloadedImage>() {
                    @Override
                    public DownloadedImage call(DownloadedImage downloadedImage) {
                        LogUtils.log("保存图片");
                        //保存到文件
                        try {
                            // Write failures are logged and swallowed, so the last step judges
                            // success only by whether the file exists.
                            FileUtils.writeToFile(downloadedImage.file, downloadedImage.stream);
                            LogUtils.log("完成图片保存");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return downloadedImage;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadedImage>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DownloadedImage downloadedImage) {
                        showSaveResult(downloadedImage);
                    }


                    public void showSaveResult(DownloadedImage imageSaved) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Success is judged by the file on disk, so a file saved earlier also
                        // reports as saved.
                        if (imageSaved!=null&&imageSaved.file.exists()) {
                            Application.showToast("二维码已保存至："+imageSaved.file.getAbsolutePath());
                            // The scan broadcast asks the media scanner to index the file so that
                            // it shows up in the device gallery.
                            Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri=Uri.fromFile(imageSaved.file);
                            intent.setData(uri);
                            // The context given to saveImage is held by this subscriber until the
                            // chain finishes.
                            context.sendBroadcast(intent);

                        }else {
                            Application.showToast("二维码保存失败");
                        }
                    }
                });
    }
}
