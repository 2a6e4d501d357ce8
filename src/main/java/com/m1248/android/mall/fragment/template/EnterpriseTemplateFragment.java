/*
 * Collects a shop's enterprise details (company name, area, street address, shop name, contact,
 * business licence image and optional extra images) and turns them into a TemplateInfo when a host
 * calls getTemplateInfo. initViews pre-fills the form from the current user's shop and saved
 * business info, and locks it when the audit status counts as certified. Area names come from
 * AreaManager: resolveArea matches saved ids against its province tree, and onAreasLoaded re-runs
 * that match once the data arrives. Images are picked through ImageSelector, handled in
 * onActivityResult, and uploaded through the presenter. Upload results come back to
 * onUploadSuccess or onUploadFailed and are matched to their tile by key and local path.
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
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.CircleApplyingForCertificateActivity;
import com.m1248.android.mall.activity.imageselector.ImageSelector;
import com.m1248.android.mall.activity.view.SampleImageDialog;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.presenter.shop.BeautyShopCommunityPresenter;
import com.m1248.android.mall.presenter.shop.BeautyShopCommunityPresenterImpl;
import com.m1248.android.mall.presenter.shop.BeautyShopCommunityView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.model.Brand;
import com.m1248.android.mall.model.TemplateInfo;
import com.m1248.android.mall.widget.SwitchButton;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.address.ShopAddress;
import com.m1248.android.model.shop.BusinessTypeInfo;
import com.m1248.android.model.shop.ShopStringAddr;
import com.midatia.common.kit.util.KeyboardUtils;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves three roles: an AreaManager callback for area data, the presenter's view for upload
 * results, and an AreaTemplateListener so its host can read the form or unlock it.
 */
public class EnterpriseTemplateFragment extends BaseFragment implements AreaManager
        .AreaCallback, BeautyShopCommunityView, AreaTemplateListener {
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.switch_join)
    SwitchButton switchJoin;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_shop_name)
    EditText mEtShopName;
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.et_contact_tel)
    EditText mEtContactTel;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.ly_area)
    View lyArea;
    @BindView(R.id.iv_image_1)
    ImageView mIvImage;
    @BindView(R.id.iv_image_1_status)
    ImageView mIvStatusImage;
    @BindView(R.id.iv_add_tip_1)
    ImageView mIvAddTip1;
    @BindView(R.id.pb_image_1_status)
    ProgressBar mPbImage;

    /**
     * Upload key for the licence image; each extra image gets a random UUID key instead, which is
     * how the upload callbacks tell the two kinds apart.
     */
    private static final String KEY_IMAGE_1 = "key_image_1";
    private static final String KEY_IMAGE_2 = "key_image_2";
    /**
     * Request codes that tell onActivityResult which picker returned: the single licence image or
     * a batch of extra images.
     */
    private static final int REQUEST_CODE_IMAGE_1 = 1;
    private static final int REQUEST_CODE_OTHER_IMAGES = 3;
    /**
     * Values written to imageUploadStatus by the licence upload path: uploading when a request
     * starts, then success or error from the callbacks.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_ERROR = 2;
    private static final int STATUS_UPLOADING = 3;
    private static final int STATUS_FAILED_CODE = 2;

    /**
     * Remote URL of the licence image, set from saved business info or on a successful upload;
     * getTemplateInfo refuses to build a result while it is empty.
     */
    private String licenseImageUrl;
    /**
     * Local path of the most recent licence pick; licence upload callbacks only act when their
     * path equals this, so a result for an earlier pick is dropped.
     */
    private String selectedImagePath;
    private boolean isUploadingImage;
    private int imageUploadStatus;

    @BindView(R.id.ly_container)
    LinearLayout mLyContainer;
    @BindView(R.id.tv_image_lb_other)
    View labelOther;
    @BindView(R.id.sv_container)
    HorizontalScrollView svContainer;
    @BindView(R.id.iv_question_join)
    View questionJoin;
    @BindView(R.id.iv_question_other)
    View questionOther;

    /**
     * The chosen area, filled either by resolveArea from saved ids or by setArea from the location
     * dialog; getTemplateInfo needs all three to be non-null.
     */
    private Address province;
    private Address city;
    private Address district;
    /**
     * Extra images picked in this session, in pick order; their uploaded URLs are joined into the
     * otherImages field.
     */
    private List<OtherImageItem> otherImageItems = new ArrayList<>();
    /**
     * Saved business info of the current user's shop; while non-null, resolveArea matches its ids
     * instead of parsing the shop's address.
     */
    private BusinessTypeInfo businessTypeInfo;


    @Override
    public MvpPresenter createPresenter() {
        // The presenter is built through newPresenter, and the upload methods cast it back to
        // BeautyShopCommunityPresenter, so the two must stay the same type.
        return newPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mall_template_enterprise_complete_info;
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops AreaManager from calling onAreasLoaded, and so resolveArea, after
        // this fragment's views are gone.
        AreaManager.unregisterCallback(this);
    }

    @Override
    public void onBrandsLoaded(ArrayList<Brand> brands) {

    }

    @Override
    protected void initViews(View savedInstanceState) {
        // Checked by default; replaced by the saved join flag below when business info exists.
        switchJoin.setChecked(true);
        // Registration comes before getAddresses so that a load started here reports back through
        // onAreasLoaded.
        AreaManager.init(Application.getInstance());
        AreaManager.registerCallback(this);
        // The list returned here is discarded; resolveArea asks AreaManager again and handles a
        // null or empty result.
        AreaManager.getAreas();
        //Init other image containers
        mLyContainer.removeAllViews();
        GetCurrentUserResult userResult = Application.getCurrentUserResult();
        if (userResult != null && userResult.getShop() != null) {
            //Init shop name
            mEtShopName.setText(userResult.getShop().getName());
            mEtShopName.setSelection(mEtShopName.getText().length());
            resolveArea();
        }
        // The add-image placeholder is appended at the end unless the certified branch below turns
        // this off.
        boolean isAddPlaceholder = true;
        if (userResult != null && userResult.getVerify() != null) {
            businessTypeInfo = userResult.getShop().getBusinessTypeInfo();
            // An audit status of 10 or 30 counts as certified here; any other value, for example
            // 20, leaves the form editable.
            boolean hasCertificate = userResult.getVerify() != null && (userResult.getVerify()
                    .getBusinessTypeAuditStatus() == 10 || userResult.getVerify()
                    .getBusinessTypeAuditStatus() == 30);
            if (businessTypeInfo != null) {
                //Fill in the saved business info
                mEtCompanyName.setText(businessTypeInfo.getCompanyName());
                mEtShopName.setText(businessTypeInfo.getShopName());
                mEtContactName.setText(businessTypeInfo.getLinkman());
                mEtContactTel.setText(businessTypeInfo.getMobile());
                mEtAddress.setText(businessTypeInfo.getAddress());
                switchJoin.setChecked(businessTypeInfo.isJoinCommunity());
                // The saved licence is shown and its URL kept, so the form can be submitted
                // without uploading it again.
                ImageLoader.loadGrayPlaceholder(mIvImage, businessTypeInfo.getImage());
                mIvAddTip1.setVisibility(View.GONE);
                licenseImageUrl = businessTypeInfo.getImage();
                // Removing the arrow drawable and disabling the area row blocks area changes while
                // saved info is shown; enableEdit restores both.
                mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                lyArea.setVisibility(View.VISIBLE);
                lyArea.setEnabled(false);
                // Runs again now that businessTypeInfo is set, so the match uses the saved
                // business ids rather than the shop address.
                resolveArea();
                String otherImages = businessTypeInfo.getOtherImages();
                if (!TextUtils.isEmpty(otherImages)) {
                    // Saved extra images are a comma-separated URL string; for example "a,b"
                    // yields two tiles, each shown without a status icon, progress bar or add tip.
                    String[] paths = otherImages.split(",");
                    for (String path : paths) {
                        View itemView = View.inflate(getActivity(), R.layout
                                .item_other_auth_image, null);
                        ImageView imageView = (ImageView) itemView.findViewById(R.id
                                .iv_image);
                        ImageView ivStatus = (ImageView) itemView.findViewById(R.id
                                .iv_status);
                        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id
                                .pb_status);
                        ImageView ivDelete = (ImageView) itemView.findViewById(R.id
                                .iv_delete);
                        ImageView ivAddTip = (ImageView) itemView.findViewById(R.id
                                .iv_add_tip);
                        ivAddTip.setVisibility(View.GONE);
                        ivStatus.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        ImageLoader.loadGrayPlaceholder(imageView, path);
                        mLyContainer.addView(itemView);
                        CircleApplyingForCertificateActivity.CertificateImageItem item =
                                new CircleApplyingForCertificateActivity
                                        .CertificateImageItem();
                        item.deleteView = ivDelete;
                        item.imageView = imageView;
                        item.ivStatus = ivStatus;
                        item.progressBar = progressBar;
                        item.addTipView = ivAddTip;
                        item.url = path;
                        // Certified info cannot lose its saved extra images, so their delete icons
                        // are hidden.
                        if (hasCertificate) {
                            ivDelete.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Certified state locks every input and skips the placeholder; the extra-images label
            // and help icon are hidden only when there are no saved extra images to show.
            if (hasCertificate)  {
                if (mLyContainer.getChildCount() <= 0) {
                    labelOther.setVisibility(View.GONE);
                    questionOther.setVisibility(View.GONE);
                }
                lyArea.setEnabled(false);
                mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mIvImage.setEnabled(false);
                mEtAddress.setEnabled(false);
                mEtShopName.setEnabled(false);
                mEtCompanyName.setEnabled(false);
                mEtContactName.setEnabled(false);
                mEtContactTel.setEnabled(false);
                switchJoin.setEnabled(false);
                isAddPlaceholder = false;
            }
        }
        // The placeholder goes in last; onActivityResult inserts new tiles just before the last
        // child to keep it at the end.
        if (isAddPlaceholder) {
            addAddImagePlaceholder();
        }
    }

    /**
     * Builds the trailing tile that opens the multi-image picker; new picks are inserted before
     * it, so it must remain the container's last child.
     */
    private void addAddImagePlaceholder() {
        View itemView = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        ImageView ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.pb_status);
        ImageView ivAddTip = (ImageView) itemView.findViewById(R.id.iv_add_tip);
        ivAddTip.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(v -> EnterpriseTemplateFragment.this.pickOtherImages());
        mLyContainer.addView(itemView);
    }

    /**
     * 重新设置地址
     */
    private void resolveArea() {
        // Two sources are tried: the ids in saved business info, or else the shop address stored
        // as JSON. Both walk the same province, city, district nesting.
        if (businessTypeInfo != null) {
            List<Address> data = AreaManager.getAreas();
            if (data != null && data.size() > 0) {
                // Matching walks province, then city, then district, breaking at each match. If
                // the address list has not loaded yet, nothing is resolved here and
                // onAreasLoaded retries.
                for (Address province : data) {
                    if (province.getId() == businessTypeInfo.getProvinceId()) {
                        this.province = province;
                        for (Address city : province.getCities()) {
                            if (city.getId() == businessTypeInfo.getCityId()) {
                                this.city = city;
                                for (Address district : city.getDistricts()) {
                                    if (district.getId() == businessTypeInfo.getDistrictId()) {
                                        this.district = district;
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
            // The shop address is a JSON string that Gson parses into a ShopAddress; an empty
            // string skips parsing and leaves the area unmatched.
            ShopStringAddr shop = Application.getCurrentUserResult().getShop();
            ShopAddress temp = null;
            if (shop != null) {
                String address = shop.getAddress();
                if (!TextUtils.isEmpty(address)) {
                    temp = new Gson().fromJson(address, ShopAddress.class);
                }
                if (temp != null) {
                    List<Address> data = AreaManager.getAreas();
                    if (data != null && data.size() > 0) {
                        for (Address province : data) {
                            // A province id of zero or less never matches, so the area stays
                            // unset.
                            if (temp.getProvinceId() > 0 && province.getId() == temp.getProvinceId()) {
                                this.province = province;
                                for (Address city : province.getCities()) {
                                    if (city.getId() == temp.getCityId()) {
                                        this.city = city;
                                        for (Address district : city.getDistricts()) {
                                            if (district.getId() == temp.getDistrictId()) {
                                                this.district = district;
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
                }
            }
        }
        // Runs even when nothing matched, so the text shows only the levels that were set; a
        // province match with no city match shows only the province abbreviation.
        refreshAreaText();
    }


    /**
     * Joins the abbreviations of the set levels with no separator, skipping null levels or empty
     * abbreviations; abbreviations "A", "B", "C" give "ABC".
     */
    private void refreshAreaText() {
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

    public BeautyShopCommunityPresenter newPresenter() {
        return new BeautyShopCommunityPresenterImpl();
    }

    @OnClick(R.id.ly_area)
    void clickArea() {
        SelectLocationDialog dialog = new SelectLocationDialog(getActivity());
        dialog.setOnLocationSelectedListener((province, city, district) ->
                setArea(province, city, district));
        dialog.show();
    }

    /**
     * Unlike refreshAreaText there are no null checks here, so the location dialog must supply all
     * three levels.
     */
    private void setArea(Address province, Address city, Address district) {
        this.province = province;
        this.city = city;
        this.district = district;
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(province.getAbbr())) {
            sb.append(province.getAbbr());
        }
        if (!TextUtils.isEmpty(city.getAbbr())) {
            sb.append(city.getAbbr());
        }
        if (!TextUtils.isEmpty(district.getAbbr())) {
            sb.append(district.getAbbr());
        }
        mTvArea.setText(sb.toString());
    }

    @Override
    public TemplateInfo getTemplateInfo() {
        TemplateInfo info = new TemplateInfo();
        String companyName = mEtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            Application.showToast(mEtCompanyName.getHint().toString());
            mEtCompanyName.requestFocus();
            KeyboardUtils.showSoftInput(mEtCompanyName);
            return null;
        }
        info.setCompanyName(companyName);
        String shopAddress = mTvArea.getText().toString().trim();
        // Both the text and the three objects are checked, because a partial match can show
        // non-empty text while district is still null, and that case is rejected.
        if (!TextUtils.isEmpty(shopAddress) && province != null && city != null && district !=
                null) {
            info.setProvinceId(province.getId());
            info.setCityId(city.getId());
            info.setDistrictId(district.getId());
        } else {
            Application.showToast(mTvArea.getHint().toString());
            return null;
        }
        shopAddress = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(shopAddress)) {
            Application.showToast(mEtAddress.getHint().toString());
            KeyboardUtils.showSoftInput(mEtAddress);
            return null;
        }
        info.setAddress(shopAddress);
        String shopName = mEtShopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            Application.showToast(mEtShopName.getHint().toString());
            KeyboardUtils.showSoftInput(mEtShopName);
            return null;
        }
        info.setShopName(shopName);
        String linkMan = mEtContactName.getText().toString().trim();
        if (TextUtils.isEmpty(linkMan)) {
            Application.showToast(mEtContactName.getHint().toString());
            mEtContactName.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactName);
            return null;
        }
        String linkMobile = mEtContactTel.getText().toString().trim();
        if (TextUtils.isEmpty(linkMobile)) {
            Application.showToast(mEtContactTel.getHint().toString());
            mEtContactTel.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactTel);
            return null;
        } else if (linkMobile.length() != 11) {
            Application.showToast("请输入正确的手机号~");
            return null;
        }

        //Validate image
        if (TextUtils.isEmpty(licenseImageUrl)) {
            Application.showToast("请先上传营业执照~");
            return null;
        }
        info.setImage(licenseImageUrl);
        //Validate other image url
        StringBuffer sb = new StringBuffer();
        if (otherImageItems != null && otherImageItems.size() > 0) {
            for (OtherImageItem item : otherImageItems) {
                if (item.uploading) {
                    Application.showToast("正在上传其他资料~");
                    return null;
                }
                if (!TextUtils.isEmpty(item.url)) {
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append(",");
                    }
                    sb.append(item.url);
                }
            }
            info.setOtherImages(sb.toString());
        }

        info.setLinkman(linkMan);
        info.setMobile(linkMobile);
        info.setJoinCommunity(switchJoin.isChecked());
        return info;
    }

    @Override
    public void enableEdit() {
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
        lyArea.setVisibility(View.VISIBLE);
        lyArea.setEnabled(true);
        mIvImage.setEnabled(true);
        mEtAddress.setEnabled(true);
        mEtShopName.setEnabled(true);
        mEtCompanyName.setEnabled(true);
        mEtContactName.setEnabled(true);
        mEtContactTel.setEnabled(true);
        switchJoin.setEnabled(true);
        labelOther.setVisibility(View.VISIBLE);
        questionOther.setVisibility(View.VISIBLE);
        int childCount = mLyContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mLyContainer.getChildAt(i);
            ImageView ivDelete = (ImageView) childAt.findViewById(R.id.iv_delete);
            ivDelete.setVisibility(View.VISIBLE);
        }
        addAddImagePlaceholder();
    }

    @OnClick(R.id.tv_show_sample)
    void clickShowSample() {
        // Shows the sample-image dialog so the user can see an example of the expected licence
        // photo.
        SampleImageDialog dialog = new SampleImageDialog(getActivity(), "image");
        dialog.show();
    }

    @OnClick(R.id.iv_question_join)
    void clickJoin() {
        BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
        bubbleLayout.setBubbleColor(getResources().getColor(R.color.black_80));
        // The help bubble has a 4dp corner radius, its text is capped at 75% of the screen width,
        // and it is anchored to the question icon with a small upward offset.
        int padding = (int) KeyboardUtils.dp2px(4);
        bubbleLayout.setBubbleRadius((int) padding);
        TextView textView = (TextView) View.inflate(getActivity(), R.layout
                .dialog_tip_for_pop_simple_text, null);
        textView.setText("申请成功后，发布商品时将进入同城社区供货，可以提高销量");
        textView.setMaxWidth((int) (KeyboardUtils.getScreenWidth() * 0.75f));
        BubbleDialog popup = new BubbleDialog(getActivity()).addContentView(textView).setBubbleLayout(bubbleLayout)
                .setOffsetY((int) KeyboardUtils.dp2px(-2)).setTransParentBackground().setClickedView(questionJoin).calBar(true);
        popup.show();
    }

    @OnClick(R.id.iv_question_other)
    void clickOther() {
        BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
        bubbleLayout.setBubbleColor(getResources().getColor(R.color.black_80));
        int padding = (int) KeyboardUtils.dp2px(4);
        bubbleLayout.setBubbleRadius((int) padding);
        TextView textView = (TextView) View.inflate(getActivity(), R.layout
                .dialog_tip_for_pop_simple_text, null);
        textView.setText("请根据不同商品类型提供，例如食品类型请提供“食品流通许可证”");
        textView.setMaxWidth((int) (KeyboardUtils.getScreenWidth() * 0.75f));
        BubbleDialog popup = new BubbleDialog(getActivity()).addContentView(textView).setBubbleLayout(bubbleLayout)
                .setOffsetY((int) KeyboardUtils.dp2px(-2)).setTransParentBackground().setClickedView(questionOther).calBar(true);
        popup.show();
    }

    @OnClick(R.id.iv_image_1)
    void clickImage1() {
        // Limited to one image; the result comes back under REQUEST_CODE_IMAGE_1.
        ImageSelector.create(getActivity()).showCamera(true).count(1).multi().start(this,
                REQUEST_CODE_IMAGE_1);
    }

    private void pickOtherImages() {
        // Up to 10 images per pick; each one becomes its own tile and upload.
        ImageSelector.create(getActivity()).showCamera(true).count(10).multi().start(this,
                REQUEST_CODE_OTHER_IMAGES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early and leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_IMAGE_1) {
            // The picker returns local file paths under "select_result"; only the first path is
            // used for the licence.
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            if (result != null && result.size() > 0) {
                selectedImagePath = result.get(0);
                mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadRounded(mIvImage, selectedImagePath,
                        4);
                mIvAddTip1.setVisibility(View.GONE);
                // The local preview is shown before the upload starts, so the image appears even
                // if the upload later fails.
                uploadLicenseImage(selectedImagePath);
            }
        } else if (requestCode == REQUEST_CODE_OTHER_IMAGES) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            if (result != null && result.size() > 0) {
                for (String path : result) {
                    View itemView = View.inflate(getActivity(), R.layout.item_other_auth_image,
                            null);
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_image);
                    ImageView ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
                    ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id
                            .pb_status);
                    ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
                    ImageView ivAddTip = (ImageView) itemView.findViewById(R.id.iv_add_tip);
                    // Inserts before the placeholder: with two saved tiles plus the placeholder
                    // there are 3 children, so the new tile goes to index 2 and the placeholder
                    // moves to 3.
                    mLyContainer.addView(itemView, mLyContainer.getChildCount() - 1);
                    OtherImageItem item = new OtherImageItem();
                    item.deleteView = ivDelete;
                    item.imageView = imageView;
                    item.ivStatus = ivStatus;
                    item.progressBar = progressBar;
                    item.path = path;
                    item.addTipView = ivAddTip;
                    otherImageItems.add(item);
                    // Deleting a tile removes its item, so it no longer blocks getTemplateInfo or
                    // adds a URL, and a late upload callback for it matches nothing.
                    ivDelete.setOnClickListener(v -> removeOtherImage(item, itemView, v));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadRounded(imageView, path,
                            4);
                    uploadOtherImage(item);
                }
                // Scrolls to the right end so the newly added tiles and the placeholder come into
                // view.
                svContainer.fullScroll(View.FOCUS_RIGHT);
            }
        }
    }

    private void removeOtherImage(OtherImageItem item, View itemView, View v) {
        // List.remove relies on OtherImageItem.equals, which compares the tile's image view by
        // identity.
        otherImageItems.remove(item);
        mLyContainer.removeView(itemView);
    }

    private void uploadLicenseImage(String imagePath) {
        mPbImage.setVisibility(View.VISIBLE);
        mIvStatusImage.setVisibility(View.GONE);
        // State is set before the request starts, so the callback always finds this upload marked
        // as in progress.
        isUploadingImage = true;
        imageUploadStatus = STATUS_UPLOADING;
        ((BeautyShopCommunityPresenter) presenter).uploadImage(KEY_IMAGE_1,
                imagePath);
    }

    private void uploadOtherImage(OtherImageItem item) {
        item.addTipView.setVisibility(View.GONE);
        item.progressBar.setVisibility(View.VISIBLE);
        item.ivStatus.setVisibility(View.GONE);
        item.uploading = true;
        // A fresh UUID for each attempt lets the callbacks find the right tile, even when the same
        // file is picked twice and two items share a path.
        item.key = UUID.randomUUID().toString();
        ((BeautyShopCommunityPresenter) presenter).uploadImage(item.key, item.path);
    }

    @Override
    public void onUploadSuccess(String key, String path, String urlPath) {
        // A licence result is applied only if it is for the latest pick; results for replaced
        // picks are ignored.
        if (KEY_IMAGE_1.equals(key)) {
            if (path.equals(selectedImagePath)) {
                licenseImageUrl = urlPath;
                imageUploadStatus = STATUS_SUCCESS;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_success);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                isUploadingImage = false;
            }
        } else {
            for (OtherImageItem otherImageItem : otherImageItems) {
                // An item matches only while uploading and only when both path and key agree, so a
                // result for a removed or repeated item changes nothing.
                if (otherImageItem.uploading && otherImageItem.path.equals(path) &&
                        otherImageItem.key.equals(key)) {
                    otherImageItem.url = urlPath;
                    otherImageItem.addTipView.setVisibility(View.GONE);
                    otherImageItem.uploading = false;
                    otherImageItem.ivStatus.setImageResource(R.mipmap.ic_upload_success);
                    otherImageItem.ivStatus.setVisibility(View.VISIBLE);
                    otherImageItem.progressBar.setVisibility(View.GONE);
                    otherImageItem.deleteView.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void onUploadFailed(String key, String path, int code, String error) {
        if (KEY_IMAGE_1.equals(key)) {
            if (path.equals(selectedImagePath)) {
                Application.showToast("上传失败，请重新上传！");
                imageUploadStatus = STATUS_ERROR;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_error);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                isUploadingImage = false;
            }
        } else {
            for (OtherImageItem otherImageItem : otherImageItems) {
                if (otherImageItem.uploading && otherImageItem.path.equals(path) &&
                        otherImageItem.key.equals(key)) {
                    Application.showToast("上传失败，请重新上传！");
                    otherImageItem.addTipView.setVisibility(View.GONE);
                    otherImageItem.ivStatus.setImageResource(R.mipmap.ic_upload_error);
                    otherImageItem.ivStatus.setVisibility(View.VISIBLE);
                    otherImageItem.progressBar.setVisibility(View.GONE);
                    otherImageItem.deleteView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onAreasLoaded(List<Address> data) {
        resolveArea();
    }

    /**
     * Holds the views, upload state, local path, upload key and resulting URL for one extra-image
     * tile picked in this session.
     */
    public static class OtherImageItem {
        public View imageView;
        public ImageView ivStatus;
        public ProgressBar progressBar;
        public boolean uploading;
        public String path;
        public String url;
        public View deleteView;
        public String key;
        public ImageView addTipView;

        @Override
        public boolean equals(Object obj) {
            // Two items are equal when they hold the same image view object; otherwise
            // Object.equals decides. The constant hashCode stays consistent with this rule.
            if (obj instanceof OtherImageItem && ((OtherImageItem) obj).imageView == imageView) {
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            return 1;
        }
    }

}
