// Stand-in for NIM UIKit's one-to-one session screen (not served): shows the messages NimUIKit
// keeps for the session, oldest first, and reads the session (its unread count goes to 0); a text
// typed in its input is sent to the session with the send button (NimUIKit keeps it) and shows below.
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class P2PSessionActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(account);
        final LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (IMMessage message : NimUIKit.queryMessages(account)) {
            showLine(list, message);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(input.getText())) {
                    return;
                }
                IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, input.getText().toString());
                NimUIKit.sendMessage(message);
                showLine(list, message);
                input.setText(null);
            }
        });
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        screen.addView(input);
        screen.addView(send);
        setContentView(screen);
        NimUIKit.clearUnreadCount(account);
    }

    private void showLine(LinearLayout list, IMMessage message) {
        TextView line = new TextView(this);
        line.setText(message.getFromAccount() + ": " + message.getContent());
        list.addView(line);
    }
}
