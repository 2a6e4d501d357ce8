/*
 * Shows a shop's contact mobile number with its middle part masked, then starts the next step of
 * the mobile flow. init reads the Shop from the launching intent. clickSubmit passes that same
 * Shop to step two under REQUEST_CODE_SHOP. When step two comes back with RESULT_OK,
 * onActivityResult passes RESULT_OK on to this screen's own caller and closes, so a success
 * further down the flow unwinds back through this screen.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopCommunication;

public class ShopMobileStepOneActivity extends MBaseActivity {
    /**
     * Callers must put the Shop under this key, because init reads its communication info straight
     * away.
     */
    public static final String EXTRA_SHOP = "kd";

    /**
     * Lets onActivityResult tell the step two result apart from any other result.
     */
    private static final int REQUEST_CODE_SHOP = 1;
    @BindView(R.id.tv_mobile)
    TextView mTvContent;
    private Shop shop;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_mobile_step_one;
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
        setActionBarTitle("手机号");
        shop = getIntent().getParcelableExtra(EXTRA_SHOP);
        // Without communication info the text view keeps whatever text the layout gives it.
        ShopCommunication communication = shop.getCommunicationInfo();
        if (communication != null) {
            String mobile = StringUtils.maskMiddle(communication.getMobile());
            mTvContent.setText(mobile);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        ActivityNavigator.openShopMobileStepTwo(this, shop, REQUEST_CODE_SHOP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as step two being cancelled, leaves this screen open so the user
        // can try again.
        if (requestCode == REQUEST_CODE_SHOP && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
