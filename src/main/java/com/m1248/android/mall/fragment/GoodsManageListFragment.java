/*
 * Shows one filtered, paged list of the seller's goods and turns row actions into presenter calls.
 * In initView, the arguments written by the nested builder become the presenter's filter: status,
 * stock, group-buy id and keyword. requestPage then asks the presenter for each page, and Gson
 * decodes raw response data. Row callbacks first check the goods for promotion flags, then confirm
 * with a dialog and call the presenter. The presenter answers through the view methods, which
 * update the adapter and send a local goods_list broadcast. Every instance listens for that
 * broadcast from onCreate to onDestroy and reloads unless the sender's filter equals its own.
 */
package com.m1248.android.mall.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.adapter.GoodsMgrListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.base.BaseListClientFragment;
import com.m1248.android.mall.goods.GoodsManagement;
import com.m1248.android.mall.goods.GoodsManagementPresenter;
import com.m1248.android.mall.goods.GoodsManagementView;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.mall.widget.ShareHelper;
import com.m1248.android.model.Goods;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.util.KeyboardUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Acts as both the adapter's row listener and the presenter's view, so presenter results land in
 * the view methods further down.
 */
public class GoodsManageListFragment extends BaseListClientFragment
        implements GoodsMgrListAdapter.OnGoodsOperateListener, GoodsManagementView {
    /**
     * Request codes for the detail and edit screens; onActivityResult refreshes the list when
     * either returns RESULT_OK.
     */
    private static final int REQUEST_DETAIL = 2;
    private static final int REQUEST_EDIT = 1;
    /**
     * These keys are used both for the fragment arguments and for the goods_list broadcast extras,
     * so both carry the filter under the same names.
     */
    private static final String KEY_STATUS = "key_status";
    private static final String KEY_STOCK = "key_stock";
    private static final String KEY_GROUPBUY_ID = "key_groupod";
    private static final String KEY_KEYWORD = "key_keyword";

    private static final String KEY_FOR_SEARCH = "key_forsearch";

    /**
     * Read from the arguments in initView. When true, shouldRefreshOnCreate returns false and
     * searchKeyword starts the loading instead.
     */
    private boolean forSearch;

    /**
     * Reloads this list when some list reports a change. Missing extras read as -1, the same
     * default the filter gets from absent arguments.
     */
    private BroadcastReceiver goodsListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.m1248.android.mall.goods_list".equals(action)) {
                int stock = intent.getIntExtra(KEY_STOCK, -1);
                int status = intent.getIntExtra(KEY_STATUS, -1);
                long groupId = intent.getLongExtra(KEY_GROUPBUY_ID, -1);

                // A broadcast with exactly this fragment's status, stock and group id is skipped,
                // because its sender has already removed the row locally. For example, a list that
                // takes goods off sale does not reload itself, while lists with a different
                // status, stock or group id do.
                if (status == presenter().getStatus()
                        && stock == presenter().getStock()
                        && groupId == presenter().getGroupId()) {
                    return;
                }
                reloadList();
            }
        }
    };

    /**
     * The cast holds because createPresenter returns a GoodsManagement.
     */
    protected GoodsManagement presenter() {
        return (GoodsManagement) presenter;
    }

    @Override
    public MvpPresenter createPresenter() {
        return createGoodsPresenter();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new GoodsMgrListAdapter(GoodsManageListFragment.this, getView(), presenter().getListType());
    }

    /**
     * Overriding this changes the presenter that createPresenter returns.
     */
    public GoodsManagement createGoodsPresenter() {
        return new GoodsManagementPresenter();
    }

    @Override
    protected boolean shouldRefreshOnCreate() {
        return !forSearch;
    }

    @Override
    protected boolean shouldShowDivider() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Both use the activity's LocalBroadcastManager,
        // so the broadcasts stay inside the app process.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(goodsListReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not only while visible, so lists on hidden
        // pages still reload.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(goodsListReceiver, new IntentFilter("com.m1248.android.mall.goods_list"));
    }

    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        // getArguments() must not be null here; build() always sets a bundle.
        forSearch = args.getBoolean(KEY_FOR_SEARCH, false);

        // Absent keys fall back to -1 and a null keyword, matching what the builder leaves out.
        // The filter and the empty icon are set before super.initView runs.
        presenter().setFilter(
                args.getInt(KEY_STATUS, -1),
                args.getInt(KEY_STOCK, -1),
                args.getLong(KEY_GROUPBUY_ID, -1),
                args.getString(KEY_KEYWORD)
        );
        ((LCEView) mLceView).setEmptyIcon(R.mipmap.ic_empty_goods);
        super.initView(view);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> requestPage(ApiService apiService, int page, int pageSize) {
        return presenter().loadGoodsList(apiService, page, pageSize);
    }

    public void removeGoods(long groupId) {
        presenter().setGroupId(groupId);
        // Changes the group-buy filter and reloads. The flag is true only when the adapter
        // currently holds no rows.
        refresh(getOrCreateAdapter().getDataSize() <= 0);
    }

    @Override
    public String getEmptyMessage() {
        return presenter().getCacheKey();
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>> parseClientResponse(String data) {
        // Parsing into the concrete GoodsListResponse subclass keeps the generic page and Goods
        // types visible to Gson.
        return new Gson().fromJson(data, GoodsListResponse.class);
    }

    public void reloadList() {
        // Called by the broadcast receiver; the first flag is true only when the list is currently
        // empty.
        tryToRefresh(getOrCreateAdapter().getDataSize() <= 0, true);
    }

    // Goods bound to promotions must have them cancelled first; returns true when the dialog was shown
    private boolean showLockedProductDialog(final Goods goods, final int from) {
        // The flags tested here are exactly the ones buildLockedReasonText turns into labels, so
        // the message names at least one reason. Confirming calls cancelAllTags and nothing else,
        // so the user repeats the original action afterwards.
        if (goods.isVipProduct() || goods.isProxyPartnerProduct() || goods.isAgentPartnerProduct() || goods.isWholesaleInfo()
                || goods.isWholesaleGoods() || goods.isGroupbuyProduct() || goods.isPresaleProduct() || goods.isSupplyProduct()) {
            DialogInterface.OnClickListener cancelLockListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    presenter().cancelAllTags(goods);
                }
            };
            new CustomDialog.CustomDialogBuilder(getActivity())
                    .setMessageText(buildLockedReasonText(goods))
                    .setPositiveButton(R.string.cancel_all, cancelLockListener)
                    .setNegativeButton(R.string.cancel, null).show();
            return true;
        }
        return false;
    }

    /**
     * Quotes each reason label and joins them with 、 in the order the flags are tested. For
     * example, a VIP goods that is also a group-buy gives 该商品已被设置为"拼团商品"、"VIP商品"，您需要取消后才能进行后续操作。
     * Two flags that share a label, such as proxy and agent partner, add that label only once.
     */
    public String buildLockedReasonText(Goods goods) {
        List<String> reasons = new ArrayList<>();
        StringBuffer reasonTextBuffer = new StringBuffer();
        reasonTextBuffer.append("该商品已被设置为");
        if (goods.isGroupbuyProduct()) {
            reasons.add("拼团商品");
        }
        if (goods.isPresaleProduct()) {
            reasons.add("同址团商品");
        }
        if (goods.isVipProduct()) {
            reasons.add("VIP商品");
        }
        if (goods.isProxyPartnerProduct() || goods.isAgentPartnerProduct()) {
            reasons.add("代理商品");
        }
        if (goods.isWholesaleInfo() || goods.isWholesaleGoods()) {
            reasons.add("批货商品");
        }
        if (goods.isSupplyProduct()) {
            reasons.add("分销商品");
        }
        String currentItem;
        // The separator goes between items only, never after the last one.
        for (int i = 0; i < reasons.size(); i++) {
            currentItem = reasons.get(i);
            reasonTextBuffer.append("\"").append(currentItem).append("\"");
            if (i < reasons.size() - 1) {
                reasonTextBuffer.append("、");
            }
        }
        reasonTextBuffer.append("，").append("您需要取消后才能进行后续操作。");
        return reasonTextBuffer.toString();
    }

    @Override
    public void onEditGoods(Goods goods) {
        // Opens the publish screen for this goods id; an OK result triggers a refresh in
        // onActivityResult.
        ActivityNavigator.openGoodsPublish(getActivity(), goods.getId(), REQUEST_EDIT);
    }

    @Override
    public void onShareGoods(final Goods goods) {
        // Locked goods stop at the reason dialog. Otherwise a take-off-sale confirmation leads to
        // soldOutSelfOffer.
        if (showLockedProductDialog(goods, 4)) {
            return;
        }
        new CustomDialog.CustomDialogBuilder(getActivity())
                .setMessageText("您确认要下架该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                presenter().soldOutSelfOffer(goods);
                            }
                        }).show();
    }

    @Override
    public void onPutOnSale(final Goods goods) {
        // Same lock check, then a delete confirmation that calls deleteSelfOffer.
        if (showLockedProductDialog(goods, 2)) {
            return;
        }
        new CustomDialog.CustomDialogBuilder(getActivity())
                .setMessageText("您确认要删除该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                presenter().deleteSelfOffer(goods);
                            }
                        }).show();
    }

    @Override
    public void onTakeOffSale(final Goods goods) {
        // Opens the invite dialog for this goods. The friend option copies the title and share URL
        // as text through KeyboardUtils.copyText. The circle option also asks the presenter to
        // share the goods.
        new ShareHelper(getActivity(), "推荐你看看这个：" + goods.getTitle(), goods.getShareUrl(), goods.getTitle(), goods.getMainThumbnail(), new ShareHelper.EmptyShareCallback() {
            @Override
            public void onFriendShare() {
                KeyboardUtils.copyText(getActivity(), buildShareText(goods));
            }

            @Override
            public void onCircleShare() {
                super.onCircleShare();
                presenter().shareGoods(goods);
            }
        }).showInviteDialog();
    }

    private String buildShareText(Goods goods) {
        // Title and URL are joined with no separator between them.
        return "推荐你看看这个：" + goods.getTitle() + goods.getShareUrl();
    }

    @Override
    public void onDeleteGoods(final Goods goods) {
        // Locked goods get the reason dialog; otherwise putawaySelfOffer runs at once, with no
        // confirmation.
        if (showLockedProductDialog(goods, 3)) {
            return;
        }
        presenter().putawaySelfOffer(goods);
    }

    @Override
    public void onGoodsClick(final Goods goods) {
        // When getValid() returns 20, the goods does not open. Instead a dialog offers to delete
        // it, with text chosen by isDistributeProduct. Any other value opens the detail screen.
        if (goods.getValid() == 20) {
            new CustomDialog.CustomDialogBuilder(getActivity())
                    .setMessageText(goods.isDistributeProduct() ? "供货商已停止分销该商品！" : "该商品已失效！")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter().deleteSelfOffer(goods);
                        }
                    }).show();
        } else {
            ActivityNavigator.openGoodsDetail(this, goods.getId(), REQUEST_DETAIL);
        }
    }

    @Override
    public void updateGoods(Goods goods) {
        // Removes the row locally instead of reloading and shows the empty text once the last row
        // is gone. It then broadcasts so lists with other filters reload.
        getOrCreateAdapter().removeItem(goods);
        if (getOrCreateAdapter().getDataSize() <= 0)
            showEmpty(getEmptyText());
        Application.showToast("下架成功");
        broadcastGoodsChanged();
    }

    @Override
    public void onDeleted(Goods deleted) {
        // Same local removal, empty check and broadcast as updateGoods, with the delete toast.
        getOrCreateAdapter().removeItem(deleted);
        if (getOrCreateAdapter().getDataSize() <= 0)
            showEmpty(getEmptyText());
        Application.showToast("刪除成功");
        broadcastGoodsChanged();
    }

    @Override
    public void onPutaway(Goods goods) {
        // Same local removal, empty check and broadcast, with the put-on-sale toast.
        getOrCreateAdapter().removeItem(goods);
        if (getOrCreateAdapter().getDataSize() <= 0)
            showEmpty(getEmptyText());
        Application.showToast("上架成功");
        broadcastGoodsChanged();
    }

    @Override
    public void updateProxyPartner(Goods goods) {
        // Redraws the rows from the adapter's current data without fetching anything.
        getOrCreateAdapter().notifyDataSetChanged();
    }

    @Override
    public void onSoldOut(Goods goods) {
        getOrCreateAdapter().notifyDataSetChanged();
    }

    @Override
    public void updateVip(Goods goods) {
        getOrCreateAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshAll() {
        getOrCreateAdapter().notifyDataSetChanged();
    }

    @Override
    public void showQrCode(File file) {
        new ShareHelper(getActivity(), "", "", "", file.getAbsolutePath(),
                new ShareHelper.EmptyShareCallback() {
                    @Override
                    public void onPosterSaved(File bitmapFile) {
                        // Copies the poster into the pictures directory, creating missing parent
                        // folders first. It then asks the media scanner to index the copy. An
                        // IOException is only printed, and no toast is shown.
                        File savePath = new File(AppConstants.PICTURES_DIR, bitmapFile.getName());
                        try {
                            savePath.getParentFile().mkdirs();
                            FileUtils.copyFile(bitmapFile, savePath);
                            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath.getAbsolutePath())));
                            Application.showToast("海报已保存在：" + savePath.getAbsolutePath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).showPosterDialog(file);
    }

    private void broadcastGoodsChanged() {
        // Carries this fragment's own filter, which each receiver compares with its own to skip
        // the sender.
        Intent intent = new Intent("com.m1248.android.mall.goods_list");
        intent.putExtra(KEY_GROUPBUY_ID, presenter().getGroupId());
        intent.putExtra(KEY_STATUS, presenter().getStatus());
        intent.putExtra(KEY_STOCK, presenter().getStock());

        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    public void searchKeyword(String keyword) {
        // The keyword is stored even when the view is not ready, so a later load uses it. The
        // refresh runs only while the fragment is attached and has a view.
        presenter().setKeyword(keyword);
        if (!isAdded() || getView() == null) {
            return;
        }
        refresh(getOrCreateAdapter().getDataSize() <= 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_DETAIL
                || requestCode == REQUEST_EDIT) && resultCode == Activity.RESULT_OK) {
            refresh(getOrCreateAdapter().getDataSize() <= 0);
        }
    }

    public void onPageSelected(int i) {

    }

    @Override
    public String getEmptyText() {
        return "暂无商品~";
    }

    /**
     * Builds the fragment together with its argument bundle. Negative status, stock and group id
     * and a null keyword are left out, and initView reads them back as -1 and null. For example,
     * setStatus(0) stores 0, while the default -1 stores nothing.
     */
    public static class GoodsManageListFragmentBuilder {
        private int status;
        private int stock;
        private long groupbuyId;
        private String keyword;
        private boolean forSearch;

        public GoodsManageListFragmentBuilder() {
            status = -1;
            stock = -1;
            groupbuyId = -1;
        }

        public GoodsManageListFragmentBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        public GoodsManageListFragmentBuilder setStock(int stock) {
            this.stock = stock;
            return this;
        }

        public GoodsManageListFragmentBuilder setGroupbuyId(long groupbuyId) {
            this.groupbuyId = groupbuyId;
            return this;
        }

        public GoodsManageListFragmentBuilder setKeyword2(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public GoodsManageListFragment build() {
            GoodsManageListFragment fragment = new GoodsManageListFragment();
            Bundle args = new Bundle();
            if (status >= 0) {
                args.putInt(KEY_STATUS, status);
            }
            if (stock >= 0) {
                args.putInt(KEY_STOCK, stock);
            }
            if (groupbuyId >= 0) {
                args.putLong(KEY_GROUPBUY_ID, groupbuyId);
            }
            if (keyword != null) {
                args.putString(KEY_KEYWORD, keyword);
            }
            // forSearch is always written, whereas the other values are written only when set.
            args.putBoolean(KEY_FOR_SEARCH, forSearch);
            fragment.setArguments(args);
            return fragment;
        }

        public boolean isForSearch() {
            return forSearch;
        }

        public GoodsManageListFragmentBuilder setForSearch(boolean forSearch) {
            this.forSearch = forSearch;
            return this;
        }
    }

    /**
     * Fixes the generic parameters in a concrete class so Gson can resolve the page and Goods
     * types.
     */
    static class GoodsListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>> {

    }
}
