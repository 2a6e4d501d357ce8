package com.m1248.android.mall.fragment.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.api.result.GetMessageCenterInfoResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.message.MessageCenterPresenter;
import com.m1248.android.mall.message.MessageCenterPresenterImpl;
import com.m1248.android.mall.message.MessageCenterView;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.model.message.MessageCenterItem;
import com.midatia.common.kit.util.KeyboardUtils;

/**
 * 首页-消息中心
 *
 */

public class MainMessageCenterFragment extends BaseFragment<MessageCenterView, MessageCenterPresenter> implements MessageCenterView {
    private static final int REQUEST_CODE_REFRESH = 1;
    @BindView(R.id.order_dot)
    TextView orderDot;
    @BindView(R.id.tv_order_last_date)
    TextView mTvOrderLastDate;
    @BindView(R.id.iv_message_order)
    ImageView mIvMessageOrder;
    @BindView(R.id.tv_last_order_msg)
    TextView mTvOrder;
    @BindView(R.id.system_dot)
    TextView systemDot;
    @BindView(R.id.tv_system_last_date)
    TextView mTvSystemLastDate;
    @BindView(R.id.iv_message_system)
    ImageView mIvMessageSystem;
    @BindView(R.id.tv_last_system_msg)
    TextView mTvSystem;
    @BindView(R.id.activity_dot)
    TextView activityDot;
    @BindView(R.id.tv_activity_last_date)
    TextView mTvActivityLastDate;
    @BindView(R.id.iv_message_activity)
    ImageView mIvMessageActivity;
    @BindView(R.id.tv_last_activity_msg)
    TextView mTvActivity;
    private View status;
    private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.mall.RECEIVE_PUSH".equals(intent.getAction()) || "com.m1248.android.mall.CLICK_PUSH".equals(intent.getAction())) {
                refresh(false);
            }
        }
    };

    @NonNull
    @Override
    public MessageCenterPresenter createPresenter() {
        return newMessagePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main_message_center;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pushReceiver);
    }

    @Override
    protected void initView(View view) {
        status = (View) view.findViewById(R.id.status);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) status.getLayoutParams();
        if (Build.VERSION.SDK_INT >= 19) {
            param.height = KeyboardUtils.getStatusBarHeight();
        } else {
            param.height = 0;
        }
        status.setLayoutParams(param);
        IntentFilter filter = new IntentFilter("com.m1248.android.mall.RECEIVE_PUSH");
        filter.addAction("com.m1248.android.mall.CLICK_PUSH");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(pushReceiver, filter);
        refresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Application.isNeedRefreshMessage()) {
            refresh(false);
        }
    }

    @NonNull
    public MessageCenterPresenter newMessagePresenter() {
        return new MessageCenterPresenterImpl();
    }

    @Override
    protected void requestData(int pageNum, boolean reload, boolean progress) {
        super.requestData(pageNum, reload, progress);
        presenter.loadMessageCenter(reload);
        Application.setNeedRefreshMessage(false);
    }

    @OnClick(R.id.ly_order)
    void clickOrder() {
        ActivityNavigator.openMessageList(this, 2020, REQUEST_CODE_REFRESH);
    }

    @OnClick(R.id.ly_system)
    void clickSystem() {
        ActivityNavigator.openMessageList(this, 9910, REQUEST_CODE_REFRESH);
    }

    @OnClick(R.id.ly_activity)
    void clickActivity() {
        ActivityNavigator.openMessageList(this, 4010, REQUEST_CODE_REFRESH);
    }

    @OnClick(R.id.ly_payback)
    void clickPayback() {
    }

    @Override
    public void showMessageCenter(GetMessageCenterInfoResult result) {
        if (result.getList() != null && result.getList().size() > 0) {
            for (MessageCenterItem item : result.getList()) {
                if (item.getCategory() == 2020) {
                    bindOrderItem(item);
                } else if (item.getCategory() == 9910) {
                    bindSystemItem(item);
                } else if (item.getCategory() == 4010) {
                    bindActivityItem(item);
                }
            }
        }
    }

    private void bindOrderItem(MessageCenterItem item) {
        if (item.getMessage() != null) {
            mTvOrderLastDate.setText(item.getMessage().getSendTime());
            mTvOrder.setText(item.getMessage().getDisplayContent());
        } else {
            mTvOrderLastDate.setText("");
            mTvOrder.setText("");
        }
        if (item.getUnreadCount() > 0) {
            orderDot.setText(StringUtils.formatCount(item.getUnreadCount()));
            orderDot.setVisibility(View.VISIBLE);
        } else {
            orderDot.setVisibility(View.GONE);
            mTvOrderLastDate.setText("");
        }
    }

    private void bindSystemItem(MessageCenterItem item) {
        if (item.getMessage() != null) {
            mTvSystemLastDate.setText(item.getMessage().getSendTime());
            mTvSystem.setText(item.getMessage().getDisplayContent());
        } else {
            mTvSystemLastDate.setText("");
            mTvSystem.setText("");
        }
        if (item.getUnreadCount() > 0) {
            systemDot.setText(StringUtils.formatCount(item.getUnreadCount()));
            systemDot.setVisibility(View.VISIBLE);
        } else {
            systemDot.setVisibility(View.GONE);
            mTvSystemLastDate.setText("");
        }
    }

    private void bindActivityItem(MessageCenterItem item) {
        if (item.getMessage() != null) {
            mTvActivityLastDate.setText(item.getMessage().getSendTime());
            mTvActivity.setText(item.getMessage().getDisplayContent());
        } else {
            mTvActivityLastDate.setText("");
            mTvActivity.setText("");
        }
        if (item.getUnreadCount() > 0) {
            activityDot.setText(StringUtils.formatCount(item.getUnreadCount()));
            activityDot.setVisibility(View.VISIBLE);
        } else {
            activityDot.setVisibility(View.GONE);
            mTvActivityLastDate.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_REFRESH && resultCode == Activity.RESULT_OK) {
            refresh(false);
        }
    }
}
