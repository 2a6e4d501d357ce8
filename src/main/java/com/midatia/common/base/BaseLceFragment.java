/*
 * Fragment base for Mosby MVP screens that show loading, content, empty or error states. After
 * onViewCreated finds lce_view and content_view, each show method forwards to the LceStateView
 * along with the content view. refresh and loadMore set mState and the page number before calling
 * requestData, which subclasses override. executeOnLoadFinish must be called when loading ends, or
 * tryToRefresh keeps refusing.
 */
package com.midatia.common.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.View;

import com.midatia.common.R;
import com.midatia.common.base.mvp.BasePresenter;
import com.midatia.common.base.mvp.LceView;
import com.midatia.common.kit.app.BaseApplication;
import com.midatia.common.kit.util.LogUtils;

public abstract class BaseLceFragment<V extends LceView, P extends BasePresenter<V>>
        extends com.hannesdorfmann.mosby.mvp.MvpFragment<V, P> implements LceView {

    /**
     * Loading modes held in mState; any value other than STATE_NONE counts as loading.
     */
    protected static final int STATE_NONE = 0;
    protected static final int STATE_REFRESH = 1;
    protected static final int STATE_LOADMORE = 2;

    protected View lceView;
    protected View contentView;

    protected LceStateView mLceView;

    protected int mState = STATE_NONE;
    /**
     * Pages count from 1. refresh resets the page to 1 and loadMore advances it before requesting,
     * so the first loadMore asks for page 2.
     */
    protected int mCurrentPage = 1;

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lceView = view.findViewById(R.id.lce_view);
        contentView = view.findViewById(R.id.content_view);
        // A missing view is only logged. If lce_view is not a LceStateView, mLceView stays
        // null and the show methods do nothing.
        if (lceView == null) {
            LogUtils.log(
                    "LCE view is null! Have you specified a LCE view in your layout xml file? You"
                            + " have to give your loading View the id R.id.lce_view");
        } else if (lceView instanceof LceStateView) {
            mLceView = (LceStateView) lceView;
        }
        if (contentView == null) {
            LogUtils.log(
                    "Content view is null! Have you specified a content view in your layout xml"
                            + " file? You have to give your content View the id R.id"
                            + ".content_view");
        }
    }

    protected void animateLoadingViewIn() {
    }

    @Override
    public void showLoading() {
        if (mLceView != null) {
            mLceView.showLoading(contentView);
        }
    }

    @Override
    public void showContent() {
        if (mLceView != null) {
            mLceView.hide(contentView);
        }
    }

    @Override
    public void showEmpty(String empty) {
        if (mLceView != null) {
            mLceView.showEmpty(contentView, empty);
        }
    }

    /**
     * Shows a message through BaseApplication instead of switching the LCE view.
     */
    protected void showLightError(String msg) {
        BaseApplication.showMessage(msg);
    }

    @Override
    public void showError(String msg, int errorCode) {
        if (mLceView != null) {
            mLceView.showError(contentView, msg, errorCode);
        }
    }

    protected boolean isLoading() {
        return mState != STATE_NONE;
    }

    /**
     * Returns false and does nothing while a refresh or load-more is in progress.
     */
    protected boolean tryToRefresh(boolean pullToRefresh, boolean lightRefresh) {
        if (isLoading()) {
            return false;
        } else {
            refresh(pullToRefresh, lightRefresh);
            return true;
        }
    }

    @Override
    @CallSuper
    public void refresh(boolean pullToRefresh) {
        // Same as the two-argument form with lightRefresh false; subclasses that override it must
        // call super so the state and page are reset.
        mState = STATE_REFRESH;
        mCurrentPage = 1;
        requestData(mCurrentPage, pullToRefresh, false);
    }

    @Override
    public void refresh(boolean pullToRefresh, boolean lightRefresh) {
        mState = STATE_REFRESH;
        mCurrentPage = 1;
        requestData(mCurrentPage, pullToRefresh, lightRefresh);
    }

    @Override
    @CallSuper
    public void loadMore() {
        mState = STATE_LOADMORE;
        mCurrentPage++;
        requestData(mCurrentPage, false, false);
    }

    @Override
    @CallSuper
    public void executeOnLoadFinish() {
        mState = STATE_NONE;
    }

    /**
     * Empty by default; subclasses fetch the given page here.
     */
    protected void requestData(int page, final boolean pullToRefresh, boolean lightRefresh) {
    }

}
