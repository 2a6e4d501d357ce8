/*
 * Collects and validates an operator's profile for one of two operate types: 10, an area operator
 * covering several districts of one city, and 20, an industry operator tied to one district, an
 * industry and a public or private circle. initViews asks the presenter for industries, registers
 * with AreaManager for the area tree, then pre-fills the form from the current user's shop and
 * locks parts of it while an audit is pending or approved. The shared fields province, city,
 * district, districts, industryId and operateType are written by the pickers and by restoreAreas.
 * refreshAreaText renders them, and buildTemplateInfo reads them to build a TemplateInfo, or null
 * after the first failed check.
 */
package com.m1248.android.mall.fragment.template;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.signup.PickAreasActivity;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.model.Industry;
import com.m1248.android.mall.model.TemplateInfo;
import com.m1248.android.mall.presenter.template.AreaTemplatePresenter;
import com.m1248.android.mall.presenter.template.AreaTemplatePresenterImpl;
import com.m1248.android.mall.presenter.template.AreaTemplateView;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.shop.BusinessTypeInfo;
import com.midatia.common.kit.util.KeyboardUtils;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域运营商信息完善
 */
public class AreaTemplateFragment extends BaseFragment
        implements AreaManager.AreaCallback, AreaTemplateView, AreaTemplateListener {

    /**
     * Views bound by ButterKnife; the ly* containers are both the click targets of the pickers and
     * the sections shown or hidden per operate type.
     */
    @BindView(R.id.tv_category)
    TextView mTvCategory;

    @BindView(R.id.ly_category)
    View lyCategory;

    @BindView(R.id.tv_industry)
    TextView mTvIndustry;

    @BindView(R.id.ly_industry)
    View lyIndustry;

    /**
     * lyArea opens the multi-district picker used by type 10, lyArea2 the single-location dialog
     * used by type 20; only one of them is visible once a type is set.
     */
    @BindView(R.id.ly_area)
    View lyArea;

    @BindView(R.id.ly_area2)
    View lyArea2;

    /**
     * Read as the official name, which buildTemplateInfo requires only for type 20.
     */
    @BindView(R.id.et_gz_name)
    EditText mEtGZName;

    /**
     * Read as the business description, which buildTemplateInfo requires only for type 10.
     */
    @BindView(R.id.et_profession)
    EditText mEtProfession;

    @BindView(R.id.tv_area)
    TextView mTvArea;

    @BindView(R.id.tv_area2)
    TextView mTvArea2;

    @BindView(R.id.et_contact_name)
    EditText mEtContactName;

    @BindView(R.id.et_contact_tel)
    EditText mEtContactTel;

    @BindView(R.id.rb_private)
    RadioButton mRbPrivate;

    @BindView(R.id.iv_private)
    ImageView mIvPrivate;

    @BindView(R.id.rb_public)
    RadioButton mRbPublic;

    @BindView(R.id.iv_public)
    ImageView mIvPublic;

    @BindView(R.id.et_shop_name)
    EditText mEtShopName;

    /**
     * The checked button becomes communityType in buildTemplateInfo: rb_public gives 20,
     * rb_private gives 10.
     */
    @BindView(R.id.rg_own_type)
    RadioGroup mRgOwnType;

    @BindView(R.id.ly_profession)
    View lyProfession;
    @BindView(R.id.ly_own_type)
    View lyOwnType;

    /**
     * The rest of the fragment casts presenter to AreaTemplatePresenter, so whatever newPresenter
     * returns must implement that interface.
     */
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Undoes the lock applied in initViews: every input is enabled again and the right-arrow hint
     * icon is put back on all four picker labels.
     */
    @Override
    public void enableEditing() {
        mEtShopName.setEnabled(true);
        mEtGZName.setEnabled(true);
        mEtProfession.setEnabled(true);
        mEtContactTel.setEnabled(true);
        mEtContactName.setEnabled(true);

        lyCategory.setEnabled(true);
        lyArea.setEnabled(true);
        lyArea2.setEnabled(true);
        lyIndustry.setEnabled(true);
        mRbPrivate.setEnabled(true);
        mRbPublic.setEnabled(true);
        mTvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
        mTvArea2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
        mTvIndustry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, AreaManager could still call onAreasLoaded after the views are gone, and
        // restoreAreas would write to unbound views.
        AreaManager.unregisterCallback(this);
    }

    @Override
    protected void initViews(View view) {
        //获取行业
        ((AreaTemplatePresenter) presenter).requestIndustries();
        AreaManager.init(Application.getInstance());
        AreaManager.registerCallback(this);
        AreaManager.getAreas();
        // Public is the default circle; for a saved type 20 profile the stored community type
        // replaces it below.
        mRgOwnType.check(R.id.rb_public);

        GetCurrentUserResult result = Application.getCurrentUserResult();
        // With no user or shop, the form stays blank and operateType stays 0, so buildTemplateInfo
        // will insist that a type is chosen.
        if (result == null || result.getShop() == null) {
            return;
        }
        businessTypeInfo = result.getShop().getBusinessTypeInfo();

        // 审核中或已通过时不可修改
        boolean lock = false;
        if (result.getVerify() != null) {
            int auditStatus = result.getVerify().getBusinessTypeAuditStatus();
            // Audit status 10 or 30 locks the form; any other status, or no verify data, leaves it
            // editable.
            if (auditStatus == 10 || auditStatus == 30) {
                lock = true;
            }
        }

        if (businessTypeInfo != null) {
            operateType = businessTypeInfo.getOperateType();
            industryId = businessTypeInfo.getIndustryId();
            mEtShopName.setText(businessTypeInfo.getShopName());
            mEtGZName.setText(businessTypeInfo.getOfficialName());
            mEtProfession.setText(businessTypeInfo.getBusiness());
            mEtContactTel.setText(businessTypeInfo.getMobile());
            mEtContactName.setText(businessTypeInfo.getLinkman());
        }

        // Only types 10 and 20 change section visibility; any other stored value keeps the
        // layout's default visibility and category text.
        if (operateType == 10) {
            mTvCategory.setText("区域运营商");
            // Area labels are cleared here and refilled by restoreAreas further down, once the
            // saved ids have been matched against the loaded area tree.
            mTvArea.setText("");

            lyArea.setVisibility(View.VISIBLE);
            lyArea2.setVisibility(View.GONE);

            lyIndustry.setVisibility(View.GONE);
            lyOwnType.setVisibility(View.GONE);
            lyProfession.setVisibility(View.VISIBLE);

        } else if (operateType == 20) {
            mTvCategory.setText("行业运营商");

            mTvIndustry.setText("");
            mTvArea2.setText("");

            lyArea2.setVisibility(View.VISIBLE);
            lyArea.setVisibility(View.GONE);

            lyIndustry.setVisibility(View.VISIBLE);
            lyOwnType.setVisibility(View.GONE);
            // A stored communityType of 10 selects private; 20 or any other value selects public,
            // mirroring the mapping in buildTemplateInfo.
            mRgOwnType.check(businessTypeInfo != null && businessTypeInfo.getCommunityType() == 10 ? R.id.rb_private : R.id.rb_public);

            lyProfession.setVisibility(View.GONE);


            // The saved industry name can only be shown here if loading has already finished
            // without failure; otherwise getIndustries has nothing to match yet.
            if (!((AreaTemplatePresenter) presenter).isIndustriesLoading()
                    && !((AreaTemplatePresenter) presenter).isIndustriesLoadFailed()) {
                showIndustries(((AreaTemplatePresenter) presenter).getIndustries());
            }
        }

        // Runs after the type branch because that branch blanks the area labels that restoreAreas
        // fills in.
        restoreAreas();

        // The lock disables only the area and industry controls of the current type. All text
        // inputs are disabled for both types, and enableEditing reverses all of this.
        if (lock) {
            mTvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            lyCategory.setEnabled(false);
            if (operateType == 10) {
                mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                lyArea.setEnabled(false);
            } else if (operateType == 20) {
                mTvArea2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                lyArea2.setEnabled(false);
                mTvIndustry.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                lyIndustry.setEnabled(false);
                mRbPublic.setEnabled(false);
                mRbPrivate.setEnabled(false);
            }
            mEtShopName.setEnabled(false);
            mEtGZName.setEnabled(false);
            mEtProfession.setEnabled(false);
            mEtContactTel.setEnabled(false);
            mEtContactName.setEnabled(false);
        }
    }

    /**
     * Finds the saved province by id and then its city, and stops at the first match at each
     * level. Inside that city it collects every district listed in the comma-separated areaIds
     * (type 10) and the single district equal to districtId (type 20). Example: areaIds "101,103"
     * with city districts 101, 102 and 103 gives districts [101, 103]. If the area tree is not
     * loaded yet, nothing is matched and only the labels are refreshed from the current fields.
     */
    private void restoreAreas() {
        if (businessTypeInfo == null) {
            return;
        }

        List<Address> list = AreaManager.getAreas();
        if (list != null && list.size() > 0) {
            for (Address address : list) {
                if (address.getId() == businessTypeInfo.getProvinceId()) {
                    province = address;
                    for (Address city : address.getCities()) {
                        if (city.getId() == businessTypeInfo.getCityId()) {
                            this.city = city;

                            //恢复districts
                            String[] ids = new String[]{};
                            if (!TextUtils.isEmpty(businessTypeInfo.getAreaIds())) {
                                ids = businessTypeInfo.getAreaIds().split(",");
                            }
                            districts = new ArrayList<>();
                            for (Address district : city.getDistricts()) {
                                for (String id : ids) {
                                    // Ids are compared as exact strings, so a part such as " 103"
                                    // with a leading space matches no district.
                                    if (String.valueOf(district.getId()).equals(id)) {
                                        districts.add(district);
                                    }
                                }
                                if (district.getId() == businessTypeInfo.getDistrictId()) {
                                    this.district = district;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }

        }

        refreshAreaText();
    }

    public AreaTemplatePresenter newPresenter() {
        return new AreaTemplatePresenterImpl();
    }

    /**
     * Shows a tooltip bubble anchored to the info icon next to the public option, explaining that
     * a public circle shows deliverable merchants from every circle. Its width is capped at 75% of
     * the screen.
     */
    @OnClick(R.id.iv_public)
    void clickPublic() {
        BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
        bubbleLayout.setBubbleColor(getResources().getColor(R.color.black_80));
        bubbleLayout.setBubbleRadius((int) KeyboardUtils.dp2px(4F));
        TextView mTipsView = (TextView) View.inflate(getActivity(), R.layout.dialog_tip_for_pop_simple_text, null);
        mTipsView.setText("选择公有圈的话，商城根据买家选择的收货地址，显示所有圈子中可配送的商家");
        mTipsView.setMaxWidth((int) (KeyboardUtils.getScreenWidth() * 0.75F));

        new BubbleDialog(getActivity())
                .addContentView(mTipsView)
                .setBubbleLayout(bubbleLayout)
                .setOffsetY((int) KeyboardUtils.dp2px(-2F))
                .setTransParentBackground()
                .setClickedView(mIvPublic)
                .calBar(true)
                .show();
    }


    /**
     * Same tooltip as clickPublic, anchored to the private icon, explaining that a private circle
     * shows only this circle's deliverable merchants.
     */
    @OnClick(R.id.iv_private)
    void clickPrivate() {
        BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
        bubbleLayout.setBubbleColor(getResources().getColor(R.color.black_80));
        bubbleLayout.setBubbleRadius((int) KeyboardUtils.dp2px(4F));
        TextView mTipsView = (TextView) View.inflate(getActivity(), R.layout.dialog_tip_for_pop_simple_text, null);
        mTipsView.setText("选择私有圈的话，商城根据买家选择的收货地址，只显示本圈子中可配送的商家");
        mTipsView.setMaxWidth((int) (KeyboardUtils.getScreenWidth() * 0.75F));

        new BubbleDialog(getActivity())
                .addContentView(mTipsView)
                .setBubbleLayout(bubbleLayout)
                .setOffsetY((int) KeyboardUtils.dp2px(-2F))
                .setTransParentBackground()
                .setClickedView(mIvPrivate)
                .calBar(true)
                .show();
    }

    @OnClick(R.id.ly_category)
    void clickCategory() {
        // The dialog lists industry operator first, so index 0 maps to type 20 and index 1 to type
        // 10. When operateType is neither, checked stays -1 and no row is preselected.
        final String[] array = new String[]{"行业运营商", "区域运营商"};

        int checked = -1;
        if (operateType == 20) {
            checked = 0;
        } else if (operateType == 10) {
            checked = 1;
        }

        new CustomDialog.CustomDialogBuilder(getActivity())
                .setTitle("选择运营类型")
                .setSingleChoiceItems(array, checked, (dialog, which) -> {
                    onCategoryPicked(array, dialog, which);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Changes only the operate type and section visibility. Area and industry choices already made
     * are kept, and buildTemplateInfo reads only the fields that belong to the chosen type.
     */
    private void onCategoryPicked(final String[] array, DialogInterface dialog, int which) {
        if (which == 0) {
            operateType = 20;
            lyIndustry.setVisibility(View.VISIBLE);
            lyArea.setVisibility(View.GONE);
            lyArea2.setVisibility(View.VISIBLE);
            lyOwnType.setVisibility(View.GONE);
            lyProfession.setVisibility(View.GONE);

        } else if (which == 1) {
            operateType = 10;
            lyIndustry.setVisibility(View.GONE);
            lyArea.setVisibility(View.VISIBLE);
            lyArea2.setVisibility(View.GONE);

            lyOwnType.setVisibility(View.GONE);

            lyProfession.setVisibility(View.VISIBLE);
        }

        // array holds two labels, so which must be 0 or 1 here.
        mTvCategory.setText(array[which]);
        dialog.dismiss();
    }

    /**
     * industryId is 0 until an industry is restored or picked. province and city serve both types,
     * district is used only by type 20 and districts only by type 10. operateType is 0 until
     * restored or picked.
     */
    private int industryId;
    private Address province;
    private Address city;
    private Address district;
    private List<Address> districts;
    private BusinessTypeInfo businessTypeInfo;
    private int operateType;

    /**
     * Request code matched in onActivityResult to pick out the result of the multi-district
     * picker.
     */
    private static final int REQUEST_PICK_AREAS = 1;

    @OnClick(R.id.ly_area)
    void clickArea() {
        // The chosen province, city and district list come back through onActivityResult.
        PickAreasActivity.start(this, REQUEST_PICK_AREAS);
    }

    @OnClick(R.id.ly_area2)
    void clickArea2() {
        SelectLocationDialog dialog = new SelectLocationDialog(getActivity());
        // The selection replaces province, city and district but leaves districts untouched, so
        // both labels can hold values at once.
        dialog.setOnLocationSelectedListener((province, city, district) -> onAreaSelected(province, city, district));
        dialog.show();
    }

    private void onAreaSelected(Address province, Address city, Address district) {
        this.province = province;
        this.city = city;
        this.district = district;
        refreshAreaText();
    }

    @OnClick(R.id.ly_industry)
    void clickIndustry() {
        // While industries are still loading the user is only asked to wait. After a failed load
        // the request is also retried, and the picker opens on a later tap.
        if (((AreaTemplatePresenter) presenter).isIndustriesLoading()) {
            //加载
            Application.showToast("正在加载数据,请稍后再试~");
            return;
        } else if (((AreaTemplatePresenter) presenter).isIndustriesLoadFailed()) {
            //加载
            Application.showToast("正在加载数据,请稍后再试~");
            ((AreaTemplatePresenter) presenter).requestIndustries();
            return;
        }

        final List<Industry> industries = ((AreaTemplatePresenter) presenter).getIndustries();
        String[] items = new String[industries.size()];
        // Preselects the row whose id equals the current industryId, or none (-1) when industryId
        // is 0 or not in the list.
        int checked = -1;
        for (int i = 0; i < industries.size(); i++) {
            items[i] = industries.get(i).getName();
            if (industryId == industries.get(i).getId()) {
                checked = i;
            }
        }

        new CustomDialog.CustomDialogBuilder(getActivity())
                .setTitle("选择行业")
                .setSingleChoiceItems(items, checked, (dialog, which) -> onIndustryPicked(industries, items, dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * which indexes both industries and items, which were built in the same order, so the id and
     * the label stay paired.
     */
    private void onIndustryPicked(List<Industry> industries, String[] items, DialogInterface dialog, int which) {
        industryId = industries.get(which).getId();
        mTvIndustry.setText(items[which]);
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker leaves the current selection as it was.
        if (resultCode != -1) {
            return;
        }

        if (requestCode == REQUEST_PICK_AREAS) {
            // Replaces province, city and the district list from the picker's extras; the single
            // district used by type 20 is not changed.
            province = data.getParcelableExtra("key_data");
            city = data.getParcelableExtra("key_data_2");
            districts = data.getParcelableArrayListExtra("key_data_3");
            refreshAreaText();
        }
    }

    /**
     * Builds two labels from the shared fields. The type 10 label is province abbr + city abbr
     * followed by "/" and each district abbr: province "P", city "C" and districts "D1", "D2" give
     * "PC/D1/D2". The type 20 label is province + city + district abbr, giving "PCD1". Each label
     * is shown only when its selection is complete, otherwise it is blanked.
     */
    private void refreshAreaText() {

        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        if (province != null && !TextUtils.isEmpty(province.getAbbr())) {
            sb.append(province.getAbbr());
            sb2.append(province.getAbbr());
        }
        if (city != null && !TextUtils.isEmpty(city.getAbbr())) {
            sb.append(city.getAbbr());
            sb2.append(city.getAbbr());
        }
        if (districts != null) {
            for (Address address : districts) {
                sb.append("/");
                sb.append(address.getAbbr());
            }
        }

        if (district != null) {
            sb2.append(district.getAbbr());
        }

        if (districts != null && districts.size() > 0 && province != null && city != null) {
            mTvArea.setText(sb.toString());
        } else {
            mTvArea.setText("");
        }

        if (district != null && province != null && city != null) {
            mTvArea2.setText(sb2.toString());
        } else {
            mTvArea2.setText("");
        }
    }

    /**
     * Checks fields in a fixed order: shop name, contact name, mobile, operate type, then the
     * fields of that type. On the first failure it shows a toast, usually focusing the field and
     * opening the keyboard, and returns null. A non-null result means every required field passed.
     */
    @Override
    public TemplateInfo buildTemplateInfo() {
        TemplateInfo info = new TemplateInfo();

        // 公共参数
        String shopName = mEtShopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            // The field's hint text doubles as the error message, so the hints must describe what
            // to enter.
            Application.showToast(mEtShopName.getHint().toString());
            mEtShopName.requestFocus();
            KeyboardUtils.showSoftInput(mEtShopName);
            return null;
        }
        info.setShopName(shopName);

        String linkman = mEtContactName.getText().toString().trim();
        if (TextUtils.isEmpty(linkman)) {
            Application.showToast(mEtContactName.getHint().toString());
            mEtContactName.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactName);
            return null;
        }

        String mobile = mEtContactTel.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Application.showToast(mEtContactTel.getHint().toString());
            mEtContactTel.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactTel);
            return null;
        }

        // Only the length is checked: exactly 11 characters after trimming.
        if (mobile.length() != 11) {
            Application.showToast("请输入正确的手机号~");
            return null;
        }

        if (operateType <= 0) {
            Application.showToast("请选择运营类型~");
            return null;
        }

        info.setOperateType(operateType);


        if (operateType == 20) {
            // Type 20 needs a full province, city and district choice; areaIds2 carries those
            // three ids in that order.
            if (province == null || city == null || district == null) {
                Application.showToast("请选择所属区域~");
                return null;
            }
            info.setProvinceId(province.getId());
            info.setCityId(city.getId());
            info.setDistrictId(district.getId());
            info.setAreaIds2(new int[]{province.getId(), city.getId(), district.getId()});
            // industryId is 0 until an industry is restored from saved info or picked in
            // clickIndustry.
            if (industryId <= 0) {
                Application.showToast("请选择所在行业~");
                return null;
            }
            info.setIndustryId(industryId);
            // Maps the radio choice back to communityType, using the same 10/20 values that
            // initViews reads.
            if (mRgOwnType.getCheckedRadioButtonId() == R.id.rb_public) {
                info.setCommunityType(20);

            } else if (mRgOwnType.getCheckedRadioButtonId() == R.id.rb_private) {
                info.setCommunityType(10);

            } else {
                Application.showToast("请选择圈子所有类型~");
                return null;
            }
            String official = mEtGZName.getText().toString().trim();
            if (TextUtils.isEmpty(official)) {
                Application.showToast(mEtGZName.getHint().toString());
                KeyboardUtils.showSoftInput(mEtGZName);
                return null;
            }
            info.setOfficialName(official);

        } else if (operateType == 10) {
            // Type 10 needs a province, a city and at least one district from the multi-district
            // picker or restoreAreas.
            if (province == null || city == null || districts == null || districts.size() <= 0) {
                Application.showToast("请选择运营区域~");
                return null;
            }

            info.setProvinceId(province.getId());
            info.setCityId(city.getId());
            // Joins one id per entry of districts, fetched through getDistrictId, so the index
            // always lies within districts.size().
            info.setAreaIds(StringUtils.joinLongs(districts.size(), index -> getDistrictId(index)));
            String business = mEtProfession.getText().toString().trim();
            if (TextUtils.isEmpty(business)) {
                Application.showToast(mEtProfession.getHint().toString());
                mEtProfession.requestFocus();
                KeyboardUtils.showSoftInput(mEtProfession);
                return null;
            }
            info.setBusiness(business);
        }

        // Contact name and mobile are set only after all type-specific checks have passed.
        info.setLinkman(linkman);
        info.setMobile(mobile);

        return info;
    }

    private long getDistrictId(int index) {
        return districts.get(index).getId();
    }

    @Override
    public void showIndustries(List<Industry> industries) {
        if (businessTypeInfo == null || businessTypeInfo.getIndustryId() <= 0 || industries == null) {
            return;
        }

        for (Industry industry : industries) {
            if (industry.getId() == businessTypeInfo.getIndustryId()) {
                mTvIndustry.setText(industry.getName());
                return;
            }
        }
    }

    @Override
    public void onAreasLoaded(List<Address> areas) {
        restoreAreas();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mall_template_area_complete_info;
    }

    @Override
    public void onLoadFailed() {

    }
}
