/*
 * Lets the user browse, reorder and delete material categories in a DragFlowLayout, then hands the
 * final list back to the caller. init reads the categories from the intent, wraps each in a
 * DragCategory, appends a "自定义" item with id -1 that opens the add screen, and loads them all into
 * the layout. The toolbar's right action toggles between browse and edit state by rebuilding the
 * adapter and each item's editable flag. Deletions go through the presenter and return via
 * onCategoryDeleted, and added categories return through onActivityResult. onBackPressed copies
 * every item with id >= 0 into a plain Category and sets that list as the result.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quabevik.android.dragflowlayout.DragAdapter;
import com.quabevik.android.dragflowlayout.DragFlowLayout;
import com.quabevik.android.dragflowlayout.IDraggable;
import com.quabevik.android.dragflowlayout.IViewObserver;
import com.quabevik.android.dragflowlayout.ViewUtils;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.material.Category;
import com.m1248.android.mall.material2.CategoryListPresenter;
import com.m1248.android.mall.material2.CategoryListPresenterImpl;
import com.m1248.android.mall.material2.CategoryListView;
import com.m1248.android.mall.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材标签管理界面
 */
public class MaterialCategoryMgrActivity extends MBaseActivity implements CategoryListView {

    @BindView(R.id.drag_flowLayout)
    DragFlowLayout mDragFlowlayout;

    private static final int REQUEST_CODE_ADD = 1;
    public static final String EXTRA_DATA_KEY = "key_data";

    /**
     * Holds the items given to the layout; each edit toggle replaces it with the layout's current
     * items, so it follows the dragged order.
     */
    private List<DragCategory> mData;//源数据， 之后可以用移动之后的数据
    /**
     * The state also sets the adapter's edit flag and every DragCategory's editable flag.
     */
    private int state = 0;//0 浏览，1 编辑

    public MaterialCategoryMgrActivity() {
        this.mData = new ArrayList<>();
    }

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
        return R.layout.toolbar_simple_back_with_right_text_black;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_material_manager_list;
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The layout's items are in on-screen order, so the result keeps whatever order the user
        // dragged into.
        List<DragCategory> list = mDragFlowlayout.getDragItemManager().getItems();
        ArrayList<Category> categories = new ArrayList<>();
        for (DragCategory dc : list) {
            // The id >= 0 test drops the trailing add item (id -1); each kept item is copied into
            // a new Category with the same five fields.
            if (dc.getId() >= 0) {
                Category ba = new Category();
                ba.setId(dc.getId());
                ba.setName(dc.getName());
                ba.setShopId(dc.getShopId());
                ba.setCategory(dc.getCategory());
                ba.setSortNumber(dc.getSortNumber());
                categories.add(ba);
            }
        }
        data.putExtra(EXTRA_DATA_KEY, categories);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("素材标签");
        setActionBarRight("编辑");
        Intent data = getIntent();
        ArrayList<Category> categoryList = data.getParcelableArrayListExtra(EXTRA_DATA_KEY);
        // state is still 0 here, so the first adapter is non-editable and no delete icon is shown.
        mDragFlowlayout.setDragAdapter(new CategoryDragAdapter(state == 1));
        mDragFlowlayout.addViewObserver(new IViewObserver() {
            @Override
            public void onAddView(View dragView, int position) {

            }

            @Override
            public void onRemoveView(View dragView, int position) {

            }
        });
        // Hit-tests the raw screen coordinates of the touch, first against the visible delete icon
        // and then against the name text; returning true consumes the click.
        mDragFlowlayout.setOnItemClickListener(new DragFlowLayout.OnItemClickListener() {
            @Override
            public boolean performClick(DragFlowLayout layout, View childView, MotionEvent event, int position) {
                View ivDelete = childView.findViewById(R.id.iv_delete);
                if (ivDelete != null && ivDelete.getVisibility() == View.VISIBLE &&
                        ViewUtils.isViewUnderInScreen(ivDelete,
                                (int) event.getRawX(), (int) event.getRawY())) {
                    DragCategory item = (DragCategory) childView.getTag();
                    // Only positive ids can be deleted; for the add item the touch is consumed and
                    // nothing happens.
                    if (item != null && item.getId() > 0) {
                        showDeleteDialog(item);
                    }
                    return true;
                }
                //判断是否点中了TV
                TextView tvName = (TextView) childView.findViewById(R.id.tv_name);
                if (tvName != null && tvName.getVisibility() == View.VISIBLE &&
                        ViewUtils.isViewUnderInScreen(tvName,
                                (int) event.getRawX(), (int) event.getRawY())) {
                    DragCategory item = (DragCategory) childView.getTag();
                    // A negative id marks the trailing add item. The limit check below subtracts 2
                    // from the layout's item count, so 12 items gives 10 and shows the toast,
                    // while 11 gives 9 and opens the add screen.
                    if (item != null && item.getId() < 0) {
                        //hard code the max number of category is 10.
                        if (mDragFlowlayout.getDragItemManager().getItemCount() - 2 >= 10) {
                            Application.showToast("您的素材标签添加已达上限，请删除部分后再添加~");
                        } else {
                            // The new category comes back in onActivityResult under
                            // REQUEST_CODE_ADD.
                            ActivityNavigator.openMaterialCategoryAdd(MaterialCategoryMgrActivity.this, REQUEST_CODE_ADD);
                        }
                        return true;
                    }
                }
                // A touch outside both views is reported as not handled.
                return false;
            }
        });
        // The caller must supply the list under EXTRA_DATA_KEY; it is iterated without a null
        // check.
        for (Category bannerAd : categoryList) {
            mData.add(new DragCategory(bannerAd));
        }
        // The add item must stay last, because onActivityResult inserts new categories at
        // itemCount - 1.
        mData.add(new DragCategory("自定义", -1));
        mDragFlowlayout.prepareItemsByCount(mData.size());
        mDragFlowlayout.getDragItemManager().addItems(mData);
    }

    /**
     * 显示删除对话框
     *
     * @param item item
     */
    private void showDeleteDialog(final DragCategory item) {
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_delete_material_category, null);
        new CustomDialog.CustomDialogBuilder(MaterialCategoryMgrActivity.this)
                .setContent(content)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The item is removed from the layout only when the presenter calls back
                        // onCategoryDeleted.
                        dialog.dismiss();
                        //remove
                        ((CategoryListPresenter) presenter).deleteCategory(item);
                    }
                })
                .show();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // Both branches snapshot the layout's items before the rebuild below, so any reordering
        // made while editing is kept.
        if (state == 0) {
            state = 1;
            setActionBarRight("完成");
            mData = mDragFlowlayout.getDragItemManager().getItems();
        } else {
            state = 0;
            setActionBarRight("编辑");
            mData = mDragFlowlayout.getDragItemManager().getItems();
        }
        // The delete icon needs both the adapter's flag and each item's editable flag, so both are
        // set from the same state.
        mDragFlowlayout.setDragAdapter(new CategoryDragAdapter(state == 1));
        for (DragCategory dc : mData) {
            dc.editable = (state == 1);
        }
        // Clearing and re-adding makes every item view bind again with the new adapter and flags.
        mDragFlowlayout.getDragItemManager().clearItems(); //clear
        mDragFlowlayout.getDragItemManager().addItems(mData); //append
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD) {
            Category category = data.getParcelableExtra(EXTRA_DATA_KEY);
            if (category != null) {
                DragCategory dc = new DragCategory(category);
                // Inserting at count - 1 keeps the add item last: with 3 categories plus the add
                // item, the new one goes to index 3 and the add item moves to 4. The new item's
                // editable flag starts false, so it cannot be dragged until the next toggle.
                mDragFlowlayout.getDragItemManager().addItem(
                        mDragFlowlayout.getDragItemManager().getItemCount() - 1, dc);
            }
        }
    }

    @Override
    public void onCategoriesSorted() {

    }

    @Override
    public void onCategoryDeleted(Category category) {
        // Removes the item matching the category the presenter reports as deleted.
        mDragFlowlayout.getDragItemManager().removeItem(category);
    }

    /**
     * This is a Category copy that also carries the per-item editable flag used by isDraggable and the
     * delete icon.
     */
    public static class DragCategory extends Category implements IDraggable {

        /**
         * 是否可编辑了
         */
        public boolean editable = false;

        /**
         * Copies the five Category fields; editable starts false.
         */
        public DragCategory(Category category) {
            super.setId(category.getId());
            super.setName(category.getName());
            super.setSortNumber(category.getSortNumber());
            super.setCategory(category.getCategory());
            super.setShopId(category.getShopId());
        }

        /**
         * Builds the add item, with only a name and an id.
         */
        public DragCategory(String name, int id) {
            super.setName(name);
            super.setId(id);
        }

        @Override
        public boolean isDraggable() {
            // Drags are allowed only in edit mode and for positive ids, so the add item never
            // moves.
            return editable && getId() > 0;
        }
    }

    /**
     * Binds each item view and carries the edit flag that gates the delete icon.
     */
    class CategoryDragAdapter extends DragAdapter {

        private boolean editable;

        CategoryDragAdapter(boolean editable) {
            this.editable = editable;
        }

        @NonNull
        public DragCategory getDragCategory(View v) {
            // Relies on bindItem having stored the item as the view's tag.
            return (DragCategory) v.getTag();
        }

        @Override
        public void onBindData(View itemView, int position, Object item) {
            bindItem(itemView, position, (DragCategory) item);
        }

        public void bindItem(View itemView, int position, DragCategory item) {
            // The tag is what the click listener and getData read back.
            itemView.setTag(item);
            TextView tv = (TextView) itemView.findViewById(R.id.tv_name);
            tv.setText(item.getName());

            // The delete icon shows only when the id is positive, the item reports isDraggable true, and
            // the adapter was built editable. Any of these failing hides it.
            itemView.findViewById(R.id.iv_delete)
                    .setVisibility(item.getId() <= 0 || !item.isDraggable() || !editable ?
                            View.GONE : View.VISIBLE);

            // Only the add item (negative id) gets the plus drawable; 0 clears it on the other
            // items.
            tv.setCompoundDrawablesWithIntrinsicBounds(item.getId() < 0 ?
                    R.mipmap.ic_add_new_material_category : 0, 0, 0, 0);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_drag_material_category;
        }

        @NonNull
        @Override
        public Object getData(View itemView) {
            // Returns the DragCategory stored as the view's tag.
            return getDragCategory(itemView);
        }
    }
}
