package com.midatia.common.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midatia.common.R;
import com.midatia.common.base.mvp.BasePresenter;
import com.midatia.common.base.mvp.LceView;
import com.midatia.common.widget.WaitDialog;
import com.midatia.common.widget.WaitDialogFactory;

import butterknife.ButterKnife;

/**
 * LCE fragment with its own layout: the view is inflated from getLayoutRes, bound with ButterKnife
 * and handed to the init hooks. initView, initViews and onViewReady are one hook under three names;
 * initListView follows; onContentViewReady runs when the view is made again for a fragment that
 * already had one (its list and paging state are still there). It also keeps the screen's wait
 * dialog (the WaitDialogView members, as BaseLceActivity does for activities).
 */
public abstract class BaseLcePresenter<V extends LceView, P extends BasePresenter<V>> extends BaseLceFragment<V, P> {

    private boolean hadView;

    protected WaitDialog _waitDialog;

    @LayoutRes
    protected abstract int getLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // a placeholder fragment has no layout (0): it shows an empty view
        return getLayoutRes() == 0 ? new View(inflater.getContext()) : inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView(view);
        initListView(view);
        if (hadView) {
            onContentViewReady(view);
        }
        hadView = true;
    }

    protected void initView(View view) {
        initViews(view);
    }

    protected void initViews(View view) {
        onViewReady(view);
    }

    protected void onViewReady(View view) {
    }

    protected void initListView(View view) {
    }

    protected void onContentViewReady(View view) {
    }

    @Override
    public void onDestroyView() {
        hideWaitDialog();
        super.onDestroyView();
    }

    // -- WaitDialogView

    public boolean isAvailable() {
        return isAdded();
    }

    public WaitDialog showWaitDialog() {
        return showWaitDialog(R.string.midatia_please_wait);
    }

    public WaitDialog showWaitDialog(@StringRes int messageId) {
        return showWaitDialog(getString(messageId), false);
    }

    public WaitDialog showWaitDialog(@StringRes int messageId, boolean cancelable) {
        return showWaitDialog(getString(messageId), cancelable);
    }

    public WaitDialog showWaitDialog(String message) {
        return showWaitDialog(message, false);
    }

    public WaitDialog showWaitDialog(String message, DialogInterface.OnCancelListener onCancelListener) {
        return showWaitDialog(message, true, onCancelListener);
    }

    public WaitDialog showWaitDialog(@StringRes int messageId, DialogInterface.OnCancelListener onCancelListener) {
        return showWaitDialog(getString(messageId), true, onCancelListener);
    }

    public WaitDialog showWaitDialog(String message, boolean cancelable) {
        return showWaitDialog(message, cancelable, null);
    }

    /**
     * One dialog is created lazily and reused; returns null while the fragment is not added.
     */
    public WaitDialog showWaitDialog(String message, boolean cancelable,
                                     DialogInterface.OnCancelListener onCancelListener) {
        if (!isAdded()) {
            return null;
        }
        if (_waitDialog == null) {
            _waitDialog = WaitDialogFactory.create(getActivity(), message);
        }
        _waitDialog.setCancelable(cancelable);
        _waitDialog.setMessage(message);
        _waitDialog.setOnCancelListener(onCancelListener);
        _waitDialog.show();
        return _waitDialog;
    }

    public void hideWaitDialog() {
        if (_waitDialog != null) {
            _waitDialog.setOnCancelListener(null);
            _waitDialog.dismiss();
            _waitDialog = null;
        }
    }
}
