/*
 * Pages a community list of any item type through the inherited list presenter and adds one
 * request for the shop's WeChat info. The item and action given to loadWechatInfo are held by the
 * callback and handed back untouched with the result, so the view can finish whatever that action
 * asked for.
 */
package com.m1248.android.mall.mvp.community;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.response.GetCommunityWechatInfoResultResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;

public class CommunityListPresenterImpl<T> extends BaseListPresenterImpl<GetBaseListPageResultV2<T>, GetBaseListResultClientResponse<GetBaseListPageResultV2<T>>, CommunityListView<T>>
        implements CommunityListPresenter<T> {

    @Override
    public void loadWechatInfo(final T item, final int action) {
        if (!isViewAttached()) {
            return;
        }
        final CommunityListView<T> view = getView();
        view.showWaitDialog();
        // The request runs asynchronously; the wait dialog shown above is hidden in whichever
        // callback runs, after that callback checks the view is still attached.
        view.createApiService().getCommunityWechatInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onWechatInfoLoaded(item, action, ((GetCommunityWechatInfoResultResponse) result).getData().getWechat());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(message);
                // A failure still reaches the view, after the toast, with a null wechat.
                view.onWechatInfoLoaded(item, action, null);
            }
        });
    }
}
