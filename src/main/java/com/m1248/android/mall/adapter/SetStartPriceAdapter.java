/*
 * Lists logistics options for goods publishing. The row at position 0 is drawn as a start-price
 * row holding an EditText, and every later row as a plain named option. The constructor seeds the
 * price text and the checked row from the caller's values. Taps only report to
 * OnLogisticsClickListener, and the checked icon moves once the caller calls setSelectedPosition.
 * Text typed into the price field is mirrored into priceText, which getPrice returns and which is
 * written back on each rebind.
 */
package com.m1248.android.mall.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.util.MoneyFormatter;
import com.midatia.common.base.BaseHeaderFooterAdapter;

import java.util.ArrayList;

public class SetStartPriceAdapter extends BaseHeaderFooterAdapter {

    /**
     * Callbacks for row taps; the adapter checks listener for null before each call, so none need
     * be set.
     */
    public interface OnLogisticsClickListener {
        void onLogisticsSelected(GetGoodsPublishPreDataResult.Logistics logistics, int position);

        void onGoDetailClick(GetGoodsPublishPreDataResult.Logistics logistics);
    }

    /**
     * Returned by getItemViewType for position 0 and tested again when creating and binding
     * holders, so all three must agree.
     */
    private static final int HEADER_VIEW_TYPE = 10;

    /**
     * Index into the data list of the checked option; it is 0 by default and stays 0 when no id
     * matches in the constructor.
     */
    private int selectedPosition = 0;
    /**
     * Null when the start price was not positive and nothing has been typed yet.
     */
    private String priceText;
    private OnLogisticsClickListener listener;
    private int selectionEnd;

    @Override
    protected void bindItemViewHolder(BaseViewHolder baseViewHolder, int i, Object o) {
        bindLogistics((BaseLogisticsViewHolder) baseViewHolder, i, (GetGoodsPublishPreDataResult.Logistics) o);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return createLogisticsViewHolder(viewGroup, viewType);
    }

    /**
     * list must be non-null. The scan stops at the first match, so with duplicate ids the earliest
     * wins; for ids 3, 7 and 9 with selectedLogistics 7, selectedPosition becomes 1.
     */
    public SetStartPriceAdapter(OnLogisticsClickListener listener, long startPrice, int selectedLogistics,ArrayList<GetGoodsPublishPreDataResult.Logistics> list) {
        this.listener = listener;
        if (startPrice > 0) {
            this.priceText = MoneyFormatter.formatOptionalPrice(startPrice);
        }
        for (int i = 0 ;i < list.size();i++) {
            if (list.get(i).getId() == selectedLogistics) {
                selectedPosition = i;
                break;
            }
        }
        setData(list);
    }

    /**
     * The only place the checked index changes; it rebinds all rows so the old and new rows
     * redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getPrice() {
        return priceText;
    }

    protected void bindLogistics(BaseLogisticsViewHolder baseHolder, final int i, final GetGoodsPublishPreDataResult.Logistics model) {
        // The view type, not i, decides the row kind, so the cast below matches what
        // createLogisticsViewHolder built.
        if (baseHolder.getItemViewType() == HEADER_VIEW_TYPE) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) baseHolder;
            headerHolder.select.setCompoundDrawablesWithIntrinsicBounds(selectedPosition == i ? R.mipmap.ic_checkbox_on : R.mipmap.ic_checkbox_off,0,0,0);
            headerHolder.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only reports the tap; selectedPosition is left for the caller to update.
                        listener.onLogisticsSelected(model,i);
                    }
                }
            });
            // The watcher is registered before the setText below, so that call also passes through
            // it and sets priceText from the field's own text.
            headerHolder.price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    priceText = s.toString();
                    selectionEnd = headerHolder.price.getSelectionEnd();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Restores the saved text when the header row is bound again.
            headerHolder.price.setText(priceText);
            headerHolder.price.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On finger lift the field is refilled from priceText and focused. Returning
                    // false lets the EditText still handle the touch itself.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        headerHolder.price.setText(priceText);
                        headerHolder.price.requestFocus();
                        selectionEnd = headerHolder.price.getSelectionEnd();
                    }
                    return false;
                }
            });
            // The header tip shows only when getItemCount() reports a single row.
            headerHolder.tip.setVisibility(getItemCount() == 1 ? View.VISIBLE : View.GONE);
        } else {
            OtherViewHolder holder = (OtherViewHolder) baseHolder;
            holder.name.setText(model.getName());
            holder.name.setCompoundDrawablesWithIntrinsicBounds(selectedPosition == i ? R.mipmap.ic_checkbox_on : R.mipmap.ic_checkbox_off,0,0,0);
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLogisticsSelected(model,i);
                    }
                }
            });
            holder.goDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGoDetailClick(model);
                    }
                }
            });
            // Only the last row shows its tip; with three rows, i equal to 2 shows it, while 0 and
            // 1 hide it.
            holder.tip.setVisibility(i == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    protected BaseLogisticsViewHolder createLogisticsViewHolder(ViewGroup viewGroup, int i) {
        if (i == HEADER_VIEW_TYPE) {
            // Type 10 gets the start-price layout; any other type gets the normal logistics
            // layout.
            return new HeaderViewHolder(i, inflateView(viewGroup, R.layout.list_cell_logistics_start_price));
        }
        return new OtherViewHolder(i, inflateView(viewGroup, R.layout.list_cell_logistics_normal));
    }

    static class OtherViewHolder extends BaseLogisticsViewHolder {
        @BindView(R.id.ly_item) View item;
        @BindView(R.id.tv_name) TextView name;
        @BindView(R.id.tv_tip) TextView tip;
        @BindView(R.id.tv_detail) View goDetail;

        public OtherViewHolder(int i, View itemView) {
            super(i, itemView);
        }
    }

    static class HeaderViewHolder extends BaseLogisticsViewHolder {

        @BindView(R.id.tv_select) TextView select;
        @BindView(R.id.et_price) EditText price;
        @BindView(R.id.tv_tip) TextView tip;

        public HeaderViewHolder(int i, View itemView) {
            super(i, itemView);
        }
    }

    /**
     * Common supertype, so bindLogistics and createLogisticsViewHolder can handle both row kinds
     * with one signature.
     */
    static class BaseLogisticsViewHolder extends BaseViewHolder {
        public BaseLogisticsViewHolder(int i, View itemView) {
            super(i, itemView);
        }
    }

}
