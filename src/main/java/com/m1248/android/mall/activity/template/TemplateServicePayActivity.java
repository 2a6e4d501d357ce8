/*
 * Shows the price and service status of the shop's template service and lets the user buy or renew
 * it. init sets the title and calls refresh(true), and requestData asks the ServicePayPresenter
 * for service info. The presenter answers through bindTemplateInfo, which picks the background,
 * price, button label and remaining-time texts. The pay button calls tryOrBuyService(true), whose
 * answer in onTryOrBuyResult either opens the payment screen or refreshes the account. A RESULT_OK
 * from that payment screen, or a PaySuccessEvent, triggers another refresh. The activity receives
 * bus events only between onCreate and onDestroy.
 */
package com.m1248.android.mall.activity.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.PayShopTemplateServiceActivity;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.api.result.GetServiceTemplateInfoResult;
import com.m1248.android.mall.api.result.TryOrBuyTemplateServiceResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.event.PaySuccessEvent;
import com.m1248.android.mall.presenter.template.ServicePayPresenter;
import com.m1248.android.mall.presenter.template.ServicePayPresenterImpl;
import com.m1248.android.mall.presenter.template.ServicePayView;
import com.m1248.android.mall.util.AccountManager;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.MallTemplate;
import com.midatia.common.kit.util.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TemplateServicePayActivity extends MBaseActivity implements ServicePayView {

    @BindView(R.id.rl_template_bg)
    View rlTemplateBg;
    @BindView(R.id.tv_less_day)
    TextView mTvLessDay;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_datetime)
    TextView mTvDateTime;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;

    /**
     * The same code is passed to the payment screen and checked in onActivityResult, so the two
     * must stay equal.
     */
    private static final int REQUEST_CODE_PAY = 1;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The caller's requestCode is used only by the caller to recognise this screen's result.
     */
    public static void start(Activity from, int requestCode) {
        Intent i = new Intent(from, TemplateServicePayActivity.class);
        from.startActivityForResult(i, requestCode);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_templte_service_pay;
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
        setActionBarTitle("产品缴费");
        refresh(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must be paired with the unregister in onDestroy. Without it the bus keeps a
        // reference to the destroyed activity and keeps delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_pay})
    void clickPay() {
        ((ServicePayPresenter) presenter).tryOrBuyService(true);
    }

    @Override
    protected void requestData(int page, boolean pullToRefresh, boolean silentRefresh) {
        // Every load fetches the whole service info. The page and the refresh flags are not used
        // by the presenter call.
        super.requestData(page, pullToRefresh, silentRefresh);
        ((ServicePayPresenter) presenter).requestServiceInfo();
    }

    @NonNull
    public ServicePayPresenter newPresenter() {
        return new ServicePayPresenterImpl();
    }

    @Override
    public void bindTemplateInfo(GetServiceTemplateInfoResult.ProductServiceInfo productServiceInfo, GetCurrentUserResult getCurrentUserResult) {
        // If either part is missing, an error toast is shown and every view keeps its previous
        // content.
        if (productServiceInfo == null || getCurrentUserResult == null) {
            showError("无法获取服务信息~", Toast.LENGTH_SHORT);
            return;
        }
        // The background comes from getCurrentShop(), while the status below comes from getShop().
        // A business type matching none of the branches also keeps the layout's background.
        int businessType = getCurrentUserResult.getCurrentShop().getBusinessType();
        if (businessType == MallTemplate.BeautyEnterprise.getValue()) {
            rlTemplateBg.setBackgroundResource(R.mipmap.template_beauty_enterprise_bg);
        } else if (businessType == MallTemplate.BeautyShop.getValue()) {
            rlTemplateBg.setBackgroundResource(R.mipmap.template_beauty_shop_bg);
        } else if (businessType == MallTemplate.CommunityShop.getValue()) {
            // keeps the layout's default background
        } else if (businessType == MallTemplate.AreaIndustry.getValue()) {
            // keeps the layout's default background
        }
        mTvPrice.setText(MoneyFormatter.formatPlainPrice(productServiceInfo.getPrice()));
        // A status code not listed in the branches below leaves the button, remaining-time and
        // date views unchanged.
        int useStatus = getCurrentUserResult.getShop().getUseStatus();
        // use status of the shop's service: 10, 20 and 22 offer a purchase, 30 and 40 a renewal
        if (useStatus == 10) {
            mBtnPay.setText("立即购买");
            mTvLessDay.setText("免费试用(" + productServiceInfo.getTryTime() + "个月)");
            mTvDateTime.setText("");
        } else if (useStatus == 20) {
            mBtnPay.setText("立即购买");
            // This is the end of the service minus the server's current time. For example, 3 days
            // and 5 hours is 277,200,000 ms, which shows the day label and "3".
            long remainingMillis = getRemainingMillis(getCurrentUserResult);
            mTvLessDay.setText("剩余" + durationUnit(remainingMillis) + " | " + formatDuration(remainingMillis));
            mTvDateTime.setText("有效期至" + getCurrentUserResult.getShop().getUseEnd());
        } else if (useStatus == 22) {
            mBtnPay.setText("立即购买");
            mTvLessDay.setText(productServiceInfo.getTryTime() + "个月试用期已过");
            mTvDateTime.setText("");
        } else if (useStatus == 30) {
            mBtnPay.setText("立即续期");
            long remainingMillis = getRemainingMillis(getCurrentUserResult);
            mTvLessDay.setText("剩余" + durationUnit(remainingMillis) + " | " + formatDuration(remainingMillis));
            mTvDateTime.setText("有效期至" + getCurrentUserResult.getShop().getUseEnd());
        } else if (useStatus == 40) {
            mBtnPay.setText("立即续期");
            mTvLessDay.setText("服务已到期");
            mTvDateTime.setText("");
        }

    }

    @Override
    public void onTryOrBuyResult(boolean needPay, TryOrBuyTemplateServiceResult tryOrBuyTemplateServiceResult) {
        // A paid order opens the payment screen with the price and both order numbers. Otherwise
        // only the account info is reloaded through AccountManager.
        if (needPay) {
            PayShopTemplateServiceActivity.startForResult(this, tryOrBuyTemplateServiceResult.getPrice(),
                    tryOrBuyTemplateServiceResult.getCustomOrderNumber(), tryOrBuyTemplateServiceResult.getPayOrderNumber(), REQUEST_CODE_PAY);
        } else {
            AccountManager.getInstance().refreshUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the payment screen this activity opened reloads the data.
        // Cancelled or unrelated results are ignored.
        if (requestCode == REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK) {
            refresh(true);
        }
    }

    /**
     * MAIN thread mode makes refresh run on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(PaySuccessEvent event) {
        refresh(true);
    }

    /**
     * Picks the largest unit that the value strictly exceeds and truncates by integer division.
     * 90,000,000 ms gives 1 day, and exactly 86,400,000 ms gives 24 hours. A zero or negative
     * value falls through to seconds.
     */
    private String formatDuration(long time) {
        if (time > 60 * 60 * 1000 * 24) {
            return time / (60 * 60 * 1000 * 24) + "天";
        } else if (time > 60 * 60 * 1000) {
            return time / (60 * 60 * 1000) + "小时";
        } else if (time > 60 * 1000) {
            return time / (60 * 1000) + "分钟";
        } else {
            return time / 1000 + "秒";
        }
    }

    /**
     * An empty end or system time counts as 0. So an empty end with a known system time yields a
     * negative result.
     */
    private long getRemainingMillis(GetCurrentUserResult result) {
        return (TextUtils.isEmpty(result.getShop().getUseEnd()) ? 0 : DateUtils.parse(result.getShop().getUseEnd()).getTime())
                - (TextUtils.isEmpty(result.getShop().getSystemTime()) ? 0 : DateUtils.parse(result.getShop().getSystemTime()).getTime());
    }

    /**
     * Uses the same strict thresholds as formatDuration, so the unit label always matches the
     * number shown beside it.
     */
    private String durationUnit(long time) {
        if (time > 60 * 60 * 1000 * 24) {
            return "天数";
        } else if (time > 60 * 60 * 1000) {
            return "小时数";
        } else if (time > 60 * 1000) {
            return "分钟数";
        } else {
            return "秒数";
        }
    }
}
