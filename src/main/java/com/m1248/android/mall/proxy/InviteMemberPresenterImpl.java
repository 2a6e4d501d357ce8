/*
 * Drives the invite-member screen. loadInviteLink fetches the invite link for the current user and
 * caches it in inviteLink, and generatePoster renders a poster file on a background thread from
 * that cached share URL plus a shop or user name and image. getShareUrl and generatePoster both
 * read the cached link, so calling them before a load succeeds gives an empty share URL rather
 * than an exception. Results reach the view on the main thread and are dropped if the view has
 * detached by then.
 */
package com.m1248.android.mall.proxy;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetInviteMemberLinkResultResponse;
import com.m1248.android.mall.api.result.GetInviteMemberLinkResult;
import com.m1248.android.mall.util.InvitePosterHelper;
import com.m1248.android.model.User;
import com.m1248.android.model.shop.Shop;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;

public class InviteMemberPresenterImpl extends MvpBasePresenter<InviteMemberView> implements InviteMemberPresenter {
    /**
     * Last link returned by the server: null until the first successful load, and replaced on each
     * later success.
     */
    private GetInviteMemberLinkResult inviteLink;
    @Override
    public void loadInviteLink() {
        if (!isViewAttached()) {
            return;
        }
        final InviteMemberView view=getView();
        ApiService apiService=view.createApiService();
        // showLoading, then showContent on success or showError with the server message and status
        // on failure, form the load-state cycle.
        view.showLoading();
        apiService.getInviteMemberLink(Application.getAccessToken(),
                Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleInviteLink((GetInviteMemberLinkResultResponse) response);
            }

            public void handleInviteLink(GetInviteMemberLinkResultResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                inviteLink=response.getData();
                view.showInviteLink(inviteLink);
                view.showContent();
            }

            @Override
            public void onError(int status, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(message,status);
            }
        });
    }

    @Override
    public String getShareUrl() {
        // Returns an empty string rather than null when no link has loaded, so callers can use the
        // result directly.
        return inviteLink!=null?inviteLink.getShareUrl():"";
    }

    @Override
    public void generatePoster(final Shop shop) {
        // Unlike the loaders, this reads the view with no attachment check, so it expects an
        // attached view when called.
        final InviteMemberView view=getView();
        view.showWaitDialog("正在生成海报...");
        // The placeholder string only starts the chain; it is ignored, and the real work runs in
        // map on a new thread.
        Observable.just("")
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<String, File>() {
                    @Override
                    public File call(String s) {
                        User user=Application.getCurrentUser();
                        // Name fallback order is shop name, then nickname, then username; e.g. a
                        // null shop and an empty nickname give the username.
                        String shopName="";
                        if (shop!=null) {
                            shopName=shop.getName();
                        }
                        if (TextUtils.isEmpty(shopName)) {
                            shopName=user.getNickname();
                        }
                        if (TextUtils.isEmpty(shopName)) {
                            shopName=user.getUserName();
                        }
                        // The logo falls back to the user's avatar when the shop is null or its
                        // logo is empty.
                        String shopLogo=null;
                        if (shop!=null) {
                            shopLogo=shop.getLogo();
                        }
                        File poster=InvitePosterHelper.createInvitePoster(
                                TextUtils.isEmpty(shopLogo)?user.getAvatar():shopLogo,//店铺头像
                                shopName,//店铺名称
                                inviteLink!=null?inviteLink.getShareUrl():""
                        );
                        return poster;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown while building the poster arrives here; the dialog
                        // is dismissed and a failure toast is shown.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideWaitDialog();
                        Application.showToast("很抱歉!无法生成海报~");
                    }

                    @Override
                    public void onNext(File file) {
                        showPoster(file);
                    }


                    public void showPoster(File file) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideWaitDialog();
                        // A null or missing file counts as failure and shows the same toast as the
                        // error path.
                        if (file!=null&&file.exists()) {
                            getView().showPoster(file);
                        }else {
                            Application.showToast("很抱歉!无法生成海报~");
                        }
                    }
                });
    }
}
