/*
 * Shows a list of background images for the shop's top banner and lets the user either pick one or
 * supply a new one from the gallery or camera. A tapped list item, or the URL returned after a
 * successful upload, goes back to the calling screen as the key_data extra, and the screen
 * finishes. A new image goes from the gallery or camera to a file in AppConstants.CACHE_DIR, then
 * to the crop screen, then to the presenter's uploadTopBgImage. Camera shots are first turned
 * upright on a background task. cameraFile and pendingFile hold the image between these
 * asynchronous steps, and uploadPending defers an upload to onResume when the crop result arrives
 * while the screen is not visible.
 */
package com.m1248.android.mall.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.Wrapper;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.ChooseImageFromDialog;
import com.m1248.android.mall.adapter.ShopTemplateListAdapter;
import com.m1248.android.mall.adapter.ShopTemplateTopBgListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetShopTemplateTopBgListResultResponse;
import com.m1248.android.mall.api.result.GetShopTemplateListResult;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.base.BaseRecyclerClientActivity;
import com.m1248.android.mall.shop.TopBgUploadPresenter;
import com.m1248.android.mall.shop.TopBgUploadPresenterImpl;
import com.m1248.android.mall.shop.TopBgUploadView;
import com.m1248.android.mall.util.ImageUtils;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.shop.ShopTemplate;
import com.midatia.common.base.BaseRecyclerAdapter;
import com.midatia.common.kit.util.FileUtils;
import reactive.ApiCall;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class ShopTemplateTopBgListActivity extends BaseRecyclerClientActivity implements TopBgUploadView
{
    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_GALLERY = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_CROP = 3;
    /**
     * Photo target of the latest camera launch; read again when the camera result returns and by
     * RotateImageTask.
     */
    private File cameraFile;
    /**
     * Shares the value 1 with REQUEST_CODE_GALLERY, but permission results come back through
     * onRequestPermissionsResult rather than onActivityResult, so the two are never compared
     * against each other.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    /**
     * Set when a crop result arrives while isVisible() is false; onResume then uploads pendingFile
     * and clears this flag.
     */
    private boolean uploadPending;
    /**
     * Cropped file waiting for upload, also reused by the retry button in showUploadError.
     */
    private File pendingFile;

    /**
     * Delegates to newPresenter, which is why presenter can be cast to TopBgUploadPresenter
     * elsewhere in this class.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        // Upload a cropped image that arrived while the activity was not visible
        if(uploadPending && pendingFile!=null && pendingFile.exists()){
            ((TopBgUploadPresenter) presenter).uploadTopBgImage(pendingFile);
            // Only the flag is cleared, so a later resume does not upload the same file again
            // while pendingFile stays available to the retry dialog.
            uploadPending = false;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) 
    {
        super.init(savedInstanceState);
        setActionBarTitle("更换商城背景");
    }

    @Override
    public void onItemClick(View view, int position) 
    {
        super.onItemClick(view, position);
        // Items in this adapter are read as URL strings; the cast throws if an item is anything
        // else.
        String url = (String) getAdapter().getItem(position);
        returnSelectedPath(url);
    }

    /**
     * Sends url back as the key_data extra with RESULT_OK and closes; a null or empty url does
     * nothing and leaves the screen open.
     */
    private void returnSelectedPath(String url)
    {
        if(!TextUtils.isEmpty(url)){
            Intent intent=new Intent();
            intent.putExtra("key_data",url);
            this.setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public ApiCall<GetShopTemplateTopBgListResultResponse> requestTopBgList(ApiService apiService, int loadType, int page) 
    {
        // Fetches the whole list with the saved access token and user id; loadType and page are
        // not used, consistent with canLoadMore and isRefreshEnabled both returning false.
        return apiService.getTemplateTopBgList(Application.getAccessToken(),Application.getCurrentUserId());
    }

    @Override
    public GetShopTemplateTopBgListResultResponse parseClientResponse(String data) 
    {
        // Narrows the base parser's result to the top-background response type; the cast throws if
        // the base returns another type.
        return (GetShopTemplateTopBgListResultResponse) super.parseClientResponse(data);
    }

    @Override
    public void showPagerResult(int loadType, IPagerResult pagerResult, boolean isPreLoad) 
    {
        super.showPagerResult(loadType, pagerResult, isPreLoad);
        // Only for loadType 1 or lower and a template-list result is the result's current template
        // marked as selected in the adapter.
        if (loadType <= 1 && pagerResult instanceof GetShopTemplateListResult) {
            ShopTemplate defaultTemplate = ((GetShopTemplateListResult) pagerResult).getCurrentTemplate();
            ((ShopTemplateListAdapter) getAdapter()).setSelectedTemplate(defaultTemplate);
        }
    }

    @NonNull
    public TopBgUploadPresenter newPresenter() 
    {
        return new TopBgUploadPresenterImpl();
    }

    @Override
    public String getEmptyText() {
        return "没有发现背景哦~";
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }
    @Override
    protected boolean hasBackButton() {
        return true;
    }
    @Override
    protected int getSpanCount() {
        return 2;
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_template_top_bg_list;
    }

    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ShopTemplateTopBgListAdapter();
    }

    /**
     * The library and camera tiles start their pickers straight away, while the submit button
     * first asks through a chooser dialog.
     */
    @OnClick(R.id.ly_library)
    void clickLibrary()
    {
        pickFromLibrary();
    }

    @OnClick(R.id.ly_camera)
    void clickCamera()
    {
        pickFromCamera();
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit()
    {
        new ChooseImageFromDialog(this,new ChooseImageFromDialog.ImageChooseCallback() {
            @Override
            public void choose(int chooseWay) {
                // chooseWay 0 means camera, reached only once the CAMERA permission is granted; 1
                // means gallery; any other value does nothing.
                switch (chooseWay){
                    case 0:
                        requestCameraPermission();
                        break;
                    case 1:
                        pickFromLibrary();
                        break;
                    default:break;
                }
            }
        }).show();
    }

    private void requestCameraPermission()
    {
        // Asks for CAMERA through Permissions4M; the answer arrives via onRequestPermissionsResult
        // and reaches the listener below, which opens the camera on grant and shows a toast on
        // denial, while the rationale callback does nothing.
        Permissions4M
                .get(this)
                .requestUnderM(false)
                .requestPermission(Manifest.permission.CAMERA)
                .requestCode(REQUEST_PERMISSION_CAMERA)
                .requestPageType(1)
                .requestListener(new Wrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted(final int requestCode) {
                        pickFromCamera();
                    }
                    @Override
                    public void permissionDenied(int requestCode) 
                    {
                        Application.showToast("无法获取相机权限~");
                    }
                    @Override
                    public void permissionRationale(int requestCode) {
                    }
                })
                .request();
    }

    private void pickFromLibrary()
    {
        Intent intent=new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,REQUEST_CODE_GALLERY);
    }

    private void pickFromCamera()
    {
        try{
            // Timestamp-named JPEG in the cache dir; mkdirs makes sure the folder exists before
            // the camera writes into it.
            cameraFile = new File(AppConstants.CACHE_DIR,System.currentTimeMillis()+".jpg");
            cameraFile.getParentFile().mkdirs();
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When no app handles ACTION_IMAGE_CAPTURE, nothing is launched and no message is
            // shown.
            if (intentFromCapture.resolveActivity(getPackageManager()) != null && cameraFile != null) {
                // The file is exposed as a content Uri through the FileProvider whose authority is
                // the package name plus ".provider", which must match the provider declared for
                // the app.
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", cameraFile);
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intentFromCapture, PackageManager.MATCH_DEFAULT_ONLY);
                // Each camera app that can answer the intent gets write access to that Uri, so
                // whichever one the user picks can save the photo there.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intentFromCapture, REQUEST_CODE_CAMERA);
            }
        }catch (Exception e){
            Application.showToast(getString(R.string.tip_take_photo_error));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Forwards the result to Permissions4M so the listener set in requestCameraPermission gets
        // called.
        Permissions4M.onRequestPermissionsResult(this,requestCode,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_GALLERY:
                    // The gallery image is copied into a UUID-named cache file because startCrop
                    // works on a file path, not on a content Uri.
                    File toFile=new File(AppConstants.CACHE_DIR, UUID.randomUUID().toString());
                    toFile.getParentFile().mkdirs();
                    if(data.getData()!=null){
                        try {
                            // On a missing or unreadable stream the stack trace is printed and no
                            // crop is started.
                            FileUtils.writeToFile(toFile,this.getContentResolver().openInputStream(data.getData()));
                            startCrop(toFile);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_CODE_CROP:
                    // The crop screen returns the path of its output file in key_path.
                    String uri=data.getStringExtra("key_path");
                    if(!TextUtils.isEmpty(uri)){
                        File file=new File(uri);
                        if(file.exists()){
                            // Uploads at once when visible; otherwise the file is queued for
                            // onResume.
                            if(isVisible()){
                                ((TopBgUploadPresenter) presenter).uploadTopBgImage(file);
                            }else{
                                pendingFile = file;
                                uploadPending = true;
                            }
                            // The break sits inside the existing-file branch, so an empty path or
                            // a missing file falls through to the toast.
                            break;
                        }
                    }
                    Application.showToast("没有找到裁剪文件~");
                    break;
                case REQUEST_CODE_CAMERA:
                    if(cameraFile!=null && cameraFile.exists()){
                        // Photos taken rotated are turned upright before cropping
                        int rotation = ImageUtils.readPictureDegree(cameraFile.getAbsolutePath());
                        // A degree of 0 needs no turning, so the photo goes straight to crop; any
                        // other value, such as 90, is rotated on a background thread first and
                        // cropped afterwards.
                        if(rotation!=0){
                            new RotateImageTask(rotation).execute();
                        }else{
                            startCrop(cameraFile);
                        }
                    }
                    break;
                default:break;
            }
        }
    }

    private void startCrop(File file)
    {
        // Guards all three callers: a null or deleted file gives a toast and no crop.
        if(file==null || !file.exists()){
            Application.showToast("没有找到图片~");
            return;
        }
        // Float division keeps the ratio at about 2.133 (1600/750), where int division would give
        // 2; at an output width of 800, that ratio corresponds to a height of 375.
        float aspectRatio = 1600/750f;
        int outputWidth = 800;
        ActivityNavigator.openPhotoCrop(this,file.getAbsolutePath(),aspectRatio,outputWidth,REQUEST_CODE_CROP);
    }

    /**
     * Cancel drops pendingFile; retry uploads pendingFile again if it still exists, and when
     * pendingFile is null the retry button only closes the dialog.
     */
    @Override
    public void showUploadError(String message) 
    {
        new CustomDialog.CustomDialogBuilder(this).setMessageText(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) 
                    {
                        dialog.dismiss();
                        pendingFile = null;
                    }})
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) 
                    {
                        dialog.dismiss();
                        if(pendingFile!=null &&  pendingFile.exists()){
                            ((TopBgUploadPresenter) presenter).uploadTopBgImage(pendingFile);
                        }
                    }})
                .show();
    }
    /**
     * The uploaded image's URL is returned to the caller exactly as a tapped list item would be.
     */
    @Override
    public void showUploadSuccess(String url) 
    {
        returnSelectedPath(url);
    }

    /**
     * Turns cameraFile upright in place off the main thread, with a wait dialog shown from start
     * to end, then sends it to crop.
     */
    private class RotateImageTask extends AsyncTask<Void,Void,Void>
    {
        private int rotation;
        public RotateImageTask(int rotation){
            this.rotation = rotation;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        protected Void doInBackground(Void... voids) 
        {
            // The sampled decoder is asked for 640 by 300, so the rewritten photo may be smaller
            // than the one the camera saved.
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(cameraFile,640,300);
            bitmap = ImageUtils.rotateBitmap(bitmap,rotation);
            try {
                // Overwrites cameraFile at quality 100; on IOException the trace is printed and
                // onPostExecute still crops whatever file is there.
                ImageUtils.saveBitmap(cameraFile.getAbsolutePath(),bitmap,100);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) 
        {
            super.onPostExecute(aVoid);
            hideWaitDialog();
            // Runs on the main thread, where startCrop can launch the crop screen.
            if(cameraFile!=null && cameraFile.exists()){
                startCrop(cameraFile);
            }
        }
    }
}
