/*
 * Form for adding a brand. The user enters a name, picks a region type, and for domestic brands
 * picks a province and a city; the user also picks, crops and uploads one logo image. Areas load
 * through AreaManager, and the registered callback updates the area text. An image goes from
 * selection, to crop, to upload through the presenter. The upload reply is accepted only when its
 * key and local path match the current image. Submit checks every field and calls createBrand.
 * onBrandCreated returns the new brand to the caller under "key_data" and closes the screen.
 */
package com.m1248.android.mall.activity.signup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.imageselector.ImageSelector;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.api.result.CreateBrandResult;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.presenter.signup.CreateBrandPresenter;
import com.m1248.android.mall.presenter.signup.CreateBrandPresenterImpl;
import com.m1248.android.mall.presenter.signup.CreateBrandView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.address.Address;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class AddBrandActivity extends MBaseActivity implements AreaManager.AreaCallback, CreateBrandView {
    /**
     * Request codes used to tell the image-picker result apart from the crop result in
     * onActivityResult.
     */
    private static final int REQUEST_SELECT_IMAGE = 1;
    private static final int REQUEST_CROP_IMAGE = 4;
    private static final String IMAGE_1_KEY = "key_image_1";
    /**
     * Upload states. Submit checks for STATUS_UPLOADING, and the upload callbacks set SUCCESS or
     * ERROR.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_ERROR = 2;
    private static final int STATUS_UPLOADING = 3;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_image_1)
    ImageView mIvImage;
    @BindView(R.id.pb_image_1_status)
    ProgressBar mPbImage;
    @BindView(R.id.iv_image_1_status)
    ImageView mIvStatusImage;
    @BindView(R.id.iv_add_tip_1)
    ImageView mIvAddTip1;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.ly_area)
    View lyArea;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    /**
     * 10 is the type set by the dialog's first item ("国内", domestic), and 20 the type set by the
     * second. Only type 10 shows the area row and requires an area.
     */
    private int mType = 10;
    /**
     * Path of the most recent cropped image. Upload callbacks for any other path are ignored.
     */
    private String localImagePath;
    /**
     * Server URL of the uploaded logo, set only when the upload of the current image succeeds.
     * Submit requires it.
     */
    private String brandImageUrl;
    private boolean uploading;
    private int uploadStatus = STATUS_IDLE;
    /**
     * Set by the location dialog and sent to createBrand. They stay set after a switch to type 20.
     */
    private Address provinceAddress;
    private Address cityAddress;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createBrandPresenter();
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddBrandActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("添加品牌");
        // The manager is given the application context; this callback is unregistered in onDestroy.
        AreaManager.init(Application.getAppContext());
        AreaManager.registerCallback(this);
        // The callback is registered before the area request, so a result reported through
        // AreaCallback reaches onAreasLoaded or onLoadFailed here.
        AreaManager.getAreas();
        updateTypeView();
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // The name is trimmed, so a name of only spaces counts as empty, and the 100-character
        // limit applies to the trimmed text.
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Application.showMessage(mEtName.getHint().toString());
            mEtName.requestFocus();
            KeyboardUtils.showKeyboard(mEtName);
            return;
        } else if (name.length() > 100) {
            Application.showMessage("品牌名称长度不能超过100~");
            mEtName.requestFocus();
            KeyboardUtils.showKeyboard(mEtName);
            return;
        }
        // The in-progress check comes before the URL check, so during an upload the user sees
        // "please wait" instead of "upload first".
        if (uploadStatus == STATUS_UPLOADING) {
            Application.showMessage("正在上传图片，请稍后~");
            return;
        } else if (TextUtils.isEmpty(brandImageUrl)) {
            Application.showMessage("请先上传品牌商标~");
            return;
        } else if (mType == 10 && (TextUtils.isEmpty(mTvArea.getText().toString().trim())
                || provinceAddress == null || cityAddress == null)) {
            Application.showMessage(mTvArea.getHint().toString());
            return;
        }
        ((CreateBrandPresenter) presenter).createBrand(name, brandImageUrl, mType, provinceAddress, cityAddress);
    }

    @NonNull
    public CreateBrandPresenter createBrandPresenter() {
        return new CreateBrandPresenterImpl();
    }

    @OnClick(R.id.ly_area_type)
    void clickAreaType() {
        final String[] items = {"国内", "国际"};
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("区域性质")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Item 0 sets 10 and any other item sets 20. updateTypeView then shows or
                        // hides the area row to match.
                        mType = which == 0 ? 10 : 20;
                        updateTypeView();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @OnClick(R.id.ly_area)
    void clickArea() {
        SelectLocationDialog dialog = new SelectLocationDialog(this, true);
        dialog.setOnLocationSelectedListener(new SelectLocationDialog.OnLocationSelectedListener() {
            @Override
            public void onLocationSelected(Address provinceAddress, Address cityAddress, Address districtAddress) {
                AddBrandActivity.this.provinceAddress = provinceAddress;
                AddBrandActivity.this.cityAddress = cityAddress;
                updateAreaText();
            }
        });
        dialog.show();
    }

    private void updateTypeView() {
        mTvType.setText(mType == 10 ? "国内" : "国际");
        lyArea.setVisibility(mType == 10 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_image_1)
    void clickImage1() {
        ImageSelector
                .create(this)
                .showCamera(true)
                .count(1)
                .single()
                .start(this, REQUEST_SELECT_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker and crop results end here, leaving the current image and its
        // upload state unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_IMAGE:
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                if (result != null && result.size() > 0) {
                    // Only the first selected path is cropped. The crop uses a fixed aspect ratio
                    // and size, and it reports back with REQUEST_CROP_IMAGE.
                    ActivityNavigator.openPhotoCrop(this, result.get(0), 1.7674419F, 304, REQUEST_CROP_IMAGE);
                }
                break;
            case REQUEST_CROP_IMAGE:
                ArrayList<String> cropResult = data.getStringArrayListExtra("key_images");
                if (cropResult != null && cropResult.size() > 0) {
                    // Set before uploading, so the callbacks can tell this upload apart from an
                    // earlier one that is still running.
                    localImagePath = cropResult.get(0);
                    mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadRounded(mIvImage, localImagePath, 4);
                    mIvAddTip1.setVisibility(View.GONE);
                    uploadImage(localImagePath);
                }
                break;
        }
    }

    /**
     * Shows the spinner, hides the old status icon, and marks the upload as in progress before
     * handing the file to the presenter under IMAGE_1_KEY.
     */
    private void uploadImage(String localPath) {
        mPbImage.setVisibility(View.VISIBLE);
        mIvStatusImage.setVisibility(View.GONE);
        uploading = true;
        uploadStatus = STATUS_UPLOADING;
        ((CreateBrandPresenter) presenter).upload(IMAGE_1_KEY, localPath);
    }

    @Override
    public void onImageUploaded(String key, String localPath, String serverPath) {
        if (IMAGE_1_KEY.equals(key)) {
            // Drops replies for older images. For example, if image A is uploading and the user
            // then crops image B, A's late success has localPath A, which does not equal
            // localImagePath B, so it is ignored.
            if (localPath.equals(localImagePath)) {
                brandImageUrl = serverPath;
                uploadStatus = STATUS_SUCCESS;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_success);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                uploading = false;
            }
        }
    }

    @Override
    public void onUploadFailed(String key, String localPath, int errorCode, String errorMessage) {
        if (IMAGE_1_KEY.equals(key)) {
            // The same stale-path guard as in onImageUploaded. A failed upload clears the spinner
            // and shows the error icon so the user can pick the image again.
            if (localPath.equals(localImagePath)) {
                Application.showToast("上传失败，请重新上传！");
                uploadStatus = STATUS_ERROR;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_error);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                uploading = false;
            }
        }
    }

    @Override
    public void onBrandCreated(CreateBrandResult result) {
        Application.showMessage("提交成功~");
        Intent resultData = new Intent();
        // The caller started this activity with startActivityForResult, and it reads the created
        // brand from "key_data".
        resultData.putExtra("key_data", result.getBrand());
        setResult(RESULT_OK, resultData);
        finish();
    }

    private void onAreaChanged() {
        updateAreaText();
    }

    /**
     * Joins the province abbreviation and then the city abbreviation, skipping any that is null or
     * empty. If neither is set, the text stays empty, and clickSubmit rejects that for type 10.
     */
    private void updateAreaText() {
        StringBuffer stringBuffer = new StringBuffer();
        if (provinceAddress != null && !TextUtils.isEmpty(provinceAddress.getAbbr())) {
            stringBuffer.append(provinceAddress.getAbbr());
        }
        if (cityAddress != null && !TextUtils.isEmpty(cityAddress.getAbbr())) {
            stringBuffer.append(cityAddress.getAbbr());
        }
        mTvArea.setText(stringBuffer.toString());
    }

    @Override
    public void onAreasLoaded(List<Address> areas) {
        // Redraws the area text once the area data arrives.
        onAreaChanged();
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerCallback in init, so the manager stops calling back into a destroyed
        // activity.
        AreaManager.unregisterCallback(this);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_brand;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
