/*
 * Displays a shop's business-type application form and turns it into a TemplateInfo. The form
 * covers manage type, commission rate, company, area, address, contact, delivery channel and the
 * document images each type requires. initViews fills the form from the current user's shop and
 * stored business type info, may lock it, and asks the presenter for manage types.
 * onManageTypesLoaded then selects the stored type and builds one image slot per required item.
 * Picking an image starts an upload tagged with the slot index, and the upload callbacks record
 * each returned URL under the item's key. The area comes either from the location dialog or from
 * restoreAddress, which matches stored ids against AreaManager's list.
 */
package com.m1248.android.mall.fragment.template;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.imageselector.ImageSelector;
import com.m1248.android.mall.activity.view.SampleImageDialog;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.api.result.GetShopManageTypeResult;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.presenter.shop.ShopTemplatePresenter;
import com.m1248.android.mall.presenter.shop.ShopTemplatePresenterImpl;
import com.m1248.android.mall.presenter.shop.ShopTemplateView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.model.TemplateInfo;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.address.ShopAddress;
import com.m1248.android.model.shop.BusinessTypeInfo;
import com.m1248.android.model.shop.ShopStringAddr;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's ShopTemplateView, as the AreaManager callback that reruns the address
 * restore, and as the AreaTemplateListener whose buildTemplateInfo and enableEditing the host
 * calls.
 */
public class CommunityTemplateFragment extends BaseFragment implements AreaManager.AreaCallback, ShopTemplateView, AreaTemplateListener {

    /**
     * Image picker request codes are this base plus the slot index, so slot 2 uses 101 and
     * onActivityResult subtracts 99 to get 2 back.
     */
    private static final int IMAGE_REQUEST_BASE = 99;

    /**
     * Upload states stored per need-info key in uploadStatusMap.
     */
    private static final int STATUS_NONE = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_FAILED = 2;
    private static final int STATUS_UPLOADING = 3;

    @BindView(R.id.et_shop_name)
    EditText mEtShopName;
    /**
     * Id of the chosen manage type. It is 0 until a type is picked or restored from
     * businessTypeInfo, and buildTemplateInfo rejects any value of 0 or below.
     */
    private int manageTypeId;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_right_tip)
    ImageView mIvRightTip;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.et_fee_rate)
    EditText mEtFeeRate;
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.et_contact_tel)
    EditText mEtContactTel;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.split_image)
    View splitImage;
    @BindView(R.id.split_image_2)
    View splitImage2;
    @BindView(R.id.ly_image)
    View lyImage;

    @BindView(R.id.ly_image_container)
    LinearLayout lyImageContainer;
    @BindView(R.id.ly_category)
    View lyCategory;
    @BindView(R.id.ly_channel)
    View lyChannel;
    @BindView(R.id.ly_area)
    View lyArea;

    @BindView(R.id.tv_channel)
    TextView mTvChannel;
    @BindView(R.id.tv_channel_desc)
    TextView mTvChannelDesc;

    /**
     * Delivery channel code, 10 or 20. It starts at 10 so the form has a valid value before the
     * user opens the channel dialog.
     */
    private int channel = 10;

    /**
     * Area picked in the dialog or restored from stored ids. buildTemplateInfo needs all three
     * non-null and sends their ids.
     */
    private Address selectedProvince, selectedCity, selectedDistrict;

    /**
     * These four lists run parallel to the selected manage type's need-info list, so index i in
     * each refers to the same image slot. refreshImageSlots rebuilds them together.
     */
    private List<View> uploadTipViews = new ArrayList<>();
    private List<ImageView> imageViews = new ArrayList<>();
    private List<ProgressBar> progressBars = new ArrayList<>();
    private List<ImageView> statusImageViews = new ArrayList<>();

    /**
     * These maps are keyed by need-info key rather than slot index. selectedImagePaths holds the
     * local file chosen for each key, and uploadedUrls holds the server URL that buildTemplateInfo
     * submits.
     */
    private Map<String, Boolean> uploadingFlags = new HashMap<>();

    private Map<String, Integer> uploadStatusMap = new HashMap<>();
    private Map<String, String> selectedImagePaths = new HashMap<>();
    private Map<String, String> uploadedUrls = new HashMap<>();

    private GetShopManageTypeResult.ManageTypes selectedManageType;

    /**
     * Stored application data from the current user's shop. It is null for a shop that has none,
     * which switches restoreAddress to the shop's JSON address and stops onManageTypesLoaded from
     * preselecting a type.
     */
    private BusinessTypeInfo businessTypeInfo;

    /**
     * Set by onManageTypesLoaded so that only the next refreshImageSlots copies stored image URLs
     * into the slots.
     */
    private boolean fillImagesFromInfo;

    /**
     * Later code casts presenter to ShopTemplatePresenter, so this must keep returning one.
     */
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops onAreasLoaded from touching views after they are gone.
        AreaManager.unregisterCallback(this);
    }

    @Override
    protected void initViews(View view) {
        // This listener is removed in onDestroyView. The restore in onAreasLoaded can only
        // fire while the view exists.
        AreaManager.init(Application.getInstance());
        // Registration comes before getAreas so that a list finishing its load after this call
        // still reaches onAreasLoaded.
        AreaManager.registerCallback(this);
        AreaManager.getAreas();

        // With no current user or shop, the form stays empty apart from the default commission and
        // the presenter load at the end.
        GetCurrentUserResult current = Application.getCurrentUserResult();
        if (current != null && current.getShop() != null) {
            mEtShopName.setText(current.getShop().getName());
            mEtShopName.setSelection(mEtShopName.getText().length());
            // At this point businessTypeInfo is still null, so restoreAddress reads the shop's
            // JSON address. It runs again below once businessTypeInfo is known, and again from
            // onAreasLoaded if the address list was not loaded yet.
            restoreAddress();
        }
        // The default commission is 6, the top of the 2 to 6 range that buildTemplateInfo accepts.
        // A positive stored commission overwrites it below.
        mEtFeeRate.setText("6");

        boolean canClick = true;
        // businessTypeInfo is read only when verify info is also present, so without it the form
        // stays editable and nothing is restored.
        if (current != null && current.getVerify() != null && current.getShop() != null) {
            businessTypeInfo = current.getShop().getBusinessTypeInfo();
            // Audit status 10 or 30 locks the form below. enableEditing is what turns the fields and
            // image slots back on.
            if (current.getVerify().getBusinessTypeAuditStatus() == 10 || current.getVerify().getBusinessTypeAuditStatus() == 30) {
                canClick = false;
            }
            if (businessTypeInfo != null) {
                restoreAddress();
                //channel 对应 10 定时送, 20 马上送
                channel = businessTypeInfo.getChannel();
                // A stored channel of 0 or below falls back to 10 so that buildTemplateInfo's
                // channel check passes.
                if (channel <= 0) {
                    channel = 10;
                }
                // The type name and image slots are not set here. They wait for
                // onManageTypesLoaded, which needs the type list from the presenter.
                manageTypeId = businessTypeInfo.getManageTypeId();
                mEtCompanyName.setText(businessTypeInfo.getCompanyName());
                mEtAddress.setText(businessTypeInfo.getAddress());
                mEtShopName.setText(businessTypeInfo.getShopName());
                mEtContactName.setText(businessTypeInfo.getLinkman());
                mEtContactTel.setText(businessTypeInfo.getMobile());
                // A commission of 0 or below counts as unset and shows the default 6; otherwise
                // the stored integer is shown as text.
                mEtFeeRate.setText(businessTypeInfo.getCommission() <= 0 ? "6" : businessTypeInfo.getCommission() + "");
                if (businessTypeInfo.getChannel() == 10) {
                    mTvChannel.setText("定时送");
                    mTvChannelDesc.setText("(每天定时配送)");
                } else if (businessTypeInfo.getChannel() == 20) {
                    mTvChannel.setText("马上送");
                    mTvChannelDesc.setText("(即买即送、30分钟内配送到位)");
                }
                // Clearing the hint keeps it from showing next to a restored channel label.
                mTvChannel.setHint("");
            }
            // Besides disabling the inputs, the lock hides the arrow drawables and the right tip
            // so the rows no longer look tappable. enableEditing restores them.
            if (!canClick) {
                lyArea.setEnabled(false);
                mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mIvRightTip.setVisibility(View.GONE);
                lyChannel.setEnabled(false);
                lyCategory.setEnabled(false);
                mTvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mEtCompanyName.setEnabled(false);
                mEtShopName.setEnabled(false);
                mEtAddress.setEnabled(false);
                mEtContactName.setEnabled(false);
                mEtContactTel.setEnabled(false);
                mEtFeeRate.setEnabled(false);
            }
        }
        // This places the cursor after whichever commission text was set above.
        mEtFeeRate.setSelection(mEtFeeRate.getText().toString().length());
        ((ShopTemplatePresenter) presenter).loadManageTypes();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mall_template_community_complete_info;
    }

    /**
     * Validates fields in a fixed order and returns null at the first failure, after a toast and,
     * for text fields, focus and keyboard on that field. Many messages reuse the field's hint
     * text. A non-null result always has manage type, commission, company, area ids, address,
     * channel, contact and every required image URL set.
     */
    @Override
    public TemplateInfo buildTemplateInfo() {
        TemplateInfo templateInfo = new TemplateInfo();
        // Both checks are needed, because manageTypeId can be restored from businessTypeInfo while
        // selectedManageType stays null when the loaded list has no matching id.
        if (selectedManageType == null || manageTypeId <= 0) {
            Application.showToast("请选择经营类型~");
            return null;
        } else {
            templateInfo.setManageTypeId(manageTypeId);
        }

        String feeRateStr = mEtFeeRate.getText().toString().trim();
        if (TextUtils.isEmpty(feeRateStr)) {
            Application.showToast(mEtFeeRate.getHint().toString());
            mEtFeeRate.requestFocus();
            KeyboardUtils.showSoftInput(mEtFeeRate);
            return null;
        }

        int feeRate = Integer.parseInt(feeRateStr);
        // Bounds are inclusive, so "2" and "6" pass while "1" or "7" is rejected.
        if (feeRate < 2 || feeRate > 6) {
            Application.showToast("申请佣金必须介于2-6之间且必须是整数~");
            return null;
        }

        templateInfo.setCommission(feeRate);
        String companyName = mEtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            mEtCompanyName.requestFocus();
            Application.showToast(mEtCompanyName.getHint().toString());
            KeyboardUtils.showSoftInput(mEtCompanyName);
            return null;
        }

        templateInfo.setCompanyName(companyName);

        String areaAddress = mTvArea.getText().toString().trim();
        // The area text can be non-empty while a level is still null, for example after a partial
        // restore. The null checks catch that case.
        if (TextUtils.isEmpty(areaAddress) || selectedProvince == null || selectedCity == null || selectedDistrict == null) {
            Application.showToast(mTvArea.getHint().toString());
            return null;
        }

        String detailedAddress = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailedAddress)) {
            mEtAddress.requestFocus();
            Application.showToast(mEtAddress.getHint().toString());
            KeyboardUtils.showSoftInput(mEtAddress);
            return null;
        }

        //添加经营城市信息
        templateInfo.setCompanyCityId(selectedCity.getId());
        // These three ids are read only after the null checks above, so they never dereference a
        // missing area.
        templateInfo.setCompanyProvinceId(selectedProvince.getId());
        templateInfo.setCompanyDistrictId(selectedDistrict.getId());
        templateInfo.setAddress(detailedAddress);


        String name = mEtContactName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Application.showToast(mEtContactName.getHint().toString());
            mEtContactName.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactName);
            return null;
        }

        String tel = mEtContactTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            Application.showToast(mEtContactTel.getHint().toString());
            mEtContactTel.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactTel);
            return null;
        }

        // Only the length is checked: any 11-character string passes, and "1380013800" (10
        // characters) fails.
        if (tel.length() != 11) {
            Application.showToast("请输入正确的手机号~");
            return null;
        }
        // Only a stored non-positive channel could make this fail, and initViews already replaces
        // that with 10.
        if (channel <= 0) {
            Application.showToast("请选择配送方式~");
            return null;
        }
        templateInfo.setChannel(channel);

        // Each required item must have a URL in uploadedUrls, from a finished upload or a restore.
        // A key outside the seven known names passes this check but is not copied into the
        // TemplateInfo.
        List<GetShopManageTypeResult.ManageTypes.NeedInfo> needInfos = selectedManageType.getNeedInfo();
        if (needInfos != null && needInfos.size() > 0) {
            for (GetShopManageTypeResult.ManageTypes.NeedInfo needInfo : needInfos) {
                String path = uploadedUrls.get(needInfo.getKey());
                if (TextUtils.isEmpty(path)) {
                    Application.showToast("请上传" + needInfo.getName());
                    return null;
                }
                if ("image".equals(needInfo.getKey())) {
                    templateInfo.setImage(path);
                } else if ("industryLicenceFoodImage".equals(needInfo.getKey())) {
                    templateInfo.setIndustryLicenceFoodImage(path);
                } else if ("industryLicenceCateringImage".equals(needInfo.getKey())) {
                    templateInfo.setIndustryLicenceCateringImage(path);
                } else if ("industryLicenceDrugImage".equals(needInfo.getKey())) {
                    templateInfo.setIndustryLicenceDrugImage(path);
                } else if ("drugManageStandardImage".equals(needInfo.getKey())) {
                    templateInfo.setDrugManageStandardImage(path);
                } else if ("instrumentLicenceImage".equals(needInfo.getKey())) {
                    templateInfo.setInstrumentLicenceImage(path);
                } else if ("internetLicenceImage".equals(needInfo.getKey())) {
                    templateInfo.setInternetLicenceImage(path);
                }
            }
        }

        templateInfo.setLinkman(name);
        templateInfo.setMobile(tel);
        return templateInfo;
    }

    /**
     * Undoes the lock applied in initViews, including the image slots that refreshImageSlots
     * disables during a restore. It reaches slots through the container children, so slots built
     * after this call start enabled unless a restore disables them.
     */
    @Override
    public void enableEditing() {
        mIvRightTip.setVisibility(View.VISIBLE);
        lyChannel.setEnabled(true);
        lyCategory.setEnabled(true);
        mTvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
        mEtContactName.setEnabled(true);
        mEtContactTel.setEnabled(true);
        mEtFeeRate.setEnabled(true);
        mEtShopName.setEnabled(true);
        mEtCompanyName.setEnabled(true);
        mEtAddress.setEnabled(true);
        lyArea.setEnabled(true);
        // Each container child is an inflated item_shop_template_image, so looking up iv_image_1
        // finds that slot's picker view.
        for (int i = 0; i < lyImageContainer.getChildCount(); i++) {
            View image = lyImageContainer.getChildAt(i).findViewById(R.id.iv_image_1);
            image.setEnabled(true);
        }
    }

    @Override
    public void onLoadFailed() {

    }

    public ShopTemplatePresenter newPresenter() {
        return new ShopTemplatePresenterImpl();
    }

    /**
     * The dialog's result goes to onLocationSelected, which replaces all three levels and redraws
     * the area text.
     */
    @OnClick(R.id.ly_area)
    void clickArea() {
        SelectLocationDialog dialog = new SelectLocationDialog(getActivity());
        dialog.setOnLocationSelectedListener(this::onLocationSelected);
        dialog.show();
    }

    private void onLocationSelected(Address province, Address city, Address district) {
        selectedProvince = province;
        selectedCity = city;
        selectedDistrict = district;
        updateAreaText();
    }

    /**
     * Offers the presenter's loaded manage types as a single-choice list, preselecting the current
     * id when it is present.
     */
    @OnClick(R.id.ly_category)
    void clickCategory() {
        List<GetShopManageTypeResult.ManageTypes> manageTypes = ((ShopTemplatePresenter) presenter).getManageTypes();
        // A null list means the presenter has not delivered the types yet, so the user is asked to
        // retry.
        if (manageTypes == null) {
            Application.showToast("正在获取数据,请稍后再试..");
            return;
        }
        String[] options = new String[manageTypes.size()];
        // This stays -1 when manageTypeId is 0 or not in the list, so the dialog opens with
        // nothing checked.
        int currentIndex = -1;
        for (int i = 0; i < manageTypes.size(); i++) {
            options[i] = manageTypes.get(i).getName();
            if (manageTypeId == manageTypes.get(i).getId()) {
                currentIndex = i;
            }
        }

        new CustomDialog.CustomDialogBuilder(getActivity()).setTitle("选择类型")
                .setSingleChoiceItems(options, currentIndex, (dialog, which) -> onCategorySelected(manageTypes, options, dialog, which)).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Picking a type rebuilds the image slots for its need-info list. Earlier entries in
     * uploadedUrls stay, so a key required by both the old and the new type keeps its URL.
     */
    private void onCategorySelected(List<GetShopManageTypeResult.ManageTypes> manageTypes, String[] options, DialogInterface dialog, int which) {
        manageTypeId = manageTypes.get(which).getId();
        mTvCategory.setText(options[which]);
        selectedManageType = manageTypes.get(which);
        refreshImageSlots();
        dialog.dismiss();
    }

    @OnClick(R.id.ly_channel)
    void clickChannel() {
        String[] options = {"定时送", "马上送"};
        // Maps channel 10 to option 0 and 20 to option 1. Any other value opens the dialog with
        // nothing checked.
        int index = channel == 10 ? 0 : channel == 20 ? 1 : -1;

        new CustomDialog.CustomDialogBuilder(getActivity()).setTitle("选择类型")
                .setSingleChoiceItems(options, index, (dialog, which) -> onChannelSelected(options, dialog, which)).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Option 0 sets channel 10 and option 1 sets 20. The label comes from options[which] and the
     * description is set to match.
     */
    private void onChannelSelected(String[] options, DialogInterface dialog, int which) {
        if (which == 0) {
            channel = 10;
            mTvChannelDesc.setText("(每天定时配送)");
        } else if (which == 1) {
            channel = 20;
            mTvChannelDesc.setText("(即买即送、30分钟内配送到位)");
        }
        mTvChannel.setHint("");
        mTvChannel.setText(options[which]);
        dialog.dismiss();
    }

    /**
     * Rebuilds one image slot per need-info item of the selected type, in list order, so slot
     * index i matches need-info index i. That index is what the request codes and upload tags
     * carry.
     */
    private void refreshImageSlots() {
        if (selectedManageType == null) {
            return;
        }

        List<GetShopManageTypeResult.ManageTypes.NeedInfo> items = selectedManageType.getNeedInfo();
        if (items != null && items.size() > 0) {
            splitImage.setVisibility(View.VISIBLE);
            splitImage2.setVisibility(View.VISIBLE);
            lyImage.setVisibility(View.VISIBLE);
        }

        // A type with no required images hides the whole image section and leaves the old slots
        // and lists untouched.
        if (items == null || items.size() <= 0) {
            splitImage.setVisibility(View.GONE);
            splitImage2.setVisibility(View.GONE);
            lyImage.setVisibility(View.GONE);
            return;
        }

        // The views and the four parallel lists are cleared together so that their indices keep
        // matching the new need-info list.
        lyImageContainer.removeAllViews();
        imageViews.clear();
        progressBars.clear();
        statusImageViews.clear();
        uploadTipViews.clear();

        for (int i = 0; i < items.size(); i++) {
            GetShopManageTypeResult.ManageTypes.NeedInfo info = items.get(i);
            View inflate = View.inflate(getActivity(), R.layout.item_shop_template_image, null);
            TextView tvName = (TextView) inflate.findViewById(R.id.tv_image_lb2);
            TextView tvImage = (TextView) inflate.findViewById(R.id.tv_image_show);
            ImageView image = (ImageView) inflate.findViewById(R.id.iv_image_1);
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.pb_image_1_status);
            ImageView imageStatus = (ImageView) inflate.findViewById(R.id.iv_image_1_status);
            View splitOtherImage = inflate.findViewById(R.id.split_other_image);
            View tip = inflate.findViewById(R.id.iv_add_tip_1);

            // These adds happen in loop order, which keeps each list's index equal to i.
            imageViews.add(image);
            progressBars.add(progressBar);
            statusImageViews.add(imageStatus);
            uploadTipViews.add(tip);
            // The add tip starts visible. A restore hides it only when the stored URL for that key
            // is non-empty.
            tip.setVisibility(View.VISIBLE);
            // This is a one-shot restore of stored image URLs from businessTypeInfo. The restored
            // slots are disabled until enableEditing runs.
            if(fillImagesFromInfo) {
                if ("image".equals(info.getKey())) {
                    uploadedUrls.put(info.getKey(), businessTypeInfo.getImage());
                    ImageLoader.loadGrayPlaceholder(image, businessTypeInfo.getImage());
                    if(!TextUtils.isEmpty(businessTypeInfo.getImage()))
                    tip.setVisibility(View.GONE);
                } else if ("industryLicenceFoodImage".equals(info.getKey())) {
                    uploadedUrls.put(info.getKey(), businessTypeInfo.getIndustryLicenceFoodImage());
                    ImageLoader.loadGrayPlaceholder(image, businessTypeInfo.getIndustryLicenceFoodImage());
                    if(!TextUtils.isEmpty(businessTypeInfo.getIndustryLicenceFoodImage()))
                    tip.setVisibility(View.GONE);
                } else if ("industryLicenceCateringImage".equals(info.getKey())) {
                    uploadedUrls.put(info.getKey(), businessTypeInfo.getIndustryLicenceCateringImage());
                    ImageLoader.loadGrayPlaceholder(image, businessTypeInfo.getIndustryLicenceCateringImage());
                    if(!TextUtils.isEmpty(businessTypeInfo.getIndustryLicenceCateringImage()))
                    tip.setVisibility(View.GONE);
                } else if ("industryLicenceDrugImage".equals(info.getKey())) {
                    uploadedUrls.put(info.getKey(), businessTypeInfo.getIndustryLicenceDrugImage());
                    ImageLoader.loadGrayPlaceholder(image, businessTypeInfo.getIndustryLicenceDrugImage());
                    if(!TextUtils.isEmpty(businessTypeInfo.getIndustryLicenceDrugImage()))
                    tip.setVisibility(View.GONE);
                } else if ("drugManageStandardImage".equals(info.getKey())) {
                    uploadedUrls.put(info.getKey(), businessTypeInfo.getDrugManageStandardImage());
                    ImageLoader.loadGrayPlaceholder(image, businessTypeInfo.getDrugManageStandardImage());
                    if(!TextUtils.isEmpty(businessTypeInfo.getDrugManageStandardImage()))
                    tip.setVisibility(View.GONE);
                } else if ("instrumentLicenceImage".equals(info.getKey())) {
                    uploadedUrls.put(info.getKey(), businessTypeInfo.getInstrumentLicenceImage());
                    ImageLoader.loadGrayPlaceholder(image, businessTypeInfo.getInstrumentLicenceImage());
                    if(!TextUtils.isEmpty(businessTypeInfo.getInstrumentLicenceImage()))
                    tip.setVisibility(View.GONE);
                } else if ("internetLicenceImage".equals(info.getKey())) {
                    uploadedUrls.put(info.getKey(), businessTypeInfo.getInternetLicenceImage());
                    ImageLoader.loadGrayPlaceholder(image, businessTypeInfo.getInternetLicenceImage());
                    if(!TextUtils.isEmpty(businessTypeInfo.getInternetLicenceImage()))
                    tip.setVisibility(View.GONE);
                }
                image.setEnabled(false);
            }
            // The divider shows under every slot except the last. With 3 items, slots 0 and 1 show
            // it and slot 2 hides it.
            splitOtherImage.setVisibility(i < items.size() - 1 ? View.VISIBLE : View.GONE);
            tvName.setText(info.getName());
            // A final copy of i is needed so that each lambda keeps its own slot index.
            int index = i;
            image.setOnClickListener((view) -> pickImage(index, view));
            tvImage.setOnClickListener((view) -> showImageHelp(info, view));
            lyImageContainer.addView(inflate);
        }
        // Clearing the flag after one pass means that later category picks build empty slots
        // instead of refilling stored URLs.
        if(fillImagesFromInfo){
            fillImagesFromInfo = false;
        }
    }

    /**
     * Opens a single-image picker with the camera option. The request code carries the slot index
     * back to onActivityResult.
     */
    private void pickImage(int index, View view) {
        ImageSelector.create(getActivity())
                .showCamera(true)
                .count(1).single().start(this, IMAGE_REQUEST_BASE + index);
    }

    /**
     * Shows the sample image dialog for this need-info key.
     */
    private void showImageHelp(GetShopManageTypeResult.ManageTypes.NeedInfo info, View view) {
        new SampleImageDialog(getActivity(), info.getKey()).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the slot unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Every request code from 99 upward is treated as an image slot, and the offset is used
        // directly as the need-info index.
        if (requestCode >= IMAGE_REQUEST_BASE) {
            // Only the first selected path is used, which matches the single-image picker setup.
            ArrayList<String> results = data.getStringArrayListExtra("select_result");
            if (results != null && results.size() > 0) {
                String path = results.get(0);
                int index = requestCode - IMAGE_REQUEST_BASE;
                // The slot index is turned back into the need-info key, so the chosen path is
                // stored under that item's key.
                GetShopManageTypeResult.ManageTypes.NeedInfo info = selectedManageType.getNeedInfo().get(index);
                selectedImagePaths.put(info.getKey(), path);
                imageViews.get(index).setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadRounded(imageViews.get(index), path, 4);
                uploadTipViews.get(index).setVisibility(View.GONE);
                // The upload starts right after the preview, so no separate submit step is needed
                // for images.
                startUpload(index, path);
            }
        }
    }

    /**
     * Shows the spinner, hides any old success or error mark, and marks the key as uploading. The
     * slot index, as a string, is the tag that comes back in the upload callbacks.
     */
    private void startUpload(int index, String path) {
        GetShopManageTypeResult.ManageTypes.NeedInfo info = selectedManageType.getNeedInfo().get(index);
        progressBars.get(index).setVisibility(View.VISIBLE);
        statusImageViews.get(index).setVisibility(View.GONE);
        uploadStatusMap.put(info.getKey(), STATUS_UPLOADING);
        uploadingFlags.put(info.getKey(), true);
        ((ShopTemplatePresenter) presenter).uploadImage(index + "", path);
    }

    /**
     * Results are applied only when the file path is still the one selected for that slot's key.
     * An older upload finishing after the user picked another image, or after the type changed, is
     * dropped.
     */
    @Override
    public void onUploadSuccess(String tag, String filePath, String url) {
        if (selectedImagePaths.containsValue(filePath)) {
            int index = Integer.parseInt(tag);
            List<GetShopManageTypeResult.ManageTypes.NeedInfo> needInfos = selectedManageType.getNeedInfo();
            // Guards against tags pointing past a need-info list that has since shrunk, and
            // against a path that no longer belongs to this slot.
            if (index >= needInfos.size() || !filePath.equals(selectedImagePaths.get(needInfos.get(index).getKey()))) {
                return;
            }
            GetShopManageTypeResult.ManageTypes.NeedInfo info = needInfos.get(index);
            // This URL is what buildTemplateInfo later submits for the key.
            uploadedUrls.put(info.getKey(), url);
            uploadStatusMap.put(info.getKey(), STATUS_SUCCESS);
            statusImageViews.get(index).setImageResource(R.mipmap.ic_upload_success);
            statusImageViews.get(index).setVisibility(View.VISIBLE);
            progressBars.get(index).setVisibility(View.GONE);
            uploadingFlags.put(info.getKey(), false);
        }
    }

    /**
     * Uses the same stale-result checks as onUploadSuccess. uploadedUrls is left unchanged here,
     * so an earlier successful URL for this key still satisfies buildTemplateInfo.
     */
    @Override
    public void onUploadFailed(String tag, String filePath, int errCode, String errMsg) {
        if (selectedImagePaths.containsValue(filePath)) {
            int index = Integer.parseInt(tag);
            List<GetShopManageTypeResult.ManageTypes.NeedInfo> needInfos = selectedManageType.getNeedInfo();
            if (index >= needInfos.size() || !filePath.equals(selectedImagePaths.get(needInfos.get(index).getKey()))) {
                return;
            }
            GetShopManageTypeResult.ManageTypes.NeedInfo info = needInfos.get(index);
            Application.showToast("上传失败，请重新上传！");
            uploadStatusMap.put(info.getKey(), STATUS_FAILED);
            statusImageViews.get(index).setImageResource(R.mipmap.ic_upload_error);
            statusImageViews.get(index).setVisibility(View.VISIBLE);
            progressBars.get(index).setVisibility(View.GONE);
            uploadingFlags.put(info.getKey(), false);
        }
    }

    /**
     * Only restores the stored manage type. Without stored businessTypeInfo, the loaded list is
     * used only when the user opens the category dialog.
     */
    @Override
    public void onManageTypesLoaded(List<GetShopManageTypeResult.ManageTypes> list) {

        if (list == null || businessTypeInfo == null) {
            return;
        }

        // The first type whose id matches the stored id is selected, its slots are built with
        // stored image URLs, and the loop stops.
        for (GetShopManageTypeResult.ManageTypes item : list) {
            if (businessTypeInfo.getManageTypeId() == item.getId()) {
                selectedManageType = item;
                manageTypeId = selectedManageType.getId();
                mTvCategory.setText(item.getName());
                fillImagesFromInfo = true;
                refreshImageSlots();
                break;
            }
        }
    }

    /**
     * Repeats the restore once AreaManager has its list, since an earlier restoreAddress call may
     * have found it empty.
     */
    @Override
    public void onAreasLoaded(List<Address> addresses) {
        restoreAddress();
    }

    /**
     * Fills the selected province, city and district by matching stored ids against AreaManager's
     * tree, then always redraws the area text. With businessTypeInfo it matches either the plain
     * or the company id at each level. Otherwise it parses the shop's address JSON. Levels that
     * match nothing keep their previous values.
     */
    private void restoreAddress() {
        if (businessTypeInfo != null) {
            List<Address> addressList = AreaManager.getAreas();
            if (addressList != null && addressList.size() > 0) {
                for (Address address : addressList) {
                    // The first province matching either id wins, and the search then descends
                    // only into that province's cities and districts.
                    if (address.getId() == businessTypeInfo.getProvinceId() || address.getId() == businessTypeInfo.getCompanyProvinceId()) {
                        selectedProvince = address;
                        for (Address address1 : selectedProvince.getCities()) {
                            if (address1.getId() == businessTypeInfo.getCityId() || address1.getId() == businessTypeInfo.getCompanyCityId()) {
                                selectedCity = address1;
                                for (Address district : selectedCity.getDistricts()) {
                                    if (district.getId() == businessTypeInfo.getDistrictId() || district.getId() == businessTypeInfo.getCompanyDistrictId()) {
                                        selectedDistrict = district;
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
            // Falls back to the shop's address string, parsed as ShopAddress JSON. An empty string
            // skips the parse, so nothing is restored.
            ShopStringAddr shopAddress = Application.getCurrentUserResult().getShop();
            if (shopAddress != null) {
                ShopAddress address = null;
                if(!TextUtils.isEmpty(shopAddress.getAddress())) {
                    address = new Gson().fromJson(shopAddress.getAddress(), ShopAddress.class);
                }
                if (address != null) {
                    List<Address> addressList = AreaManager.getAreas();
                    if (addressList != null && addressList.size() > 0) {
                        for (Address item : addressList) {
                            // Requiring a positive province id stops an unset id of 0 from
                            // matching an area whose id is 0.
                            if (address.getProvinceId() > 0 && item.getId() == address.getProvinceId()) {
                                selectedProvince = item;
                                for (Address city : selectedProvince.getCities()) {
                                    if (city.getId() == address.getCityId()) {
                                        selectedCity = city;
                                        for (Address district : selectedCity.getDistricts()) {
                                            if (district.getId() == address.getDistrictId()) {
                                                selectedDistrict = district;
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

        // The text is redrawn even when nothing matched, so it shows whatever levels are currently
        // selected.
        updateAreaText();
    }

    /**
     * Concatenates the abbreviations of the selected levels, skipping null levels and empty
     * abbreviations. For example, province "A", city "B" and no district give "AB".
     * buildTemplateInfo uses this text only as a non-empty check.
     */
    private void updateAreaText() {
        StringBuffer buffer = new StringBuffer();
        if (selectedProvince != null && !TextUtils.isEmpty(selectedProvince.getAbbr())) {
            buffer.append(selectedProvince.getAbbr());
        }
        if (selectedCity != null && !TextUtils.isEmpty(selectedCity.getAbbr())) {
            buffer.append(selectedCity.getAbbr());
        }
        if (selectedDistrict != null && !TextUtils.isEmpty(selectedDistrict.getAbbr())) {
            buffer.append(selectedDistrict.getAbbr());
        }
        mTvArea.setText(buffer.toString());
    }
}
