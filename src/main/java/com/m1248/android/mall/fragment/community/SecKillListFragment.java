/*
 * Lists community seckills for one status and an optional keyword in a single column. Status
 * starts at 20, is read from the arguments, and can be replaced with the keyword through search,
 * which also writes the status back into the arguments and reloads when attached. Row and share
 * taps go through withWechat, which asks the presenter for the shop's wechat info until a non-null
 * value is cached. onWechatInfoLoaded then opens the detail screen or builds a share link. The
 * seckill's channel is remapped into the link's own codes.
 */
package com.m1248.android.mall.fragment.community;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.community.CommunitySeckillDetailActivity;
import com.m1248.android.mall.adapter.CommunityShopSecKillAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.BaseRecyclerClientFragment;
import com.m1248.android.mall.model.community.SecKill;
import com.m1248.android.mall.mvp.community.CommunityListPresenter;
import com.m1248.android.mall.mvp.community.CommunityListPresenterImpl;
import com.m1248.android.mall.mvp.community.CommunityListView;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.widget.ShareHelper;
import com.midatia.common.base.BaseRecyclerAdapter;

import reactive.ApiCall;

/**
 * 社区秒杀列表：按状态（20 进行中 / 10 准备中）和关键字取。点击打开详情，分享按钮直接分享
 */
public class SecKillListFragment extends BaseRecyclerClientFragment implements CommunityListView<SecKill>, CommunityShopSecKillAdapter.SecKillClickListener {
    private static final String KEY_STATUS = "key_status";
    private static final int ACTION_DETAIL = 1;
    private static final int ACTION_SHARE = 2;

    /**
     * Holds 20 until onCreate reads the arguments, and 20 is also the fallback there.
     */
    private int status = 20;
    private String keyword;
    private GetCommunityWechatInfoResult.Wechat wechat;

    public static SecKillListFragment newInstance(int status) {
        SecKillListFragment fragment = new SecKillListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The search page's instance: it starts on the running ones, search() sets status and keyword.
     */
    public static SecKillListFragment newInstance(boolean searchMode) {
        return newInstance(20);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt(KEY_STATUS, 20);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new CommunityListPresenterImpl<SecKill>();
    }

    public void search(int status, String keyword) {
        this.status = status;
        this.keyword = keyword;
        // With the status written back, a recreated fragment's onCreate reads the searched status
        // instead of the first one; the keyword is not stored in the arguments.
        Bundle args = getArguments();
        if (args != null) {
            args.putInt(KEY_STATUS, status);
        }
        if (isAdded()) {
            // The refresh flag is true only when the adapter holds no rows.
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<SecKill>>> loadPage(ApiService service, int pageNo, int pageSize) {
        // Status and keyword are passed to the API as they are, with no filter map.
        return service.getCommunitySecKillList(status, keyword, pageNo, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new CommunityShopSecKillAdapter(this);
    }

    @Override
    public String getEmptyText() {
        return "暂无相关秒杀~";
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    public void onShareClick(SecKill secKill) {
        withWechat(secKill, ACTION_SHARE);
    }

    @Override
    public void onItemClick(SecKill secKill) {
        withWechat(secKill, ACTION_DETAIL);
    }

    private void withWechat(SecKill secKill, int action) {
        // A null reply keeps the cache empty, so the next tap asks the presenter again.
        if (wechat == null) {
            ((CommunityListPresenter<SecKill>) presenter).loadWechatInfo(secKill, action);
        } else {
            onWechatInfoLoaded(secKill, action, wechat);
        }
    }

    @Override
    public void onWechatInfoLoaded(SecKill seckill, int action, GetCommunityWechatInfoResult.Wechat wechat) {
        // Every call overwrites the cache, including with null.
        this.wechat = wechat;
        if (action == ACTION_DETAIL) {
            // Opens even with null wechat info; only sharing requires it.
            CommunitySeckillDetailActivity.start(getActivity(), seckill, wechat);
        } else if (wechat != null) {
            int tenantId = wechat.getTenantId();
            // The community id comes from the application's shop, while the link also carries the
            // seckill's own community id.
            int communityId = Application.getInstance().getShop().getCommunityId();
            // the share link uses its own channel codes
            int channel = seckill.getChannel();
            // Traced: 10 becomes 20, 20 becomes 30, 40 becomes 10, and any other value, 30
            // included, becomes 0.
            channel = channel == 10 ? 20 : channel == 20 ? 30 : channel == 40 ? 10 : 0;
            // Besides the tenant and community ids, the link carries the seckill id, the mapped
            // channel, and the seckill's shop and community ids; the tenant id fills both tenant
            // parameters.
            String url = String.format("http://h5.mall.example/h5/zone/skProductDetail?isPartner=true&tenantId=%d&tenantShopId=%d&communityId=%d&id=%d&channel=%d&supplierShopId=%d&shopCommunityId=%d", tenantId, tenantId, communityId, seckill.getId(), channel, seckill.getShopId(), seckill.getCommunityId());
            // The title is the product title, and the description embeds the seckill price
            // formatted by MoneyFormatter.formatPlainPrice.
            new ShareHelper(getActivity(), seckill.getProductTitle(), url, String.format("价格低至:%s秒杀活动,快来抢购,数量有限~", MoneyFormatter.formatPlainPrice(seckill.getSeckillPrice())), seckill.getProductMainThumbnail(), new ShareHelper.EmptyShareCallback() {
            }).showShareDialog(6);
        }
    }
}
