/*
 * Shows a paged list of messages for the one category passed in the intent, and lets the user open
 * an order, a groupon or proxy data page from a message and mark messages read. The base list
 * activity pages through requestMessageList. On the first page, that method also asks the
 * presenter for the category summary, which showMessageCategory stores before toggling the action
 * bar's mark-all text. Item clicks and the right action call the presenter, whose callbacks
 * refresh the list, set RESULT_OK and flag the message center for refresh. A local broadcast
 * receiver reloads the list when a push for the same category arrives.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import reactive.ApiCall;

import cn.jpush.android.api.JPushInterface;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.MessageListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.message.MessageListPresenter;
import com.m1248.android.mall.message.MessageListPresenterImpl;
import com.m1248.android.mall.message.MessageListView;
import com.m1248.android.model.message.Message;
import com.m1248.android.model.message.MessageCenterItem;
import com.m1248.android.model.message.MessageOrder;
import com.m1248.android.model.message.MessageParam;
import com.m1248.android.model.order.groupon.GrouponOrder;
import com.midatia.common.base.BaseListAdapter;

public class MessageListActivity extends BaseListClientActivity<GetBaseListPageResultV2<Message>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>, MessageListView, MessageListPresenter> implements MessageListView{

    /**
     * Intent extra with the message category; handleIntent keeps only 9910 and 2020 and finishes
     * on any other value.
     */
    public static final String KEY_CATEGORY="key_category";

    /**
     * Category on screen; the receiver, adapter, request and click handling read it, and each new
     * intent replaces it.
     */
    private int category;

    /**
     * Category summary from the presenter; it is null until showMessageCategory runs, so the
     * mark-all action does nothing before then.
     */
    private MessageCenterItem messageCenterItem;

    private BroadcastReceiver pushReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.m1248.android.mall.RECEIVE_PUSH".equals(intent.getAction())){
                // A push with no category extra reads as 0 and is dropped unless the current
                // category is also 0.
                int key_ctg=intent.getIntExtra("key_ctg",0);
                if(category!=key_ctg){
                    return;
                }
                // Passes true when the adapter holds no items, for example 0 items gives
                // refresh(true, true).
                boolean isFirstLoad=getAdapter().getDataSize()<=0;
                refresh(isFirstLoad,true);
            }
        }
    };

    @Override
    @NonNull
    public MessageListPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public MessageListPresenter newPresenter() {
        return new MessageListPresenterImpl();
    }

    /**
     * Lets the caller get a result; RESULT_OK is set once any message is marked read here.
     */
    public static void startForResult(Activity context, int category,int requestCode){
        Intent intent=new Intent(context,MessageListActivity.class);
        intent.putExtra(KEY_CATEGORY,category);
        context.startActivityForResult(intent,requestCode);
    }

    public static void start(Context context, int category){
        Intent intent=new Intent(context,MessageListActivity.class);
        intent.putExtra(KEY_CATEGORY,category);
        // NEW_TASK is needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered before handleIntent, so onDestroy always has a registered receiver to remove,
        // even when the category is rejected and finish runs.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver,new IntentFilter("com.m1248.android.mall.RECEIVE_PUSH"));
        // Opening the list clears every notification posted through the push library.
        JPushInterface.clearAllNotifications(this);
        // category is set before super.init, so anything the base setup triggers, such as
        // createAdapter or requestMessageList, sees it.
        handleIntent(getIntent());
        super.init(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        // A reused activity switches to the new intent's category and reloads; the first argument
        // is true when the list is empty.
        refresh(getAdapter().getDataSize()<=0);
    }

    private void handleIntent(Intent intent){
        category=intent.getIntExtra(KEY_CATEGORY,0);
        switch (category){
            case 9910:
                setActionBarTitle("系统消息");
                break;
            case 2020:
                setActionBarTitle("订单消息");
                break;
            default:
                Application.showToastRes(R.string.tip_message_handle_limit);
                finish();
                break;
        }
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // Acts only when the last summary reported unread messages, which is also when
        // showMessageCategory shows the mark-all text.
        if(messageCenterItem!=null&&messageCenterItem.getUnreadCount()>0){
            ((MessageListPresenter)presenter).markAllMessagesReaded(category);
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new MessageListAdapter(category);
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>> requestMessageList(ApiService apiService, int page, int size) {
        // On page 1 or lower it also reloads the category summary, so the unread count and
        // mark-all action stay current after a reload.
        if(page<=1){
            ((MessageListPresenter)presenter).openMessageCategory(category);
        }
        // Fetches the page for this category with the current access token and user id, ignoring
        // the apiService argument.
        return ((ApiService)createApiService(ApiService.class)).getMessageList(category,page,size, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Order messages open a page chosen by template code; system messages open proxy data for
        // one code. Both are then marked read, even when nothing opened.
        switch (category){
            case 2020:
                Message message=(Message)getAdapter().getItem(position);
                if(message==null){
                    return;
                }
                MessageOrder messageOrder=message.toMessageOrder();
                if(messageOrder==null){
                    return;
                }
                switch (message.getTemplateCode()){
                    case 202001:
                    case 202002:
                    case 202003:
                        // Order detail needs a non-empty serial number; without one the click only
                        // marks the message read.
                        if(!TextUtils.isEmpty(messageOrder.getSerialNumber())){
                            ActivityNavigator.openOrderDetail(this,messageOrder.getSerialNumber());
                        }

                        break;
                    case 202004:{
                        MessageParam param=messageOrder.getParam();
                        // Opens the groupon detail only for group type 20 with a positive team id,
                        // passing a GrouponOrder that carries just that id.
                        if(param!=null&&param.getGroupType()==20&&param.getTeamId()>0){
                            GrouponOrder grouponOrder=new GrouponOrder();
                            grouponOrder.setId(param.getTeamId());
                            ActivityNavigator.openGrouponOrderDetail(this,grouponOrder,-1);
                        }
                        break;
                    }
                    default:
                        // An unknown order template shows the limit toast but still reaches
                        // markMessageReaded below.
                        Application.showToastRes(R.string.tip_message_handle_limit);
                        break;
                }
                ((MessageListPresenter)presenter).markMessageReaded(message);
                break;
            case 9910:
                // Reuses the message variable declared in the order case.
                message=(Message)getAdapter().getItem(position);
                if(message==null){
                    break;
                }
                switch (message.getTemplateCode()){
                    // This code opens nothing, but the message is still marked read below.
                    case 401002:
                        break;
                    case 991001:
                        ActivityNavigator.openProxyData(this);
                        break;
                }
                ((MessageListPresenter)presenter).markMessageReaded(message);
                break;
            default:
                Application.showToastRes(R.string.tip_message_handle_limit);
        }

    }

    @Override
    public void showMessageReaded(Message message) {
        // Redraws rows to show the read state, returns RESULT_OK, flags the message center for
        // refresh, then reloads the summary so the unread count follows.
        getAdapter().notifyDataSetChanged();
        setResult(Activity.RESULT_OK);
        Application.setNeedRefreshMc(true);

        ((MessageListPresenter)presenter).openMessageCategory(category);
    }

    @Override
    public void showAllMessagesReaded() {
        // Reloads the list and clears the cached unread count and the mark-all text at once,
        // without waiting for a new summary.
        refresh(true);
        if(messageCenterItem!=null){
            messageCenterItem.setUnreadCount(0);
        }
        setActionBarRight("");
        getAdapter().notifyDataSetChanged();

        setResult(Activity.RESULT_OK);
        Application.setNeedRefreshMc(true);
    }

    @Override
    public void showMessageCategory(MessageCenterItem messageCenterItem) {
        this.messageCenterItem=messageCenterItem;
        // The mark-all text shows only while the unread count is above 0; otherwise the action is
        // blanked.
        if(messageCenterItem.getUnreadCount()>0){
            setActionBarRight("全部标为已读");
        }else{
            setActionBarRight("");
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    public String getEmptyText() {
        return "暂无相关消息！";
    }
}
