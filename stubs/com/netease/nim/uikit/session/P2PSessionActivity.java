// Stand-in for NIM UIKit's one-to-one session screen (not served): shows the messages NimUIKit
// keeps for the session, oldest first, and reads the session (its unread count goes to 0).
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class P2PSessionActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(account);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (IMMessage message : NimUIKit.queryMessages(account)) {
            TextView line = new TextView(this);
            line.setText(message.getFromAccount() + ": " + message.getContent());
            list.addView(line);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        NimUIKit.clearUnreadCount(account);
    }
}
