/*
 * Shows one order's details and the actions the signed-in user may take on it. init reads the
 * order number and supply flag from the launching Intent, builds the goods adapter and asks the
 * presenter to load the order. The presenter calls showOrder, which stores the result, collects
 * uncommented goods and picks buttons by whether the current user is the seller, the buyer or
 * neither, and by the order status. Button handlers open confirmation dialogs or other screens and
 * send actions to the presenter. The presenter's callbacks report RESULT_OK to the caller and then
 * either reload the order or finish.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.OrderDetailAdapter;
import com.m1248.android.mall.adapter.OrderDetailAdapter.OrderDetailListener;
import com.m1248.android.mall.api.result.GetOrderDetailResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.order.OrderDetailPresenter;
import com.m1248.android.mall.order.OrderDetailPresenterImpl;
import com.m1248.android.mall.order.OrderDetailView;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.User;
import com.m1248.android.model.order.OrderGoods;
import com.m1248.android.model.settlementcenter.SettlementPayInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 订单详情页
 */

public class OrderDetailActivity extends MBaseActivity implements OrderDetailListener, OrderDetailView {

    /**
     * Intent extra keys shared by the static start methods and init; init reads only the order
     * number and the supply flag.
     */
    private static final String EXTRA_ORDER_NO = "key_intent_no";

    private static final String EXTRA_SUPPLY = "key_supply";

    private static final String EXTRA_SELLER = "seller";

    /**
     * 供应链中查看订单详情页
     */
    public static void startFromFragmentForSupply(Fragment fragment, boolean supply,
                                                  String orderNumber, int requestCode) {
        // Sets both extras so init loads the order in supply mode when supply is true; the result
        // comes back to the fragment under requestCode.
        Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNumber);
        intent.putExtra(EXTRA_SUPPLY, supply);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 分销商进入订单详情页
     */
    public static void startFromFragmentAsSeller(Fragment fragment, String orderNumber, boolean supply, int requestCode) {
        // Puts the same extras as startFromFragmentForSupply, with the parameters in a different
        // order.
        Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNumber);
        intent.putExtra(EXTRA_SUPPLY, supply);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * No supply extra is put, so init reads false and the order loads outside supply mode.
     */
    public static void startFromFragment(Fragment fragment, String orderNumber, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNumber);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startFromActivity(Activity activity, String orderNumber, int requestCode) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNumber);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Started without a request code, so the setResult calls in this screen reach no caller.
     */
    public static void startFromContext(Context context, String orderNumber) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNumber);
        context.startActivity(intent);
    }


    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    /**
     * Request codes matched in onActivityResult: 1 to 5 reload the order, and 6 closes this
     * screen.
     */
    private static final int REQUEST_ORDER_UPDATE_1 = 1;
    private static final int REQUEST_ORDER_UPDATE_2 = 2;
    private static final int REQUEST_ORDER_UPDATE_3 = 3;

    private static final int REQUEST_SHIP = 4;
    private static final int REQUEST_REFUND = 5;
    private static final int REQUEST_FINISH = 6;


    @BindView(R.id.list_view)
    ListView mListView;

    @BindView(R.id.btn_1)
    TextView mBtn1;
    @BindView(R.id.btn_2)
    TextView mBtn2;
    @BindView(R.id.btn_3)
    TextView mBtn3;

    @BindView(R.id.tv_opt_seller)
    TextView mBtnSeller;

    @BindView(R.id.ly_seller)
    View lySeller;

    @BindView(R.id.ly_buyer)
    View lyBuyer;

    private OrderDetailAdapter goodsAdapter;

    /**
     * orderNo and supply are set once in init and reused for every reload. orderDetail stays null
     * until the first showOrder, so any handler that dereferences it must only be reachable after
     * the order is shown.
     */
    private String orderNo;
    private boolean supply;
    private GetOrderDetailResult orderDetail;

    /**
     * Built on the first confirmReceipt and reused afterwards.
     */
    private CustomDialog receiptDialog;

    /**
     * Used by seller and buyer buttons alike. It passes the supply flag, the serial number,
     * whether a logistics number exists, and the consignee info as text.
     */
    private View.OnClickListener logisticsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActivityNavigator.openLogisticsDetail(v.getContext(), supply,  orderDetail.getOrder().getSerialNumber(), !TextUtils.isEmpty(orderDetail.getOrder().getLogisticsOrderNumber()), orderDetail.getOrder().getConsigneeInfo().toString());
        }
    };

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancelOrder();
        }
    };

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            deleteOrder();
        }
    };

    /**
     * Refilled on every showOrder with products whose isCommented is false; for status 40 the
     * buyer is offered deletion only when this list is empty.
     */
    private ArrayList<OrderGoods> uncommentedGoods = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_detail;
    }

    /**
     * createPresenter delegates here, so a subclass can supply another presenter by overriding
     * this method alone.
     */
    @NonNull
    public OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenterImpl();
    }

    @NonNull
    @Override
    public OrderDetailPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing supply extra defaults to false; a missing order number gives null, which is
        // passed unchanged to loadOrder.
        supply = getIntent().getBooleanExtra(EXTRA_SUPPLY, false);
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);

        // Both panels stay hidden until updateActionButtons knows the user's role, so no action
        // appears before the order loads.
        lyBuyer.setVisibility(View.GONE);
        lySeller.setVisibility(View.GONE);

        setActionBarTitle("订单详情");
        goodsAdapter = new OrderDetailAdapter(this, supply);
        mListView.setAdapter(goodsAdapter);
        mListView.setDividerHeight(0);
        // The first load passes clear as true, the same as the reloads triggered by
        // onActivityResult.
        refresh(true);
    }

    @Override
    public void refresh(boolean clear) {
        // The base refresh runs first, then the presenter loads the order; the result arrives
        // through showOrder.
        super.refresh(clear);
        ((OrderDetailPresenter) presenter).loadOrder(clear, supply, orderNo);
    }

    @Override
    public void showOrder(GetOrderDetailResult orderDetail) {
        goodsAdapter.setOrderDetail(orderDetail);
        this.orderDetail = orderDetail;
        // Cleared before refilling so goods from an earlier load do not linger.
        // updateActionButtons reads this list for status 40, so it must be filled first.
        uncommentedGoods.clear();
        for (OrderGoods og : orderDetail.getProductList()) {
            if (!og.isCommented()) {
                uncommentedGoods.add(og);
            }
        }
        updateActionButtons(orderDetail);
    }

    private void updateActionButtons(GetOrderDetailResult orderDetail) {
        // Panels are first shown by role, and the branches below then refine them. A user who is
        // both seller and buyer gets only the seller branch, while the buyer panel stays visible
        // with its earlier buttons.
        lySeller.setVisibility(orderDetail.getOrder().getSellerId() == Application.getCurrentUserId() ? View.VISIBLE : View.GONE);
        lyBuyer.setVisibility(orderDetail.getOrder().getBuyerId() == Application.getCurrentUserId() ? View.VISIBLE : View.GONE);

        if (orderDetail.getOrder().getSellerId() == Application.getCurrentUserId()) {
            lySeller.setVisibility(View.VISIBLE);
            switch (orderDetail.getOrder().getStatus()) {
                // Outside supply mode the seller can cancel the order; in supply mode the seller
                // panel is hidden.
                case 10:
                    if (!supply) {
                        mBtnSeller.setBackgroundResource(R.drawable.btn_gray_round_big_selector);
                        mBtnSeller.setTextColor(getResources().getColor(R.color.text_light));
                        mBtnSeller.setText("取消订单");
                        mBtnSeller.setOnClickListener(cancelClickListener);
                    } else lySeller.setVisibility(View.GONE);
                    break;
                case 20: {
                    // Shipping is offered in supply mode or when the community id is zero or less;
                    // otherwise the panel is hidden.
                    if (supply || orderDetail.getOrder().getCommunityId() <= 0) {
                        // A refunding supply order shows a notice and returns before the button is
                        // restyled, so the seller panel keeps its earlier label and listener.
                        if (supply && orderDetail.getOrder().isRefunding()) {
                            showRefundingDialog();
                            return;
                        }
                        mBtnSeller.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
                        mBtnSeller.setTextColor(getResources().getColor(R.color.white));
                        mBtnSeller.setText("立即发货");
                        mBtnSeller.setOnClickListener(shipClickListener);
                    } else {
                        lySeller.setVisibility(View.GONE);
                    }
                    break;
                }
                // Statuses 30 and 40 both show logistics in the orange style.
                case 30:
                case 40:
                    mBtnSeller.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
                    mBtnSeller.setTextColor(getResources().getColor(R.color.white));
                    mBtnSeller.setText("查看物流");
                    mBtnSeller.setOnClickListener(logisticsClickListener);
                    break;
                case 50:
                case 60:
                    lySeller.setVisibility(View.GONE);
                    break;
            }
        } else if (orderDetail.getOrder().getBuyerId() == Application.getCurrentUserId()) {
            // All three buyer buttons are hidden first, so each status shows only what it sets.
            // Statuses 20 and 60, and any status not listed, show no buttons.
            mBtn1.setVisibility(View.GONE);
            mBtn2.setVisibility(View.GONE);
            mBtn3.setVisibility(View.GONE);
            switch (orderDetail.getOrder().getStatus()) {
                case 10:
                    mBtn3.setText("现在付款");
                    mBtn3.setVisibility(View.VISIBLE);
                    mBtn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payOrder();
                        }
                    });
                    mBtn2.setText("取消订单");
                    mBtn2.setVisibility(View.VISIBLE);
                    mBtn2.setOnClickListener(cancelClickListener);
                    break;
                case 20:
                    break;
                case 30:
                    mBtn3.setText("确认收货");
                    mBtn3.setVisibility(View.VISIBLE);
                    mBtn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmReceipt();
                        }
                    });
                    mBtn2.setText("查看物流");
                    mBtn2.setVisibility(View.VISIBLE);
                    mBtn2.setOnClickListener(logisticsClickListener);
                    break;
                case 40:
                    mBtn1.setText("查看物流");
                    mBtn1.setVisibility(View.VISIBLE);
                    mBtn1.setOnClickListener(logisticsClickListener);
                    // While any product is still uncommented, the second button stays hidden;
                    // deletion is offered only once every product is commented.
                    if (uncommentedGoods.size() > 0) {
                        // 未评论商品
                        mBtn2.setText("追加评论");
                        mBtn2.setVisibility(View.GONE);
                    } else {
                        mBtn2.setText("删除订单");
                        mBtn2.setVisibility(View.VISIBLE);
                        mBtn2.setOnClickListener(deleteClickListener);
                    }
                    break;
                case 50:
                    mBtn2.setText("删除订单");
                    mBtn2.setVisibility(View.VISIBLE);
                    mBtn2.setOnClickListener(deleteClickListener);
                    break;
                case 60:
                    break;
            }
        } else {
            // A user who is neither seller nor buyer sees only logistics, in the gray style, and
            // only for statuses 30 and 40.
            lySeller.setVisibility(View.VISIBLE);
            switch (orderDetail.getOrder().getStatus()){
                case 10:
                case 20:
                    lySeller.setVisibility(View.GONE);
                    break;
                case 30:
                case 40:
                    mBtnSeller.setBackgroundResource(R.drawable.btn_gray_round_big_selector);
                    mBtnSeller.setTextColor(getResources().getColor(R.color.text_light));
                    mBtnSeller.setText("查看物流");
                    mBtnSeller.setOnClickListener(logisticsClickListener);
                    break;
                case 50:
                case 60:
                    lySeller.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Message-only dialog whose single button just closes it.
     */
    private void showRefundingDialog() {
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("当前订单买家发起了“退款/退货申请”,请等待分销商处理完成后，进行操作。")
                .setNegativeButton(R.string.ok, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns anything other than RESULT_OK changes nothing here.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_ORDER_UPDATE_1:
            case REQUEST_ORDER_UPDATE_2:
            case REQUEST_ORDER_UPDATE_3:
                // Marking RESULT_OK before the reload tells the launcher that this order changed.
                setResult(RESULT_OK);
                refresh(true);
                break;
            case REQUEST_SHIP:
                setResult(RESULT_OK);
                refresh(true);
                break;
            case REQUEST_REFUND:
                setResult(RESULT_OK);
                refresh(true);
                break;
            // Unlike the other codes, this one closes the detail screen instead of reloading.
            case REQUEST_FINISH:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Fills a SettlementPayInfo from the loaded order: the title of the first product, the shop
     * name, the amount, the serial number as both trade and order number, and the pay order number
     * as a one-element array. The product list must not be empty, or get(0) throws.
     */
    private void payOrder() {
        SettlementPayInfo payInfo = new SettlementPayInfo();
        payInfo.setType(1);
        payInfo.setTitle(orderDetail.getProductList().get(0).getTitle());

        payInfo.setSeller(orderDetail.getOrder().getShopName());
        payInfo.setTotalPrice(orderDetail.getOrder().getAmount());
        payInfo.setTradeNo(orderDetail.getOrder().getSerialNumber());
        payInfo.setPayOrderNumbers(new String[]{
                orderDetail.getOrder().getPayOrderNumber()
        });
        payInfo.setForBuy(true);
        payInfo.setPayOrderNumbers(new String[]{
                orderDetail.getOrder().getPayOrderNumber()
        });
        payInfo.setOrderNumber(orderDetail.getOrder().getSerialNumber());
    }

    /**
     * 确认收货
     */
    @Override
    public void onDeliveryConfirmed() {
        // Reports success to the caller and shows loading, then reloads after 2000 ms through a
        // Handler on the current thread's looper.
        Application.showToast("已确认收货");
        setResult(RESULT_OK);
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh(true);
            }
        }, 2000);
    }

    @Override
    public void onOrderDeleted() {
        // The order is gone, so the screen finishes rather than reloading.
        Application.showToast("订单已删除");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onOrderClosed() {
        // Like deletion, a closed order ends this screen instead of reloading it.
        Application.showToast("订单已取消");
        setResult(RESULT_OK);
        finish();
    }


    private void confirmReceipt() {
        // The dialog is created once and reused; the isShowing check keeps a second tap from
        // showing it twice.
        if (receiptDialog == null) {
            receiptDialog = new CustomDialog.CustomDialogBuilder(this)
                    .setMessageText("是否确认收货？")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirms delivery by serial number with an empty second argument;
                            // success arrives in onDeliveryConfirmed.
                            dialog.dismiss();
                            ((OrderDetailPresenter) presenter).confirmDelivery(orderDetail.getOrder().getSerialNumber(), "");
                        }
                    }).build();
        }
        if (receiptDialog != null && !receiptDialog.isShowing()) {
            receiptDialog.show();
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("确定要删除该订单吗？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion goes to the presenter by serial number; onOrderDeleted handles
                        // success.
                        dialog.dismiss();
                        ((OrderDetailPresenter) presenter).deleteOrder(orderDetail.getOrder().getSerialNumber());
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * 关闭订单
     */
    private void cancelOrder() {
        // The reason set depends on role: 20 when the current user is the buyer, otherwise 30.
        Map<String, String> reasons = Application.getOrderReasons(
                orderDetail.getOrder().getBuyerId() == Application.getCurrentUserId() ? 20 : 30
        );
        // Keys are numeric strings parsed into codes, and the codes and texts arrays stay
        // index-aligned so a tapped row maps to its code, in the map's iteration order. For
        // example, keys "1" and "2" give codes {1, 2}, and tapping row 1 sends code 2. A
        // non-numeric key makes Integer.parseInt throw.
        Iterator<String> it = reasons.keySet().iterator();
        int[] codes = new int[reasons.size()];
        String[] texts = new String[reasons.size()];
        int i = 0;

        while (it.hasNext()) {
            String code = it.next();
            codes[i] = Integer.parseInt(code);
            texts[i] = reasons.get(code);
            i++;
        }

        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("取消订单")

                .setItems(texts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the code of the tapped row and whether the current user is the
                        // buyer; onOrderClosed handles success.
                        dialog.dismiss();
                        ((OrderDetailPresenter) presenter).closeOrder(orderDetail.getOrder().getSerialNumber(), codes[which], orderDetail.getOrder().getBuyerId() == Application.getCurrentUserId());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onGoodsRefundAction(GetOrderDetailResult orderDetail, OrderGoods order) {
        if (order.getRefund() == null) {
            return;
        }
    }

    @Override
    public void onGoodsClick(GetOrderDetailResult orderDetail, OrderGoods order) {
    }

    @Override
    public void onRefresh() {
        // A user who is not logged in is sent to sign-in and nothing else runs.
        if (!Application.isLoggedIn()) {
            ActivityNavigator.openSignIn(this, 0);
            return;
        }
        // Nothing happens before the order has loaded.
        if (orderDetail == null) return;
        User currentUser = Application.getCurrentUser();
        // A user who has both messaging credentials passes silently. Otherwise the user is told to
        // sign in again, logged out and sent to sign-in.
        if (!TextUtils.isEmpty(currentUser.getOpenimUserId()) && !TextUtils.isEmpty(currentUser.getOpenimPassword())) {
            return;
        }
        Application.showToast("您需要重新登录才能使用联系客服功能");
        Application.getApplicationInstance().logout();
        ActivityNavigator.openSignIn(this, 0);
    }

    @Override
    public void onRefundClick(OrderGoods goods) {
        // Assumes goods.getRefund() is non-null. A RESULT_OK return under REQUEST_REFUND reloads
        // the order.
        ActivityNavigator.openHandleRefund(this, goods.getRefund().getRefundNumber(), REQUEST_REFUND);
    }

    /**
     * Opens shipping with the order number and supply flag taken from the Intent; a RESULT_OK
     * return under REQUEST_SHIP reloads the order.
     */
    private View.OnClickListener shipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActivityNavigator.openDeliverGoods(OrderDetailActivity.this, supply, orderNo, REQUEST_SHIP);

        }
    };

}
