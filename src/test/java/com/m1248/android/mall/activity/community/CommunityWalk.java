package com.m1248.android.mall.activity.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;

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
        reseed(seed -> { });
    }

    /** Starts the stand-in server on the default seed changed by the edit (stopping the one running) and signs the shop owner in. */
    protected void reseed(Consumer<JsonObject> edit) throws Exception {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(AppWalk.DEFAULT_SEED.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        System.setProperty("mall.api.base_url", ApiServer.start(seed.toString()));
        // as on a phone (and as AppWalk.launch sets): unbinding calls no onServiceDisconnected
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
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

    /** The places the POI search stand-in finds, and the device's location: near 文三路, Hangzhou. */
    protected static void places() throws Exception {
        File file = File.createTempFile("places", ".json");
        Files.write(file.toPath(), ("[{\"id\":\"1\",\"title\":\"文三路口\",\"snippet\":\"文三路1号\",\"city\":\"杭州市\",\"lat\":30.28,\"lng\":120.13},"
                + "{\"id\":\"2\",\"title\":\"学院路口\",\"snippet\":\"学院路2号\",\"city\":\"杭州市\",\"lat\":30.29,\"lng\":120.12},"
                + "{\"id\":\"3\",\"title\":\"留下路口\",\"snippet\":\"留下街道\",\"city\":\"杭州市\",\"lat\":30.25,\"lng\":120.06},"
                + "{\"id\":\"4\",\"title\":\"王府井路口\",\"snippet\":\"王府井大街\",\"city\":\"北京市\",\"lat\":39.91,\"lng\":116.41}]")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("amap.places", file.getPath());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.28);
        here.setLongitude(120.13);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Hands what the screen answered back to the screen that opened it. */
    protected static void handBack(Activity opener, Activity screen) {
        shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** On the place picker now shown: searches the keyword, picks the first place found and confirms with that button. */
    protected Activity pickPlace(String keyword, String confirm) {
        walk.type("et_input", keyword).settle(Duration.ofSeconds(1)).show();
        ((ListView) walk.view("list_view")).performItemClick(null, 0, 0);
        Activity picker = walk.current;
        walk.click(confirm);
        return picker;
    }

    protected static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
