/*
 * Manages material categories in a four-column RecyclerView grid with drag reordering, deleting,
 * adding and editing. init reads the list and an add-mode flag from the intent, records a
 * signature of the ids in order, and attaches an ItemTouchHelper whose callback allows moves only
 * in edit state. Leaving edit state rebuilds the signature and asks the presenter to save the
 * order only when it differs. The add and edit screens return a Category through onActivityResult,
 * and in add mode a returned add ends this screen with the updated list. Back press returns the
 * adapter's getValidCategories list.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.CategoryListAdapter;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.material.Category;
import com.m1248.android.mall.material2.CategoryListPresenter;
import com.m1248.android.mall.material2.CategoryListPresenterImpl;
import com.m1248.android.mall.material2.CategoryListView;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.mall.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class MaterialCategoryMgrActivityV2 extends MBaseActivity implements
        CategoryListAdapter.OnCategoryActionListener, CategoryListView {

    public static final String EXTRA_DATA_KEY = "key_data";

    /**
     * When true, the screen closes right after the add screen returns RESULT_OK.
     */
    public static final String EXTRA_ADD_MODE = "key_add";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private static final int REQUEST_CODE_ADD = 1;
    private static final int REQUEST_CODE_EDIT = 2;

    private ItemTouchHelper mItemTouchHelper;
    private CategoryListAdapter categoryAdapter;

    /**
     * Built by StringUtils.joinLongs from the ids in list order; it is compared when edit state
     * ends and replaced after each sort request.
     */
    private String originalSignature;

    private int state = 0;//0 浏览，1 编辑
    private boolean addMode;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return createCategoryPresenter();
    }

    @NonNull
    public CategoryListPresenter createCategoryPresenter() {
        return new CategoryListPresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_material_manager_list_v2;
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(EXTRA_DATA_KEY, categoryAdapter.getValidCategories());
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("素材标签");
        setActionBarRight("编辑");
        addMode = getIntent().getBooleanExtra(EXTRA_ADD_MODE, false);
        // The list must be present in the intent; size() is called on it with no null check.
        final ArrayList<Category> categoryList = getIntent().getParcelableArrayListExtra(EXTRA_DATA_KEY);
        originalSignature = StringUtils.joinLongs(categoryList.size(), new StringUtils.LongAccessor() {
            @Override
            public long getLong(int i) {
                return categoryList.get(i).getId();
            }
        });
        // Four columns; because this is a GridLayoutManager, the touch callback allows drags in
        // all four directions.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        categoryAdapter = new CategoryListAdapter(categoryList, this);
        mRecyclerView.setAdapter(categoryAdapter);
        CategoryTouchCallback touchCallback = new CategoryTouchCallback(categoryAdapter);
        mItemTouchHelper = new ItemTouchHelper(touchCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // Entering edit state only relabels the button; the order is checked on the way out.
        if (state == 0) {
            state = 1;
            setActionBarRight("完成");
        } else {
            state = 0;
            setActionBarRight("编辑");
            final List<Category> currentCategories = categoryAdapter.getValidCategories();
            String signature = StringUtils.joinLongs(currentCategories.size(), new StringUtils.LongAccessor() {
                @Override
                public long getLong(int i) {
                    return currentCategories.get(i).getId();
                }
            });
            // A null signature skips the save. Ids 3,5,7 reordered to 5,3,7 give a new signature,
            // so the sort is sent once and stored; toggling again without moves sends nothing.
            if (signature != null && !signature.equals(originalSignature)) {
                ((CategoryListPresenter) presenter).sortCategories(categoryAdapter.getValidCategories());
                originalSignature = signature;
            }
        }
        // Tells the adapter the new state after it has changed, matching what the touch callback
        // reads.
        categoryAdapter.setEditable(state == 1 ? true : false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                    Category category = data.getParcelableExtra(EXTRA_DATA_KEY);
                    if (category != null) {
                        categoryAdapter.addCategory(category);
                    }
                    // In add mode the screen finishes even when no category came back.
                    if (addMode) {
                        Intent resultData = new Intent();
                        resultData.putExtra(EXTRA_DATA_KEY, categoryAdapter.getValidCategories());
                        setResult(RESULT_OK, resultData);
                        finish();
                    }
                    break;
                case REQUEST_CODE_EDIT:
                    // The edit screen returns the changed Category under the same key.
                    category = data.getParcelableExtra(EXTRA_DATA_KEY);
                    if (category != null) {
                        categoryAdapter.updateCategory(category);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCategoriesSorted() {
    }

    @Override
    public void onCategoryDeleted(Category category) {
        // Called by the presenter once a delete has finished.
        categoryAdapter.removeCategory(category);
    }

    @Override
    public void onAddCategory() {
        // Blocks the add screen when getCategories() already holds 10 or more entries.
        if (categoryAdapter.getCategories().size() >= 10) {
            Application.showToast("最多只能添加10个素材标签，请删除部分后再进行添加~");
            return;
        }
        ActivityNavigator.openMaterialCategoryAdd(this, REQUEST_CODE_ADD);
    }

    @Override
    public void onCategoryDelete(final Category category) {
        // The adapter drops the category only after the presenter reports the delete through
        // onCategoryDeleted.
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("您确定要删除该标签吗？")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((CategoryListPresenter) presenter).deleteCategory(category);
                    }
                })
                .show();
    }

    @Override
    public void onCategoryClick(Category category) {
        // Opens the add screen with the existing category; the result returns under
        // REQUEST_CODE_EDIT.
        ActivityNavigator.openMaterialCategoryAdd(this, category, REQUEST_CODE_EDIT);
    }

    /**
     * Reads the outer state field on every query, so toggling edit state takes effect without
     * rebuilding the helper.
     */
    class CategoryTouchCallback extends ItemTouchHelper.Callback {

        private CategoryListAdapter adapter;

        public CategoryTouchCallback(CategoryListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (state == 1) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // Swipe flags are 0, so no swipe direction is enabled.
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            } else {
                return makeMovementFlags(0, 0);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
            // A move is refused across view types and onto a target where canDelete is false;
            // returning false leaves the item in place.
            if (viewHolder.getItemViewType() != viewHolder2.getItemViewType()) return false;
            if (!adapter.canDelete(viewHolder2.getAdapterPosition())) return false;
            adapter.moveItem(viewHolder.getAdapterPosition(), viewHolder2.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long-press drag starts only in edit state.
            return state == 1;
        }
    }
}
