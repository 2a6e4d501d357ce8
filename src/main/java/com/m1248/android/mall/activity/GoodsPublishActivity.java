/*
 * Drives the screen for creating a new goods listing or editing an existing one. init reads the
 * goods id from the intent, hands it to the presenter and sets up a four-column draggable image
 * grid and three cascading category spinners before calling refresh(true); the requestData
 * override here then asks the presenter to load categories. Loaded data arrives through
 * showPublishPreData, which fills the images, spec rows, product fields and enabled states in that
 * order. Child screens report back through onActivityResult into fields shared across methods
 * (startPrice, description, groups, pendingSkus, selectedCategory1 to 3). clickPublish validates
 * the whole form, builds a PublishGoodsItem and passes it to presenter.previewGoods.
 */
package com.m1248.android.mall.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.AddGoodsImageAdapter;
import com.m1248.android.mall.adapter.ItemEditable;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.goods.GoodsPublishPreDataView;
import com.m1248.android.mall.goods.GoodsPublishPresenterImpl;
import com.m1248.android.mall.goods.GoodsPublishView;
import com.m1248.android.mall.activity.imageselector.ImageSelectorBuilder;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.mall.model.GoodsCategory;
import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.mall.model.PublishGoodsItem;
import com.m1248.android.mall.widget.AnimatorEndListener;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.Goods;
import com.m1248.android.model.LightSKU;
import com.m1248.android.model.LightSpec;
import com.m1248.android.model.SKU;
import com.m1248.android.model.Spec;
import com.m1248.android.model.SpecItem;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsPublishActivity extends MBaseActivity<GoodsPublishPreDataView, GoodsPublishView>
    implements AddGoodsImageAdapter.OnImageActionListener, GoodsPublishPreDataView {

  /**
   * Caps the number of images in the grid; openImageSelector subtracts the adapter's current
   * counts from it to work out how many more the picker may return.
   */
  private static final int MAX_IMAGE_SIZE = 10;
  /**
   * Intent extra holding the goods id; a missing extra reads as 0, which init treats as a new
   * listing, and any positive id gives the edit title.
   */
  public static final String KEY_ID = "key_id";
  /**
   * Each request code tells onActivityResult which child screen a result came from, so every code
   * must stay distinct.
   */
  private static final int REQUEST_CODE_SELECT_COVER = 1;
  private static final int REQUEST_CODE_SELECT_IMAGES = 2;
  private static final int REQUEST_CODE_REPLACE_IMAGE = 3;
  private static final int REQUEST_CODE_CROP = 4;
  private static final int REQUEST_CODE_LOGISTICS = 5;
  private static final int REQUEST_CODE_GROUP = 6;
  private static final int REQUEST_CODE_DESC = 7;
  private static final int REQUEST_CODE_SPEC = 8;

  /**
   * The three levels of the category cascade. Choosing a level clears the levels below it, and at
   * publish the deepest non-null level supplies the category code.
   */
  private GoodsCategory selectedCategory1;
  private GoodsCategory selectedCategory2;
  private GoodsCategory selectedCategory3;
  private AddGoodsImageAdapter imageAdapter;

  private String pendingImagePath;

  @BindView(R.id.rv_images) RecyclerView mRvImages;
  @BindView(R.id.et_title) EditText mEtTitle;
  @BindView(R.id.et_sub_title) EditText mEtSubTitle;
  @BindView(R.id.spinner_ctg_1) MaterialSpinner spinnerCtg1;
  @BindView(R.id.spinner_ctg_2) MaterialSpinner spinnerCtg2;
  @BindView(R.id.spinner_ctg_3) MaterialSpinner spinnerCtg3;
  @BindView(R.id.et_price) EditText mEtPrice;
  @BindView(R.id.et_stock) EditText mEtStock;
  @BindView(R.id.tv_price) TextView mTvPrice;//不可编辑
  @BindView(R.id.tv_stock) TextView mTvStock;//不可编辑
  @BindView(R.id.tv_start_price) TextView mTvStartPrice;//不可编辑
  @BindView(R.id.iv_start_price_right_tip) View startPriceTip;
  @BindView(R.id.et_settlement_price) EditText mEtSettlementPrice;
  @BindView(R.id.tv_settlement_price) TextView mTvSettlementPrice;//不可编辑
  @BindView(R.id.et_market_price) EditText mEtMarketPrice;
  @BindView(R.id.tv_market_price) TextView mTvMarketPrice;//不可编辑
  @BindView(R.id.tv_earn_price) TextView mTvEarnPrice;
  @BindView(R.id.tv_group) TextView mTvGroup;
  @BindView(R.id.tv_desc) TextView mTvDesc;
  @BindView(R.id.switch_real) SwitchCompat mSWReal;
  @BindView(R.id.rg_status) RadioGroup mRgStatus;
  @BindView(R.id.iv_add_spec) ImageView mIvAddSpec;
  @BindView(R.id.ly_image) View mLyImage;
  @BindView(R.id.ly_title) View mLyTitle;
  @BindView(R.id.ly_price) View mLyPrice;
  @BindView(R.id.ly_market_price) View mLyMarketPrice;
  @BindView(R.id.ly_stock) View mLyStock;
  @BindView(R.id.ly_settlement_price) View mLySettlementPrice;
  @BindView(R.id.sv_publish) ScrollView mSvPublish;
  @BindView(R.id.ly_spec_container) LinearLayout mLySpecContainer;
  @BindView(R.id.tv_add_spec) TextView mTvAddSpec;
  @BindView(R.id.tv_price_lb) TextView mTvPriceLb;
  @BindView(R.id.tv_settlement_price_lb) TextView mTvSettlementPriceLb;
  @BindView(R.id.tv_stock_lb) View mTvStockLb;
  @BindView(R.id.tv_start_price_lb) View mTvStartPriceLb;
  @BindView(R.id.tv_market_price_lb) TextView mTvMarketPriceLb;
  @BindView(R.id.tv_ctg_lb) View mTvCtgLb;
  @BindView(R.id.rl_real) View real;
  /**
   * Replaced as a whole, either by the group picker's result or by showPublishPreDataUpdate;
   * clickPublish joins the ids of these groups into the item's group id.
   */
  private ArrayList<GoodsGroup> groups = new ArrayList<>();
  /**
   * Start price shown on the shipping row; a value of zero or less is shown with the
   * deliver_baoyou string, and the value is copied into the item at publish.
   */
  private long startPrice;
  /**
   * Set from the loaded product or from the description editor's result, and required before
   * publishing; its img tags are rewritten by convertImageTags when the item is built.
   */
  private String description;//商品详情
  /**
   * SKU list returned by the multi-spec editor when it asks for a reload; showPublishPreData gives
   * it to the presenter before filling views and then sets it back to null, so it is applied only
   * once.
   */
  private ArrayList<SKU> pendingSkus;
  /**
   * Attached to the read-only text views; a tap opens the price-uneditable dialog, but only while
   * presenter.isValid() is false.
   */
  private View.OnClickListener uneditableClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (!presenter.isValid()) {
        showUneditableDialog(false);
      }
    }
  };

  /**
   * Returns the presenter built by newPresenter, a new GoodsPublishPresenterImpl.
   */
  @Override
  @NonNull
  public GoodsPublishView createPresenter() {
    return newPresenter();
  }

  @NonNull
  public GoodsPublishView newPresenter() {
    return new GoodsPublishPresenterImpl();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_goods_publish;
  }

  @Override
  protected boolean hasBackButton() {
    return true;
  }

  @Override
  protected int getActionBarCustomView() {
    return R.layout.toolbar_simple_back;
  }

  /**
   * The goods id goes to the presenter before the spinners are wired and before refresh(true) is
   * called.
   */
  @Override
  protected void init(Bundle bundle) {
    long id = getIntent().getLongExtra(KEY_ID, 0);
    presenter.setGoodsId(id);
    setActionBarTitle(id > 0 ? "编辑商品" : "新增商品");
    // Lays out the image grid in four vertical columns; auto-measure lets the RecyclerView work
    // out its own height from its items.
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4,
        StaggeredGridLayoutManager.VERTICAL);
    layoutManager.setAutoMeasureEnabled(true);
    mRvImages.setLayoutManager(layoutManager);
    imageAdapter = new AddGoodsImageAdapter(this, this);
    // Attaching an ItemTouchHelper with ItemTouchCallback lets the user reorder images by
    // long-press dragging.
    ItemTouchHelper.Callback callback = new ItemTouchCallback(imageAdapter);
    ItemTouchHelper helper = new ItemTouchHelper(callback);
    helper.attachToRecyclerView(mRvImages);
    mRvImages.setAdapter(imageAdapter);
    // Defaults the status to on-sell; fillProductInfo later overrides this from the loaded
    // product's status.
    mRgStatus.check(R.id.rb_on_sell);
    initCategorySpinners();

    refresh(true);
  }

  /**
   * Calls the base behaviour first and then asks the presenter to load categories; the loaded data
   * comes back through the view callbacks this activity implements.
   */
  @Override
  protected void requestData(int totalPage, boolean pullToRefresh, boolean loadMore) {
    super.requestData(totalPage, pullToRefresh, loadMore);

    presenter.loadCategories();
  }

  /**
   * Each spinner gets an interrupt callback and an item callback. Every interrupt path that shows
   * a toast or finds no parent returns true; a callback returns false only after it has filled the
   * spinner's items, and those items are the same list the item callback later indexes by
   * position.
   */
  private void initCategorySpinners() {
    presenter.showSpecDialog();
    spinnerCtg1.setInterruptListener(new MaterialSpinner.InterruptListener() {
      // The checks run in order and the first match wins: isEditable blocks category changes with
      // a toast, hasSpecs and isPublished show a wait toast (isPublished also calls showSpecDialog
      // again), and isDraftSaved loads the top-level list and restores the shown name. Anything
      // else gets the no-categories toast.
      @Override
      public boolean interrupt() {
        if (presenter.isEditable()) {
          Application.showToast("分销商品无法编辑品类~");
          return true;
        }
        KeyboardUtils.hideKeyboard(getCurrentFocus());
        if (presenter.hasSpecs()) {
          Application.showToast("正在获取类别,请稍候");
          return true;
        }
        if (presenter.isPublished()) {
          Application.showToast("正在获取类别,请稍候");
          presenter.showSpecDialog();
          return true;
        }
        if (presenter.isDraftSaved()) {
          // The list set here must match getCategoryPath() when an item is picked, because the
          // item callback looks up the selection by position in that same list.
          GoodsPublishActivity.this.spinnerCtg1.setItems(presenter.getCategoryPath());
          if (selectedCategory1 != null) {
            GoodsPublishActivity.this.spinnerCtg1.setText(selectedCategory1.getName());
          }
          return false;
        }
        Application.showToast("没有类别");
        return true;
      }
    });
    // Choosing the same code again keeps the lower levels and only reloads children. For example,
    // if A (with children) is chosen and then B (without children), spinner 2 is hidden and levels
    // 2 and 3 are cleared, so clickPublish later rejects the form because spinner 2 is not
    // visible.
    spinnerCtg1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<GoodsCategory>() {
      @Override
      public void onItemSelected(MaterialSpinner view, int position, long id, GoodsCategory item) {
        GoodsCategory selected = presenter.getCategoryPath().get(position);
        if (selectedCategory1 != null && selectedCategory1.getCode().equals(selected.getCode())) {
          //重复选择不清空现有选项
          if (selected.getHasChild() > 0) {
            presenter.setCategory(selected);
          }
          return;
        }
        if (selected.getHasChild() > 0) {
          presenter.setCategory(selected);
          // Spinner 2 gets an empty list here; its interrupt callback fills it with the children
          // of the new parent when it is opened.
          spinnerCtg2.setItems(new ArrayList<GoodsCategory>());
          spinnerCtg2.setVisibility(View.VISIBLE);
          spinnerCtg3.setVisibility(View.INVISIBLE);
        } else {
          spinnerCtg2.setVisibility(View.INVISIBLE);
          spinnerCtg3.setVisibility(View.INVISIBLE);
        }
        selectedCategory1 = selected;
        selectedCategory2 = null;
        selectedCategory3 = null;
      }
    });

    // Level 2 opens only once level 1 is chosen. Under the same first-match order, isCategoryValid
    // gives a wait toast, isCategorySelectable gives a wait toast and calls setCategory on the
    // parent, and isCategoryDisabled fills the spinner with getChildCategories(parent).
    spinnerCtg2.setInterruptListener(new MaterialSpinner.InterruptListener() {
      @Override
      public boolean interrupt() {
        if (presenter.isEditable()) {
          Application.showToast("分销商品无法编辑品类~");
          return true;
        }
        KeyboardUtils.hideKeyboard(getCurrentFocus());
        if (selectedCategory1 == null) {
          return true;
        }
        GoodsCategory parent = selectedCategory1;
        if (presenter.isCategoryValid(parent)) {
          Application.showToast("正在获取类别,请稍候");
          return true;
        }
        if (presenter.isCategorySelectable(parent)) {
          Application.showToast("正在获取类别,请稍候");
          presenter.setCategory(parent);
          return true;
        }
        if (presenter.isCategoryDisabled(parent)) {
          GoodsPublishActivity.this.spinnerCtg2.setItems(presenter.getChildCategories(parent));
          if (selectedCategory2 != null) {
            GoodsPublishActivity.this.spinnerCtg2.setText(selectedCategory2.getName());
          }
          return false;
        }
        Application.showToast("没有类别");
        return true;
      }
    });
    // Works like the level 1 handler one level down: selectCategory reloads children of the new
    // choice, and only level 3 is cleared and shown or hidden.
    spinnerCtg2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<GoodsCategory>() {
      @Override
      public void onItemSelected(MaterialSpinner view, int position, long id, GoodsCategory item) {
        GoodsCategory parent = selectedCategory1;
        GoodsCategory selected = presenter.getChildCategories(parent).get(position);
        if (selectedCategory2 != null && selectedCategory2.getCode().equals(selected.getCode())) {
          //重复选择不清空现有选项
          if (selected.getHasChild() > 0) {
            presenter.selectCategory(selected);
          }
          return;
        }
        if (selected.getHasChild() > 0) {
          presenter.selectCategory(selected);
          spinnerCtg3.setVisibility(View.VISIBLE);
          spinnerCtg3.setItems(new ArrayList<GoodsCategory>());
        } else {
          spinnerCtg3.setVisibility(View.INVISIBLE);
        }
        selectedCategory2 = selected;
        selectedCategory3 = null;
      }
    });

    // Level 3 needs level 2 to be chosen. isCategoryAllowed gives a wait toast, isCategoryHidden
    // gives a wait toast and calls selectCategory on the parent, and isCategoryFrozen fills the
    // list from getParentCategories(parent).
    spinnerCtg3.setInterruptListener(new MaterialSpinner.InterruptListener() {
      @Override
      public boolean interrupt() {
        if (presenter.isEditable()) {
          Application.showToast("分销商品无法编辑品类~");
          return true;
        }
        KeyboardUtils.hideKeyboard(getCurrentFocus());
        if (selectedCategory2 == null) {
          return true;
        }
        GoodsCategory parent = selectedCategory2;
        if (presenter.isCategoryAllowed(parent)) {
          Application.showToast("正在获取类别,请稍候");
          return true;
        }
        if (presenter.isCategoryHidden(parent)) {
          Application.showToast("正在获取类别,请稍候");
          presenter.selectCategory(parent);
          return true;
        }
        if (presenter.isCategoryFrozen(parent)) {
          GoodsPublishActivity.this.spinnerCtg3.setItems(presenter.getParentCategories(parent));
          if (selectedCategory3 != null) {
            GoodsPublishActivity.this.spinnerCtg3.setText(selectedCategory3.getName());
          }
          return false;
        }
        Application.showToast("没有类别");
        return true;
      }
    });
    // There is no fourth level, so choosing here only records the category, looked up by position
    // in the same list the interrupt callback supplied.
    spinnerCtg3.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<GoodsCategory>() {
      @Override
      public void onItemSelected(MaterialSpinner view, int position, long id, GoodsCategory item) {
        GoodsCategory parent = selectedCategory2;
        GoodsCategory selected = presenter.getParentCategories(parent).get(position);
        selectedCategory3 = selected;
      }
    });
  }

  /**
   * Adding the first image goes through the crop path; later additions skip cropping.
   */
  @Override
  public void onAddFirstImage() {
    openImageSelector(true);
  }

  @Override
  public void onAddImage() {
    openImageSelector(false);
  }


  /**
   * In crop mode the limit is MAX_IMAGE_SIZE minus getDataSize(); otherwise it is MAX_IMAGE_SIZE -
   * 1 minus getImageCount(). For example, if getImageCount() is 3, the picker allows 9 - 3 = 6
   * more. The request code tells onActivityResult whether the first result becomes the cover to
   * crop.
   */
  private void openImageSelector(boolean shouldCrop) {
    ImageSelectorBuilder builder = ImageSelectorBuilder.create(this);
    builder.showCamera(true).count(!shouldCrop ? (MAX_IMAGE_SIZE - 1) - imageAdapter.getImageCount() : MAX_IMAGE_SIZE - imageAdapter.getDataSize()).multi().start(this,
        !shouldCrop ? REQUEST_CODE_SELECT_IMAGES : REQUEST_CODE_SELECT_COVER);
  }

  /**
   * Shipping changes are blocked when isReadOnly is true. Otherwise the shipping screen gets the
   * current start price, logistics id and template list, and its answer returns under
   * REQUEST_CODE_LOGISTICS.
   */
  @OnClick(R.id.tv_start_price)
  void clickSetPrice() {
    if (presenter.isReadOnly()) {
      Application.showToast("分销商品暂不支持修改运费~");
      return;
    }
    ActivityNavigator.openGoodsPublishSetStartPrice(this, startPrice, presenter.getLogisticsId(),
        presenter.getLogisticsList(), REQUEST_CODE_LOGISTICS);
  }

  /**
   * The branch order matters. In multi-SKU mode the full SKU editor opens, receiving the market
   * price parsed silently, which is 0 when the field is hidden, blank or invalid. Otherwise
   * isSubmitting or an invalid presenter blocks the add. When getSpecCount() is 3 and three rows
   * exist, the limit toast is shown.
   */
  @OnClick(R.id.tv_add_spec)
  void clickAddSpec() {
    if (presenter.isSkuEnabled()) {
      ActivityNavigator.openGoodsPublishEditMultiSpecSku(this, presenter.getGoods().getId(),
          presenter.isValid(), presenter.getDescription(),
          presenter.getSkuList(),
          presenter.getCommunitySkuList2(), presenter.isDistributeProduct(),
          checkMarketPrice(false).fee, REQUEST_CODE_SPEC);
      return;
    } else if (presenter.isSubmitting()) {
      Application.showToast("分销商品无法新增规格~");
      return;
    } else if (!presenter.isValid()) {
      showUneditableDialog(true);
      return;
    } else if (mLySpecContainer.getChildCount() >= presenter.getSpecCount()) {
      Application.showToast("最多添加" + presenter.getSpecCount() + "个规格");
      return;
    }
    // The next row uses the spec at index childCount. The true flags make the row start at height
    // 0, animate open and take focus in its name field.
    addSpecView(presenter.getSpecAt(mLySpecContainer.getChildCount()), true, true);
  }

  /**
   * Opens the description editor with the current text; an empty result is ignored in
   * onActivityResult.
   */
  @OnClick(R.id.tv_desc)
  void clickDesc() {
    ActivityNavigator.openGoodsPublishSetDesc(this, description, REQUEST_CODE_DESC);
  }

  @OnClick(R.id.tv_group)
  void clickGroup() {
    ActivityNavigator.openGoodsGroupList4Select(this, REQUEST_CODE_GROUP);
  }

  /**
   * Checks run top to bottom and stop at the first failure, which shows a toast and usually
   * scrolls to or focuses the field at fault. Prices are parsed to cents with Math.round(value *
   * 100).
   */
  @OnClick(R.id.tv_submit)
  void clickPublish() {
    // A cover (header) image is required; scrollToPosition brings the image block into view.
    if (TextUtils.isEmpty(imageAdapter.getHeaderImage())) {
      Application.showToast("请添加商品轮播图片");
      scrollToPosition(mLyImage.getTop());
      return;
    }
    PublishGoodsItem item = new PublishGoodsItem();
    // In multi-SKU mode the first price, settlement price and stock come from the presenter's
    // goods, and the SKUs and spec definition come from the presenter. Otherwise fillSpecData
    // builds them from the inline spec rows.
    if (presenter.isSkuEnabled()) {
      item.setFirstFee(presenter.getGoods().getPrice());
      item.setFirstSettlementFee(presenter.getGoods().getSettlementPrice());
      item.setFirstStock(presenter.getGoods().getStock());
      item.setHasMultiSku(true);
      item.setSkus(presenter.getLightSkuList());
      item.setSpecDefine(presenter.getTitle());
    } else {
      item = fillSpecData(item);
    }
    // fillSpecData reports problems through the item's error and has already focused the field at
    // fault, so this step only shows the message.
    if (!TextUtils.isEmpty(item.getError())) {
      Application.showToast(item.getError());
      return;
    }
    String title = mEtTitle.getText().toString().trim();
    if (TextUtils.isEmpty(title)) {
      Application.showToast("请输入商品标题");
      scrollToPosition(mLyTitle.getTop());
      mEtTitle.requestFocus();
      KeyboardUtils.showKeyboard(mEtTitle);
      return;
    }
    // fee stays 0 when the price row is hidden; needSpec then records that the value must come
    // from a spec row.
    long fee = 0;
    //价格、供货价或库存未单独填写时，需由规格提供
    boolean needSpec = false;
    if (mLyPrice.getVisibility() == View.VISIBLE) {
      String price = mEtPrice.getText().toString().trim();
      // An empty price is an error only while the edit field is visible. With the edit field
      // hidden, empty text becomes "0", and the fee <= 0 check then rejects it.
      if (mEtPrice.getVisibility() == View.VISIBLE && TextUtils.isEmpty(price)) {
        Application.showToast("请输入商品价格");
        scrollToPosition(mLyPrice.getTop());
        mEtPrice.requestFocus();
        KeyboardUtils.showKeyboard(mEtPrice);
        return;
      }
      if (TextUtils.isEmpty(price)) {
        //忽略
        price = "0";
      }
      try {
        // Yuan to cents, rounded: "19.9" gives 1990, and "0.004" gives 0, which fee <= 0
        // rejects. The Integer.MAX_VALUE bound applies only while the edit field is visible.
        fee = Math.round(Double.parseDouble(price) * 100);
        if ((mEtPrice.getVisibility() == View.VISIBLE && fee > Integer.MAX_VALUE) || fee <= 0) {
          Application.showToast("您输入的金额不合法,请重新输入");
          mEtPrice.requestFocus();
          KeyboardUtils.showKeyboard(mEtPrice);
          return;
        }
      } catch (NumberFormatException e) {
        Application.showToast("您输入的金额不合法,请重新输入");
        mEtPrice.requestFocus();
        KeyboardUtils.showKeyboard(mEtPrice);
        return;
      }
    } else if (mLyPrice.getVisibility() != View.VISIBLE) {
      needSpec = true;
    }
    // The settlement price follows the same rules as the retail price: required while its edit
    // field is visible, converted to cents, and flagged through needSpec when its row is hidden.
    long fee2 = 0;
    if (mLySettlementPrice.getVisibility() == View.VISIBLE) {
      String price = mEtSettlementPrice.getText().toString().trim();
      if (mEtSettlementPrice.getVisibility() == View.VISIBLE && TextUtils.isEmpty(price)) {
        Application.showToast("请输入供货价格");
        scrollToPosition(mLySettlementPrice.getTop());
        mEtSettlementPrice.requestFocus();
        KeyboardUtils.showKeyboard(mEtSettlementPrice);
        return;
      }
      if (TextUtils.isEmpty(price)) {
        //忽略
        price = "0";
      }
      try {
        fee2 = Math.round(Double.parseDouble(price) * 100);
        if ((mEtSettlementPrice.getVisibility() == View.VISIBLE && fee2 > Integer.MAX_VALUE)
            || fee2 <= 0) {
          Application.showToast("您输入的金额不合法,请重新输入");
          mEtSettlementPrice.requestFocus();
          KeyboardUtils.showKeyboard(mEtSettlementPrice);
          return;
        }
      } catch (NumberFormatException e) {
        Application.showToast("您输入的金额不合法,请重新输入");
        mEtSettlementPrice.requestFocus();
        KeyboardUtils.showKeyboard(mEtSettlementPrice);
        return;
      }
    } else if (mLySettlementPrice.getVisibility() != View.VISIBLE) {
      needSpec = true;
    }
    // checkMarketPrice(true) has already shown the toast and focused the field on failure, so this
    // step only stops.
    PriceCheckResult marketPrice = checkMarketPrice(true);
    long marketFee;
    if (!marketPrice.success) {
      return;
    }
    marketFee = marketPrice.fee;
    // Each pairwise rule applies only when both values are positive. For example, retail 1990 with
    // settlement 2000 fails the first rule. The per-SKU loop runs only when a market price is set
    // and all three pairwise rules pass; market 5000 against an SKU priced 5990 is rejected.
    if (fee > 0 && fee2 > 0 && fee2 > fee) {
      Application.showToast("供货价格需小于零售价格");
      mEtSettlementPrice.requestFocus();
      KeyboardUtils.showKeyboard(mEtSettlementPrice);
      return;
    } else if (marketFee > 0 && fee > 0 && marketFee < fee) {
      Application.showToast("划线价格需大于零售价格");
      mEtMarketPrice.requestFocus();
      KeyboardUtils.showKeyboard(mEtMarketPrice);
      return;
    } else if (marketFee > 0 && fee2 > 0 && marketFee < fee2) {
      Application.showToast("划线价格需大于供货价格");
      mEtMarketPrice.requestFocus();
      KeyboardUtils.showKeyboard(mEtMarketPrice);
      return;
    } else if (marketFee > 0) {
      List<LightSKU> skus = item.getSKUS();
      if (skus != null) {
        for (LightSKU sku : skus) {
          if (sku.getPrice() > marketFee) {
            Application.showToast("划线价格需大于零售价格");
            mEtMarketPrice.requestFocus();
            KeyboardUtils.showKeyboard(mEtMarketPrice);
            return;
          } else if (sku.getSettlementPrice() > 0 && sku.getSettlementPrice() > marketFee) {
            Application.showToast("划线价格需大于供货价格");
            mEtMarketPrice.requestFocus();
            KeyboardUtils.showKeyboard(mEtMarketPrice);
            return;
          }
        }
      }
    }
    // Any integer parses here, including 0. A zero stock then falls back to the first SKU's stock
    // below.
    int stock = 0;

    if (mLyStock.getVisibility() == View.VISIBLE) {
      String stockStr = mEtStock.getText().toString().trim();
      if (TextUtils.isEmpty(stockStr)) {
        Application.showToast("请输入商品库存");
        scrollToPosition(mLyStock.getTop());
        mEtStock.requestFocus();
        KeyboardUtils.showKeyboard(mEtStock);
        return;
      }
      try {
        stock = Integer.parseInt(stockStr);
      } catch (NumberFormatException ex) {
        Application.showToast("您输入库存数量不合法,请重新输入");
        mEtStock.requestFocus();
        KeyboardUtils.showKeyboard(mEtStock);
        return;
      }
    } else {
      needSpec = true;
    }
    // needSpec is set when any of the price, settlement or stock rows is hidden. Such a form is
    // accepted only when the item carries multi-SKU data; fillSpecData sets that only when at
    // least one spec row is complete.
    if (needSpec && !item.isHasMultiSku()) {
      Application.showToast("请完善规格信息");
      return;
    }

    // Values left at zero are filled from the first complete SKU. For example, a hidden price row
    // leaves fee at 0, so the first SKU's price is used.
    fee = fee > 0 ? fee : item.getFirstFee();
    fee2 = fee2 > 0 ? fee2 : item.getFirstSettlementFee();
    stock = stock > 0 ? stock : item.getFirstStock();

    //副标题
    String subTitle = mEtSubTitle.getText().toString().trim();
    //商品分类
    if (selectedCategory1 == null) {
      Application.showToast("请选择一级品类");
      return;
    }
    // Level 2 must exist and be chosen, so a top-level category without children cannot be
    // published. Level 3 is required only when its spinner is shown.
    if (spinnerCtg2.getVisibility() == View.VISIBLE && selectedCategory2 == null) {
      Application.showToast("请选择二级品类");
      return;
    }
    if (spinnerCtg2.getVisibility() != View.VISIBLE) {
      Application.showToast("当前类别无法创建商品哦~");
      return;
    }
    if (spinnerCtg3.getVisibility() == View.VISIBLE && selectedCategory3 == null) {
      Application.showToast("请选择三级品类");
      return;
    }

    //商品详情
    if (TextUtils.isEmpty(description)) {
      Application.showToast("请填写商品描述");
      return;
    }

    // Every check has passed by this point, including the non-empty description checked just
    // above, so the item is filled in full.
    item.setTitle(title);
    item.setSubTitle(subTitle);
    // The description is sent with its HTML img tags replaced by [img] markers.
    item.setDesc(convertImageTags(description));
    // The category code comes from the deepest chosen level: level 3 if set, else level 2, else
    // level 1.
    String catCode = selectedCategory3 != null ? selectedCategory3.getCode()
        : selectedCategory2 != null ? selectedCategory2.getCode() : selectedCategory1.getCode();
    item.setCatCode(catCode);
    item.setPrice(fee);
    item.setSettlementPrice(fee2);
    item.setMarketPrice(marketFee);
    item.setStock(stock);
    item.setImages(imageAdapter.getAllImages());
    item.setStartPrice(startPrice);
    item.setLogisticsId(presenter.getLogisticsId());
    // Joins the ids of the selected groups, read by index through the accessor, into the group id
    // value.
    item.setGroupId(StringUtils.joinLongs(groups.size(), new StringUtils.LongAccessor() {
      @Override
      public long getLong(int i) {
        return groups.get(i).getId();
      }
    }));

    // An id is set only when the presenter holds goods, which marks the item as an edit.
    if (presenter.getGoods() != null) {
      item.setId(presenter.getGoods().getId());
    }
    // The overseas switch maps to 1 or 0, and the on-sell radio maps to start type 10, with
    // anything else giving 30; fillProductInfo maps a product status of 10 back to on-sell.
    item.setOverseas(mSWReal.isChecked() ? 1 : 0);
    item.setStartType(
        mRgStatus.getCheckedRadioButtonId() == R.id.rb_on_sell ? 10 : 30);
    presenter.previewGoods(this, item);
  }

  /**
   * Result of parsing the market price. success is false only for invalid input; skipped is true
   * when the field is hidden; fee is in cents and stays 0 when skipped, blank, "0" or invalid.
   */
  static class PriceCheckResult {
    public boolean success;
    public boolean skipped;
    public long fee;
  }

  /**
   * With prompt false nothing is shown or focused, which suits the silent checks in clickAddSpec
   * and fillSpecData. For example, "59.9" gives 5990. Blank or exactly "0" succeeds with fee 0,
   * meaning no market price, but "0.00" is parsed, gives 0 and fails the fee <= 0 check.
   */
  private PriceCheckResult checkMarketPrice(boolean prompt) {
    PriceCheckResult result = new PriceCheckResult();
    if (mLyMarketPrice.getVisibility() != View.VISIBLE
        || mEtMarketPrice.getVisibility() != View.VISIBLE) {
      result.success = true;
      result.skipped = true;
      return result;
    }
    String marketPrice = mEtMarketPrice.getText().toString().trim();
    if (TextUtils.isEmpty(marketPrice) || "0".equals(marketPrice)) {
      result.fee = 0;
      result.success = true;
      return result;
    }
    try {
      long fee = Math.round(Double.parseDouble(marketPrice) * 100);
      if ((fee > Integer.MAX_VALUE) || fee <= 0) {
        if (prompt) {
          Application.showToast("您输入的金额不合法,请重新输入");
          mEtMarketPrice.requestFocus();
          KeyboardUtils.showKeyboard(mEtMarketPrice);
        }
        result.success = false;
        return result;
      }
      result.success = true;
      result.fee = fee;
    } catch (NumberFormatException e) {
      if (prompt) {
        Application.showToast("您输入的金额不合法,请重新输入");
        mEtMarketPrice.requestFocus();
        KeyboardUtils.showKeyboard(mEtMarketPrice);
      }
      result.success = false;
      return result;
    }
    return result;
  }

  /**
   * Two passes run, the first over self-closing tags and the second over plain tags. Each rewrites
   * an img tag to [img]src[/img] using its quoted src or SRC attribute; for example, <img
   * src="a.jpg"/> becomes [img]a.jpg[/img]. Tags with unquoted attribute values do not match and
   * are left unchanged.
   */
  private String convertImageTags(String desc) {
    String regex = "<img\\s*([\\w]+=(\"|')([^\"']*)(\"|')\\s*)*/>";
    Pattern pattern = Pattern.compile(regex);
    // The matcher scans the string as it was when the matcher was created, so reassigning desc
    // inside the loop does not change what this pass finds.
    Matcher matcher = pattern.matcher(desc);
    while (matcher.find()) {
      String item = matcher.group();
      if(!TextUtils.isEmpty(item)){
        Pattern srcPattern = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
        Matcher srcMatcher = srcPattern.matcher(item);
        while (srcMatcher.find()){
          String src = srcMatcher.group(3);
          if(!TextUtils.isEmpty(src)){
            String newStr = String.format("[img]%s[/img]",src);
            // String.replace rewrites every identical copy of the tag at once, so later matches of
            // the same text find nothing left to replace.
            desc = desc.replace(item, newStr);
          }
        }
      }
    }
    // The second pattern runs on the output of the first pass and catches tags written without the
    // closing slash.
    String regex2 = "<img\\s*([\\w]+=(\"|')([^\"']*)(\"|')\\s*)*>";
    Pattern pattern2 = Pattern.compile(regex2);
    Matcher matcher2 = pattern2.matcher(desc);
    while (matcher2.find()) {
      String item2 = matcher2.group();
      if(!TextUtils.isEmpty(item2)){
        Pattern srcPattern = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
        Matcher srcMatcher = srcPattern.matcher(item2);
        while (srcMatcher.find()){
          String src = srcMatcher.group(3);
          if(!TextUtils.isEmpty(src)){
            String newStr = String.format("[img]%s[/img]",src);
            desc = desc.replace(item2,newStr);
          }
        }
      }
    }
    return desc;
  }

  /**
   * Resets the item's error, first prices and multi-SKU flag, then reads the inline rows in order.
   * The first bad value sets the error, focuses its field and returns at once. Complete rows
   * become LightSKU entries under the single spec from presenter.getLightSpec().
   */
  private PublishGoodsItem fillSpecData(PublishGoodsItem item) {
    item.setError(null);
    item.setFirstFee(0);
    item.setFirstSettlementFee(0);
    item.setHasMultiSku(false);
    int count = mLySpecContainer.getChildCount();
    List<LightSpec> specs = new ArrayList<>();
    LightSpec dumpSpec = presenter.getLightSpec();
    specs.add(dumpSpec);
    List<SpecItem> specItems = new ArrayList<>();
    List<LightSKU> skuList = new ArrayList<>();
    // Row i takes the id of value i in the presenter's spec, so rows and spec values line up by
    // position.
    for (int i = 0; i < count; i++) {
      View item1 = mLySpecContainer.getChildAt(i);
      EditText speEditText = (EditText) item1.findViewById(R.id.et_spec_name);
      EditText priceEditText = (EditText) item1.findViewById(R.id.et_spec_price);
      EditText df2EditText = (EditText) item1.findViewById(R.id.et_spec_settlement_price);
      EditText stockEditText = (EditText) item1.findViewById(R.id.et_spec_stock);
      String itemName = speEditText.getText().toString().trim();
      String itemPrice = priceEditText.getText().toString().trim();
      String settlementPrice = df2EditText.getText().toString().trim();
      String itemStock = stockEditText.getText().toString().trim();
      // The name is checked only when non-empty: a name containing emoji is rejected, and an empty
      // name just leaves the row incomplete.
      if (!TextUtils.isEmpty(itemName) && StringUtils.containsEmojis(itemName)) {
        item.setError("您输入的规格名称不合法");
        speEditText.requestFocus();
        KeyboardUtils.showKeyboard(speEditText);
        return item;
      }
      // Hidden or empty fields are skipped here. A visible price must give a positive cent amount
      // no larger than Integer.MAX_VALUE.
      if (priceEditText.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(itemPrice)) {
        try {
          long fee = Math.round(Double.parseDouble(itemPrice) * 100);
          if (fee > Integer.MAX_VALUE || fee <= 0) {
            item.setError("您输入的金额不合法,请重新输入");
            priceEditText.requestFocus();
            KeyboardUtils.showKeyboard(priceEditText);
            return item;
          }
        } catch (NumberFormatException e) {
          item.setError("您输入的金额不合法,请重新输入");
          priceEditText.requestFocus();
          KeyboardUtils.showKeyboard(priceEditText);
          return item;
        }
      }
      if (df2EditText.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(settlementPrice)) {
        try {
          long fee = Math.round(Double.parseDouble(settlementPrice) * 100);
          if (fee > Integer.MAX_VALUE || fee <= 0) {
            item.setError("您输入的金额不合法,请重新输入");
            df2EditText.requestFocus();
            KeyboardUtils.showKeyboard(df2EditText);
            return item;
          }
        } catch (NumberFormatException e) {
          item.setError("您输入的金额不合法,请重新输入");
          df2EditText.requestFocus();
          KeyboardUtils.showKeyboard(df2EditText);
          return item;
        }
      }
      // A visible stock must parse as an int greater than 0.
      if (stockEditText.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(itemStock)) {
        try {
          int stock = Integer.parseInt(itemStock);
          if (stock <= 0) {
            stockEditText.requestFocus();
            KeyboardUtils.showKeyboard(stockEditText);
            item.setError("您输入的库存不合法,请重新输入");
            return item;
          }
        } catch (NumberFormatException e) {
          item.setError("您输入的库存不合法,请重新输入");
          stockEditText.requestFocus();
          KeyboardUtils.showKeyboard(stockEditText);
          return item;
        }
      }
      // An empty settlement price counts as "0", so it never stops a row from being included, and
      // the SKU's settlement price is then 0.
      settlementPrice = TextUtils.isEmpty(settlementPrice) ? "0" : settlementPrice;
      // A row is used only when its name, price and stock are all non-empty; partly filled rows
      // are skipped silently.
      if (!TextUtils.isEmpty(itemName) && !TextUtils.isEmpty(itemPrice) && !TextUtils.isEmpty(
          settlementPrice) && !TextUtils.isEmpty(itemStock)) {
        try {
          SpecItem specItem = new SpecItem();
          specItem.setId(dumpSpec.getValues().get(i).getId());
          specItem.setName(itemName);

          LightSKU lightSKU = new LightSKU();
          // Yuan to cents, rounded to the cent: "19.9" gives 1990.
          int price = (int) Math.round(Double.parseDouble(itemPrice) * 100);
          int siPrice = (int) Math.round(Double.parseDouble(settlementPrice) * 100);
          // The market price is checked without prompting. For example, with market 5000 a row
          // priced 5990 fails; a settlement above the row's price fails as well.
          long marketFee = checkMarketPrice(false).fee;
          if (marketFee > 0 && price > 0 && price > marketFee) {
            priceEditText.requestFocus();
            KeyboardUtils.showKeyboard(priceEditText);
            item.setError("零售价需小于划线价");
            return item;
          } else if (siPrice > 0 && (siPrice > price)) {
            df2EditText.requestFocus();
            KeyboardUtils.showKeyboard(df2EditText);
            item.setError("供货价格需小于零售价格");
            return item;
          }
          lightSKU.setPrice(price);
          lightSKU.setSettlementPrice(siPrice);
          lightSKU.setStock(Integer.parseInt(itemStock));
          // The SKU's spec string uses the "specId:valueId" form, the same pairs fillSpecViews
          // parses when loading.
          lightSKU.setSpecs(dumpSpec.getSpecId() + ":" + specItem.getId());
          // The first-price fields are reset at the start of this method, so the first complete
          // row fills them.
          if (item.getFirstFee() <= 0) {
            item.setFirstFee(price);
          }
          if (item.getFirstSettlementFee() <= 0) {
            item.setFirstSettlementFee(siPrice);
          }
          if (item.getFirstStock() <= 0) {
            item.setFirstStock(Integer.parseInt(itemStock));
          }
          skuList.add(lightSKU);
          specItems.add(specItem);
        } catch (NumberFormatException ex) {
          ex.printStackTrace();
          item.setError("规格设置不合法，请重新输入");
          return item;
        }
      }
    }
    // Only complete rows stay as the spec's values. When none are complete, the spec list is
    // emptied, so the definition is serialized as an empty JSON array and the multi-SKU flag stays
    // false.
    dumpSpec.setValues(specItems);
    if (specItems.size() <= 0) {
      specs.clear();
      item.setHasMultiSku(false);
    } else {
      item.setHasMultiSku(true);
    }
    String specData = new Gson().toJson(specs);
    item.setSpecDefine(specData);
    item.setSkus(skuList);
    return item;
  }

  /**
   * Results are handled only when the result is RESULT_OK, and the base class is called afterwards
   * in every case.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_CODE_SELECT_IMAGES) {
        ArrayList<String> result = data.getStringArrayListExtra("select_result");
        if (result != null && result.size() > 0) {
          imageAdapter.appendImages(result);
        }
      } else if (requestCode == REQUEST_CODE_SELECT_COVER) {
        ArrayList<String> result = data.getStringArrayListExtra("select_result");
        if (result != null && result.size() > 0) {

          String bannerPath = result.get(0);
          List<String> images = new ArrayList<>();
          if (result.size() > 1) {
            for (int i = 1; i < result.size(); i++) {
              images.add(result.get(i));
            }
          }
          imageAdapter.setHeaderAndAppendImages(null, images);
          ActivityNavigator.openPhotoCrop(this, bannerPath, 1.0f, 800,
              REQUEST_CODE_REPLACE_IMAGE);
        }
      } else if (requestCode == REQUEST_CODE_CROP) {
        ArrayList<String> result = data.getStringArrayListExtra("key_images");
        if (result != null && result.size() > 0) {
          TextUtils.isEmpty(pendingImagePath);
        }
      } else if (requestCode == REQUEST_CODE_REPLACE_IMAGE) {
        ArrayList<String> result = data.getStringArrayListExtra("key_images");
        if (result != null && result.size() > 0) {
          imageAdapter.setHeaderImage(result.get(0));
        }
      } else if (requestCode == REQUEST_CODE_LOGISTICS) {
        GetGoodsPublishPreDataResult.Logistics status = data.getParcelableExtra("key_data_2");
        if (presenter.getStatus() == status.getId()) {
          startPrice = data.getLongExtra("key_data", -1);
          if (startPrice <= 0) {
            mTvStartPrice.setText(R.string.deliver_baoyou);
          } else {
            mTvStartPrice.setText(getString(R.string.deliver_start_price_format,
                MoneyFormatter.formatGroupedPrice(startPrice)));
          }
        } else {
          //显示运费模板名称
          mTvStartPrice.setText(status.getName());
          startPrice = 0;
        }
        presenter.setLogisticsId(status.getId());
      } else if (requestCode == REQUEST_CODE_GROUP) {
        ArrayList<GoodsGroup> goodsGroupCollection = data.getParcelableArrayListExtra("key_data");
        if (goodsGroupCollection != null) {
          groups = goodsGroupCollection;
          StringBuffer sb = new StringBuffer();
          for (int i = 0; i < groups.size(); i++) {
            sb.append(groups.get(i).getName());
            if (i < groups.size() - 1) {
              sb.append(",");
            }
          }
          mTvGroup.setText(sb.toString());
        }
      } else if (requestCode == REQUEST_CODE_DESC) {
        String desc = data.getStringExtra("key_data");
        if (!TextUtils.isEmpty(desc)) {
          description = desc;
          mTvDesc.setText(R.string.has_set_input);
        }
      } else if (requestCode == REQUEST_CODE_SPEC && data != null) {
        boolean goRefresh = data.getBooleanExtra("key_data_2", false);
        if (goRefresh) {
          pendingSkus = data.getParcelableArrayListExtra("key_data");
          refresh(true);
        } else {
          ArrayList<SKU> result = data.getParcelableArrayListExtra("key_data");
          if (result != null) {
            presenter.setSkuList(result);
          }
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * The order matters: pending SKUs go to the presenter first, then images, spec rows, product
   * fields and enabled states. Spec rows are built before fillProductInfo writes the main price
   * and stock fields, so a row without its own price or stock copies whatever those fields held
   * before this call.
   */
  @Override
  public void showPublishPreData(GetGoodsPublishPreDataResult data) {
    if (pendingSkus != null) {
      presenter.setSkuList(pendingSkus);
      pendingSkus = null;
    }
    presenter.getSpecCount();
    List<String> imageUrls;
    String coverUrl = null;
    // The cover comes from the first entry of getVideoUrls(), and the image list is used only when
    // that list is non-empty; otherwise the grid gets a null cover and no images.
    List<String> videoUrls = presenter.getVideoUrls();
    if (videoUrls != null && videoUrls.size() > 0) {
      coverUrl = videoUrls.get(0);
      imageUrls = presenter.getImageUrls();
    } else {
      imageUrls = new ArrayList<>();
    }
    imageAdapter.setImages(coverUrl, imageUrls);
    fillSpecViews(data);
    fillProductInfo(data);
    real.setVisibility(View.GONE);
    refreshEnabledStates();
  }

  /**
   * The add-spec label is dark in multi-SKU mode or when the presenter is valid. Category spinners
   * turn grey when isEditable is true, matching the block in their interrupt callbacks, and the
   * shipping row greys and hides its tip when isReadOnly is true, matching the block in
   * clickSetPrice.
   */
  private void refreshEnabledStates() {
    //规格
    if (presenter.isSkuEnabled()) {
      mTvAddSpec.setTextColor(getResources().getColor(R.color.text_dark));
    } else if (presenter.isValid()) {
      mTvAddSpec.setTextColor(getResources().getColor(R.color.text_dark));
    } else {
      mTvAddSpec.setTextColor(getResources().getColor(R.color.text_lightest));
    }
    //品类
    if (presenter.isEditable()) {
      mTvCtgLb.setEnabled(false);
      spinnerCtg1.setTextColor(getResources().getColor(R.color.text_lightest));
      spinnerCtg2.setTextColor(getResources().getColor(R.color.text_lightest));
      spinnerCtg3.setTextColor(getResources().getColor(R.color.text_lightest));
    } else {
      mTvCtgLb.setEnabled(true);
      spinnerCtg1.setTextColor(getResources().getColor(R.color.main_orange));
      spinnerCtg2.setTextColor(getResources().getColor(R.color.main_orange));
      spinnerCtg3.setTextColor(getResources().getColor(R.color.main_orange));
    }
    // 运费
    if (presenter.isReadOnly()) {
      mTvStartPriceLb.setEnabled(false);
      mTvStartPrice.setTextColor(getResources().getColor(R.color.text_lightest));
      startPriceTip.setVisibility(View.INVISIBLE);
    } else {
      mTvStartPriceLb.setEnabled(true);
      mTvStartPrice.setTextColor(getResources().getColor(R.color.main_orange));
      startPriceTip.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Clears the rows and resets the add-spec label and icon. It stops early when getSpecCount() is
   * 0 or less, before the final updatePriceViews call. In multi-SKU mode each SKU only gets a
   * display name; otherwise each SKU becomes an inline row added without animation.
   */
  private void fillSpecViews(GetGoodsPublishPreDataResult data) {
    mTvAddSpec.setText("添加商品规格");
    mIvAddSpec.setImageResource(R.mipmap.ic_publish_goods_add_spec);
    mLySpecContainer.removeAllViews();
    if (presenter.getSpecCount() <= 0) {
      return;
    }
    boolean dumpMode = presenter.isSkuEnabled();
    if (dumpMode) {
      updatePriceViews(true);
      mTvAddSpec.setText("编辑商品规格");
      mIvAddSpec.setImageResource(R.mipmap.ic_publish_goods_edit_spec);
    }
    if (data != null && data.getProduct() != null && data.getSkuList() != null
        && data.getSkuList().size() > 0) {
      List<SKU> skuList = data.getSkuList();
      for (SKU sku : skuList) {
        List<Spec> spec = data.getProduct().getSpecList();
        Spec currentSpec = new Spec();
        // An SKU with empty specs ends the whole loop, so the SKUs after it are not processed.
        if (TextUtils.isEmpty(sku.getSpecs())) {
          break;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // A spec string such as "12:34##56:78" is split on "##" into pairs, and each pair is split
        // on ":" into a spec id and a value id.
        String[] specGroup = sku.getSpecs().split("##");
        for (int i = 0; i < specGroup.length; i++) {
          String[] keyValue = specGroup[i].split(":");
          long key = Long.valueOf(keyValue[0]);
          long value = Long.valueOf(keyValue[1]);
          for (Spec spec1 : spec) {
            if (spec1.getSpecId() == key) {
              // In multi-SKU mode spec 12 named Color with value 34 named Red adds "Color:Red " to
              // the display name. Otherwise the first matching value fills the row data and leaves
              // both loops for that pair, and a later pair overwrites it.
              if (dumpMode) {
                stringBuffer.append(spec1.getSpec());
                stringBuffer.append(":");
              }
              boolean breakOut = false;
              for (SpecItem specItem : spec1.getValues()) {
                if (specItem.getId() != value) {
                  continue;
                }
                if (!dumpMode) {
                  currentSpec.setId(specItem.getId());
                  currentSpec.setName(specItem.getName());
                  currentSpec.setSpecId(spec1.getSpecId());
                  currentSpec.setPrice(sku.getPrice());
                  currentSpec.setStock(sku.getStock());
                  currentSpec.setSpec(sku.getSpecs());
                  currentSpec.setCommunityPrice(sku.getSettlementPrice());
                  breakOut = true;
                  break;
                }
                stringBuffer.append(specItem.getName());
                stringBuffer.append(" ");
              }
              if (breakOut) {
                break;
              }
            }
          }
        }
        if (!dumpMode) {
          addSpecView(currentSpec, false, false);
        } else {
          sku.setSkuSpecName(stringBuffer.toString());
        }
      }
    }
    // Rows added without animation do not refresh the price rows themselves, so this call sets
    // their visibility once after all rows exist.
    updatePriceViews(dumpMode);
  }

  /**
   * Nothing is filled when the data has no product. Each price goes into both its edit field and
   * its read-only text; updatePriceViews decides which of the two is visible.
   */
  private void fillProductInfo(GetGoodsPublishPreDataResult data) {
    if (data.getProduct() == null) {
      return;
    }
    Goods goods = data.getProduct();
    mEtTitle.setText(goods.getTitle());
    mEtTitle.setSelection(mEtTitle.getText().toString().length());
    mEtSubTitle.setText(goods.getSubtitle());
    mEtPrice.setText(MoneyFormatter.formatOptionalPrice(goods.getPrice()));
    // A stock of zero leaves the field empty, so publishing then requires the user to enter a
    // stock.
    mEtStock.setText(goods.getStock() > 0 ? ("" + goods.getStock()) : "");
    mTvPrice.setText(MoneyFormatter.formatOptionalPrice(goods.getPrice()));
    mTvStock.setText(goods.getStock() > 0 ? ("" + goods.getStock()) : "");
    mEtSettlementPrice.setText(MoneyFormatter.formatOptionalPrice(goods.getSettlementPrice()));
    mTvSettlementPrice.setText(MoneyFormatter.formatOptionalPrice(goods.getSettlementPrice()));
    mEtMarketPrice.setText(MoneyFormatter.formatOptionalPrice(goods.getMarketPrice()));
    mTvMarketPrice.setText(MoneyFormatter.formatOptionalPrice(goods.getMarketPrice()));
    // The profit hint uses only the first SKU: its price minus its settlement price.
    if (data.getSkuList() != null && data.getSkuList().size() > 0) {
      SKU sk = data.getSkuList().get(0);
      mTvEarnPrice.setText(
          "(利润：" + MoneyFormatter.formatGroupedPrice(sk.getPrice() - sk.getSettlementPrice())
              + "元)");
    } else {
      mTvEarnPrice.setVisibility(View.GONE);
    }
    description = goods.getDescription();
    if (!TextUtils.isEmpty(goods.getDescription())) {
      mTvDesc.setText(R.string.has_set_input);
    } else {
      mTvDesc.setText(null);
    }

    // When the product's logistics id equals presenter.getStatus(), the start price or the
    // deliver_baoyou string is shown. Otherwise the product's template id goes to the presenter
    // and the row shows that template's name from getLogisticsList(), or stays empty when no
    // template matches.
    if (data.getProduct() == null || (data.getProduct() != null
        && data.getProduct().getLogisticsId() == presenter.getStatus())) {
      startPrice = data.getStartPrice();
      if (startPrice <= 0) {
        mTvStartPrice.setText(R.string.deliver_baoyou);
      } else {
        mTvStartPrice.setText(getString(R.string.deliver_start_price_format,
            MoneyFormatter.formatGroupedPrice(startPrice)));
      }
    } else {
      presenter.setLogisticsId(data.getProduct().getLogisticsId());
      startPrice = data.getStartPrice();
      mTvStartPrice.setText("");
      for (GetGoodsPublishPreDataResult.Logistics logistics : presenter.getLogisticsList()) {
        if (logistics.getId() == data.getProduct().getLogisticsId()) {
          mTvStartPrice.setText(logistics.getName());
          break;
        }
      }
    }

    mSWReal.setChecked(data.getProduct().isOverseas());
    // Status 10 selects on-sell and anything else selects in-stock; both radio buttons can be
    // changed only when the presenter is valid.
    mRgStatus.check(
        data.getProduct().getStatus() == 10 ? R.id.rb_on_sell : R.id.rb_in_stock);
    findViewById(R.id.rb_on_sell).setEnabled(presenter.isValid());
    findViewById(R.id.rb_in_stock).setEnabled(presenter.isValid());

    // Level i takes index i from the names split on "," and from the codes split on "##". For
    // example, names "Food,Snacks" with codes "01##0102" fill levels 1 and 2 and hide spinner 3.
    // Each restored level holds only a code and a name, and the presenter is asked to load
    // children of the level above.
    GetGoodsPublishPreDataResult.Category dumpCtg = data.getCat();
    String[] titles = dumpCtg.getNames().split(",");
    String[] codes = dumpCtg.getCodes().split("##");
    if (titles == null || codes == null) {
      return;
    }
    if (codes.length > 0 && titles.length > 0) {
      spinnerCtg1.setText(titles[0]);
      selectedCategory1 = new GoodsCategory();
      selectedCategory1.setCode(codes[0]);
      selectedCategory1.setName(titles[0]);
      spinnerCtg1.setVisibility(View.VISIBLE);
    } else {
      spinnerCtg1.setVisibility(View.INVISIBLE);
    }
    if (codes.length > 1 && titles.length > 1) {
      spinnerCtg2.setText(titles[1]);
      selectedCategory2 = new GoodsCategory();
      selectedCategory2.setCode(codes[1]);
      selectedCategory2.setName(titles[1]);
      spinnerCtg2.setVisibility(View.VISIBLE);
      presenter.setCategory(selectedCategory1);
    } else {
      spinnerCtg2.setVisibility(View.INVISIBLE);
    }
    if (codes.length > 2 && titles.length > 2) {
      spinnerCtg3.setText(titles[2]);
      selectedCategory3 = new GoodsCategory();
      selectedCategory3.setCode(codes[2]);
      selectedCategory3.setName(titles[2]);
      spinnerCtg3.setVisibility(View.VISIBLE);
      presenter.selectCategory(selectedCategory2);
    } else {
      spinnerCtg3.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Called when the presenter's work finishes: it shows an edit or add toast depending on whether
   * goods exist, returns RESULT_OK and closes the screen.
   */
  @Override
  public void showPublishPreDataEmpty() {
    Application.showToast(presenter.getGoods() != null ? "编辑成功" : "添加成功");
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Replaces the selected groups and their shown names with those in the data.
   */
  @Override
  public void showPublishPreDataUpdate(GetGoodsPublishPreDataResult data) {
    groups = data.getGroupList();
    mTvGroup.setText(data.getGroupNames());
  }

  /**
   * The row is measured without constraints to get its full height. Animated rows start at height
   * 0 and grow to that height; other rows use WRAP_CONTENT. The starting value is kept so the
   * removal animation can run back to it.
   */
  private void addSpecView(final Spec spec, boolean addToFirst, boolean focus) {
    final View specView = inflateView(R.layout.item_add_goods_spec);
    boolean enabled = presenter.isValid();
    final int[] specHeight = { addToFirst ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT };
    specView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    final int height = specView.getMeasuredHeight();
    final LinearLayout.LayoutParams layoutParams2 =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, specHeight[0]);
    final EditText et_spec_name = (EditText) specView.findViewById(R.id.et_spec_name);
    final EditText et_spec_price = (EditText) specView.findViewById(R.id.et_spec_price);
    final EditText et_spec_settlement_price =
        (EditText) specView.findViewById(R.id.et_spec_settlement_price);
    final EditText et_spec_stock = (EditText) specView.findViewById(R.id.et_spec_stock);

    final TextView tv_spec_name = (TextView) specView.findViewById(R.id.tv_spec_name);
    final TextView tv_spec_price = (TextView) specView.findViewById(R.id.tv_spec_price);
    final TextView tv_spec_settlement_price =
        (TextView) specView.findViewById(R.id.tv_spec_settlement_price);
    final TextView tv_spec_stock = (TextView) specView.findViewById(R.id.tv_spec_stock);
    final TextView tv_earn_price = (TextView) specView.findViewById(R.id.tv_earn_price);

    TextView tv_spec_name_lb = (TextView) specView.findViewById(R.id.tv_spec_name_lb);
    TextView tv_spec_price_lb = (TextView) specView.findViewById(R.id.tv_spec_price_lb);
    TextView tv_spec_settlement_price_lb =
        (TextView) specView.findViewById(R.id.tv_spec_settlement_price_lb);
    TextView tv_spec_stock_lb = (TextView) specView.findViewById(R.id.tv_spec_stock_lb);
    //规格值
    if (!enabled) {
      tv_spec_price.setOnClickListener(uneditableClickListener);
      tv_spec_settlement_price.setOnClickListener(uneditableClickListener);
      tv_spec_name.setOnClickListener(uneditableClickListener);
      tv_spec_stock.setOnClickListener(uneditableClickListener);
    } else if (presenter.isDistributeProduct()) {
      tv_spec_price.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showRetailPriceDialog(tv_spec_price, et_spec_price, spec.getCommunityPrice(),
              presenter.findSpecIndex(spec.getSpec()));
        }
      });
      tv_spec_settlement_price.setOnClickListener(null);
      tv_spec_name.setOnClickListener(null);
      tv_spec_stock.setOnClickListener(null);
    } else {
      tv_spec_price.setOnClickListener(null);
      tv_spec_settlement_price.setOnClickListener(null);
      tv_spec_name.setOnClickListener(null);
      tv_spec_stock.setOnClickListener(null);
    }
    View imageView = specView.findViewById(R.id.iv_delete_spec);
    final int finalDefaultHeight = specHeight[0];
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!presenter.isValid()) {
          showUneditableDialog(true);
        } else {
          removeSpecView(spec, specView, height, finalDefaultHeight, layoutParams2);
        }
      }
    });

    // The row is added before its texts are set, so the container's child count already includes
    // it from here on.
    mLySpecContainer.addView(specView, layoutParams2);
    // Edit fields and the delete icon show only when the presenter is valid and the goods are not
    // distribution goods; in every other case the read-only text views show instead.
    et_spec_price.setVisibility(
        enabled && !presenter.isDistributeProduct() ? View.VISIBLE : View.GONE);
    tv_spec_price.setVisibility(
        enabled && !presenter.isDistributeProduct() ? View.GONE : View.VISIBLE);
    tv_spec_price.setTextColor(tv_spec_price.getResources()
        .getColor(enabled && presenter.isDistributeProduct() ? R.color.text_dark
            : R.color.text_lightest));
    tv_spec_price_lb.setTextColor(tv_spec_price.getResources()
        .getColor(!enabled ? R.color.text_lightest : R.color.text_dark));
    et_spec_settlement_price.setVisibility(
        enabled && !presenter.isDistributeProduct() ? View.VISIBLE : View.GONE);
    tv_spec_settlement_price.setVisibility(
        enabled && !presenter.isDistributeProduct() ? View.GONE : View.VISIBLE);
    tv_spec_settlement_price.setTextColor(tv_spec_price.getResources()
        .getColor(enabled && !presenter.isDistributeProduct() ? R.color.text_dark
            : R.color.text_lightest));
    tv_spec_settlement_price_lb.setTextColor(tv_spec_price.getResources()
        .getColor(!enabled || presenter.isDistributeProduct() ? R.color.text_lightest
            : R.color.text_dark));
    et_spec_name.setVisibility(enabled ? View.VISIBLE : View.GONE);
    tv_spec_name.setVisibility(enabled ? View.GONE : View.VISIBLE);
    tv_spec_name_lb.setEnabled(enabled);

    tv_earn_price.setVisibility(presenter.isDistributeProduct() ? View.VISIBLE : View.GONE);
    specView.findViewById(R.id.iv_delete_spec)
        .setVisibility(enabled && !presenter.isDistributeProduct() ? View.VISIBLE : View.GONE);
    et_spec_name.setText(spec.getName());
    tv_spec_name.setText(spec.getName());
    // A spec without its own price copies the main price field and hides the profit hint. Without
    // its own stock it copies the main stock field, and without a settlement price it shows "0" as
    // text and an empty edit field.
    if (spec.getPrice() > 0) {
      et_spec_price.setText(MoneyFormatter.formatOptionalPrice(spec.getPrice()));
      tv_spec_price.setText(MoneyFormatter.formatOptionalPrice(spec.getPrice()));
      tv_earn_price.setText("(利润："
          + MoneyFormatter.formatGroupedPrice(spec.getPrice() - spec.getCommunityPrice())
          + "元)");
    } else {
      tv_earn_price.setVisibility(View.GONE);
      String price = mEtPrice.getText().toString().trim();
      if (!TextUtils.isEmpty(price)) {
        et_spec_price.setText(price);
        tv_spec_price.setText(price);
      } else {
        et_spec_price.setText("");
        tv_spec_price.setText("");
      }
    }
    if (spec.getCommunityPrice() > 0) {
      et_spec_settlement_price.setText(
          MoneyFormatter.formatOptionalPrice(spec.getCommunityPrice()));
      tv_spec_settlement_price.setText(
          MoneyFormatter.formatOptionalPrice(spec.getCommunityPrice()));
    } else {
      et_spec_settlement_price.setText("");
      tv_spec_settlement_price.setText("0");
    }
    if (spec.getStock() > 0) {
      et_spec_stock.setText(spec.getStock() + "");
      tv_spec_stock.setText(spec.getStock() + "");
    } else {
      String stock = mEtStock.getText().toString().trim();
      if (!TextUtils.isEmpty(stock)) {
        et_spec_stock.setText(stock);
        tv_spec_stock.setText(stock);
      } else {
        et_spec_stock.setText("");
        tv_spec_stock.setText("");
      }
    }

    if (focus && enabled) {
      et_spec_name.requestFocus();
    }
    // Rows added without animation return here without refreshing the price rows; fillSpecViews
    // does that after adding all of them.
    if (!addToFirst) {
      return;
    }
    // Grows the row from 0 to its measured height over 300 ms by rewriting its layout height on
    // each frame.
    ValueAnimator animator = ValueAnimator.ofInt(finalDefaultHeight, height);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (Integer) valueAnimator.getAnimatedValue();
        layoutParams2.height = value;
        specView.setLayoutParams(layoutParams2);
      }
    });
    animator.setDuration(300);
    animator.start();
    //刷新
    updatePriceViews(false);
  }

  /**
   * The bounds are in cents while the input is in yuan, so the check divides them by 100. For
   * example, with minPrice 1000 and maxPrice 1500, an input of 12.5 is accepted and 16 is
   * rejected. An accepted price is multiplied by 100 again before it is written to both views.
   */
  private void showRetailPriceDialog(final TextView textView, final EditText editText, final int minPrice, final int maxPrice) {
    View view = inflateView(R.layout.dialog_update_price);
    TextView iv_supply_price = (TextView) view.findViewById(R.id.tv_supply_price);
    final EditText et_price = (EditText) view.findViewById(R.id.et_price);
    et_price.setEnabled(true);
    TextView tv_price_range = (TextView) view.findViewById(R.id.tv_price_range);
    double supplyPrice = minPrice;
    iv_supply_price.setText(
        "(供货价：" + MoneyFormatter.formatGroupedPrice(supplyPrice) + "元)");
    tv_price_range.setText(
        "建议零售价格:" + MoneyFormatter.formatGroupedPrice(supplyPrice) + "~" + MoneyFormatter
            .formatGroupedPrice(maxPrice) + "元");
    new CustomDialog.CustomDialogBuilder(this).setTitle("设置零售价").setContent(view)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            String s = et_price.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
              Application.showToast("请输入零售价~");
              return;
            }
            float price;
            try {
              price = Float.parseFloat(s);
            } catch (NumberFormatException e) {
              Application.showToast("您输入的金额不合法,请重新输入");
              return;
            }
            if (price < minPrice / 100f || price > maxPrice / 100f) {
              Application.showToast("零售价不能超出建议零售价区间~");
              return;
            }
            textView.setText(MoneyFormatter.formatGroupedPrice(price * 100));
            editText.setText(MoneyFormatter.formatOptionalPrice(price * 100));
            et_price.setEnabled(false);
            et_price.clearFocus();
            KeyboardUtils.hideKeyboard(et_price);
            dialogInterface.dismiss();
          }
        }).show();
  }

  /**
   * Picks the SKU or price title from the flag and uses the presenter's description as the
   * message. Confirming dismisses the dialog and then calls presenter.clearForm; the method
   * returns false on every call.
   */
  private boolean showUneditableDialog(boolean isSkuEnabled) {
    new CustomDialog.CustomDialogBuilder(this)
        .setTitle(isSkuEnabled ? getString(R.string.title_sku_uneditable)
            : getString(R.string.title_price_uneditable))
        .setMessageText(presenter.getDescription())
        .setPositiveButton(R.string.cancel_all, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            presenter.clearForm();
          }
        }).setNegativeButton(R.string.cancel, null).show();
    return false;
  }

  /**
   * Shrinks the row from its full height back to its starting value, then removes it and refreshes
   * the price rows. Removing the last row this way brings back the main price, settlement and
   * stock rows.
   */
  private void removeSpecView(final Spec spec, final View specView, int height,
      final int finalDefaultHeight,
      final ViewGroup.LayoutParams layoutParams2) {
    ValueAnimator animator =
        ValueAnimator.ofInt(height, finalDefaultHeight);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (Integer) valueAnimator.getAnimatedValue();
        layoutParams2.height = value;
        specView.setLayoutParams(layoutParams2);
      }
    });
    animator.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
        mLySpecContainer.removeView(specView);
        //刷新状态
        updatePriceViews(false);
      }
    });
    animator.setDuration(300);
    animator.start();
  }

  /**
   * 更新价格显示
   */
  private void updatePriceViews(boolean isSkuEnabled) {
    // The main price, settlement and stock rows show only when there are no inline rows and the
    // form is not in multi-SKU mode. With even one inline row they hide, and clickPublish then
    // sets needSpec.
    mLyPrice.setVisibility(
        mLySpecContainer.getChildCount() <= 0 && !isSkuEnabled ? View.VISIBLE : View.GONE);
    mLySettlementPrice.setVisibility(
        mLySpecContainer.getChildCount() <= 0 && !isSkuEnabled ? View.VISIBLE : View.GONE);
    mLyStock.setVisibility(
        mLySpecContainer.getChildCount() <= 0 && !isSkuEnabled ? View.VISIBLE : View.GONE);
    // Edit fields show only when the presenter is valid and the goods are not distribution goods;
    // otherwise the read-only texts show. For distribution goods, tapping the price opens the
    // retail-price dialog for the first SKU, if there is one.
    boolean enabled = presenter.isValid();
    mEtPrice.setVisibility(enabled && !presenter.isDistributeProduct() ? View.VISIBLE : View.GONE);
    mTvPrice.setVisibility(enabled && !presenter.isDistributeProduct() ? View.GONE : View.VISIBLE);
    mTvPrice.setTextColor(getResources().getColor(
        enabled && presenter.isDistributeProduct() ? R.color.text_dark : R.color.text_lightest));
    mTvPriceLb.setEnabled(enabled);
    if (!enabled) {
      mTvPrice.setOnClickListener(uneditableClickListener);
    } else if (presenter.isDistributeProduct()) {
      mTvPrice.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (presenter.getSkuList() != null && presenter.getSkuList().size() > 0) {
            showRetailPriceDialog(mTvPrice, mEtPrice,
                presenter.getSkuList().get(0).getSettlementPrice(),
                presenter.findSpecIndex(presenter.getSkuList().get(0).getSpecs()));
          }
        }
      });
    } else {
      mTvPrice.setOnClickListener(null);
    }
    mTvEarnPrice.setVisibility(presenter.isDistributeProduct() ? View.VISIBLE : View.GONE);
    mEtSettlementPrice.setVisibility(
        enabled && !presenter.isDistributeProduct() ? View.VISIBLE : View.GONE);
    mTvSettlementPrice.setVisibility(
        enabled && !presenter.isDistributeProduct() ? View.GONE : View.VISIBLE);
    mTvSettlementPrice.setTextColor(getResources().getColor(
        enabled && !presenter.isDistributeProduct() ? R.color.text_dark
            : R.color.text_lightest));
    mTvSettlementPriceLb.setEnabled(enabled && !presenter.isDistributeProduct());
    if (!enabled) {
      mTvSettlementPrice.setOnClickListener(uneditableClickListener);
    } else if (presenter.isDistributeProduct()) {
      mTvSettlementPrice.setOnClickListener(null);
    } else {
      mTvSettlementPrice.setOnClickListener(null);
    }

    mEtMarketPrice.setVisibility(
        enabled && !presenter.isDistributeProduct() ? View.VISIBLE : View.GONE);
    mTvMarketPrice.setVisibility(
        enabled && !presenter.isDistributeProduct() ? View.GONE : View.VISIBLE);
    mTvMarketPrice.setTextColor(getResources().getColor(
        !enabled || presenter.isDistributeProduct() ? R.color.text_lightest : R.color.text_dark));
    mTvMarketPriceLb.setEnabled(enabled && !presenter.isDistributeProduct());
    if (!enabled) {
      mTvMarketPrice.setOnClickListener(uneditableClickListener);
    } else {
      mTvMarketPrice.setOnClickListener(null);
    }
    // The stock text always gets the uneditable listener, which opens its dialog only while the
    // presenter is invalid.
    mTvStock.setOnClickListener(uneditableClickListener);
  }

  /**
   * The scroll is posted, so it runs after the work already queued on the UI thread, such as the
   * focus and keyboard requests made just before.
   */
  private void scrollToPosition(final int position) {
    mSvPublish.post(new Runnable() {
      @Override
      public void run() {
        mSvPublish.smoothScrollTo(0, position);
      }
    });
  }

  @Override
  public void onImageClick(int code, String message) {
  }

  /**
   * Drag works in all four directions, but only for positions the adapter's canDelete accepts.
   * Swipe flags are zero, so no swipe direction is offered.
   */
  public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemEditable adapter;

    public ItemTouchCallback(ItemEditable adapter) {
      this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      int pos = viewHolder.getAdapterPosition();
      int dragFlags = adapter.canDelete(pos) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN
          | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
      int swipeFlags = 0;
      //仅拖动
      return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * The adapter's boolean tells ItemTouchHelper whether the move took place.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
        RecyclerView.ViewHolder target) {
      //拖动
      return adapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      //滑动
      adapter.removeItem(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
      //开启滑动
      return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
      //开启长按拖动
      return true;
    }
  }
}
