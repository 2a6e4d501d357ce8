/*
 * Shows one goods group's name and item count and lets the user rename it, open its goods list to
 * change the count, or delete it, all through a GoodsGroupEditPresenter. The group arrives as a
 * Parcelable extra and is shown at once. It is then reloaded by id through requestData, and
 * showGroup replaces the local copy. Presenter callbacks report a rename or a delete, and each
 * sets a result so the opening group list can update one row or reload.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.goods.GoodsGroupEditPresenter;
import com.m1248.android.mall.goods.GoodsGroupEditPresenterImpl;
import com.m1248.android.mall.goods.GoodsGroupEditView;
import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.mall.widget.CustomDialog;
import com.midatia.common.kit.util.KeyboardUtils;

public class GoodsGroupInfoActivity extends MBaseActivity implements GoodsGroupEditView {
    /**
     * Intent key for the GoodsGroup Parcelable; init reads it with no null check, so callers must
     * always supply it.
     */
    public static final String EXTRA_GROUP = "key_gg";
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    /**
     * Current copy of the group. showGroup replaces it whole, onGroupRenamed mutates it in place,
     * and its id drives both load and delete.
     */
    private GoodsGroup group;
    private static final int REQUEST_CHANGE_COUNT = 2;
    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return createInfoPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("分组信息");
        setActionBarRight("删除");

        group = getIntent().getParcelableExtra(EXTRA_GROUP);
        mTvName.setText(group.getName());
        // The count gets a unit suffix, e.g. 12 becomes "12件"; showGroup formats it the same way.
        mTvCount.setText(group.getCounts() + "件");
        // The passed-in snapshot is shown first, then a reload is asked for; requestData below is
        // where the load by id is issued.
        refresh(false);
    }

    @NonNull
    public GoodsGroupEditPresenter createInfoPresenter() {
        return new GoodsGroupEditPresenterImpl();
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        // Deletion is requested only from the positive button, after the dialog is dismissed;
        // cancel just closes it.
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("您确定要删除该分组吗？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((GoodsGroupEditPresenter) presenter).deleteGroup(group.getId());

                    }
                })
                .setNegativeButton(R.string.cancel,null)
                .show();
    }

    @Override
    protected void requestData(int page, boolean pullToRefresh, boolean invisible) {
        // Base handling is kept, then the single group is loaded by id; page and the flags are not
        // used because one group has no pages.
        super.requestData(page, pullToRefresh, invisible);
        ((GoodsGroupEditPresenter) presenter).loadGroup(group.getId());
    }

    @OnClick(R.id.ly_count)
    void clickCount() {
        // REQUEST_CHANGE_COUNT lets onActivityResult reload the count when the goods list screen
        // reports a change.
        ActivityNavigator.openGoodsListGroup(this,group,REQUEST_CHANGE_COUNT);
    }

    @OnClick(R.id.ly_name)
    void clickName() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_edittext,null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        editText.setText(group.getName());
        // Puts the cursor after the current name, e.g. a 4-character name gives selection 4.
        editText.setSelection(editText.getText().toString().length());
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("分组名称")
                .setContent(view)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = editText.getText().toString().trim();
                        // Blank or whitespace-only input shows a toast and returns before dismiss,
                        // so no save is requested.
                        if (TextUtils.isEmpty(text)) {
                            Application.showToast("请输入分组名称");
                            return;
                        }

                        // The keyboard is hidden while the EditText is still attached, then the
                        // dialog is closed and the trimmed name is saved.
                        KeyboardUtils.hideSoftInput(editText);
                        dialog.dismiss();
                        ((GoodsGroupEditPresenter) presenter).saveGroup(group, text);
                    }
                })
                .setNegativeButton(R.string.cancel,null)
                .setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Focus and keyboard are requested in onShow because the EditText must be
                        // on screen before the soft keyboard can attach to it.
                        editText.requestFocus();
                        KeyboardUtils.showSoftInput(editText);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK without data tells the group list to reload. setResult(int) also clears any
        // data an earlier rename set, so the list does a full refresh instead of a row update.
        if(requestCode==REQUEST_CHANGE_COUNT&&resultCode==RESULT_OK) {
            refresh(false);
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onGroupRenamed(String newName) {
        // Updates the local copy, broadcasts the change and returns the renamed group under
        // "key_data", which GoodsGroupListActivity reads to update only that row.
        group.setName(newName);
        mTvName.setText(group.getName());
        GoodsGroupBroadcaster.sendChangeGroupBroadcast(this,group);
        Intent data = new Intent();
        data.putExtra("key_data",group);
        setResult(RESULT_OK,data);
    }

    @Override
    public void onGroupDeleted() {
        // The local broadcast carries only the deleted group's id under "key_group". The result is
        // set before finish, so the caller sees RESULT_OK with no data and reloads.
        Intent intent = new Intent("com.m1248.android.mall.delete_group");
        intent.putExtra("key_group", group.getId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        Application.showToast("分组已删除");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showGroup(GoodsGroup group) {
        this.group = group;
        mTvName.setText(this.group.getName());
        mTvCount.setText(this.group.getCounts() + "件");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_group_info;
    }
}
