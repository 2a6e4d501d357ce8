/*
 * Lays out and checks the wholesale settings of one SKU inside a form. The SKU is set up either as
 * a direct wholesale entry or, in group mode, as a group wholesale entry with a completion
 * quantity and a start/end window. bind stores the SKU, the edit limits and any existing entry,
 * fills the fields from that entry and shows or hides rows for the chosen mode. Field validators
 * and the date pickers read that stored state while the user edits. buildSubmit then checks each
 * required field in order and returns the matching submit object, or null at the first problem.
 */
package com.m1248.android.mall.activity.wholesale.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.SelectDateTimeDialog;
import com.m1248.android.mall.api.result.GetWholesaleEditResult;
import com.m1248.android.mall.util.DecimalInputFilter;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.util.PriceUtils;
import com.m1248.android.mall.model.wholesale.BaseSubmit;
import com.m1248.android.mall.model.wholesale.SubmitTuanPiSku;
import com.m1248.android.mall.model.wholesale.SubmitZhiPiSku;
import com.m1248.android.mall.widget.SwitchButton;
import com.m1248.android.model.SKU;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.midatia.common.kit.util.DateUtils;
import com.midatia.common.kit.util.KeyboardUtils;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.BubbleDialog;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * bind must run before any input is validated or submitted, because the validators,
 * getMaxSupplyPrice and buildSubmit all dereference sku and editResult.
 */
public class WholesaleSkuView extends RelativeLayout {
    @BindView(R.id.tv_spec_name)
    TextView mTvSpecName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_proxy_price)
    TextView mTvProxyPrice;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.et_supply_price)
    MaterialEditText mEtSupplyPrice;
    @BindView(R.id.et_batch_size)
    MaterialEditText mEtBatchSize;
    @BindView(R.id.ly_allow_group)
    View lyAllowGroup;
    @BindView(R.id.split_allow_group)
    View splitAllowGroup;
    @BindView(R.id.switch_group)
    SwitchButton mSwitch;
    @BindView(R.id.et_end_batch_size)
    MaterialEditText mEtEndBatchSize;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ly_supply_price)
    View lySupplyPrice;
    @BindView(R.id.split_supply_price)
    View splitSupplyPrice;
    @BindView(R.id.ly_batch_size)
    View lyBatchSize;
    @BindView(R.id.split_batch_size)
    View splitBatchSize;
    @BindView(R.id.ly_end_batch_size)
    View lyEndBatchSize;
    @BindView(R.id.split_end_batch_size)
    View splitEndBatchSize;
    @BindView(R.id.ly_start_time)
    View lyStartTime;
    @BindView(R.id.split_start_time)
    View splitStartTime;
    @BindView(R.id.ly_end_time)
    View lyEndTime;
    @BindView(R.id.split_end_time)
    View splitEndTime;
    @BindView(R.id.cb_multiplied)
    CheckBox cbMultipied;
    @BindView(R.id.iv_question_end_batch)
    View questionBatch;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    /**
     * The chosen times are kept as "yyyy-MM-dd HH:mm:ss" strings, so plain String.compareTo orders
     * them by time. Each stays null until it is picked or loaded from groupInfo.
     */
    private String startTime, endTime;
    private boolean groupMode;
    /**
     * These are set only by bind. groupInfo and singleSkuInfo are null when there is no existing
     * entry, and a null groupInfo also switches on the check that the start time is not in the
     * past.
     */
    private GetWholesaleEditResult editResult;
    private SKU sku;
    private GetWholesaleEditResult.Info groupInfo;
    private GetWholesaleEditResult.Goods.Sku singleSkuInfo;

    public WholesaleSkuView(Context context) {
        super(context);
        init(context);
    }

    public WholesaleSkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WholesaleSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WholesaleSkuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated into this view itself, so ButterKnife binds the fields with this
        // as both target and source.
        inflate(context, R.layout.item_wholesale_publich_zhipi, this);
        ButterKnife.bind(this, this);
        // Limits supply price input to two decimal places.
        DecimalInputFilter inputFilter = new DecimalInputFilter();
        inputFilter.setDecimalDigits(2);
        mEtSupplyPrice.setFilters(new InputFilter[]{inputFilter});
        // Empty input passes every validator here, because buildSubmit reports empty fields
        // separately before it calls validate().
        mEtSupplyPrice.addValidator(new METValidator("") {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean
                    isEmpty) {
                if (isEmpty) {
                    return true;
                }
                // The parsed price must not exceed getMaxSupplyPrice, where an equal value passes.
                // It must also be strictly below the SKU's settlement price, where an equal value
                // is rejected.
                int value = PriceUtils.parsePrice(text.toString());
                int limit = getMaxSupplyPrice();
                if (value > limit) {
                    setErrorMessage("批发价不能大于：" + MoneyFormatter.formatPlainPrice(limit) + "元");
                    return false;
                }
                if (value >= sku.getSettlementPrice()) {
                    setErrorMessage("批发价要小于代理分销价");
                    return false;
                }
                return true;
            }
        });
        mEtBatchSize.addValidator(new METValidator("") {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean
                    isEmpty) {
                if (isEmpty) {
                    return true;
                }
                // The start batch size must not exceed stock. When the completion field is filled,
                // it must also not exceed that value; equal values pass.
                int value = Integer.parseInt(text.toString());
                if (value > sku.getStock()) {
                    setErrorMessage("起批数不能大于库存");
                    return false;
                }
                String input = mEtEndBatchSize.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    if (value > Integer.parseInt(input)) {
                        setErrorMessage("起批数不能大于成批数");
                        return false;
                    }
                }
                return true;
            }
        });
        // Mirrors the previous validator: the completion quantity must not exceed stock and must
        // not be below a filled-in start batch size. Each validator reads the other field only
        // when it runs, so validating one field does not re-validate the other.
        mEtEndBatchSize.addValidator(new METValidator("") {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean
                    isEmpty) {
                if (isEmpty) {
                    return true;
                }
                int value = Integer.parseInt(text.toString());
                if (value > sku.getStock()) {
                    setErrorMessage("成批数不能大于库存");
                    return false;
                }
                String input = mEtBatchSize.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    if (value < Integer.parseInt(input)) {
                        setErrorMessage("成批数不能小于起批数");
                        return false;
                    }
                }
                return true;
            }
        });
        // The switch only toggles row visibility. buildSubmit reads mSwitch.isChecked() again to
        // decide whether group data is collected.
        mSwitch.setOnCheckedChangeListener(this::onGroupSwitchChanged);
    }

    private void onGroupSwitchChanged(SwitchButton switchButton, boolean isChecked) {
        setGroupFieldsVisible(isChecked);
    }

    /**
     * Toggles five rows and six separators. lyAllowGroup itself is never hidden here, so the
     * switch stays reachable to turn the rows back on.
     */
    private void setGroupFieldsVisible(boolean show) {
        if (show) {
            lySupplyPrice.setVisibility(VISIBLE);
            lyBatchSize.setVisibility(VISIBLE);
            lyEndBatchSize.setVisibility(VISIBLE);
            lyStartTime.setVisibility(VISIBLE);
            lyEndTime.setVisibility(VISIBLE);
            splitSupplyPrice.setVisibility(VISIBLE);
            splitBatchSize.setVisibility(VISIBLE);
            splitAllowGroup.setVisibility(VISIBLE);
            splitEndBatchSize.setVisibility(VISIBLE);
            splitStartTime.setVisibility(VISIBLE);
            splitEndTime.setVisibility(VISIBLE);
        } else {
            lySupplyPrice.setVisibility(GONE);
            lyBatchSize.setVisibility(GONE);
            lyEndBatchSize.setVisibility(GONE);
            lyStartTime.setVisibility(GONE);
            lyEndTime.setVisibility(GONE);
            splitSupplyPrice.setVisibility(GONE);
            splitBatchSize.setVisibility(GONE);
            splitAllowGroup.setVisibility(GONE);
            splitEndBatchSize.setVisibility(GONE);
            splitStartTime.setVisibility(GONE);
            splitEndTime.setVisibility(GONE);
        }
    }

    // Upper bound of the supply price in cents: the retail price times the allowed rate (in percent).
    private int getMaxSupplyPrice() {
        // Group mode uses the info-level rate. Example: price 10000 and rate 80 give 10000/100 =
        // 100, then 80/100 = 0.8, product 80, times 100 = 8000, if PriceUtils.round leaves 80
        // unchanged. Both divisions are by 100, so BigDecimal.divide always has a terminating
        // result.
        if (groupMode) {
            return PriceUtils.round(
                    new BigDecimal(sku.getPrice()).divide(new BigDecimal(100))
                    .multiply(new BigDecimal(editResult.getInfoLimitSupplyPriceLessThenSkuPriceRate())
                    .divide(new BigDecimal(100))))
                    .multiply(new BigDecimal(100)).intValue();
        }
        // Direct mode uses the same formula with the goods-level rate.
        return PriceUtils.round(
                new BigDecimal(sku.getPrice()).divide(new BigDecimal(100))
                .multiply(new BigDecimal(editResult.getGoodsLimitSupplyPriceLessThenSkuPriceRate())
                .divide(new BigDecimal(100)))
        ).multiply(new BigDecimal(100)).intValue();
    }

    @OnClick(R.id.iv_question_end_batch)
    void clickQuestionBatch() {
        // Builds a dark, rounded bubble anchored to the question icon. The text width is capped at
        // three quarters of the screen so long tips wrap.
        BubbleLayout bubbleLayout = new BubbleLayout(getContext());
        bubbleLayout.setBubbleColor(this.getResources().getColor(R.color.black_80));
        bubbleLayout.setBubbleRadius((int) KeyboardUtils.dp2px(4.0F));
        TextView textView = (TextView) View.inflate(getContext(), R.layout.dialog_tip_for_pop_simple_text, null);
        textView.setText("例如：成批数为100，那么所有用户下单累计到100件才会成批");
        textView.setMaxWidth((int) (KeyboardUtils.getScreenWidth() * 0.75f));
        new BubbleDialog(getContext())
                .addContentView(textView)
                .setBubbleLayout(bubbleLayout)
                .setOffsetY((int) KeyboardUtils.dp2px(-2.0F))
                .setTransParentBackground()
                .setClickedView(questionBatch).calBar(true).show();
    }

    @OnClick(R.id.ly_start_time)
    void clickStartTime() {
        // The picker opens on the current startTime, which may be null for a new entry.
        // setStartTime decides whether the pick is kept.
        SelectDateTimeDialog selectDateTimeDialog = new SelectDateTimeDialog(getContext(), startTime);
        selectDateTimeDialog.setOnDateSelectedListener(this::setStartTime);
        selectDateTimeDialog.show();
    }

    private boolean setStartTime(Calendar calendar) {
        // Both times use the same fixed-width format, so compareTo gives chronological order. For
        // example, "09:00:00" sorts before "10:00:00" when the dates match.
        String currentDateTime = DateUtils.format(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss");
        String selectTime = DateUtils.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        // A start in the past is rejected only when creating a new group entry, where groupInfo is
        // null. When editing an existing entry, earlier times are accepted.
        if (groupInfo == null && selectTime != null) {
            if (currentDateTime.compareTo(selectTime) > 0) {
                Application.showToast("开始时间不能小于当前时间~");
                return false;
            }
        }
        // An equal start and end passes both checks. On rejection, the field and the stored value
        // keep their old contents.
        if (endTime != null && selectTime.compareTo(endTime) > 0) {
            Application.showToast("开始时间不能大于结束时间~");
            return false;
        }
        startTime = selectTime;
        mTvStartTime.setText(startTime);
        return true;
    }

    @OnClick(R.id.ly_end_time)
    void clickEndTime() {
        SelectDateTimeDialog selectDateTimeDialog = new SelectDateTimeDialog(getContext(), endTime);
        selectDateTimeDialog.setOnDateSelectedListener(this::setEndTime);
        selectDateTimeDialog.show();
    }

    private boolean setEndTime(Calendar calendar) {
        String selectTime = DateUtils.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        // There is no check against the current time here, only ordering against startTime. That
        // check is skipped while startTime is null.
        if (startTime != null && selectTime.compareTo(startTime) < 0) {
            Application.showToast("结束时间不能小于开始时间~");
            return false;
        }
        endTime = selectTime;
        mTvEndTime.setText(endTime);
        return true;
    }

    /**
     * State fields are assigned first, then display texts, then the per-mode prefill and row
     * visibility.
     */
    public void bind(boolean groupMode, GetWholesaleEditResult editResult,
                     SKU sku, GetWholesaleEditResult.Info groupInfo,
                     GetWholesaleEditResult.Goods.Sku singleSkuInfo) {
        this.sku = sku;
        this.groupMode = groupMode;
        this.groupInfo = groupInfo;
        this.singleSkuInfo = singleSkuInfo;
        this.editResult = editResult;
        mTvSpecName.setText(sku.getSkuSpecName());
        mTvPrice.setText("零售价：" + MoneyFormatter.formatPlainPrice(sku.getPrice()));
        mTvProxyPrice.setText("代理分销价：" + MoneyFormatter.formatPlainPrice(sku.getSettlementPrice()));
        mTvStock.setText("库存：" + sku.getStock());
        if (TextUtils.isEmpty(sku.getCode())) {
            mTvCode.setText("");
        } else {
            mTvCode.setText("编码：" + sku.getCode());
        }
        // In group mode the prefill comes from groupInfo. The times are copied into startTime and
        // endTime so that the picker checks and buildSubmit see them.
        if (groupMode) {
            if (groupInfo != null) {
                mEtBatchSize.setText("" + groupInfo.getLimitMemberBuyQuantity());
                mEtSupplyPrice.setText(MoneyFormatter.formatPlainPrice(groupInfo.getSupplyPrice()));
                mEtEndBatchSize.setText("" + groupInfo.getLimitGroupedBuyQuantity());
                mTvStartTime.setText(groupInfo.getNextStartTime());
                mTvEndTime.setText(groupInfo.getNextEndTime());
                this.startTime = groupInfo.getNextStartTime();
                this.endTime = groupInfo.getNextEndTime();
                // A loaded multiple of 20 checks the box and any other value leaves it unchecked.
                // buildSubmit writes back 20 or 10, so any other loaded value is submitted as 10.
                cbMultipied.setChecked(groupInfo.getLimitBuyQuantityMultiple() == 20);
            }
            // These rows are made visible first. setGroupFieldsVisible below hides them again when
            // there is no existing group entry.
            lyAllowGroup.setVisibility(VISIBLE);
            lyEndBatchSize.setVisibility(VISIBLE);
            lyStartTime.setVisibility(VISIBLE);
            lyEndTime.setVisibility(VISIBLE);
            splitAllowGroup.setVisibility(VISIBLE);
            splitEndBatchSize.setVisibility(VISIBLE);
            splitStartTime.setVisibility(VISIBLE);
            splitEndTime.setVisibility(VISIBLE);
            // The switch is on only for an existing group entry. setGroupFieldsVisible is called
            // directly, so the rows match groupInfo whether or not setChecked notifies the
            // listener.
            mSwitch.setChecked(groupInfo != null);
            setGroupFieldsVisible(groupInfo != null);
        } else {
            // Direct mode has no completion quantity or time window. Only batch size, price and
            // multiple are prefilled, and the group-only rows are hidden.
            if (singleSkuInfo != null) {
                mEtBatchSize.setText("" + singleSkuInfo.getLimitBuyQuantity());
                mEtSupplyPrice.setText(MoneyFormatter.formatPlainPrice(singleSkuInfo.getSupplyPrice()));
                cbMultipied.setChecked(singleSkuInfo.getLimitBuyQuantityMultiple() == 20);
            }
            lyAllowGroup.setVisibility(GONE);
            lyEndBatchSize.setVisibility(GONE);
            lyStartTime.setVisibility(GONE);
            lyEndTime.setVisibility(GONE);
            splitAllowGroup.setVisibility(GONE);
            splitEndBatchSize.setVisibility(GONE);
            splitStartTime.setVisibility(GONE);
            splitEndTime.setVisibility(GONE);
        }
    }

    /**
     * True only in group mode with the switch on, so it is always false in direct mode.
     */
    public boolean isGroupEnabled() {
        return groupMode && mSwitch.isChecked();
    }

    /**
     * Returns a SubmitTuanPiSku in group mode and a SubmitZhiPiSku otherwise, each carrying the
     * SKU id. At the first empty or invalid field it focuses that field, opens the keyboard and
     * returns null, so callers must treat null as "stay on the form".
     */
    public BaseSubmit buildSubmit() {
        BaseSubmit baseSubmit;
        SubmitTuanPiSku submitTuanPiSku = null;
        SubmitZhiPiSku submitZhiPiSku = null;
        if (groupMode) {
            submitTuanPiSku = new SubmitTuanPiSku();
            submitTuanPiSku.setSkuId(sku.getId());
            baseSubmit = submitTuanPiSku;
        } else {
            submitZhiPiSku = new SubmitZhiPiSku();
            submitZhiPiSku.setSkuId(sku.getId());
            baseSubmit = submitZhiPiSku;
        }
        // Equivalent to !groupMode || mSwitch.isChecked(). In group mode with the switch off, the
        // method returns a SubmitTuanPiSku holding only the SKU id, without reading any field.
        if (groupMode && mSwitch.isChecked() || !groupMode) {
            String supplyPriceStr = mEtSupplyPrice.getText().toString().trim();
            // Emptiness is checked before validate() because the validators accept empty text. The
            // field's hint doubles as the toast message.
            if (TextUtils.isEmpty(supplyPriceStr)) {
                Application.showToast(mEtSupplyPrice.getHint().toString());
                mEtSupplyPrice.requestFocus();
                KeyboardUtils.showSoftInput(mEtSupplyPrice);
                return null;
            }
            // A failed validate() shows no toast here; the validator's inline error message is the
            // only feedback.
            if (!mEtSupplyPrice.validate()) {
                mEtSupplyPrice.requestFocus();
                KeyboardUtils.showSoftInput(mEtSupplyPrice);
                return null;
            }
            String batchSizeStr = mEtBatchSize.getText().toString().trim();
            if (TextUtils.isEmpty(batchSizeStr)) {
                Application.showToast(mEtBatchSize.getHint().toString());
                mEtBatchSize.requestFocus();
                KeyboardUtils.showSoftInput(mEtBatchSize);
                return null;
            }
            if (!mEtBatchSize.validate()) {
                mEtBatchSize.requestFocus();
                KeyboardUtils.showSoftInput(mEtBatchSize);
                return null;
            }
            if (groupMode) {
                // The supply price is parsed again and sent as a string of the parsed integer.
                submitTuanPiSku.setSupplyPrice(PriceUtils.parsePrice(supplyPriceStr) + "");
                submitTuanPiSku.setLimitMemberBuyQuantity(Integer.parseInt(batchSizeStr));
                // A checked box sends 20 as the multiple; an unchecked box sends 10.
                submitTuanPiSku.setLimitBuyQuantityMultiple(cbMultipied.isChecked() ? 20 : 10);
            } else {
                submitZhiPiSku.setSupplyPrice(PriceUtils.parsePrice(supplyPriceStr) + "");
                submitZhiPiSku.setLimitBuyQuantity(Integer.parseInt(batchSizeStr));
                submitZhiPiSku.setLimitBuyQuantityMultiple(cbMultipied.isChecked() ? 20 : 10);
            }
        }
        // Group-only fields are read in this order: completion quantity, start time, end time. The
        // quantity is set before the time checks, but a later failure still returns null, so the
        // partly filled object is discarded.
        if (groupMode && mSwitch.isChecked()) {
            String endBatchSizeStr = mEtEndBatchSize.getText().toString().trim();
            if (TextUtils.isEmpty(endBatchSizeStr)) {
                Application.showToast(mEtEndBatchSize.getHint().toString());
                mEtEndBatchSize.requestFocus();
                KeyboardUtils.showSoftInput(mEtEndBatchSize);
                return null;
            }
            if (!mEtEndBatchSize.validate()) {
                mEtEndBatchSize.requestFocus();
                KeyboardUtils.showSoftInput(mEtEndBatchSize);
                return null;
            }
            submitTuanPiSku.setLimitGroupedBuyQuantity(Integer.parseInt(endBatchSizeStr));
            // The start time has no validator. An empty value shows the text view's hint as the
            // toast.
            if (TextUtils.isEmpty(startTime)) {
                Application.showToast(mTvStartTime.getHint().toString());
                return null;
            }
            // Repeats the not-in-the-past rule for new group entries at submit time, because the
            // clock keeps moving after the time was picked.
            String currentDateTime = DateUtils.format(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss");
            if (groupInfo == null && startTime != null) {
                if (currentDateTime.compareTo(startTime) > 0) {
                    Application.showToast("开始时间不能小于当前时间~");
                    return null;
                }
            }
            submitTuanPiSku.setNextStartTime(startTime);
            // The end time is only checked for presence here. Its ordering against the start time
            // is enforced only in the pickers.
            if (TextUtils.isEmpty(endTime)) {
                Application.showToast(mTvEndTime.getHint().toString());
                return null;
            }
            submitTuanPiSku.setNextEndTime(endTime);
        }
        // Reaching this line means every check for the active mode passed.
        return baseSubmit;
    }
}
