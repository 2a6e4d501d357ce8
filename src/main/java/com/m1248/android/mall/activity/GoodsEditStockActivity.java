/*
 * Lets the user edit the stock count of each SKU of one product and then save the whole set. The
 * product id arrives as an intent extra, and loading goes through requestData, which asks the
 * presenter for the publish pre-data and the SKU list for that id. Only showPublishPreData acts on
 * a reply: it keeps the result and builds one row per SKU. Tapping a row opens a dialog that
 * writes a checked number back into that SKU and its row. The submit view sends every SKU of the
 * kept result to the presenter, and onSaveSuccess then closes the screen with RESULT_OK.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.api.result.GetGoodsSkuListResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.goods.EditPricePresenter;
import com.m1248.android.mall.mvp.goods.EditPricePresenterImpl;
import com.m1248.android.mall.mvp.goods.EditPriceView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.model.SaveSkuItem;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.SKU;
import com.m1248.android.model.Spec;
import com.m1248.android.model.SpecItem;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsEditStockActivity extends MBaseActivity implements EditPriceView {
    /**
     * Intent extra key under which both start methods put the product id that init reads back.
     */
    private final static String KEY_PID = "key_pid";
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ly_sku_container)
    LinearLayout mLySkuContainer;
    /**
     * Product id taken from the intent; it is -1 when the extra is missing.
     */
    private long pid;
    /**
     * Last pre-data shown. It is null until the first reply, which makes clickSubmit do nothing,
     * and getSpecName reads it to turn spec ids into names.
     */
    private GetGoodsPublishPreDataResult publishPreData;
    /**
     * Both launchers use startActivityForResult so the caller learns through RESULT_OK that a save
     * went through.
     */
    public static void startFromFragment(Fragment fragment, long pid, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), GoodsEditStockActivity.class);
        intent.putExtra(KEY_PID, pid);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startFromActivity(Activity activity, long pid, int requestCode) {
        Intent intent = new Intent(activity, GoodsEditStockActivity.class);
        intent.putExtra(KEY_PID, pid);
        activity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_edit_stock;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("修改库存");
        pid = getIntent().getLongExtra(KEY_PID, -1);
        refresh(true);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected void requestData(int what, boolean fromCache, boolean cancelable) {
        // Runs the base behaviour first, then issues two requests for the same product id. Only
        // the pre-data reply changes this screen, since onSkuListLoaded is empty.
        super.requestData(what, fromCache, cancelable);
        ((EditPricePresenter) presenter).requestPublishPreData(pid);
        ((EditPricePresenter) presenter).requestSkuList(pid);
    }

    @NonNull
    public EditPricePresenter newPresenter() {
        return new EditPricePresenterImpl();
    }

    @Override
    public void showPublishPreData(GetGoodsPublishPreDataResult result) {
        // Stored before the rows are built because getSpecName reads its product spec list for
        // each row, and clickSubmit later reads its SKU list.
        publishPreData = result;
        ImageLoader.loadGrayPlaceholder(mIvImage, result.getProduct().getMainThumbnail());
        mTvTitle.setText(result.getProduct().getTitle());
        // Clears earlier rows so a repeated load does not append a second set.
        mLySkuContainer.removeAllViews();
        ArrayList<SKU> skuList = result.getSkuList();
        if (skuList != null) {
            for (int i = 0; i < skuList.size(); i++) {
                // Final so the click listener can hand this same SKU object to the dialog, whose
                // edit then shows up in the list that clickSubmit reads.
                final SKU sku = skuList.get(i);
                View itemView = inflateView(R.layout.item_set_stock_for_sku);
                final TextView tvSpecName = itemView.findViewById(R.id.tv_spec_name);
                final TextView textView = itemView.findViewById(R.id.tv_stock);
                // An empty spec string hides the name label rather than showing a blank line.
                if (TextUtils.isEmpty(sku.getSpecs())) {
                    tvSpecName.setVisibility(View.GONE);
                } else {
                    tvSpecName.setText(getSpecName(sku.getSpecs()));
                    tvSpecName.setVisibility(View.VISIBLE);
                }
                // Concatenating an empty string turns the int stock into text for the row.
                textView.setText(sku.getStock() + "");
                itemView.findViewById(R.id.ly_stock).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showStockDialog(sku, textView);
                    }
                });
                mLySkuContainer.addView(itemView);
            }
        }
    }

    /**
     * Asks for a new stock value and accepts only a whole number no larger than 999999. When the
     * value passes, it updates both the row text and the SKU before closing the dialog.
     */
    private void showStockDialog(SKU sku, TextView textView) {
        final View dialogView = inflateView(R.layout.dialog_update_stock);
        final EditText editText = dialogView.findViewById(R.id.et_stock);
        editText.setEnabled(true);
        editText.setHint("请输入库存");
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("设置库存")
                .setContent(dialogView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String stock = editText.getText().toString().trim();
                    // Empty or all-blank input, checked after trimming, is rejected with a prompt
                    // and returns before dismiss is called.
                    if (TextUtils.isEmpty(stock)) {
                        Application.showToast("请输入库存~");
                        return;
                    }
                    // Strings of eight or more characters are rejected before parsing, so
                    // over-long input gets the range message rather than a parse error. A
                    // seven-digit value such as 1000000 passes this check, parses to 1,000,000 and
                    // is caught by the numeric test below.
                    if (stock.length() > 7) {
                        Application.showToast("库存不能大于999999~");
                        return;
                    }
                    try {
                        int i = Integer.parseInt(stock);
                        if (i > 999999) {
                            Application.showToast("库存不能大于999999~");
                            return;
                        }
                        textView.setText(i + "");
                        sku.setStock(i);
                    } catch (NumberFormatException e) {
                        Application.showToast("输入的库存大小不合法，请重新输入~");
                        return;
                    }
                    // Reached only after a value has been accepted: it disables the field, drops
                    // focus and hides the keyboard before dismissing.
                    editText.setEnabled(false);
                    editText.clearFocus();
                    KeyboardUtils.hideSoftInput(editText);
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onSaveSuccess(Object result) {
        // Shows a success toast, reloads, sets RESULT_OK for the caller that started this screen
        // for a result, and finishes.
        Application.showToast("编辑成功~");
        refresh(true);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onSkuListLoaded(GetGoodsSkuListResult result) {

    }

    // specs are encoded as "specId:valueId" pairs joined by "##"
    private String getSpecName(String specs) {
        // Matches each pair against the spec list of publishPreData, so this must only run after
        // publishPreData is set. For "3:7##5:2" it appends the name of spec 3, a colon, the name
        // of its value 7 and a space, then does the same for spec 5 and value 2. A spec id with no
        // match adds nothing, and a value id with no match leaves only the spec name and colon.
        List<Spec> specList = publishPreData.getProduct().getSpecList();
        new Spec();
        if (TextUtils.isEmpty(specs)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        String[] specIdStrArr = specs.split("##");
        for (int i = 0; i < specIdStrArr.length; i++) {
            String[] ids = specIdStrArr[i].split(":");
            long specId = Long.valueOf(ids[0]).longValue();
            long specValueId = Long.valueOf(ids[1]).longValue();
            for (Spec spec : specList) {
                if (spec.getSpecId() == specId) {
                    sb.append(spec.getSpec());
                    sb.append(":");
                    for (SpecItem item : spec.getValues()) {
                        if (item.getId() == specValueId) {
                            sb.append(item.getName());
                            sb.append(" ");
                            break;
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        // There is nothing to save until the pre-data has loaded.
        if (publishPreData == null) {
            return;
        }
        ArrayList<SKU> skuList = publishPreData.getSkuList();
        // Copies the id, price, settlement price and stock of every SKU, so the save sends the
        // whole set, including rows the user did not touch.
        List<SaveSkuItem> saveSkuItemList = new ArrayList<>();
        if (skuList != null) {
            for (int i = 0; i < skuList.size(); i++) {
                SKU sku = skuList.get(i);
                SaveSkuItem saveSkuItem = new SaveSkuItem();
                saveSkuItem.setId(sku.getId());
                saveSkuItem.setPrice(sku.getPrice());
                saveSkuItem.setSettlementPrice(sku.getSettlementPrice());
                saveSkuItem.setStock(sku.getStock());
                saveSkuItemList.add(saveSkuItem);
            }
        }
        ((EditPricePresenter) presenter).saveSkuList(saveSkuItemList);
    }
}
