package com.m1248.android.mall.activity.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.api.response.SignUpResultClientResponse;
import com.m1248.android.mall.base.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.ApiServer;

/** Signs the seeded shop owner in through the stand-in server and opens a screen with the Intent its own start method builds. */
abstract class CommunityWalk {
    interface Start {
        void from(Activity launcher);
    }

    protected final AppWalk walk = new AppWalk(System.out);
    protected ApiService api;

    @Before
    public void signIn() throws Exception {
        AppWalk.startServer(AppWalk.DEFAULT_SEED);
        api = HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class);
        SignUpResultClientResponse result = api.signIn("13800000001", "abc123").execute().body();
        Application.saveAccessToken(result.getData().getToken());
        Application.setCurrentUser(result.getData().getCurrentUser());
        Application.setCurrentUserResult(api.getCurrentUserInfo(Application.getAccessToken(),
                Application.getCurrentUserId()).execute().body().getData());
        // as the main screen's shop tab stores it
        Application.setShop(api.getShopMgr(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getShop());
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    protected AppWalk open(Start start) {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        start.from(launcher);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        try {
            walk.current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return walk.settle(Duration.ofSeconds(1)).show();
    }

    protected static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
