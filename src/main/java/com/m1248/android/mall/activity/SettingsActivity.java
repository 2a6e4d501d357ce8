/*
 * Hosts the settings screen: it shows the app version, the cache size and, while a user is signed
 * in, a logout row, and wires each row click to an update check, a sign-out confirmation, the
 * about page or a cache clear. Cache size lookup and clearing run on background tasks that write
 * their result into mTvCacheSize, so the label keeps its layout text until LoadCacheSizeTask
 * finishes. The logout row's visibility is recomputed in onResume, so it follows sign-in changes
 * made on other screens.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.update.UpdateChecker;
import com.m1248.android.mall.update.UpdateResponse;
import com.m1248.android.mall.update.UpdateResultListener;
import com.m1248.android.mall.util.CacheUtils;
import com.m1248.android.mall.widget.CustomDialog;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;
import com.midatia.common.kit.util.TargetAsyncTask;

/**
 * 设置
 */

public class SettingsActivity extends MBaseActivity {
    /**
     * Receives the cache size text from both background tasks: the computed size after loading,
     * and "0K" after a clear.
     */
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    /**
     * The whole logout row, hidden with GONE when nobody is signed in; the click handler is bound
     * to tv_logout instead.
     */
    @BindView(R.id.ly_logout)
    View mTvLogout;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_settings;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle(R.string.settings);
        mTvVersion.setText(KeyboardUtils.getVersionName());
        // Starts the size lookup in the background; the label keeps its layout text until
        // onPostExecute sets it.
        new LoadCacheSizeTask(this).execute();
    }

    @OnClick(R.id.ly_version)
    void clickVersion() {
        // The listener is registered before checkUpdateNow runs, so the result of this check
        // reaches it; states other than 1 and 3 show no toast here.
        UpdateChecker.checkUpdate(new UpdateResultListener() {
            @Override
            public void onResult(int state, UpdateResponse response) {
                // 1: already the latest version, 3: update info could not be fetched
                switch (state) {
                    case 1:
                        Application.showToast("当前已是最新版本");
                        break;
                    case 3:
                        Application.showToast("暂无法获取更新,请稍后再试");
                        break;
                }
            }
        });
        UpdateChecker.checkUpdateNow(this);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume rather than only in init, so coming back after signing in or out
        // on another screen updates the row.
        mTvLogout.setVisibility(Application.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_logout)
    void clickSignOut() {
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageResId(R.string.sign_out_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout runs first, then the dialog is dismissed, the row hidden and the
                        // screen finished, so the user leaves settings signed out.
                        Application.getApplicationInstance().logout();
                        dialog.dismiss();
                        mTvLogout.setVisibility(View.GONE);
                        finish();
                    }
                })
                .show();
    }

    @OnClick(R.id.ly_about)
    void clickAbout() {
        ActivityNavigator.openAbout(this);
    }

    @OnClick(R.id.ly_cache_size)
    void clickCleanCache() {
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("确定要清理本地缓存吗？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Clearing starts only after confirmation and runs in the background; the
                        // label is reset when it finishes.
                        new ClearCacheTask(SettingsActivity.this).execute();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Computes the displayed cache size through CacheUtils in the background and shows it in
     * mTvCacheSize.
     */
    class LoadCacheSizeTask extends TargetAsyncTask<SettingsActivity, Void, String> {

        public LoadCacheSizeTask(SettingsActivity activity) {
            super(activity);
        }

        @Override
        protected String doInBackground(SettingsActivity activity, Void... params) {
            try {
                return CacheUtils.getCacheSize(activity);
            } catch (Exception e) {
            }
            // Any exception from the lookup is dropped and the label falls back to "0K", the same
            // text shown after a clear.
            return "0K";
        }

        @Override
        protected void onPostExecute(SettingsActivity activity, String s) {
            super.onPostExecute(activity, s);
            activity.mTvCacheSize.setText(s);
        }
    }

    /**
     * Deletes the cache through CacheUtils in the background; a failure is only logged, and
     * onPostExecute sets the label to "0K" whether or not the clear succeeded.
     */
    class ClearCacheTask extends TargetAsyncTask<SettingsActivity, Void, Void> {

        public ClearCacheTask(SettingsActivity activity) {
            super(activity);
        }

        @Override
        protected Void doInBackground(SettingsActivity activity, Void... params) {
            try {
                CacheUtils.clearCache(activity);
            } catch (Exception e) {
                LogUtils.logError(e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(SettingsActivity activity, Void aVoid) {
            super.onPostExecute(activity, aVoid);
            activity.mTvCacheSize.setText("0K");
        }

    }
}
