/*
 * Runs the three ways of leaving a community from the entry screen: quitting, asking for a
 * dissolve code, and dissolving with that code. dissolveCircle passes on whatever code string it
 * is given, which the user obtains through the earlier requestDissolveCode call. Quit and dissolve
 * block the screen with a wait dialog and report failure by toast. The code request shows no
 * dialog and instead starts or resets the view's countdown.
 */
package com.m1248.android.mall.mvp.circle;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetRegResultResponse;
import com.m1248.android.model.circle.CircleMember;

/**
 * Quit and dissolve act on the member's community id. Every callback ignores its result once the
 * view has detached.
 */
public class CircleEntryPresenterImpl extends MvpBasePresenter<CircleEntryView> implements CircleEntryPresenter {

    @Override
    public void quitCircle(final CircleMember member) {
        if (!isViewAttached()) {
            return;
        }
        final CircleEntryView view = getView();
        // The dialog opens before the request and both callbacks close it, so it does not stay up
        // once a reply arrives while the view is attached.
        view.showWaitDialog();
        ApiService apiService = view.createApiService();
        apiService.quitCircle(member.getCommunityId(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // The member passed in is handed back so the view knows which entry was quit.
                view.onQuitSucceeded(member);
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }

    @Override
    public void requestDissolveCode(CircleMember member) {
        if (!isViewAttached()) {
            return;
        }
        final CircleEntryView view = getView();
        // No wait dialog is shown for the code request; on success the server's code result goes
        // straight to the view's countdown.
        ApiService apiService = view.createApiService();
        apiService.getDissolveCode(member.getCommunityId(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.showRegCodeCountdown(((GetRegResultResponse) result).getData());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // The code button is freed again so the user can retry.
                view.resetRegCodeTimer();
                Application.showToast(message);
            }
        });
    }

    @Override
    public void dissolveCircle(final CircleMember member, String code) {
        if (!isViewAttached()) {
            return;
        }
        final CircleEntryView view = getView();
        view.showWaitDialog();
        ApiService apiService = view.createApiService();
        // The code is passed through without any local check; any rejection comes back through
        // onError and is shown as a toast.
        apiService.dissolveCircle(member.getCommunityId(), code, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onDissolveSucceeded(member);
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // On failure only the dialog and a toast change; onDissolveSucceeded is not
                // called, so the view's member is left as it was.
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }
}
