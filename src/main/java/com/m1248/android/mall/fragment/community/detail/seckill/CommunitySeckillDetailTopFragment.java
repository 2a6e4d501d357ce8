/*
 * Fills the header of a seckill product page: a preview image sized to the screen width, the title
 * and subtitle, the sale price and struck-through original price (each shown in two views), a
 * countdown timer, and the stock and sold count. initViews marks the view as ready. bindData
 * returns without doing anything until the fragment is added and that flag is set, so callers must
 * bind after view creation. When the timer finishes it asks the host
 * CommunityGrouponDetailActivity to reload, and onDestroy cancels the timer.
 */
package com.m1248.android.mall.fragment.community.detail.seckill;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.community.CommunityGrouponDetailActivity;
import com.m1248.android.mall.api.result.GetCommunityProductDetailResult;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.presenter.community.CouponDetailPresenter;
import com.m1248.android.mall.presenter.community.CouponDetailPresenterImpl;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.community.SecKill;
import com.m1248.android.mall.widget.CountDownTimerView;
import com.midatia.common.kit.util.KeyboardUtils;

public class CommunitySeckillDetailTopFragment extends BaseFragment {
    @BindView(R.id.iv_image)
    ImageView mIvPreview;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_timer)
    CountDownTimerView timer;

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_2)
    TextView mTvPrice2;
    @BindView(R.id.tv_org_price)
    TextView mTvOrgPrice;
    @BindView(R.id.tv_org_price_2)
    TextView mTvOrgPrice2;
    @BindView(R.id.tv_earn_price)
    TextView mTvEarnPrice;
    @BindView(R.id.tv_sold_count)
    TextView mTvSoldCount;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_stock)
    TextView mTvStock;

    @BindView(R.id.ly_other_container)
    View otherContianer;
    @BindView(R.id.ly_other_item_container)
    LinearLayout otherItemContainer;
    @BindView(R.id.tv_more)
    TextView mTvMore;

    /**
     * Set by initViews; bindData checks it because the bound view fields are still null before
     * then.
     */
    private boolean viewReady;

    @Override
    protected void initViews(View view) {
        viewReady = true;
        // Gives a square placeholder until bindData applies the image's ratio; a 1080-pixel-wide
        // screen gives 1080 by 1080.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (KeyboardUtils.getScreenWidth() * 1.0f));
        mIvPreview.setLayoutParams(params);
    }

    public void bindData(GetCommunityProductDetailResult productDetail, SecKill seckill, GetCommunityWechatInfoResult.Wechat ycWechat) {
        if (!isAdded() || !viewReady) {
            return;
        }

        //主要展示图片
        float aspectRatio = ImageUrl.aspectRatio(seckill.getProductMainThumbnail(), 1f);
        // The cast holds because initViews installed RelativeLayout params. Height is screen width
        // times the ratio, so a width of 1080 and a ratio of 0.75 give 810.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvPreview.getLayoutParams();
        layoutParams.height = (int) (KeyboardUtils.getScreenWidth() * aspectRatio);
        mIvPreview.setLayoutParams(layoutParams);
        // Requests the image at the exact width and height it will be displayed at.
        String src = ImageUrl.sizedImageUrl(seckill.getProductMainThumbnail(), (int) KeyboardUtils.getScreenWidth(), layoutParams.height);
        ImageLoader.loadGrayPlaceholder(mIvPreview, src);
        mTvDesc.setText(productDetail.getProductSubTitle());
        mTvTitle.setText(productDetail.getProductTitle());
        // Hidden when the subtitle is null or empty, so no blank line remains.
        mTvDesc.setVisibility(TextUtils.isEmpty(productDetail.getProductSubTitle())
                ? View.GONE : View.VISIBLE);
        mTvPrice.setText(MoneyFormatter.formatPlainPrice(seckill.getPrice()));
        mTvOrgPrice.setText(MoneyFormatter.formatPlainPrice(seckill.getSkuPrice()));
        KeyboardUtils.setStrikeThrough(mTvOrgPrice);
        mTvPrice2.setText(MoneyFormatter.formatPlainPrice(seckill.getPrice()));
        mTvOrgPrice2.setText(MoneyFormatter.formatPlainPrice(seckill.getSkuPrice()));
        KeyboardUtils.setStrikeThrough(mTvOrgPrice2);
        //倒计时样式
        timer.setTextColor(R.color.main_orange);
        timer.setNumberBg(R.drawable.seckill_timer_num_bg);
        timer.setDotColor(R.color.white);
        timer.setPrefixColor(R.color.white);
        timer.setPrefixWithIcon(false, "");
        // onFinish casts the host to CommunityGrouponDetailActivity, so this fragment only works
        // inside that activity; onOneDayLeft does nothing.
        timer.setCountDownListener(new CountDownTimerView.CountDownListener() {
            @Override
            public void onOneDayLeft() {
            }

            @Override
            public void onFinish() {
                ((CommunityGrouponDetailActivity) getActivity()).reload();
            }
        });
        // Counts to the end time by default. The switch below replaces the target with the start
        // time for statuses 10, 30 and 100. Status 20 keeps the end time with a "距结束" prefix, and
        // any other status leaves both the prefix and the end time unchanged.
        timer.startCountDownTo(seckill.getEndTime());
        //制定倒计时前缀
        switch (seckill.getStatus()) {
            case 10:
                timer.setPrefix("距开始");
                timer.startCountDownTo(seckill.getStartTime());
                break;
            case 20:
                timer.setPrefix("距结束");
                break;
            case 30:
            case 100:
                timer.setPrefix("距开始");
                timer.startCountDownTo(seckill.getStartTime());
                break;
            default:
                break;
        }
        mTvStock.setText(getContext().getString(R.string.stock_format, productDetail.getProductStock()));
        // Appending an empty string turns the sold count into text for the format argument.
        mTvSoldCount.setText(getString(R.string.solded_count_format, productDetail.getSoldCount() + ""));
    }

    public void setDisplayType(int displayType) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_community_seckill_detail_top;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public CouponDetailPresenter newPresenter() {
        return new CouponDetailPresenterImpl();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before the fragment is torn down.
        timer.cancel();
        super.onDestroy();
    }
}
