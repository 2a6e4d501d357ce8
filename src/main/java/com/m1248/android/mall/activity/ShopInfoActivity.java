/*
 * Shows and edits a shop's profile: logo, name, description, address, communication and contact
 * fields. init triggers refresh, whose requestData asks the presenter to load settings. The
 * presenter answers through showShopAddress, which stores the shop, fills the views and publishes
 * the shop via Application.setShop. Text and location edits run in child screens and come back
 * through onActivityResult, which reloads. A logo change chains pick, crop and upload; showMessage
 * then receives the uploaded URL and asks the presenter to save, ending in showSaveSuccess or
 * showUploadError. Successful edits set RESULT_OK so the opening screen can reload.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.imageselector.ImageSelectorBuilder;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.shop.ShopAddressView;
import com.m1248.android.mall.shop.ShopSettingsPresenter;
import com.m1248.android.mall.shop.ShopSettingsPresenterImpl;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopCommunication;
import com.m1248.android.model.shop.ShopContact;
import com.m1248.android.model.shop.ShopObjAddr;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.util.ArrayList;

public class ShopInfoActivity extends MBaseActivity<ShopAddressView,ShopSettingsPresenter> implements ShopAddressView {
    /**
     * These request codes tell the four child screens apart in onActivityResult, so their values
     * only need to differ from each other.
     */
    private static final int REQUEST_CODE_SIMPLE_INPUT = 1;
    private static final int REQUEST_CODE_PICK_LOGO = 2;
    private static final int REQUEST_CODE_CROP = 3;
    private static final int REQUEST_CODE_LOCATION = 4;

    /**
     * Null until the first showShopAddress call, and the click handlers that use it return early
     * while it is null. After an upload, this object gets the new logo and is then saved.
     */
    private Shop shop;

    @BindView(R.id.iv_logo) ImageView mIvLogo;
    /**
     * Visible from the start of a logo upload through the save that follows it; hidden on upload
     * error or on save success.
     */
    @BindView(R.id.progress_bar) CircularProgressBar mPbUploading;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_desc) TextView mTvDesc;
    @BindView(R.id.tv_address) TextView mTvAddress;
    @BindView(R.id.tv_comm_qq) TextView mTvCommQQ;
    @BindView(R.id.tv_comm_wechat) TextView mTvCommWechat;
    @BindView(R.id.tv_contact_name) TextView mTvContactName;
    @BindView(R.id.tv_contact_mobile) TextView mTvContactMobile;
    @BindView(R.id.tv_contact_qq) TextView mTvContactQQ;

    @NonNull
    @Override
    public ShopSettingsPresenter createPresenter() {
        return new ShopSettingsPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商城信息");
        // Goes through the base class into requestData, which starts the settings load.
        refresh(false);
    }

    @Override
    protected void requestData(int page, boolean showLoading, boolean forceRefresh) {
        super.requestData(page, showLoading, forceRefresh);
        // The loaded settings arrive later in showShopAddress.
        presenter.loadShopSettings();
    }

    /**
     * Opens the single-field editor for the tapped row, passing the current shop and an integer
     * field selector; the editor's RESULT_OK reaches onActivityResult and causes a reload.
     * ly_contact_mobile is listed here but has no case, so it falls to default and its editor is
     * opened by clickMobile.
     */
    @OnClick({R.id.ly_nickname,R.id.ly_desc,R.id.ly_contact_name,R.id.ly_contact_qq,R.id.ly_contact_mobile,R.id.ly_wechat,R.id.ly_qq})
    void clickSimpleInput(View view) {
        if(shop == null)
            return;
        switch (view.getId()) {
            case R.id.ly_nickname:
                ShopSimpleInputActivity.start(ShopInfoActivity.this,shop,1,REQUEST_CODE_SIMPLE_INPUT);
                break;
            case R.id.ly_desc:
                ShopSimpleInputActivity.start(ShopInfoActivity.this,shop,2,REQUEST_CODE_SIMPLE_INPUT);
                break;
            case R.id.ly_qq:
                ShopSimpleInputActivity.start(ShopInfoActivity.this,shop,3,REQUEST_CODE_SIMPLE_INPUT);
                break;
            case R.id.ly_wechat:
                ShopSimpleInputActivity.start(ShopInfoActivity.this,shop,9,REQUEST_CODE_SIMPLE_INPUT);
                break;
            case R.id.ly_contact_name:
                ShopSimpleInputActivity.start(ShopInfoActivity.this,shop,4,REQUEST_CODE_SIMPLE_INPUT);
                break;
            case R.id.ly_contact_qq:
                ShopSimpleInputActivity.start(ShopInfoActivity.this,shop,5,REQUEST_CODE_SIMPLE_INPUT);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ly_contact_mobile)
    void clickMobile() {
        // Opens the same editor as the other rows, with field selector 8.
        ShopSimpleInputActivity.start(ShopInfoActivity.this,shop,8,REQUEST_CODE_SIMPLE_INPUT);
    }


    @OnClick(R.id.ly_location)
    void clickLocation() {
        if(shop == null)
            return;
        // The cast holds because shop is only assigned in showShopAddress, which takes a
        // ShopObjAddr.
        ActivityNavigator.openShopAddress(this, ((ShopObjAddr) shop).getAddress(), REQUEST_CODE_LOCATION);
    }


    @OnClick(R.id.ly_logo)
    void clickLogo() {
        // Limits the picker to one image, with a camera option; the chosen path comes back under
        // REQUEST_CODE_PICK_LOGO.
        ImageSelectorBuilder.create(this).showCamera(true).count(1).single().start(this,REQUEST_CODE_PICK_LOGO);
    }

    /**
     * Shows the cropped local file in the logo view right away, then uploads it. The presenter
     * reports the new URL to showMessage or a failure to showUploadError.
     */
    private void uploadLogo(File file) {
        ImageLoader.loadWithOptions(mIvLogo,file.getAbsolutePath(),true,true, R.color.lightest_gray);
        mPbUploading.setVisibility(View.VISIBLE);
        presenter.uploadLogo(file);
    }

    @Override
    public void showShopAddress(ShopObjAddr shopAddr) {
        this.shop = shopAddr;
        ImageLoader.loadWithOptions(mIvLogo, ImageUrl.headImageUrl(shopAddr.getLogo()),true,true, R.color.lightest_gray);
        mTvName.setText(shopAddr.getName());
        mTvDesc.setText(shopAddr.getDescription());
        // A missing address leaves the row empty instead of calling toString on null.
        mTvAddress.setText(shopAddr.getAddress() != null ? shopAddr.getAddress().toString() : null);
        // communication and contact are JSON strings. Gson parses each one only when it is
        // non-empty; otherwise the rows are cleared so values from an earlier load don't linger.
        if(!TextUtils.isEmpty(shopAddr.getCommunication())) {
            ShopCommunication communication = new Gson().fromJson(shopAddr.getCommunication(),ShopCommunication.class);
            mTvCommQQ.setText(communication.getQq());
            mTvCommWechat.setText(communication.getWechat());
        } else {
            mTvCommQQ.setText("");
            mTvCommWechat.setText("");
        }
        if(!TextUtils.isEmpty(shopAddr.getContact())) {
            ShopContact contact = new Gson().fromJson(shopAddr.getContact(),ShopContact.class);
            mTvContactName.setText(contact.getName());
            mTvContactMobile.setText(contact.getMobile());
            mTvContactQQ.setText(contact.getQq());
        } else {
            mTvContactName.setText(null);
            mTvContactMobile.setText(null);
            mTvContactQQ.setText(null);
        }
        //更新application持有的商城信息
        Application.setShop(shopAddr);
    }

    @Override
    public void showMessage(String logoUrl) {
        shop.setLogo(logoUrl);
        presenter.saveShop(shop);
    }

    @Override
    public void showUploadError(int code, String message) {
        mPbUploading.setVisibility(View.GONE);
        Application.showToast(message);
    }

    @Override
    public void showSaveSuccess() {
        // Tells the caller the shop changed; Application.setShop then republishes the saved object
        // with its new logo.
        setResult(RESULT_OK);
        mPbUploading.setVisibility(View.GONE);
        Application.setShop(shop);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished text or location edit reloads this screen and sets RESULT_OK so the caller
        // reloads too.
        if((requestCode == REQUEST_CODE_SIMPLE_INPUT || requestCode == REQUEST_CODE_LOCATION) && resultCode == RESULT_OK) {
            refresh(false);
            setResult(RESULT_OK);
        } else if (requestCode == REQUEST_CODE_PICK_LOGO && resultCode == RESULT_OK) {
            // The picker returns a list under select_result; only the first entry is used, since
            // the picker was limited to one image.
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if(paths != null && paths.size() > 0) {
                File file = new File(paths.get(0));
                if(!file.exists()) {
                    Application.showToast("没有找到图片~");
                } else {
                    // Asks for a 1.0 aspect ratio crop with 250 as the size argument; the output
                    // comes back under REQUEST_CODE_CROP.
                    ActivityNavigator.openPhotoCrop(ShopInfoActivity.this,file.getAbsolutePath(),1.0f,250,REQUEST_CODE_CROP);
                }
            }
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            // The crop screen returns its output path under key_path; an empty path and a missing
            // file both reach the toast below.
            String path = data.getStringExtra("key_path");
            if(!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if(file.exists()) {
                    uploadLogo(file);
                    // Returning here skips the not-found toast.
                    return;
                }
            }
            Application.showToast("没有找到裁剪文件~");

        }
    }
}
