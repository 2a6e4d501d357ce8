/*
 * Lets the user set per-SKU supply prices for one product under one of two supply types,
 * distribution (mType 0) or wholesale (mType 1), or view those prices read-only. Loading goes
 * through the presenter's requestProductEdit. onProductLoaded keeps the result in editResult,
 * rebuilds skuItems from the product's SKUs merged with any saved values, and hands off to
 * bindProductView, which inflates one row per SKU and, for wholesale, its ladder-price rows. The
 * price and batch dialogs write into skuItems and their SupplySkuExt ladder lists. clickSubmit
 * validates those and passes them to the presenter, whose success callbacks post change events,
 * set the activity result, and either finish or reload.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.CircleSaveProductSuccessDialog;
import com.m1248.android.mall.api.result.GetCircleProductEditResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.event.CircleProductChangedEvent;
import com.m1248.android.mall.mvp.circle.CircleSetSupplyPricePresenter;
import com.m1248.android.mall.mvp.circle.CircleSetSupplyPricePresenterImpl;
import com.m1248.android.mall.mvp.circle.CircleSetSupplyPriceView;
import com.m1248.android.mall.util.DecimalInputFilter;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.util.PriceUtils;
import com.m1248.android.mall.model.SupplySkuExt;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.mall.widget.SwitchButton;
import com.m1248.android.model.CommunityProduct;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SkuSpec;
import com.m1248.android.model.circle.CircleBatchExt;
import com.m1248.android.model.circle.CircleBatchSku;
import com.m1248.android.model.circle.CircleDistributeSku;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleSetSupplyPriceActivity extends MBaseActivity implements CircleSetSupplyPriceView {

    /**
     * Request codes for screens started from here. onActivityResult reloads only when REQUEST_SYNC
     * comes back with RESULT_OK, but reacts to REQUEST_PUBLISH whatever the result code.
     */
    private static final int REQUEST_SYNC = 100;
    private static final int REQUEST_PUBLISH = 101;
    private static final int REQUEST_EXTRA = 2;

    /**
     * Intent extra keys. start writes them and init reads them back, so a key renamed in one place
     * must be renamed in the other or init silently falls back to its default of 0 or false.
     */
    private static final String KEY_NATIONWIDED = "key_nationwided";
    private static final String KEY_PID = "key_pid";
    private static final String KEY_CPID = "key_cpid";
    private static final String KEY_CID = "key_cid";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_DISPLAY = "key_display";

    /**
     * The base class calls this to obtain its presenter. It delegates to newPresenter, so every
     * call site that casts presenter to CircleSetSupplyPricePresenter depends on newPresenter
     * returning that type.
     */
    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * One entry per product SKU, cleared and refilled on each onProductLoaded. The row views, the
     * switch and dialog callbacks, the stock total and clickSubmit all read or mutate these same
     * objects, so list order matches the order of rows in mLySkuContainer.
     */
    private List<SupplySkuItem> skuItems = new ArrayList<>();
    /**
     * 0 means distribution and 1 means wholesale, as the row labels in bindProductView show.
     * clickOptDistribute, clickOptWholesale and onSaveDialogResult change it together with
     * communityProductId before reloading.
     */
    private int mType;
    private int communityProductId;
    private long productId;
    private int circleId;
    /**
     * When true the screen only shows saved prices and offers status actions. When false the rows
     * become editable and the submit bar is shown. clickOptEdit, clickOptDistribute and
     * clickOptWholesale flip it to false before reloading.
     */
    private boolean displayOnly;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ly_sku_container)
    LinearLayout mLySkuContainer;
    @BindView(R.id.tv_soldcount)
    TextView mTvSoldCount;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.rl_submit)
    View mLySubmit;
    @BindView(R.id.tv_opt_stop_supply)
    TextView mTvOptStopSupply;
    @BindView(R.id.tv_opt_delete)
    TextView mTvOptDelete;
    @BindView(R.id.tv_opt_edit)
    TextView mTvOptEdit;
    @BindView(R.id.tv_opt_sync)
    TextView mTvOptSync;
    @BindView(R.id.tv_opt_wholesale)
    TextView mTvOptWholesale;
    @BindView(R.id.tv_opt_distribute)
    TextView mTvOptDistribute;
    /**
     * Latest load result. It supplies the fee rates used to cap supply prices and the two ids that
     * decide which supply type is still missing, so checkSupplyPrice, confirmSupplyPrice,
     * showPublishResult and the option clicks all need a completed load first.
     */
    private GetCircleProductEditResult editResult;
    /**
     * When true, the sync action is never offered, even for audit status 20.
     */
    private boolean nationwide;

    /**
     * Launches this screen for a result. The requestCode is the caller's own, and the result
     * carries RESULT_OK after publish, delete or stop-supply.
     */
    public static void start(Activity activity, boolean nationwide, int type, int circleId, long productId, int communityProductId, boolean displayOnly, int requestCode) {
        Intent intent = new Intent(activity, CircleSetSupplyPriceActivity.class);
        intent.putExtra(KEY_PID, productId);
        intent.putExtra(KEY_CPID, communityProductId);
        intent.putExtra(KEY_CID, circleId);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_DISPLAY, displayOnly);
        intent.putExtra(KEY_NATIONWIDED, nationwide);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_set_supply_price;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Reads every launch parameter before the first reload, because requestData passes mType,
     * productId, communityProductId and circleId straight to the presenter. Absent extras default
     * to 0 or false.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        nationwide = getIntent().getBooleanExtra(KEY_NATIONWIDED, false);
        productId = getIntent().getLongExtra(KEY_PID, 0);
        communityProductId = getIntent().getIntExtra(KEY_CPID, 0);
        circleId = getIntent().getIntExtra(KEY_CID, 0);
        mType = getIntent().getIntExtra(KEY_TYPE, 0);
        displayOnly = getIntent().getBooleanExtra(KEY_DISPLAY, false);
        // Editing mode shows the submit bar right away. In display mode it stays hidden until the
        // user picks an action that reloads into editing.
        if (!displayOnly) {
            setActionBarTitle("设置价格");
            refresh(true);
            mLySubmit.setVisibility(View.VISIBLE);
        } else {
            setActionBarTitle("价格详情");
            mLySubmit.setVisibility(View.GONE);
        }
        refresh(true);
    }

    /**
     * The load request carries the current type and ids. Because the option handlers change mType
     * and communityProductId just before refresh(true), the same screen can reload as the other
     * supply type.
     */
    @Override
    protected void requestData(int loadType, boolean forceRefresh, boolean isLoadMore) {
        super.requestData(loadType, forceRefresh, isLoadMore);
        ((CircleSetSupplyPricePresenter) presenter).requestProductEdit(mType, productId, communityProductId, circleId);
    }

    @NonNull
    public CircleSetSupplyPricePresenter newPresenter() {
        return new CircleSetSupplyPricePresenterImpl();
    }

    /**
     * A sync that returns RESULT_OK may have changed the saved prices, so the product is reloaded.
     * A return from publish goes to showPublishResult regardless of resultCode, which needs
     * editResult to be loaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SYNC) {
            refresh(true);
        }
        if (requestCode == REQUEST_PUBLISH) {
            showPublishResult();
        }
    }

    /**
     * Switches the same product into editing mode. onProductLoaded then shows the submit bar and
     * builds editable rows from the saved values.
     */
    @OnClick(R.id.tv_opt_edit)
    void clickOptEdit() {
        displayOnly = false;
        refresh(true);
    }

    /**
     * Asks for confirmation before removal. Only the positive button reaches the presenter; on
     * success onDeleteSuccess finishes the screen.
     */
    @OnClick(R.id.tv_opt_delete)
    void clickOptDelete() {
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("您确定移除该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, this::onDeleteConfirmed)
                .show();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((CircleSetSupplyPricePresenter) presenter).removeProduct(mType, communityProductId);
    }

    /**
     * The confirmation explains that channel buyers can no longer purchase once supply stops.
     * onStopSupplySuccess later reloads so the status buttons match the new state.
     */
    @OnClick(R.id.tv_opt_stop_supply)
    void clickOptStopSupply() {
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("您确定要停止供应吗？\n注意：停止供应后，渠道商将无法再购买该商品。")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, this::onStopSupplyConfirmed)
                .show();
    }

    private void onStopSupplyConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((CircleSetSupplyPricePresenter) presenter).stopSupply(mType, communityProductId);
    }

    /**
     * Offered only when the screen is in wholesale mode and no distribution entry exists yet. It
     * reloads as distribution using editResult's community product id, which is 0 or less in that
     * case.
     */
    @OnClick(R.id.tv_opt_distribute)
    void clickOptDistribute() {
        displayOnly = false;
        mType = 0;
        communityProductId = editResult.getCommunityProductId();
        refresh(true);
    }

    /**
     * The mirror of clickOptDistribute: it reloads as wholesale with editResult's wholesale id.
     * onProductLoaded makes this button visible only when that id is 0 or less.
     */
    @OnClick(R.id.tv_opt_wholesale)
    void clickOptWholesale() {
        displayOnly = false;
        mType = 1;
        communityProductId = editResult.getWholesaleId();
        refresh(true);
    }

    /**
     * Opens the sync picker for this entry. A RESULT_OK return triggers a reload in
     * onActivityResult.
     */
    @OnClick(R.id.tv_opt_sync)
    void clickSync() {
        CirclePickSyncListActivity.start(this, communityProductId, productId, mType, REQUEST_SYNC);
    }

    /**
     * Builds the submission from enabled SKUs only and aborts on the first rule broken, showing
     * one toast and sending nothing. Each enabled SKU needs a positive supply price under the fee
     * cap. Wholesale SKUs also need a positive start quantity, and so does every ladder entry,
     * which must also pass the same price checks. Ladder quantities must rise from one step to the
     * next, but that is enforced when they are entered in confirmMinBatch, not here.
     */
    @OnClick(2131296395)
    void clickSubmit() {
        List<CircleDistributeSku> distributeSkus = new ArrayList<>();
        List<CircleBatchSku> batchSkus = new ArrayList<>();
        for (SupplySkuItem skuItem : skuItems) {
            if (skuItem.isSupplyEnabled()) {
                if (skuItem.getSettlementPrice() <= 0) {
                    Application.showToast("请设置供货价~");
                    return;
                }
                if (!checkSupplyPrice(skuItem.getSettlementPrice(), skuItem)) {
                    return;
                }
                // Distribution sends only SKU id and supply price. The wholesale branch adds the
                // start quantity and the ladder list, so the type decides which list gets filled
                // and the other list stays empty.
                if (mType == 0) {
                    CircleDistributeSku item = new CircleDistributeSku();
                    item.setSkuId(skuItem.getSkuId());
                    item.setSupplyPrice(skuItem.getSettlementPrice());
                    distributeSkus.add(item);
                } else {
                    if (skuItem.getMinQuantity() <= 0) {
                        Application.showToast("请设置起批量~");
                        return;
                    }
                    List<CircleBatchExt> batchPrices = new ArrayList<>();
                    // getOrCreateSupplyExt creates an ext with an empty list when none exists. An
                    // ext parsed from saved JSON can still carry a null list, hence the null
                    // check.
                    List<SupplySkuExt.LadderPrice> ladderPriceList = skuItem.getOrCreateSupplyExt().getLadderPriceList();
                    if (ladderPriceList != null) {
                        for (SupplySkuExt.LadderPrice ladderPrice : ladderPriceList) {
                            if (ladderPrice.getPrice() <= 0) {
                                Application.showToast("请设置供货价~");
                                return;
                            }
                            if (!checkSupplyPrice(ladderPrice.getPrice(), skuItem)) {
                                return;
                            }
                            if (ladderPrice.getMinQuantity() <= 0) {
                                Application.showToast("请设置起批量~");
                                return;
                            }
                            CircleBatchExt ext = new CircleBatchExt();
                            ext.setPrice(ladderPrice.getPrice());
                            ext.setMinQuantity(ladderPrice.getMinQuantity());
                            batchPrices.add(ext);
                        }
                    }
                    CircleBatchSku item = new CircleBatchSku();
                    item.setSkuId(skuItem.getSkuId());
                    item.setSupplyPrice(skuItem.getSettlementPrice());
                    item.setMinQuantity(skuItem.getMinQuantity());
                    item.setExt(batchPrices);
                    batchSkus.add(item);
                }
            }
        }
        // Nothing is sent when no SKU is enabled. The switch guards in bindProductView try to keep
        // at least one SKU enabled.
        if (distributeSkus.size() > 0 || batchSkus.size() > 0) {
            ((CircleSetSupplyPricePresenter) presenter).submitSupplyPrice(mType, circleId, productId, distributeSkus, batchSkus);
        }
    }

    /**
     * Caps a supply price, in fen, at the retail price minus the combined fee rates. For example,
     * a retail price of 10000 fen with rates 5 + 10 gives 100 - 0.15 × 100 = 85.0 yuan, so 8500
     * fen is rejected and 8499 passes. The second check also rejects anything at or above the
     * retail price itself.
     */
    private boolean checkSupplyPrice(int supplyPriceFen, SupplySkuItem skuItem) {
        float feeRate = editResult.getDefaultCommunityFeeRate() + editResult.getDefaultFeeRate();
        // The SKU price is in fen, so dividing by 100 gives yuan. feeRate is treated as a
        // percentage through the 0.01 factor.
        double percent = ((double) skuItem.getPrice() / 100 - (double) feeRate * 0.01d * ((double) skuItem.getPrice() / 100.0d));
        PriceUtils.yuanToCent(percent + "");
        if (((double) supplyPriceFen / 100.0d) >= percent) {
            // The cap is in yuan; multiplying by 100 turns it back into fen, the unit
            // MoneyFormatter.formatPlainPrice receives everywhere else in this class.
            Application.showToast("供货价要小于" + MoneyFormatter.formatPlainPrice(percent * 100) + "元");
            return false;
        }
        if (supplyPriceFen >= skuItem.getPrice()) {
            Application.showToast("供货价要小于" + MoneyFormatter.formatPlainPrice(skuItem.getPrice()) + "元");
            return false;
        }
        return true;
    }

    /**
     * Posts a change event with event code 1, an empty CommunityProduct and the current mType. It
     * returns productId under "key_data" as the activity result. The new id is stored before
     * showPublishResult runs, so a follow-up switch to the other type starts from this entry.
     */
    @Override
    public void onPublishSuccess(int communityProductId) {
        CommunityProduct communityProduct = new CommunityProduct();
        org.greenrobot.eventbus.EventBus.getDefault().post(new CircleProductChangedEvent(mType,
                communityProduct, 1));
        Intent data = new Intent();
        data.putExtra("key_data", productId);
        setResult(Activity.RESULT_OK, data);
        this.communityProductId = communityProductId;
        showPublishResult();
    }

    /**
     * If the other supply type has no entry yet, a dialog offers to set it up. Otherwise the
     * screen confirms and closes. For example, mType 0 with wholesale id 0 shows the dialog, while
     * mType 0 with wholesale id 42 finishes.
     */
    private void showPublishResult() {
        if (mType == 0 && editResult.getWholesaleId() <= 0) {
            showSaveSuccessDialog();
        } else if (mType == 1 && editResult.getCommunityProductId() <= 0) {
            showSaveSuccessDialog();
        } else {
            Application.showToast("发布成功~");
            finish();
        }
    }

    /**
     * Stores the result, resets the action buttons, and shows the ones that fit the saved model's
     * status when in display mode. It then rebuilds skuItems and redraws everything through
     * bindProductView.
     */
    @Override
    public void onProductLoaded(GetCircleProductEditResult result) {
        editResult = result;
        Goods product = result.getProduct();
        GetCircleProductEditResult.EditProduct editProduct = result.getModel();
        // Every action starts hidden so that a reload, for example after stop-supply, never leaves
        // stale buttons from the previous status visible.
        mTvOptEdit.setVisibility(View.GONE);
        mTvOptDelete.setVisibility(View.GONE);
        mTvOptStopSupply.setVisibility(View.GONE);
        mTvOptWholesale.setVisibility(View.GONE);
        mTvOptDistribute.setVisibility(View.GONE);
        mTvOptSync.setVisibility(View.GONE);
        if (displayOnly) {
            setActionBarTitle("价格详情");
            GetCircleProductEditResult.EditProduct model = result.getModel();
            if (model != null) {
                // Status 99 offers edit and delete, and overrides the audit-status switch below.
                // In each of the status 99 case and audit cases 10, 20 and 30, the button for the
                // missing supply type appears only if this type's counterpart id is 0 or less.
                if (model.getStatus() == 99) {
                    mTvOptEdit.setVisibility(View.VISIBLE);
                    mTvOptDelete.setVisibility(View.VISIBLE);
                    if (mType == 0 && result.getWholesaleId() <= 0) {
                        mTvOptWholesale.setVisibility(View.VISIBLE);
                    } else if (mType == 1 && result.getCommunityProductId() <= 0) {
                        mTvOptDistribute.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Audit status 10 offers edit, 20 offers stop-supply plus sync unless
                    // nationwide, and 30 offers edit and delete. Any other value adds no action
                    // except the host-deleted check below.
                    switch (model.getAuditStatus()) {
                        case 10:
                            mTvOptEdit.setVisibility(View.VISIBLE);
                            if (mType == 0 && result.getWholesaleId() <= 0) {
                                mTvOptWholesale.setVisibility(View.VISIBLE);
                            } else if (mType == 1 && result.getCommunityProductId() <= 0) {
                                mTvOptDistribute.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 20:
                            if (!nationwide) {
                                mTvOptSync.setVisibility(View.VISIBLE);
                            }
                            mTvOptStopSupply.setVisibility(View.VISIBLE);
                            if (mType == 0 && result.getWholesaleId() <= 0) {
                                mTvOptWholesale.setVisibility(View.VISIBLE);
                            } else if (mType == 1 && result.getCommunityProductId() <= 0) {
                                mTvOptDistribute.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 30:
                            mTvOptEdit.setVisibility(View.VISIBLE);
                            mTvOptDelete.setVisibility(View.VISIBLE);
                            if (mType == 0 && result.getWholesaleId() <= 0) {
                                mTvOptWholesale.setVisibility(View.VISIBLE);
                            } else if (mType == 1 && result.getCommunityProductId() <= 0) {
                                mTvOptDistribute.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
                // A host-deleted model always gets the delete action, whatever its status.
                if (model.isHostDeleted()) {
                    mTvOptDelete.setVisibility(View.VISIBLE);
                }
            }
        } else {
            setActionBarTitle("设置价格");
            mLySubmit.setVisibility(View.VISIBLE);
        }
        // Each SKU starts from the product's catalogue values. The SKU's own settlement price
        // serves as both the reference price and the initial supply price; a matching saved SKU
        // (same skuId) then overrides supply price, start quantity and ext.
        skuItems.clear();
        List<SkuSpec> skuList = product.getSkuList();
        if (skuList != null && skuList.size() > 0) {
            for (SkuSpec sku : skuList) {
                SupplySkuItem item = new SupplySkuItem();
                item.setSkuId(sku.getId());
                item.setSpecName(product.getSpecInfo(sku.getSpecs(), true));
                item.setReferenceSupplyPrice(sku.getSettlementPrice());
                item.setPrice(sku.getPrice());
                item.setSettlementPrice(sku.getSettlementPrice());
                item.setStock(sku.getStock());
                // Display mode enables a SKU only if a saved entry exists. Distribution needs a
                // positive saved supply price; wholesale also needs a positive start quantity. For
                // example, a saved price of 500 with quantity 0 shows as enabled for distribution
                // but not for wholesale.
                if (displayOnly) {
                    item.setSupplyEnabled(false);
                    if (editProduct != null && editProduct.getSkuList() != null) {
                        for (GetCircleProductEditResult.EditProduct.Sku editProductSku : editProduct.getSkuList()) {
                            if (editProductSku.getSkuId() == item.getSkuId()) {
                                // A non-empty ext string is parsed as SupplySkuExt JSON with Gson.
                                // An empty one gets a fresh ext whose ladder list may be null,
                                // which addLadderPrice handles.
                                if (!TextUtils.isEmpty(editProductSku.getExt())) {
                                    item.setSupplyExt(new Gson().fromJson(editProductSku.getExt(), SupplySkuExt.class));
                                } else {
                                    item.setSupplyExt(new SupplySkuExt());
                                }
                                item.setSettlementPrice(editProductSku.getSupplyPrice());
                                item.setMinQuantity(editProductSku.getMinQuantity());
                                if (mType == 0 && editProductSku.getSupplyPrice() > 0) {
                                    item.setSupplyEnabled(true);
                                } else if (mType == 1 && editProductSku.getSupplyPrice() > 0 && editProductSku.getMinQuantity() > 0) {
                                    item.setSupplyEnabled(true);
                                }
                                break;
                            }
                        }
                    }
                    skuItems.add(item);
                } else {
                    // Editing follows the same matching rules as display mode. The difference is
                    // that when no saved model or saved SKU list exists at all, every SKU starts
                    // enabled with the catalogue settlement price.
                    item.setSupplyEnabled(false);
                    if (editProduct != null && editProduct.getSkuList() != null) {
                        for (GetCircleProductEditResult.EditProduct.Sku editProductSku : editProduct.getSkuList()) {
                            if (editProductSku.getSkuId() == item.getSkuId()) {
                                if (!TextUtils.isEmpty(editProductSku.getExt())) {
                                    item.setSupplyExt(new Gson().fromJson(editProductSku.getExt(), SupplySkuExt.class));
                                } else {
                                    item.setSupplyExt(new SupplySkuExt());
                                }
                                item.setSettlementPrice(editProductSku.getSupplyPrice());
                                item.setMinQuantity(editProductSku.getMinQuantity());
                                if (mType == 0 && editProductSku.getSupplyPrice() > 0) {
                                    item.setSupplyEnabled(true);
                                } else if (mType == 1 && editProductSku.getSupplyPrice() > 0 && editProductSku.getMinQuantity() > 0) {
                                    item.setSupplyEnabled(true);
                                }
                                break;
                            }
                        }
                    } else {
                        item.setSupplyEnabled(true);
                    }
                    skuItems.add(item);
                }
            }
        }
        // Runs after skuItems is rebuilt, because bindProductView and refreshStockTotal read that
        // list.
        bindProductView(result);
    }

    @Override
    public void onDeleteSuccess() {
        CommunityProduct communityProduct = new CommunityProduct();
        communityProduct.setId(communityProductId);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CircleProductChangedEvent(mType,
                communityProduct, 2));
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onStopSupplySuccess() {
        CommunityProduct communityProduct = new CommunityProduct();
        communityProduct.setId(communityProductId);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CircleProductChangedEvent(mType,
                communityProduct, 3));
        setResult(Activity.RESULT_OK);
        refresh(true);
    }

    /**
     * Fills the header, then recreates every SKU row from scratch. Each row's listeners capture
     * its own SupplySkuItem and views, so dialogs and switches update that entry directly without
     * looking it up again.
     */
    private void bindProductView(GetCircleProductEditResult result) {
        Goods product = result.getProduct();
        ImageLoader.loadGrayPlaceholder(mIvImage, product.getMainThumbnail());
        mTvTitle.setText(product.getTitle());
        int soldCount = 0;
        // Sold count comes from the saved model when there is one, from the catalogue product when
        // editing with no saved model, and is 0 when displaying with no saved model.
        if (result.getModel() == null && !displayOnly) {
            soldCount = product.getSoldCount();
        } else if (result.getModel() != null) {
            soldCount = result.getModel().getSoldCount();
        }
        mTvSoldCount.setText("销量：" + soldCount);
        // Header stock counts only enabled SKUs. For example, stocks of 10, 20 and 5 with the
        // second disabled show 15.
        refreshStockTotal();

        mLySkuContainer.removeAllViews();

        for (SupplySkuItem skuItem : skuItems) {
            View view = inflateView(R.layout.item_circle_set_price);
            TextView mTvSpecName = (TextView) view.findViewById(R.id.tv_spec_name);
            TextView mTvRefSupplyPrice = ((TextView) view.findViewById(R.id.tv_ref_supply_price));
            TextView mTvRefSalePrice = ((TextView) view.findViewById(R.id.tv_ref_sale_price));
            TextView tvSupplyPriceLb = (TextView) view.findViewById(R.id.tv_supply_price_lb);
            TextView mTvAllowSupply = ((TextView) view.findViewById(R.id.tv_allow_supply));
            View splitBatchSize = view.findViewById(R.id.split_batch_size);
            TextView mTvStock = ((TextView) view.findViewById(R.id.tv_stock));
            LinearLayout lyExt = (LinearLayout) view.findViewById(R.id.ly_ext);
            View lyBatchSize = view.findViewById(R.id.ly_batch_size);
            TextView tvSupplyPrice = (TextView) view.findViewById(R.id.tv_supply_price);
            SwitchButton switchSupply = (SwitchButton) view.findViewById(R.id.switch_supply);
            TextView tvSupply = (TextView) view.findViewById(R.id.tv_supply);
            TextView tvBatchSize = (TextView) view.findViewById(R.id.tv_batch_size);
            View lySupplyPrice = view.findViewById(R.id.ly_supply_price);

            // Labels and the start-quantity column follow the type. Distribution hides the
            // batch-size field entirely, which is why clickSubmit checks quantities only for
            // wholesale.
            mTvAllowSupply.setText(mType == 0 ? "允许分销" : "允许批发");
            tvSupplyPriceLb.setText(mType == 0 ? "分销供货价" : "批发供货价");
            splitBatchSize.setVisibility(mType == 0 ? View.GONE : View.VISIBLE);
            lyBatchSize.setVisibility(mType == 0 ? View.GONE : View.VISIBLE);
            String specName = skuItem.getSpecName();
            mTvSpecName.setText(TextUtils.isEmpty(specName) ? "--" : specName);
            mTvSpecName.setVisibility(TextUtils.isEmpty(specName) ? View.GONE : View.VISIBLE);
            mTvRefSupplyPrice.setText("参考供货价：" + MoneyFormatter.formatPlainPrice(skuItem.getReferenceSupplyPrice()));
            mTvRefSalePrice.setText("建议零售价：" + MoneyFormatter.formatPlainPrice(skuItem.getPrice()));
            mTvStock.setText("库存：" + skuItem.getStock());

            // Display rows show "是"/"否" text instead of the switch and drop the arrow icons, so no
            // field looks tappable.
            if (displayOnly) {
                if (skuItem.isSupplyEnabled()) {
                    tvSupplyPrice.setText(skuItem.getSettlementPrice() <= 0 ? "" : MoneyFormatter.formatPlainPrice(skuItem.getSettlementPrice()));
                    tvBatchSize.setText(skuItem.getMinQuantity() <= 0 ? "" : skuItem.getMinQuantity() + "");
                } else {
                    tvSupplyPrice.setText("-");
                    tvBatchSize.setText("-");
                }
                tvSupply.setVisibility(View.VISIBLE);
                tvSupply.setText(skuItem.isSupplyEnabled() ? "是" : "否");
                switchSupply.setVisibility(View.GONE);
                tvSupplyPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvBatchSize.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tvSupply.setVisibility(View.GONE);
                switchSupply.setVisibility(View.VISIBLE);
                // The interrupt check counts enabled SKUs. With exactly one enabled and isChecked
                // true, it shows a toast and returns true.
                switchSupply.setOnCheckedInterruptListener(this::checkLastSupplySku);
                switchSupply.setOnCheckedChangeListener((buttonView, isChecked) ->
                        onSupplySwitchChanged(skuItem, lySupplyPrice, lyBatchSize, tvSupplyPrice, tvBatchSize, lyExt, buttonView, isChecked));
                // The switch state comes from the model rather than the view, so a reload always
                // reflects skuItems.
                switchSupply.setChecked(skuItem.isSupplyEnabled());
                // A product with a single SKU cannot be toggled, so that SKU stays in whatever
                // state onProductLoaded gave it.
                switchSupply.setEnabled(skuItems.size() > 1);
                // updateSupplyRow shows lyExt for any enabled SKU. The ladder block below runs
                // afterwards and hides it again for distribution, so this order must stay.
                updateSupplyRow(lySupplyPrice, lyBatchSize, tvSupplyPrice, tvBatchSize, skuItem, lyExt);
                // 设置供货价
                lySupplyPrice.setOnClickListener(v -> onSupplyPriceClick(tvSupplyPrice, skuItem, v));
                // 设置起批量
                lyBatchSize.setOnClickListener(v -> onBatchSizeClick(tvBatchSize, skuItem, v));
            }

            //设置阶梯价
            if (mType == 0) {
                // Distribution has no ladder prices, so the ladder container stays empty and
                // hidden.
                lyExt.setVisibility(View.GONE);
            } else {
                if (skuItem.isSupplyEnabled()) {
                    lyExt.setVisibility(View.VISIBLE);
                } else {
                    lyExt.setVisibility(View.GONE);
                }
                lyExt.removeAllViews();

                // ladderSize stays 0 unless the ext says it has ladder prices and its list exists.
                // Entries in the list are then ignored when that flag is false.
                int ladderSize = 0;

                SupplySkuExt orCreateSupplyExt = skuItem.getOrCreateSupplyExt();
                List<SupplySkuExt.LadderPrice> ladderPriceList = orCreateSupplyExt.getLadderPriceList();
                if (orCreateSupplyExt != null && orCreateSupplyExt.isHasLadderPrice()
                        && ladderPriceList != null && ladderPriceList.size() >= 0) {
                    ladderSize = ladderPriceList.size();
                }

                // an extra "add" row is shown while editing and fewer than two ladder prices exist
                int rowCount = ladderSize;
                if (ladderSize < 2) {
                    if (!displayOnly) {
                        rowCount = ladderSize + 1;
                    }
                }

                // Example: editing with one saved ladder entry gives two rows, the entry and an
                // add row. Two entries give two rows and no add row. In display mode only the
                // entries are drawn.
                for (int i = 0; i < rowCount; i++) {
                    View ladderView = LayoutInflater.from(this).inflate(R.layout.item_circle_batch_price_ext, null);
                    View ladderViewSplit = ladderView.findViewById(R.id.ext_first_split);
                    View ladderViewSplit2 = ladderView.findViewById(R.id.ext_first_split_2);
                    View ivDelete = ladderView.findViewById(R.id.iv_delete_ext);
                    View splitBatchSizeExt = ladderView.findViewById(R.id.split_batch_size_ext);
                    View lySupplyPriceExt = ladderView.findViewById(R.id.ly_supply_price_ext);
                    View lyBatchSizeExt = ladderView.findViewById(R.id.ly_batch_size_ext);
                    View addSplit = ladderView.findViewById(R.id.add_split);
                    TextView mTvAddNewPrice = ((TextView) ladderView.findViewById(R.id.tv_add_new_price));

                    TextView mTvSP = ((TextView) ladderView.findViewById(R.id.tv_supply_price_ext));
                    TextView mTvTV = ((TextView) ladderView.findViewById(R.id.tv_batch_size_ext));
                    // Ladder rows come first and the add row last. The dialogs rely on this,
                    // because they map a row's child index in lyExt straight to the same index in
                    // the ladder list.
                    if (i < ladderSize) {
                        if (ladderSize > 0 && i == 0) {
                            ladderViewSplit.setVisibility(View.VISIBLE);
                        } else {
                            ladderViewSplit.setVisibility(View.GONE);
                        }
                        ladderViewSplit2.setVisibility(View.VISIBLE);
                        lySupplyPriceExt.setVisibility(View.VISIBLE);
                        splitBatchSizeExt.setVisibility(View.VISIBLE);
                        lyBatchSizeExt.setVisibility(View.VISIBLE);
                        SupplySkuExt.LadderPrice ladderPrice = ladderPriceList.get(i);
                        // A freshly added entry has neither price nor quantity set, so its fields
                        // stay blank instead of showing zeros.
                        if (ladderPrice.getPrice() > 0 || ladderPrice.getMinQuantity() > 0) {
                            mTvSP.setText(MoneyFormatter.formatPlainPrice(ladderPrice.getPrice()));
                            mTvTV.setText(ladderPrice.getMinQuantity() + "");
                        }
                        if (displayOnly) {
                            ivDelete.setVisibility(View.GONE);
                            ivDelete.setOnClickListener(null);
                            lySupplyPriceExt.setOnClickListener(null);
                            lyBatchSizeExt.setOnClickListener(null);
                            mTvSP.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            mTvTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        } else {
                            // The handlers capture this row's view, not its index. The index is
                            // recomputed with indexOfChild when a dialog opens, so it stays
                            // correct after earlier rows are removed.
                            ivDelete.setVisibility(View.VISIBLE);
                            ivDelete.setOnClickListener(v -> onLadderDeleteClick(lyExt, ladderView, ladderPrice, skuItem, v));
                            lySupplyPriceExt.setOnClickListener(v -> onLadderPriceClick(mTvSP, lyExt, ladderView, skuItem, v));
                            lyBatchSizeExt.setOnClickListener(v -> onLadderBatchClick(mTvTV, lyExt, ladderView, skuItem, v));
                        }
                        addSplit.setVisibility(View.GONE);
                        mTvAddNewPrice.setVisibility(View.GONE);
                    } else {
                        // The trailing add row hides every ladder field and shows only the add
                        // button and its divider.
                        ladderViewSplit.setVisibility(View.GONE);
                        ladderViewSplit2.setVisibility(View.GONE);
                        lySupplyPriceExt.setVisibility(View.GONE);
                        splitBatchSizeExt.setVisibility(View.GONE);
                        lyBatchSizeExt.setVisibility(View.GONE);
                        ivDelete.setVisibility(View.GONE);
                        addSplit.setVisibility(View.VISIBLE);
                        mTvAddNewPrice.setVisibility(View.VISIBLE);
                        mTvAddNewPrice.setOnClickListener(v -> onAddLadderClick(lyExt, ladderView, skuItem, v));
                    }
                    lyExt.addView(ladderView);
                }
            }
            mLySkuContainer.addView(view);
        }
    }

    /**
     * Called by the switch before it changes state. It counts enabled SKUs in skuItems, and the
     * true it returns when isChecked is set and only one SKU is enabled comes with the "at least
     * one SKU" toast.
     */
    private boolean checkLastSupplySku(SwitchButton buttonView, boolean isChecked) {
        if (isChecked) {
            int count = 0;
            for (int i = 0; i < skuItems.size(); i++) {
                if (skuItems.get(i).isSupplyEnabled()) {
                    count++;
                }
            }
            if (count == 1) {
                Application.showToast("至少需要一个sku设置" +
                        (mType == 0 ? "分销供货价"
                                : "批发供货价"));
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the model in step with the switch first, so that the row styling and the stock total
     * computed next use the new state.
     */
    private void onSupplySwitchChanged(SupplySkuItem skuItem, View lySupplyPrice, View lyBatchSize, TextView tvSupplyPrice, TextView tvBatchSize, LinearLayout lyExt, SwitchButton buttonView, boolean isChecked) {
        skuItem.setSupplyEnabled(isChecked);
        updateSwitchStates(isChecked);
        updateSupplyRow(lySupplyPrice, lyBatchSize, tvSupplyPrice, tvBatchSize, skuItem, lyExt);
        refreshStockTotal();
    }

    private void onSupplyPriceClick(TextView tvSupplyPrice, SupplySkuItem skuItem, View v) {
        showSupplyPriceDialog(tvSupplyPrice, null, null, skuItem);
    }

    private void onBatchSizeClick(TextView tvBatchSize, SupplySkuItem skuItem, View v) {
        showMinBatchDialog(tvBatchSize, null, null, skuItem);
    }

    /**
     * Passes the exact LadderPrice captured when the row was built, so removal targets that entry
     * rather than whatever now sits at the row's position.
     */
    private void onLadderDeleteClick(LinearLayout lyExt, View ladderView, SupplySkuExt.LadderPrice ladderPrice, SupplySkuItem skuItem, View v) {
        removeLadderPrice(lyExt, ladderView, ladderPrice, skuItem);
    }

    private void onLadderPriceClick(TextView tvSupplyPrice, LinearLayout lyExt, View ladderView, SupplySkuItem skuItem, View v) {
        showSupplyPriceDialog(tvSupplyPrice, lyExt, ladderView, skuItem);
    }

    private void onLadderBatchClick(TextView tvBatchSize, LinearLayout lyExt, View ladderView, SupplySkuItem skuItem, View v) {
        showMinBatchDialog(tvBatchSize, lyExt, ladderView, skuItem);
    }

    private void onAddLadderClick(LinearLayout lyExt, View ladderView, SupplySkuItem skuItem, View v) {
        addLadderPrice(lyExt, ladderView, skuItem);
    }

    /**
     * Removes the entry from the SKU's ladder list, then keeps the last child of lyExt as an add
     * row. For entries [A, B], deleting B (index 1) turns B's row into the add row, giving [A,
     * add]. Deleting A (index 0) removes A's row; because B's row is then last and is not an add
     * row, a new add row is appended, giving [B, add].
     */
    private void removeLadderPrice(LinearLayout lyExt, View ladderView, SupplySkuExt.LadderPrice ladderPrice, SupplySkuItem skuItem) {

        List<SupplySkuExt.LadderPrice> ladderPriceList = skuItem.getOrCreateSupplyExt().getLadderPriceList();
        int count = ladderPriceList.size();
        ladderPriceList.remove(ladderPrice);

        View ladderViewSplit = ladderView.findViewById(R.id.ext_first_split);
        View ladderViewSplit2 = ladderView.findViewById(R.id.ext_first_split_2);
        View ivDelete = ladderView.findViewById(R.id.iv_delete_ext);
        View splitBatchSizeExt = ladderView.findViewById(R.id.split_batch_size_ext);
        View lySupplyPriceExt = ladderView.findViewById(R.id.ly_supply_price_ext);
        View lyBatchSizeExt = ladderView.findViewById(R.id.ly_batch_size_ext);
        View addSplit = ladderView.findViewById(R.id.add_split);
        TextView mTvAddNewPrice = ((TextView) ladderView.findViewById(R.id.tv_add_new_price));

        TextView mTvSP = ((TextView) ladderView.findViewById(R.id.tv_supply_price_ext));
        TextView mTvTV = ((TextView) ladderView.findViewById(R.id.tv_batch_size_ext));

        // Reusing the row at index 1 or above works because at most two ladder entries exist, so
        // that row was the last one and becomes the add row in place. Its texts are cleared so old
        // values do not reappear.
        if (lyExt.indexOfChild(ladderView) >= 1) {
            ladderViewSplit.setVisibility(View.GONE);
            ladderViewSplit2.setVisibility(View.GONE);
            lySupplyPriceExt.setVisibility(View.GONE);
            splitBatchSizeExt.setVisibility(View.GONE);
            lyBatchSizeExt.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            addSplit.setVisibility(View.VISIBLE);
            mTvAddNewPrice.setVisibility(View.VISIBLE);
            mTvAddNewPrice.setOnClickListener(v -> onAddLadderButtonClick(lyExt, ladderView, skuItem, v));
            mTvSP.setText("");
            mTvTV.setText("");
        } else {
            lyExt.removeView(ladderView);
            // An add row is appended only when lyExt is empty or its last child's add button is
            // not visible, which avoids a second add row after [A, add] becomes [add].
            boolean needAdd = lyExt.getChildCount() <= 0 || lyExt.getChildAt(lyExt.getChildCount() - 1).findViewById(R.id.tv_add_new_price).getVisibility() != View.VISIBLE;
            if (needAdd) {
                View ladderV = LayoutInflater.from(this).inflate(R.layout.item_circle_batch_price_ext, null);
                View ladderVSplit = ladderV.findViewById(R.id.ext_first_split);
                View ladderVSplit2 = ladderV.findViewById(R.id.ext_first_split_2);
                View ivDeleteV = ladderV.findViewById(R.id.iv_delete_ext);
                View splitBatchSizeExtV = ladderV.findViewById(R.id.split_batch_size_ext);
                View lySupplyPriceExtV = ladderV.findViewById(R.id.ly_supply_price_ext);
                View lyBatchSizeExtV = ladderV.findViewById(R.id.ly_batch_size_ext);
                View addSplitV = ladderV.findViewById(R.id.add_split);
                TextView mTvAddNewPriceV = ((TextView) ladderV.findViewById(R.id.tv_add_new_price));

                TextView mTvSPV = ((TextView) ladderV.findViewById(R.id.tv_supply_price_ext));
                TextView mTvTVV = ((TextView) ladderV.findViewById(R.id.tv_batch_size_ext));

                ladderVSplit.setVisibility(View.GONE);
                ladderVSplit2.setVisibility(View.GONE);
                lySupplyPriceExtV.setVisibility(View.GONE);
                splitBatchSizeExtV.setVisibility(View.GONE);
                lyBatchSizeExtV.setVisibility(View.GONE);
                mTvSPV.setText("");
                mTvTVV.setText("");
                ivDeleteV.setVisibility(View.GONE);
                addSplitV.setVisibility(View.VISIBLE);
                mTvAddNewPriceV.setVisibility(View.VISIBLE);
                mTvAddNewPriceV.setOnClickListener(v -> onAddLadderRowClick(lyExt, ladderV, skuItem, v));
                lyExt.addView(ladderV);
            }
        }
    }

    private void onAddLadderButtonClick(LinearLayout lyExt, View ladderView, SupplySkuItem skuItem, View v) {
        addLadderPrice(lyExt, ladderView, skuItem);
    }

    private void onAddLadderRowClick(LinearLayout lyExt, View ladderView, SupplySkuItem skuItem, View v) {
        addLadderPrice(lyExt, ladderView, skuItem);
    }

    /**
     * Appends an empty entry, then shows a row for it. For the first entry, a new row is inserted
     * just before the trailing add row, so with [add] the result is [new, add]. For the second
     * entry, the add row passed in is converted in place, giving [first, second] with no add row
     * left, which caps the list at two entries.
     */
    private void addLadderPrice(LinearLayout lyExt, View ladderV, SupplySkuItem skuItem) {
        SupplySkuExt orCreateSupplyExt = skuItem.getOrCreateSupplyExt();
        List<SupplySkuExt.LadderPrice> ladderPriceList = orCreateSupplyExt.getLadderPriceList();
        // A SupplySkuExt parsed from JSON may carry a null list, so one is created and stored on
        // the ext so that later reads see the same list.
        if (ladderPriceList == null) {
            ladderPriceList = new ArrayList<>();
            orCreateSupplyExt.setLadderPriceList(ladderPriceList);
        }
        SupplySkuExt.LadderPrice e = new SupplySkuExt.LadderPrice();
        ladderPriceList.add(e);

        View view;
        if (ladderPriceList.size() >= 2) {
            view = ladderV;
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.item_circle_batch_price_ext, null);
        }

        View ladderViewSplit = view.findViewById(R.id.ext_first_split);
        View ladderViewSplit2 = view.findViewById(R.id.ext_first_split_2);
        View ivDelete = view.findViewById(R.id.iv_delete_ext);
        View splitBatchSizeExt = view.findViewById(R.id.split_batch_size_ext);
        View lySupplyPriceExt = view.findViewById(R.id.ly_supply_price_ext);
        View lyBatchSizeExt = view.findViewById(R.id.ly_batch_size_ext);
        View addSplit = view.findViewById(R.id.add_split);
        TextView mTvAddNewPrice = ((TextView) view.findViewById(R.id.tv_add_new_price));

        TextView mTvSP = ((TextView) view.findViewById(R.id.tv_supply_price_ext));
        TextView mTvTV = ((TextView) view.findViewById(R.id.tv_batch_size_ext));

        ladderViewSplit.setVisibility(View.GONE);
        ladderViewSplit2.setVisibility(View.VISIBLE);
        lySupplyPriceExt.setVisibility(View.VISIBLE);
        splitBatchSizeExt.setVisibility(View.VISIBLE);
        lyBatchSizeExt.setVisibility(View.VISIBLE);
        if (e.getPrice() > 0) {
            mTvSP.setText(MoneyFormatter.formatPlainPrice(e.getPrice()));
        }
        ivDelete.setVisibility(View.VISIBLE);

        final List<SupplySkuExt.LadderPrice> finalLadderPriceList = ladderPriceList;
        ivDelete.setOnClickListener(v -> onLadderDeleteClick(lyExt, view, e, skuItem, v));

        lySupplyPriceExt.setOnClickListener(v -> onLadderPriceEdit(mTvSP, lyExt, view, skuItem, v));
        lyBatchSizeExt.setOnClickListener(v -> onLadderBatchEdit(mTvTV, lyExt, view, skuItem, v));

        addSplit.setVisibility(View.GONE);
        mTvAddNewPrice.setVisibility(View.GONE);

        // Only a freshly inflated row needs inserting. Its top divider shows only when it lands at
        // index 0.
        if (ladderPriceList.size() < 2) {
            lyExt.addView(view, lyExt.getChildCount() - 1);
            ladderViewSplit.setVisibility(lyExt.indexOfChild(view) == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Removes the last entry of the given list through removeLadderPrice, so the same
     * row-rebuilding rules apply.
     */
    private void onRemoveLastLadderClick(LinearLayout lyExt, View ladderView, List<SupplySkuExt.LadderPrice> ladderPriceList, SupplySkuItem skuItem, View v) {
        SupplySkuExt.LadderPrice ladderPrice = ladderPriceList.get(ladderPriceList.size() - 1);
        removeLadderPrice(lyExt, ladderView, ladderPrice, skuItem);
    }

    private void onLadderPriceEdit(TextView tvSupplyPrice, LinearLayout lyExt, View ladderView, SupplySkuItem skuItem, View v) {
        showSupplyPriceDialog(tvSupplyPrice, lyExt, ladderView, skuItem);
    }

    private void onLadderBatchEdit(TextView tvBatchSize, LinearLayout lyExt, View ladderView, SupplySkuItem skuItem, View v) {
        showMinBatchDialog(tvBatchSize, lyExt, ladderView, skuItem);
    }

    /**
     * Does nothing until the first load, because it can be reached from bindProductView and switch
     * changes. The header sums stock over enabled SKUs only.
     */
    private void refreshStockTotal() {
        if (editResult == null) {
            return;
        }
        int total = 0;
        for (SupplySkuItem skuItem : skuItems) {
            if (skuItem.isSupplyEnabled()) {
                total += skuItem.getStock();
            }
        }
        mTvStock.setText("库存：" + total);
    }

    /**
     * Styles a SKU row from its enabled flag. Enabled rows get dark text, the arrow icon, and
     * values or blanks when unset (zero or less). Disabled rows get light text, "-", and a hidden
     * ladder area, and their price and batch rows stop accepting clicks.
     */
    private void updateSupplyRow(View lySupplyPrice, View lyBatchSize, TextView tvSupplyPrice, TextView tvBatchSize, SupplySkuItem skuItem, LinearLayout lyExt) {
        if (skuItem.isSupplyEnabled()) {
            tvSupplyPrice.setTextColor(getResources().getColor(R.color.text_dark));
            tvBatchSize.setTextColor(getResources().getColor(R.color.text_dark));
            tvSupplyPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
            tvBatchSize.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
            tvSupplyPrice.setText(skuItem.getSettlementPrice() <= 0 ? "" : MoneyFormatter.formatPlainPrice(skuItem.getSettlementPrice()));
            tvBatchSize.setText(skuItem.getMinQuantity() <= 0 ? "" : skuItem.getMinQuantity() + "");
            lyExt.setVisibility(View.VISIBLE);
        } else {
            tvSupplyPrice.setTextColor(getResources().getColor(R.color.text_lightest));
            tvBatchSize.setTextColor(getResources().getColor(R.color.text_lightest));
            tvSupplyPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvBatchSize.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvSupplyPrice.setText("-");
            tvBatchSize.setText("-");
            lyExt.setVisibility(View.GONE);
        }
        lySupplyPrice.setEnabled(skuItem.isSupplyEnabled());
        lyBatchSize.setEnabled(skuItem.isSupplyEnabled());
    }

    /**
     * Opens the start-quantity dialog for either the SKU's base quantity or one ladder entry. A
     * non-null lyExt or ladderView selects ladder mode, which needs both. The current value is
     * prefilled only when positive, and the result is applied by confirmMinBatch.
     */
    private void showMinBatchDialog(TextView tvBatchSize, LinearLayout lyExt, View ladderView, SupplySkuItem skuItem) {

        View dialogContent = inflateView(R.layout.dialog_circle_min_batch);

        EditText etBatch = (EditText) dialogContent.findViewById(R.id.et_num);
        etBatch.setEnabled(true);

        boolean isLadder = lyExt != null || ladderView != null;

        List<SupplySkuExt.LadderPrice> ladderPriceList = skuItem.getOrCreateSupplyExt().getLadderPriceList();
        SupplySkuExt.LadderPrice firstLadderPrice = null;
        if (ladderPriceList != null && ladderPriceList.size() > 0) {
            firstLadderPrice = ladderPriceList.get(0);
        }

        SupplySkuExt.LadderPrice currentLadderPrice = null;
        int currentLadderPosition = -1;
        if (!isLadder) {
            if (skuItem.getMinQuantity() > 0) {
                etBatch.setText(skuItem.getMinQuantity() + "");
            }
        } else {
            // The row's child index equals its ladder list index because ladder rows come before
            // the add row. Editing a stale row whose entry was removed would not match.
            currentLadderPosition = lyExt.indexOfChild(ladderView);
            currentLadderPrice = ladderPriceList.get(currentLadderPosition);
            if (currentLadderPrice.getMinQuantity() > 0) {
                etBatch.setText(currentLadderPrice.getMinQuantity() + "");
            }
        }

        // Places the cursor after any prefilled number.
        etBatch.setSelection(etBatch.getText().toString().length());

        final boolean finalIsLadder = isLadder;
        final List<SupplySkuExt.LadderPrice> finalLadderPriceList = ladderPriceList;

        final int finalCurrentLadderPosition = currentLadderPosition;
        final SupplySkuExt.LadderPrice finalCurrentLadderPrice = currentLadderPrice;
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("设置起批量")
                .setContent(dialogContent)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismissMinBatchDialog(etBatch, dialog, which))
                .setPositiveButton(R.string.ok, (dialog, which) -> confirmMinBatch(etBatch, skuItem, finalIsLadder, finalCurrentLadderPosition, finalLadderPriceList,
                        tvBatchSize, finalCurrentLadderPrice, dialog, which))
                .setOnCancelListener(dialog -> cancelMinBatchDialog(etBatch, dialog))
                .show();

    }

    /**
     * Clears focus and hides the keyboard before dismissing, so the keyboard does not stay open
     * over the activity.
     */
    private static void dismissMinBatchDialog(EditText etBatch, DialogInterface dialog, int which) {
        etBatch.clearFocus();
        etBatch.setEnabled(false);
        KeyboardUtils.hideSoftInput(etBatch);
        dialog.dismiss();
    }

    /**
     * Rejects empty input, values below 1 and values above the SKU's stock, leaving the dialog
     * open. Start quantities must rise strictly from the base through each ladder entry, and unset
     * (0) neighbours are not compared. Example: base 10 with ladder [20, 50]. Setting ladder 0 to
     * 10 fails (not above 10), 50 fails (not below 50), and 30 passes. Setting the base to 20
     * fails against ladder 0.
     */
    private static void confirmMinBatch(EditText etBatch, SupplySkuItem skuItem, boolean finalIsLadder, int finalCurrentLadderPosition, List<SupplySkuExt.LadderPrice> finalLadderPriceList, TextView tvBatchSize, SupplySkuExt.LadderPrice finalCurrentLadderPrice, DialogInterface dialog, int which) {
        String text = etBatch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Application.showToast("请输入起批量~");
        } else {
            int num = Integer.parseInt(text);
            if (num < 1) {
                Application.showToast("起批量必须大于0");
            } else if (num > skuItem.getStock()) {
                Application.showToast("起批量不能大于库存量~");
            } else {

                // For ladder 0 the previous step is the SKU's base quantity; for later entries it
                // is the entry before. Each ladder entry is also checked against the next one.
                if (finalIsLadder) {
                    if (finalCurrentLadderPosition == 0) {
                        if (num <= skuItem.getMinQuantity() && skuItem.getMinQuantity() > 0) {
                            Application.showToast("起批量要大于上一阶的起批量(起批量:" + skuItem.getMinQuantity() + ")");
                            return;
                        }
                    } else {
                        if (finalLadderPriceList != null && finalCurrentLadderPosition - 1 >= 0) {
                            SupplySkuExt.LadderPrice lastLadderPrice = finalLadderPriceList.get(finalCurrentLadderPosition - 1);
                            if (num <= lastLadderPrice.getMinQuantity() && lastLadderPrice.getMinQuantity() > 0) {
                                Application.showToast("起批量要大于上一阶的起批量(起批量:" + lastLadderPrice.getMinQuantity() + ")");
                                return;
                            }
                        }
                    }
                    if (finalLadderPriceList != null && finalCurrentLadderPosition + 1 < finalLadderPriceList.size()) {
                        SupplySkuExt.LadderPrice nextLadderPrice = finalLadderPriceList.get(finalCurrentLadderPosition + 1);
                        if (num >= nextLadderPrice.getMinQuantity() && nextLadderPrice.getMinQuantity() > 0) {
                            Application.showToast("起批量要小于下一阶的起批量(起批量:" + nextLadderPrice.getMinQuantity() + ")");
                            return;
                        }
                    }
                } else {
                    if (finalLadderPriceList != null && finalLadderPriceList.size() > 0) {
                        SupplySkuExt.LadderPrice nextLadderPrice = finalLadderPriceList.get(0);
                        if (num >= nextLadderPrice.getMinQuantity() && nextLadderPrice.getMinQuantity() > 0) {
                            Application.showToast("起批量要小于下一阶的起批量(起批量:" + nextLadderPrice.getMinQuantity() + ")");
                            return;
                        }
                    }
                }

                // The row text and the model are updated together, and only after every check
                // passes.
                tvBatchSize.setText(num + "");
                if (finalIsLadder) {
                    finalCurrentLadderPrice.setMinQuantity(num);

                } else {
                    skuItem.setMinQuantity(num);
                }
                etBatch.setEnabled(false);
                etBatch.clearFocus();
                KeyboardUtils.hideSoftInput(etBatch);
                dialog.dismiss();
            }
        }
    }

    /**
     * Runs on back-press or outside-tap and performs the same cleanup as the cancel button.
     */
    private static void cancelMinBatchDialog(EditText etBatch, DialogInterface dialog) {
        etBatch.clearFocus();
        etBatch.setEnabled(false);
        KeyboardUtils.hideSoftInput(etBatch);
        dialog.dismiss();
    }

    /**
     * Opens the supply-price dialog for the SKU's base price or for one ladder entry, chosen the
     * same way as in showMinBatchDialog. The field accepts at most two decimals, and the SKU's
     * reference supply price is shown as a hint.
     */
    private void showSupplyPriceDialog(TextView tvSupplyPrice, LinearLayout lyExt, View ladderView, SupplySkuItem skuItem) {

        View dialogContent = inflateView(R.layout.dialog_circle_supply_price);

        EditText etPrice = (EditText) dialogContent.findViewById(R.id.et_price);
        DecimalInputFilter filter = new DecimalInputFilter();
        filter.setDecimalDigits(2);
        etPrice.setFilters(new InputFilter[]{filter});
        etPrice.setEnabled(true);

        boolean isLadder = lyExt != null || ladderView != null;

        SupplySkuExt.LadderPrice ladderPrice = null;

        if (!isLadder) {
            if (skuItem.getSettlementPrice() > 0) {
                etPrice.setText(MoneyFormatter.formatPlainPrice(skuItem.getSettlementPrice()));
            }
        } else {
            // The row's child index maps to the ladder list index, as in showMinBatchDialog.
            int index = lyExt.indexOfChild(ladderView);
            ladderPrice = skuItem.getOrCreateSupplyExt().getLadderPriceList().get(index);
            if (ladderPrice.getPrice() > 0) {
                etPrice.setText(MoneyFormatter.formatPlainPrice(ladderPrice.getPrice()));
            }
        }

        etPrice.setSelection(etPrice.getText().toString().length());

        ((TextView) dialogContent.findViewById(R.id.tv_ref_price)).setText("建议供货价格:" + MoneyFormatter.formatPlainPrice(skuItem.getReferenceSupplyPrice()) + "元");

        final boolean finalIsLadder = isLadder;

        final SupplySkuExt.LadderPrice finalLadderPrice = ladderPrice;
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("设置供货价")
                .setContent(dialogContent)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismissSupplyPriceDialog(etPrice, dialog, which))
                .setPositiveButton(R.string.ok, (dialog, which) -> confirmSupplyPrice(etPrice, skuItem, tvSupplyPrice, finalIsLadder,
                        finalLadderPrice, dialog, which))
                .setOnCancelListener(dialog -> cancelSupplyPriceDialog(etPrice, dialog))
                .show();

    }

    private static void dismissSupplyPriceDialog(EditText etPrice, DialogInterface dialog, int which) {
        etPrice.clearFocus();
        etPrice.setEnabled(false);
        KeyboardUtils.hideSoftInput(etPrice);
        dialog.dismiss();
    }

    /**
     * Converts the yuan text to fen and accepts 1 to 100000000 fen, that is 0.01 to 1,000,000.00
     * yuan. It then applies the same fee cap and retail-price cap as checkSupplyPrice. For
     * example, entering 84.99 against a cap of 85.0 yuan stores 8499; entering 85 keeps the dialog
     * open with a toast.
     */
    private void confirmSupplyPrice(EditText etPrice, SupplySkuItem skuItem, TextView tvSupplyPrice, boolean finalIsLadder, SupplySkuExt.LadderPrice finalLadderPrice, DialogInterface dialog, int which) {
        String text = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Application.showToast("请输入供货价~");
        } else {
            int price = PriceUtils.yuanToCent(text);
            if (price >= 1 && price <= 100000000) {
                //check price
                float feeRate = editResult.getDefaultCommunityFeeRate() + editResult.getDefaultFeeRate();
                // Same cap as checkSupplyPrice: the retail price in yuan minus the combined fee
                // percentage of it.
                double percent = ((double) skuItem.getPrice() / 100 - (double) feeRate * 0.01d * ((double) skuItem.getPrice() / 100.0d));
                LogUtils.debug("SetPrice", "max price:" + percent);
                PriceUtils.yuanToCent(percent + "");
                double priceFen = price;
                if (priceFen / 100.0d >= percent) {
                    Application.showToast("供货价要小于" + MoneyFormatter.formatPlainPrice(percent * 100) + "元");
                    return;
                }
                if (price >= skuItem.getPrice()) {
                    Application.showToast("供货价要小于" + MoneyFormatter.formatPlainPrice(skuItem.getPrice()) + "元");
                    return;
                }
                // The row shows the stored fen value formatted back to yuan. Ladder edits write to
                // the captured LadderPrice, and base edits write to the SKU's settlement price,
                // which clickSubmit sends as the supply price.
                tvSupplyPrice.setText(MoneyFormatter.formatPlainPrice(priceFen));
                if (finalIsLadder) {
                    finalLadderPrice.setPrice(price);
                } else {
                    skuItem.setSettlementPrice(price);
                }
                etPrice.setEnabled(false);
                etPrice.clearFocus();
                KeyboardUtils.hideSoftInput(etPrice);
                dialog.dismiss();
            } else {
                Application.showToast("您输入的价格不合法");
            }
        }
    }

    /**
     * Runs on back-press or outside-tap. It clears focus, disables the field and hides the
     * keyboard.
     */
    private static void cancelSupplyPriceDialog(EditText etPrice, DialogInterface dialog) {
        etPrice.clearFocus();
        etPrice.setEnabled(false);
        KeyboardUtils.hideSoftInput(etPrice);
    }

    private void updateSwitchStates(boolean isChecked) {
        int count = 0;
        int position = 0;
        if (isChecked) {
            int childCount = mLySkuContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                SwitchButton toggleButton = (SwitchButton) mLySkuContainer.getChildAt(i).findViewById(R.id.switch_supply);
            }
        } else {
            for (int i = 0; i < skuItems.size(); i++) {
                if (skuItems.get(i).isSupplyEnabled()) {
                    count++;
                    position = i;
                }
            }
            if (count <= 1) {
                SwitchButton toggleButton = (SwitchButton) mLySkuContainer.getChildAt(position).findViewById(R.id.switch_supply);
            }
        }
    }

    /**
     * Shown after a publish when the other supply type has no entry yet. The button the user picks
     * is handled in onSaveDialogResult.
     */
    private void showSaveSuccessDialog() {
        new CircleSaveProductSuccessDialog(this, mType, this::onSaveDialogResult).show();
    }

    /**
     * The negative button closes the screen. Any other button reloads the same product as the
     * other type.
     */
    private void onSaveDialogResult(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            finish();
        } else {
            // switch to the other supply type
            if (mType == 0) {
                // This path is reached only when the other type's id is 0 or less, so the reload
                // starts with that id. For example, mType 0 with wholesale id 0 reloads as mType 1
                // with communityProductId 0.
                communityProductId = editResult.getWholesaleId();
            } else {
                communityProductId = editResult.getCommunityProductId();
            }
            mType = mType == 0 ? 1 : 0;
            refresh(true);
        }
    }

    /**
     * Per-SKU editing state shared by the rows, dialogs and submit. All prices are integers in
     * fen, converted with PriceUtils.yuanToCent and shown through MoneyFormatter.
     */
    static class SupplySkuItem {
        private String specName;
        private int referenceSupplyPrice;
        /**
         * The supply price being set. It starts from the catalogue settlement price and is
         * replaced by a saved value or a dialog entry.
         */
        private int settlementPrice;
        /**
         * Suggested retail price in fen. Every supply price, base or ladder, must stay below this
         * after the fee deduction.
         */
        private int price;
        private boolean supplyEnabled;
        private long skuId;
        /**
         * Base wholesale start quantity. 0 means unset, and confirmMinBatch keeps it below the
         * first ladder entry's quantity.
         */
        private int minQuantity;
        private int stock;
        /**
         * Ladder prices for wholesale. It may be null until getOrCreateSupplyExt is called, or
         * carry a null list when parsed from saved JSON.
         */
        private SupplySkuExt supplyExt;

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public int getReferenceSupplyPrice() {
            return referenceSupplyPrice;
        }

        public void setReferenceSupplyPrice(int referenceSupplyPrice) {
            this.referenceSupplyPrice = referenceSupplyPrice;
        }

        public int getSettlementPrice() {
            return settlementPrice;
        }

        public void setSettlementPrice(int settlementPrice) {
            this.settlementPrice = settlementPrice;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public boolean isSupplyEnabled() {
            return supplyEnabled;
        }

        public void setSupplyEnabled(boolean supplyEnabled) {
            this.supplyEnabled = supplyEnabled;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public int getMinQuantity() {
            return minQuantity;
        }

        public void setMinQuantity(int minQuantity) {
            this.minQuantity = minQuantity;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public SupplySkuExt getSupplyExt() {
            return supplyExt;
        }

        /**
         * Creates an ext with an empty ladder list on first use, so callers can index or append
         * without a null check. An ext set through setSupplyExt is returned as it is, even if its
         * list is null.
         */
        public SupplySkuExt getOrCreateSupplyExt() {
            if (supplyExt == null) {
                supplyExt = new SupplySkuExt();
                supplyExt.setLadderPriceList(new ArrayList<>());
            }
            return supplyExt;
        }

        public void setSupplyExt(SupplySkuExt supplyExt) {
            this.supplyExt = supplyExt;
        }
    }
}
