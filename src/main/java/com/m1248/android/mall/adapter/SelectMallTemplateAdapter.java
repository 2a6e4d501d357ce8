/*
 * Shows mall templates in a recycler list. Each cell has an icon, a name, an underlined
 * description that opens a tooltip bubble, and an action button. applyVerify sets the user's
 * verify data and current business type, moves the matching template to the front and rebinds
 * every cell. onBindItem uses those two values to pick the button text and style for the matching
 * template, and to decide whether the other templates are covered by a mask.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.model.MallTemplate;
import com.midatia.common.base.BaseRecyclerAdapter;
import com.midatia.common.kit.util.KeyboardUtils;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.Collections;

public class SelectMallTemplateAdapter extends BaseRecyclerAdapter<MallTemplate, SelectMallTemplateAdapter.ViewHolder> {

    /**
     * Null until applyVerify is called; while null, every cell shows the default button text and
     * no mask.
     */
    private GetCurrentUserResult.Verify verify;
    private int businessType;

    /**
     * These two paddings are swapped between even and odd positions in onBindItem; they are
     * converted from dp once, when the adapter is built.
     */
    private int horizontalPaddingLarge = (int) KeyboardUtils.dp2px(12);
    private int horizontalPaddingSmall = (int) KeyboardUtils.dp2px(6);

    public void applyVerify(GetCurrentUserResult.Verify verify, int businessType){
        this.verify = verify;
        this.businessType = businessType;
        // The template of the current business type comes first, the rest by index
        Collections.sort(data, (o1, o2) -> {
            // A match on either side wins before indexes are compared, e.g. with business type 2,
            // a template with value 2 and index 3 sorts before one with value 5 and index 1,
            // because compare returns -1 at this line.
            if (o1.getValue() == businessType) {
                return -1;
            } else if (o2.getValue() == businessType) {
                return 1;
            }
            if (o1.getIndex() > o2.getIndex()) {
                return 1;
            }
            if (o1.getIndex() < o2.getIndex()) {
                return -1;
            }
            return 0;
        });
        // Sorting moves items to new positions, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder onCreateItemHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflate(viewGroup, R.layout.list_cell_select_mall_template),viewType);
    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, MallTemplate item) {
        // The default color and background are set first because only the status 30 branch changes
        // them, and a recycled holder could still carry that orange style.
        holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.text_dark));
        holder.opt.setBackgroundResource(R.drawable.btn_gray_round_border_big_selector_t);
        // The matching template is never masked; its button text follows the audit status in
        // verify.
        if (item.getValue()==businessType){
            holder.mask.setVisibility(View.GONE);
            if (verify != null) {
                if (verify.getBusinessTypeAuditStatus() == 10) {
                    holder.opt.setText("审核中");
                } else if (verify.getBusinessTypeAuditStatus() == 30) {
                    holder.opt.setText("审核不通过");
                    holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.main_orange));
                    holder.opt.setBackgroundResource(R.drawable.btn_orange_round_border_big_selector_t);
                } else {
                    holder.opt.setText("选择");
                }
            }else{
                holder.opt.setText("选择");
            }
        }else{
            holder.opt.setText("选择");
            // For the other templates, the mask is shown while the audit status is 10 or 30 and
            // hidden otherwise.
            if (verify != null) {
                if (verify.getBusinessTypeAuditStatus() == 10) {
                    holder.mask.setVisibility(View.VISIBLE);
                } else if (verify.getBusinessTypeAuditStatus() == 30) {
                    holder.mask.setVisibility(View.VISIBLE);
                } else {
                    holder.mask.setVisibility(View.GONE);
                }
            } else {
                holder.mask.setVisibility(View.GONE);
            }
        }

        holder.icon.setImageResource(item.getIcon());
        holder.name.setText(item.getName());
        holder.businessTag.setVisibility(item.isBusinessTag()?View.VISIBLE:View.GONE);
        KeyboardUtils.underline(holder.desc);
        // The click listener is replaced on each bind, so the bubble shows the description of the
        // item now bound.
        holder.desc.setOnClickListener(v -> showDescBubble(item, v));
        // Even positions get large left and small right padding, and odd positions the reverse,
        // e.g. position 3 gives 6dp on the left and 12dp on the right.
        int horizontalPadding=position%2==0?horizontalPaddingLarge:horizontalPaddingSmall;
        int horizontalPadding1=position%2==0?horizontalPaddingSmall:horizontalPaddingLarge;
        holder.content.setPadding(horizontalPadding,holder.content.getPaddingTop(),horizontalPadding1,holder.content.getPaddingBottom());
        setupItemView(holder.itemView, position);
    }

    /**
     * Builds a dark rounded bubble holding the template description, with the text capped at three
     * quarters of the screen width, and shows it attached to the clicked view with a -2dp vertical
     * offset.
     */
    private static void showDescBubble(MallTemplate mallTemplate, View v) {
        BubbleLayout bubbleLayout = new BubbleLayout(v.getContext());
        bubbleLayout.setBubbleColor(v.getContext().getResources().getColor(R.color.black_80));
        bubbleLayout.setBubbleRadius((int) KeyboardUtils.dp2px(4));
        TextView textView = (TextView) View.inflate(v.getContext(), R.layout.dialog_tip_for_pop_simple_text, null);
        textView.setText(mallTemplate.getDesc());
        textView.setMaxWidth((int) (KeyboardUtils.getScreenWidth()*0.75f));

        new BubbleDialog(v.getContext())
                .addContentView(textView)
                .setBubbleLayout(bubbleLayout)
                .setOffsetY((int) KeyboardUtils.dp2px(-2))
                .setTransParentBackground()
                .setClickedView(v)
                .calBar(true)
                .show();
    }

    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_desc)
        TextView desc;
        @BindView(R.id.btn_opt)
        TextView opt;
        @BindView(R.id.mask)
        View mask;
        @BindView(R.id.rl_content)
        RelativeLayout content;
        @BindView(R.id.iv_business_tag)
        View businessTag;

        public ViewHolder(View itemView, int viewType) {
            // The base recycler holder takes viewType before the view, the reverse of the list
            // adapter holders above.
            super(viewType,itemView);
        }
    }
}
