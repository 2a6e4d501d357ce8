/*
 * Renders shipping-template rows of two kinds. Extra-info entries show a type and free text;
 * priced items show a start quantity with its price and a step quantity with its price. The
 * constructor turns a unit type code into a unit suffix used in the item labels. The base adapter
 * creates holders through createViewHolder and binds data through bindTemplate. bindTemplate
 * switches the visible section by the template's class and then sets the location.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.model.BaseLogisticsTemplate;
import com.m1248.android.mall.model.LogisticsTemplateExtra;
import com.m1248.android.mall.model.LogisticsTemplateItem;
import com.m1248.android.mall.util.MoneyFormatter;
import com.midatia.common.base.BaseListAdapter;

public class LogisticsTemplateDetailAdapter extends BaseListAdapter {

    /**
     * Empty when the unit type is not recognised; the labels then leave out the bracketed unit.
     */
    private String unit;

    public LogisticsTemplateDetailAdapter(int unitType) {
        // Codes 10 and 20 share the piece unit. For example, unitType 30 gives the labels "起始(kg)"
        // and "每增(kg)".
        switch (unitType) {
            case 10:
            case 20:
                unit = "件";
                break;
            case 30:
                unit = "kg";
                break;
            case 40:
                unit = "m³";
                break;

            default:
                unit = "";
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int position, int viewType, ViewGroup parent) {
        return createViewHolder(position, viewType, parent);
    }

    @Override
    public void onBindViewHolder(int position, BaseViewHolder holder, int viewType, Object data) {
        bindTemplate(position, (ViewHolder) holder, viewType, (BaseLogisticsTemplate) data);
    }

    public void bindTemplate(int position, ViewHolder holder, int viewType, BaseLogisticsTemplate template) {
        // Each branch sets the visibility of both the extra text and the normal section, because a
        // recycled row may still show the other kind's layout.
        if (template instanceof LogisticsTemplateExtra) {
            LogisticsTemplateExtra extra = (LogisticsTemplateExtra) template;
            holder.type.setText(formatType(extra.getType()));
            holder.extra.setText(extra.getExtraInfo());
            holder.extra.setVisibility(View.VISIBLE);
            holder.lyNormal.setVisibility(View.GONE);
        } else if (template instanceof LogisticsTemplateItem) {
            LogisticsTemplateItem item = (LogisticsTemplateItem) template;
            holder.type.setText(formatType(item.getType()));
            if (!TextUtils.isEmpty(unit)) {
                holder.fromLabel.setText("起始(" + unit + ")");
            } else {
                holder.fromLabel.setText("起始");
            }

            if (!TextUtils.isEmpty(unit)) {
                holder.stepLabel.setText("每增(" + unit + ")");
            } else {
                holder.stepLabel.setText("每增");
            }

            // Start and step are turned into text by string concatenation, while prices go through
            // the grouped price formatter.
            holder.from.setText(item.getStart() + "");
            holder.price.setText(MoneyFormatter.formatGroupedPrice(item.getStartPrice()));

            holder.step.setText(item.getStep() + "");
            holder.priceExtra.setText(MoneyFormatter.formatGroupedPrice(item.getStepPrice()));
            holder.extra.setVisibility(View.GONE);
            holder.lyNormal.setVisibility(View.VISIBLE);
        }

        // The location is set for both kinds after the branch.
        holder.location.setText(template.getFormatLocation());
    }

    public ViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.list_cell_logistics_template_detail), position);
    }

    /**
     * Maps shipping method codes 10, 20 and 30 to express, EMS and surface-mail labels; any other
     * code gives an empty string.
     */
    private String formatType(int type) {
        switch (type) {
            case 20:
                return "EMS";
            case 30:
                return "平邮";
            case 10:
                return "快递";
        }
        return "";
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type)
        TextView type;

        @BindView(R.id.tv_location)
        TextView location;

        @BindView(R.id.ly_normal)
        View lyNormal;

        @BindView(R.id.tv_from_label)
        TextView fromLabel;

        @BindView(R.id.tv_step_label)
        TextView stepLabel;

        @BindView(R.id.tv_from)
        TextView from;

        @BindView(R.id.tv_price)
        TextView price;

        @BindView(R.id.tv_step)
        TextView step;

        @BindView(R.id.tv_price_extra)
        TextView priceExtra;

        @BindView(R.id.tv_extra)
        TextView extra;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }
}
