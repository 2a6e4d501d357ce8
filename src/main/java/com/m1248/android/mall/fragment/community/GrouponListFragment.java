/*
 * Lists community group-buys for one status and an optional keyword in a single column. Status
 * starts at 20 and is replaced from the arguments. search can later replace status and keyword,
 * and the list reloads when attached. Row and share taps both go through withWechat, which fetches
 * the shop's wechat info from the presenter until a non-null value is cached. onWechatInfoLoaded
 * then opens the detail screen or builds a share link from the tenant id, the shop's community id
 * and the group-buy id.
 */
package com.m1248.android.mall.fragment.community;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.community.CommunityGrouponDetailActivity;
import com.m1248.android.mall.adapter.CommunityShopGrouponAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.BaseRecyclerClientFragment;
import com.m1248.android.mall.model.community.Groupon;
import com.m1248.android.mall.mvp.community.CommunityListPresenter;
import com.m1248.android.mall.mvp.community.CommunityListPresenterImpl;
import com.m1248.android.mall.mvp.community.CommunityListView;
import com.m1248.android.mall.widget.ShareHelper;
import com.midatia.common.base.BaseRecyclerAdapter;

import reactive.ApiCall;

/**
 * 社区拼团列表：按状态（20 进行中 / 10 准备中）和关键字取。点击打开详情，分享按钮直接分享
 */
public class GrouponListFragment extends BaseRecyclerClientFragment implements CommunityListView<Groupon>, CommunityShopGrouponAdapter.GrouponClickListener {
    private static final String KEY_STATUS = "key_status";
    private static final int ACTION_DETAIL = 1;
    private static final int ACTION_SHARE = 2;

    /**
     * Holds 20 until onCreate reads the arguments, and 20 is also the fallback there.
     */
    private int status = 20;
    private String keyword;
    private GetCommunityWechatInfoResult.Wechat wechat;

    public static GrouponListFragment newInstance(int status) {
        GrouponListFragment fragment = new GrouponListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The search page's instance: it starts on the running ones, search() sets status and keyword.
     */
    public static GrouponListFragment newInstance(boolean searchMode) {
        return newInstance(20);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Instances from newInstance always carry the key; the default covers a bundle without
            // it.
            status = bundle.getInt(KEY_STATUS, 20);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new CommunityListPresenterImpl<Groupon>();
    }

    public void search(int status, String keyword) {
        this.status = status;
        this.keyword = keyword;
        if (isAdded()) {
            // The refresh flag is true only when the adapter holds no rows; unattached, the next
            // load reads the new fields.
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Groupon>>> loadPage(ApiService service, int pageNo, int pageSize) {
        // Status and keyword go to the API as they are, a null keyword included; no filter map is
        // built.
        return service.getCommunityGrouponList(status, keyword, pageNo, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new CommunityShopGrouponAdapter(this);
    }

    @Override
    public String getEmptyText() {
        return "暂无相关拼团~";
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    public void onShareClick(Groupon groupon) {
        withWechat(groupon, ACTION_SHARE);
    }

    @Override
    public void onItemClick(Groupon groupon) {
        withWechat(groupon, ACTION_DETAIL);
    }

    private void withWechat(Groupon groupon, int action) {
        // A null reply keeps the cache empty, so the next tap asks the presenter again.
        if (wechat == null) {
            ((CommunityListPresenter<Groupon>) presenter).loadWechatInfo(groupon, action);
        } else {
            onWechatInfoLoaded(groupon, action, wechat);
        }
    }

    @Override
    public void onWechatInfoLoaded(Groupon groupon, int action, GetCommunityWechatInfoResult.Wechat wechat) {
        // Every call overwrites the cache, including with null.
        this.wechat = wechat;
        if (action == ACTION_DETAIL) {
            // Opens even with null wechat info; only the share branch below depends on it.
            CommunityGrouponDetailActivity.start(getActivity(), groupon, wechat);
        } else if (wechat != null) {
            int tenantId = wechat.getTenantId();
            // The community id comes from the application's shop, not from the group-buy.
            int communityId = Application.getInstance().getShop().getCommunityId();
            // The tenant id fills both tenant parameters, and the group-buy id picks the detail
            // page.
            String url = String.format("http://h5.mall.example/h5/groupBook/infoDetail?tenantId=%d&tenantShopId=%d&communityId=%d&id=%d", tenantId, tenantId, communityId, groupon.getId());
            // The title wraps the shop's wechat name, and the empty callback leaves share results
            // unhandled.
            new ShareHelper(getActivity(), String.format("火爆拼团(%s)", wechat.getName()), url, "邀请朋友一起拼团，更快成团~", groupon.getThumbnail(), new ShareHelper.EmptyShareCallback() {
            }).showShareDialog(8);
        }
    }
}
