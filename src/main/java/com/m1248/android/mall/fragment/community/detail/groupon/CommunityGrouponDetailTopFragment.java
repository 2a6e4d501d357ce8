/*
 * Fills the top part of a group-buy detail screen from a Groupon. It shows a preview image sized
 * to the screen width, the title and description, prices, group size, sold count, an invite tip
 * and a countdown timer. initView marks the views as ready, and showDetail draws only after that
 * point. When the countdown finishes, the host activity is told to reload, which can produce a new
 * showDetail call with fresh data. The rule link opens a fixed web page.
 */
package com.m1248.android.mall.fragment.community.detail.groupon;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.community.CommunityGrouponDetailActivity;
import com.m1248.android.mall.api.result.GetCommunityProductDetailResult;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.presenter.community.CouponDetailPresenter;
import com.m1248.android.mall.presenter.community.CouponDetailPresenterImpl;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.community.Groupon;
import com.m1248.android.mall.widget.CountDownTimerView;
import com.midatia.common.kit.util.KeyboardUtils;

public class CommunityGrouponDetailTopFragment extends BaseFragment {


    @BindView(R.id.iv_image)
    ImageView mIvPreview;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_timer)
    CountDownTimerView timer;

    @BindView(R.id.tv_limit_member_count)
    TextView mTvLimitMemberCount;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.tv_earn_price)
    TextView mTvEarnPrice;
    @BindView(R.id.tv_sold_count)
    TextView mTvSoldCount;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @BindView(R.id.ly_other_container)
    View otherContianer;
    @BindView(R.id.ly_other_item_container)
    LinearLayout otherItemContainer;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_org_price)
    TextView mTvOrgPrice;
    @BindView(R.id.tv_earn_price_lb)
    TextView earnLb;
    @BindView(R.id.tv_purpose_value)
    TextView mTvPurposePrice;

    /**
     * Set in initView; it guards showDetail against running before the views are bound.
     */
    private boolean viewReady;

    @Override
    public MvpPresenter createPresenter() {
        return createTopPresenter();
    }

    public CouponDetailPresenter createTopPresenter() {
        return new CouponDetailPresenterImpl();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so that it cannot fire onFinish into an activity that is going
        // away.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void initView(View view) {
        viewReady = true;
        // Starts as a square placeholder (height = screen width × 1.0) until showDetail knows the
        // real ratio.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (KeyboardUtils.getScreenWidth() * 1.0f));
        mIvPreview.setLayoutParams(lp);
    }

    @OnClick(R.id.tv_rule)
    void clickRule() {
        ActivityNavigator.openWebPage(getContext(), "", "http://p.mall.example/pmall/groupbuy/intro");
    }

    public void showDetail(GetCommunityProductDetailResult detail, Groupon groupon, GetCommunityWechatInfoResult.Wechat weChat) {
        // Calls made before the view is ready are dropped, not queued, so the caller has to call
        // again after initView.
        if (isAdded() && viewReady) {
            float ratio = ImageUrl.aspectRatio(groupon.getProductThumbnail(), 1.0f);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvPreview.getLayoutParams();
            // The height follows the thumbnail's ratio, defaulting to 1.0; for example, a screen
            // width of 1080 and a ratio of 0.75 give a height of 810.
            lp.height = (int) (KeyboardUtils.getScreenWidth() * ratio / (1.0f));
            mIvPreview.setLayoutParams(lp);
            // Requests the image at the same pixel size it will be shown at.
            String url = ImageUrl.sizedImageUrl(groupon.getProductThumbnail(), (int) KeyboardUtils.getScreenWidth(), lp.height);
            ImageLoader.loadGrayPlaceholder(mIvPreview, url);
            mTvDesc.setText(groupon.getDescription());
            mTvTitle.setText(groupon.getTitle());
            mTvDesc.setVisibility(TextUtils.isEmpty(groupon.getDescription()) ? View.GONE : View.VISIBLE);
            mTvPrice.setText(MoneyFormatter.formatPlainPrice(groupon.getPrice()));
            mTvOrgPrice.setText(MoneyFormatter.formatPlainPrice(groupon.getSkuPrice()));
            KeyboardUtils.addStrikeThrough(mTvOrgPrice);
            // Per-item profit label: "可赚：" followed by the formatted profit amount and "/件".
            mTvPurposePrice.setText("可赚：" + MoneyFormatter.formatPlainPrice(groupon.getProfitAmount()) + "/件");
            // The group size followed by the suffix "人团".
            mTvLimitMemberCount.setText(groupon.getLimitMemberCount() + "人团");
            timer.setTextColor(R.color.main_orange);
            timer.setNumberBg(R.drawable.seckill_timer_num_bg);
            timer.setDotColor(R.color.white);
            timer.setPrefixColor(R.color.white);
            timer.setPrefixWithIcon(false, "");
            timer.setCountDownListener(new CountDownTimerView.CountDownListener() {
                @Override
                public void onFinish() {
                    ((CommunityGrouponDetailActivity) getActivity()).reload();
                }

                @Override
                public void onOneDayLeft() {

                }
            });
            // Counts down from the remaining seconds. Status 10 replaces this with a countdown to
            // the next start time. Statuses 20, 30 and 100 only change the prefix, and any other
            // status keeps the prefix that was there before.
            timer.startCountDown(groupon.getRemainedSeconds());

            switch (groupon.getStatus()) {
                case 10:
                    timer.setPrefix("距开始");
                    timer.startCountDownTo(groupon.getNextStartTime());
                    break;
                case 20:
                    timer.setPrefix("距结束");
                    break;
                case 30:
                case 100:
                    timer.setPrefix("距开始");
                    break;
            }
            mTvSoldCount.setText(getString(R.string.solded_count_format, "" + groupon.getSoldCount()));
            // The tip gets the group size minus one, so a 3-person group gives 2, which is
            // presumably the number of others still needed.
            mTvTip.setText(getString(R.string.groupbuying_tip_invite, groupon.getLimitMemberCount() - 1));
        }
    }

    public void setTabIndex(int tabIndex) {

    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_community_groupon_detail_top;
    }
}
