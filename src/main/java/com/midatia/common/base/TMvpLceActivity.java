/*
 * MVP activity base that looks up the lce and content views whenever content changes and routes
 * loading, content, empty and error states through an LceStateView. It also keeps paging state:
 * refresh and loadMore set mState and mCurrentPage before calling requestData. executeOnLoadFinish
 * clears mState so that tryToRefresh accepts another request.
 */
package com.midatia.common.base;

import android.support.annotation.CallSuper;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.midatia.common.R;
import com.midatia.common.base.mvp.LcePresenter;
import com.midatia.common.base.mvp.LceView;
import com.midatia.common.kit.app.BaseApplication;
import com.midatia.common.kit.util.LogUtils;

public abstract class TMvpLceActivity<V extends LceView, P extends LcePresenter<V>>
		extends MvpActivity<V, P> implements LceView {
	
	/** Represents no load operation */
	protected static final int STATE_NONE = 0;
	/** Represents fresh data load */
	protected static final int STATE_REFRESH = 1;
	/** Represents more data load */
	protected static final int STATE_LOADMORE = 2;
	
	protected View lceView;
	protected View contentView;
	protected LceStateView mLceView;
	
	/**
	 * Non-zero from refresh or loadMore until executeOnLoadFinish runs; isLoading reads it.
	 */
	protected int mState = STATE_NONE;
	
	/**
	 * current page index
	 */
	protected int mCurrentPage = 1;

	@CallSuper
	@Override
	public void onContentChanged() {
		super.onContentChanged();

		// look up lce view form layout
		lceView = findViewById(R.id.lce_view);
		contentView = findViewById(R.id.content_view);

		// log an error if we have no lce and content view
		if (lceView == null) {
			LogUtils.error("LCE view is null! Have you specified a LCE view in your layout xml file? You have to give your loading View the id R.id.lce_view");
		} else {
			// Only an LceStateView is kept. Any other view under R.id.lce_view leaves mLceView
			// null, so the show methods below do nothing.
			if (lceView instanceof LceStateView) {
				mLceView = (LceStateView) lceView;
			}
		}

		if (contentView == null) {
			LogUtils.error("Content view is null! Have you specified a content view in your layout xml file? You have to give your content View the id R.id.content_view");
		}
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
	public void showEmpty(String message) {
		if (mLceView != null) {
			mLceView.showEmpty(contentView, message);
		}
	}

	/**
	 * Shows the message as a toast through BaseApplication instead of switching the lce view.
	 */
	protected void showLightError(String message) {
		BaseApplication.showToast(message);
	}

	@Override
	public void showError(String message, int errorId){
		if (mLceView != null) {
			mLceView.showError(contentView, message, errorId);
		}
	}
	
	/**
	 * If the activity is loading more entities?
	 */
	protected boolean isLoading() {
		return mState != STATE_NONE;
	}
	
	/**
	 * Returns false and requests nothing while a refresh or load-more is in progress.
	 */
	protected boolean tryToRefresh(boolean active, boolean force) {
		// If we're already loading, do nothing
		if (isLoading()) {
			return false;
		}

		// Otherwise we're not loading, so kick off a new request for data
		refresh(active, force);
		return true;
	}

	@CallSuper
	@Override
	public void refresh(boolean active) {
		mState = STATE_REFRESH;
		// Resets paging: after two loadMore calls the page is 3, and a refresh requests page 1
		// again.
		mCurrentPage = 1;
		requestData(mCurrentPage, active, false);
	}
	
	@Override
	public void refresh(boolean active, boolean force) {
		mState = STATE_REFRESH;
		mCurrentPage = 1;
		requestData(mCurrentPage, active, force);
	}
	
	/**
	 * Triggered to load more
	 */
	@CallSuper
	@Override
	public void loadMore() {
		mState = STATE_LOADMORE;
		// The page is incremented before the request, so a call at page 1 asks for page 2;
		// loadMore itself does not check isLoading.
		mCurrentPage++;

		requestData(mCurrentPage, false, false);
	}
	
	@CallSuper
	@Override
	public void executeOnLoadFinish() {
		// Must be called when a request ends, or isLoading stays true and tryToRefresh keeps
		// returning false.
		mState = STATE_NONE;
	}

	protected void requestData(int currentPage, boolean active, boolean forceRefresh) {
	}

	protected void animateContentViewIn() {
	}

	protected void animateErrorViewIn() {

	}

	protected void animateLoadingViewIn() {

	}
}
