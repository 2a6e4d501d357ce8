/*
 * Shows the latest order message and the latest system message, each with its unread count. On
 * creation it registers for two push-related local broadcasts and loads data. The presenter
 * answers through showMessageCenter, which fills each row from the item of its category. The
 * screen reloads on either broadcast, on an OK result from a message list, and on resume while
 * Application's refresh flag is set. requestData clears that flag on each load. Tapping a row
 * opens the message list for that row's category.
 */
package com.m1248.android.mall.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetMessageCenterInfoResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.message.MessageCenterPresenter;
import com.m1248.android.mall.message.MessageCenterPresenterImpl;
import com.m1248.android.mall.message.MessageCenterView;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.model.message.MessageCenterItem;

import java.util.List;

public class MessageCenterActivity extends MBaseActivity implements MessageCenterView {
    /**
     * One request code serves both message lists; an OK result from either triggers a reload.
     */
    private static final int REQUEST_REFRESH=1;

    @BindView(R.id.tv_last_order_msg)
    TextView mTvOrder;
    @BindView(R.id.tv_order_last_date)
    TextView mTvOrderLastDate;
    @BindView(R.id.tv_last_system_msg)
    TextView mTvSystem;
    @BindView(R.id.tv_system_last_date)
    TextView mTvSystemLastDate;
    @BindView(R.id.order_dot)
    TextView orderDot;
    @BindView(R.id.system_dot)
    TextView systemDot;

    @NonNull
    @Override
    public MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("消息中心");

        // Registered here and removed in onDestroy, so the receiver stops when the screen is
        // destroyed.
        IntentFilter filter=new IntentFilter("com.m1248.android.mall.RECEIVE_PUSH");
        filter.addAction("com.m1248.android.mall.CLICK_PUSH");
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,filter);

        refresh(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only while the flag is set. Because requestData clears it, each setting causes
        // one resume reload.
        if (Application.isNeedRefreshMc()){
            refresh(false);
        }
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
    protected int getLayoutRes() {
        return R.layout.activity_message_center;
    }

    /**
     * Passes the animated flag to the presenter and clears Application's refresh flag, so a
     * pending resume refresh is not repeated.
     */
    @Override
    protected void requestData(int actionType, boolean animated, boolean showLoadingIndicator) {
        super.requestData(actionType, animated, showLoadingIndicator);
        ((MessageCenterPresenter) presenter).loadMessageCenter(animated);
        Application.setNeedRefreshMc(false);
    }

    @OnClick(R.id.ly_order)
    void clickOrder() {
        // 2020 is the category value that showMessageCenter routes to the order row.
        ActivityNavigator.openMessageList(this,
                2020,
                REQUEST_REFRESH);
    }

    @OnClick(R.id.ly_payback)
    void clickPayback() {
    }

    @OnClick(R.id.ly_system)
    void clickSystem() {
        // 9910 is the category value that showMessageCenter routes to the system row.
        ActivityNavigator.openMessageList(this,
                9910,
                REQUEST_REFRESH);
    }

    @Override
    public void showMessageCenter(GetMessageCenterInfoResult result) {
        // Items with any other category are ignored. A null or empty list leaves both rows as they
        // were.
        if (result.getList() != null && result.getList().size() > 0) {
            List<MessageCenterItem> list = result.getList();
            for (MessageCenterItem item:list){
                if (item.getCategory()==2020){
                    updateOrderSummary(item);
                }else if (item.getCategory()==9910){
                    updateSystemSummary(item);
                }
            }
        }
    }

    /**
     * Shows the send time and content of the latest message, or blanks both when there is none.
     * With no unread messages the badge hides and the date is cleared even when a message exists.
     * Otherwise the badge text comes from StringUtils.formatCountDisplay.
     */
    private void updateOrderSummary(MessageCenterItem item){
        if (item.getMessage() != null) {
            mTvOrderLastDate.setText(item.getMessage().getSendTime());
            mTvOrder.setText(item.getMessage().getDisplayContent());
        } else {
            mTvOrderLastDate.setText("");
            mTvOrder.setText("");
        }
        if (item.getUnreadCount() > 0) {
            orderDot.setText(StringUtils.formatCountDisplay(item.getUnreadCount()));
            orderDot.setVisibility(View.VISIBLE);
        } else {
            orderDot.setVisibility(View.GONE);
            mTvOrderLastDate.setText("");
        }
    }

    /**
     * Follows the same rules as updateOrderSummary, applied to the system row.
     */
    private void updateSystemSummary(MessageCenterItem item){
        if (item.getMessage() != null) {
            mTvSystemLastDate.setText(item.getMessage().getSendTime());
            mTvSystem.setText(item.getMessage().getDisplayContent());
        } else {
            mTvSystemLastDate.setText("");
            mTvSystem.setText("");
        }
        if (item.getUnreadCount() > 0) {
            systemDot.setText(StringUtils.formatCountDisplay(item.getUnreadCount()));
            systemDot.setVisibility(View.VISIBLE);
        } else {
            systemDot.setVisibility(View.GONE);
            mTvSystemLastDate.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result causes no reload.
        if (requestCode==REQUEST_REFRESH && resultCode==RESULT_OK){
            refresh(false);
        }
    }

    private BroadcastReceiver refreshReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-checks the action against the same two values the filter admits.
            if ("com.m1248.android.mall.RECEIVE_PUSH".equals(intent.getAction())
                    || "com.m1248.android.mall.CLICK_PUSH".equals(intent.getAction())) {
                refresh(false);
            }
        }
    };
}
