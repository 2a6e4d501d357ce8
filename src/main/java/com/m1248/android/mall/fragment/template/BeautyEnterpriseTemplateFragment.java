/*
 * Runs a form for a shop's enterprise details: company name, area, street address, business
 * licence image, extra supporting images, shop name, contact and brands. initViews prefills it
 * from the current user's shop and business-type info, and locks every field when the audit status
 * is 10 or 30; enableEditing undoes that lock. Each picked image starts uploading through the
 * presenter at once. onUploadSuccess and onUploadError match results back by upload key and local
 * path, so buildTemplateInfo can refuse to submit while an upload is still running. Area names
 * depend on AreaManager's list, which can arrive later, so the stored ids are resolved again from
 * onAreasLoaded.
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
import com.m1248.android.mall.activity.signup.PickBrandActivity;
import com.m1248.android.mall.activity.view.SampleImageDialog;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.presenter.template.CompleteInfoPresenter;
import com.m1248.android.mall.presenter.template.CompleteInfoPresenterImpl;
import com.m1248.android.mall.presenter.template.CompleteInfoView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.model.Brand;
import com.m1248.android.mall.model.TemplateInfo;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.address.ShopAddress;
import com.m1248.android.model.shop.BusinessTypeInfo;
import com.m1248.android.model.shop.ShopStringAddr;
import com.midatia.common.kit.util.KeyboardUtils;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class BeautyEnterpriseTemplateFragment extends BaseFragment implements AreaManager.AreaCallback, CompleteInfoView, AreaTemplateListener {

    /**
     * Upload key for the licence image; extra images use random UUID keys instead, which is how
     * the upload callbacks tell the two kinds apart.
     */
    private static final String KEY_IMAGE_1 = "key_image_1";
    private static final String KEY_IMAGE_2 = "key_image_2";
    /**
     * Request codes for onActivityResult; each value must stay distinct so the result branches do
     * not collide.
     */
    private static final int REQUEST_IMAGE_1 = 1;
    private static final int REQUEST_BRAND = 4;
    private static final int REQUEST_OTHER_IMAGES = 3;
    @BindView(R.id.iv_question_other)
    View questionOther;
    @BindView(R.id.tv_image_lb_other)
    View labelOther;

    /**
     * Upload states stored in uploadStatus; submission checks the uploadingImage flag, not this
     * value.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_UPLOAD_SUCCESS = 1;
    private static final int STATUS_UPLOAD_ERROR = 2;
    private static final int STATUS_UPLOADING = 3;

    private int uploadStatus;

    /**
     * True from the start of a licence upload until its success or error callback for the current
     * path; buildTemplateInfo blocks submission while it is set.
     */
    private boolean uploadingImage;

    /**
     * Local file of the most recently picked licence image; upload callbacks for any other path
     * are ignored.
     */
    private String localImagePath;
    /**
     * Remote licence URL: either the stored one from businessTypeInfo or the result of the latest
     * successful upload; it must be non-empty to submit.
     */
    private String imageUrl;

    @BindView(R.id.et_shop_name)
    EditText mEtShopName;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.iv_image_1)
    ImageView mIvImage;
    @BindView(R.id.pb_image_1_status)
    ProgressBar mPbImage;
    @BindView(R.id.iv_image_1_status)
    ImageView mIvStatusImage;
    @BindView(R.id.ly_container)
    LinearLayout mLyContainer;
    @BindView(R.id.sv_container)
    HorizontalScrollView svContainer;
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.et_contact_tel)
    EditText mEtContactTel;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;

    /**
     * Current area selection, set by loadAddressFromShop or by the location dialog; all three must
     * be non-null before buildTemplateInfo accepts the form.
     */
    private Address province, city, district;
    @BindView(R.id.iv_add_tip_1)
    ImageView mIvAddTip1;

    /**
     * Holds only real images, never the trailing "add" placeholder, so its order matches the image
     * views in mLyContainer, minus that last child.
     */
    private List<OtherImageItem> otherImages = new ArrayList<>();
    @BindView(R.id.ly_area)
    View lyArea;
    @BindView(R.id.ly_brand)
    View lyBrand;

    /**
     * Previously submitted enterprise info; while null, loadAddressFromShop falls back to the
     * shop's JSON address.
     */
    private BusinessTypeInfo businessTypeInfo;
    /**
     * Brands picked on PickBrandActivity or delivered by onBrandsSelected; null means none chosen.
     */
    private ArrayList<Brand> selectedBrands;

    @Override
    public CompleteInfoPresenter createPresenter() {
        return createPresenterImpl();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registerCallback in initViews, so area loads no longer call back into a
        // fragment whose views are gone.
        super.onDestroyView();
        AreaManager.unregisterCallback(this);
    }

    @Override
    protected void initViews(View rootView) {

        // The listener is registered before the list is read. onAreasLoaded then runs
        // loadAddressFromShop again, so the area text fills in once the address list is available.
        AreaManager.init(Application.getContext());
        // Listener first, then getAreas, so a load finished by this call still reaches
        // onAreasLoaded.
        AreaManager.registerCallback(this);
        AreaManager.getAreas();

        boolean completed = false;

        GetCurrentUserResult currentUser = Application.getCurrentUserResult();
        // The first loadAddressFromShop runs while businessTypeInfo is still null, so it resolves
        // the area from the shop's own address; the second call below uses the business-type ids
        // once they are known.
        if (currentUser != null && currentUser.getShop() != null) {
            mEtShopName.setText(currentUser.getShop().getName());
            mEtShopName.setSelection(mEtShopName.getText().length());
            loadAddressFromShop();
        }
        if (currentUser != null && currentUser.getShop() != null) {
            businessTypeInfo = currentUser.getShop().getBusinessTypeInfo();
            // Only statuses 10 and 30 count as passed; a null verify object leaves the form
            // editable.
            boolean auditPass = false;
            if (currentUser.getVerify() != null) {
                auditPass = (currentUser.getVerify().getBusinessTypeAuditStatus() == 10 || currentUser
                        .getVerify().getBusinessTypeAuditStatus() == 30);
            }

            if (businessTypeInfo != null) {
                mEtCompanyName.setText(businessTypeInfo.getCompanyName());
                mEtAddress.setText(businessTypeInfo.getAddress());
                // This overwrites the shop name set a few lines above with the one saved in the
                // business-type info.
                mEtShopName.setText(businessTypeInfo.getShopName());
                mEtContactName.setText(businessTypeInfo.getLinkman());
                mEtContactTel.setText(businessTypeInfo.getMobile());

                loadAddressFromShop();
                ImageLoader.loadGrayPlaceholder(mIvImage, businessTypeInfo.getImage());
                mIvAddTip1.setVisibility(View.GONE);
                // Keeping the stored URL lets an unchanged licence pass validation without a new
                // upload.
                imageUrl = businessTypeInfo.getImage();

                String otherImagesString = businessTypeInfo.getOtherImages();
                // Saved extra images are a comma-separated URL string; for example "u1,u2" gives
                // two items with url set, while path and key stay null and uploading stays false.
                if (!TextUtils.isEmpty(otherImagesString)) {
                    String[] images = otherImagesString.split(",");
                    for (String image : images) {
                        View view = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
                        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
                        ImageView ivStatus = (ImageView) view.findViewById(R.id.iv_status);
                        ProgressBar pbStatus = (ProgressBar) view.findViewById(R.id.pb_status);
                        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
                        ImageView ivAddTip = (ImageView) view.findViewById(R.id.iv_add_tip);
                        ivAddTip.setVisibility(View.GONE);
                        ivStatus.setVisibility(View.GONE);
                        pbStatus.setVisibility(View.GONE);
                        ImageLoader.loadGrayPlaceholder(ivImage, image);
                        mLyContainer.addView(view);
                        OtherImageItem item = new OtherImageItem();
                        item.deleteView = ivDelete;
                        item.imageView = ivImage;
                        item.ivStatus = ivStatus;
                        item.progressBar = pbStatus;
                        item.addTipView = ivAddTip;
                        item.url = image;
                        otherImages.add(item);
                        // The delete button removes the item from both the list and the container;
                        // when the audit has passed it is hidden, so saved images cannot be
                        // removed.
                        ivDelete.setOnClickListener((v) -> {
                            removeOtherImage(item, view, v);
                        });
                        if (auditPass) {
                            ivDelete.setVisibility(View.GONE);
                        }
                    }
                }
            }
            if (auditPass) {
                lyArea.setEnabled(false);
                mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                lyBrand.setEnabled(false);
                mTvBrand.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mIvImage.setEnabled(false);
                // The "other images" label and help icon are hidden only when no saved images
                // exist, since nothing could be added to a locked form.
                if (mLyContainer.getChildCount() <= 0) {
                    labelOther.setVisibility(View.GONE);
                    questionOther.setVisibility(View.GONE);
                }
                mEtShopName.setEnabled(false);
                mEtAddress.setEnabled(false);
                mEtCompanyName.setEnabled(false);
                mEtContactName.setEnabled(false);
                mEtContactTel.setEnabled(false);
                completed = true;
            }
        }
        // The "add" placeholder is only added while the form is editable. enableEditing adds it when
        // a locked form is reopened.
        if (!completed) {
            addPlaceholderItem();
        }
        ((CompleteInfoPresenter) presenter).loadBrands();
    }

    /**
     * otherImages.remove relies on OtherImageItem.equals, which matches by image view, so exactly
     * this item is dropped; the view argument is the whole row inflated for it.
     */
    private void removeOtherImage(OtherImageItem item, View view, View v) {
        otherImages.remove(item);
        mLyContainer.removeView(view);
    }

    /**
     * The placeholder uses the same row layout as real images, but no OtherImageItem is made for
     * it; tapping it opens the multi-image picker.
     */
    private void addPlaceholderItem() {
        View view = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        ImageView ivStatus = (ImageView) view.findViewById(R.id.iv_status);
        ProgressBar pbStatus = (ProgressBar) view.findViewById(R.id.pb_status);
        ImageView ivAddTip = (ImageView) view.findViewById(R.id.iv_add_tip);
        ivAddTip.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickOtherImages();
            }
        });
        mLyContainer.addView(view);
    }

    /**
     * Resolves province, city and district objects from the area tree by id and then redraws the
     * area text. Each level takes the first match and stops searching, and a level with no match
     * keeps the value it already held. When the area list is null or empty, nothing is resolved,
     * but the text is still redrawn.
     */
    private void loadAddressFromShop() {
        if (businessTypeInfo != null) {
            List<Address> addresses = AreaManager.getAreas();
            if (addresses != null && addresses.size() > 0) {
                for (Address p : addresses) {
                    // A province matches when it equals either the shop province id or the company
                    // province id; cities and districts below use the same either-id rule.
                    if (p.getId() != businessTypeInfo.getProvinceId() && p.getId() != businessTypeInfo.getCompanyProvinceId()) {
                        continue;
                    }
                    province = p;
                    for (Address c : p.getCities()) {
                        if (c.getId() != businessTypeInfo.getCityId() && c.getId() != businessTypeInfo.getCompanyCityId()) {
                            continue;
                        }
                        city = c;
                        for (Address d : c.getDistricts()) {
                            if (d.getId() != businessTypeInfo.getDistrictId() && d.getId() != businessTypeInfo.getCompanyDistrictId()) {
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
        } else {
            GetCurrentUserResult currentUserResult = Application.getCurrentUserResult();
            // Here the shop address is a JSON string parsed with Gson into ShopAddress; an empty
            // string skips parsing and the area fields are left as they were.
            ShopStringAddr shop = currentUserResult.getShop();
            if (shop != null) {
                String addr = shop.getAddress();
                ShopAddress address = null;
                if (!TextUtils.isEmpty(addr)) {
                    address = new Gson().fromJson(addr, ShopAddress.class);
                }
                if (address != null) {
                    List<Address> addresses = AreaManager.getAreas();
                    if (addresses != null && addresses.size() > 0) {
                        for (Address p : addresses) {
                            // A province id of zero or less is treated as unset and never matches.
                            if (address.getProvinceId() <= 0 || p.getId() != address.getProvinceId()) {
                                continue;
                            }
                            province = p;
                            for (Address c : p.getCities()) {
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

    /**
     * Concatenates the abbreviations with no separator, skipping null or empty ones; for example,
     * province "A", a null city and district "C" give "AC", and nothing selected gives an empty
     * string.
     */
    private void updateAreaText() {
        StringBuffer stringBuffer = new StringBuffer();
        if (province != null && !TextUtils.isEmpty(province.getAbbr())) {
            stringBuffer.append(province.getAbbr());
        }
        if (city != null && !TextUtils.isEmpty(city.getAbbr())) {
            stringBuffer.append(city.getAbbr());
        }
        if (district != null && !TextUtils.isEmpty(district.getAbbr())) {
            stringBuffer.append(district.getAbbr());
        }
        mTvArea.setText(stringBuffer.toString());
    }

    /**
     * A failed area load changes nothing on screen; the area text stays whatever the last
     * resolution produced.
     */
    @Override
    public void onLoadFailed() {

    }

    @Override
    public TemplateInfo buildTemplateInfo() {
        TemplateInfo templateInfo = new TemplateInfo();

        String companyName = mEtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            mEtCompanyName.requestFocus();
            Application.showMessage(mEtCompanyName.getHint().toString());
            KeyboardUtils.showSoftInput(mEtCompanyName);
            return null;
        }

        String companyAddressName = mTvArea.getText().toString().trim();
        // The text can be non-empty while a level is still null (for example a district with no
        // abbreviation or no match), so the objects are checked as well.
        if (TextUtils.isEmpty(companyAddressName) || province == null || city == null || district == null) {
            Application.showMessage(mTvArea.getHint().toString());
            return null;
        }

        String address = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Application.showMessage(mEtAddress.getHint().toString());
            KeyboardUtils.showSoftInput(mEtAddress);
            return null;
        }

        // This message says the business licence is still uploading; the next one asks the user to
        // upload it.
        if (uploadingImage) {
            Application.showMessage("正在上传营业执照~");
            return null;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            Application.showMessage("请上传营业执照~");
            return null;
        }
        templateInfo.setImage(imageUrl);

        StringBuffer stringBuffer = new StringBuffer();
        // Any extra image still uploading aborts submission. Items with no URL, such as failed
        // uploads, are skipped, so URLs "a", "", "b" give "a,b". With no items at all,
        // setOtherImages is never called.
        if (otherImages != null && otherImages.size() > 0) {
            for (OtherImageItem item : otherImages) {
                if (item.uploading) {
                    // Message: other documents are still uploading.
                    Application.showMessage("正在上传其他资料~");
                    return null;
                } else {
                    if (TextUtils.isEmpty(item.url)) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(stringBuffer)) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(item.url);
                }
            }
            templateInfo.setOtherImages(stringBuffer.toString());
        }

        String shopName = mEtShopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            Application.showMessage(mEtShopName.getHint().toString());
            KeyboardUtils.showSoftInput(mEtShopName);
            return null;
        }

        String contactName = mEtContactName.getText().toString().trim();
        if (TextUtils.isEmpty(contactName)) {
            Application.showMessage(mEtContactName.getHint().toString());
            mEtContactName.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactName);
            return null;
        }

        String contactTel = mEtContactTel.getText().toString().trim();
        if (TextUtils.isEmpty(contactTel)) {
            Application.showMessage(mEtContactTel.getHint().toString());
            mEtContactTel.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactTel);
            return null;
        }

        // Only the length is checked: the trimmed phone number must be exactly 11 characters, and
        // its content is not checked.
        if (contactTel.length() != 11) {
            // Message asking for a correct mobile number.
            Application.showMessage("请输入正确的手机号~");
            return null;
        }

        templateInfo.setCompanyName(companyName);
        templateInfo.setShopName(shopName);
        // city, province and district are non-null here because the area check above returned
        // early otherwise.
        templateInfo.setCompanyCityId(city.getId());
        templateInfo.setCompanyProvinceId(province.getId());
        templateInfo.setCompanyDistrictId(district.getId());
        templateInfo.setAddress(address);
        templateInfo.setLinkman(contactName);
        templateInfo.setMobile(contactTel);
        templateInfo.setBrand(collectBrandIds());
        return templateInfo;
    }

    /**
     * Joins brand ids with commas, for example ids 3 and 7 give "3,7"; a null selection gives an
     * empty string.
     */
    private String collectBrandIds() {
        StringBuffer stringBuffer = new StringBuffer();
        if (selectedBrands != null) {
            for (Brand b : selectedBrands) {
                if (!TextUtils.isEmpty(stringBuffer)) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(b.getId());
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void enableEditing() {
        lyArea.setEnabled(true);
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
        lyBrand.setEnabled(true);
        mTvBrand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
        int total = mLyContainer.getChildCount();
        for (int i = 0; i < total; i++) {
            View view = mLyContainer.getChildAt(i);
            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            if (ivDelete != null) {
                ivDelete.setVisibility(View.VISIBLE);
            }
        }
        labelOther.setVisibility(View.VISIBLE);
        questionOther.setVisibility(View.VISIBLE);
        addPlaceholderItem();
        mEtCompanyName.setEnabled(true);
        mEtAddress.setEnabled(true);
        mEtContactTel.setEnabled(true);
        mEtContactName.setEnabled(true);
        mEtShopName.setEnabled(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mall_template_beauty_enterprise_complete_info;
    }

    public CompleteInfoPresenter createPresenterImpl() {
        return new CompleteInfoPresenterImpl();
    }

    @OnClick(R.id.tv_sample)
    void clickShowSample() {
        // Opens a dialog showing a sample image for the "image" type.
        SampleImageDialog dialog = new SampleImageDialog(getActivity(), "image");
        dialog.show();
    }

    @OnClick(R.id.ly_area)
    void clickArea() {
        SelectLocationDialog selectLocationDialog = new SelectLocationDialog(getActivity());
        // A picked location replaces all three levels at once and redraws the area text.
        selectLocationDialog.setOnLocationSelectedListener((p, c, d) -> {
            setLocation(p, c, d);
        });
        selectLocationDialog.show();
    }

    private void setLocation(Address p, Address c, Address d) {
        province = p;
        city = c;
        district = d;
        updateAreaText();
    }

    @OnClick(R.id.iv_question_other)
    void clickOther() {
        // Builds a dark, rounded bubble tooltip anchored to the help icon. Its text says the extra
        // documents depend on the product type, with a food licence as the example. Its width is
        // capped at three quarters of the screen.
        BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
        bubbleLayout.setBubbleColor(getResources().getColor(R.color.black_80));
        bubbleLayout.setBubbleRadius((int) KeyboardUtils.dp2px(4));

        TextView contentView = (TextView) View.inflate(getActivity(), R.layout.dialog_tip_for_pop_simple_text, null);
        contentView.setText("请根据不同商品类型提供，例如食品类型请提供“食品流通许可证”");
        contentView.setMaxWidth((int) (KeyboardUtils.getScreenWidth() * .75f));

        new BubbleDialog(getActivity())
                .addContentView(contentView)
                .setBubbleLayout(bubbleLayout)
                .setOffsetY((int) KeyboardUtils.dp2px(-2))
                .setTransParentBackground()
                .setClickedView(questionOther)
                .calBar(true)
                .show();
    }

    @OnClick(R.id.iv_image_1)
    void clickImage1() {
        // Limited to one image; onActivityResult uses only the first returned path.
        ImageSelector.create(getActivity())
                .showCamera(true)
                .count(1)
                .multi()
                .start(this, REQUEST_IMAGE_1);
    }

    @OnClick(R.id.ly_brand)
    void clickBrand() {
        Intent intent = new Intent(getActivity(), PickBrandActivity.class);
        // Passes the current selection so the brand screen can preselect it; the result comes back
        // under "key_data".
        intent.putParcelableArrayListExtra("key_brands", selectedBrands);
        startActivityForResult(intent, REQUEST_BRAND);
    }

    private void pickOtherImages() {
        // Up to ten images per pick. This is reached only from the placeholder's click listener,
        // so the placeholder is always present when the results arrive.
        ImageSelector.create(getActivity())
                .showCamera(true)
                .count(10)
                .multi()
                .start(this, REQUEST_OTHER_IMAGES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so data is read only on RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_IMAGE_1) {
            ArrayList<String> results = data.getStringArrayListExtra("select_result");
            if (results != null && results.size() > 0) {
                // Replacing localImagePath makes callbacks from any earlier licence upload stale,
                // because they are matched by path.
                localImagePath = results.get(0);
                mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadRounded(mIvImage, localImagePath, 4);
                mIvAddTip1.setVisibility(View.GONE);
                uploadLicenseImage(localImagePath);
            }
        } else if (requestCode == REQUEST_OTHER_IMAGES) {
            ArrayList<String> results = data.getStringArrayListExtra("select_result");
            if (results != null && results.size() > 0) {
                for (String path : results) {
                    View view = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
                    ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
                    ImageView ivStatus = (ImageView) view.findViewById(R.id.iv_status);
                    ProgressBar pbStatus = (ProgressBar) view.findViewById(R.id.pb_status);
                    ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
                    ImageView ivAddTip = (ImageView) view.findViewById(R.id.iv_add_tip);
                    // insert before the trailing "add" placeholder
                    mLyContainer.addView(view, mLyContainer.getChildCount() - 1);
                    OtherImageItem item = new OtherImageItem();
                    item.deleteView = ivDelete;
                    item.imageView = ivImage;
                    item.ivStatus = ivStatus;
                    item.progressBar = pbStatus;
                    // New items carry a local path and no URL until their upload succeeds; each is
                    // uploaded right after being added.
                    item.path = path;
                    item.addTipView = ivAddTip;
                    otherImages.add(item);
                    ivDelete.setOnClickListener((v) -> {
                        removeOtherImageItem(item, view, v);
                    });
                    ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadRounded(ivImage, path, 4);
                    uploadOtherImage(item);
                }
                // Scrolls to the end so the newly added images and the placeholder are in view.
                svContainer.fullScroll(View.FOCUS_RIGHT);
            }
        } else if (requestCode == REQUEST_BRAND) {
            // A null extra clears the selection, and updateBrandText then shows an empty string.
            selectedBrands = data.getParcelableArrayListExtra("key_data");
            updateBrandText();
        }
    }

    private void removeOtherImageItem(OtherImageItem item, View view, View v) {
        otherImages.remove(item);
        mLyContainer.removeView(view);
    }

    /**
     * Shows the spinner, hides the old status icon and sets the licence as uploading until a
     * callback for the same path arrives.
     */
    private void uploadLicenseImage(String path) {
        mPbImage.setVisibility(View.VISIBLE);
        mIvStatusImage.setVisibility(View.GONE);
        uploadingImage = true;
        uploadStatus = STATUS_UPLOADING;
        ((CompleteInfoPresenter) presenter).uploadImage(KEY_IMAGE_1, path);
    }

    private void uploadOtherImage(OtherImageItem item) {
        item.addTipView.setVisibility(View.GONE);
        item.progressBar.setVisibility(View.VISIBLE);
        item.ivStatus.setVisibility(View.GONE);
        item.uploading = true;
        // A fresh UUID per upload lets the callbacks identify this item even if two items share
        // the same local path.
        item.key = UUID.randomUUID().toString();
        ((CompleteInfoPresenter) presenter).uploadImage(item.key, item.path);
    }

    @Override
    public void onUploadSuccess(String key, String path, String url) {
        if (KEY_IMAGE_1.equals(key)) {
            if (path.equals(localImagePath)) {
                imageUrl = url;
                uploadStatus = STATUS_UPLOAD_SUCCESS;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_success);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                uploadingImage = false;
            }
        } else {
            for (OtherImageItem item : otherImages) {
                if (item.uploading && item.path.equals(path) && item.key.equals(key)) {
                    item.url = url;
                    item.addTipView.setVisibility(View.GONE);
                    item.uploading = false;
                    item.ivStatus.setImageResource(R.mipmap.ic_upload_success);
                    item.ivStatus.setVisibility(View.VISIBLE);
                    item.progressBar.setVisibility(View.GONE);
                    item.deleteView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onUploadError(String key, String path, int position, String msg) {
        if (KEY_IMAGE_1.equals(key)) {
            if (path.equals(localImagePath)) {
                // Toast: upload failed, please upload again.
                Application.showToast("上传失败，请重新上传！");
                uploadStatus = STATUS_UPLOAD_ERROR;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_error);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                uploadingImage = false;
            }
        } else {
            for (OtherImageItem item : otherImages) {
                if (item.uploading && item.path.equals(path) && item.key.equals(key)) {
                    Application.showToast("上传失败，请重新上传！");
                    item.addTipView.setVisibility(View.GONE);
                    item.uploading = false;
                    item.ivStatus.setImageResource(R.mipmap.ic_upload_error);
                    item.ivStatus.setVisibility(View.VISIBLE);
                    item.progressBar.setVisibility(View.GONE);
                    item.deleteView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onBrandsSelected(ArrayList<Brand> brands) {
        selectedBrands = brands;
        updateBrandText();
    }

    /**
     * Shows the Chinese brand names joined by commas, for example "X,Y"; an empty or null
     * selection clears the text.
     */
    private void updateBrandText() {
        StringBuffer stringBuffer = new StringBuffer();
        if (selectedBrands != null && selectedBrands.size() > 0) {
            for (Brand brand : selectedBrands) {
                if (!TextUtils.isEmpty(stringBuffer)) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(brand.getCnName());
            }
        }
        mTvBrand.setText(stringBuffer.toString());
    }

    @Override
    public void onAreasLoaded(List<Address> addressList) {
        loadAddressFromShop();
    }

    /**
     * Row state for one extra image: its views, local path, upload key, resulting URL and whether
     * an upload is in flight.
     */
    public static class OtherImageItem {
        public String path;
        public ImageView addTipView;
        public boolean uploading;
        public View deleteView;
        public View imageView;
        public String url;
        public ImageView ivStatus;
        public ProgressBar progressBar;
        public String key;

        // items are identified by the image view they are shown in
        @Override
        public boolean equals(Object o) {
            if (o instanceof OtherImageItem) {
                OtherImageItem i = (OtherImageItem) o;
                return i.imageView == imageView;
            }
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            // A constant hash stays consistent with equals, which compares only the image view
            // reference, so hash-based collections work, though with every item in one bucket.
            return 1;
        }
    }
}
