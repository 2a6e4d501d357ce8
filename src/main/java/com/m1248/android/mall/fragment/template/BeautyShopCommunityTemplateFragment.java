/*
 * Fills in, validates and submits a shop's company-qualification form: company name, area,
 * address, one license image, optional extra images, shop name, contact and brands. initView
 * pre-fills the form from the current user's saved shop info and locks it for some audit states,
 * and enableEditing unlocks it. Images picked in onActivityResult are uploaded through the
 * presenter, and the onUploadSuccess and onUploadFailed callbacks match each result back to its
 * target by key and path. buildTemplateInfo reads the views and the fields these flows set, and
 * returns either a filled TemplateInfo or null after reporting the first missing value.
 */
package com.m1248.android.mall.fragment.template;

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

import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.imageselector.ImageSelector;
import com.m1248.android.mall.activity.signup.PickBrandActivity;
import com.m1248.android.mall.activity.view.SampleImageDialog;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.presenter.shop.BeautyShopCommunityPresenter;
import com.m1248.android.mall.presenter.shop.BeautyShopCommunityPresenterImpl;
import com.m1248.android.mall.presenter.shop.BeautyShopCommunityView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.model.Brand;
import com.m1248.android.mall.model.TemplateInfo;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.shop.BusinessTypeInfo;
import com.midatia.common.kit.util.KeyboardUtils;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * buildTemplateInfo and enableEditing are overrides from the implemented interfaces, so the host
 * drives validation and unlocking. AreaManager calls back through onAreasLoaded, and the presenter
 * reports uploads and brands through the view methods.
 */
public class BeautyShopCommunityTemplateFragment extends BaseFragment<BeautyShopCommunityView, BeautyShopCommunityPresenter> implements AreaManager.AreaCallback, BeautyShopCommunityView, AreaTemplateListener {
    /**
     * Request codes 1, 3 and 4 stay distinct so onActivityResult can route each picker result to
     * its own branch.
     */
    private static final int REQUEST_LICENSE_IMAGE = 1;
    private static final int RESULT_CODE_EXTRA=2;
    /**
     * Upload key for the license image. Extra images use a fresh random UUID per upload, so the
     * callbacks can tell the two kinds apart by key alone.
     */
    private static final String KEY_LICENSE_IMAGE = "key_image_1";
    /**
     * Values stored in licenseUploadStatus. The field starts at 0, which equals IDLE, and the
     * upload methods move it to UPLOADING, SUCCESS or FAILED.
     */
    private static final int UPLOAD_STATUS_IDLE = 0;
    private static final int UPLOAD_STATUS_SUCCESS = 1;
    private static final int UPLOAD_STATUS_FAILED = 2;
    private static final int UPLOAD_STATUS_UPLOADING = 3;
    @BindView(R.id.iv_image_1)
    ImageView mIvImage;
    @BindView(R.id.et_company_name)
    EditText mEtName;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_shop_name)
    EditText mEtShopName;
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.et_contact_tel)
    EditText mEtContactTel;
    @BindView(R.id.iv_add_tip_1)
    ImageView mIvAddTip1;
    @BindView(R.id.iv_image_1_status)
    ImageView mIvStatusImage;
    @BindView(R.id.pb_image_1_status)
    ProgressBar mPbImage;
    /**
     * Holds one item row per extra image. When editable, a trailing add button sits last, and new
     * rows are inserted in front of it.
     */
    @BindView(R.id.ly_container)
    LinearLayout mLyContainer;
    @BindView(R.id.sv_container)
    HorizontalScrollView svContainer;

    @BindView(R.id.tv_area)
    TextView mTvArea;

    @BindView(R.id.ly_area)
    View lyArea;

    @BindView(R.id.ly_brand)
    View lyBrand;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;

    @BindView(R.id.iv_question_other)
    View questionOther;

    @BindView(R.id.tv_image_lb_other)
    View labelOther;

    /**
     * Set either by resolveAreaCodes from saved ids or by the location dialog. buildTemplateInfo
     * requires province and city but never reads district.
     */
    private Address province;
    private Address city;
    private Address district;
    /**
     * Path of the most recent license pick. The upload callbacks compare against it, so a result
     * for an older pick is ignored.
     */
    private String licenseImagePath;
    /**
     * Comes from the saved shop info or a successful upload. An empty value makes
     * buildTemplateInfo return null.
     */
    private String licenseImageUrl;
    private boolean licenseUploading;
    private int licenseUploadStatus;
    private BusinessTypeInfo businessTypeInfo;
    private static final String KEY_OTHER_IMAGE="key_image_2";
    private static final int REQUEST_OTHER_IMAGES = 3;
    private static final int REQUEST_PICK_BRAND = 4;
    /**
     * Only images picked in this session are added here. Rows built from saved images in initView
     * are not, so buildTemplateInfo joins URLs from these holders alone.
     */
    private List<OtherImageHolder> otherImageHolders=new ArrayList<>();
    /**
     * Stays null until brands are loaded or picked. getBrandIds and updateBrandText both treat
     * null as no brands.
     */
    private ArrayList<Brand> selectedBrands;
    /**
     * Bundles one extra-image row's views with its upload state. path is the local file, url is
     * the uploaded result, and key is the random id of the current upload.
     */
    public static class OtherImageHolder {
        public View imageView;
        public ImageView addTipView;
        public ProgressBar progressBar;
        public ImageView ivStatus;
        public View deleteButton;
        public String path;
        public String url;
        public String key;
        public boolean uploading;
        /**
         * Two holders are equal when they wrap the same ImageView instance; otherwise identity
         * decides. List.remove relies on this to find a holder.
         */
        @Override
        public boolean equals(Object o) {
            if(o instanceof OtherImageHolder){
                if(((OtherImageHolder)o).imageView==this.imageView){
                    return true;
                }
            }
            return super.equals(o);
        }

        // 常量哈希，相等性由equals中的图片视图决定
        @Override
        public int hashCode() {
            return 1;
        }
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mall_template_beauty_shop_community_complete_info;
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public BeautyShopCommunityPresenter createPresenter() {
        return createPresenterImpl();
    }

    /**
     * Unregisters so an area load that finishes after the view is gone no longer calls
     * resolveAreaCodes on unbound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AreaManager.unregisterCallback(this);
    }

    /**
     * The listener is registered before getAddresses is called, so a load that finishes later
     * still reaches onAreasLoaded, which runs resolveAreaCodes again.
     */
    @Override
    protected void initView(View view) {
        // init comes before registering and querying. The list returned here is discarded, and
        // resolveAreaCodes reads it again.
        AreaManager.init(Application.getContext());
        AreaManager.registerCallback(this);
        AreaManager.getAreas();
        // Starts true and turns false only for the locked audit statuses. With no verify record,
        // or any other status, the form stays editable.
        boolean editable = true;
        // Clearing first means a second initView does not stack duplicate rows.
        mLyContainer.removeAllViews();
        GetCurrentUserResult result = Application.getCurrentUserResult();
        if (result != null && result.getShop() != null) {
            businessTypeInfo = result.getShop().getBusinessTypeInfo();
            //审核状态为10或30时不可编辑
            if(result.getVerify()!=null){
                if(result.getVerify().getBusinessTypeAuditStatus()==10||result.getVerify().getBusinessTypeAuditStatus()==30) {
                    editable=false;
                }
            }
            if (businessTypeInfo != null) {
                mEtName.setText(businessTypeInfo.getCompanyName());
                mEtAddress.setText(businessTypeInfo.getAddress());
                mEtShopName.setText(businessTypeInfo.getShopName());
                mEtContactName.setText(businessTypeInfo.getLinkman());
                mEtContactTel.setText(businessTypeInfo.getMobile());
                // If areas are not loaded yet this finds nothing, and onAreasLoaded later repeats
                // the lookup.
                resolveAreaCodes();
                ImageLoader.loadGrayPlaceholder(mIvImage, businessTypeInfo.getImage());
                mIvAddTip1.setVisibility(View.GONE);
                licenseImageUrl = businessTypeInfo.getImage();
                // Saved extra images are one comma-separated string; for example, "a,b" yields two
                // rows.
                if(!TextUtils.isEmpty(businessTypeInfo.getOtherImages())){
                    String[] otherImages=businessTypeInfo.getOtherImages().split(",");
                    for (String otherImage:otherImages){
                        final View view1 = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
                        final ImageView imageView = (ImageView) view1.findViewById(R.id.iv_image);
                        final ImageView ivStatus = (ImageView) view1.findViewById(R.id.iv_status);
                        final ProgressBar progressBar = (ProgressBar) view1.findViewById(R.id.pb_status);
                        final View deleteButon = view1.findViewById(R.id.iv_delete);
                        final ImageView addTipView = (ImageView) view1.findViewById(R.id.iv_add_tip);
                        // Saved images are already uploaded, so the add tip, status icon and
                        // progress bar are hidden.
                        addTipView.setVisibility(View.GONE);
                        ivStatus.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        ImageLoader.loadGrayPlaceholder(imageView,otherImage);
                        mLyContainer.addView(view1);
                        final OtherImageHolder holder=new OtherImageHolder();
                        holder.deleteButton=deleteButon;
                        holder.imageView=imageView;
                        holder.ivStatus=ivStatus;
                        holder.progressBar=progressBar;
                        // The holder keeps url but no path or key, and it is not added to
                        // otherImageHolders.
                        holder.url=otherImage;
                        holder.addTipView=addTipView;
                        deleteButon.setOnClickListener(v->{
                            removeLoadedOtherImage(holder,view1,v);
                        });
                        if(!editable){
                            deleteButon.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // In the locked state, the extra-images label and help icon are hidden when no saved
            // image rows were added.
            if (!editable) {
                if(mLyContainer.getChildCount()<=0){
                    labelOther.setVisibility(View.GONE);
                    questionOther.setVisibility(View.GONE);
                }
                // Clearing the compound drawables removes the right-arrow hint from rows that can
                // no longer be tapped.
                mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                lyArea.setVisibility(View.VISIBLE);
                lyArea.setEnabled(false);
                lyArea.setEnabled(false);
                mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                lyBrand.setEnabled(false);
                mTvBrand.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                mIvImage.setEnabled(false);
                mEtName.setEnabled(false);
                mEtAddress.setEnabled(false);
                mEtShopName.setEnabled(false);
                mEtContactName.setEnabled(false);
                mEtContactTel.setEnabled(false);
                editable = false;
            }
        }
        // The add button exists only in editable mode; enableEditing appends it when unlocking.
        if (editable) {
            addAddButton();
        }
        presenter.loadData();
    }
    private void removeLoadedOtherImage(OtherImageHolder holder,View itemView, View v){
        otherImageHolders.remove(holder);
        mLyContainer.removeView(itemView);
    }
    /**
     * Reuses the image item layout with its add tip shown, and a click opens the multi-image
     * picker. Appending it last lets onActivityResult insert rows at childCount-1.
     */
    private void addAddButton() {
        final View view = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        ImageView ivStatus = (ImageView) view.findViewById(R.id.iv_status);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_status);
        ImageView ivAddTip = (ImageView) view.findViewById(R.id.iv_add_tip);
        ivAddTip.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOtherImagePicker();
            }
        });
        mLyContainer.addView(view);
    }


    /**
     * Walks province, then city, then district, matching saved ids and stopping at the first match
     * on each level. If a province matches but no city does, only province is set, the others keep
     * their prior values, and the label shows just the province abbreviation.
     */
    private void resolveAreaCodes() {
        if (businessTypeInfo == null) {
            return;
        }
        List<Address> addresses = AreaManager.getAreas();
        if (addresses != null && addresses.size() > 0) {
            for (Address address : addresses) {
                if (address.getId() == businessTypeInfo.getCompanyProvinceId()) {
                    province = address;
                    for (Address address1 : province.getCities()) {
                        if (address1.getId() == businessTypeInfo.getCompanyCityId()) {
                            city = address1;
                            for (Address address2 : city.getDistricts()) {
                                if (address2.getId() == businessTypeInfo.getCompanyDistrictId()) {
                                    district = address2;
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
        // Runs even when nothing matched, so the label always reflects the current fields.
        updateAreaText();
    }

    /**
     * Joins the abbreviations with no separator, skipping null levels and empty abbreviations;
     * with none, the text becomes empty.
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

    public BeautyShopCommunityPresenter createPresenterImpl() {
        return new BeautyShopCommunityPresenterImpl();
    }

    @OnClick(R.id.ly_area)
    void clickArea() {
        SelectLocationDialog dialog = new SelectLocationDialog(getActivity());
        dialog.setOnLocationSelectedListener((province, city, district) -> setArea(province, city, district));
        dialog.show();
    }

    /**
     * Unlike updateAreaText, this dereferences all three addresses without null checks, so the
     * dialog must supply each level.
     */
    private void setArea(Address province, Address city, Address district) {
        this.province = province;
        this.city = city;
        this.district = district;
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(province.getAbbr())) {
            stringBuffer.append(province.getAbbr());
        }
        if (!TextUtils.isEmpty(city.getAbbr())) {
            stringBuffer.append(city.getAbbr());
        }
        if (!TextUtils.isEmpty(district.getAbbr())) {
            stringBuffer.append(district.getAbbr());
        }
        mTvArea.setText(stringBuffer.toString());
    }

    /**
     * Checks fields in form order: company name, area, address, license, extra uploads, shop name,
     * contact name, mobile. The first failure shows the field's hint or a fixed message, focuses
     * text fields with the keyboard, and returns null. Only a fully valid form returns a filled
     * TemplateInfo.
     */
    @Override
    public TemplateInfo buildTemplateInfo() {
        TemplateInfo r = new TemplateInfo();
        String companyName = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            Application.showMessage(mEtName.getHint().toString());
            mEtName.requestFocus();
            KeyboardUtils.showKeyboard(mEtName);
            return null;
        }
        r.setCompanyName(companyName);
        String areaText = mTvArea.getText().toString().trim();
        // A visible area text alone is not enough; province and city objects must also be set,
        // since their ids go into the result.
        if (TextUtils.isEmpty(areaText)||province==null||city==null) {
            Application.showMessage(mTvArea.getHint().toString());
            return null;
        }
        r.setCompanyProvinceId(province.getId());
        r.setCompanyCityId(city.getId());
        String address = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Application.showMessage(mEtAddress.getHint().toString());
            mEtAddress.requestFocus();
            KeyboardUtils.showKeyboard(mEtAddress);
            return null;
        }
        r.setAddress(address);
        if (TextUtils.isEmpty(licenseImageUrl)) {
            Application.showMessage("请先上传营业执照~");
            return null;
        } else {
            r.setImage(licenseImageUrl);
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Any holder still uploading blocks submission. Holders without a url are skipped, and the
        // rest are joined with commas; for example, urls u1, empty, u2 give "u1,u2".
        if (otherImageHolders != null && otherImageHolders.size() > 0) {
            for (OtherImageHolder holder : otherImageHolders) {
                if (holder.uploading) {
                    Application.showMessage("正在上传其他资料~");
                    return null;
                }
                if (TextUtils.isEmpty(holder.url)) {
                    continue;
                }
                if (!TextUtils.isEmpty(stringBuffer)) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(holder.url);
            }
            r.setOtherImages(stringBuffer.toString());
        }
        String shopName = mEtShopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            Application.showMessage(mEtShopName.getHint().toString());
            mEtShopName.requestFocus();
            KeyboardUtils.showKeyboard(mEtShopName);
            return null;
        }
        r.setShopName(shopName);
        String linkman = mEtContactName.getText().toString().trim();
        if (TextUtils.isEmpty(linkman)) {
            Application.showMessage(mEtContactName.getHint().toString());
            mEtContactName.requestFocus();
            KeyboardUtils.showKeyboard(mEtContactName);
            return null;
        }
        String mobile = mEtContactTel.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Application.showMessage(mEtContactTel.getHint().toString());
            mEtContactTel.requestFocus();
            KeyboardUtils.showKeyboard(mEtContactTel);
            return null;
        }
        // Only the length of the trimmed text is checked: ten or twelve characters are rejected,
        // and any eleven characters pass.
        if(mobile.length()!=11){
            Application.showMessage("请输入正确的手机号~");
            return null;
        }
        // Contact values are stored only after both contact checks pass, and the brand ids are
        // always set, possibly to an empty string.
        r.setLinkman(linkman);
        r.setMobile(mobile);
        r.setBrand(getBrandIds());
        return r;
    }

    /**
     * Joins brand ids with commas, so two brands with ids 5 and 9 give "5,9", and no selection
     * gives "".
     */
    private String getBrandIds() {
        StringBuffer stringBuffer=new StringBuffer();
        if(selectedBrands!=null){
            for(Brand brand:selectedBrands){
                if(!TextUtils.isEmpty(stringBuffer)){
                    stringBuffer.append(",");
                }
                stringBuffer.append(brand.getId());
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Reverses the locked state set in initView: it restores arrows, enables inputs and shows the
     * extra-image label. Every current child is an image item row, so each has a delete icon to
     * reveal before the add button is appended.
     */
    @Override
    public void enableEditing() {
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
        lyArea.setVisibility(View.VISIBLE);
        lyArea.setEnabled(true);

        lyBrand.setEnabled(true);
        mTvBrand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);

        mIvImage.setEnabled(true);
        mEtShopName.setEnabled(true);
        mEtName.setEnabled(true);
        mEtAddress.setEnabled(true);
        mEtContactName.setEnabled(true);
        mEtContactTel.setEnabled(true);
        labelOther.setVisibility(View.VISIBLE);
        questionOther.setVisibility(View.VISIBLE);
        int count=mLyContainer.getChildCount();
        for(int i=0;i<count;i++){
            mLyContainer.getChildAt(i).findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
        addAddButton();
    }

    /**
     * Shows the progress bar and hides the previous status icon until a callback for this path
     * arrives.
     */
    private void uploadLicenseImage(String path) {
        mPbImage.setVisibility(View.VISIBLE);
        mIvStatusImage.setVisibility(View.GONE);
        licenseUploading = true;
        licenseUploadStatus = UPLOAD_STATUS_UPLOADING;
        presenter.uploadImage(KEY_LICENSE_IMAGE, path);
    }
    /**
     * A new UUID per upload means a callback must match both key and path, so a stale result
     * cannot land on a holder that was re-uploaded.
     */
    private void uploadOtherImage(OtherImageHolder holder){
        holder.addTipView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.ivStatus.setVisibility(View.GONE);
        holder.uploading = true;
        holder.key= UUID.randomUUID().toString();
        presenter.uploadImage(holder.key, holder.path);
    }

    /**
     * For the license, a result is applied only if its path is still the latest pick. For extra
     * images, the holder must be uploading and match both path and key; it then gets the url and a
     * success icon, and its delete button is shown.
     */
    @Override
    public void onUploadSuccess(String key, String path, String result) {
        if(KEY_LICENSE_IMAGE.equals(key)){
            if(path.equals(licenseImagePath)){
                licenseImageUrl = result;
                licenseUploadStatus = UPLOAD_STATUS_SUCCESS;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_success);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                licenseUploading = false;
            }
        }else {
            for(OtherImageHolder holder:otherImageHolders){
                if(holder.uploading&&holder.path.equals(path)&&holder.key.equals(key)){
                    holder.url = result;
                    holder.addTipView.setVisibility(View.GONE);
                    holder.uploading = false;
                    holder.ivStatus.setImageResource(R.mipmap.ic_upload_success);
                    holder.ivStatus.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * On failure the error icon is shown. licenseImageUrl keeps any earlier value, so a previously
     * saved license still satisfies buildTemplateInfo. An extra image keeps an empty url.
     */
    @Override
    public void onUploadFailed(String key, String path, int code, String msg) {
        if(KEY_LICENSE_IMAGE.equals(key)){
            if(path.equals(licenseImagePath)){

                Application.showToast("上传失败，请重新上传！");
                licenseUploadStatus = UPLOAD_STATUS_FAILED;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_error);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                licenseUploading = false;
            }
        }else {

            for(OtherImageHolder holder:otherImageHolders){
                if(holder.uploading&&holder.path.equals(path)&&holder.key.equals(key)){
                    Application.showToast("上传失败，请重新上传！");
                    holder.addTipView.setVisibility(View.GONE);
                    holder.ivStatus.setImageResource(R.mipmap.ic_upload_error);
                    holder.ivStatus.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @OnClick(R.id.iv_question_show)
    void clickShowSample(){
        new SampleImageDialog(getActivity(),"image").show();
    }

    /**
     * Shows a dark bubble tip anchored to the help icon, with a 4dp corner radius and a -2dp
     * vertical offset. Its text width is capped at 75% of the screen width.
     */
    @OnClick(R.id.lb_auth_images)
    void clickOther(){

        BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
        bubbleLayout.setBubbleColor(getResources().getColor(R.color.black_80));
        bubbleLayout.setBubbleRadius((int) KeyboardUtils.dp2px(4.0f));
        TextView textView= (TextView) View.inflate(getActivity(),R.layout.dialog_tip_for_pop_simple_text,null);
        textView.setText("请根据不同商品类型提供，例如食品类型请提供“食品流通许可证”");
        textView.setMaxWidth((int)(KeyboardUtils.getScreenWidth()*0.75f));
        new BubbleDialog(getActivity())
                .addContentView(textView)
                .setBubbleLayout(bubbleLayout)
                .setOffsetY((int) KeyboardUtils.dp2px(-2.0f))
                .setTransParentBackground()
                .setClickedView(questionOther)
                .calBar(true)
                .show();
    }

    /**
     * The picker is limited to one image, and onActivityResult uses only the first path it
     * returns.
     */
    @OnClick(R.id.iv_image_1)
    void clickImage1(){
        ImageSelector
                .create(getActivity())
                .showCamera(true)
                .count(1)
                .multi()
                .start(this,REQUEST_LICENSE_IMAGE);
    }
    /**
     * Passes the current selection, possibly null, under key_brands; the picked list comes back
     * under key_data.
     */
    @OnClick(R.id.ly_brand)
    void clickBrand(){
        Intent intent=new Intent(getActivity(),PickBrandActivity.class);
        intent.putParcelableArrayListExtra("key_brands",selectedBrands);
        startActivityForResult(intent,REQUEST_PICK_BRAND);
    }
    /**
     * Each pick returns up to 10 images; every one becomes its own row and upload.
     */
    private void openOtherImagePicker(){
        ImageSelector
                .create(getActivity())
                .showCamera(true)
                .count(10)
                .multi()
                .start(this, REQUEST_OTHER_IMAGES);
    }

    /**
     * Replaces the selection outright and refreshes the label, the same as a brand pick result.
     */
    @Override
    public void onBrandsLoaded(ArrayList<Brand> brands) {
        selectedBrands=brands;
        updateBrandText();
    }
    /**
     * Shows the brands' Chinese names joined by commas, or empty text when none are selected.
     */
    private void updateBrandText(){
        StringBuffer stringBuffer=new StringBuffer();
        if(selectedBrands!=null&&selectedBrands.size()>0){
            for(Brand brand:selectedBrands){
                if(!TextUtils.isEmpty(stringBuffer)){
                    stringBuffer.append(",");
                }
                stringBuffer.append(brand.getCnName());
            }
        }
        mTvBrand.setText(stringBuffer.toString());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker returns here; the branches below then
        // assume data is present.
        if(resultCode!=-1){
            return;
        }
        if(requestCode==REQUEST_LICENSE_IMAGE){
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if(images!=null&&images.size()>0){
                licenseImagePath = images.get(0);
                mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadRounded(mIvImage, licenseImagePath, 4);
                mIvAddTip1.setVisibility(View.GONE);
                uploadLicenseImage(licenseImagePath);
            }
        }else if(requestCode==REQUEST_OTHER_IMAGES){
            final ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if(images!=null&&images.size()>0){
                for(String path:images){
                    final View view = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
                    final ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
                    final ImageView ivStatus = (ImageView) view.findViewById(R.id.iv_status);
                    final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_status);
                    final View deleteButon = view.findViewById(R.id.iv_delete);
                    final ImageView addTipView = (ImageView) view.findViewById(R.id.iv_add_tip);
                    // Inserting at childCount-1 keeps the add button last; for example, two rows
                    // plus the button give three children, so the new row goes at index 2.
                    mLyContainer.addView(view,mLyContainer.getChildCount()-1);
                    final OtherImageHolder holder=new OtherImageHolder();
                    holder.deleteButton=deleteButon;
                    holder.imageView=imageView;
                    holder.ivStatus=ivStatus;
                    holder.progressBar=progressBar;
                    holder.path=path;
                    holder.addTipView=addTipView;
                    otherImageHolders.add(holder);
                    deleteButon.setOnClickListener(v->{
                        removeNewOtherImage(holder,view,v);
                    });
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadRounded(imageView, path, 4);
                    uploadOtherImage(holder);
                }
                // Scrolls to the right end so the newest rows and the add button are visible.
                svContainer.fullScroll(View.FOCUS_RIGHT);
            }
        }else if(requestCode==REQUEST_PICK_BRAND){
            // The returned list may be null; updateBrandText and getBrandIds both handle that as
            // no brands.
            ArrayList<Brand> brands=data.getParcelableArrayListExtra("key_data");
            selectedBrands=brands;
            updateBrandText();
        }
    }

    /**
     * Removing the holder drops its url from buildTemplateInfo. An upload still in flight then
     * finds no holder in its callback, and its result is discarded.
     */
    private void removeNewOtherImage(OtherImageHolder holder,View itemView,View v){
        otherImageHolders.remove(holder);
        mLyContainer.removeView(itemView);
    }
    @Override
    public void onAreasLoaded(List<Address> addresses) {
        resolveAreaCodes();
    }
}
