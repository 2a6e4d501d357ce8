/*
 * A FrameLayout overlay that holds a centered ProgressBar and a vertical column of icon, message,
 * detail and button. showLoading shows the spinner, showState fills and shows the column for empty
 * and error, and hide sets the whole view GONE. The loading flag is set by showLoading and cleared
 * by hide and by every showState call. The configuration setters only store values, which take
 * effect on the next show call. The LceStateView overloads first deal with a separate content view
 * and then delegate to the plain methods.
 */
package com.m1248.android.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midatia.common.base.LceStateView;

/**
 * Loading / content / empty / error: shows a spinner while loading, hides itself for the
 * content, and shows a message (with an icon and an action button when set) for empty and error.
 */
public class LCEView extends FrameLayout implements LceStateView {

    private final ProgressBar progressBar;
    private final LinearLayout stateLayout;
    private final ImageView iconView;
    private final TextView messageView;
    private final TextView detailView;
    private final Button actionButton;
    /**
     * 0 means no icon; only the empty state uses it, since showError always passes 0.
     */
    private int emptyIcon;
    private String emptyActionText;
    private RefreshListener emptyListener;
    private String errorRetryText;
    private RefreshListener errorListener;
    /**
     * A resource id applied only in showLoading; 0 leaves the current background, and no other
     * state resets it.
     */
    private int loadingBackground;
    private boolean loading;

    public LCEView(Context context) {
        this(context, null);
    }

    public LCEView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        stateLayout = new LinearLayout(context);
        stateLayout.setOrientation(LinearLayout.VERTICAL);
        stateLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        messageView = new TextView(context);
        detailView = new TextView(context);
        actionButton = new Button(context);
        stateLayout.addView(iconView);
        stateLayout.addView(messageView);
        stateLayout.addView(detailView);
        stateLayout.addView(actionButton);
        addView(stateLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Both children start GONE, so the view shows nothing until a show call.
        stateLayout.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    public void showLoading() {
        loading = true;
        setVisibility(VISIBLE);
        if (loadingBackground != 0) {
            setBackgroundResource(loadingBackground);
        }
        progressBar.setVisibility(VISIBLE);
        stateLayout.setVisibility(GONE);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The content is showing.
     */
    public void hide() {
        loading = false;
        setVisibility(GONE);
    }

    public void showEmpty(String message) {
        showState(emptyIcon, message, null, emptyActionText, emptyListener);
    }

    /**
     * The empty state with a second line of hint; content is hidden unless it holds this view.
     */
    public void showEmptyDetail(View content, String message, String detail) {
        // The isInside check keeps the view from hiding an ancestor, which would hide this view
        // too.
        if (content != null && !isInside(content)) {
            content.setVisibility(GONE);
        }
        showState(emptyIcon, message, detail, emptyActionText, emptyListener);
    }

    public void showError(String message, int errorCode) {
        showState(0, message, null, errorRetryText, errorListener);
    }

    public void setEmptyIcon(int emptyIcon) {
        this.emptyIcon = emptyIcon;
    }

    public void setEmptyRetry(String actionText, RefreshListener listener) {
        this.emptyActionText = actionText;
        this.emptyListener = listener;
    }

    public void setErrorRetry(String retryText, RefreshListener listener) {
        this.errorRetryText = retryText;
        this.errorListener = listener;
    }

    public void setLoadingBackground(int loadingBackground) {
        this.loadingBackground = loadingBackground;
    }

    // -- the same states for a screen that also names its content view (LceStateView): the content
    // is hidden while a state shows, unless it holds this view.

    @Override
    public void showLoading(View content) {
        hideContent(content);
        showLoading();
    }

    @Override
    public void hide(View content) {
        // Unlike the other overloads, this one makes the content visible without the ancestor
        // check and then hides this view.
        if (content != null) {
            content.setVisibility(VISIBLE);
        }
        hide();
    }

    @Override
    public void showEmpty(View content, String message) {
        hideContent(content);
        showEmpty(message);
    }

    @Override
    public void showError(View content, String message, int errorCode) {
        hideContent(content);
        showError(message, errorCode);
    }

    private void hideContent(View content) {
        if (content != null && !isInside(content)) {
            content.setVisibility(GONE);
        }
    }

    private boolean isInside(View content) {
        // Walks up from this view's parent; if content is any ancestor, hiding it would also hide
        // the state shown here.
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p == content) {
                return true;
            }
        }
        return false;
    }

    private void showState(int icon, String message, String detail, String actionText, final RefreshListener listener) {
        loading = false;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        stateLayout.setVisibility(VISIBLE);
        iconView.setVisibility(icon != 0 ? VISIBLE : GONE);
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        messageView.setText(message);
        // A null detail hides the second line; showEmpty and showError always pass null.
        detailView.setVisibility(detail != null ? VISIBLE : GONE);
        detailView.setText(detail);
        // The button appears only when both a listener and a text are set.
        actionButton.setVisibility(listener != null && actionText != null ? VISIBLE : GONE);
        actionButton.setText(actionText);
        // A null listener clears the handler left by an earlier state, so a retry from the error
        // state cannot fire under an empty state that has no listener.
        actionButton.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickLECRefresh();
            }
        });
    }

    public interface RefreshListener {
        void onClickLECRefresh();
    }
}
