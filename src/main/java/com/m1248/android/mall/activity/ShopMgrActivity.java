/*
 * Shows a shop management dashboard: logo, name, description, verification status and a preview of
 * the current template. It also has entries for settings, verification, template, QR code, preview
 * and sharing. requestData starts three presenter loads. The shop and template results come back
 * through showShopMgr and showCurrentTemplate, and click handlers read the presenter's shop and
 * WeChat authorization status. showShopMgr publishes the shop via Application.setShop, which
 * preview and share read. Any child screen opened for a result that returns RESULT_OK triggers a
 * full reload.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.shop.ShopManagePresenter;
import com.m1248.android.mall.shop.ShopManagePresenterImpl;
import com.m1248.android.mall.shop.ShopManageView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.mall.widget.ShareHelper;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopTemplate;
import com.midatia.common.kit.util.KeyboardUtils;

public class ShopMgrActivity extends MBaseActivity<ShopManageView,ShopManagePresenter> implements ShopManageView {
    /**
     * Request codes for the three child screens whose success triggers a reload in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_TEMPLATE = 1;
    private static final int REQUEST_CODE_SETTINGS = 2;
    private static final int REQUEST_CODE_AUTH = 3;

    @BindView(R.id.iv_avatar) ImageView mIvAvatar;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_desc) TextView mTvDesc;
    @BindView(R.id.iv_template) ImageView mIvTemplate;
    @BindView(R.id.tv_status) TextView mTvStatus;

    @NonNull
    @Override
    public ShopManagePresenter createPresenter() {
        return new ShopManagePresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_mgr;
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
        setActionBarTitle("商城管理");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvTemplate.getLayoutParams();
        // Sizes the template preview from a fixed width. For example, at density 3, 100dp becomes
        // 300px, and the height is 300/0.5643739, which truncates to 531px.
        layoutParams.width = (int) KeyboardUtils.dpToPx(100.0f);
        layoutParams.height = (int) (layoutParams.width/0.5643739f);
        mIvTemplate.setLayoutParams(layoutParams);
        // refresh leads to requestData, which starts the loads.
        refresh(false);
    }

    @Override
    protected void requestData(int page, boolean showLoading, boolean forceRefresh) {
        super.requestData(page, showLoading, forceRefresh);
        // loadShopMgr answers in showShopMgr and loadCurrentTemplate in showCurrentTemplate, so
        // each section fills in on its own.
        presenter.loadShopMgr();
        presenter.loadCurrentTemplate();
        presenter.loadAccountInfo();
    }

    @OnClick(R.id.ly_shop_settings)
    void clickSettings() {
        ActivityNavigator.openShopInfo(this,REQUEST_CODE_SETTINGS);
    }

    @OnClick(R.id.ly_auth)
    void clickAuth() {
        ActivityNavigator.openShopAuthStepOne(this,REQUEST_CODE_AUTH);
    }

    @OnClick(R.id.tv_qrcode)
    void clickQRCode() {
        // The tap is ignored while presenter.getShop returns null.
        if(presenter.getShop() == null)
            return;
        ActivityNavigator.openShopQRCode(this,presenter.getShop());
    }

    @OnClick(R.id.ly_template)
    void clickTemplate() {
        if(presenter.getShop() == null)
            return;
        ActivityNavigator.openShopTemplateList(this,presenter.getShop(),REQUEST_CODE_TEMPLATE);
    }

    @OnClick(R.id.tv_preview)
    void clickPreview() {
        // Reads the shop from Application, which showShopMgr sets, not from the presenter.
        Shop shop = Application.getShop();
        if (shop == null)
            return;
        // Only -1 and 1 act: -1 shows a dialog with a single OK button, and 1 opens the shop's web
        // page by id. 0 and any other value do nothing.
        int wechatAuthStatus = presenter.getWechatAuthStatus();
        switch (wechatAuthStatus){
            case -1://未关联微信
                CustomDialog.CustomDialogBuilder customDialogBuilder = new CustomDialog.CustomDialogBuilder(this);
                customDialogBuilder.setMessageResId(R.string.not_bind_wechat_tip).setNegativeButton(R.string.ok,null).show();
                break;
            case 0:
                break;
            case 1:
                ActivityNavigator.openShopH5(ShopMgrActivity.this,shop.getId());
                break;
        }
    }

    @OnClick(R.id.tv_share)
    void clickShare() {
        // final because the anonymous callback below uses it.
        final Shop shop = Application.getShop();
        if (shop == null)
            return;
        // The share link puts shop.getId() into both the tenantId and shopId parameters;
        // buildShareText builds the same link again.
        ShareHelper shareHelper = new ShareHelper(this,"推荐你一家好店：" + shop.getName(), String.format("http://h5.mall.example/shop?tenantId=%d&shopId=%d",shop.getId(),shop.getId()),"有好货，进来看看~",shop.getLogo(),new ShareHelper.EmptyShareCallback() {
            @Override
            public void onFriendShare() {
                // The friend option sends an SMS with the text from buildShareText; the QQ option
                // opens the QR code screen instead.
                KeyboardUtils.sendSms(ShopMgrActivity.this, buildShareText(shop));
            }

            @Override
            public void onQqShare() {
                ActivityNavigator.openShopQRCode(ShopMgrActivity.this,shop);
            }
        });
        shareHelper.showShareDialog(6);
    }

    private String buildShareText(Shop shop) {
        // share_shop_sms is a format string taking two arguments: the shop name and the shop link.
        return getString(R.string.share_shop_sms, shop.getName(), String.format("http://h5.mall.example/shop?tenantId=%d&shopId=%d",shop.getId(),shop.getId()));
    }

    @Override
    public void showShopMgr(GetShopMgrResult result) {
        Shop shop = result.getShop();
        ImageLoader.loadHeadDefault(mIvAvatar, ImageUrl.headImageUrl(shop.getLogo()));
        mTvName.setText(shop.getName());
        mTvDesc.setText(shop.getDescription());
        // Maps known verification status codes to labels; an unknown code leaves the previous text
        // in place.
        switch (result.getVerify().getStatus()) {
            case 50:
                mTvStatus.setText("未认证");
                break;
            case 60:
                mTvStatus.setText("审核中");
                break;
            case 150:
                mTvStatus.setText("已撤销");
                break;
            case 160:
                mTvStatus.setText("已过期");
                break;
            case 200:
                mTvStatus.setText("已认证");
                break;
            case 210:
                mTvStatus.setText("认证失败");
                break;
            default:
                break;
        }
        // Publishes the freshly loaded shop so that preview, share and other screens read current
        // data.
        Application.setShop(shop);
    }

    @Override
    public void showCurrentTemplate(ShopTemplate shopTemplate) {
        // Loads the screen320x569 variant of the template image with a corner radius of 6.
        ImageLoader.loadRounded(mIvTemplate,ImageUrl.screen320x569(shopTemplate.getTemplateImage()),6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads all three sections for whichever child screen reported a change; results other
        // than RESULT_OK leave the screen unchanged.
        if(resultCode == RESULT_OK && (requestCode == REQUEST_CODE_SETTINGS || requestCode == REQUEST_CODE_TEMPLATE || requestCode == REQUEST_CODE_AUTH)) {
            refresh(false);
        }
    }
}
