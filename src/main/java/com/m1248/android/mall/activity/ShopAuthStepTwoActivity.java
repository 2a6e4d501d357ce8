/*
 * Collects the owner's name and the two sides of an ID card for the second step of shop
 * certification, then passes the updated BusinessLicence on to step three. The licence arrives as
 * a parcel in the launching intent, and init fills the form from it. Picking an image returns
 * through onActivityResult, which shows the local file and asks the LicenceUploadPresenter to
 * upload it. The presenter answers through showUploadSuccess or showUploadError, tagged with a
 * side key and the local path. Submit is refused while either upload is running, and an OK result
 * from step three is passed back to this screen's caller.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.imageselector.ImageSelectorBuilder;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.BusinessLicence;
import com.m1248.android.mall.shop.LicenceUploadPresenter;
import com.m1248.android.mall.shop.LicenceUploadPresenterImpl;
import com.m1248.android.mall.shop.LicenceUploadView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.widget.CustomDialog;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;

public class ShopAuthStepTwoActivity extends MBaseActivity implements LicenceUploadView {

    /**
     * Extra key for the licence parcel, used both when reading the incoming intent and when
     * starting step three.
     */
    public static final String KEY_BUSINESS_LICENCE = "key_buss";
    /**
     * Request codes that let onActivityResult tell apart the two image pickers and the return from
     * step three.
     */
    private static final int REQUEST_STEP_THREE=3;
    private static final int REQUEST_ID_FRONT_IMAGE=1;
    private static final int REQUEST_ID_BACK_IMAGE=2;

    /**
     * Side keys sent with each upload and echoed back in the presenter callbacks, so a result is
     * applied to the front or the back.
     */
    private static final String KEY_ID_FRONT="id1";
    private static final String KEY_ID_BACK="id2";
    private BusinessLicence businessLicence;
    /**
     * Set when an upload starts and cleared on success, on error or on delete; clickSubmit does
     * nothing but show a toast while either flag is true.
     */
    private boolean uploadingFrontImage;
    private boolean uploadingBackImage;
    /**
     * Path of the latest pick for this side. Callbacks compare against it, so a result for a pick
     * that was replaced or deleted no longer matches and is dropped.
     */
    private String localFrontImagePath;
    /**
     * Server URL of the current front pick; it stays null until that pick's upload succeeds.
     */
    private String uploadedFrontImageUrl;
    private String localBackImagePath;
    private String uploadedBackImageUrl;
    @BindView(R.id.iv_id_1)
    ImageView mIvID1;
    @BindView(R.id.iv_id_2)
    ImageView mIvID2;
    @BindView(R.id.iv_del_id_1)
    ImageView mIvDelID1Image;
    @BindView(R.id.iv_id1_image_status)
    ImageView mIvID1ImageStatus;
    @BindView(R.id.pb_id1_image_status)
    ProgressBar mPbID1ImageStatus;
    @BindView(R.id.iv_del_id_2)
    ImageView mIvDelID2Image;
    @BindView(R.id.iv_id2_image_status)
    ImageView mIvID2ImageStatus;
    @BindView(R.id.pb_id2_image_status)
    ProgressBar mPbID2ImageStatus;

    @BindView(R.id.et_owner_name)
    EditText mEtOwnerName;

    @BindView(R.id.tv_owner_lb)
    TextView mTvOwnerNameLb;

    @Override
    public MvpPresenter createPresenter() {
        return createPresenterImpl();
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商城认证");
        // The licence extra must be present, since it is dereferenced right away and used
        // throughout without a null check.
        businessLicence=getIntent().getParcelableExtra(KEY_BUSINESS_LICENCE);
        // Type 20 selects the first label text and any other type selects the second.
        mTvOwnerNameLb.setText(businessLicence.getType()==20?"法定代表人":"经营者姓名");
        // Both ID images share one height: half of (screen width minus 36dp), divided by
        // 1.7266667. For example, on a 1080px screen at density 3 that is (1080 - 108) / 2 = 486,
        // and 486 / 1.7266667 ≈ 281px.
        int screenWidth= (int) (KeyboardUtils.getScreenWidth()- KeyboardUtils.dpToPx(36));
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mIvID1.getLayoutParams();
        int height= (int) (screenWidth/2/1.7266667f);
        layoutParams.height=height;
        mIvID1.setLayoutParams(layoutParams);

        layoutParams= (RelativeLayout.LayoutParams) mIvID2.getLayoutParams();
        layoutParams.height=height;
        mIvID2.setLayoutParams(layoutParams);

        mEtOwnerName.setText(businessLicence.getLegalPerson());
        // Puts the caret after any prefilled name.
        mEtOwnerName.setSelection(mEtOwnerName.getText().toString().length());

        // With no stored image, the delete icon is hidden and a sample placeholder is shown
        // instead.
        if (TextUtils.isEmpty(businessLicence.getIDFrontImage())){
            mIvDelID1Image.setVisibility(View.GONE);
            mIvID1.setImageResource(R.mipmap.ic_id_sample_2);
        }else {
            mIvDelID1Image.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(mIvID1,businessLicence.getIDFrontImage(),4);
        }

        if (TextUtils.isEmpty(businessLicence.getIDBackImage())){
            mIvDelID2Image.setVisibility(View.GONE);
            mIvID2.setImageResource(R.mipmap.ic_id_sample_1);
        }else {
            mIvDelID2Image.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(mIvID2,businessLicence.getIDBackImage(),4);
        }

    }
    public LicenceUploadPresenter createPresenterImpl(){
        return new LicenceUploadPresenterImpl();
    }
    @OnClick(R.id.tv_submit)
    void clickSubmit(){
        // Submitting while an upload is still running would send an incomplete image list, so it
        // is blocked until both flags clear.
        if (!uploadingFrontImage&&!uploadingBackImage){
            //检查
            String ownerName=mEtOwnerName.getText().toString().trim();
            if (TextUtils.isEmpty(ownerName)){
                // The field's hint doubles as the toast message for an empty name.
                Application.showToast(mEtOwnerName.getHint().toString());
                mEtOwnerName.requestFocus();
                KeyboardUtils.showSoftInput(mEtOwnerName);
                return;
            }
            // A side passes the check when it has either an image stored on the licence or a URL
            // from a new upload.
            if (TextUtils.isEmpty(businessLicence.getIDFrontImage())&&TextUtils.isEmpty(uploadedFrontImageUrl)){
                Application.showToast("请上传身份证正面照~");
                return;
            }
            if (TextUtils.isEmpty(businessLicence.getIDBackImage())&&TextUtils.isEmpty(uploadedBackImageUrl)){
                Application.showToast("请上传身份证反面照~");
                return;
            }
            businessLicence.setLegalPerson(ownerName);
            // Merges new URLs with the stored ones into "front,back". With stored "a,b" and a new
            // front "x", the result is "x,b"; with both sides new it is "x,y". With neither side
            // new, idCardImages is left untouched.
            if (TextUtils.isEmpty(uploadedBackImageUrl)||TextUtils.isEmpty(uploadedFrontImageUrl)){
                //未同时重新上传两张图片
                if (!TextUtils.isEmpty(uploadedFrontImageUrl)){
                    businessLicence.setIdCardImages(uploadedFrontImageUrl+","+businessLicence.getIDBackImage());
                }else if (!TextUtils.isEmpty(uploadedBackImageUrl)){
                    businessLicence.setIdCardImages(businessLicence.getIDFrontImage()+","+uploadedBackImageUrl);
                }
            }else {
                //上传了两张图片
                businessLicence.setIdCardImages(uploadedFrontImageUrl+","+uploadedBackImageUrl);
            }

            // Step three is started for a result so that its OK can be relayed in
            // onActivityResult.
            Intent intent=new Intent(this,ShopAuthStepThreeActivity.class);
            intent.putExtra(KEY_BUSINESS_LICENCE,businessLicence);
            startActivityForResult(intent,REQUEST_STEP_THREE);
        }else {
            Application.showToast("正在上传图片,请稍后...");
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_auth_step_two;
    }
    @OnClick(R.id.iv_id_1)
    public void clickIDImage(){
        // Opens the picker for a single image, with the camera allowed; the result comes back
        // under REQUEST_ID_FRONT_IMAGE.
        ImageSelectorBuilder.create(this).showCamera(true).count(1).single().start(this,REQUEST_ID_FRONT_IMAGE);
    }
    @OnClick(R.id.iv_id_2)
    public void clickBLImage(){
        ImageSelectorBuilder.create(this).showCamera(true).count(1).single().start(this,REQUEST_ID_BACK_IMAGE);
    }
    @OnClick(R.id.iv_del_id_1)
    void clickDelPlaceImage() {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
        builder.setMessageText("确定要删除该正面照片吗？")
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Clearing the local path makes any upload still running for the old pick
                        // fail the path match in the callbacks, so its result is ignored.
                        uploadingFrontImage=false;
                        localFrontImagePath=null;
                        uploadedFrontImageUrl=null;
                        // Rewrites the image list with an empty front slot and keeps the current
                        // back image.
                        businessLicence.setIdCardImages(","+businessLicence.getIDBackImage());
                        mIvID1.setImageResource(R.mipmap.ic_id_sample_2);
                        mIvDelID1Image.setVisibility(View.GONE);
                        mIvID1ImageStatus.setVisibility(View.GONE);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
    @OnClick(R.id.iv_del_id_2)
    void clickDelBLImage() {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
        builder.setMessageText("确定要删除该反面照片吗？")
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Mirrors the front delete: a pending back upload is orphaned, and the
                        // list keeps the front with an empty back slot.
                        uploadingBackImage=false;
                        localBackImagePath=null;
                        uploadedBackImageUrl=null;
                        businessLicence.setIdCardImages(businessLicence.getIDFrontImage()+",");
                        mIvID2.setImageResource(R.mipmap.ic_id_sample_1);
                        mIvDelID2Image.setVisibility(View.GONE);
                        mIvID2ImageStatus.setVisibility(View.GONE);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or step three changes nothing.
        if (resultCode!=RESULT_OK){
            return;
        }
        switch (requestCode){
            case REQUEST_ID_FRONT_IMAGE:{
                // The picker returns its paths under "select_result". An empty or missing list
                // leaves the current image and state as they are.
                ArrayList<String> result=data.getStringArrayListExtra("select_result");
                if (result!=null){
                    if (result.size()>0){
                        localFrontImagePath=result.get(0);
                        mIvDelID1Image.setVisibility(View.VISIBLE);
                        mIvID1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoader.loadRounded(mIvID1,localFrontImagePath,4);
                        // The preview comes from the local file, and the upload starts at once.
                        // Picking again while an upload is running replaces the local path, so the
                        // earlier upload's callback is ignored.
                        uploadFrontImage(localFrontImagePath);
                    }
                }
                break;
            }
            case REQUEST_ID_BACK_IMAGE:{
                ArrayList<String> result=data.getStringArrayListExtra("select_result");
                if (result!=null){
                    if (result.size()>0){
                        localBackImagePath=result.get(0);
                        mIvDelID2Image.setVisibility(View.VISIBLE);
                        mIvID2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoader.loadRounded(mIvID2,localBackImagePath,4);
                        uploadBackImage(localBackImagePath);
                    }
                }
                break;
            }

            // The last case in the switch, so no break is needed. Finishing with OK after step
            // three tells this screen's caller that the flow completed.
            case REQUEST_STEP_THREE:{
                if (resultCode==RESULT_OK){
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }
    private void uploadBackImage(String localPath){
        // The spinner is shown and the old status icon hidden before the request. The flag is set
        // so that submit waits for the callback.
        mPbID2ImageStatus.setVisibility(View.VISIBLE);
        mIvID2ImageStatus.setVisibility(View.GONE);
        uploadingBackImage=true;
        ((LicenceUploadPresenter)presenter).uploadImageFile(KEY_ID_BACK,localPath);
    }
    private void uploadFrontImage(String localPath){
        mPbID1ImageStatus.setVisibility(View.VISIBLE);
        mIvID1ImageStatus.setVisibility(View.GONE);
        uploadingFrontImage=true;
        ((LicenceUploadPresenter)presenter).uploadImageFile(KEY_ID_FRONT,localPath);
    }

    /**
     * A result is applied only when both the side key and the local path match the current pick.
     */
    @Override
    public void showUploadSuccess(String key, String localPath,String img) {
        if (KEY_ID_FRONT.equals(key)){
            if (localPath.equals(localFrontImagePath)){
                uploadedFrontImageUrl=img;
                mIvID1ImageStatus.setImageResource(R.mipmap.ic_upload_success);
                mIvID1ImageStatus.setVisibility(View.VISIBLE);
                mPbID1ImageStatus.setVisibility(View.GONE);
                uploadingFrontImage=false;
            }
        }else if (KEY_ID_BACK.equals(key)){
            if (localPath.equals(localBackImagePath)){
                uploadedBackImageUrl  =img;
                mIvID2ImageStatus.setImageResource(R.mipmap.ic_upload_success);
                mIvID2ImageStatus.setVisibility(View.VISIBLE);
                mPbID2ImageStatus.setVisibility(View.GONE);
                uploadingBackImage=false;
            }
        }
    }

    /**
     * On failure the local preview stays and an error icon is shown. Clearing the flag lets the
     * user submit again or pick a new image.
     */
    @Override
    public void showUploadError(String key, String localPath, int errorCode, String errorMsg) {
        if (KEY_ID_FRONT.equals(key)){
            if (localPath.equals(localFrontImagePath)){
                Application.showToast("身份证正面上传失败，请重新上传！");
                mIvID1ImageStatus.setImageResource(R.mipmap.ic_upload_error);
                mIvID1ImageStatus.setVisibility(View.VISIBLE);
                mPbID1ImageStatus.setVisibility(View.GONE);
                uploadingFrontImage=false;
            }
        }else if (KEY_ID_BACK.equals(key)){
            if (localPath.equals(localBackImagePath)){
                Application.showToast("身份证反面上传失败，请重新上传！");
                mIvID2ImageStatus.setImageResource(R.mipmap.ic_upload_error);
                mIvID2ImageStatus.setVisibility(View.VISIBLE);
                mPbID2ImageStatus.setVisibility(View.GONE);
                uploadingBackImage=false;
            }
        }
    }
}
