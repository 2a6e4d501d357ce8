/*
 * Shows one agent's profile: avatar, name, level, order-money totals, phone, join and last-login
 * dates, and a WeChat card image. init reads a ProxyData summary from the launching Intent, fills
 * the header from it and calls refresh(true). The requestData override asks the presenter for the
 * full ProxyUserInfo using that summary's agent partner shop id. The presenter returns the record
 * through showProxyUser, which rewrites the header and fills every other view. Tapping the phone
 * text dials it.
 */
package com.m1248.android.mall.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.ProxyData;
import com.m1248.android.mall.model.ProxyUserInfo;
import com.m1248.android.mall.proxy.ProxyUserPresenter;
import com.m1248.android.mall.proxy.ProxyUserPresenterImpl;
import com.m1248.android.mall.proxy.ProxyUserView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.util.StatusBarUtils;
import com.midatia.common.kit.util.DateUtils;
import com.midatia.common.kit.util.KeyboardUtils;

public class ProxyUserInfoActivity extends MBaseActivity implements ProxyUserView {

    /**
     * Intent extra key for the ProxyData Parcelable that init reads once.
     */
    public final static String EXTRA_DATA = "key_data";

    @BindView(R.id.status)
    View statusView;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_proxy_name)
    TextView mTvProxyName;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_current_amount)
    TextView mTvCurrentAmount;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_join_time)
    TextView mTvJoinTime;
    @BindView(R.id.tv_last_login_in)
    TextView mTvLoginIn;
    @BindView(R.id.iv_qrcode)
    ImageView mIvCode;
    /**
     * Summary supplied by the caller. Its agent partner shop id is the key requestData sends to
     * the presenter, so requestData needs this field to be set.
     */
    private ProxyData proxyData;
    /**
     * Last full record delivered by the presenter. It is assigned in showProxyUser.
     */
    private ProxyUserInfo userInfo;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to createProxyPresenter so the base class holds a ProxyUserPresenter, which
        // requestData casts the presenter field back to.
        return createProxyPresenter();
    }

    @Override
    protected void init(Bundle savedState) {
        // Read before the header is filled. If the extra is absent this is null, and the header
        // fill and the refresh are both skipped.
        proxyData = getIntent().getParcelableExtra(EXTRA_DATA);

        // From API 21 on, FULLSCREEN lets the layout draw behind the status bar, and LAYOUT_STABLE
        // keeps the insets constant. The bar itself is made transparent, so the header shows
        // through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        if (proxyData != null) {
            ImageLoader.loadHeadDefault(mIvAvatar, ImageUrl.headImageUrl(proxyData.getAvatar()));

            // TextUtils.isEmpty covers both null and "". In either case the user name is shown
            // instead of the nickname.
            if (TextUtils.isEmpty(proxyData.getNickName())) {
                mTvNickname.setText(proxyData.getUserName());
            } else {
                mTvNickname.setText(proxyData.getNickName());
            }
            mTvProxyName.setText(proxyData.getAgentLevel());
            // Only reached with a non-null summary, so the shop id used by requestData comes from
            // the Intent data.
            refresh(true);
        }

        // Runs after the window flags above have been set, whether or not any data arrived.
        StatusBarUtils.adjustStatusBar(this);
    }

    @Override
    protected void requestData(int page, boolean isLoadMore, boolean fromRefresh) {
        // The base handling runs first. Then the presenter is asked for the full record, keyed by
        // the summary's shop id.
        super.requestData(page, isLoadMore, fromRefresh);
        ((ProxyUserPresenter) presenter).loadProxyUser(proxyData.getAgentPartnerShopId());
    }

    @NonNull
    public ProxyUserPresenter createProxyPresenter() {
        return new ProxyUserPresenterImpl();
    }

    @Override
    public void showProxyUser(final ProxyUserInfo data) {
        userInfo = data;
        ImageLoader.loadHeadDefault(mIvAvatar, ImageUrl.headImageUrl(data.getAvatar()));
        // This fallback differs from init: user name first, then mobile. So the header can change
        // from nickname to user name once the record arrives.
        if (TextUtils.isEmpty(data.getUserName())) {
            mTvNickname.setText(data.getMobile());
        } else {
            mTvNickname.setText(data.getUserName());
        }
        mTvProxyName.setText(data.getAgentLevel());

        // Both totals go through the same yuan formatter. The first is the all-time order money
        // and the second is the current order money.
        mTvTotalAmount.setText(MoneyFormatter.formatYuanPrice(data.getAllAgentOrderMoneyCount()));
        mTvCurrentAmount.setText(MoneyFormatter.formatYuanPrice(data.getAgentOrderMoneyCount()));

        mTvMobile.setText(data.getMobile());
        // An empty or null create time shows "-" and skips parsing. Otherwise the value is parsed
        // and reformatted as yyyy-MM-dd.
        mTvJoinTime.setText(TextUtils.isEmpty(data.getCreateTime()) ? "-" : DateUtils.format(DateUtils.parse(data.getCreateTime()), "yyyy-MM-dd"));
        mTvLoginIn.setText(DateUtils.format(DateUtils.parse(data.getLastLoginTime()), "yyyy-MM-dd"));

        // Loads the card URL into the QR view with rounded corners. The lightest_gray colour and
        // the empty-card mipmap are passed as the placeholder and fallback resources.
        ImageLoader.loadRoundedFull(mIvCode, data.getWechatCard(), false, 0, true, R.color.lightest_gray, R.mipmap.ic_empty_wechatcard);

        // The QR area becomes tappable only when a card URL exists. The listener captures this
        // call's final data, so the preview opens that record's card.
        if (!TextUtils.isEmpty(data.getWechatCard())) {
            findViewById(R.id.ly_qrcode).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewActivity.showSinglePhoto(v.getContext(), data.getWechatCard());
                }
            });
        }
    }

    @OnClick(R.id.tv_mobile)
    void clickMobile() {
        // Reads the text on screen rather than userInfo. Before showProxyUser runs the text is
        // empty, so a tap does nothing.
        String mobile = mTvMobile.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile)) {
            KeyboardUtils.dial(this, mobile);
        }
    }

    @Override
    protected int getActionBarCustomView() {

        // Custom toolbar layout inflated by the base class.
        return R.layout.toolbar_proxy_user_info;
    }

    @Override
    protected boolean hasBackButton() {

        return true;
    }

    @Override
    protected int getLayoutRes() {

        // Content layout holding every view bound above.
        return R.layout.activity_proxy_user_info;
    }

    @Override
    protected boolean isNeedLightStatusBar() {
        return false;
    }
}
