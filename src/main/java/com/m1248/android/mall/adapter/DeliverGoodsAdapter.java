/*
 * Lays out the delivery list for one order: a header row at position 0 holding the consignee and
 * the delivery choice, followed by one row per item. Data enters through one of two paths.
 * `bindGoodsResult` takes the items of the first order of the first buyer. `bindGrouponResult`
 * builds a single item from group-buy buyer data. The delivery type, express id and name, and
 * typed tracking number live in adapter fields rather than in views, so the screen reads them
 * through the getters and a header rebind restores them. The header holder is created once and
 * cached. `release` drops the listener, data and order and detaches the number watcher from that
 * cached header.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetPrepareDeliverGoodsResult;
import com.m1248.android.mall.api.result.GetPrepareDeliverGrouponResult;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.address.Consignee;
import com.m1248.android.model.address.ShopAddress;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货界面列表的adapter
 */

public class DeliverGoodsAdapter extends BaseListAdapter<OrderGoods, DeliverGoodsAdapter.BaseHolder> {
    /**
     * These row types are passed to the holders and returned by `getItemViewType`, so `bindHolder`
     * can tell the header from goods rows.
     */
    private static int TYPE_HEADER = 1;
    private static int TYPE_GOODS = 2;
    /**
     * `DELIVER_NORMAL` is not initialised, so its value is 0. That keeps it distinct from
     * `DELIVER_NO_EXPRESS`, which is 1.
     */
    public static int DELIVER_NORMAL;
    public static int DELIVER_NO_EXPRESS = 1;
    private Consignee consignee;
    private Order order;
    private long expressId;
    private long shippingAddressId;
    private String teamNumber;
    private String expressName;
    private String expressNumber;
    /**
     * Delivery starts as normal, so the first header bind checks the normal radio button and shows
     * the company and number rows.
     */
    private int deliverType = DELIVER_NORMAL;
    private ExpressSelectListener listener;
    private HeaderHolder headerHolder;
    /**
     * Copies every edit of the tracking number into `expressNumber`, so `getExpressNumber` works
     * without the view and the next header bind can put the text back.
     */
    private TextWatcher numberWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            expressNumber = s.toString();
        }
    };

    /**
     * A null listener is tolerated; taps on the company row are then ignored.
     */
    public DeliverGoodsAdapter(ExpressSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Uses only the first buyer, and that buyer's first order. The rows are that order's products,
     * and the header reads the order's consignee info.
     */
    public void bindGoodsResult(GetPrepareDeliverGoodsResult result) {
        this.consignee = result.getBuyerList().get(0).getConsignee();
        this.order = consignee.getOrderList().get(0);
        expressId = result.getExpressId();
        // With an empty shipping address list, `shippingAddressId` keeps its previous value, which
        // is 0 on a new adapter.
        if (result.getShippingAddressList().size()>0) {
            shippingAddressId = result.getShippingAddressList().get(0).getId();
        }
        setData(order.getProductList());
    }

    /**
     * Here the consignee arrives as a JSON string parsed with Gson, and the single goods row is
     * built by hand from the buyer's product fields.
     */
    public void bindGrouponResult(GetPrepareDeliverGrouponResult result) {
        GetPrepareDeliverGrouponResult.BuyerInfo buyerInfo = result.getBuyerList().get(0);
        this.consignee = new Gson().fromJson(buyerInfo.getConsignee(), Consignee.class);
        this.order = buyerInfo.getOrderList().get(0);
        expressId = result.getExpressId();
        if (result.getShippingAddressList().size()>0) {
            shippingAddressId = result.getShippingAddressList().get(0).getId();
        }
        // Only this path sets `teamNumber`, which makes goods rows show the group-buy number.
        teamNumber = buyerInfo.getTeamNumber();
        List<OrderGoods> list = new ArrayList<>();
        OrderGoods orderGoods = new OrderGoods();
        orderGoods.setThumbnail(buyerInfo.getProductThumbnail());
        orderGoods.setTitle(buyerInfo.getProductTitle());
        orderGoods.setPrice(buyerInfo.getPrice());
        orderGoods.setQuantity(buyerInfo.getBuyQuantity());
        orderGoods.setSpecs(buyerInfo.getSpecs());
        orderGoods.setSpecDefine(buyerInfo.getSpecDefine());
        list.add(orderGoods);
        setData(list);
    }

    public Consignee getConsignee() {
        return consignee;
    }

    public void setExpressId(long expressId) {
        this.expressId = expressId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    /**
     * Changes only through the header radio group, so it reads `DELIVER_NORMAL` until the user
     * picks the other option.
     */
    public int getDeliverType() {
        return deliverType;
    }

    public String getExpressName() {
        return expressName;
    }

    public long getExpressId() {
        return expressId;
    }

    /**
     * Null until the user types in the header field, because the watcher is the only writer.
     */
    public String getExpressNumber() {
        return expressNumber;
    }

    public Order getOrder() {
        return order;
    }

    public long getShippingAddressId() {
        return shippingAddressId;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is always the header, and rows from 1 onward get the goods type. For example, with
        // two items, rows 1 and 2 are goods rows.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position > 0 && position < getDataSize() + 1) {
            return TYPE_GOODS;
        }
        return super.getItemViewType(position);
    }

    // 有数据时多出一行作为头部
    @Override
    public int getDataSize() {
        // Adds one row for the header only when there are items. Three items give four rows, while
        // zero items give zero rows, so an empty list shows no lone header.
        return super.getDataSize() > 0 ? super.getDataSize() + 1 : super.getDataSize();
    }

    public void release() {
        listener = null;
        order = null;
        clear();
        if (headerHolder != null) {
            // The watcher is removed only from the cached header, which is the one every header
            // bind attached it to.
            headerHolder.no.removeTextChangedListener(numberWatcher);
        }
    }

    @Override
    public void bindHolder(final int type, final BaseHolder holder, int position, OrderGoods goods) {
        if (type == TYPE_HEADER) {
            final HeaderHolder h = (HeaderHolder) holder;
            // Name, phone and address come from the order's consignee info, not from the
            // `consignee` field.
            h.name.setText(order.getConsigneeInfo().getName());
            h.tel.setText(order.getConsigneeInfo().getMobile());
            h.address.setText(order.getConsigneeInfo().toString());
            // The listener is set before the `check` call below, so a check that changes the
            // selected button runs it. The company and number rows then match the current
            // `deliverType`.
            h.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // Normal delivery shows the company picker and number input, while the
                    // no-express choice hides both.
                    if (checkedId == R.id.rb_normal) {
                        h.lySelect.setVisibility(View.VISIBLE);
                        h.lyNo.setVisibility(View.VISIBLE);
                        deliverType = DELIVER_NORMAL;
                    } else if (checkedId == R.id.rb_no) {
                        h.lySelect.setVisibility(View.GONE);
                        h.lyNo.setVisibility(View.GONE);
                        deliverType = DELIVER_NO_EXPRESS;
                    }
                }
            });
            h.rgType.check(deliverType == DELIVER_NORMAL ? R.id.rb_normal : R.id.rb_no);
            // Tapping the company row only notifies the listener. The shown name comes from
            // `expressName`, set through `setExpressName`.
            h.lySelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onExpressSelect();
                    }
                }
            });
            h.company.setText(expressName);
            // Restores the last typed number before attaching the watcher that keeps
            // `expressNumber` in step with later edits.
            h.no.setText(expressNumber);
            h.no.addTextChangedListener(numberWatcher);
        } else {
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            // Subtracts one because row 0 is the header. Row 1 shows item 0.
            OrderGoods orderGoods = getItemAt(position - 1);
            ImageLoader.loadRounded(goodsHolder.icon, ImageUrl.thumbnail150Safe(orderGoods.getThumbnail()),10);
            goodsHolder.name.setText(orderGoods.getTitle());
            goodsHolder.price.setText(MoneyFormatter.formatYuanPrice(orderGoods.getPrice()));
            goodsHolder.spec.setText(orderGoods.getSpecInfo());
            // Quantity is shown with an X prefix, so 2 becomes "X2".
            goodsHolder.count.setText("X" + orderGoods.getQuantity());
            // The group-buy number label shows only after `bindGrouponResult` set a non-empty
            // `teamNumber`; otherwise the view is removed from the layout.
            if (TextUtils.isEmpty(teamNumber)) {
                goodsHolder.no.setVisibility(View.GONE);
            } else {
                goodsHolder.no.setText("团购编号：" + teamNumber);
                goodsHolder.no.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Chooses the holder by position rather than by type. Every request for position 0 returns the
     * same cached header holder, and a negative position yields null.
     */
    @Override
    public BaseHolder createHolder(int type, int pos, ViewGroup parent) {
        if (pos == 0) {
            if (headerHolder==null) {
                headerHolder =  new HeaderHolder(inflate(parent, R.layout.list_cell_deliver_goods_header));
            }
            return headerHolder;
        } else if (pos > 0) {
            return new GoodsHolder(inflate(parent, R.layout.list_cell_deliver_goods_goods));
        }

        return null;
    }

    /**
     * This common base lets the adapter be typed over both the header and the goods holders.
     */
    static class BaseHolder extends BaseListAdapter.BaseViewHolder {

        public BaseHolder(View itemView, int type) {
            super(itemView, type);
        }
    }

    /**
     * Header fields are filled by the generated binding for this holder.
     */
    static class HeaderHolder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_tel)
        TextView tel;
        @BindView(R.id.tv_address)
        TextView address;
        @BindView(R.id.rg_type)
        RadioGroup rgType;
        @BindView(R.id.ly_select)
        View lySelect;
        @BindView(R.id.tv_company)
        TextView company;
        @BindView(R.id.ly_no)
        View lyNo;
        @BindView(R.id.et_deliver_no)
        EditText no;

        public HeaderHolder(View itemView) {
            super(itemView, TYPE_HEADER);
        }
    }

    static class GoodsHolder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_count)
        TextView count;
        @BindView(R.id.tv_spec)
        TextView spec;
        @BindView(R.id.tv_no)
        TextView no;

        public GoodsHolder(View itemView) {
            super(itemView, TYPE_GOODS);
        }
    }

    /**
     * Called when the user taps the company row to choose an express company.
     */
    public interface ExpressSelectListener {
        void onExpressSelect();
    }
}
