/*
 * Runs the second step of the shop mobile flow. It shows the masked mobile number inside a
 * formatted prompt, lets the user ask for a verification code, and then moves on to step three.
 * init reads the Shop passed under EXTRA_SHOP. clickGetCode sends that shop's unmasked number to
 * the ServicePresenter that createPresenter builds. CodeCountDownTimer drives the get-code button
 * and writes the isCounting and countdownText fields it shares with the activity.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.shop.ServicePresenter;
import com.m1248.android.mall.shop.ServicePresenterImpl;
import com.m1248.android.mall.shop.ServiceView;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopCommunication;

public class ShopMobileStepTwoActivity extends MBaseActivity implements ServiceView {
    /**
     * The Shop must be put under this key, because init reads it and uses it at once.
     */
    public static final String EXTRA_SHOP = "key_data";
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    /**
     * True from the timer's first tick until onFinish resets it.
     */
    private boolean isCounting;
    private String countdownText;
    private CodeCountDownTimer countDownTimer;
    private Shop shop;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_mobile_step_two;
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
        ShopCommunication communication = shop.getCommunicationInfo();
        if (communication != null) {
            String mobile = StringUtils.maskMiddle(communication.getMobile());
            // The masked number is the single format argument for send_sms_format.
            mTvMobile.setText(getString(R.string.send_sms_format, mobile));
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to createCodePresenter, which is why clickGetCode can cast presenter to
        // ServicePresenter.
        return createCodePresenter();
    }

    @NonNull
    public ServicePresenter createCodePresenter() {
        return new ServicePresenterImpl();
    }

    /**
     * Runs the get-code button's countdown. Each tick disables the button and shows the seconds
     * left, and onFinish enables it again.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long seconds) {
            // Converts seconds to milliseconds and ticks once a second. For example, new
            // CodeCountDownTimer(60) runs for 60000 ms with a tick every 1000 ms.
            super(seconds * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isCounting = true;
            // Integer division drops the fraction, so 59400 ms left shows as "59s".
            countdownText = ((millisUntilFinished / 1000) + "s");
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            mTvGetCode.setText(countdownText);
        }

        @Override
        public void onFinish() {
            // Clears the countdown state so the button can be pressed again and a new countdown
            // can start.
            isCounting = false;
            countdownText = null;
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_orange));
            mTvGetCode.setText("获取验证码");
        }
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // Without communication info the tap does nothing and no code is requested.
        ShopCommunication communication = shop.getCommunicationInfo();
        if (communication != null)
            ((ServicePresenter) presenter).prepareService(communication.getMobile());
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        // Moves on to step three, passing only this activity.
        ActivityNavigator.openShopMobileStepThree(this);
    }
}
