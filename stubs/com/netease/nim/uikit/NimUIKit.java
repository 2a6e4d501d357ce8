// Stand-in for NIM UIKit's NimUIKit (not served) and, since the NIM cloud cannot be reached, for the
// cloud side of the jobs the app gives the IM: login succeeds locally for the account it is given
// (fails with 302 when account or token is empty), messages sent are kept in memory for the run, and
// the recent-contact list and unread counts are worked out from them. receiveMessage is where a run
// or test hands in a message from the other side; startP2PSession opens the session's messages
// (P2PSessionActivity). Also keeps which view holder shows which attachment.
package com.netease.nim.uikit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.session.P2PSessionActivity;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NimUIKit {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    /** Every message of the run, oldest first. */
    private static final List<IMMessage> messages = new ArrayList<>();
    private static final Map<String, Integer> unreadCounts = new HashMap<>();
    private static String account;

    /**
     * Answers on the main thread, like the cloud's reply would; abort() before that drops the answer.
     */
    public static AbortableFuture<LoginInfo> doLogin(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        LoginTask task = new LoginTask(loginInfo, callback);
        handler.post(task);
        return task;
    }

    public static String getAccount() {
        return account;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachment, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attachment, viewHolder);
    }

    /**
     * The holder registered for the message's attachment class (or a superclass of it); null for a
     * message without attachment or with an unregistered one.
     */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        for (Class<?> type = attachment == null ? null : attachment.getClass(); type != null; type = type.getSuperclass()) {
            if (viewHolders.containsKey(type)) {
                return viewHolders.get(type);
            }
        }
        return null;
    }

    /**
     * Sends as the logged-in account; the message is delivered at once.
     */
    public static void sendMessage(IMMessage message) {
        message.setFromAccount(account);
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.success);
        messages.add(message);
    }

    /**
     * A message from the other side of the session: it counts as unread until the session is read.
     */
    public static void receiveMessage(IMMessage message) {
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.unread);
        messages.add(message);
        unreadCounts.put(message.getSessionId(), getUnreadCount(message.getSessionId()) + 1);
    }

    /**
     * Opens the session with account (P2PSessionActivity).
     */
    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, P2PSessionActivity.class);
        intent.putExtra(P2PSessionActivity.EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    public static List<IMMessage> queryMessages(String sessionId) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionId().equals(sessionId)) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * One entry per session, newest first, each with its latest message.
     */
    public static List<RecentContact> queryRecentContacts() {
        Map<String, IMMessage> latest = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            IMMessage message = messages.get(i);
            if (!latest.containsKey(message.getSessionId())) {
                latest.put(message.getSessionId(), message);
            }
        }
        List<RecentContact> result = new ArrayList<>();
        for (IMMessage message : latest.values()) {
            result.add(new Contact(message, getUnreadCount(message.getSessionId())));
        }
        return result;
    }

    private static int getUnreadCount(String sessionId) {
        Integer count = unreadCounts.get(sessionId);
        return count == null ? 0 : count;
    }

    public static int getTotalUnreadCount() {
        int total = 0;
        for (int count : unreadCounts.values()) {
            total += count;
        }
        return total;
    }

    public static void clearUnreadCount(String sessionId) {
        unreadCounts.remove(sessionId);
        for (IMMessage message : messages) {
            if (message.getSessionId().equals(sessionId) && message.getStatus() == MsgStatusEnum.unread) {
                message.setStatus(MsgStatusEnum.read);
            }
        }
    }

    private static class LoginTask implements AbortableFuture<LoginInfo>, Runnable {
        private final LoginInfo loginInfo;
        private RequestCallback<LoginInfo> callback;
        private boolean done;

        LoginTask(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
            this.loginInfo = loginInfo;
            this.callback = callback;
        }

        @Override
        public void run() {
            done = true;
            if (loginInfo.valid()) {
                account = loginInfo.getAccount();
                callback.onSuccess(loginInfo);
            } else {
                callback.onFailed(ResponseCode.RES_EUIDPASS);
            }
        }

        @Override
        public boolean abort() {
            handler.removeCallbacks(this);
            boolean pending = !done;
            done = true;
            return pending;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void setCallback(RequestCallback callback) {
            this.callback = callback;
        }
    }

    private static class Contact implements RecentContact {
        private final IMMessage message;
        private final int unreadCount;
        private long tag;
        private Map<String, Object> extension;

        Contact(IMMessage message, int unreadCount) {
            this.message = message;
            this.unreadCount = unreadCount;
        }

        @Override
        public String getContactId() {
            return message.getSessionId();
        }

        @Override
        public String getFromAccount() {
            return message.getFromAccount();
        }

        @Override
        public String getFromNick() {
            return message.getFromNick();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return message.getSessionType();
        }

        @Override
        public String getRecentMessageId() {
            return message.getUuid();
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return message.getMsgType();
        }

        @Override
        public MsgStatusEnum getMsgStatus() {
            return message.getStatus();
        }

        @Override
        public void setMsgStatus(MsgStatusEnum status) {
            message.setStatus(status);
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }

        @Override
        public String getContent() {
            return message.getContent();
        }

        @Override
        public long getTime() {
            return message.getTime();
        }

        @Override
        public MsgAttachment getAttachment() {
            return message.getAttachment();
        }

        @Override
        public void setTag(long tag) {
            this.tag = tag;
        }

        @Override
        public long getTag() {
            return tag;
        }

        @Override
        public Map<String, Object> getExtension() {
            return extension;
        }

        @Override
        public void setExtension(Map<String, Object> extension) {
            this.extension = extension;
        }
    }
}
