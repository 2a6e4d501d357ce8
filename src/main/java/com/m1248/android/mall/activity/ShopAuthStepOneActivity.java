/*
 * Runs the first step of a shop certification form. It loads the shop's saved business licence and
 * verification status through a LicenceImagePresenter, then shows an editable form, a read-only
 * view or a result fragment depending on that status. Photos are picked with the image selector
 * and uploaded through the presenter, and the upload outcome comes back through showUploadSuccess
 * or showUploadError, matched by type and local path. On a valid submit, validateInput copies the
 * inputs into a BusinessLicence, which is passed to ShopAuthStepTwoActivity. All handlers share
 * the same fields, updateUI repaints the form from them, and the instance-state Bundle carries
 * them across recreation so the data is not reloaded.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.imageselector.ImageSelectorBuilder;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.activity.view.ShopTypeSampleDialog;
import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.ShopAuthResultFragment;
import com.m1248.android.mall.model.BusinessLicence;
import com.m1248.android.mall.model.ShopVerify;
import com.m1248.android.mall.shop.LicenceImagePresenter;
import com.m1248.android.mall.shop.LicenceImagePresenterImpl;
import com.m1248.android.mall.shop.LicenceImageView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ValidateUtils;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.address.Address;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;

/**
 * Acts as the LicenceImageView for its own presenter. The presenter comes from createPresenter and
 * is reached through the base class's presenter field, cast to LicenceImagePresenter at each call.
 */
public class ShopAuthStepOneActivity extends MBaseActivity implements LicenceImageView {

    @BindView(R.id.sv_input)
    View svInput;
    @BindView(R.id.rl_bottom)
    View rlBottom;
    @BindView(R.id.rl_result)
    View resultView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_street)
    TextView mTvStreet;
    @BindView(R.id.tv_contact_name)
    TextView mTvContactName;
    @BindView(R.id.tv_contact_mobile)
    TextView mTvContactMobile;

    /**
     * Shows the chosen merchant type label and opens the type chooser when tapped in editable
     * mode.
     */
    @BindView(R.id.tv_type)
    TextView mTvType;
    /**
     * Underlined in init; opens ShopTypeSampleDialog for the current mType.
     */
    @BindView(R.id.tv_sample)
    TextView mTvSample;
    /**
     * Place-photo block; read-only mode hides it when the licence has no place image.
     */
    @BindView(R.id.ly_place)
    View lyPlace;
    @BindView(R.id.iv_place_image)
    ImageView mIvPlaceImage;
    @BindView(R.id.pb_place_image_status)
    ProgressBar mPbPlaceImageStatus;
    /**
     * Status icon for the place upload, showing the success or error mark once the presenter
     * answers.
     */
    @BindView(R.id.iv_place_image_status)
    ImageView mIvPlaceImageStatus;
    @BindView(R.id.iv_del_place_image)
    ImageView mIvDelPlaceImage;
    @BindView(R.id.iv_bl_image)
    ImageView mIvBLImage;
    @BindView(R.id.pb_bl_image_status)
    ProgressBar mPbBLImageStatus;
    @BindView(R.id.iv_bl_image_status)
    ImageView mIvBLImageStatus;
    @BindView(R.id.iv_del_bl_image)
    ImageView mIvDelBLImage;

    /**
     * Filled from the licence's legal person in read-only mode; its label (next field) switches
     * wording by merchant type.
     */
    @BindView(R.id.tv_owner_name)
    TextView mTvOwnerName;
    @BindView(R.id.tv_owner_lb)
    TextView mTvOwnerNameLb;

    /**
     * Identity card images are only previewed on this screen; init sets both heights to the same
     * computed value.
     */
    @BindView(R.id.iv_id_front)
    ImageView mIvIDFront;
    @BindView(R.id.iv_id_back)
    ImageView mIvIDBack;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.et_street)
    EditText mEtStreet;
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.et_contact_mobile)
    EditText mEtContactMobile;
    @BindView(R.id.tv_submit)
    TextView mBtnSubmit;

    /**
     * Tip layout shown while editable; the preview layout below replaces it in read-only mode.
     */
    @BindView(R.id.ly_bl_tip)
    View mLyBLTip;
    @BindView(R.id.ly_preview)
    View mLyPreview;

    private static final String TAG = "Auth";
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: two image pickers and
     * the step-two screen.
     */
    private static final int REQUEST_BL_IMAGE = 1;
    private static final int REQUEST_PLACE_IMAGE = 2;
    private static final int REQUEST_NEXT_STEP = 3;
    /**
     * Index of the enterprise entry in the type chooser; index 1 is the other merchant type.
     */
    private static final int TYPE_ENTERPRISE = 0;

    /**
     * Bundle keys written in onSaveInstanceState and read in onRestoreInstanceState.
     */
    private static final String KEY_EDITABLE = "key_edit";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_UPLOADING_PLACE = "key_uploading_place";
    private static final String KEY_UPLOADING_BL = "key_uploading_bl";
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_PLACE_PATH = "KEY_PLACE_PATH";
    private static final String KEY_PLACE_URL = "KEY_PLACE_URL";
    private static final String KEY_BL_PATH = "KEY_BL_PATH";
    private static final String KEY_BL_URL = "KEY_BL_URL";
    private static final String KEY_PROVINCE = "KEY_PROVINCE";
    private static final String KEY_CITY = "KEY_CITY";
    private static final String KEY_DISTRICT = "KEY_DISTRICT";
    private static final String KEY_BUSS = "KEY_BUSS";
    private static final String KEY_RESULT_VISIBLE = "KEY_RESULT_VISIBLE";
    private static final String KEY_SHOW_NEXT_STEP = "KEY_SHOW_NEXT_STEP";

    private static final String KEY_EDIT_NAME = "KEY_EDIT_NAME";
    private static final String KEY_EDIT_NUM = "KEY_EDIT_NUM";
    private static final String KEY_EDIT_STREET = "KEY_EDIT_STREET";
    private static final String KEY_EDIT_CONTACT_NAME = "KEY_EDIT_CONTACT_NAME";
    private static final String KEY_EDIT_CONTACT_MOBILE = "KEY_EDIT_CONTACT_MOBILE";
    private static final String KEY_PLACE_IMAGE_STATE = "KEY_PLACE_IMAGE_STATE";
    private static final String KEY_BL_IMAGE_STATE = "KEY_BL_IMAGE_STATE";


    /**
     * Action bar title. showLicence swaps it when the result view is shown, and it is saved so
     * recreation restores the right title.
     */
    private String title = "商城认证";
    /**
     * Local file paths of the photos picked on this device. Upload callbacks are accepted only
     * when their path equals the current value.
     */
    private String placePath, blPath;
    /**
     * Remote URLs returned by successful uploads; validateInput copies them into the licence.
     */
    private String placeUrl, blUrl;
    /**
     * True from the start of an upload until its callback for the current path; validateInput
     * refuses to continue while either is set.
     */
    private boolean placeUploading, blUploading;

    /**
     * Chooses between the editable form and the read-only view; showLicence derives it from the
     * verification status.
     */
    private boolean editable = true;
    private int mType = TYPE_ENTERPRISE;
    /**
     * Upload indicator states: 0 for none, otherwise STATE_UPLOADING, STATE_SUCCESS or
     * STATE_ERROR. They are saved so the status icons can be redrawn after recreation.
     */
    private int placeImageState = 0;
    private int blImageState = 0;
    /**
     * Tags sent with each upload and echoed back by the presenter to tell the two images apart.
     */
    private static final String PLACE_TYPE = "place";
    private static final String BL_TYPE = "bl";
    private static final int STATE_UPLOADING = 3;
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_ERROR = 2;


    /**
     * Parsed from the shop's JSON in showLicence, or created in validateInput on the first submit;
     * sent to step two as the "key_buss" extra.
     */
    private BusinessLicence businessLicence;
    /**
     * Records whether the submit button carries the next-step listener. Click listeners are not
     * saved in the Bundle, so onRestoreInstanceState rebinds it from this flag.
     */
    private boolean showNextStep;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Sizes the identity images, paints the form, and loads data only on a fresh start.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle(title);
        KeyboardUtils.underline(mTvSample);
        mTvType.setText("企业商户");
        // For example, a computed width of 972 px gives 972 / 2 = 486, then 486 / 1.7266667 ≈
        // 281.47, which the int cast truncates to 281 px for both images.
        int width = (int) (KeyboardUtils.getScreenWidth() - KeyboardUtils.dp2px(36));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIvIDFront.getLayoutParams();
        int height = (int) (width / 2 / 1.7266667f);
        lp.height = height;
        mIvIDFront.setLayoutParams(lp);
        lp = (LinearLayout.LayoutParams) mIvIDBack.getLayoutParams();
        lp.height = height;
        mIvIDBack.setLayoutParams(lp);
        updateUI();
        // After recreation the state comes from the Bundle instead, so loading again here would
        // overwrite restored edits.
        if (savedInstanceState == null) {
            refresh(true);
        }
    }

    /**
     * Lets the base class handle its paging flags, then asks the presenter for the licence data
     * that the view receives in showLicence.
     */
    @Override
    protected void requestData(int page, boolean show, boolean firstLoad) {
        super.requestData(page, show, firstLoad);
        ((LicenceImagePresenter) presenter).loadLicence();
    }

    /**
     * Opens a single-choice dialog preselected at mType; the chosen index becomes the new mType.
     */
    @OnClick(R.id.tv_type)
    public void clickType() {
        if (!editable) {
            return;
        }
        final String[] items = {"企业商户", "个体商户"};
        new CustomDialog.CustomDialogBuilder(this).setTitle("选择商户类型")
                .setSingleChoiceItems(items, mType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mType = which;
                        // The licence type must change before updateUI, because updateUI labels
                        // the type from businessLicence.getType(); without it the label would flip
                        // back.
                        if (businessLicence != null) {
                            // Index 0 maps to licence type 20 and index 1 to 10, the inverse of
                            // the mapping in showLicence.
                            businessLicence.setType(mType == 0 ? 20 : 10);
                        }
                        mTvType.setText(items[which]);
                        dialog.dismiss();
                        updateUI();
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    @OnClick(R.id.tv_area)
    public void clickArea() {
        if (!editable) {
            return;
        }
        SelectLocationDialog dialog = new SelectLocationDialog(this);
        dialog.setOnLocationSelectedListener(new SelectLocationDialog.OnLocationSelectedListener() {

            @Override
            public void onLocationSelected(Address p, Address c, Address d) {
                province = p;
                city = c;
                district = d;
                // The licence is only touched when one exists; a licence created at submit takes
                // the picked area there (validateInput).
                if (businessLicence != null) {
                    setLicenceArea();
                }
                refreshAreaText();
            }
        });
        dialog.show();
    }

    /**
     * Province is only overwritten by a valid selection, meaning a positive id and a non-empty
     * abbreviation. An invalid city or district is cleared to 0 and "" instead, so a shorter
     * selection does not keep a stale lower level.
     */
    private void setLicenceArea() {
        if (province.getId() > 0 && !TextUtils.isEmpty(province.getAbbr())) {
            businessLicence.setProvinceId(province.getId());
            businessLicence.setProvince(province.getAbbr());
        }
        if (city.getId() > 0 && !TextUtils.isEmpty(city.getAbbr())) {
            businessLicence.setCityId(city.getId());
            businessLicence.setCity(city.getAbbr());
        } else {
            businessLicence.setCityId(0);
            businessLicence.setCity("");
        }
        if (district.getId() > 0 && !TextUtils.isEmpty(district.getAbbr())) {
            businessLicence.setDistrictId(district.getId());
            businessLicence.setDistrict(district.getAbbr());
        } else {
            businessLicence.setDistrictId(0);
            businessLicence.setDistrict("");
        }
    }

    /**
     * Joins the non-empty abbreviations with no separator and skips null levels. For example,
     * province "A", city "B" and a district with an empty abbreviation give "AB". validateInput
     * checks this text to decide whether an area was chosen.
     */
    private void refreshAreaText() {
        StringBuffer sb = new StringBuffer();
        if (province != null) {
            if (!TextUtils.isEmpty(province.getAbbr())) {
                sb.append(province.getAbbr());
            }
        }
        if (city != null) {
            if (!TextUtils.isEmpty(city.getAbbr())) {
                sb.append(city.getAbbr());
            }
        }
        if (district != null) {
            if (!TextUtils.isEmpty(district.getAbbr())) {
                sb.append(district.getAbbr());
            }
        }
        mTvArea.setText(sb.toString());
    }

    /**
     * Shows sample pictures for the current merchant type; the negative-type guard stops the
     * dialog from opening when no type is set.
     */
    @OnClick(R.id.tv_sample)
    public void clickSample() {
        if (mType < 0) {
            Application.showToast("请选择商户类型");
            return;
        }
        ShopTypeSampleDialog dialog = new ShopTypeSampleDialog(this, mType);
        dialog.show();
    }

    /**
     * In editable mode, picks one photo (camera allowed) for the REQUEST_PLACE_IMAGE result.
     * Otherwise it previews the licence's stored place image, if there is one.
     */
    @OnClick(R.id.iv_place_image)
    public void clickPlaceImage() {
        if (editable) {
            ImageSelectorBuilder.create(this)
                    .showCamera(true)
                    .count(1)
                    .single().start(this, REQUEST_PLACE_IMAGE);
        } else {
            if (businessLicence != null) {
                if (!TextUtils.isEmpty(businessLicence.getPlaceImage())) {
                    ImagePreviewActivity.showSinglePhoto(this, businessLicence.getPlaceImage());
                    return;
                }
            }
        }
    }

    /**
     * Same flow as clickPlaceImage, for the business licence photo under REQUEST_BL_IMAGE.
     */
    @OnClick(R.id.iv_bl_image)
    public void clickBLImage() {
        if (editable) {
            ImageSelectorBuilder.create(this)
                    .showCamera(true)
                    .count(1)
                    .single().start(this, REQUEST_BL_IMAGE);
        } else {
            if (businessLicence != null) {
                if (!TextUtils.isEmpty(businessLicence.getBLImage())) {
                    ImagePreviewActivity.showSinglePhoto(this, businessLicence.getBLImage());
                    return;
                }
            }
        }
    }

    /**
     * Preview only; the identity images cannot be replaced from this step.
     */
    @OnClick(R.id.iv_id_front)
    void clickIDFront() {
        if (businessLicence != null) {
            if (!TextUtils.isEmpty(businessLicence.getIDFrontImage())) {
                ImagePreviewActivity.showSinglePhoto(this, businessLicence.getIDFrontImage());
                return;
            }
        }
    }

    @OnClick(R.id.iv_id_back)
    void clickIDBack() {
        if (businessLicence != null) {
            if (!TextUtils.isEmpty(businessLicence.getIDBackImage())) {
                ImagePreviewActivity.showSinglePhoto(this, businessLicence.getIDBackImage());
                return;
            }
        }
    }

    /**
     * After confirmation, clears every source of the place photo: local path, uploaded URL, flag,
     * state and the licence's stored image. updateUI then has nothing to load and shows the camera
     * placeholder.
     */
    @OnClick(R.id.iv_del_place_image)
    void clickDelPlaceImage() {
        if (!editable) {
            return;
        }
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("确定要删除该经营地照片吗？")
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // With placePath null, a callback still in flight for the old photo fails
                        // the path check in showUploadSuccess or showUploadError and is ignored.
                        placeUploading = false;
                        placePath = null;
                        placeUrl = null;
                        placeImageState = 0;
                        if (businessLicence != null) {
                            businessLicence.setOfBuSinessImages(null);
                        }
                        updateUI();
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Mirror of clickDelPlaceImage for the licence photo; it also clears the licence's image so
     * validateInput will again demand an upload.
     */
    @OnClick(R.id.iv_del_bl_image)
    void clickDelBLImage() {
        if (!editable) {
            return;
        }
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("确定要删除该营业执照吗？")
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        blUploading = false;
                        blPath = null;
                        blUrl = null;
                        blImageState = 0;
                        if (businessLicence != null) {
                            businessLicence.setImage(null);
                        }
                        updateUI();
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Repaints the form from the shared fields. In editable mode with a licence, it rewrites every
     * EditText from the licence, so text typed but not yet copied in by validateInput is replaced.
     */
    private void updateUI() {
        mTvName.setVisibility(editable ? View.GONE : View.VISIBLE);
        mEtName.setVisibility(editable ? View.VISIBLE : View.GONE);
        mTvNum.setVisibility(editable ? View.GONE : View.VISIBLE);
        mEtNum.setVisibility(editable ? View.VISIBLE : View.GONE);
        mTvContactName.setVisibility(editable ? View.GONE : View.VISIBLE);
        mEtContactName.setVisibility(editable ? View.VISIBLE : View.GONE);
        mTvContactMobile.setVisibility(editable ? View.GONE : View.VISIBLE);
        mEtContactMobile.setVisibility(editable ? View.VISIBLE : View.GONE);
        mTvStreet.setVisibility(editable ? View.GONE : View.VISIBLE);
        mEtStreet.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Label for the owner name: the legal representative wording for enterprises, the operator
        // wording otherwise.
        mTvOwnerNameLb.setText(mType == TYPE_ENTERPRISE ? "法定代表人" : "经营者姓名");

        // Resets both image slots to the camera placeholder with hidden indicators before the
        // licence, if any, fills them again.
        if (editable) {
            mTvArea.setHint("请选择省/市/区");
            mIvPlaceImageStatus.setVisibility(View.GONE);
            mIvPlaceImage.setImageResource(R.mipmap.ic_upload_image_camera);
            mIvPlaceImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mPbPlaceImageStatus.setVisibility(View.GONE);
            mIvDelPlaceImage.setVisibility(View.GONE);
            mIvBLImageStatus.setVisibility(View.GONE);
            mIvBLImage.setImageResource(R.mipmap.ic_upload_image_camera);
            mIvBLImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mPbBLImageStatus.setVisibility(View.GONE);
            mIvDelBLImage.setVisibility(View.GONE);

            lyPlace.setVisibility(View.VISIBLE);
            mLyBLTip.setVisibility(View.VISIBLE);
            mLyPreview.setVisibility(View.GONE);
            mTvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
            mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);

            if (businessLicence != null) {
                mTvType.setText(businessLicence.getType() == 20 ? "企业商户" : "个体商户");
                mEtName.setText(businessLicence.getCompanyName());
                mEtNum.setText(businessLicence.getNumber());
                mTvArea.setText(businessLicence.getAreaInfo());
                mEtStreet.setText(businessLicence.getAddress());
                mEtContactName.setText(businessLicence.getLinkman());
                mEtContactMobile.setText(businessLicence.getMobile());

                // Source priority is the freshly picked local file, then the uploaded URL, then
                // the image already on the licence. For example, during an upload placePath is
                // set, so the local file shows even though placeUrl is still null.
                String path;
                if (!TextUtils.isEmpty(placePath)) {
                    path = placePath;
                } else if (!TextUtils.isEmpty(placeUrl)) {
                    path = placeUrl;
                } else {
                    path = businessLicence.getPlaceImage();
                }
                if (TextUtils.isEmpty(path)) {
                    mIvPlaceImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    mIvDelPlaceImage.setVisibility(View.GONE);
                    mIvPlaceImage.setImageResource(R.mipmap.ic_upload_image_camera);
                } else {
                    mIvPlaceImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mIvDelPlaceImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadRounded(mIvPlaceImage, path, 4);
                }
                // Only the progress bar is restored here; the success and error icons stay hidden
                // until the next callback or a Bundle restore.
                mPbPlaceImageStatus.setVisibility(placeUploading ? View.VISIBLE : View.GONE);

                if (!TextUtils.isEmpty(blPath)) {
                    path = blPath;
                } else if (!TextUtils.isEmpty(blUrl)) {
                    path = blUrl;
                } else {
                    path = businessLicence.getBLImage();
                }
                if (TextUtils.isEmpty(path)) {
                    mIvBLImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    mIvDelBLImage.setVisibility(View.GONE);
                    mIvBLImage.setImageResource(R.mipmap.ic_upload_image_camera);
                } else {
                    mIvBLImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mIvDelBLImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadRounded(mIvBLImage, path, 4);
                }
                mPbBLImageStatus.setVisibility(blUploading ? View.VISIBLE : View.GONE);
            }
        } else {
            // Read-only branch: clears both images so nothing from editable mode lingers, then
            // refreshDetailViews loads the licence's stored images.
            mTvArea.setHint("未填写");
            mIvPlaceImageStatus.setVisibility(View.GONE);
            mIvPlaceImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mIvPlaceImage.setImageBitmap(null);
            mPbPlaceImageStatus.setVisibility(View.GONE);
            mIvDelPlaceImage.setVisibility(View.GONE);
            mIvBLImageStatus.setVisibility(View.GONE);
            mIvBLImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mIvBLImage.setImageBitmap(null);
            mPbBLImageStatus.setVisibility(View.GONE);
            mIvDelBLImage.setVisibility(View.GONE);

            mLyBLTip.setVisibility(View.GONE);
            mLyPreview.setVisibility(View.VISIBLE);
            mTvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            refreshDetailViews();
        }
    }

    /**
     * Fills the read-only views from the licence; it does nothing without one, which leaves the
     * views blank.
     */
    private void refreshDetailViews() {
        if (businessLicence == null) {
            return;
        }
        // The type label follows mType, which showLicence has already aligned with the licence's
        // type when that type is positive.
        mTvType.setText(mType == TYPE_ENTERPRISE ? "企业商户" : "个体商户");
        mTvName.setText(businessLicence.getCompanyName());
        mTvNum.setText(businessLicence.getNumber());
        mTvArea.setText(businessLicence.getAreaInfo());
        mTvStreet.setText(businessLicence.getAddress());
        mTvContactMobile.setText(businessLicence.getMobile());
        mTvContactName.setText(businessLicence.getLinkman());
        ImageLoader.loadRounded(mIvPlaceImage, businessLicence.getPlaceImage(), 4);
        ImageLoader.loadRounded(mIvBLImage, businessLicence.getBLImage(), 4);

        mTvOwnerNameLb.setText(mType == TYPE_ENTERPRISE ? "法定代表人" : "经营者姓名");
        mTvOwnerName.setText(businessLicence.getLegalPerson());
        ImageLoader.loadRounded(mIvIDFront, businessLicence.getIDFrontImage(), 4);
        ImageLoader.loadRounded(mIvIDBack, businessLicence.getIDBackImage(), 4);

        // Hides the place block in read-only mode when the licence carries no place image, since
        // there is nothing to preview.
        lyPlace.setVisibility(TextUtils.isEmpty(businessLicence.getPlaceImage()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Last area picked in SelectLocationDialog or restored from the Bundle; null until one of
     * those happens.
     */
    private Address province, city, district;

    /**
     * Creates the presenter that loads the licence and uploads images; createPresenter returns
     * this.
     */
    public LicenceImagePresenter newPresenter() {
        return new LicenceImagePresenterImpl();
    }

    /**
     * Handles the two image pickers and the step-two screen; any other result code, such as a
     * cancelled picker, returns before anything changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
           return;
        }
        try {
            // Picking a photo while the result fragment is shown switches back to the input form,
            // so the new image is visible and the next-step button is bound.
            if((requestCode == REQUEST_PLACE_IMAGE || requestCode == REQUEST_BL_IMAGE)
                    && resultView.getVisibility() == View.VISIBLE){
                showInputForm();
            }
            if (requestCode == REQUEST_PLACE_IMAGE) {
                // The selector returns its picks under "select_result"; only the first entry is
                // used, and an empty or missing list leaves the current photo as it is.
                ArrayList<String> select = data.getStringArrayListExtra("select_result");
                if (select != null && select.size() > 0) {
                    placePath = select.get(0);
                    // Shows the local file at once and starts its upload; the upload's outcome
                    // arrives later in showUploadSuccess or showUploadError.
                    mIvDelPlaceImage.setVisibility(View.VISIBLE);
                    mIvPlaceImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadRounded(mIvPlaceImage, placePath, 4);
                    uploadPlaceImage(placePath);
                }

            } else if (requestCode == REQUEST_BL_IMAGE) {
                ArrayList<String> select = data.getStringArrayListExtra("select_result");
                if (select != null && select.size() > 0) {
                    blPath = select.get(0);
                    mIvDelBLImage.setVisibility(View.VISIBLE);
                    mIvBLImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadRounded(mIvBLImage, blPath, 4);
                    uploadBlImage(blPath);
                }
            } else if (requestCode == REQUEST_NEXT_STEP && resultCode == RESULT_OK) {
                refresh(true);
                setResult(RESULT_OK);
            }
        } catch (Exception e) {
            // Any failure while handling the result is shown to the user as a toast with the
            // exception message and not rethrown.
            Application.showToast("ERROR:"+e.getMessage());
        }
    }

    /**
     * Marks the licence photo as uploading (spinner on, icon off, flag and state set) before
     * asking the presenter, so a callback can clear these.
     */
    private void uploadBlImage(String path) {
        mPbBLImageStatus.setVisibility(View.VISIBLE);
        mIvBLImageStatus.setVisibility(View.GONE);
        blUploading = true;
        blImageState = STATE_UPLOADING;
        ((LicenceImagePresenter) presenter).uploadLicenceImage(BL_TYPE, path);
    }

    /**
     * Place-photo twin of uploadBlImage, using the PLACE_TYPE tag.
     */
    private void uploadPlaceImage(String path) {
        mPbPlaceImageStatus.setVisibility(View.VISIBLE);
        mIvPlaceImageStatus.setVisibility(View.GONE);
        placeUploading = true;
        placeImageState = STATE_UPLOADING;
        ((LicenceImagePresenter) presenter).uploadLicenceImage(PLACE_TYPE, path);
    }

    /**
     * Accepts the URL only if path still equals the current local path. For example, if the user
     * picks photo A and then photo B before A finishes, A's callback fails the check and B's URL
     * is the only one kept.
     */
    @Override
    public void showUploadSuccess(String type, String path, String url) {
        if (PLACE_TYPE.equals(type)) {
            if (path.equals(placePath)) {
                placeUrl = url;
                placeImageState = STATE_SUCCESS;
                mIvPlaceImageStatus.setImageResource(R.mipmap.ic_upload_success);
                mIvPlaceImageStatus.setVisibility(View.VISIBLE);
                mPbPlaceImageStatus.setVisibility(View.GONE);
                placeUploading = false;
            }
        } else if (BL_TYPE.equals(type)) {
            if (path.equals(blPath)) {
                blUrl = url;
                blImageState = STATE_SUCCESS;
                mIvBLImageStatus.setImageResource(R.mipmap.ic_upload_success);
                mIvBLImageStatus.setVisibility(View.VISIBLE);
                mPbBLImageStatus.setVisibility(View.GONE);
                blUploading = false;
            }
        }
    }

    /**
     * Same path check as the success callback. A matching failure shows a toast and the error icon
     * and clears the uploading flag, so validateInput can pass again once the user re-picks or
     * deletes the photo.
     */
    @Override
    public void showUploadError(String type, String path, int errorCode, String e) {
        if (PLACE_TYPE.equals(type)) {
            if (path.equals(placePath)) {
                Application.showToast("经营地照片上传失败，请重新上传！");
                placeImageState = STATE_ERROR;
                mIvPlaceImageStatus.setImageResource(R.mipmap.ic_upload_error);
                mIvPlaceImageStatus.setVisibility(View.VISIBLE);
                mPbPlaceImageStatus.setVisibility(View.GONE);
                placeUploading = false;
            }
        } else if (BL_TYPE.equals(type)) {
            if (path.equals(blPath)) {
                Application.showToast("营业执照上传失败，请重新上传！");
                blImageState = STATE_ERROR;
                mIvBLImageStatus.setImageResource(R.mipmap.ic_upload_error);
                mIvBLImageStatus.setVisibility(View.VISIBLE);
                mPbBLImageStatus.setVisibility(View.GONE);
                blUploading = false;
            }
        }
    }

    /**
     * Applies loaded data in order: merchant type, editability, licence parsing, button mode, then
     * whether the result fragment covers the form.
     */
    @Override
    public void showLicence(GetShopMgrResult result, int certType) {
        ShopVerify verify = result.getVerify();
        // certificate type 20 is an enterprise, anything else an individual merchant
        if (certType > 0) {
            // A missing or non-positive cert type falls back to the enterprise index.
            mType = certType == 20 ? 0 : 1;
        } else {
            mType = TYPE_ENTERPRISE;
        }
        // Statuses 60 and 200 make the form read-only; every other status, or no verify object,
        // leaves it editable.
        if (verify != null && (verify.getStatus() == 60 || verify.getStatus() == 200)) {
            editable = false;
        } else {
            editable = true;
        }
        // The licence arrives as a JSON string and is parsed with Gson. When the string is empty,
        // businessLicence and the form stay as they were.
        String buss = result.getShop().getBusinessLicence();
        if (!TextUtils.isEmpty(buss)) {
            businessLicence = new Gson().fromJson(buss, BusinessLicence.class);
            // A positive type on the licence itself takes precedence over certType: 20 maps to
            // index 0 and any other positive value to 1.
            if (businessLicence.getType() > 0) {
                mType = businessLicence.getType() == 20 ? 0 : 1;
            }
            updateUI();
        }
        // Shows the input form by default; the check after the switch may replace it with the
        // result fragment.
        resultView.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);
        svInput.setVisibility(View.VISIBLE);
        showNextStep = false;
        // A null verify counts as status 0 and leaves the button as the layout defines it.
        switch (verify != null ? verify.getStatus() : 0) {
            case 50:
            case 150:
            case 160:
                bindNextStepButton();
                break;
            case 60:
                mBtnSubmit.setText("审核中(预计1~3工作日)");
                mBtnSubmit.setBackgroundResource(R.drawable.btn_gray_round_big_selector);
                mBtnSubmit.setEnabled(false);
                break;
            // Status 200 offers an edit button; tapping it switches to editable mode and rebinds
            // the button to the next-step flow.
            case 200:
                mBtnSubmit.setText("修改认证信息");
                mBtnSubmit.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
                mBtnSubmit.setEnabled(true);
                mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editable = true;
                        updateUI();
                        bindNextStepButton();
                    }
                });
                break;
            case 210:
                bindNextStepButton();
                break;
            default:
                break;
        }
        // For statuses 50, 60, 150 and 200 the form stays visible. Any other status, including a
        // null verify, shows ShopAuthResultFragment in place of the form and bottom bar.
        // commitAllowingStateLoss lets this run even if the data arrives after the state has been
        // saved.
        if(verify != null
                && (verify.getStatus() == 50
                    || verify.getStatus() == 60
                    || verify.getStatus() == 150
                    || verify.getStatus() == 200
                    )) {
        } else {
            title = "认证结果";
            setActionBarTitle(title);
            ShopAuthResultFragment fragment = new ShopAuthResultFragment();
            fragment.setShopResult(result);
            getSupportFragmentManager().beginTransaction().replace(R.id.result_container, fragment).commitAllowingStateLoss();
            resultView.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.GONE);
            svInput.setVisibility(View.GONE);
        }
    }

    /**
     * Returns from the result view to the input form with the default title and the next-step
     * button bound.
     */
    public void showInputForm(){
        title = "商城认证";
        setActionBarTitle(title);
        resultView.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);
        svInput.setVisibility(View.VISIBLE);
        bindNextStepButton();
    }

    /**
     * Sets the submit button to the "next" action. The flag lets onRestoreInstanceState bind it
     * again after recreation.
     */
    private void bindNextStepButton() {
        showNextStep = true;
        mBtnSubmit.setText("下一步");
        mBtnSubmit.setBackgroundResource(R.drawable.btn_gray_round_big_selector);
        mBtnSubmit.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
        mBtnSubmit.setEnabled(true);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step two opens only after validateInput has copied the inputs into
                // businessLicence, so the extra carries the filled licence.
                if (validateInput()) {
                    Intent i = new Intent(ShopAuthStepOneActivity.this, ShopAuthStepTwoActivity.class);
                    i.putExtra("key_buss", businessLicence);
                    startActivityForResult(i, REQUEST_NEXT_STEP);
                }
            }
        });
    }

    /**
     * Checks the inputs in the order they appear on screen and stops at the first failure, using
     * the field's hint as the toast text. On success it writes the inputs into businessLicence,
     * creating one if needed.
     */
    private boolean validateInput() {
        // Submitting mid-upload would send a licence without the pending URL, so the check waits
        // until both callbacks have arrived.
        if (blUploading || placeUploading) {
            Application.showToast("正在上传图片,请稍后...");
            return false;
        }
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Application.showToast(mEtName.getHint().toString());
            mEtName.requestFocus();
            KeyboardUtils.showSoftInput(mEtName);
            return false;
        }
        String num = mEtNum.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            Application.showToast(mEtNum.getHint().toString());
            mEtNum.requestFocus();
            KeyboardUtils.showSoftInput(mEtNum);
            return false;
        }
        // The area is read from the label text built by refreshAreaText or updateUI, not from the
        // province fields.
        String area = mTvArea.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            Application.showToast(mTvArea.getHint().toString());
            return false;
        }
        String street = mEtStreet.getText().toString().trim();
        if (TextUtils.isEmpty(street)) {
            Application.showToast(mEtStreet.getHint().toString());
            mEtStreet.requestFocus();
            KeyboardUtils.showSoftInput(mEtStreet);
            return false;
        }
        String contactName = mEtContactName.getText().toString().trim();
        if (TextUtils.isEmpty(contactName)) {
            Application.showToast(mEtContactName.getHint().toString());
            mEtContactName.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactName);
            return false;
        }
        String contactMobile = mEtContactMobile.getText().toString().trim();
        if (TextUtils.isEmpty(contactMobile)) {
            Application.showToast(mEtContactMobile.getHint().toString());
            mEtContactMobile.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactMobile);
            return false;
        }
        // A non-empty number that fails ValidateUtils.isMobile puts the cursor at the end of the
        // field and refocuses it for correction.
        if (!ValidateUtils.isMobile(contactMobile)) {
            Application.showToast("联系电话格式不合法，请重新输入~");
            mEtContactMobile.setSelection(mEtContactMobile.getText().toString().length());
            mEtContactMobile.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactMobile);
            return false;
        }
        // A licence photo is required, either already stored on the licence or uploaded in this
        // session. The place photo stays optional.
        if ((businessLicence != null && TextUtils.isEmpty(businessLicence.getBLImage()) && TextUtils.isEmpty(blUrl))
                || (businessLicence == null && TextUtils.isEmpty(blUrl))) {
            Application.showToast("请上传营业执照");
            return false;
        }
        // A new licence takes its area from the picked province, city and district; an existing
        // one already received them in clickArea.
        if (businessLicence == null) {
            businessLicence = new BusinessLicence();
            setLicenceArea();
        }
        // Stores the merchant type as 20 for the enterprise index and 10 otherwise, matching
        // clickType.
        businessLicence.setType(mType == 0 ? 20 : 10);
        businessLicence.setCompanyName(name);
        businessLicence.setNumber(num);
        businessLicence.setAddress(street);
        businessLicence.setLinkman(contactName);
        businessLicence.setMobile(contactMobile);
        // The images are replaced only by fresh uploads, so images stored earlier stay on the
        // licence when nothing new was uploaded.
        if (!TextUtils.isEmpty(placeUrl)) {
            businessLicence.setOfBuSinessImages(placeUrl);
        }
        if (!TextUtils.isEmpty(blUrl)) {
            businessLicence.setImage(blUrl);
        }
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_auth_step_one;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the shared fields, the view mode and the raw EditText contents. The licence and
        // area objects go in as Parcelables.
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_EDITABLE, editable);
        outState.putInt(KEY_TYPE, mType);
        outState.putBoolean(KEY_UPLOADING_PLACE, placeUploading);
        outState.putBoolean(KEY_UPLOADING_BL, blUploading);
        outState.putString(KEY_PLACE_PATH, placePath);
        outState.putString(KEY_PLACE_URL, placeUrl);
        outState.putString(KEY_BL_PATH, blPath);
        outState.putString(KEY_BL_URL, blUrl);
        outState.putParcelable(KEY_PROVINCE, province);
        outState.putParcelable(KEY_CITY, city);
        outState.putParcelable(KEY_DISTRICT, district);
        outState.putParcelable(KEY_BUSS, businessLicence);
        outState.putString(KEY_TITLE, title);
        outState.putBoolean(KEY_RESULT_VISIBLE, resultView.getVisibility() == View.VISIBLE);
        outState.putBoolean(KEY_SHOW_NEXT_STEP, showNextStep);

        // The typed text is saved separately because updateUI would otherwise replace it with the
        // licence's values on restore.
        outState.putString(KEY_EDIT_NAME, mEtName.getText().toString());
        outState.putString(KEY_EDIT_NUM, mEtNum.getText().toString());
        outState.putString(KEY_EDIT_STREET, mEtStreet.getText().toString());
        outState.putString(KEY_EDIT_CONTACT_NAME, mEtContactName.getText().toString());
        outState.putString(KEY_EDIT_CONTACT_MOBILE, mEtContactMobile.getText().toString());

        outState.putInt(KEY_PLACE_IMAGE_STATE, placeImageState);
        outState.putInt(KEY_BL_IMAGE_STATE, blImageState);
        LogUtils.debug(TAG, "onSaveInstanceState resultview:" + (resultView.getVisibility() == View.VISIBLE));
    }

    /**
     * Restores the fields first, then repaints with updateUI, then puts back the visibility, the
     * button binding and the typed text.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        editable = savedInstanceState.getBoolean(KEY_EDITABLE);
        mType = savedInstanceState.getInt(KEY_TYPE);
        placeUploading = savedInstanceState.getBoolean(KEY_UPLOADING_PLACE);
        blUploading = savedInstanceState.getBoolean(KEY_UPLOADING_BL);
        placePath = savedInstanceState.getString(KEY_PLACE_PATH);
        placeUrl = savedInstanceState.getString(KEY_PLACE_URL);
        blPath = savedInstanceState.getString(KEY_BL_PATH);
        blUrl = savedInstanceState.getString(KEY_BL_URL);
        province = savedInstanceState.getParcelable(KEY_PROVINCE);
        city = savedInstanceState.getParcelable(KEY_CITY);
        district = savedInstanceState.getParcelable(KEY_DISTRICT);
        businessLicence = savedInstanceState.getParcelable(KEY_BUSS);
        // updateUI runs before the EditTexts are restored; reversing this order would let the
        // licence's values overwrite what the user had typed.
        updateUI();
        title = savedInstanceState.getString(KEY_TITLE);
        setActionBarTitle(title);

        // The saved visibility of the result view decides whether the form and bottom bar are
        // shown.
        boolean visible = savedInstanceState.getBoolean(KEY_RESULT_VISIBLE);
        resultView.setVisibility(visible ? View.VISIBLE : View.GONE);
        rlBottom.setVisibility(visible ? View.GONE : View.VISIBLE);
        svInput.setVisibility(visible ? View.GONE : View.VISIBLE);
        showNextStep = savedInstanceState.getBoolean(KEY_SHOW_NEXT_STEP);
        if (showNextStep) {
            bindNextStepButton();
        }

        // Restores the typed text over what updateUI wrote and puts the cursor at the end of the
        // name field.
        mEtName.setText(savedInstanceState.getString(KEY_EDIT_NAME));
        mEtNum.setText(savedInstanceState.getString(KEY_EDIT_NUM));
        mEtStreet.setText(savedInstanceState.getString(KEY_EDIT_STREET));
        mEtContactName.setText(savedInstanceState.getString(KEY_EDIT_CONTACT_NAME));
        mEtContactMobile.setText(savedInstanceState.getString(KEY_EDIT_CONTACT_MOBILE));
        mEtName.setSelection(mEtName.getText().toString().length());


        // Redraws the place indicator from the saved state: spinner while uploading, an error or
        // success icon, or nothing for 0.
        int placeImageState = savedInstanceState.getInt(KEY_PLACE_IMAGE_STATE);
        switch (placeImageState) {
            case STATE_ERROR:
                mPbPlaceImageStatus.setVisibility(View.GONE);
                mIvPlaceImageStatus.setVisibility(View.VISIBLE);
                mIvPlaceImageStatus.setImageResource(R.mipmap.ic_upload_error);
                break;
            case STATE_UPLOADING:
                mPbPlaceImageStatus.setVisibility(View.VISIBLE);
                mIvPlaceImageStatus.setVisibility(View.GONE);
                break;
            case STATE_SUCCESS:
                mPbPlaceImageStatus.setVisibility(View.GONE);
                mIvPlaceImageStatus.setVisibility(View.VISIBLE);
                mIvPlaceImageStatus.setImageResource(R.mipmap.ic_upload_success);
                break;
            case 0:
                mPbPlaceImageStatus.setVisibility(View.GONE);
                mIvPlaceImageStatus.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Same redraw for the licence photo indicator.
        int blImageState = savedInstanceState.getInt(KEY_BL_IMAGE_STATE);
        switch (blImageState) {
            case STATE_ERROR:
                mPbBLImageStatus.setVisibility(View.GONE);
                mIvBLImageStatus.setVisibility(View.VISIBLE);
                mIvBLImageStatus.setImageResource(R.mipmap.ic_upload_error);
                break;
            case STATE_UPLOADING:
                mPbBLImageStatus.setVisibility(View.VISIBLE);
                mIvBLImageStatus.setVisibility(View.GONE);
                break;
            case STATE_SUCCESS:
                mPbBLImageStatus.setVisibility(View.GONE);
                mIvBLImageStatus.setVisibility(View.VISIBLE);
                mIvBLImageStatus.setImageResource(R.mipmap.ic_upload_success);
                break;
            case 0:
                mPbBLImageStatus.setVisibility(View.GONE);
                mIvBLImageStatus.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        LogUtils.debug(TAG, "onRestoreInstanceState resultview:" + visible);
    }



}
