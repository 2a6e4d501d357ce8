/*
 * Lets the user review and edit the retail price, supply price and stock of each specification of
 * a multi-spec item, then returns the edited SKU list to the caller. init reads the SKU list and
 * the mode flags from the Intent. addSpecRows then inflates one row per SKU into mLySpecContainer
 * in list order, so child i of the container corresponds to skus.get(i). Which price fields can be
 * edited depends on editable and isDistribute; when editable in distribution mode, retail price is
 * set through a range-checked dialog. Done validates every row, writes the values back into skus
 * and finishes; onGoodsTagsCancelled unlocks editing and rebuilds all rows.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.goods.GoodsGroupSelection;
import com.m1248.android.mall.goods.GoodsTagCancelPresenterImpl;
import com.m1248.android.mall.goods.GoodsTagCancelView;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.CommunitySku;
import com.m1248.android.model.SKU;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;

/**
 * 多规格商品的价格/库存编辑：分销时获利=零售价-供货价
 */
public class GoodsPublishEditMultiSpecSKUActivity extends MBaseActivity implements GoodsTagCancelView {
    /**
     * Intent keys read in init; EXTRA_DATA also names the edited SKU list in the result Intent.
     */
    public static final String EXTRA_DATA = "key_data";
    public static final String EXTRA_EDITABLE = "key_editable";
    public static final String EXTRA_MESSAGE = "key_message";
    public static final String EXTRA_PID = "key_pid";
    public static final String EXTRA_IS_DISTRIBUTE = "key_is_distribute";
    public static final String EXTRA_SKU2 = "key_sku2";
    public static final String EXTRA_MARKET_PRICE = "key_market_p";

    @BindView(R.id.ly_spec_container)
    LinearLayout mLySpecContainer;

    /**
     * One row per SKU, in list order; onActionRightClick writes edited values back into these same
     * objects by row index before returning the list.
     */
    private ArrayList<SKU> skus;
    /**
     * Per-spec entries whose getSkuPrice serves findSkuPrice as the upper bound of the suggested
     * retail range; may be null when the extra is absent.
     */
    private ArrayList<CommunitySku> communitySkus;
    /**
     * When false, both prices show as grey text and tapping them opens showUneditableDialog;
     * onGoodsTagsCancelled sets it back to true.
     */
    private boolean editable = true;
    /**
     * Text shown in the price-locked dialog.
     */
    private String message;
    /**
     * Retail-price EditText of the first row, given focus in onResume.
     */
    private EditText firstPriceField;
    /**
     * Makes onResume focus firstPriceField only on the first resume, not on every later one.
     */
    private boolean focusRequested;
    /**
     * Sent to the caller under "key_data_2" from both Back and Done; becomes true once
     * onGoodsTagsCancelled runs.
     */
    private boolean dataChanged;
    /**
     * Product id handed to the presenter from the locked dialog; -1 when the Intent has none.
     */
    private long pid;
    /**
     * Distribution mode: retail price goes through showUpdatePriceDialog, supply price is
     * display-only, and each row shows its profit.
     */
    private boolean isDistribute;
    /**
     * Compared directly with the cent values parsed in onActionRightClick; the default 0 turns off
     * both crossed-out-price checks.
     */
    private long marketPrice;

    /**
     * The returned object implements GoodsGroupSelection, the type showUneditableDialog casts
     * presenter to.
     */
    @NonNull
    public GoodsGroupSelection createSkuPresenter() {
        return new GoodsTagCancelPresenterImpl();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Hands the GoodsGroupSelection built above to the base class as the activity's presenter.
        return createSkuPresenter();
    }

    @Override
    public void onBackPressed() {
        // Back still sets result -1 (RESULT_OK), carrying only dataChanged and no SKU list, so the
        // caller learns about cancelled tags even when edits are discarded.
        Intent result = new Intent();
        result.putExtra("key_data_2", dataChanged);
        setResult(-1, result);
        super.onBackPressed();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_publish_edit_multi_spec_sku;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("库存/编辑");
        setActionBarRight("完成");
        // editable defaults to true when absent; the SKU list must be present, since addSpecRows
        // iterates it without a null check.
        editable = getIntent().getBooleanExtra(EXTRA_EDITABLE, true);
        message = getIntent().getStringExtra(EXTRA_MESSAGE);
        skus = getIntent().getParcelableArrayListExtra(EXTRA_DATA);
        communitySkus = getIntent().getParcelableArrayListExtra(EXTRA_SKU2);
        pid = getIntent().getLongExtra(EXTRA_PID, -1);
        isDistribute = getIntent().getBooleanExtra(EXTRA_IS_DISTRIBUTE, false);
        marketPrice = getIntent().getLongExtra(EXTRA_MARKET_PRICE, 0);
        addSpecRows();
    }

    /**
     * Each row holds an EditText and a TextView for both retail and supply price, filled with the
     * same value, with only one of each pair visible. Rows are appended in skus order, which
     * onActionRightClick relies on to map row i back to skus.get(i).
     */
    private void addSpecRows() {
        LayoutInflater layoutInflater = getLayoutInflater();
        for (final SKU sku : skus) {
            // Inflated without a parent; the layout params are supplied at addView below.
            View view = layoutInflater.inflate(R.layout.item_add_goods_spec, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final EditText et_spec_name = (EditText) view.findViewById(R.id.et_spec_name);
            // Spec names are never editable on this screen.
            et_spec_name.setEnabled(false);
            final EditText et_spec_price = (EditText) view.findViewById(R.id.et_spec_price);
            final EditText et_spec_settlement_price = (EditText) view.findViewById(R.id.et_spec_settlement_price);
            final EditText et_spec_stock = (EditText) view.findViewById(R.id.et_spec_stock);
            final TextView tv_spec_price = (TextView) view.findViewById(R.id.tv_spec_price);
            final TextView tv_spec_settlement_price = (TextView) view.findViewById(R.id.tv_spec_settlement_price);
            final TextView tv_spec_stock = (TextView) view.findViewById(R.id.tv_spec_stock);
            final TextView tv_earn_price = (TextView) view.findViewById(R.id.tv_earn_price);
            TextView tv_spec_name_lb = (TextView) view.findViewById(R.id.tv_spec_name_lb);
            TextView tv_spec_price_lb = (TextView) view.findViewById(R.id.tv_spec_price_lb);
            TextView tv_spec_settlement_price_lb = (TextView) view.findViewById(R.id.tv_spec_settlement_price_lb);
            TextView tv_spec_stock_lb = (TextView) view.findViewById(R.id.tv_spec_stock_lb);
            // Rows cannot be deleted here.
            view.findViewById(R.id.iv_delete_spec).setVisibility(View.GONE);
            et_spec_price.setText(MoneyFormatter.formatOptionalPrice(sku.getPrice()));
            tv_spec_price.setText(MoneyFormatter.formatOptionalPrice(sku.getPrice()));
            //零售价只有分销商在编辑商品时并且场景是分销时才处于可编辑状态
            tv_spec_price.setTextColor(tv_spec_price.getResources().getColor((editable && isDistribute) ? R.color.text_dark : R.color.text_lightest));
            tv_spec_price_lb.setTextColor(tv_spec_price.getResources().getColor(editable ? R.color.text_dark : R.color.text_lightest));
            // Retail price is typed directly only when editable and not distributing. Otherwise
            // the TextView shows it, and the hidden EditText still holds the value that Done
            // reads.
            et_spec_price.setVisibility((editable && !isDistribute) ? View.VISIBLE : View.GONE);
            tv_spec_price.setVisibility((editable && !isDistribute) ? View.GONE : View.VISIBLE);
            if (!editable) {
                tv_spec_price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUneditableDialog();
                    }
                });
            } else {
                // Lower bound is this SKU's supply price and upper bound the matching community
                // price, both in cents.
                if (isDistribute) {
                    tv_spec_price.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showUpdatePriceDialog(tv_spec_price, et_spec_price, sku.getSettlementPrice(), findSkuPrice(sku.getSpecs()));
                        }
                    });
                } else {
                    tv_spec_price.setOnClickListener(null);
                }
            }
            et_spec_settlement_price.setText(MoneyFormatter.formatOptionalPrice(sku.getSettlementPrice()));
            tv_spec_settlement_price.setText(MoneyFormatter.formatOptionalPrice(sku.getSettlementPrice()));
            //供货价只有分销商在编辑商品时并且场景是供货时才处于可编辑状态
            tv_spec_settlement_price.setTextColor(tv_spec_price.getResources().getColor(editable && !isDistribute ? R.color.text_dark : R.color.text_lightest));
            tv_spec_settlement_price_lb.setTextColor(tv_spec_price.getResources().getColor(editable && !isDistribute ? R.color.text_dark : R.color.text_lightest));
            // Supply price follows the same visibility rule as retail price but has no dialog, so
            // in distribution mode it cannot be changed.
            et_spec_settlement_price.setVisibility((editable && !isDistribute) ? View.VISIBLE : View.GONE);
            tv_spec_settlement_price.setVisibility((editable && !isDistribute) ? View.GONE : View.VISIBLE);
            if (!editable) {
                tv_spec_settlement_price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUneditableDialog();
                    }
                });
            } else {
                tv_spec_settlement_price.setOnClickListener(null);
            }
            // Stock is shown as a plain integer, not passed through the money formatter.
            et_spec_stock.setText(sku.getStock() + "");
            tv_spec_stock.setText(sku.getStock() + "");

            et_spec_name.setText(sku.getSkuSpecName());
            tv_spec_name_lb.setEnabled(editable);
            // Profit is retail minus supply, e.g. 1990 - 1500 = 490 cents, formatted as yuan.
            tv_earn_price.setText("(利润：" + MoneyFormatter.formatGroupedPrice(sku.getPrice() - sku.getSettlementPrice()) + "元)");
            tv_earn_price.setVisibility(isDistribute ? View.VISIBLE : View.GONE);
            mLySpecContainer.addView(view, params);
            if (firstPriceField == null) {
                firstPriceField = et_spec_price;
            }
        }
    }

    /**
     * Returns the price of the first community SKU whose specs string equals the given one, or 0
     * when the list is null, empty or has no match. A null and an empty specs string count as
     * equal, so a SKU with null specs matches an entry with "".
     */
    private int findSkuPrice(String specs) {
        if (communitySkus != null && communitySkus.size() > 0) {
            for (CommunitySku sku : communitySkus) {
                if ((sku.getSpecs() != null && sku.getSpecs().equals(specs)) || (TextUtils.isEmpty(sku.getSpecs()) && TextUtils.isEmpty(specs))) {
                    return sku.getSkuPrice();
                }
            }
        }
        // With 0 as the dialog's upper bound, no positive price passes its range check.
        return 0;
    }

    /**
     * Takes a retail price in yuan, bounded by minPrice and maxPrice in cents. On valid input it
     * writes the price to the visible TextView and to the hidden EditText, which
     * onActionRightClick parses later; invalid input only shows a toast and returns.
     */
    private void showUpdatePriceDialog(final TextView priceText, final EditText priceEdit, final int minPrice, final int maxPrice) {
        View view = inflateView(R.layout.dialog_update_price);
        TextView tv_supply_price = (TextView) view.findViewById(R.id.tv_supply_price);
        final EditText et_price = (EditText) view.findViewById(R.id.et_price);
        et_price.setEnabled(true);
        TextView tv_price_range = (TextView) view.findViewById(R.id.tv_price_range);
        tv_supply_price.setText("(供货价：" + MoneyFormatter.formatGroupedPrice(minPrice) + "元)");
        tv_price_range.setText("建议零售价格:" + MoneyFormatter.formatGroupedPrice(minPrice) + "~" + MoneyFormatter.formatGroupedPrice(maxPrice) + "元");
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("设置零售价")
                .setContent(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = et_price.getText().toString().trim();
                        float price;
                        if (TextUtils.isEmpty(input)) {
                            Application.showToast("请输入零售价~");
                            return;
                        } else {
                            try {
                                price = Float.parseFloat(input);
                            } catch (NumberFormatException e) {
                                Application.showToast("您输入的金额不合法,请重新输入");
                                return;
                            }
                            // Bounds are converted from cents to yuan: with minPrice 1990 and
                            // maxPrice 2990, inputs from 19.9 to 29.9 pass and 30 is rejected.
                            if (price < minPrice / 100f || price > maxPrice / 100f) {
                                Application.showToast("零售价不能超出建议零售价区间~");
                                return;
                            }
                        }
                        // 输入为元，格式化前换算成分
                        double cents = price * 100f;
                        priceText.setText(MoneyFormatter.formatGroupedPrice(cents));
                        // The EditText gets the yuan string, e.g. "19.9", which Done turns back
                        // into 1990 cents.
                        priceEdit.setText(String.valueOf(price));
                        // Disables and unfocuses the input and hides the keyboard before
                        // dismissing, so the soft keyboard does not stay up over the list.
                        et_price.setEnabled(false);
                        et_price.clearFocus();
                        KeyboardUtils.hideSoftInput(et_price);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows message to explain why prices are locked. Its confirm button dismisses the dialog and
     * passes pid to the presenter's selectGroup; onGoodsTagsCancelled is the view callback that
     * unlocks and rebuilds the rows.
     */
    private boolean showUneditableDialog() {
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle(getString(R.string.title_price_uneditable))
                .setMessageText(message)
                .setPositiveButton(R.string.cancel_all, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((GoodsGroupSelection) presenter).selectGroup(pid);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
        return false;
    }

    /**
     * Checks rows in container order and stops at the first bad field: it focuses that field,
     * shows the keyboard and a toast, and keeps the screen open. Rows that pass are written into
     * skus as the loop goes, so a later failure leaves earlier rows already updated. If all rows
     * pass, it returns skus and dataChanged and finishes.
     */
    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        //先检查一遍内容是否合理
        int childCount = mLySpecContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mLySpecContainer.getChildAt(i);
            EditText et_spec_name = (EditText) view.findViewById(R.id.et_spec_name);
            EditText et_spec_price = (EditText) view.findViewById(R.id.et_spec_price);
            EditText et_spec_settlement_price = (EditText) view.findViewById(R.id.et_spec_settlement_price);
            EditText et_spec_stock = (EditText) view.findViewById(R.id.et_spec_stock);
            String name = et_spec_name.getText().toString().trim();
            String price = et_spec_price.getText().toString().trim();
            String settlementPrice = et_spec_settlement_price.getText().toString().trim();
            String stock = et_spec_stock.getText().toString().trim();
            // An empty field leaves its value at 0, which skips the cross-field checks below,
            // since each requires a value above 0.
            long newPrice = 0;
            long newSettlementPrice = 0;
            if (!TextUtils.isEmpty(price)) {
                try {
                    double data = Double.parseDouble(price);
                    // Converts yuan to cents, rounded: "19.9" gives 1990. The upper bound
                    // keeps the later int cast in range, and zero and negatives are rejected.
                    newPrice = Math.round(data * 100);
                    if (newPrice > Integer.MAX_VALUE || newPrice <= 0) {
                        Application.showToast("您输入的金额不合法,请重新输入");
                        et_spec_price.requestFocus();
                        KeyboardUtils.showSoftInput(et_spec_price);
                        return;
                    }
                } catch (NumberFormatException e) {
                    Application.showToast("您输入的金额不合法,请重新输入");
                    et_spec_price.requestFocus();
                    KeyboardUtils.showSoftInput(et_spec_price);
                    return;
                }
            }
            if (!TextUtils.isEmpty(settlementPrice)) {
                try {
                    double data = Double.parseDouble(settlementPrice);
                    newSettlementPrice = Math.round(data * 100);
                    if (newSettlementPrice > Integer.MAX_VALUE || newSettlementPrice <= 0) {
                        Application.showToast("您输入的金额不合法,请重新输入");
                        et_spec_settlement_price.requestFocus();
                        KeyboardUtils.showSoftInput(et_spec_settlement_price);
                        return;
                    }
                } catch (NumberFormatException e) {
                    Application.showToast("您输入的金额不合法,请重新输入");
                    et_spec_settlement_price.requestFocus();
                    KeyboardUtils.showSoftInput(et_spec_settlement_price);
                    return;
                }
            }
            // Example: retail 19.9 and supply 25 give 1990 < 2500, so the row is rejected; equal
            // prices pass.
            if (newSettlementPrice > 0 && newPrice > 0 && newPrice < newSettlementPrice) {
                Application.showToast("零售价需大于供货价");
                et_spec_price.requestFocus();
                KeyboardUtils.showSoftInput(et_spec_price);
                return;
            }
            // With marketPrice 2000, a supply price of 25 (2500 cents) is rejected here.
            if (marketPrice > 0 && newSettlementPrice > 0 && newSettlementPrice > marketPrice) {
                Application.showToast("供货价需小于划线价");
                et_spec_settlement_price.requestFocus();
                KeyboardUtils.showSoftInput(et_spec_settlement_price);
                return;
            }
            if (marketPrice > 0 && newPrice > 0 && newPrice > marketPrice) {
                Application.showToast("零售价需小于划线价");
                et_spec_price.requestFocus();
                KeyboardUtils.showSoftInput(et_spec_price);
                return;
            }

            // Stock must parse as a positive int: "0", "-1" and "1.5" are all rejected.
            if (!TextUtils.isEmpty(stock)) {
                try {
                    int count = Integer.parseInt(stock);
                    if (count <= 0) {
                        et_spec_stock.requestFocus();
                        KeyboardUtils.showSoftInput(et_spec_stock);
                        Application.showToast("您输入的库存不合法,请重新输入");
                        return;
                    }
                } catch (NumberFormatException e) {
                    Application.showToast("您输入的库存不合法,请重新输入");
                    et_spec_stock.requestFocus();
                    KeyboardUtils.showSoftInput(et_spec_stock);
                    return;
                }
            }
            // Only rows with name, retail price and stock all filled are written back; other rows
            // keep their old values. Supply price is not required, so an empty supply field stores
            // 0.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(stock)) {
                try {
                    skus.get(i).setPrice((int) newPrice);
                    skus.get(i).setSettlementPrice((int) newSettlementPrice);
                    SKU sku = skus.get(i);
                    // Stock was already validated above, so this parse succeeds for any non-empty
                    // field that reached here.
                    sku.setStock(Integer.parseInt(stock));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Application.showToast("规格设置不合法，请重新输入");
                    return;
                }
            }
        }
        KeyboardUtils.hideSoftInput(getCurrentFocus());
        Intent result = new Intent();
        result.putExtra(EXTRA_DATA, skus);
        result.putExtra("key_data_2", dataChanged);
        setResult(-1, result);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!focusRequested) {
            firstPriceField.requestFocus();
            focusRequested = true;
        }
    }

    /**
     * Marks the change for the caller, unlocks editing and rebuilds every row under the new
     * visibility rules. Values come from skus, so text not yet confirmed with Done is replaced;
     * removeAllViews keeps the child order in step with skus.
     */
    @Override
    public void onGoodsTagsCancelled() {
        dataChanged = true;
        editable = true;
        mLySpecContainer.removeAllViews();
        addSpecRows();
    }
}
