/*
 * Base activity that wires an MVP load-content-error screen to a toolbar, a wait dialog and
 * swipe-back. onCreate runs in a fixed order: a dependency hook, the optional SlideHelper, the
 * window feature, the layout, toolbar setup and init, then the broadcast receivers and the
 * SlideViewKeeper entry. onDestroy undoes the receivers and the keeper entry. Subclasses supply
 * the layout, title, custom toolbar view and flags through overridable hooks, and the wait dialog
 * is shown only while the activity is resumed.
 */
package com.midatia.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midatia.common.R;
import com.midatia.common.base.mvp.BaseLcePresenter;
import com.midatia.common.base.mvp.WaitDialogView;
import com.midatia.common.kit.app.BaseApplication;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;
import com.midatia.common.widget.WaitDialog;
import com.midatia.common.widget.WaitDialogFactory;
import com.midatia.common.widget.swipeback.SlideHelper;
import com.midatia.common.widget.swipeback.SlideViewKeeper;

public abstract class BaseLceActivity<V extends WaitDialogView, P extends BaseLcePresenter<V>>
		extends TMvpLceActivity<V, P> implements WaitDialogView {
	/**
	 * Broadcasting this action finishes every instance alive at the time, since each one registers
	 * mExistReceiver in onCreate.
	 */
	public static final String INTENT_ACTION_EXIT_APP = "INTENT_ACTION_EXIT_APP_8888";
	/**
	 * Only instances whose isNeedSignIn returns true listen for this action and finish on it.
	 */
	public static final String INTENT_ACTION_SIGNOUT = "INTENT_ACTION_SIGNOUT_8888";
	private static final String TAG = "BaseLceActivity";

	protected Toolbar mActionBar;
	protected LayoutInflater mInflater;
	/**
	 * True between onResume and onPause; while it is false, showWaitDialog returns null without
	 * showing anything.
	 */
	protected boolean _isVisible;
	/**
	 * Created lazily by showWaitDialog, reused by later calls, and set back to null by a
	 * successful hideWaitDialog.
	 */
	protected WaitDialog _waitDialog;
	/**
	 * True from the start of onCreate until onDestroy, and reported by isAvailable.
	 */
	private boolean _isAvailable;

	private TextView mTvActionTitle;
	private TextView mTvRight;

	/**
	 * Created in onCreate only when hasBackButton returns true, so it stays null otherwise.
	 */
	private SlideHelper mHelper;

	private BroadcastReceiver mExistReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	private BroadcastReceiver mSignOutReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	protected void injectDependencies() {
	}

	@LayoutRes
	protected abstract int getLayoutRes();

	/**
	 * 真正初始化视图和变量
	 * 
	 * @param savedInstanceState
	 */
	protected abstract void init(Bundle savedInstanceState);

	protected void onActionRightClick(View v) {
	}

	@LayoutRes
	protected int getActionBarCustomView() {
		return 0;
	}

	@StringRes
	protected int getActionBarTitle() {
		return R.string.midatia_empty_string;
	}

	protected boolean hasActionBar() {
		return true;
	}

	/**
	 * 是否拥有导航栏的返回按钮，默认是false
	 * 
	 * @return
	 */
	protected boolean hasBackButton() {
		return false;
	}

	protected void onBeforeSetContentLayout() {

	}

	/**
	 * When the slide helper exists and openSlidingPane returns true, the press is consumed and the
	 * default back handling is skipped.
	 */
	@Override
	public void onBackPressed() {
		if (mHelper == null) {
			super.onBackPressed();
		} else {
			if (!mHelper.openSlidingPane()) {
				super.onBackPressed();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// isNeedSignIn must return the same value here as in onCreate, because unregisterReceiver
		// throws IllegalArgumentException for a receiver that was never registered.
		if (isNeedSignIn())
			unregisterReceiver(mSignOutReceiver);
		unregisterReceiver(mExistReceiver);
		mExistReceiver = null;
		_isAvailable = false;
		// Dismissing here keeps a wait dialog from outliving the activity window.
		hideWaitDialog();

		// Pairs with the pushView at the end of onCreate and uses the same content view lookup.
		SlideViewKeeper.removeView(getWindow().getDecorView().findViewById(
				android.R.id.content));

		super.onDestroy();
	}

	@Override
	public void startActivity(Intent intent) {
		startAnimForActivity();

		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		startAnimForActivity();
		super.startActivityForResult(intent, requestCode);
	}

	/**
	 * 来自Fragment的请求
	 */
	public void executeOnFragmentStartActivity() {
		startAnimForActivity();
	}

	@Override
	public abstract <API> API createApiService(
			Class<API> serviceClass);

	/**是否需要登录**/
	protected boolean isNeedSignIn() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set first so isAvailable already reports true while the hooks below run.
		_isAvailable = true;

		// Runs before super.onCreate, so injected fields are set before the superclass's creation
		// logic.
		injectDependencies();
		super.onCreate(savedInstanceState);

		// hasBackButton also controls the swipe-back helper, not only the toolbar back view;
		// onPostCreate relies on the same answer to find mHelper non-null.
		if (hasBackButton()) {
			mHelper = new SlideHelper(this);
			mHelper.makeWindowTransparent();
		}

		BaseApplication.addActivity(this);

		if (!hasActionBar()) {
			// Window features must be requested before content is added, so this has to precede
			// setContentView.
			supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		onBeforeSetContentLayout();

		LogUtils.debug(TAG, "layout res:" + getLayoutRes());
		// A layout resource of 0 skips setContentView and leaves the subclass to set its content
		// itself.
		if (getLayoutRes() != 0) {
			// setContentView triggers onContentChanged, which binds ButterKnife views and looks up
			// the lce and content views before init runs.
			setContentView(getLayoutRes());
		}

		// This is null when the layout has no R.id.action_bar view, and initActionBar then returns
		// immediately.
		this.mActionBar = (Toolbar) findViewById(R.id.action_bar);
		mInflater = getLayoutInflater();

		if (hasActionBar()) {
			initActionBar(this.mActionBar);
		}

		// Runs after views are bound and the toolbar is set up, so subclasses can use both.
		init(savedInstanceState);

		/** 设置全局的退出应用的广播 */
		IntentFilter existFilter = new IntentFilter(INTENT_ACTION_EXIT_APP);
		registerReceiver(mExistReceiver, existFilter);

		/** 设置注销广播的接收 **/
		if (isNeedSignIn()) {
			IntentFilter signoutFilter = new IntentFilter(INTENT_ACTION_SIGNOUT);
			registerReceiver(mSignOutReceiver, signoutFilter);
		}

		SlideViewKeeper.pushView(getWindow().getDecorView().findViewById(
				android.R.id.content));
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		if (hasBackButton()) {
			// mHelper is non-null here only if hasBackButton also returned true in onCreate.
			mHelper.setupSlideBack();
		}
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();

		// Called after super so TMvpLceActivity finds the lce and content views first; binding
		// repeats on every content change.
		ButterKnife.bind(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		WaitDialogView.saveInstanceState(this, outState);
	}

	@Override
	protected void onPause() {
		_isVisible = false;
		// Hiding the dialog on pause and clearing _isVisible means no wait dialog stays up or
		// appears while the activity is in the background.
		hideWaitDialog();
		super.onPause();
	}

	@Override
	protected void onResume() {
		_isVisible = true;
		super.onResume();
	}

	// -- WaitDialogView

	@Override
	public boolean isVisible() {
		return _isVisible;
	}

	@Override
	public WaitDialog showWaitDialog() {
		return showWaitDialog(R.string.midatia_please_wait);
	}

	/**
	 * The resource-id overloads resolve the id with getString. Overloads without a cancel listener
	 * default to non-cancelable, and those with one force cancelable to true; all of them end in
	 * the three-argument version.
	 */
	@Override
	public WaitDialog showWaitDialog(@StringRes int messageId) {
		return showWaitDialog(getString(messageId), false);
	}

	@Override
	public WaitDialog showWaitDialog(@StringRes int messageId,
			final boolean cancelable) {
		return showWaitDialog(getString(messageId), cancelable);
	}

	@Override
	public WaitDialog showWaitDialog(String message) {
		return showWaitDialog(message, false);
	}

	@Override
	public WaitDialog showWaitDialog(String message,
			DialogInterface.OnCancelListener onCancelListener) {
		return showWaitDialog(message, true, onCancelListener);
	}

	@Override
	public WaitDialog showWaitDialog(@StringRes int messageId,
			DialogInterface.OnCancelListener onCancelListener) {
		return showWaitDialog(getString(messageId), true, onCancelListener);
	}

	@Override
	public WaitDialog showWaitDialog(String message, boolean cancelable) {
		return showWaitDialog(message, cancelable, null);
	}

	public WaitDialog showWaitDialog(String message, boolean cancelable,
			DialogInterface.OnCancelListener onCancelListener) {
		// For example, a call made while resumed with no dialog creates one through the factory
		// and shows it. A second call before hideWaitDialog reuses that dialog and only updates
		// its message, cancelability and listener. A call made while paused returns null.
		if (_isVisible) {
			if (_waitDialog == null) {
				_waitDialog = WaitDialogFactory.create(this, message);
			}

			// The factory result is checked, so a null from the factory also returns null to the
			// caller.
			if (null != _waitDialog) {
				_waitDialog.setCancelable(cancelable);
				_waitDialog.setMessage(message);
				_waitDialog.setOnCancelListener(onCancelListener);
				_waitDialog.show();
			}
			return _waitDialog;
		}
		return null;
	}

	@Override
	public void hideWaitDialog() {
		if (_waitDialog != null) {
			// _waitDialog is cleared only after dismiss succeeds; an exception is printed and
			// swallowed, leaving the reference in place for the next call.
			try {
				_waitDialog.setOnCancelListener(null);
				_waitDialog.dismiss();
				_waitDialog = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean isAvailable() {
		return _isAvailable;
	}

	protected View inflateView(@LayoutRes int resId) {
		// With a null parent, the root's XML layout params are not applied, so initActionBar
		// passes explicit Toolbar.LayoutParams when adding the view.
		return mInflater.inflate(resId, null);
	}

	/**
	 * 设置Activity顶部的标题
	 * 
	 * @param resid
	 *            资源id
	 */
	@CallSuper
	protected void setActionBarTitle(@StringRes int resid) {
		// A resource id of 0 means no title and is ignored.
		if (resid != 0) {
			setActionBarTitle(getString(resid));
		}
	}

	/**
	 * 设置Activity顶部的标题
	 * 
	 * @param title
	 *            标题内容
	 */
	@CallSuper
	protected void setActionBarTitle(String title) {
		// The title goes to the custom title view and the toolbar only when hasActionBar is true,
		// and also to the support action bar if one has been set.
		if (hasActionBar()) {
			if (mTvActionTitle != null) {
				mTvActionTitle.setText(title);
			}

			if (mActionBar != null) {
				mActionBar.setTitle(title);
			}
		}
		if (getSupportActionBar() != null)
			getSupportActionBar().setTitle(title);
	}

	public void setActionBarRight(String text) {
		// Does nothing when no custom toolbar view was inflated or that view has no tv_right.
		if (mTvRight != null) {
			mTvRight.setText(text);
		}
	}

	public void setActionBarRight(int resId) {
		if (mTvRight != null) {
			mTvRight.setText(resId);
		}
	}

	protected void showActionBarRight() {
		if (mTvRight != null) {
			mTvRight.setVisibility(View.VISIBLE);
		}
	}

	protected void hideActionBarRight() {
		if (mTvRight != null) {
			mTvRight.setVisibility(View.GONE);
		}
	}

	@CallSuper
	protected void initActionBar(Toolbar toolbar) {
		// onCreate calls this whenever hasActionBar is true, even if R.id.action_bar was not
		// found, so the method guards against a null toolbar itself.
		if (toolbar == null) {
			return;
		}

		setSupportActionBar(toolbar);

		// 当前Activity支持导航
		if (hasBackButton()) {
			// In the back-button case, the custom view also gets the view from getBackButtonResId
			// wired to go back, and the toolbar padding is cleared afterwards.
			int actionBarCustomView = getActionBarCustomView();
			if (actionBarCustomView != 0) {
				View view = inflateView(actionBarCustomView);
				mTvActionTitle = (TextView) view.findViewById(R.id.tv_title);
				mTvRight = (TextView) view.findViewById(R.id.tv_right);

				if (mTvRight != null) {
					mTvRight.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onActionRightClick(v);
						}
					});
				}

				View right = view.findViewById(R.id.iv_right);
				if (right != null) {
					right.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onActionRightClick(v);
						}
					});
				}

				Toolbar.LayoutParams p = new Toolbar.LayoutParams(
						android.view.ViewGroup.LayoutParams.MATCH_PARENT,
						android.view.ViewGroup.LayoutParams.MATCH_PARENT);
				View tv_back = view.findViewById(getBackButtonResId());
				if (tv_back != null) {
					tv_back.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The keyboard is hidden for the focused view before the back handling
							// runs.
							KeyboardUtils
									.hideKeyboard(BaseLceActivity.this
											.getCurrentFocus());
							onBackPressed();
						}
					});
				}

				toolbar.addView(view, p);
			}

			// A title id of 0 from getActionBarTitle leaves the toolbar title untouched.
			int titleId = getActionBarTitle();
			if (titleId != 0) {
				toolbar.setTitle(titleId);
				setActionBarTitle(titleId);
			}
			toolbar.setPadding(0, 0, 0, 0);
		} else {
			// 获取自定义的View id
			int actionBarCustomView = getActionBarCustomView();
			if (actionBarCustomView != 0) {
				View view = inflateView(actionBarCustomView);
				mTvActionTitle = (TextView) view.findViewById(R.id.tv_title);

				Toolbar.LayoutParams p = new Toolbar.LayoutParams(
						android.view.ViewGroup.LayoutParams.MATCH_PARENT,
						android.view.ViewGroup.LayoutParams.MATCH_PARENT);
				toolbar.addView(view, p);

				mTvActionTitle = (TextView) view.findViewById(R.id.tv_title);
				mTvRight = (TextView) view.findViewById(R.id.tv_right);
				if (mTvRight != null) {
					mTvRight.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onActionRightClick(v);
						}
					});
				}

				View right = view.findViewById(R.id.iv_right);
				if (right != null) {
					right.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onActionRightClick(v);
						}
					});
				}
			}

			int titleId = getActionBarTitle();
			if (titleId != 0) {
				toolbar.setTitle(titleId);
				setActionBarTitle(titleId);
			}
		}
	}

	/**
	 * Subclasses override this when their custom toolbar layout uses a different id for the back
	 * view.
	 */
	protected int getBackButtonResId() {
		return R.id.iv_back;
	}

	/**
	 * Subclasses that load data override this; refresh and loadMore in TMvpLceActivity call it
	 * with the page to fetch.
	 */
	@Override
	protected void requestData(int page, boolean active, boolean force) {
		LogUtils.error("your are not request data.");
	}

	private void startAnimForActivity() {

	}
}
