/*
 * Fills the "more" tab with the current shop's logo, name and description, and routes taps to the
 * account, settings, mobile binding, service call, message center and application-list screens. On
 * every resume, updateUI reads the shop cached in Application. If there is none, it asks the
 * ShopCenterPresenter to load shop data and leaves the views as they are. The presenter answers
 * through showShopMgr, which runs updateUI again only when the result carries a shop.
 */
package com.m1248.android.mall.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.CircleApplyListActivity;
import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.shop.ShopCenterPresenter;
import com.m1248.android.mall.shop.ShopCenterPresenterImpl;
import com.m1248.android.mall.shop.ShopCenterView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.model.User;
import com.m1248.android.model.shop.Shop;
import com.midatia.common.kit.util.KeyboardUtils;

public class MainMoreFragment extends BaseFragment implements ShopCenterView {
    /**
     * The avatar, name and description views are assigned by MainMoreFragment_ViewBinding and set
     * back to null on unbind, so they are usable only while the view is bound.
     */
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvName;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    /**
     * Request code handed to the bind-mobile navigation in clickBind.
     */
    private static final int REQUEST_CODE_BIND = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main_more;
    }

    /**
     * Nothing to prepare here; the views are filled by updateUI on each resume.
     */
    @Override
    protected void initView(View view) {
    }

    /**
     * The base class keeps this as presenter, and updateUI casts it to ShopCenterPresenter, so the
     * two must agree.
     */
    @Override
    public MvpPresenter createPresenter() {
        return createMorePresenter();
    }

    /**
     * Refreshing on every resume shows shop changes made on other screens as soon as this tab
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    /**
     * Returning early without a shop means the views keep whatever they last showed until
     * showShopMgr calls back.
     */
    private void updateUI() {
        Shop shop = Application.getShop();
        if (shop == null) {
            ((ShopCenterPresenter) presenter).loadShopMgr();
            return;
        }
        ImageLoader.loadHeadDefault(mIvAvatar, ImageUrl.headImageUrl(shop.getLogo()));
        mTvName.setText(shop.getName());
        // The shop description, not a phone number, goes into the view bound as tv_tel.
        mTvTel.setText(shop.getDescription());
    }

    public ShopCenterPresenter createMorePresenter() {
        return new ShopCenterPresenterImpl();
    }

    @OnClick(R.id.ly_account_settings)
    void clickAccountInfo() {
        ActivityNavigator.openAccountInfo(getActivity());
    }

    @OnClick(R.id.ly_settings)
    void clickSettings() {
        ActivityNavigator.openSettings(getActivity());
    }

    @OnClick(R.id.ly_bind)
    void clickBind() {
        ActivityNavigator.openBindMobile(this, REQUEST_CODE_BIND);
    }

    @OnClick(R.id.ly_service)
    void clickService() {
        KeyboardUtils.callPhone(getActivity(), getString(R.string.service_number));
    }

    @OnClick(R.id.tv_message_center)
    void clickMessageCenter() {
        // Both the logged-in flag and a non-null current user are required; otherwise sign-in
        // opens with 0 as its second argument.
        User user = Application.getCurrentUser();
        if (Application.isLoggedIn() && user != null) {
            ActivityNavigator.openMessageCenter(getActivity());
        } else {
            ActivityNavigator.openSignIn(getActivity(), 0);
        }
    }

    @OnClick(R.id.ly_apply)
    void clickApply() {
        startActivity(new Intent(getActivity(), CircleApplyListActivity.class));
    }

    @Override
    public void showShopMgr(GetShopMgrResult result) {
        // A result without a shop is ignored, so updateUI is not re-entered and no new load
        // starts.
        if (result.getShop() != null) {
            updateUI();
        }
    }

    /**
     * Required by ShopCenterView; this tab has no unread badge, so the count is dropped.
     */
    @Override
    public void showUnreadCount(int unreadCount) {
    }
}
