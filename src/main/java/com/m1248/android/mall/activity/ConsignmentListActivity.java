/*
 * Lists the user's consignment goods page by page, lets each item be configured or cancelled, and
 * shares an invite link with an editable slogan. requestConsignmentList supplies the API call for
 * each page. onLoadSuccess captures the share link from the first loaded page that carries a
 * non-empty one, then hands the page to the base class. The presenter is a
 * GoodsDetailPresenterImpl typed as GoodsSelectView. The GoodsDetailView callbacks store the
 * slogan (showTitle), set the share button's visibility (showPageNumber, showSubtitle) and redraw
 * the rows (updateConsignmentGoods). onActivityResult reloads the list after settings are saved
 * and stores a slogan edited elsewhere.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.ConsignmentListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.goods.GoodsDetailPresenterImpl;
import com.m1248.android.mall.goods.GoodsDetailView;
import com.m1248.android.mall.goods.GoodsSelectView;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.mall.widget.ShareHelper;
import com.m1248.android.model.Goods;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

import reactive.ApiCall;

/**
 * 我的代售商品列表
 */
public class ConsignmentListActivity extends BaseListClientActivity<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsDetailView, GoodsSelectView> implements ConsignmentListAdapter.ProxyActionListener, GoodsDetailView {
    /**
     * 设置代售参数后刷新代售列表
     */
    private static final int REQUEST_REFRESH = 1;
    /**
     * 修改口号
     */
    private static final int REQUEST_EDIT_SLOGAN = 2;
    /**
     * Share button, shown or hidden by showPageNumber and showSubtitle; its clicks arrive in
     * clickShare.
     */
    @BindView(R.id.tv_share)
    TextView mTvShare;
    /**
     * 我的分销 分享链接
     */
    private String shareUrl;
    /**
     * 我的分销 口号
     */
    private String slogan;

    @Override
    @NonNull
    public GoodsSelectView createPresenter() {
        return newConsignmentPresenter();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ConsignmentListAdapter(this);
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> requestConsignmentList(ApiService api, int page, int pageSize) {
        // Requests the given page and size for the current user and token; the fixed arguments 50
        // and 20 are the same on every call.
        return api.getConsignmentList(
                page,
                pageSize,
                50,
                20,
                Application.getAccessToken(),
                Application.getCurrentUserId()
        );
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle(R.string.title_invite_proxy);
        setActionBarRight("修改宣言");
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
    }

    @Override
    public String getEmptyText() {
        return "没有找到可用的商品信息哦~";
    }

    @Override
    public void onCancelProxy(final Goods goods) {
        // Asks for confirmation first. Only the positive button hands the goods to the presenter's
        // onItemClick and then dismisses the dialog.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_consignment, null);
        new CustomDialog.CustomDialogBuilder(this)
                .setContent(contentView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((GoodsSelectView) presenter).onItemClick(goods);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void requestData(int page, boolean forceReload, boolean manualRefresh) {
        // For the first page (page 1 or below), hideEmptyView and then showEmptyView are called on
        // the presenter before the base class issues the request; later pages skip both calls.
        if (page <= 1) {
            ((GoodsSelectView) presenter).hideEmptyView();
            ((GoodsSelectView) presenter).showEmptyView();
        }
        super.requestData(page, forceReload, manualRefresh);
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    public void onSetProxy(Goods goods) {
        // Uses REQUEST_REFRESH so that a RESULT_OK from the settings screen reloads the list.
        ActivityNavigator.openConsignmentSettings(this, goods, REQUEST_REFRESH);
    }

    @Override
    public void onLoadSuccess(int page, IPagerResult result, boolean manualRefresh) {
        // shareUrl is filled only while it is empty, so the first page with a link fixes it for
        // the life of the screen. Results that are not GetBaseListPageResultV2 pass through
        // untouched.
        if (TextUtils.isEmpty(shareUrl)) {
            if (result instanceof GetBaseListPageResultV2) {
                GetBaseListPageResultV2 pageResult = (GetBaseListPageResultV2) result;
                shareUrl = pageResult.getShareInviteUrl();
            }
        }
        super.onLoadSuccess(page, result, manualRefresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so a cancelled settings or slogan screen changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_REFRESH) {
            refresh(false);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_SLOGAN) {
            // The edited slogan comes back in the key_data extra.
            slogan = data.getStringExtra("key_data");
        }
    }

    @NonNull
    public GoodsSelectView newConsignmentPresenter() {
        return new GoodsDetailPresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_consignment_list;
    }

    @Override
    public void showTitle(String title) {
        slogan = title;
    }

    @Override
    public void showPageNumber(int nextPage) {
        // Any positive nextPage shows the share button, and zero or a negative value hides it; for
        // example, 2 shows it and 0 hides it.
        mTvShare.setVisibility(nextPage > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSubtitle(String subtitle) {
        mTvShare.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_share)
    void clickShare() {
        // Sharing needs the link taken from a loaded page, so taps are ignored until onLoadSuccess
        // has set shareUrl.
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        // After the slogan dialog has been shown once (the flag is kept by Application), later
        // taps share the stored slogan directly.
        if (Application.isSloganShown()) {
            showShare(slogan);
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_consignment_edit_slogan, null);
        EditText contentUI = (EditText) dialogView.findViewById(R.id.et_content);
        contentUI.setText(slogan);
        // Puts the cursor after the prefilled slogan so typing appends to it.
        contentUI.setSelection(contentUI.getText().toString().length());
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle(getString(R.string.proxy_solgan))
                .setContentWithPadding(dialogView, (int) KeyboardUtils.dpToPx(8))
                .setPositiveButton(getString(R.string.share), R.color.main_red, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trimmed text replaces the stored slogan even when it is empty, and
                        // that value is what gets shared.
                        String content = contentUI.getText().toString().trim();
                        dialog.dismiss();
                        slogan = content;
                        showShare(slogan);
                    }
                }).setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Focus and keyboard are requested only once the dialog is showing, so the
                // keyboard opens over the dialog's field.
                contentUI.requestFocus();
                KeyboardUtils.showKeyboard(contentUI);
            }
        })
                .show();
        // The flag is set as soon as the dialog is shown, not when the user confirms, so
        // dismissing it without sharing still skips the dialog on the next tap.
        Application.setSloganShown(true);
    }

    @Override
    public void updateConsignmentGoods(Goods goods) {
        // Redraws every row from the adapter's current data rather than only the row for goods.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Shares the slogan with the recruiting link through the share dialog, as the invite screen
     * does.
     */
    private void showShare(String content) {
        // Title, link and slogan go to ShareHelper together, with the invite thumbnail set before
        // the dialog opens.
        ShareHelper shareHelper = new ShareHelper(this, getString(R.string.title_invite_proxy), shareUrl, content, null);
        shareHelper.setThumbResId(R.mipmap.ic_share_invite_proxy);
        shareHelper.showShareDialog(6);
    }
}
