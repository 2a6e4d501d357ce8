/*
 * Screen for publishing a new material, or for editing one passed in the launching intent. The
 * user writes a description, picks up to nine images in a draggable grid, links one product,
 * toggles categories and may enter a video link. init fills the form from an existing material and
 * asks the presenter for categories, which come back through showCategories and are drawn as
 * tappable tags. Results from the image, product and category screens arrive in onActivityResult.
 * The right action-bar button validates the form and hands it to the presenter, and
 * onPublishSuccess posts a MaterialData event and closes with RESULT_OK.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.ImagePickerAdapter;
import com.m1248.android.mall.adapter.ItemEditable;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.material.MaterialData;
import com.m1248.android.mall.material2.MaterialDataPresenter;
import com.m1248.android.mall.material2.MaterialDataPresenterImpl;
import com.m1248.android.mall.material2.MaterialDataView;
import com.m1248.android.mall.model.material.Category;
import com.m1248.android.mall.activity.imageselector.ImageSelectorBuilder;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MediaUtils;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.Goods;
import com.m1248.android.model.Material;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MaterialPublishActivity extends MBaseActivity implements ImagePickerAdapter.OnImageActionListener, MaterialDataView {
    /**
     * Key for the material passed in, and also for the product and the category list that the
     * screens started here return.
     */
    public static final String EXTRA_DATA = "key_data";
    private static final int REQUEST_SELECT_IMAGE = 1;
    private static final int REQUEST_SELECT_PRODUCT = 2;
    private static final int REQUEST_SELECT_CATEGORY = 3;
    /**
     * Cap on the total number of images; openImageSelector asks only for the slots still free.
     */
    private static final int MAX_IMAGE_SIZE = 9;
    private static final int MAX_LENGTH = 250;

    private ImagePickerAdapter imageAdapter;
    /**
     * Product linked to the material. It is null until one is chosen or loaded, and publishing is
     * refused while it is null.
     */
    private Goods product;
    /**
     * Material being edited, or null for a new one. It decides the title, the id sent on publish
     * and the event type posted on success.
     */
    private Material material;

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_content_count)
    TextView mTvContentCount;
    @BindView(R.id.rv_images)
    RecyclerView mRvImages;

    @BindView(R.id.iv_product)
    ImageView mIvProduct;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;

    @BindView(R.id.tag_container)
    FlexboxLayout mCategoryContainer;
    @BindView(R.id.et_link)
    EditText mEtLink;

    /**
     * Categories the user has toggled on, matched by id only. Entries may be stubs that hold just
     * an id until a returned category list replaces them.
     */
    private List<Category> selectedCategories = new ArrayList<>();
    /**
     * Latest list drawn as tags, including the custom entry that showCategories appends.
     */
    private ArrayList<Category> categories = new ArrayList<>();

    @NonNull
    @Override
    public MaterialDataPresenter createPresenter() {
        return new MaterialDataPresenterImpl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the watcher that init registered.
        mEtContent.removeTextChangedListener(contentWatcher);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra yields null, which means a new material.
        material = getIntent().getParcelableExtra(EXTRA_DATA);
        if (material != null) {
            setActionBarTitle("编辑素材");
        } else {
            setActionBarTitle("发布素材");
        }
        setActionBarRight("完成");
        // Four vertical columns of thumbnails. Auto-measure is switched on so the layout manager
        // takes part in measuring the list's own size.
        final RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRvImages.setLayoutManager(layoutManager);
        imageAdapter = new ImagePickerAdapter(this, this);
        // The callback sees the adapter as ItemEditable, so drags act directly on the image list.
        ItemDragCallback callback = new ItemDragCallback(imageAdapter);
        new ItemTouchHelper(callback).attachToRecyclerView(mRvImages);
        mRvImages.setAdapter(imageAdapter);
        mEtContent.addTextChangedListener(contentWatcher);

        if (material != null) {
            //加载内容
            imageAdapter.addImages((ArrayList<String>) material.getThumbs());
            mEtContent.setText(material.getContent());
            // Places the cursor after the loaded text.
            mEtContent.setSelection(mEtContent.getText().length());
            mEtLink.setText(material.getMedia());

            //加载商品
            product = new Goods();
            product.setId(material.getProductId());
            product.setTitle(material.getProductTitle());
            product.setMainThumbnail(material.getProductMainThumbnail());
            product.setPrice(material.getProductPrice());
            refreshProductCard();

            //加载分类
            if (!TextUtils.isEmpty(material.getCategoryIds())) {
                // Ids arrive as a comma-separated string: "3,7" becomes stub categories 3 and 7.
                // Integer.parseInt throws on any non-numeric part. Because toggleCategory flips
                // state, a repeated id as in "3,3" ends unselected.
                String[] ids = material.getCategoryIds().split(",");
                for (String id : ids) {
                    Category category = new Category();
                    category.setId(Integer.parseInt(id));
                    toggleCategory(category);
                }
            }
        }

        ((MaterialDataPresenter) presenter).loadCategoriesForPublish();
    }

    @Override
    protected void onActionRightClick(View rightView) {
        super.onActionRightClick(rightView);
        // Validation stops at the first failure and shows a toast. The order is: content or
        // images, then content length, then product, then link.
        String content = mEtContent.getText().toString().trim();
        int imgSize = imageAdapter.getDataSize();
        // Either a non-blank description or at least one image is enough.
        if (TextUtils.isEmpty(content) && imgSize <= 0) {
            Application.showToast("请上填写素材描述或素材图片~");
            mEtContent.requestFocus();
            KeyboardUtils.showSoftInput(mEtContent);
            return;
        }
        // Length is measured after trimming, matching the count that contentWatcher shows.
        if (!TextUtils.isEmpty(content) && content.length() > 250) {
            Application.showToast("素材描述长度不能超过250个字符~");
            return;
        }
        if (product == null) {
            Application.showToast("请选择关联商品~");
            return;
        }
        // An empty link is allowed; a non-empty one must pass MediaUtils.isHttpUri. Publishing
        // sends id 0 for a new material and the existing id for an edit.
        String mediaUrl = mEtLink.getText().toString().trim();
        if (!TextUtils.isEmpty(mediaUrl) && !MediaUtils.isHttpUri(Uri.parse(mediaUrl))) {
            Application.showToast("请输入合法视频链接地址");
            return;
        }

        ((MaterialDataPresenter) presenter).publishMaterial(
                this,
                material == null ? 0 : material.getId(),
                content,
                imageAdapter.getImages(),
                product,
                selectedCategories,
                mediaUrl);
    }

    @OnClick(R.id.ly_add_product)
    void clickAddProduct() {
        // The chosen product returns under EXTRA_DATA with REQUEST_SELECT_PRODUCT.
        Intent intent = new Intent(this, SelectGroupBuyListSimpleActivity.class);
        startActivityForResult(intent, REQUEST_SELECT_PRODUCT);
    }

    @Override
    public void onAddClick() {
        openImageSelector();
    }

    /**
     * Requests only the free slots: with 3 images present the selector is asked for 6, and with 9
     * present it is asked for 0.
     */
    private void openImageSelector() {
        ImageSelectorBuilder
                .create(this)
                .showCamera(true)
                .count(MAX_IMAGE_SIZE - imageAdapter.getDataSize())
                .multi()
                .start(this, REQUEST_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_IMAGE) {
                // Chosen image paths come back in the "select_result" list. A missing or empty
                // list leaves the grid unchanged.
                ArrayList<String> selectImages = data.getStringArrayListExtra("select_result");
                if (selectImages != null && selectImages.size() > 0) {
                    imageAdapter.addImages(selectImages);
                }
            } else if (requestCode == REQUEST_SELECT_PRODUCT) {
                Goods goods = data.getParcelableExtra(EXTRA_DATA);
                if (goods != null) {
                    product = goods;
                    refreshProductCard();
                }
            } else if (requestCode == REQUEST_SELECT_CATEGORY) {
                // A result without an intent is ignored.
                if (data == null) {
                    return;
                }
                // The returned list is the whole current category set, not just the selection.
                ArrayList<Category> allCategories = data.getParcelableArrayListExtra(EXTRA_DATA);
                if (allCategories != null) {
                    // Keeps only selected ids that still exist and swaps in the returned objects,
                    // in the old selection order. For example, selection {2, 5} with returned {1,
                    // 2, 3} leaves just the returned category 2.
                    List<Category> categories = new ArrayList<>();
                    for (Category oldCtg : selectedCategories) {
                        for (Category newCtg : allCategories) {
                            if (oldCtg.getId() == newCtg.getId()) {
                                categories.add(newCtg);
                                break;
                            }
                        }
                    }
                    selectedCategories = categories;
                    // Redraws the tags so they follow the returned list.
                    showCategories(allCategories);
                }
            }
        }
    }

    private void refreshProductCard() {
        // Fills the product card, so product must be non-null whenever this runs.
        ImageLoader.loadGrayPlaceholder(mIvProduct, ImageUrl.thumbnail150Copy(product.getMainThumbnail()));
        mTvProductTitle.setText(product.getTitle());
        mTvProductPrice.setText(MoneyFormatter.formatYuanPrice(product.getPrice()));
    }

    /**
     * Compares ids as strings because tag views store their ids as strings. Both the tag builder
     * and the restyler use this check.
     */
    private boolean isCategorySelected(String ctgId) {
        for (Category c : selectedCategories) {
            if (String.valueOf(c.getId()).equals(ctgId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flips selection by id: it removes the first entry with a matching id, or else appends the
     * given object. Returning straight after the remove means the loop never continues over the
     * changed list.
     */
    private void toggleCategory(Category category) {
        //如果已经选中，取消选中
        for (Category c : selectedCategories) {
            if (c.getId() == category.getId()) {
                selectedCategories.remove(c);
                return;
            }
        }

        //没选中，添加
        selectedCategories.add(category);
    }

    @Override
    public void showCategories(final ArrayList<Category> categories) {
        this.categories = categories;
        mCategoryContainer.removeAllViews();
        categories.add(new Category("自定义", -1));
        for (final Category category : categories) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_drag_material_category, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            params.topMargin = 0;
            params.bottomMargin = (int) KeyboardUtils.dpToPx(8);
            // The id-string tag lets updateCategoryStyles find each tag's selection state without
            // holding the Category.
            view.setTag(category.getId() + "");
            tvName.setLayoutParams(params);
            tvName.setText(category.getName());
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (category.getId() > 0) {
                        toggleCategory(category);
                        updateCategoryStyles();
                    } else {
                        ActivityNavigator.openMaterialCategoryMgr(MaterialPublishActivity.this, getSelectableCategories(MaterialPublishActivity.this.categories), true, REQUEST_SELECT_CATEGORY);
                    }

                }
            });

            // Only the custom entry, with a negative id, gets the add icon.
            tvName.setCompoundDrawablesWithIntrinsicBounds(category.getId() < 0 ? R.mipmap.ic_add_new_material_category : 0, 0, 0, 0);
            // Selected tags get orange text and an orange border; the others get dark text and a
            // gray border, the same rule updateCategoryStyles applies.
            if (isCategorySelected(category.getId() + "")) {
                tvName.setTextColor(getResources().getColor(R.color.main_orange));
                tvName.setBackgroundResource(R.drawable.btn_orange_round_border_big_selector_t);
            } else {
                tvName.setTextColor(getResources().getColor(R.color.text_dark));
                tvName.setBackgroundResource(R.drawable.btn_gray_round_border_big_selector_t);
            }
            tvName.setCompoundDrawablesWithIntrinsicBounds(category.getId() > 0 ? 0 : R.mipmap.ic_add_new_material_category, 0, 0, 0);
            mCategoryContainer.addView(view);
        }
    }

    /**
     * Drops the custom entry and any other non-positive id before the list goes to the manager
     * screen.
     */
    private ArrayList<Category> getSelectableCategories(ArrayList<Category> allCategories) {
        ArrayList<Category> categories = new ArrayList<>();
        for (Category category : allCategories) {
            if (category.getId() > 0) {
                categories.add(category);
            }
        }
        return categories;
    }

    /**
     * Shows the trimmed length against MAX_LENGTH, for example "  hello " shows 5/250. The count
     * turns orange once over the limit. Typing is not stopped at the limit; publishing is refused
     * instead.
     */
    private TextWatcher contentWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            int curL = s.toString().trim().length();
            mTvContentCount.setText(String.format("%d/%d", curL, MAX_LENGTH));
            if (curL > MAX_LENGTH) {
                mTvContentCount.setTextColor(getResources().getColor(R.color.main_orange));
            } else {
                mTvContentCount.setTextColor(getResources().getColor(R.color.text_light));
            }
        }
    };

    /**
     * Restyles the existing tags in place after a toggle, reading each tag's id from its view tag
     * instead of rebuilding the views.
     */
    private void updateCategoryStyles() {
        for (int i = 0; i < mCategoryContainer.getChildCount(); i++) {
            View child = mCategoryContainer.getChildAt(i);
            TextView tv = (TextView) child.findViewById(R.id.tv_name);
            if (isCategorySelected(child.getTag() + "")) {
                tv.setTextColor(getResources().getColor(R.color.main_orange));
                tv.setBackgroundResource(R.drawable.btn_orange_round_border_big_selector_t);
            } else {
                tv.setTextColor(getResources().getColor(R.color.text_dark));
                tv.setBackgroundResource(R.drawable.btn_gray_round_border_big_selector_t);
            }
        }
    }

    @Override
    public void onItemClick(int code, String message) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_material_publish;
    }

    @Override
    public void onPublishSuccess() {
        // An edit posts type 3 with the material's id, and a new material posts type 1. Both carry
        // the selected categories to MaterialData subscribers.
        MaterialData materialData = new MaterialData();
        if (material != null) {
            materialData.type = 3;
            materialData.id = material.getId();
            Application.showToast("素材编辑成功~");
        } else {
            materialData.type = 1;
            Application.showToast("素材发布成功~");
        }
        materialData.categories = selectedCategories;
        EventBus.getDefault().post(materialData);

        // RESULT_OK tells the launching screen that the save went through.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Long-press dragging reorders images in all four directions, since the grid has both rows and
     * columns.
     */
    public class ItemDragCallback extends ItemTouchHelper.Callback {

        private final ItemEditable adapter;

        public ItemDragCallback(ItemEditable adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true; //go to onMove
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder) {
            // Positions the adapter reports as not deletable get no drag flags, so they cannot be
            // moved. Swipe flags are 0 for every item.
            final int dragFlags = adapter.canDelete(viewHolder.getAdapterPosition()) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView,
                              RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // The adapter performs the move, and its return value tells ItemTouchHelper whether
            // the move happened.
            return adapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            adapter.removeItem(viewHolder.getAdapterPosition());
        }
    }
}
