package com.m1248.android.mall.mvp.community;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.list.BaseListView;

/**
 * 社区券 / 拼团 / 秒杀列表：分页，外加打开详情或分享所需的公众号信息
 */
public interface CommunityListView<T> extends BaseListView<GetBaseListPageResultV2<T>, GetBaseListResultClientResponse<GetBaseListPageResultV2<T>>> {

    /**
     * item and action come back as loadWechatInfo got them; wechat is null when the request failed.
     */
    void onWechatInfoLoaded(T item, int action, GetCommunityWechatInfoResult.Wechat wechat);
}
