package com.m1248.android.mall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.model.MallTemplate;
import com.m1248.android.mall.service.PreLoadX5JobService;
import com.m1248.android.model.User;
import com.m1248.android.model.shop.Shop;
import com.midatia.common.base.BaseLceActivity;
import com.midatia.common.kit.app.BaseApplication;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nim.uikit.NimUIKit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app: keeps the sign-in state (token, current user, shop) in preferences so a new start is
 * still signed in, the one-time flags (guide, slogan) and small user values, and tells the screens
 * of sign-in and sign-out by broadcast.
 */
public class Application extends BaseApplication {

    public static final String ACTION_LOGIN = "com.m1248.android.mall.intent_action_login";
    public static final String ACTION_LOGOUT = "com.m1248.android.mall.logout";

    private static final String PREFS = "mall_account";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "current_user";
    private static final String KEY_USER_RESULT = "current_user_result";
    private static final String KEY_SHOP = "shop";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";
    private static final String KEY_SLOGAN_SHOWN = "slogan_shown";
    private static final String KEY_LAST_ACCOUNT = "last_login_account";
    private static final String KEY_ORDER_REASONS = "order_reasons_";
    private static final String KEY_USER_LONG = "user_long_";

    private static Application instance;

    private static boolean needRefreshMc;
    private static boolean needRefreshMessage;
    private static GetCommunityShopConfigResult communityShopConfig;

    @Override
    protected String getAppPackageName() {
        return getPackageName();
    }

    @Override
    protected Set<String> getMultiDexProcessNames() {
        return Collections.emptySet();
    }

    /**
     * System property with the IM app key; the placeholder is enough where IM runs offline.
     */
    public static final String NIM_APP_KEY_PROPERTY = "mall.nim.app_key";

    @Override
    protected void initAfterDex() {
        instance = this;
        // The IM SDK serves the message screens and notification settings; it must be set up first.
        SDKOptions options = new SDKOptions();
        options.appKey = System.getProperty(NIM_APP_KEY_PROPERTY, "mall-app-key");
        NIMClient.init(this, null, options);
        // the X5 web engine preloads off the main thread; the start does not wait for it
        PreLoadX5JobService.enqueue(this, new Intent());
    }

    public static Application getInstance() {
        return instance;
    }

    public static Application getApplicationInstance() {
        return instance;
    }

    public static Context getContext() {
        return context();
    }

    public static Context getAppContext() {
        return context();
    }

    public static Resources getAppResources() {
        return context().getResources();
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    private static void write(String key, Object value) {
        prefs().edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
    }

    // -- sign-in state

    /**
     * Written at once (commit); false when the token could not be stored.
     */
    public static boolean saveAccessToken(String token) {
        return prefs().edit().putString(KEY_TOKEN, token).commit();
    }

    public static String getAccessToken() {
        return prefs().getString(KEY_TOKEN, null);
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getAccessToken()) && getCurrentUser() != null;
    }

    public static User getCurrentUser() {
        return read(KEY_USER, User.class);
    }

    public static void setCurrentUser(User user) {
        write(KEY_USER, user);
    }

    /**
     * 0 when nobody is signed in.
     */
    public static long getCurrentUserId() {
        User user = getCurrentUser();
        return user == null ? 0 : user.getId();
    }

    public static Shop getShop() {
        return read(KEY_SHOP, Shop.class);
    }

    public static void setShop(Shop shop) {
        write(KEY_SHOP, shop);
    }

    /**
     * The signed-in user as the server last described it (user, current shop and its template).
     */
    public static GetCurrentUserResult getCurrentUserResult() {
        return read(KEY_USER_RESULT, GetCurrentUserResult.class);
    }

    public static void setCurrentUserResult(GetCurrentUserResult result) {
        write(KEY_USER_RESULT, result);
    }

    /**
     * True when the current shop runs the given mall template.
     */
    public static boolean isMallTemplate(MallTemplate template) {
        GetCurrentUserResult result = getCurrentUserResult();
        return result != null && result.getCurrentShop() != null
                && MallTemplate.value(result.getCurrentShop().getBusinessType()) == template;
    }

    public static boolean isCurrentTemplate(MallTemplate template) {
        return isMallTemplate(template);
    }

    public static void sendLoginBroadcast() {
        LocalBroadcastManager.getInstance(context()).sendBroadcast(new Intent(ACTION_LOGIN));
    }

    /**
     * Forgets the signed-in user without telling the screens (the sign-in screen starts clean).
     */
    public void clearLoginData() {
        prefs().edit().remove(KEY_TOKEN).remove(KEY_USER).remove(KEY_USER_RESULT).remove(KEY_SHOP).commit();
    }

    /**
     * Signs out: the sign-in state is cleared, screens that need sign-in close, and the main screen
     * goes back to sign-in. fromServer tells that the server ended the session (code 2999).
     */
    public void performLogout(boolean fromServer) {
        clearLoginData();
        Intent intent = new Intent(ACTION_LOGOUT);
        intent.putExtra("key_data", fromServer);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        sendBroadcast(new Intent(BaseLceActivity.INTENT_ACTION_SIGNOUT));
    }

    public void logout() {
        performLogout(false);
    }

    /**
     * Push messages reach the app through the push service's own registration; no alias is kept
     * here.
     */
    public void setupPushAlias() {
    }

    public void openUrl(Context context, String url) {
        ActivityNavigator.openWebPage(context, null, url);
    }

    // -- one-time flags and small values

    public static boolean isGuideShown() {
        return prefs().getBoolean(KEY_GUIDE_SHOWN, false);
    }

    public static void setGuideShown(boolean shown) {
        prefs().edit().putBoolean(KEY_GUIDE_SHOWN, shown).apply();
    }

    public static boolean isSloganShown() {
        return prefs().getBoolean(KEY_SLOGAN_SHOWN, false);
    }

    public static void setSloganShown(boolean shown) {
        prefs().edit().putBoolean(KEY_SLOGAN_SHOWN, shown).apply();
    }

    public static String getLastLoginAccount() {
        return prefs().getString(KEY_LAST_ACCOUNT, "");
    }

    public static void setLastLoginAccount(String account) {
        prefs().edit().putString(KEY_LAST_ACCOUNT, account).apply();
    }

    public static long getUserLong(String key) {
        return prefs().getLong(KEY_USER_LONG + key, 0L);
    }

    public static void saveUserLong(String key, long value) {
        prefs().edit().putLong(KEY_USER_LONG + key, value).apply();
    }

    /**
     * Reasons for closing an order, by code; type 20 for buyers, 30 for sellers. Empty until loaded.
     */
    public static Map<String, String> getOrderReasons(int type) {
        String json = prefs().getString(KEY_ORDER_REASONS + type, null);
        Map<String, String> reasons = json == null ? null
                : new Gson().<Map<String, String>>fromJson(json, new TypeToken<Map<String, String>>() {
                }.getType());
        return reasons == null ? new HashMap<String, String>() : reasons;
    }

    public static void saveOrderReasons(Map<String, String> reasons, int type) {
        write(KEY_ORDER_REASONS + type, reasons);
    }

    public static boolean isNeedRefreshMc() {
        return needRefreshMc;
    }

    public static void setNeedRefreshMc(boolean need) {
        needRefreshMc = need;
    }

    public static boolean isNeedRefreshMessage() {
        return needRefreshMessage;
    }

    public static void setNeedRefreshMessage(boolean need) {
        needRefreshMessage = need;
    }

    public static GetCommunityShopConfigResult getCommunityShopConfig() {
        return communityShopConfig;
    }

    public static void setCommunityShopConfig(GetCommunityShopConfigResult config) {
        communityShopConfig = config;
    }

    /**
     * Unread messages of the customer-service (IM) tab.
     */
    public static int getServiceMsgCount() {
        return NimUIKit.getTotalUnreadCount();
    }

    // -- messages

    public static void showToast(int resId) {
        showToast(context().getString(resId));
    }

    public static void showToastRes(int resId) {
        showToast(context().getString(resId));
    }
}
