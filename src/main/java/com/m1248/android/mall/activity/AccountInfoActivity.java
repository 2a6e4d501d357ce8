/*
 * Shows the account profile and lets the user edit it and replace the avatar. requestData asks
 * AccountInfoPresenter for the account info, and showAccountInfo fills the avatar, nickname,
 * gender, signature and QQ views. Each row opens an edit screen, and a successful edit reloads the
 * profile. An avatar image from the camera or the gallery is copied into the cache directory and
 * sent through the crop screen. The cropped file is then previewed and passed to the presenter for
 * upload, with a progress bar shown until the presenter reports back.
 */
package com.m1248.android.mall.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.Wrapper;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.account3.AccountInfoPresenter;
import com.m1248.android.mall.account3.AccountInfoPresenterImpl;
import com.m1248.android.mall.account3.AccountInfoView;
import com.m1248.android.mall.activity.view.ChooseImageFromDialog;
import com.m1248.android.mall.api.result.GetAccountInfoResult;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.ImageUtils;
import com.m1248.android.model.User;
import com.midatia.common.kit.util.FileUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * 账户信息
 */
public class AccountInfoActivity extends MBaseActivity implements AccountInfoView {
    /**
     * Permission codes and activity request codes arrive through different callbacks, so
     * REQUEST_PERMISSION_CAMERA and REQUEST_CODE_EDIT can both be 1. The activity codes 1, 2, 3
     * and 5 must stay distinct, because onActivityResult tells results apart by them alone.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_STORAGE = 4;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_CROP = 3;
    private static final int REQUEST_CODE_PICK_IMAGE = 5;

    private static final int REQUEST_CODE_EDIT = 1;

    /**
     * Target file of the current camera capture. It is set in pickFromCamera and read by
     * onActivityResult and AvatarCompressTask, which overwrites it in place with the rotated
     * image.
     */
    private File photoFile;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_qq)
    TextView mTvQQ;
    @BindView(R.id.progress_bar)
    CircularProgressBar mPbUploading;

    @OnClick(R.id.iv_avatar)
    void clickAvatar() {
        // Without storage permission this only requests it and returns. Nothing here reopens the
        // chooser afterwards, so the user must tap the avatar again once permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
            return;
        }
        new ChooseImageFromDialog(this, new ChooseImageFromDialog.ImageChooseCallback() {
            @Override
            public void choose(int which) {
                // Choice 0 leads to the camera and 1 to the gallery; any other index does nothing.
                switch (which) {
                    case 0:
                        takePhotoWithPermission();
                        break;
                    case 1:
                        pickFromGallery();
                        break;
                }
            }
        }).show();
    }

    private void takePhotoWithPermission() {
        // The camera opens only from permissionGranted. A denial shows a toast, and the rationale
        // callback is empty.
        Permissions4M.get(this)
                .requestUnderM(false)
                .requestPermission(Manifest.permission.CAMERA)
                .requestCode(1)
                .requestPageType(REQUEST_PERMISSION_CAMERA)
                .requestListener(new Wrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted(int i) {
                        pickFromCamera();
                    }

                    @Override
                    public void permissionDenied(int i) {
                        Application.showToast("无法获取拍照权限！");
                    }

                    @Override
                    public void permissionRationale(int i) {

                    }
                })
                .request();
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    private void pickFromCamera() {
        try {
            photoFile = new File(AppConstants.CACHE_DIR, System.currentTimeMillis() + ".jpg");
            photoFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can handle the capture intent, nothing is started and no message is shown.
            if (intent.resolveActivity(getPackageManager()) != null && photoFile != null) {
                // The camera app gets a FileProvider content URI (authority: package name plus
                // ".provider") instead of a file path. Another app can write to such a URI only
                // after a grant, so each activity matching the intent is first given write
                // permission.
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        } catch (Exception e) {
            Application.showToast(getString(R.string.tip_take_photo_error));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permissions4M needs the result here to invoke the listener set up in
        // takePhotoWithPermission.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("我的账号");
        refresh(false);
    }

    @Override
    protected void requestData(int page, boolean pullToRefresh, boolean showProgress) {
        // page is not used here. The presenter's result comes back through showAccountInfo.
        super.requestData(page, pullToRefresh, showProgress);
        ((AccountInfoPresenter) presenter).loadAccountInfo();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createAccountInfoPresenter();
    }

    @NonNull
    public AccountInfoPresenter createAccountInfoPresenter() {
        return new AccountInfoPresenterImpl();
    }

    @Override
    public void showAccountInfo(GetAccountInfoResult result) {
        User accountInfo = result.getProfile();
        // The avatar field is turned into a loadable URL by ImageUrl.headImageUrl rather than used
        // directly.
        ImageLoader.loadHeadDefault(mIvAvatar, ImageUrl.headImageUrl(accountInfo.getAvatar()));
        // An empty or null nickname shows a prompt as a hint over empty text. Otherwise the hint
        // is cleared and the name is shown.
        if (TextUtils.isEmpty(accountInfo.getNickname())) {
            mTvNickname.setHint("快来取个有B格的昵称吧");
            mTvNickname.setText("");
        } else {
            mTvNickname.setHint("");
            mTvNickname.setText(accountInfo.getNickname());
        }
        // Gender is an int code: 10 shows male, 20 shows female, and any other value, 0 included,
        // shows "private".
        switch (accountInfo.getGender()) {
            case 10:
                mTvGender.setText("男");
                break;

            case 20:
                mTvGender.setText("女");
                break;

            default:
                mTvGender.setText("保密");
                break;
        }
        mTvSignature.setText(accountInfo.getDescription());
        mTvQQ.setText(accountInfo.getQq());
        // A finished reload also hides the upload progress bar, in case an upload was running;
        // updateUI does the same without reloading.
        mPbUploading.setVisibility(View.GONE);
    }

    @Override
    public void updateUI() {
        mPbUploading.setVisibility(View.GONE);
    }

    @OnClick(R.id.ly_nickname)
    void clickNickname() {
        // All four edit screens share REQUEST_CODE_EDIT, so any successful edit triggers the same
        // full reload rather than a field-specific update.
        ActivityNavigator.openEditNickname(this, REQUEST_CODE_EDIT);
    }

    @OnClick(R.id.ly_signature)
    void clickDesc() {
        ActivityNavigator.openEditNickname3(this, REQUEST_CODE_EDIT);
    }

    @OnClick(R.id.ly_qq)
    void clickQQ() {
        ActivityNavigator.openEditNickname2(this, REQUEST_CODE_EDIT);
    }

    @OnClick(R.id.ly_gender)
    void clickGender() {
        ActivityNavigator.openEditGender(this, REQUEST_CODE_EDIT);
    }

    @OnClick(R.id.ly_security)
    void clickSecurity() {
        ActivityNavigator.openSettingsSecurity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled, so a cancelled picker, camera or crop leaves the screen
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_CODE_EDIT) {
                    refresh(false);
                } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                    // 选取从Gallery
                    File file = new File(AppConstants.CACHE_DIR, UUID.randomUUID().toString());
                    file.getParentFile().mkdirs();
                    // With no data URI nothing is copied or cropped. Copy errors are only logged,
                    // and the user gets no message.
                    if (intent.getData() != null) {
                        try {
                            FileUtils.writeToFile(file, getContentResolver().openInputStream(intent.getData()));
                            startCrop(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (requestCode == REQUEST_CODE_CROP) {
                    // The crop screen returns the output path under key_path. The local file is
                    // shown as the avatar at once, before the upload finishes; a missing or
                    // nonexistent path falls through to the toast.
                    String path = intent.getStringExtra("key_path");
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            ImageLoader.loadHeadDefault(mIvAvatar, file.getAbsolutePath());
                            uploadAvatar(file);
                            return;
                        }
                    }
                    Application.showToast("没有找到裁剪文件~");
                } else if (requestCode == REQUEST_CODE_CAMERA) {
                    if (photoFile != null && photoFile.exists()) {
                        // 需要在这里旋转下角度
                        int degree = ImageUtils.readPictureDegree(photoFile.getAbsolutePath());
                        // A photo with a non-zero degree from ImageUtils.readPictureDegree is
                        // rotated and rewritten on a background thread first. An upright photo
                        // goes straight to cropping.
                        if (degree != 0) {
                            new AvatarCompressTask(degree).execute();
                        } else {
                            startCrop(photoFile);
                        }
                    }
                }
        }
    }

    /**
     * Shows a wait dialog, rotates the camera photo off the main thread, then hides the dialog and
     * opens the crop screen on the main thread.
     */
    private class AvatarCompressTask extends AsyncTask<Void, Void, Void> {

        private int degree;

        public AvatarCompressTask(int degree) {
            this.degree = degree;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The photo is decoded with 250 and 250 passed to decodeSampledBitmapFromFile, rotated
            // by degree, and saved over photoFile at quality 100. The crop screen therefore
            // receives the rewritten file; if the save fails, onPostExecute crops whatever the
            // file still holds.
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(photoFile, 250, 250);
            bitmap = ImageUtils.rotateBitmap(bitmap, degree);
            try {
                ImageUtils.saveBitmap(photoFile.getAbsolutePath(), bitmap, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideWaitDialog();
            if (photoFile != null && photoFile.exists()) {
                startCrop(photoFile);
            }
        }
    }


    /**
     * The progress bar stays visible until the presenter calls showAccountInfo or updateUI.
     */
    private void uploadAvatar(File file) {
        mPbUploading.setVisibility(View.VISIBLE);
        ((AccountInfoPresenter) presenter).uploadAvatar(file);
    }

    private void startCrop(File photoFile) {
        // Shared by the gallery, camera and rotation paths. A null or missing file ends with a
        // toast instead of opening the crop screen.
        if (photoFile == null || !photoFile.exists()) {
            Application.showToast("没有找到图片~");
            return;
        }
        ActivityNavigator.openPhotoCrop(this, photoFile.getAbsolutePath(), 1.0F, 250, REQUEST_CODE_CROP);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_account_info;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
