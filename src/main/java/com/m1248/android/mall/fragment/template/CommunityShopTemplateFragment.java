/*
 * Collects a contact name, an 11-digit mobile number, one main image and any number of extra
 * images for a shop template form, and turns them into a TemplateInfo. initViews either fills the
 * form read-only from the current user's stored business type info or appends an add tile to the
 * horizontal image strip, and enableEditing later unlocks a prefilled form. Picked images come
 * back through onActivityResult, are shown at once and handed to the presenter for upload under a
 * key. onUploadSuccess and onUploadFailed match that key and the local path to update the stored
 * url and the status views, and buildTemplateInfo refuses to build while any upload is still
 * running.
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

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.CircleApplyingForCertificateActivity;
import com.m1248.android.mall.activity.imageselector.ImageSelector;
import com.m1248.android.mall.activity.view.SampleImageDialog;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.presenter.shop.BeautyShopCommunityPresenter;
import com.m1248.android.mall.presenter.shop.BeautyShopCommunityPresenterImpl;
import com.m1248.android.mall.presenter.shop.BeautyShopCommunityView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.model.Brand;
import com.m1248.android.mall.model.MallTemplate;
import com.m1248.android.mall.model.TemplateInfo;
import com.m1248.android.mall.widget.SwitchButton;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.shop.BusinessTypeInfo;
import com.midatia.common.kit.util.KeyboardUtils;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the view for the upload presenter; the area and brand callbacks it also implements are
 * left empty here.
 */
public class CommunityShopTemplateFragment extends BaseFragment implements AreaManager.AreaCallback, BeautyShopCommunityView, AreaTemplateListener {

    /**
     * Upload key for the main image. Extra images are uploaded under random UUID keys instead, so
     * the upload callbacks can tell the two kinds apart by key alone.
     */
    private static final String KEY_IMAGE_1 = "key_image_1";
    private static final String KEY_IMAGE_2 = "key_image_2";
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.et_contact_tel)
    EditText mEtContactTel;
    @BindView(R.id.iv_question_other)
    View questionOther;
    @BindView(R.id.iv_question_join)
    View questionJoin;

    @BindView(R.id.iv_image_1)
    ImageView mIvImage;
    @BindView(R.id.pb_image_1_status)
    ProgressBar mPbImage;
    @BindView(R.id.iv_image_1_status)
    ImageView mIvStatusImage;
    @BindView(R.id.iv_add_tip_1)
    ImageView mIvAddTip1;

    @BindView(R.id.ly_container)
    LinearLayout mLyContainer;
    @BindView(R.id.sv_container)
    HorizontalScrollView svContainer;
    @BindView(R.id.switch_join)
    SwitchButton switchJoin;

    /**
     * Extra images in the order they were added. The add tile, when present, is the last child of
     * mLyContainer but has no entry here, so list positions and child positions in the strip do
     * not line up.
     */
    private List<OtherImageItem> otherImages = new ArrayList<>();

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private static final int REQUEST_IMAGE_1 = 1;
    private static final int REQUEST_IMAGE_OTHER = 3;

    private static final int STATUS_NONE = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_PENDING = 2;
    private static final int STATUS_ERROR = 2;
    private static final int STATUS_UPLOADING = 3;

    /**
     * Remote url of the main image, set from the stored info or from a successful upload, and
     * copied into TemplateInfo as it stands, even when null.
     */
    private String imageUrl;
    /**
     * Local path of the latest main image pick; an upload result for any other path is ignored, so
     * an older upload that finishes late cannot overwrite a newer pick.
     */
    private String pendingImagePath;
    /**
     * True from the start of a main image upload until its matching success or failure; while
     * true, buildTemplateInfo returns null.
     */
    private boolean imageUploading;
    private int imageStatus;


    private BusinessTypeInfo businessTypeInfo;

    /**
     * One tile in the extra image strip. path is the local file and is set only for newly picked
     * images, url is the remote address (the stored one for prefilled tiles, null until a picked
     * image uploads), and key is the upload key that callbacks must match.
     */
    public static class OtherImageItem {
        public View deleteButton;
        public View imageView;
        public String path;
        public String url;
        public boolean uploading;
        public String key;
        public ImageView addTip;
        public ImageView ivStatus;
        public ProgressBar progressBar;

        /**
         * Two items are equal when they hold the same imageView instance, which is what lets
         * otherImages.remove(item) find the entry. A constant hashCode keeps equal items at equal
         * hash codes, since equality rests on a mutable field.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof OtherImageItem) {
                OtherImageItem item = (OtherImageItem) o;
                if (item.imageView == this.imageView) {
                    return true;
                }
            }
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return 1;
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Prefills and locks the form only when the verify audit status is one of two values and the
     * current shop's business type is the BeautyShopCommunity template; otherwise it leaves the
     * fields empty and adds the add tile. The prefilled branch adds no add tile, so enableEditing
     * must be called before the user can add images.
     */
    @Override
    protected void initViews(View view) {
        //  初始化view
        mLyContainer.removeAllViews();

        /*
        如果用户已申请，显示申请的信息
        */
        boolean showAddButton = false;
        GetCurrentUserResult getCurrentUserResult = Application.getCurrentUserResult();
        if (getCurrentUserResult != null && getCurrentUserResult.getVerify() != null &&
                (getCurrentUserResult.getVerify().getBusinessTypeAuditStatus() == 10 || getCurrentUserResult.getVerify()
                        .getBusinessTypeAuditStatus() == 30) && getCurrentUserResult.getCurrentShop() != null
                && getCurrentUserResult.getCurrentShop().getBusinessType() == MallTemplate.BeautyShopCommunity.getValue()) {

            businessTypeInfo = getCurrentUserResult.getShop().getBusinessTypeInfo();
            //  用户已经申请，填充用户申请的数据

            mEtContactName.setText(businessTypeInfo.getLinkman());
            mEtContactTel.setText(businessTypeInfo.getMobile());
            ImageLoader.loadGrayPlaceholder(mIvImage, businessTypeInfo.getImage());
            mIvAddTip1.setVisibility(View.GONE);
            imageUrl = businessTypeInfo.getImage();
            String otherImages = businessTypeInfo.getOtherImages();
            if (!TextUtils.isEmpty(otherImages)) {
                // Stored urls are comma separated, so "a,b" gives two tiles with url a and b.
                // These items have no path or key, and since uploading stays false the upload
                // callbacks skip them before ever reading path.
                String[] images = otherImages.split(",");
                for (String path : images) {
                    View itemView = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_image);
                    ImageView ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
                    ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.pb_status);
                    ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
                    ImageView addTip = (ImageView) itemView.findViewById(R.id.iv_add_tip);
                    addTip.setVisibility(View.GONE);
                    ivStatus.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    ImageLoader.loadGrayPlaceholder(imageView, path);
                    mLyContainer.addView(itemView);
                    OtherImageItem item = new OtherImageItem();
                    item.deleteButton = ivDelete;
                    item.imageView = imageView;
                    item.ivStatus = ivStatus;
                    item.progressBar = progressBar;
                    item.addTip = addTip;
                    item.url = path;
                    this.otherImages.add(item);
                    // Deleting drops both the list entry and the tile, so the url is no longer
                    // sent by buildTemplateInfo.
                    ivDelete.setOnClickListener(v -> removeOtherImage(item, itemView, v));
                    // Delete stays hidden while the form is locked; enableEditing shows it.
                    ivDelete.setVisibility(View.GONE);
                }
            }
            // The main image, name and mobile stay read-only until enableEditing turns them back
            // on.
            mIvImage.setEnabled(false);
            mEtContactName.setEnabled(false);
            mEtContactTel.setEnabled(false);
        }else {
            showAddButton = true;
        }
        if (showAddButton) {
            addUploadButton();
        }
    }

    /**
     * Appends the tile that opens the multi-image picker. It gets no OtherImageItem and must stay
     * the last child, because onActivityResult inserts new tiles at childCount - 1.
     */
    private void addUploadButton() {
        View itemView = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        ImageView ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.pb_status);
        ImageView addTip = (ImageView) itemView.findViewById(R.id.iv_add_tip);
        addTip.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePicker();
            }
        });
        mLyContainer.addView(itemView);
    }


    public BeautyShopCommunityPresenter newPresenter() {
        return new BeautyShopCommunityPresenterImpl();
    }

    /**
     * Validates in a fixed order (name, mobile present, mobile length, main upload finished, each
     * extra upload finished) and returns null after showing a message at the first failure, so
     * callers must treat null as not ready. For example, a 10-digit mobile such as "1380013800"
     * stops at the length check.
     */
    @Override
    public TemplateInfo buildTemplateInfo() {
        TemplateInfo templateInfo = new TemplateInfo();
        //  返回用户填写的信息
        String name = mEtContactName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // The field's hint text doubles as the error message.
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

        if (mobile.length() != 11) {
            Application.showMessage("请输入正确的手机号~");
            return null;
        }

        if (imageUploading) {
            Application.showMessage("正在上传营业执照~");
            return null;
        }

        templateInfo.setImage(imageUrl);
        StringBuffer buffer = new StringBuffer();
        // Extra images whose upload failed have no url and are skipped, so urls a, (failed), b
        // become "a,b". With no extra images at all, setOtherImages is not called.
        if (otherImages != null && otherImages.size() > 0) {
            for (OtherImageItem image : otherImages) {
                if (image.uploading) {
                    Application.showMessage("正在上传其他资料~");
                    return null;
                }
                if (TextUtils.isEmpty(image.url)) {
                    continue;
                }
                // A comma goes in only before entries after the first kept one, so there is never
                // a leading or trailing comma.
                if (!TextUtils.isEmpty(buffer)) {
                    buffer.append(",");
                }
                buffer.append(image.url);
            }
            templateInfo.setOtherImages(buffer.toString());
        }


        templateInfo.setLinkman(name);
        templateInfo.setMobile(mobile);
        templateInfo.setChannel(20);
        return templateInfo;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mall_template_community_shop_complete_info;
    }

    /**
     * Unlocks a prefilled form. The loop runs before addUploadButton, so the tile added here is
     * not among those whose delete icon is made visible.
     */
    @Override
    public void enableEditing() {
        mIvImage.setEnabled(true);
        mEtContactName.setEnabled(true);
        mEtContactTel.setEnabled(true);

        for (int i = 0, size = mLyContainer.getChildCount(); i < size; i++) {
            View childAt = mLyContainer.getChildAt(i);
            ImageView imageView = (ImageView) childAt.findViewById(R.id.iv_delete);
            imageView.setVisibility(View.VISIBLE);
        }
        addUploadButton();
    }

    @OnClick(R.id.tv_image_show)
    void clickShowSample() {
        new SampleImageDialog(getActivity(), "image").show();
    }

    /**
     * Required by AreaManager.AreaCallback; the area list is not used by this form.
     */
    @Override
    public void onAreasLoaded(List<Address> addresses) {

    }

    @OnClick(R.id.ly_area)
    void clickArea() {

    }



    @Override
    public void onLoadFailed() {

    }

    /**
     * Shows a dark bubble tip pointing at questionJoin, nudged up 2 dp, with text width capped at
     * 75% of the screen (a 1080 px wide screen gives 810 px).
     */
    @OnClick(R.id.iv_question_join)
    void clickJoin() {
        BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
        bubbleLayout.setBubbleColor(getResources().getColor(R.color.black_80));
        bubbleLayout.setBubbleRadius((int) KeyboardUtils.dpToPx(4));

        TextView view = (TextView) View.inflate(getActivity(), R.layout.dialog_tip_for_pop_simple_text, null);
        view.setText("申请成功后，发布商品时将进入同城社区供货，可以提高销量");
        view.setMaxWidth((int) (KeyboardUtils.getScreenWidth() * 0.75f));

        new BubbleDialog(getActivity()).addContentView(view).setBubbleLayout(bubbleLayout).setOffsetY((int) KeyboardUtils.dpToPx(-2))
                .setTransParentBackground().setClickedView(questionJoin).calBar(true).show();
    }


    /**
     * Same bubble as clickJoin, anchored to questionOther, with a hint about which licences to
     * provide.
     */
    @OnClick(R.id.iv_question_other)
    void clickOther() {
        BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
        bubbleLayout.setBubbleColor(getResources().getColor(R.color.black_80));
        bubbleLayout.setBubbleRadius((int) KeyboardUtils.dpToPx(4));

        TextView view = (TextView) View.inflate(getActivity(), R.layout.dialog_tip_for_pop_simple_text, null);
        view.setText("请根据不同商品类型提供，例如食品类型请提供“食品流通许可证”");
        view.setMaxWidth((int) (KeyboardUtils.getScreenWidth() * 0.75f));

        new BubbleDialog(getActivity()).addContentView(view).setBubbleLayout(bubbleLayout).setOffsetY((int) KeyboardUtils.dpToPx(-2))
                .setTransParentBackground().setClickedView(questionOther).calBar(true).show();
    }

    @Override
    public void onBrandsLoaded(ArrayList<Brand> brands) {

    }

    /**
     * Picker limited to one image; the result comes back under REQUEST_IMAGE_1.
     */
    @OnClick(R.id.iv_image_1)
    void clickImage1() {
        ImageSelector.create(getActivity())
                .showCamera(true)
                .count(1)
                .multi()
                .start(this, REQUEST_IMAGE_1);
    }

    /**
     * Up to 10 images per pick; each pick appends to the tiles already in the strip.
     */
    private void showImagePicker() {
        ImageSelector.create(getActivity())
                .showCamera(true)
                .count(10)
                .multi()
                .start(this, REQUEST_IMAGE_OTHER);
    }

    /**
     * Cancelled picks are ignored. Both pickers return their local paths in the "select_result"
     * string list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_IMAGE_1) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                // Only the first path is used, and pendingImagePath is set before the upload
                // starts so the callback's path check matches it.
                pendingImagePath = paths.get(0);
                mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadRounded(mIvImage, pendingImagePath, 4);
                mIvAddTip1.setVisibility(View.GONE);
                uploadMainImage(pendingImagePath);
            }
        } else if (requestCode == REQUEST_IMAGE_OTHER) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                // Each picked path gets its own tile and its own upload, so three picks start
                // three uploads with three different keys.
                for (String path : paths) {
                    View itemView = View.inflate(getActivity(), R.layout.item_other_auth_image, null);
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_image);
                    ImageView ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
                    ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.pb_status);
                    ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
                    ImageView addTip = (ImageView) itemView.findViewById(R.id.iv_add_tip);
                    // insert before the trailing add button
                    mLyContainer.addView(itemView, mLyContainer.getChildCount() - 1);
                    OtherImageItem item = new OtherImageItem();
                    item.deleteButton = ivDelete;
                    item.imageView = imageView;
                    item.ivStatus = ivStatus;
                    item.progressBar = progressBar;
                    item.path = path;
                    item.addTip = addTip;
                    otherImages.add(item);
                    ivDelete.setOnClickListener(v -> removeOtherImage(item, itemView, v));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadRounded(imageView, path, 4);
                    uploadOtherImage(item);
                }
                // Scrolls to the right end so the newly added tiles are in view.
                svContainer.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }
    }

    /**
     * Removing an item mid-upload is allowed: its later callback finds no matching entry in
     * otherImages and has no effect.
     */
    private void removeOtherImage(OtherImageItem item, View itemView, View v) {
        otherImages.remove(item);
        mLyContainer.removeView(itemView);
    }

    /**
     * A second pick while one upload is running replaces pendingImagePath, so the first result is
     * dropped and imageUploading stays true until the second one reports.
     */
    private void uploadMainImage(String path) {
        mPbImage.setVisibility(View.VISIBLE);
        mIvStatusImage.setVisibility(View.GONE);
        imageUploading = true;
        imageStatus = STATUS_UPLOADING;
        ((BeautyShopCommunityPresenter) presenter).uploadImage(KEY_IMAGE_1, path);
    }

    /**
     * A fresh UUID per upload keeps two picks of the same file apart, since callbacks match on key
     * as well as path.
     */
    private void uploadOtherImage(OtherImageItem item) {
        item.addTip.setVisibility(View.GONE);
        item.progressBar.setVisibility(View.VISIBLE);
        item.ivStatus.setVisibility(View.GONE);
        item.uploading = true;
        item.key = UUID.randomUUID().toString();
        ((BeautyShopCommunityPresenter) presenter).uploadImage(item.key, item.path);
    }

    /**
     * Main image results must match both KEY_IMAGE_1 and the current pendingImagePath. Other keys
     * are matched against items still uploading with the same path and key; checking uploading
     * first skips prefilled items, whose path is null.
     */
    @Override
    public void onUploadSuccess(String key, String path, String url) {
        if (KEY_IMAGE_1.equals(key)) {
            if (path.equals(pendingImagePath)) {
                imageUrl = url;
                imageStatus = STATUS_SUCCESS;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_success);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                imageUploading = false;
            }
        } else {
            for (OtherImageItem item : otherImages) {
                if (item.uploading && item.path.equals(path) && item.key.equals(key)) {
                    item.url = url;
                    item.addTip.setVisibility(View.GONE);
                    item.uploading = false;
                    item.ivStatus.setImageResource(R.mipmap.ic_upload_success);
                    item.ivStatus.setVisibility(View.VISIBLE);
                    item.progressBar.setVisibility(View.GONE);
                    item.deleteButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Mirrors onUploadSuccess, but url is left as it was, so a failed extra image stays null and
     * is skipped by buildTemplateInfo, and a failed main image keeps whatever imageUrl held
     * before. Clearing imageUploading or item.uploading lets buildTemplateInfo go ahead.
     */
    @Override
    public void onUploadFailed(String key, String path, int progress, String msg) {
        if (KEY_IMAGE_1.equals(key)) {
            if (path.equals(pendingImagePath)) {
                Application.showToast("上传失败，请重新上传！");
                imageStatus = STATUS_ERROR;
                mIvStatusImage.setImageResource(R.mipmap.ic_upload_error);
                mIvStatusImage.setVisibility(View.VISIBLE);
                mPbImage.setVisibility(View.GONE);
                imageUploading = false;
            }
        } else {
            for (OtherImageItem item : otherImages) {
                if (item.uploading && item.path.equals(path) && item.key.equals(key)) {
                    Application.showToast("上传失败，请重新上传！");
                    item.uploading = false;
                    item.addTip.setVisibility(View.GONE);
                    item.ivStatus.setImageResource(R.mipmap.ic_upload_error);
                    item.ivStatus.setVisibility(View.VISIBLE);
                    item.progressBar.setVisibility(View.GONE);
                    item.deleteButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
