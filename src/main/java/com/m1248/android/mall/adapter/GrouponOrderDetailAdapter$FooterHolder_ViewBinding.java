/*
 * Butter Knife binding for the group-buy footer row. The constructor finds every footer view by id
 * in the inflated row and stores it in the matching holder field; unbind clears those same fields.
 * Construction must run on the UI thread, and unbind may run only once, since a second call
 * throws. The ids here must match both the holder's annotations and the footer layout, because
 * each lookup is required and fails when its id is missing.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

/**
 * Keeps the one holder it filled so unbind can reach the same fields later.
 */
public class GrouponOrderDetailAdapter$FooterHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private GrouponOrderDetailAdapter.FooterHolder target;

    /**
     * source is the root of the inflated footer row, and every lookup searches inside it.
     */
    @UiThread
    public GrouponOrderDetailAdapter$FooterHolder_ViewBinding(GrouponOrderDetailAdapter.FooterHolder target, View source) {
        this.target = target;

        // Row containers are bound as plain View because the adapter only toggles their
        // visibility. The amount views beside them are cast to TextView so they can take setText.
        target.supplyPrice = Utils.findRequiredView(source, R.id.ly_supply_price, "field 'supplyPrice'");
        // findRequiredViewAsType also checks the view's class, so a layout that puts another
        // widget under this id fails here rather than later at setText.
        target.tvSupplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_supply_price, "field 'tvSupplyPrice'", TextView.class);
        target.sellerPrice = Utils.findRequiredView(source, R.id.ly_seller_receive_price, "field 'sellerPrice'");
        target.distributeFee = Utils.findRequiredView(source, R.id.ly_distribute_fee, "field 'distributeFee'");
        target.tipDistributeFee = Utils.findRequiredView(source, R.id.iv_tip_distribute_fee, "field 'tipDistributeFee'");
        target.tvDistributeFee = Utils.findRequiredViewAsType(source, R.id.tv_distribute_fee, "field 'tvDistributeFee'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'count'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'price'", TextView.class);
        target.deliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'deliveryFee'", TextView.class);
        target.buyerFee = Utils.findRequiredViewAsType(source, R.id.tv_buyer_pay, "field 'buyerFee'", TextView.class);
        target.sellerFee = Utils.findRequiredViewAsType(source, R.id.tv_seller_receive_price, "field 'sellerFee'", TextView.class);
        target.firstAgentReward = Utils.findRequiredView(source, R.id.ly_first_agent_reward, "field 'firstAgentReward'");
        target.tvFirstAgentReward = Utils.findRequiredViewAsType(source, R.id.tv_first_agent_reward, "field 'tvFirstAgentReward'", TextView.class);
        target.secondAgentReward = Utils.findRequiredView(source, R.id.ly_second_agent_reward, "field 'secondAgentReward'");
        target.tvSecondAgentReward = Utils.findRequiredViewAsType(source, R.id.tv_second_agent_reward, "field 'tvSecondAgentReward'", TextView.class);
        target.thirdAgentReward = Utils.findRequiredView(source, R.id.ly_third_agent_reward, "field 'thirdAgentReward'");
        target.tvThirdAgentReward = Utils.findRequiredViewAsType(source, R.id.tv_third_agent_reward, "field 'tvThirdAgentReward'", TextView.class);
        target.fourthAgentReward = Utils.findRequiredView(source, R.id.ly_fourth_agent_reward, "field 'fourthAgentReward'");
        target.tvFourthAgentReward = Utils.findRequiredViewAsType(source, R.id.tv_fourth_agent_reward, "field 'tvFourthAgentReward'", TextView.class);
        target.fifthAgentReward = Utils.findRequiredView(source, R.id.ly_fifth_agent_reward, "field 'fifthAgentReward'");
        target.tvFifthAgentReward = Utils.findRequiredViewAsType(source, R.id.tv_fifth_agent_reward, "field 'tvFifthAgentReward'", TextView.class);
        target.firstPartnerReward = Utils.findRequiredView(source, R.id.ly_first_partner_reward, "field 'firstPartnerReward'");
        target.tvFirstPartnerReward = Utils.findRequiredViewAsType(source, R.id.tv_first_partner_reward, "field 'tvFirstPartnerReward'", TextView.class);
        target.secondPartnerReward = Utils.findRequiredView(source, R.id.ly_second_partner_reward, "field 'secondPartnerReward'");
        target.tvSecondPartnerReward = Utils.findRequiredViewAsType(source, R.id.tv_second_partner_reward, "field 'tvSecondPartnerReward'", TextView.class);
        // The adapter hides this view when the order has no reward info.
        target.split = Utils.findRequiredView(source, R.id.split_other, "field 'split'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GrouponOrderDetailAdapter.FooterHolder target = this.target;
        // target is read and then dropped before the fields are cleared, so a repeated unbind
        // reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the holder's references to the row's views; the list mirrors
        // the constructor's assignments one for one.
        target.supplyPrice = null;
        target.tvSupplyPrice = null;
        target.sellerPrice = null;
        target.distributeFee = null;
        target.tipDistributeFee = null;
        target.tvDistributeFee = null;
        target.count = null;
        target.price = null;
        target.deliveryFee = null;
        target.buyerFee = null;
        target.sellerFee = null;
        target.firstAgentReward = null;
        target.tvFirstAgentReward = null;
        target.secondAgentReward = null;
        target.tvSecondAgentReward = null;
        target.thirdAgentReward = null;
        target.tvThirdAgentReward = null;
        target.fourthAgentReward = null;
        target.tvFourthAgentReward = null;
        target.fifthAgentReward = null;
        target.tvFifthAgentReward = null;
        target.firstPartnerReward = null;
        target.tvFirstPartnerReward = null;
        target.secondPartnerReward = null;
        target.tvSecondPartnerReward = null;
        target.split = null;
    }
}
