/*
 * Shows a list of photos full screen in a swipeable pager and lets the user save the current one
 * to the device gallery. The static launch helpers wrap URLs or paths into Photo objects and pass
 * them in an Intent with an optional start index. loadIntent, called from init and onNewIntent,
 * reads them back, builds a PhotoPagerAdapter and sets the "current/total" title, which
 * onPageSelected then keeps up to date. The save button checks the storage permission and then
 * runs an RxJava chain: it downloads on the io scheduler, writes the file on a new thread, and
 * registers the file with the gallery on the main thread unless destroyed has been set.
 */
package com.m1248.android.mall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MediaUtils;
import com.m1248.android.model.Photo;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.util.HashUtils;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;
import com.midatia.common.kit.util.PermissionUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewActivity extends MBaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Request code sent with requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 0x01;

    /**
     * Carries an ArrayList<Photo>, which loadIntent reads back with getParcelableArrayListExtra,
     * so Photo must travel as a Parcelable.
     */
    public static final String KEY_PHOTOS = "bundle_key_photos";
    /**
     * Start page index; loadIntent falls back to 0 when it is absent.
     */
    public static final String KEY_INIT_POS = "bundle_key_init_pos";


    /**
     * Replaced as a whole by each loadIntent; the adapter receives this same list, and
     * getCurrentPhoto and onPageSelected read it.
     */
    private ArrayList<Photo> photos = new ArrayList<>();
    private PhotoPagerAdapter adapter;
    private TextView mTvTitle;
    private ViewPager mViewPager;
    private TextView saveButton;
    private String title;

    /**
     * Set in onDestroy so that a save result arriving after the screen has closed skips its toasts
     * and ContentResolver calls.
     */
    private boolean destroyed;

    /**
     * Sends no KEY_INIT_POS, so the viewer opens on page 0.
     */
    public static void showSinglePhoto(Context context, String photo) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        ArrayList<Photo> array = new ArrayList<>();
        Photo photo1 = new Photo();
        photo1.setUrl(photo);
        array.add(photo1);
        intent.putExtra(KEY_PHOTOS, array);
        context.startActivity(intent);
    }

    public static void launch(Context context, ArrayList<Photo> photos) {
        launchAt(context, photos, 0);
    }

    /**
     * position is not checked here; loadIntent lowers values above the photo count.
     */
    public static void launchAt(Context context, ArrayList<Photo> photos, int position) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(KEY_PHOTOS, photos);
        intent.putExtra(KEY_INIT_POS, position);
        context.startActivity(intent);
    }

    /**
     * 通过url数组来启动该activity
     */
    public static void launchUrls(Context context, List<String> photos, int position) {
        ArrayList<Photo> array = new ArrayList<>();
        // Each string becomes a Photo with only its URL set, in the same order, so position
        // indexes the same element.
        for (String photo : photos) {
            Photo photo1 = new Photo();
            photo1.setUrl(photo);
            array.add(photo1);
        }
        launchAt(context, array, position);
    }

    public static void launchUrlsMaybeLocal(Context context, List<String> photos, boolean maybeLocal, int position) {
        ArrayList<Photo> array = new ArrayList<>();
        for (String photo : photos) {
            Photo photo1 = new Photo();
            if (maybeLocal) {
                photo = "file://" + photo;
            }
            photo1.setUrl(photo);
            array.add(photo1);
        }
        launchAt(context, array, position);
    }
    /**
     * 通过url数组来启动该activity
     */
    public static void launchUrlArray(Context context, String[] photos, int position) {
        ArrayList<Photo> array = new ArrayList<>();
        for (String photo : photos) {
            Photo photo1 = new Photo();
            photo1.setUrl(photo);
            array.add(photo1);
        }
        launchAt(context, array, position);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // A base presenter with no behaviour of its own; this screen does all its work itself.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        // The title view comes from the custom toolbar layout; loadIntent writes to mTvTitle
        // directly, so this must run before init.
        mTvTitle = (TextView) actionBar.findViewById(R.id.tv_title);
        mTvTitle.setText("0/0");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        setActionBarRight("");
        Intent intent = getIntent();
        saveButton = (TextView) findViewById(R.id.tv_save);
        saveButton.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // The listener is registered before loadIntent, so setCurrentItem there triggers
        // onPageSelected. For example, launchAt with position 2 of 5 replaces the initial "1/5"
        // with "3/5".
        mViewPager.addOnPageChangeListener(this);
        loadIntent(intent);


    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Detaches this activity from the pager as the screen is torn down.
        mViewPager.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new launch while this screen is on top swaps in the new photo list and a new adapter.
        super.onNewIntent(intent);
        loadIntent(intent);
    }

    private void loadIntent(Intent intent) {
        // KEY_PHOTOS must be present, because the next line calls size() on the result.
        photos = intent.getParcelableArrayListExtra(KEY_PHOTOS);
        // Always starts at "1/N". When the start index is not 0, the page change dispatched by
        // setCurrentItem corrects it.
        mTvTitle.setText("1/" + photos.size());
        adapter = new PhotoPagerAdapter(photos);
        mViewPager.setAdapter(adapter);
        int pos = intent.getIntExtra(KEY_INIT_POS, 0);
        // Only indexes above the count are lowered: with 3 photos, 7 becomes 2. ViewPager itself
        // limits whatever index it receives to the range of the adapter.
        if (pos > adapter.getCount()) {
            pos = adapter.getCount() - 1;
        }

        mViewPager.setCurrentItem(pos);
        saveButton.setText("保存");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Without permission this only asks for it and returns, so the user has to tap
                // again after granting.
                if (!hasStoragePermission()) {
                    requestPermission();
                    break;
                }
                Photo current = getCurrentPhoto();
                if (current != null) {
                    saveToGallery(current);
                }
                break;
        }
    }

    private Photo getCurrentPhoto() {
        // Returns null for a missing or empty list or for a pager index past the end of the list.
        if (photos == null || photos.size() <= 0 || mViewPager.getCurrentItem() >= photos.size()) {
            return null;
        } else {
            return photos.get(mViewPager.getCurrentItem());
        }
    }

    private void saveToGallery(Photo photo) {
        // A new client is made for each save, with a 10 s connect timeout and a 20 s read timeout.
        final OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
        // 后台下载图片（本地已存在则跳过）并写入文件，完成后在主线程加入相册
        Observable.just(photo.getUrl())
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ImageItem>() {
                    @Override
                    public ImageItem call(String url) {
                        ImageItem item = new ImageItem();
                        item.url = url;
                        File dir = new File(AppConstants.PICTURES_DIR);
                        dir.mkdirs();
                        // The file name is the hash of the URL plus ".jpg", so the same URL always
                        // maps to the same file. An existing file therefore returns early with
                        // stream left null.
                        item.file = new File(AppConstants.PICTURES_DIR, HashUtils.hash(item.url) + ".jpg");
                        if (item.file.exists()) {
                            return item;
                        }
                        try {
                            Request request = new Request.Builder().url(url).get().build();
                            // execute() is blocking, which is why this step runs on the io
                            // scheduler.
                            Response response = client.newCall(request).execute();
                            // After a non-success response or an IOException, stream stays null
                            // and the item still flows on to the write step.
                            if (response != null&&response.isSuccessful()) {
                                LogUtils.log("拉取网络图片成功:" + url);
                                // The body is not read here; the open stream is handed to the next
                                // step to be consumed.
                                item.stream = response.body().byteStream();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return item;
                    }
                })
                .observeOn(Schedulers.newThread())
                .map(new Func1<ImageItem, ImageItem>() {
                    @Override
                    public ImageItem call(ImageItem item) {
                        LogUtils.log("保存图片");
                        try {
                            // IOExceptions are only printed, so the chain still reaches onNext and
                            // the result is judged from the file.
                            FileUtils.writeFile(item.file, item.stream);
                            LogUtils.log("完成图片保存");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return item;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImageItem>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ImageItem item) {
                        showSaveResult(item);
                    }

                    public void showSaveResult(ImageItem item) {
                        if (destroyed) {
                            return;
                        }
                        // Success is judged only by whether the file exists, so a file kept from
                        // an earlier save also counts as saved.
                        if (item == null || !item.file.exists()) {
                            Application.showToast("图片保存失败");
                        } else {
                            try {
                                // If this throws FileNotFoundException, the exception is only
                                // printed and the scan broadcast and success toast still follow.
                                MediaStore.Images.Media.insertImage(
                                        ImagePreviewActivity.this.getContentResolver(),
                                        item.file.getAbsolutePath(), item.file.getName(), null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Asks the media scanner to index the file at its own path so gallery
                            // apps can see it.
                            ImagePreviewActivity.this.sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                    .fromFile(item.file)));
                            Application.showToast("图片已保存至：" + item.file.getAbsolutePath());
                        }
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages are 0-based and the title is 1-based: position 0 of 4 shows "1/4".
        mTvTitle.setText((position+1) + "/" + photos.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void requestPermission() {
        // The answer arrives in onRequestPermissionsResult under REQUEST_WRITE_STORAGE.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_STORAGE);
    }

    private boolean hasStoragePermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // Exactly one result is expected because only one permission is requested. Either way
            // the user is only told the outcome; nothing is saved here.
            if (grantResults.length == 1 && PermissionUtils.verifyPermissions(grantResults)) {
                Application.showToast("您已同意授权，请重试");
            } else {
                Application.showToast("您未同意授权，无法正常使用该功能");
            }
            return;
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_image_preview;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isNeedLightStatusBar() {
        return false;
    }

    /**
     * Passes state between the steps of the save chain: the target file, the source URL, and a
     * stream that is null when the file already existed or the download failed.
     */
    static class ImageItem {
        public File file;
        public String url;
        public InputStream stream;
    }


    /**
     * Each page is a new PhotoView, and the view itself serves as the page key, which
     * isViewFromObject compares by identity.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        private static final String TAG = "ImagePreview";
        private ArrayList<Photo> photos = new ArrayList<>();

        public PhotoPagerAdapter(ArrayList<Photo> list) {
            // Keeps the caller's list reference, which is the same list the activity holds in its
            // own photos field.
            this.photos = list;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops the page's view from the pager when ViewPager discards that page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LogUtils.debug(TAG, "display :" + photos.get(position).getUrl());
            PhotoView photoView = new PhotoView(container.getContext());
            String url = photos.get(position).getUrl();
            if (MediaUtils.isHttpUri(Uri.parse(url))) {
                url = ImageUrl.widthImageUrl(url, (int) KeyboardUtils.getScreenWidth());
            } else {
                url = "file://"+url;
            }
            // The check runs on the final URL, so only URLs that still end in ".gif" after
            // rewriting take the extra asGif() step.
            if (url.endsWith(".gif")) {
                Glide.with(container.getContext())
                        .asGif()
                        .load(Uri.parse(url))
                        .into(photoView);
            } else {
                Glide.with(container.getContext())
                        .load(Uri.parse(url))
                        .into(photoView);
            }
            try {
                // -1, -1 is MATCH_PARENT for both width and height. A failed add is only printed,
                // and the view is still returned.
                container.addView(photoView, -1, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A tap anywhere on the photo closes the viewer using the slow_show/slow_hide
            // transition.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ImagePreviewActivity.this.finish();
                    ImagePreviewActivity.this.overridePendingTransition(R.anim.slow_show, R.anim.slow_hide);
                }
            });
            return photoView;
        }
    }
}
