/*
 * Checks the message centre, the push receivers and the customer-service chat under Robolectric,
 * borrowing sign-in and list clicks from WalletJobsTest. Each test seeds the server data through a
 * callback that may add messages or versions, then launches or opens screens and reads the texts
 * the walk collects. The IM library keeps its messages and unread counts in static fields, so the
 * after-hook stops the API server and empties both. Push notifications are sent as broadcasts to
 * the application, and the start intents they cause are read from its shadow and opened by the
 * walk.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.im.ServiceIMConversationListActivity;
import com.m1248.android.mall.fragment.main.MainMessageCenterFragment;
import com.m1248.android.mall.im.receiver.MIPushMyReceiver;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import standin.server.ApiServer;

/** A19 message centre and push, A20 customer-service chat (default seed: two unread order messages, one read system message). */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own walk, built with
     * System.out.
     */
    private final AppWalk walk = new AppWalk(System.out);

    @After
    public void stopServer() {
        // Runs after every test, passing or failing, so the next test's sign-in finds no server
        // left running.
        ApiServer.stop();
        // the IM stand-in keeps messages for the whole JVM: the next test's account starts without this one's
        ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getStaticField(NimUIKit.class, "messages")).clear();
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(NimUIKit.class, "unreadCounts")).clear();
    }

    @Test
    public void theCentreShowsUnreadCountsAndTheLatestMessages() throws Exception {
        WalletJobsTest.signIn(seed -> { });
        walk.launch(MessageCenterActivity.class).settle(Duration.ofSeconds(1));
        // The "2" is the unread count from the two seeded unread order messages; the one system
        // message is already read, so the system dot stays hidden.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("2", "陈静购买了土蜂蜜 1kg", "店铺认证已通过")));
        assertEquals(View.GONE, walk.view("system_dot").getVisibility());
    }

    @Test
    public void messagesOpenTheirOrderGrouponOrderAndProxyData() throws Exception {
        // The added message has template code 202004, and its content is a nested JSON string
        // whose param carries a group type and a team id; opening it leads to the group-buy order
        // detail.
        WalletJobsTest.signIn(seed -> seed.getAsJsonArray("messages").add(new JsonParser().parse("{\"id\":4,\"userId\":1,"
                + "\"templateCode\":202004,\"status\":10,\"sendTime\":\"2020-01-01 08:00:00\",\"content\":\"{\\\"title\\\":\\\"拼团成功\\\","
                + "\\\"content\\\":\\\"核桃团已成团\\\",\\\"param\\\":{\\\"groupType\\\":20,\\\"teamId\\\":1}}\"}")));
        walk.launch(MessageCenterActivity.class).settle(Duration.ofSeconds(1)).click("ly_order").settle(Duration.ofSeconds(1));
        WalletJobsTest.clickItem(walk, "李华购买了野生核桃 500g");
        assertEquals("OrderDetailActivity", walk.current.getClass().getSimpleName());
        walk.current.finish();
        // the list takes one tap a second
        WalletJobsTest.clickItem(walk.settle(Duration.ofMillis(1100)), "核桃团已成团");
        assertEquals("GrouponOrderDetailActivity", walk.current.getClass().getSimpleName());
        walk.launch(MessageCenterActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("1"));
        walk.click("ly_system").settle(Duration.ofSeconds(1));
        WalletJobsTest.clickItem(walk, "店铺认证已通过");
        assertEquals("ProxyDataActivity", walk.current.getClass().getSimpleName());
    }

    @Test
    public void theMessageTabOpensTheSystemListAndRefusesAnUnknownCategory() throws Exception {
        WalletJobsTest.signIn(seed -> { });
        walk.launch(MainActivity.class).settle(Duration.ofSeconds(1));
        ((FragmentActivity) walk.current).getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new MainMessageCenterFragment()).commitNow();
        walk.settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("2", "陈静购买了土蜂蜜 1kg")));
        // The activity entry opens no list; only its toast is checked.
        walk.click("ly_activity");
        assertEquals("一次最多处理100条消息", ShadowToast.getTextOfLatestToast());
        walk.click("ly_system").settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("系统消息", "店铺认证已通过")));
    }

    @Test
    public void anOpenedNotificationStartsMainWhichOpensItsMessageList() throws Exception {
        // Seeds an empty versions list, and storage is granted so the main screen does not stop to
        // ask for it.
        WalletJobsTest.signIn(seed -> seed.add("versions", new com.google.gson.JsonArray()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the running flag cleared, the opened notification starts the main screen, which
        // then opens the message list.
        MainActivity.isRunning = false;
        // the push service (the test) hands the opened notification to the app's receiver
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.m1248.android.mall").putExtra("cn.jpush.android.EXTRA", "{\"templateCode\":\"202001\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the start rather than performing it, so the walk opens the recorded
        // intent itself.
        walk.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).settle(Duration.ofSeconds(1));
        assertEquals("MessageListActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("订单消息", "李华购买了野生核桃 500g")));
        // back on the running main screen, a notification without extra fields comes, then one is opened
        walk.current.finish();
        // This notification carries only an id and an alert text, and the walk must still be on
        // the main screen after it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .addCategory("com.m1248.android.mall").putExtra("cn.jpush.android.NOTIFICATION_ID", 7).putExtra("cn.jpush.android.ALERT", "店铺公告"));
        walk.settle(Duration.ofMillis(300));
        assertEquals("MainActivity", walk.current.getClass().getSimpleName());
        // Code 991001 leads to the system message list; awaitScreen picks up the screen the
        // running main activity starts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.m1248.android.mall").putExtra("cn.jpush.android.EXTRA", "{\"templateCode\":\"991001\"}"));
        walk.awaitScreen().settle(Duration.ofSeconds(1));
        assertEquals("MessageListActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("系统消息", "店铺认证已通过")));
    }

    @Test
    public void aXiaomiPushForTheImIsLeftAlone() {
        MIPushMyReceiver receiver = new MIPushMyReceiver();
        // Both callbacks get empty Xiaomi messages, and neither starts any activity.
        receiver.onNotificationMessageClicked(RuntimeEnvironment.getApplication(), new MiPushMessage());
        receiver.onReceivePassThroughMessage(RuntimeEnvironment.getApplication(), new MiPushMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCustomersMessageIsListedOpenedAndAnswered() throws Exception {
        WalletJobsTest.signIn(seed -> { });
        // The question is built and marked as coming from the buyer account, then handed to the
        // UIKit's receive call as an incoming chat.
        IMMessage question = MessageBuilder.createTextMessage("buyer501", SessionTypeEnum.P2P, "核桃还有货吗");
        question.setFromAccount("buyer501");
        NimUIKit.receiveMessage(question);
        walk.launch(ServiceIMConversationListActivity.class).settle(Duration.ofMillis(300));
        // The "1" is the conversation's unread count.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("buyer501", "核桃还有货吗", "1")));
        WalletJobsTest.clickItem(walk, "核桃还有货吗");
        ((EditText) find((android.view.ViewGroup) walk.current.getWindow().getDecorView())).setText("有的，今天发货");
        walk.clickText("发送");
        assertTrue(walk.texts().toString(), walk.texts().contains("buyer501: 核桃还有货吗"));
        // A sent message is shown with its sender's account in front, so only the ending is
        // matched.
        assertTrue(walk.texts().toString(), walk.texts().stream().anyMatch(t -> t.endsWith(": 有的，今天发货")));
        walk.launch(ServiceIMConversationListActivity.class).settle(Duration.ofMillis(300));
        // The conversation list now shows the reply as the latest message.
        assertTrue(walk.texts().toString(), walk.texts().contains("有的，今天发货"));
    }

    @Test
    public void aMessageThatCameWhileAnotherTabShowedIsListedWhenTheServiceTabIsChosen() throws Exception {
        WalletJobsTest.signIn(seed -> { });
        // The service tab is opened once while empty; the message then arrives while the shop tab
        // shows, and must still be listed when the service tab is chosen again.
        walk.launch(MainActivity.class).settle(Duration.ofSeconds(1)).clickText("客服").settle(Duration.ofMillis(300));
        assertTrue(walk.texts().toString(), walk.texts().contains("暂无会话"));
        walk.clickText("店铺").settle(Duration.ofMillis(300));
        IMMessage question = MessageBuilder.createTextMessage("buyer501", SessionTypeEnum.P2P, "核桃还有货吗");
        question.setFromAccount("buyer501");
        NimUIKit.receiveMessage(question);
        walk.clickText("客服").settle(Duration.ofMillis(300));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("buyer501", "核桃还有货吗")));
    }

    /**
     * Searches depth first in child order and returns the first EditText found, or null when the
     * group holds none.
     */
    private static EditText find(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            EditText found = child instanceof EditText ? (EditText) child
                    : child instanceof android.view.ViewGroup ? find((android.view.ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
