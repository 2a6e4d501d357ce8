/*
 * Shows one goods item's details to its seller and lets them edit, delete, list, delist or share
 * it. init reads the goods id from the intent extra, or from a link's "id" query parameter, and
 * hands it to the presenter. It then places a base-info fragment above a web-detail fragment
 * inside a DragLayout and starts loading. The presenter is always used as a GoodsDetailInfoView
 * and exposes the current detail result through getDetailResult. Its callbacks fill the fragments,
 * redraw the action buttons from that result and set RESULT_OK so the calling screen can reload.
 * Every button handler does nothing until a detail result exists, and three of them first check
 * whether special settings block the change.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetGoodsDetailResult;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.GoodsDetailBaseInfoFragment;
import com.m1248.android.mall.fragment.GoodsDetailWebFragment;
import com.m1248.android.mall.goods.GoodsDetailInfoView;
import com.m1248.android.mall.goods.GoodsDetailPresenterImpl2;
import com.m1248.android.mall.goods.GoodsDetailView2;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.mall.widget.ShareHelper;
import com.m1248.android.mall.widget.pullnext.DragLayout;
import com.m1248.android.model.Goods;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.util.KeyboardUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends MBaseActivity implements GoodsDetailView2 {
    /**
     * Request code for the edit screen, matched in onActivityResult so that only a finished edit
     * triggers a reload.
     */
    private final static int REQUEST_EDIT_GOODS = 1;
    /**
     * Intent key for the goods id; it is read with getLongExtra, so callers must put a long, not
     * an int or a string.
     */
    public final static String EXTRA_KID = "kid";
    /**
     * Both fragments stay null when init finishes early on a rejected id, which is why every
     * callback tests them before use.
     */
    private GoodsDetailBaseInfoFragment baseInfoFragment;
    private GoodsDetailWebFragment webFragment;
    @BindView(R.id.drag_layout)
    DragLayout mDragLayout;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_putaway)
    TextView mTvPutaway;
    @BindView(R.id.tv_sold_out)
    TextView mTvSoldout;
    @BindView(R.id.tv_share)
    TextView mTvShare;

    /**
     * Every handler casts the returned object to GoodsDetailInfoView, so whatever
     * createGoodsDetailPresenter returns must keep implementing that interface.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createGoodsDetailPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商品详情");
        // -1 marks "no extra"; only then is the data URI consulted, so a link ending in ?id=42
        // gives 42.
        long goodsId = getIntent().getLongExtra(EXTRA_KID, -1);
        if (goodsId == -1 && getIntent().getData() != null) {
            String idStr = getIntent().getData().getQueryParameter("id");
            if (!TextUtils.isEmpty(idStr)) {
                // A non-numeric id only prints a stack trace and leaves goodsId at -1.
                try {
                    goodsId = Long.parseLong(idStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only an id of 0 stops the screen here; finish plus return skip the fragment setup, so
        // both fragment fields stay null.
        if (goodsId == 0) {
            Application.showToast("参数不合法~");
            finish();
            return;
        }
        ((GoodsDetailInfoView) presenter).showGoodsId(goodsId);
        baseInfoFragment = new GoodsDetailBaseInfoFragment();
        webFragment = new GoodsDetailWebFragment();
        // The top container holds the base info and the bottom container holds the web detail; the
        // DragLayout moves between these two pages.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.top, baseInfoFragment)
                .add(R.id.bottom, webFragment)
                .commit();
        // Moving down sets spec 1 on both fragments, but moving back resets only the web fragment
        // to 0, so the base-info fragment keeps 1.
        mDragLayout.setNextPageListener(new DragLayout.NextPageListener() {
            @Override
            public void onNextPage() {
                if (baseInfoFragment != null) {
                    baseInfoFragment.setSelectedSpec(1);
                }
                if (webFragment != null) {
                    webFragment.setSelectedSpec(1);
                }
            }

            @Override
            public void onPreviousPage() {
                if (webFragment != null) {
                    webFragment.setSelectedSpec(0);
                }
            }
        });

        // Loading starts last, after the presenter has the id and both fragments and the page
        // listener are in place.
        refresh(true);
    }

    @NonNull
    public GoodsDetailInfoView createGoodsDetailPresenter() {
        return new GoodsDetailPresenterImpl2();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_icon;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_detail;
    }

    /**
     * After the base class request, the presenter is also asked for the favorite state, with the
     * same pull-to-refresh flag.
     */
    @Override
    protected void requestData(int pageNum, boolean pullToRefresh, boolean showLoadingView) {
        super.requestData(pageNum, pullToRefresh, showLoadingView);
        ((GoodsDetailInfoView) presenter).showFavorite(pullToRefresh);
    }

    /**
     * The base-info fragment gets the whole result but the web fragment gets only the product.
     * getProduct must not be null, because updateActionButtons reads its status and stock.
     */
    @Override
    public void showGoodsDetail(GetGoodsDetailResult getGoodsDetailResult) {
        if (baseInfoFragment != null) {
            baseInfoFragment.setGoodsDetail(getGoodsDetailResult);
        }
        if (webFragment != null) {
            webFragment.setGoods(getGoodsDetailResult.getProduct());
        }

        updateActionButtons(getGoodsDetailResult);

    }

    /**
     * Like the other update callbacks, this redraws the buttons from the presenter's current
     * detail result rather than from the Goods passed in. RESULT_OK tells the caller that the
     * goods changed.
     */
    @Override
    public void updateWholesaleGoods(Goods goods) {
        updateActionButtons(((GoodsDetailInfoView) presenter).getDetailResult());
        Application.showToast(getString(R.string.tip_set_no_for_wholesale_successed));
        setResult(RESULT_OK);
    }

    @Override
    public void updateConsignmentGoods(Goods goods) {
        updateActionButtons(((GoodsDetailInfoView) presenter).getDetailResult());
        Application.showToast(getString(R.string.tip_set_no_for_proxy_successed));
        setResult(RESULT_OK);
    }

    @Override
    public void clearSpecialStatus() {
        updateActionButtons(((GoodsDetailInfoView) presenter).getDetailResult());
        setResult(RESULT_OK);
    }

    @Override
    public void showPoster(final File imageFile) {
        // The poster dialog shows imageFile; only the save callback is overridden, and the share
        // texts are left empty.
        new ShareHelper(GoodsDetailActivity.this, "", "", "", imageFile.getAbsolutePath(), new ShareHelper.EmptyShareCallback() {
            @Override
            public void onPosterSaved(File poster) {
                // The copy keeps the poster's file name and goes into AppConstants.PICTURES_DIR.
                File destFile = new File(AppConstants.PICTURES_DIR, poster.getName());
                try {
                    // mkdirs creates a missing pictures folder before the copy; its result is not
                    // checked.
                    destFile.getParentFile().mkdirs();
                    FileUtils.copyFile(poster, destFile);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + destFile.getAbsolutePath())));
                    Application.showToast("海报已保存在：" + destFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).showPosterDialog(imageFile);
    }

    @Override
    public void updateVipGoods(Goods goods) {
        updateActionButtons(((GoodsDetailInfoView) presenter).getDetailResult());
        Application.showToast(getString(R.string.tip_cancel_vip_successed));
        setResult(RESULT_OK);
    }

    @Override
    public void updateSoldOutGoods(Goods goods) {
        // The toast comes before the redraw here, but the outcome matches the other update
        // callbacks.
        Application.showToast("下架成功");
        updateActionButtons(((GoodsDetailInfoView) presenter).getDetailResult());
        setResult(RESULT_OK);
    }

    @Override
    public void removeGoods(Goods goods) {
        // The result is set before finish so that the caller receives RESULT_OK when the screen
        // closes.
        setResult(RESULT_OK);
        Application.showToast("删除成功");
        finish();
    }

    @Override
    public void updatePutawayGoods(Goods goods) {
        Application.showToast("上架成功");
        updateActionButtons(((GoodsDetailInfoView) presenter).getDetailResult());
        setResult(RESULT_OK);
    }

    /**
     * All five buttons are hidden first and then shown by state. Status 10 or stock <= 0 shows
     * edit, sold-out, delete and share; status 20 shows edit, put-away, delete and share; any
     * other state leaves all five hidden. The stock test wins: a product with status 20 and stock
     * 0 takes the first branch and shows sold-out, not put-away.
     */
    private void updateActionButtons(GetGoodsDetailResult getGoodsDetailResult) {
        mTvPutaway.setVisibility(View.GONE);
        mTvEdit.setVisibility(View.GONE);
        mTvSoldout.setVisibility(View.GONE);
        mTvDelete.setVisibility(View.GONE);
        mTvShare.setVisibility(View.GONE);
        if (getGoodsDetailResult.getProduct().getStatus() == 10 || getGoodsDetailResult.getProduct().getStock() <= 0) {
            mTvEdit.setVisibility(View.VISIBLE);
            mTvSoldout.setVisibility(View.VISIBLE);
            mTvDelete.setVisibility(View.VISIBLE);
            mTvShare.setVisibility(View.VISIBLE);
        } else if (getGoodsDetailResult.getProduct().getStatus() == 20) {
            mTvEdit.setVisibility(View.VISIBLE);
            mTvPutaway.setVisibility(View.VISIBLE);
            mTvDelete.setVisibility(View.VISIBLE);
            mTvShare.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_edit)
    void clickEdit() {
        // While the detail is still loading the result is null, so the click is ignored.
        if (((GoodsDetailInfoView) presenter).getDetailResult() == null) {
            return;
        }
        // The publish screen opens with the product id, and its outcome returns to
        // onActivityResult under REQUEST_EDIT_GOODS.
        ActivityNavigator.openGoodsPublish(this, ((GoodsDetailInfoView) presenter).getDetailResult().getProduct().getId(), REQUEST_EDIT_GOODS);
    }

    @OnClick(R.id.tv_delete)
    void clickDelete() {
        if (((GoodsDetailInfoView) presenter).getDetailResult() == null) {
            return;
        }
        // When this returns true, checkRestricted has already shown its own dialog, so the handler
        // stops without asking to delete.
        if (checkRestricted(((GoodsDetailInfoView) presenter).getDetailResult().getProduct(), 2)) {
            return;
        }
        // The negative button has a null listener, so it only closes the dialog.
        new CustomDialog.CustomDialogBuilder(GoodsDetailActivity.this)
                .setMessageText("您确认要删除该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the presenter call, so it is gone
                        // whatever that call does.
                        dialog.dismiss();
                        ((GoodsDetailInfoView) presenter).showError();
                    }
                }).show();
    }

    @OnClick(R.id.tv_putaway)
    void clickPutaway() {
        if (((GoodsDetailInfoView) presenter).getDetailResult() == null) {
            return;
        }
        // Put-away runs without a confirm dialog once the restriction check passes.
        if (checkRestricted(((GoodsDetailInfoView) presenter).getDetailResult().getProduct(), 3)) {
            return;
        }
        ((GoodsDetailInfoView) presenter).showContent();
    }

    @OnClick(R.id.tv_sold_out)
    void clickSoldout() {
        if (((GoodsDetailInfoView) presenter).getDetailResult() == null) {
            return;
        }
        if (checkRestricted(((GoodsDetailInfoView) presenter).getDetailResult().getProduct(), 4)) {
            return;
        }
        new CustomDialog.CustomDialogBuilder(GoodsDetailActivity.this)
                .setMessageText("您确认要下架该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((GoodsDetailInfoView) presenter).showEmpty();
                    }
                }).show();
    }

    @OnClick(R.id.tv_share)
    void clickShare() {
        if (((GoodsDetailInfoView) presenter).getDetailResult() == null) {
            return;
        }
        // final so that the anonymous share callbacks below can read the product.
        final Goods product = ((GoodsDetailInfoView) presenter).getDetailResult().getProduct();
        // The share dialog is built from a message prefix plus the title, the product's share URL,
        // its title and its main thumbnail.
        new ShareHelper(GoodsDetailActivity.this, "推荐你看看这个：" + product.getTitle(), product.getShareUrl(), product.getTitle(),
                product.getMainThumbnail(), new ShareHelper.EmptyShareCallback() {
            @Override
            public void onFriendShare() {
                // Sharing to friends sends plain text through KeyboardUtils rather than the URL
                // and thumbnail handed to ShareHelper.
                KeyboardUtils.shareText(GoodsDetailActivity.this, buildShareText(product));
            }

            @Override
            public void onCircleShare() {
                ((GoodsDetailInfoView) presenter).showRetry();
            }
        }).showInviteDialog();
    }

    /**
     * Title and URL are joined with no separator; a title "Tea" and URL "u" give the prefix
     * followed by "Teau".
     */
    private String buildShareText(Goods product) {
        return "推荐你看看这个：" + product.getTitle() + product.getShareUrl();
    }

    // Returns true and offers to cancel the special settings when the goods may not be changed yet.
    private boolean checkRestricted(final Goods goods, final int type) {
        // buildRestrictionMessage maps each of these eight flags to a label, so a message shown
        // from here always names at least one category.
        if (goods.isVipProduct() || goods.isProxyPartnerProduct() || goods.isAgentPartnerProduct()
                || goods.isWholesaleInfo() || goods.isWholesaleGoods()
                || goods.isGroupbuyProduct() || goods.isPresaleProduct()
                || goods.isSupplyProduct()) {
            new CustomDialog.CustomDialogBuilder(this)
                    .setMessageText(buildRestrictionMessage(goods))
                    .setPositiveButton(R.string.cancel_all, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((GoodsDetailInfoView) presenter).showGoods(goods);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Labels are added in a fixed order: group-buy, presale, VIP, agent, wholesale, supply. The
     * proxy and agent flags share one label, and the two wholesale flags share another, so no
     * label repeats. Each label is wrapped in double quotes, with the list separator only between
     * labels. For example, a VIP goods item that is also a supply product yields two quoted labels
     * joined by one separator. With no flags set, only the opening and closing text remain.
     */
    public String buildRestrictionMessage(Goods goods) {
        List<String> categories = new ArrayList<>();
        StringBuffer messageBuilder = new StringBuffer();
        messageBuilder.append("该商品已被设置为");
        if (goods.isGroupbuyProduct()) {
            categories.add("拼团商品");
        }
        if (goods.isPresaleProduct()) {
            categories.add("同址团商品");
        }
        if (goods.isVipProduct()) {
            categories.add("VIP商品");
        }
        if (goods.isProxyPartnerProduct() || goods.isAgentPartnerProduct()) {
            categories.add("代理商品");
        }
        if (goods.isWholesaleInfo() || goods.isWholesaleGoods()) {
            categories.add("批货商品");
        }
        if (goods.isSupplyProduct()) {
            categories.add("分销商品");
        }
        for (int i = 0; i < categories.size(); i++) {
            messageBuilder.append("\"").append(categories.get(i)).append("\"");
            if (i < categories.size() - 1) {
                messageBuilder.append("、");
            }
        }
        messageBuilder.append("，您需要取消后才能进行后续操作。");
        return messageBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit changes nothing; a saved one is passed on to this screen's caller and
        // reloads the detail.
        if (requestCode == REQUEST_EDIT_GOODS && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            refresh(true);
        }
    }

}
