/*
 * Collects and checks an enterprise application form: names, commission, company area and address,
 * a license image, extra supporting images and contact details. initView fills the form from the
 * current user's shop and saved business-type info, and locks it when the business-type audit
 * status is 10 or 30. Picked images return through onActivityResult, are sent through the upload
 * presenter, and the upload callbacks match each result by key and local path to update either the
 * license or one OtherImage entry. The area is set either from the location dialog or by
 * refreshArea, which looks up saved ids in AreaManager's list and runs again from onAreasLoaded
 * once that list is ready. buildTemplateInfo reads the fields back in a fixed order and returns
 * null at the first invalid one, so null means the form is not ready.
 */
package com.m1248.android.mall.fragment.template;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.imageselector.ImageSelector;
import com.m1248.android.mall.activity.view.SampleImageDialog;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.model.TemplateInfo;
import com.m1248.android.mall.presenter.upload.UploadPresenter;
import com.m1248.android.mall.presenter.upload.UploadPresenterImpl;
import com.m1248.android.mall.presenter.upload.UploadView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.address.ShopAddress;
import com.m1248.android.model.shop.BusinessTypeInfo;
import com.m1248.android.model.shop.ShopStringAddr;
import com.midatia.common.kit.util.KeyboardUtils;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as its own area-list callback, upload view and template source, so the area loader, the
 * upload presenter and the hosting screen all call back into this one instance.
 */
public class BakeEnterpriseFragment extends BaseFragment implements AreaManager.AreaCallback, UploadView, AreaTemplateListener {
    /**
     * The license upload uses this fixed key, while each extra image gets a random UUID key, so
     * the upload callbacks can tell the license apart from the extra images by key alone.
     */
    private static final String KEY_LICENSE_IMAGE = "key_image_1";
    private static final String KEY_SECOND_IMAGE = "key_image_2";
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_FAILED = 2;
    private static final int STATUS_UPLOADING = 3;
    /**
     * Request codes passed to the image selector; onActivityResult switches on them to decide
     * whether the returned paths are the license or extra images.
     */
    private static final int REQUEST_LICENSE_IMAGE = 0X1;
    private static final int REQUEST_OTHER_IMAGES = 0X3;
    @BindView(R.id.iv_image_1)
    ImageView mIvImage;
    @BindView(R.id.et_fee_rate)
    EditText mEtFeeRate;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_shop_name)
    EditText mEtShopName;
    @BindView(R.id.et_official_name)
    EditText mEtGZName;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.et_contact_tel)
    EditText mEtContactTel;
    @BindView(R.id.ly_area)
    View lyArea;
    @BindView(R.id.iv_add_tip_1)
    ImageView mIvAddTip1;
    @BindView(R.id.ly_container)
    LinearLayout mLyContainer;
    @BindView(R.id.iv_question_other)
    View questionOther;
    @BindView(R.id.tv_image_lb_other)
    View labelOther;
    @BindView(R.id.iv_image_1_status)
    ImageView mIvStatusImage;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.pb_image_1_status)
    ProgressBar mPbImage;
    @BindView(R.id.sv_container)
    HorizontalScrollView svContainer;

    /**
     * The chosen area; set by the dialog or by refreshArea, and all three must be non-null for
     * buildTemplateInfo to succeed.
     */
    private Address province;
    private Address city;
    private Address district;

    private int licenseStatus;
    /**
     * True from the start of a license upload until its success or failure callback;
     * buildTemplateInfo refuses to finish while it is set.
     */
    private boolean licenseUploading;

    /**
     * licenseUrl is the uploaded or saved license address that gets submitted; licensePath is the
     * local file of the latest pick and is used to ignore callbacks for older picks.
     */
    private String licenseUrl;
    private String licensePath;
    private BusinessTypeInfo businessType;

    @OnClick(R.id.ly_area)
    void clickArea() {
        SelectLocationDialog dialog = new SelectLocationDialog(getActivity());
        // The dialog hands back all three levels at once, and setArea replaces them together
        // before redrawing the label.
        dialog.setOnLocationSelectedListener((province, city, district) -> setArea(province, city, district));
        dialog.show();
    }

    private void setArea(Address province, Address city, Address district) {
        this.province = province;
        this.city = city;
        this.district = district;
        updateAreaText();
    }


    @OnClick(R.id.iv_question_other)
    void clickOther() {
        BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
        bubbleLayout.setBubbleColor(getResources().getColor(R.color.black_80));
        bubbleLayout.setBubbleRadius((int) KeyboardUtils.dp2px(4f));
        TextView tip = (TextView) View.inflate(getActivity(), R.layout.dialog_tip_for_pop_simple_text, null);
        tip.setText("请根据不同商品类型提供，例如食品类型请提供“食品流通许可证”");
        // The tip is limited to three quarters of the screen width, for example 810 px on a 1080
        // px wide screen, so long text wraps inside the bubble.
        int maxWidth = (int) (KeyboardUtils.getScreenWidth() * 0.75f);
        tip.setMaxWidth(maxWidth);
        BubbleDialog popup = new BubbleDialog(getActivity())
                .addContentView(tip)
                .setBubbleLayout(bubbleLayout)
                .setOffsetY((int) KeyboardUtils.dp2px(-2f))
                .setTransParentBackground()
                .setClickedView(questionOther)
                .calBar(true);
        popup.show();

    }

    private void pickOtherImages() {
        ImageSelector
                .create(getActivity())
                .showCamera(true)
                .count(10)
                .multi()
                .start(this, REQUEST_OTHER_IMAGES);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mall_template_bake_enterprise;
    }

    @Override
    public UploadPresenter createPresenter() {
        return createUploadPresenter();
    }

    public UploadPresenter createUploadPresenter() {
        return new UploadPresenterImpl();
    }

    @Override
    protected void initView(View root) {
        // The listener is set before the address list is requested so that onAreasLoaded can
        // redo refreshArea once the list is available.
        AreaManager.init(Application.getContext());
        AreaManager.registerCallback(this);
        AreaManager.getAreas();
        // The first refreshArea call below runs before businessType is assigned, so it resolves
        // the area from the shop's JSON address; the second call, once businessType is known,
        // resolves it again from the business-type ids.
        GetCurrentUserResult result = Application.getCurrentUserResult();
        if (result != null && result.getShop() != null) {
            mEtShopName.setText(result.getShop().getName());
            mEtShopName.setSelection(mEtShopName.getText().length());
            refreshArea();
        }
        boolean add = true;
        // Default commission of 6; it is replaced with the saved commission when one above zero
        // exists, so a saved value of 0 or less still shows 6.
        mEtFeeRate.setText("6");
        if (result != null && result.getVerify() != null && result.getShop() != null) {
            businessType = result.getShop().getBusinessTypeInfo();
            // Statuses 10 and 30 lock the form: fields are disabled, delete buttons on saved
            // images are hidden, and no add placeholder is appended.
            boolean lock = result.getVerify().getBusinessTypeAuditStatus() == 10 || result.getVerify().getBusinessTypeAuditStatus() == 30;
            if (businessType != null) {
                refreshArea();
                mEtGZName.setText(businessType.getOfficialName());
                mEtCompanyName.setText(businessType.getCompanyName());
                mEtAddress.setText(businessType.getAddress());
                mEtShopName.setText(businessType.getShopName());
                mEtContactName.setText(businessType.getLinkman());
                mEtContactTel.setText(businessType.getMobile());

                int commission = businessType.getCommission() <= 0 ? 6 : businessType.getCommission();
                mEtFeeRate.setText("" + commission);

                ImageLoader.loadGrayPlaceholder(mIvImage, businessType.getImage());
                mIvAddTip1.setVisibility(View.GONE);
                // The saved license address counts as already uploaded, so buildTemplateInfo
                // accepts it without a new pick.
                licenseUrl = businessType.getImage();

                String otherImages = businessType.getOtherImages();

                if (!TextUtils.isEmpty(otherImages)) {
                    // Saved extra images are stored as one comma-joined string; each part becomes
                    // a tile with a url but no local path and uploading left false.
                    String[] urls = otherImages.split(",");
                    for (String url : urls) {
                        View item = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
                        android.widget.ImageView image = (ImageView) item.findViewById(R.id.iv_image);
                        ImageView ivStatus = (ImageView) item.findViewById(R.id.iv_status);
                        ProgressBar pb = (ProgressBar) item.findViewById(R.id.pb_status);
                        ImageView delete = (ImageView) item.findViewById(R.id.iv_delete);
                        ImageView addTip = (ImageView) item.findViewById(R.id.iv_add_tip);
                        addTip.setVisibility(View.GONE);
                        ivStatus.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        ImageLoader.loadGrayPlaceholder(image, url);
                        mLyContainer.addView(item);
                        OtherImage otherImage = new OtherImage();
                        otherImage.deleteButton = delete;
                        otherImage.imageView = image;
                        otherImage.ivStatus = ivStatus;
                        otherImage.progressBar = pb;
                        otherImage.addTipView = addTip;
                        otherImage.url = url;
                        this.otherImages.add(otherImage);
                        delete.setOnClickListener(view -> removeOtherImage(otherImage, item, view));
                        if (lock) {
                            delete.setVisibility(View.GONE);
                        }
                    }
                }
            }

            if (lock) {
                mEtCompanyName.setEnabled(false);
                mEtShopName.setEnabled(false);
                mEtAddress.setEnabled(false);
                mEtContactName.setEnabled(false);
                mEtContactTel.setEnabled(false);
                mEtFeeRate.setEnabled(false);
                // When locked and no saved extra images exist, the label and help icon for that
                // section are hidden as well.
                if (mLyContainer.getChildCount() <= 0) {
                    labelOther.setVisibility(View.GONE);
                    questionOther.setVisibility(View.GONE);
                }

                mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                lyArea.setEnabled(false);
                mIvImage.setEnabled(false);
                add = false;
            }
        }
        // The placeholder tile is the last child of the container and opens the multi-image
        // picker; it is only added when the form is editable.
        if (add) {
            addPlaceholder();
        }
    }

    /**
     * Removes the entry from the submitted list and its tile from the row; after this the image is
     * no longer joined into the extra-images string.
     */
    private void removeOtherImage(OtherImage otherImage, View item, View view) {
        otherImages.remove(otherImage);
        mLyContainer.removeView(item);
    }

    /**
     * Builds an add tile from the same layout as the image tiles but without an OtherImage entry,
     * so it is never submitted; new picks are inserted in front of it.
     */
    private void addPlaceholder() {
        View item = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
        android.widget.ImageView image = (ImageView) item.findViewById(R.id.iv_image);
        ImageView ivStatus = (ImageView) item.findViewById(R.id.iv_status);
        ProgressBar pb = (ProgressBar) item.findViewById(R.id.pb_status);

        ImageView addTip = (ImageView) item.findViewById(R.id.iv_add_tip);
        addTip.setVisibility(View.VISIBLE);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickOtherImages();
            }
        });
        mLyContainer.addView(item);
    }

    //点击查看示例
    @OnClick(R.id.tv_look_example)
    void clickShowSample() {
        SampleImageDialog dialog = new SampleImageDialog(getActivity(), "image");
        dialog.show();
    }

    //点击上传营业执照
    @OnClick(R.id.iv_image_1)
    void clickImage1() {
        // A single-image pick still uses the multi selector with a count of 1, so the result
        // arrives as a list and only its first path is used.
        ImageSelector.create(getActivity())
                .showCamera(true)
                .count(1)
                .multi()
                .start(this, REQUEST_LICENSE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here before the intent is read, so the extras are only
        // read on RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_LICENSE_IMAGE: {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() > 0) {
                    // Storing the newest path before uploading lets the callbacks ignore a result
                    // for an earlier pick, for example when the user picks a second license before
                    // the first upload finishes.
                    licensePath = paths.get(0);
                    mIvImage.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadRounded(mIvImage, licensePath, 4);
                    mIvAddTip1.setVisibility(View.GONE);
                    uploadLicense(licensePath);
                }
                break;
            }
            case REQUEST_OTHER_IMAGES: {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() > 0) {
                    for (String path : paths) {
                        View item = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
                        android.widget.ImageView image = (ImageView) item.findViewById(R.id.iv_image);
                        ImageView ivStatus = (ImageView) item.findViewById(R.id.iv_status);
                        ProgressBar pb = (ProgressBar) item.findViewById(R.id.pb_status);
                        ImageView delete = (ImageView) item.findViewById(R.id.iv_delete);

                        ImageView addTip = (ImageView) item.findViewById(R.id.iv_add_tip);

                        // Inserting at childCount - 1 keeps the add placeholder last; with two
                        // images and the placeholder (3 children), the new tile goes to index 2
                        // and the placeholder moves to index 3.
                        mLyContainer.addView(item, mLyContainer.getChildCount() - 1);
                        OtherImage otherImage = new OtherImage();
                        otherImage.deleteButton = delete;
                        otherImage.imageView = image;
                        otherImage.ivStatus = ivStatus;
                        otherImage.progressBar = pb;
                        otherImage.path = path;
                        otherImage.addTipView = addTip;
                        otherImages.add(otherImage);
                        delete.setOnClickListener(view -> deleteOtherImage(otherImage, item, view));

                        image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                        ImageLoader.loadRounded(image, path, 4);
                        uploadOtherImage(otherImage);
                    }
                    // Scrolls the row to its right end so the tiles just added and the placeholder
                    // are visible.
                    svContainer.fullScroll(View.FOCUS_RIGHT);
                }
                break;
            }
        }
    }

    /**
     * Works the same way as removeOtherImage; it is wired to tiles added from new picks.
     */
    private void deleteOtherImage(OtherImage otherImage, View item, View view) {
        otherImages.remove(otherImage);
        mLyContainer.removeView(item);
    }

    /**
     * Shows the spinner and sets the uploading flags before starting, so buildTemplateInfo blocks
     * until a callback clears licenseUploading.
     */
    private void uploadLicense(String path) {
        mPbImage.setVisibility(View.VISIBLE);
        mIvStatusImage.setVisibility(View.GONE);
        licenseUploading = true;
        licenseStatus = STATUS_UPLOADING;
        ((UploadPresenter) presenter).upload(KEY_LICENSE_IMAGE, path);
    }

    private void uploadOtherImage(OtherImage otherImage) {
        otherImage.addTipView.setVisibility(View.GONE);
        otherImage.progressBar.setVisibility(View.VISIBLE);
        otherImage.ivStatus.setVisibility(View.GONE);
        otherImage.uploading = true;
        // A fresh UUID per upload, together with the path, identifies which tile a callback
        // belongs to even when the same file is picked twice.
        otherImage.key = UUID.randomUUID().toString();
        ((UploadPresenter) presenter).upload(otherImage.key, otherImage.path);
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onUploadSuccess(String key, String localPath, String qiniuUrl) {
        if (KEY_LICENSE_IMAGE.equals(key)) {
            // A callback for a license path other than the latest pick is ignored, so a slow
            // earlier upload cannot overwrite the current one.
            if (localPath.equals(licensePath)) {
                licenseUrl = qiniuUrl;
                licenseStatus = STATUS_SUCCESS;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_success);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                licenseUploading = false;
            }
        } else {
            for (OtherImage otherImage : otherImages) {
                // The uploading check comes first, so saved tiles, which have no local path, are
                // skipped before path.equals is reached.
                if (otherImage.uploading
                        && otherImage.path.equals(localPath)
                        && otherImage.key.equals(key)) {
                    // The remote address is stored on the entry, and buildTemplateInfo joins these
                    // urls into the submitted string.
                    otherImage.url = qiniuUrl;
                    otherImage.addTipView.setVisibility(View.GONE);
                    otherImage.uploading = false;
                    otherImage.ivStatus.setImageResource(R.mipmap.ic_upload_success);
                    otherImage.ivStatus.setVisibility(View.VISIBLE);
                    otherImage.progressBar.setVisibility(View.GONE);
                    otherImage.deleteButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onUploadFailed(String key, String localPath, int status, String reason) {
        if (KEY_LICENSE_IMAGE.equals(key)) {
            // Only the latest license pick shows the error; licenseUrl keeps its earlier value, so
            // a previously saved license can still be submitted.
            if (localPath.equals(licensePath)) {
                Application.showToast("上传失败，请重新上传！");
                licenseStatus = STATUS_FAILED;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_error);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                licenseUploading = false;
            }
        } else {
            // The failed tile gets an error icon and a visible delete button so the user can
            // remove it; its url stays unset.
            for (OtherImage otherImage : otherImages) {
                if (otherImage.uploading
                        && otherImage.path.equals(localPath)
                        && otherImage.key.equals(key)) {
                    Application.showToast("上传失败，请重新上传！");
                    otherImage.addTipView.setVisibility(View.GONE);
                    otherImage.ivStatus.setImageResource(R.mipmap.ic_upload_error);
                    otherImage.ivStatus.setVisibility(View.VISIBLE);
                    otherImage.progressBar.setVisibility(View.GONE);
                    otherImage.deleteButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Holds saved tiles (url only) and newly picked tiles (path, key and then url), in the order
     * their tiles appear in the row.
     */
    private List<OtherImage> otherImages = new ArrayList<>();


    @Override
    public void onAreasLoaded(List<Address> addresses) {
        refreshArea();
    }

    private void refreshArea() {
        ShopAddress address = null;
        // For saved business-type info, each level matches either the business-type id or the
        // company id, and the first province that matches stops the search even if no city under
        // it matches.
        if (businessType != null) {
            List<Address> addresses = AreaManager.getAreas();
            if (addresses != null && addresses.size() > 0) {
                for (Address a : addresses) {
                    // Fields are only overwritten on a match, so if nothing matches, the previous
                    // province, city and district stay as they were.
                    if (a.getId() == businessType.getProvinceId() || a.getId() == businessType.getCompanyProvinceId()) {
                        province = a;
                        for (Address c : a.getCities()) {
                            if (c.getId() == businessType.getCityId() || c.getId() == businessType.getCompanyCityId()) {
                                city = c;
                                for (Address d : c.getDistricts()) {
                                    if (d.getId() == businessType.getDistrictId() || d.getId() == businessType.getCompanyDistrictId()) {
                                        district = d;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        } else {
            ShopStringAddr addr = Application.getCurrentUserResult().getShop();
            if (addr != null) {
                String adressJson = addr.getAddress();
                if (!TextUtils.isEmpty(adressJson)) {
                    // The shop address is stored as JSON and parsed into ShopAddress; an empty
                    // string leaves address null and skips the lookup.
                    address = new Gson().fromJson(adressJson, ShopAddress.class);
                }
                if (address != null) {
                    List<Address> addresses = AreaManager.getAreas();
                    if (addresses != null && addresses.size() > 0) {
                        for (Address a : addresses) {
                            // A province id of 0 or less is treated as unset and matches nothing,
                            // so the area stays empty.
                            if (address.getProvinceId() <= 0 || a.getId() != address.getProvinceId()) {
                                continue;
                            }
                            province = a;
                            for (Address c : a.getCities()) {
                                if (c.getId() != address.getCityId()) {
                                    continue;
                                }
                                city = c;
                                for (Address d : c.getDistricts()) {
                                    if (d.getId() != address.getDistrictId()) {
                                        continue;
                                    }
                                    district = d;
                                    break;
                                }
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        }
        updateAreaText();
    }

    private void updateAreaText() {
        // Abbreviations are joined without separators and missing levels are skipped, so a
        // province "A" with city "B" and no district shows "AB".
        StringBuffer sb = new StringBuffer();
        if (province != null && !TextUtils.isEmpty(province.getAbbr())) {
            sb.append(province.getAbbr());
        }
        if (city != null && !TextUtils.isEmpty(city.getAbbr())) {
            sb.append(city.getAbbr());
        }
        if (district != null && !TextUtils.isEmpty(district.getAbbr())) {
            sb.append(district.getAbbr());
        }
        mTvArea.setText(sb.toString());
    }

    @Override
    public TemplateInfo buildTemplateInfo() {
        TemplateInfo data = new TemplateInfo();
        String gzName = mEtGZName.getText().toString().trim();
        if (TextUtils.isEmpty(gzName)) {
            Application.showMessage(mEtGZName.getHint().toString());
            mEtGZName.requestFocus();
            KeyboardUtils.showKeyboard(mEtGZName);
            return null;
        }
        data.setOfficialName(gzName);
        // The commission must be a whole number from 2 to 6; for example "7" and "1" get the range
        // message and "4" is accepted, while text that is not a whole number makes parseInt throw
        // instead of showing the message.
        String feeRate = mEtFeeRate.getText().toString().trim();
        if (TextUtils.isEmpty(feeRate)) {
            Application.showMessage(mEtFeeRate.getHint().toString());
            mEtFeeRate.requestFocus();
            KeyboardUtils.showKeyboard(mEtFeeRate);
            return null;
        }
        int ratei = Integer.parseInt(feeRate);
        if (ratei < 2 || ratei > 6) {
            Application.showMessage("申请佣金必须介于2-6之间且必须是整数~");
            return null;
        }
        data.setCommission(ratei);
        String companyName = mEtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            mEtCompanyName.requestFocus();
            Application.showMessage(mEtCompanyName.getHint().toString());
            KeyboardUtils.showKeyboard(mEtCompanyName);
            return null;
        }
        data.setCompanyName(companyName);
        String areaText = mTvArea.getText().toString().trim();

        // Both the label and all three address objects are required, since the ids of every level
        // are copied into the result just below.
        if (TextUtils.isEmpty(areaText)
                || province == null
                || city == null
                || district == null) {
            Application.showMessage(mTvArea.getHint().toString());
            return null;
        }
        String address = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            mEtAddress.requestFocus();
            Application.showMessage(mEtAddress.getHint().toString());
            KeyboardUtils.showKeyboard(mEtAddress);
            return null;
        }
        data.setCompanyCityId(city.getId());
        data.setCompanyProvinceId(province.getId());
        data.setCompanyDistrictId(district.getId());
        data.setAddress(address);
        // An upload still in progress is reported before a missing license, so a pending upload
        // never gets the "please upload" message.
        if (licenseUploading) {
            Application.showMessage("正在上传营业执照~");
            return null;
        }
        if (TextUtils.isEmpty(licenseUrl)) {
            Application.showMessage("请上传营业执照~");
            return null;
        }

        data.setImage(licenseUrl);

        // Urls are joined with commas and entries without a url are skipped; for tiles u1, a
        // failed one and u3 the result is "u1,u3". Any tile still uploading stops the whole build.
        StringBuffer sb = new StringBuffer();
        if (otherImages != null && otherImages.size() > 0) {
            for (OtherImage otherImage : otherImages) {
                if (otherImage.uploading) {
                    Application.showMessage("正在上传其他资料~");
                    return null;
                }
                if (!TextUtils.isEmpty(otherImage.url)) {
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append(",");
                    }
                    sb.append(otherImage.url);
                }
            }
            data.setOtherImages(sb.toString());
        }
        String shopName = mEtShopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            Application.showMessage(mEtShopName.getHint().toString());
            KeyboardUtils.showKeyboard(mEtShopName);
            return null;
        }
        data.setShopName(shopName);

        String contactName = mEtContactName.getText().toString().trim();
        if (TextUtils.isEmpty(contactName)) {
            Application.showMessage(mEtContactName.getHint().toString());
            mEtContactName.requestFocus();
            KeyboardUtils.showKeyboard(mEtContactName);
            return null;
        }
        String tel = mEtContactTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            Application.showMessage(mEtContactTel.getHint().toString());
            mEtContactTel.requestFocus();
            KeyboardUtils.showKeyboard(mEtContactTel);
            return null;
        }
        // Only the length of the phone number is checked; any 11-character text passes.
        if (tel.length() != 11) {
            Application.showMessage("请输入正确的手机号~");
            return null;
        }
        data.setLinkman(contactName);
        data.setMobile(tel);
        return data;
    }

    /**
     * Per-tile state for one extra image: its views, local path, upload key, resulting url and
     * whether an upload is pending.
     */
    public static class OtherImage {
        public ProgressBar progressBar;
        public ImageView addTipView;
        public ImageView ivStatus;
        public View imageView;
        public View deleteButton;
        public String url;
        public String key;
        public String path;
        public boolean uploading;

        @Override
        public boolean equals(Object o) {
            // An OtherImage extends Object and implements nothing, so this instanceof check fails
            // for it and equality falls back to identity; list removal therefore matches the exact
            // entry.
            if (o instanceof BeautyEnterpriseTemplateFragment.OtherImageItem
                    && ((BeautyEnterpriseTemplateFragment.OtherImageItem) o).imageView == imageView) {
                return true;
            }
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            // Every entry hashes to the same value, which is consistent with identity equality but
            // puts all entries in one bucket when hashed.
            return 1;
        }
    }

    @Override
    public void enableEditing() {
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
        lyArea.setVisibility(View.VISIBLE);
        lyArea.setEnabled(true);
        mIvImage.setEnabled(true);
        mEtFeeRate.setEnabled(true);
        mEtCompanyName.setEnabled(true);
        mEtShopName.setEnabled(true);
        mEtGZName.setEnabled(true);
        mEtAddress.setEnabled(true);
        mEtContactName.setEnabled(true);
        mEtContactTel.setEnabled(true);
        questionOther.setVisibility(View.VISIBLE);
        labelOther.setVisibility(View.VISIBLE);
        int count = mLyContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            mLyContainer.getChildAt(i).findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
        addPlaceholder();
    }
}
