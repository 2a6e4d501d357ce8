/*
 * Shows a paged, swipe-refreshable list of materials filtered by category id and keyword, with
 * delete, edit and share actions. Deletes go through the presenter, which calls back
 * onMaterialDeleted. That method removes the row, clears the cached list and tells other lists
 * through both a local broadcast and an EventBus MaterialData event. Sharing a material without a
 * product, or choosing the Qzone option, takes the poster path. That path needs storage
 * permission, then presenter.shareToMoments, which returns image paths through onShareFiles to
 * launch an external share activity. The local broadcast receiver lives from onCreate to
 * onDestroy, while the EventBus subscription lives only while the view exists.
 */
package com.m1248.android.mall.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.adapter.MaterialListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientFragment;
import com.m1248.android.mall.material.MaterialData;
import com.m1248.android.mall.material2.MaterialPresenter;
import com.m1248.android.mall.material2.MaterialPresenterImpl;
import com.m1248.android.mall.material2.MaterialView;
import com.m1248.android.mall.model.material.Category;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.mall.widget.ShareHelper;
import com.m1248.android.model.Material;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.cache.CacheUtils;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.PermissionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 增加了搜索和编辑功能的列表
 */
public class MaterialListFragment extends BaseListClientFragment
        implements MaterialListAdapter.OnActionListener
        , MaterialView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> {

    /**
     * Request codes for the share activity, the storage permission request and the edit screen.
     */
    private static final int REQUEST_WECHAT_SHARE = 1;
    private static final int REQUEST_PERMISSION = 2;
    private static final String KEY_FOR_SEARCH = "key_for_search";
    private static final String KEY_CID = "key_cid";
    private static final String KEY_KEYWORD = "key_keyword";
    private static final int REQUEST_DETAIL = 3;
    private int cid;
    private boolean searchMode;
    private String keyword;
    /**
     * Timestamp of this fragment's last delete broadcast, used to tell its own broadcast apart
     * from other senders'.
     */
    private long lastDeleteTime;
    @Override
    public MvpPresenter createPresenter() {
        return createListPresenter();
    }

    static class MaterialListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>> {

    }

    /**
     * Stores the keyword used by requestPage and getEmptyMessage. It only reloads when attached;
     * otherwise the keyword waits for the next request.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (isAdded()) {
            tryToRefresh(false, true);
        }
    }

    @Override
    protected boolean shouldRefreshOnCreate() {
        return !searchMode;
    }

    public static MaterialListFragment newInstance(int cid) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_CID, cid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the keyword is set, so cid stays 0 once onCreate reads the arguments.
     */
    public static MaterialListFragment newKeywordInstance(String keyword) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            cid = arguments.getInt(KEY_CID);
            searchMode = arguments.getBoolean(KEY_FOR_SEARCH, false);
            keyword = arguments.getString(KEY_KEYWORD, null);
        }
        // Registered here rather than with the view, so publish and delete notices also arrive
        // while the view is destroyed. onAccountSignIn then defers the reload until onResume.
        IntentFilter intentFilter = new IntentFilter("com.m1248.android.mall.INTENT_NOTE_PUBLISHED");
        intentFilter.addAction("com.m1248.android.mall.INTENT_DEL_NOTE");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(materialEventReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(materialEventReceiver);
    }

    @Override
    public String getEmptyMessage() {
        // Serves as the cache key cleared after deletes. A null keyword is formatted as text: user
        // 5, cid 3, no keyword gives "material_u_5_c3_knull".
        return String.format("material_u_%d_c%d_k%s", Application.getCurrentUserId(), cid, keyword);
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>> parseClientResponse(String response) {
        return new Gson().fromJson(response, MaterialListResponse.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with the unregister in onDestroyView, so MaterialData events are only handled
        // while a view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean shouldShowDivider() {
        return false;
    }

    @Override
    public String getEmptyText() {
        return "暂无相关素材~";
    }

    @Override
    protected boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    protected void onAccountSignOut() {
        super.onAccountSignOut();
        getView();
    }

    /**
     * Set when a reload is requested with no view present; onResume runs it once and clears it.
     */
    private boolean refreshPending;

    @Override
    protected void onAccountSignIn() {
        super.onAccountSignIn();
        // Without a view, the list cannot be reloaded yet, so the reload is deferred to onResume.
        if (getView() == null) {
            refreshPending = true;
        } else {
            refresh(getOrCreateAdapter().getDataSize() <= 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshPending) {
            refreshPending = false;
            refresh(getOrCreateAdapter().getDataSize() <= 0);
        }
    }

    @Override
    protected void initListView(View root) {
        super.initListView(root);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new MaterialListAdapter(this);
    }

    public MaterialPresenter<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>, MaterialView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>> createListPresenter() {
        return new MaterialPresenterImpl();
    }

    /**
     * 父类会回调此方法，请求相应分页的数据。
     */
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> requestPage(ApiService apiService, int page, int pageSize) {
        return apiService.getMaterialList(page, pageSize, cid, keyword, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public void onProductClick(Material material) {
        ActivityNavigator.openGoodsDetail(getActivity(), material.getProductId(), -1);
    }

    @Override
    public void onShareClick(final Material material) {
        shareMaterial(material);
    }

    @Override
    public void onDeleteClick(final Material material) {
        // Asks for confirmation first; the presenter's result comes back through
        // onMaterialDeleted.
        new CustomDialog.CustomDialogBuilder(getActivity())
                .setMessageText("您确定删除该素材吗？")
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((MaterialPresenter) presenter).deleteMaterial2(material);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onEditClick(Material material) {
        ActivityNavigator.openMaterialPublish(this, material, REQUEST_DETAIL);
    }

    private void shareMaterial(final Material material) {
        // A product id of 0 or less means there is no product to link, so only the poster share
        // applies.
        if (material.getProductId() <= 0) {
            startPosterShare(material);
        } else {
            ShareHelper shareHelper = new ShareHelper(getActivity(), material.getContent(), material.getShareUrl(), material.getProductTitle(), material.getProductMainThumbnail(),
                    new ShareHelper.EmptyShareCallback() {
                        @Override
                        public void onShareSuccess() {
                            ((MaterialPresenter) presenter).addShareCount(material);
                        }

                        @Override
                        public void onQzoneShare() {
                            startPosterShare(material);
                        }
                    });
            // The share URL is also what gets copied, and the Qzone choice is redirected to the
            // poster share.
            shareHelper.setCopyText(material.getShareUrl());
            shareHelper.setEnabled(false);
            shareHelper.showShareDialog(4);
        }
    }

    /**
     * Builds the content, a blank line, then an optional product-link line and an optional
     * video-link line. For example, content "A", URL "u" and no media give "A\r\n\r\n商品链接:u\r\n".
     */
    private String buildShareText(Material material) {
        String msg = material.getContent() + "\r\n\r\n";
        if (!TextUtils.isEmpty(material.getShareUrl())) {
            String templet = "商品链接:" + material.getShareUrl() + "\r\n";
            msg += templet;
        }
        if (!TextUtils.isEmpty(material.getMedia())) {
            String templet = "视频链接:" + material.getMedia();
            msg += templet;
        }
        return msg;
    }
    /**
     * Holds the material whose poster share is waiting on the permission result.
     */
    private Material pendingPosterMaterial;
    private void startPosterShare(final Material material){
        // Stops with a message when there are no images to post.
        if (material.getThumbnails() == null || material.getThumbs().size() <= 0){
            Application.showMessage("该素材没有可以用于推广的图片哦~");
            return;
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            // The material is kept so onRequestPermissionsResult can resume the share once both
            // storage permissions are granted.
            pendingPosterMaterial = material;
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        } else {
            ((MaterialPresenter) presenter).shareToMoments(material);
        }
    }

    @Override
    public void onShareFiles(Material material, List<String> files) {
        try {
            Intent intent = new Intent();
            ArrayList<Uri> bitmapUris = new ArrayList<Uri>();
            for (int i = 0; i < files.size(); i++) {
                File file = new File(files.get(i));
                Uri fileUri = null;
                // Below API 24 a plain file Uri is used. From 24 on, each image is inserted into
                // MediaStore and its content Uri is shared instead.
                if (Build.VERSION.SDK_INT < 24) {
                    fileUri = Uri.fromFile(file);
                } else {
                    try {
                        fileUri = Uri.parse(MediaStore.Images.Media.insertImage(getActivity()
                                .getContentResolver(), file.getAbsolutePath(), file.getName(), null));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                bitmapUris.add(fileUri);
            }
            StringBuffer description = new StringBuffer(buildShareText(material));
            // The text is copied to the clipboard, with a toast only when copying succeeds, and is
            // also sent as the "Kdescription" extra.
            if (KeyboardUtils.copyToClipboard(description.toString())) {
                Application.showToast("已将分享文案复制到剪贴板。");
            }
            // Explicitly targets one app's timeline share screen; if that activity is missing, the
            // ActivityNotFoundException below shows the install message.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, bitmapUris);
            intent.setType("image");
            intent.putExtra("Kdescription", description.toString());
            // The share count is added right after launch, without waiting for a result under
            // REQUEST_WECHAT_SHARE.
            startActivityForResult(intent, REQUEST_WECHAT_SHARE);
            ((MaterialPresenter) presenter).addShareCount(material);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Application.showMessage("无法推广，请检查您是否已经安装微信客户端");
        }
    }

    /**
     * 删除素材成功
     */
    @Override
    public void onMaterialDeleted(Material deleteItemResult) {
        getOrCreateAdapter().removeItem(deleteItemResult);
        getOrCreateAdapter().notifyDataSetChanged();
        // The cached copy of this list would still contain the deleted item, so it is cleared.
        CacheUtils.clearCache(getEmptyMessage());
        if (getOrCreateAdapter().getDataSize() <= 0) {
            // An emptied list reloads here, whereas removeMaterialById only shows the empty text.
            refresh();
        }
        Intent intent = new Intent("com.m1248.android.mall.INTENT_DEL_NOTE");
        intent.putExtra("key_note_id", deleteItemResult.getId());
        // The same timestamp is stored in lastDeleteTime, so this fragment's own receiver ignores
        // the broadcast.
        intent.putExtra("key_sender", lastDeleteTime = System.currentTimeMillis());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        MaterialData materialData = new MaterialData();
        materialData.type = 2;
        materialData.id = deleteItemResult.getId();
        // Type 2 means deleted. The item is already gone from this adapter, so this fragment's own
        // subscriber finds no match.
        EventBus.getDefault().post(materialData);
    }

    private BroadcastReceiver materialEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.mall.INTENT_NOTE_PUBLISHED".equals(intent.getAction())) {
                // A newly published note reuses the sign-in path: it reloads now, or after
                // onResume if there is no view.
                onAccountSignIn();
            } else if ("com.m1248.android.mall.INTENT_DEL_NOTE".equals(intent.getAction())) {
                // Broadcasts whose sender stamp equals this fragment's last delete are its own and
                // are skipped.
                if (intent.getLongExtra("key_sender", 0) == lastDeleteTime) {
                    return;
                }
                int id = intent.getIntExtra("key_note_id", 0);
                removeMaterialById(id);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case REQUEST_PERMISSION:
                // The share only resumes when exactly the two requested permissions are both
                // granted. A pending material is cleared once used; after a refusal it stays
                // stored.
                if (grantResults.length == 2 && PermissionUtils.isAllGranted(grantResults)) {
                    if (pendingPosterMaterial != null) {
                        ((MaterialPresenter) presenter).shareToMoments(pendingPosterMaterial);
                        pendingPosterMaterial = null;
                    }
                }
                break;
        }
    }

    @Override
    protected boolean isFullPage(int count) {
        // Any page with two or more items counts as full; for 0 or 1 the parent decides.
        if (count > 1) {
            return true;
        }
        return super.isFullPage(count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialChangedEvent(MaterialData materialData) {
        // Type 1: a list without a category (cid 0 or less) always reloads. A category list
        // reloads only when the event's categories include its cid.
        if(materialData.type == 1){
            if(this.cid <= 0){
                refresh(false);
            } else {
                List<Category> categories = materialData.categories;
                if (categories != null && categories.size() > 0) {
                    for (Category category : categories) {
                        if (category.getId() == cid) {
                            refresh(false);
                            break;
                        }
                    }
                }
            }
        }
        else if(materialData.type == 2) {
            for (Material m : ((MaterialListAdapter)getOrCreateAdapter()).getData()) {
                if(m.getId() == materialData.id){
                    removeMaterialById(materialData.id);
                    break;
                }
            }
        }
        else if(materialData.type == 3) {
            for (Material m : ((MaterialListAdapter)getOrCreateAdapter()).getData()) {
                if(m.getId() == materialData.id){
                    refresh(false);
                    break;
                }
            }
        }
    }

    /**
     * Removes only the first row with this id and stops right after, so the loop never continues
     * over the list it just changed. If the list becomes empty, it shows the empty text without
     * reloading.
     */
    private void removeMaterialById(long deletedId) {
        for (Object o : getOrCreateAdapter().getData()) {
            Material m = (Material) o;
            if (m.getId() == deletedId) {
                getOrCreateAdapter().removeItem(m);
                getOrCreateAdapter().notifyDataSetChanged();
                CacheUtils.clearCache(getEmptyMessage());
                if (getOrCreateAdapter().getDataSize() <= 0) {
                    showEmpty(getEmptyText());
                }
                break;
            }
        }
    }

    @Override
    public void onShareCountAdded(Material materialItem) {

    }
}
