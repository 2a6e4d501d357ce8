/*
 * Each test points the app's API base URL at an in-process HttpServer and drives one first-page
 * load on a fresh presenter. The server answers each request under /page with the status and body
 * that load stored. The view is a dynamic proxy: it forwards requestPage to a Retrofit-built
 * PageApi and writes its callbacks into calls as text the assertions search. load keeps running
 * the Robolectric main looper until executeOnLoadFinish has been recorded, so assertions only see
 * a finished load. startServer creates the server and system property for each test, and
 * stopServer removes them.
 */
package com.m1248.android.mall.base.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.model.User;
import com.midatia.common.cache.CacheHelper;
import com.midatia.common.network.ApiServiceFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import reactive.ApiCall;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The list loading rule of BaseListPresenterImpl, run against a local HTTP server through the real
 * Retrofit/ApiCall path and the file cache: a cached first page shows first, then the network page
 * replaces it and is cached; error code 2999 (in the answer or in an HTTP error body) signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListPresenterImplTest {

    /**
     * The smallest pager result Gson can fill from the "data" object. isLoaded turns true once
     * items is set. The size and empty checks read items directly, so they need a loaded page.
     */
    static class Page implements IPagerResult<String> {
        List<String> items;

        @Override public int getLoadPageSize() { return items.size(); }
        @Override public List<String> getLoadItems() { return items; }
        @Override public boolean isLoaded() { return items != null; }
        @Override public boolean isLoadEmpty() { return items.isEmpty(); }
        /**
         * Fixed at 20, the same value the proxy view returns from getPageSize.
         */
        @Override public int getPageSize() { return 20; }
    }

    /**
     * A concrete subclass keeps Page as the data type argument, so Gson can build the data object
     * by reflection. This works for the Retrofit answer and for the string parsed in
     * parseClientResponse.
     */
    static class PageResponse extends GetBaseListResultClientResponse<Page> {
    }

    /**
     * Retrofit resolves "page" against the base URL set in startServer. Each call therefore
     * reaches the local /page handler, with pageNumber and pageSize as query parameters.
     */
    interface PageApi {
        @GET("page")
        ApiCall<PageResponse> page(@Query("pageNumber") int page, @Query("pageSize") int size);
    }

    /**
     * The proxy returns this from getEmptyMessage, and the first test stores and reads the cache
     * under the same key.
     */
    private static final String KEY = "test_page_cache";

    private HttpServer server;
    /**
     * status and body are read by the server thread on every request and written by load before
     * the presenter asks, so each load gets its own answer.
     */
    private int status;
    private String body;
    /**
     * Synchronized because the test thread polls this list while the proxy appends from whichever
     * thread the presenter calls it on.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            // Sending the exact byte length fixes Content-Length, so the client reads the whole
            // body; a zero length would switch to chunked output instead.
            byte[] bytes = body.getBytes("UTF-8");
            // The status goes out unchanged, so the 401 test gets an HTTP error whose body still
            // carries the error JSON.
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        // The trailing slash is needed for Retrofit to accept the base URL and resolve "page" to
        // /page. It must be set before view() runs, because view() asks AppConstants.getApiBaseUrl
        // for the URL.
        System.setProperty(AppConstants.API_BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the property keeps later code from aiming at the stopped server's port.
        System.clearProperty(AppConstants.API_BASE_URL_PROPERTY);
    }

    /**
     * Builds a new PageApi on each call, so it uses the current base URL. The proxy dispatches on
     * method name. Any method not listed is recorded by name, and executeOnLoadFinish lands here,
     * which load waits for. It then returns false or 0 for boolean and int results, because a null
     * result there cannot be unboxed.
     */
    @SuppressWarnings("unchecked")
    private BaseListView<Page, PageResponse> view() {
        final PageApi api = ApiServiceFactory.createService(AppConstants.getApiBaseUrl(), PageApi.class, null);
        return (BaseListView<Page, PageResponse>) Proxy.newProxyInstance(BaseListView.class.getClassLoader(),
                new Class[]{BaseListView.class}, (p, m, args) -> {
                    switch (m.getName()) {
                        case "requestPage":
                            // requestPage's second and third arguments become the page number and
                            // size; its first argument is not used here.
                            return api.page((Integer) args[1], (Integer) args[2]);
                        case "parseClientResponse":
                            // Parses the string argument with Gson. It is the only branch here
                            // that turns a JSON string into a page, such as the cached one.
                            return new Gson().fromJson((String) args[0], PageResponse.class);
                        case "getEmptyMessage":
                            return KEY;
                        case "isCacheable":
                            return true;
                        case "getPageSize":
                            return 20;
                        case "getFirstPageIndex":
                            return 1;
                        case "getCacheExpiry":
                            return 60000L;
                        case "onLoadSuccess":
                            // The third argument picks the word: the pre-filled cache yields
                            // "success cache [cached]" and the server yields "success network
                            // [fresh]".
                            calls.add("success " + ((Boolean) args[2] ? "cache " : "network ") + ((IPagerResult) args[1]).getLoadItems());
                            return null;
                        case "onLoadError":
                        case "showError":
                            // Both record the method name and second argument, e.g. "showError
                            // 2999", so tests can tell which callback got which code.
                            calls.add(m.getName() + " " + args[1]);
                            return null;
                        // Answered by identity so the proxy behaves in hash-based collections and
                        // these calls stay out of calls.
                        case "hashCode":
                            return System.identityHashCode(p);
                        case "equals":
                            return p == args[0];
                    }
                    calls.add(m.getName());
                    // Other primitive result types would still get null here.
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
                });
    }

    /**
     * The presenter loads with the arguments true, false and page 1, which matches
     * getFirstPageIndex.
     */
    private void load(int status, String body) throws InterruptedException {
        this.status = status;
        this.body = body;
        BaseListView<Page, PageResponse> view = view();
        BaseListPresenterImpl<Page, PageResponse, BaseListView<Page, PageResponse>> presenter = new BaseListPresenterImpl<>();
        presenter.attachView(view);
        presenter.loadPage(true, false, 1);
        long end = System.currentTimeMillis() + 10000;
        // idle runs the tasks posted to the main looper, and the sleep gives the network thread
        // time. The loop stops after ten seconds if no finish arrives.
        while (!calls.contains("executeOnLoadFinish") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more pass runs tasks posted in the same turn as the finish marker.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails here rather than letting later asserts judge a half-run load.
        assertTrue("the load finished", calls.contains("executeOnLoadFinish"));
    }

    /**
     * The closing assert makes sure the user starts signed in, so the sign-out tests show a real
     * change.
     */
    private void signIn() {
        User user = new User();
        user.setId(7);
        Application.saveAccessToken("token-7");
        Application.setCurrentUser(user);
        assertTrue(Application.isLoggedIn());
    }

    @Test
    public void theCachedPageShowsFirstThenTheNetworkPageReplacesAndIsCached() throws Exception {
        // Stores a page holding "cached" under KEY for 60000, the same span the view gives as
        // getCacheExpiry.
        CacheHelper.put(KEY, "{\"success\":true,\"data\":{\"items\":[\"cached\"]}}".getBytes(), 60000, 1);

        load(200, "{\"success\":true,\"code\":0,\"data\":{\"items\":[\"fresh\"]}}");

        int cached = calls.indexOf("success cache [cached]");
        int fresh = calls.indexOf("success network [fresh]");
        // The network result must come after the cached one; on failure the message prints the
        // whole call record.
        assertTrue(calls.toString(), cached >= 0 && fresh > cached);
        // The cache now holds the network page.
        assertTrue(CacheHelper.get(KEY).contains("fresh"));
    }

    @Test
    public void code2999InTheAnswerSignsOutAndShowsTheError() throws Exception {
        signIn();
        final List<Boolean> fromServer = new ArrayList<>();
        // Registered before the load so the logout broadcast sent during it is caught. Each
        // broadcast's boolean "key_data" extra is collected, defaulting to false.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                fromServer.add(intent.getBooleanExtra("key_data", false));
            }
        }, new IntentFilter(Application.ACTION_LOGOUT));

        // A 200 answer whose success flag is false and whose code is 2999.
        load(200, "{\"success\":false,\"code\":2999,\"message\":\"expired\"}");

        assertFalse(Application.isLoggedIn());
        assertTrue(calls.toString(), calls.contains("showError 2999"));
        // Exactly one logout broadcast, and its extra is true.
        assertEquals(Collections.singletonList(true), fromServer);
    }

    @Test
    public void code2999InAnHttpErrorBodySignsOut() throws Exception {
        signIn();

        // A 401 whose body uses error_code rather than code. The code still reaches onLoadError,
        // not showError.
        load(401, "{\"is_ok\":false,\"error_code\":2999,\"error\":\"expired\"}");

        assertFalse(Application.isLoggedIn());
        assertTrue(calls.toString(), calls.contains("onLoadError 2999"));
    }

    @Test
    public void anotherErrorCodeKeepsTheUserSignedIn() throws Exception {
        signIn();

        // Code 500 is shown as an error but leaves the session in place.
        load(200, "{\"success\":false,\"code\":500,\"message\":\"busy\"}");

        assertTrue(Application.isLoggedIn());
        assertTrue(calls.toString(), calls.contains("showError 500"));
    }
}
