/*
 * Hosts a web page in an in-app WebView with a toolbar, a fading progress bar, an error label,
 * cookie-based login and JavaScript bridges for sharing and script injection. The page URL and
 * title come from the launch intent, and syncCookies writes the access token and user id as
 * cookies before the first load and again on each navigation. The page's file inputs are answered
 * through the native picker: the WebView's callback is stored in a field and the gallery, camera,
 * rotation and cancel paths each pass a result (or null) back and clear it.
 */
package com.m1248.android.mall.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.Wrapper;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.ChooseImageFromDialog;
import com.m1248.android.mall.activity.view.WebOperationDialog;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.javascript.AppJsBridge;
import com.m1248.android.mall.presenter.webview.WebContainerPresenter;
import com.m1248.android.mall.presenter.webview.WebContainerPresenterImpl;
import com.m1248.android.mall.presenter.webview.WebContainerView;
import com.m1248.android.mall.util.ImageUtils;
import com.m1248.android.mall.widget.ShareHelper;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

/**
 * Implements WebContainerView and uses a WebContainerPresenterImpl built by createWebPresenter.
 */
public class SimpleWebViewActivity extends MBaseActivity implements WebContainerView {
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_URL = "key_url";

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_error)
    TextView mTvError;

    @BindView(R.id.root)
    View root;
    /*ValueCallback<Uri> may be null*/
    private ValueCallback<Uri> uploadCallback;
    /**
     * Set by onShowFileChooser; set either this or uploadCallback, and whichever is set is
     * answered and cleared by deliverFileResult, handleChooserResult or cancelFileChooser.
     */
    private ValueCallback<Uri[]> uploadCallbackArray;
    /**
     * Progress value read just before each update, used as the start of the next tween.
     */
    private int lastProgress;
    private String mTitle;
    private View rightActionView;
    /**
     * True from the first 100% progress until the fade-out ends, so repeated 100% callbacks do not
     * start a second fade.
     */
    private boolean progressFinishing;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createWebPresenter();
    }

    /**
     * Title and URL go in extras; init falls back to the intent data's query parameters when they
     * are empty.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful close request ends the activity before any picker handling.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CLOSE) {
            finish();
            return;
        }
        if (resultCode != RESULT_OK) {
            // A cancelled gallery or camera screen must still answer the page's pending chooser
            // callback with null.
            if (requestCode == REQUEST_CODE_PICK_IMAGE || requestCode == REQUEST_CODE_CAMERA) {
                cancelFileChooser();
            }
            return;
        }
        // From this point resultCode is RESULT_OK.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            File cropFile = new File(AppConstants.CACHE_DIR, UUID.randomUUID().toString());
            cropFile.getParentFile().mkdirs();
            // No picked URI counts as a cancel, so the page is not left waiting.
            if (data.getData() != null) {
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                }
                // The 5.0+ array callback takes precedence; otherwise the older single-Uri
                // callback gets the URI directly.
                if (uploadCallbackArray != null) {
                    handleChooserResult(data);
                } else {
                    if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(uri);
                        uploadCallback = null;
                    }
                }
            } else {
                cancelFileChooser();
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            if (cameraImageFile == null || !cameraImageFile.exists()) {
            } else {
                int rotation = ImageUtils.readPictureDegree(cameraImageFile.getAbsolutePath());
                // A nonzero degree means the photo must be rewritten on a background thread before
                // it is handed to the page.
                if (rotation != 0) {
                    new RotateImageTask(rotation).execute();
                } else {
                    deliverFileResult(cameraImageFile);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fades the bar out over 1.5 s while filling it from startProgress to 100, then hides and
     * resets it.
     */
    private void animateProgressFinish(final int startProgress) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(progressbar, "alpha", 1, 0);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                // Example: startProgress 80 at fraction 0.5 gives 80 + 20 × 0.5 = 90.
                int progress = (int) (startProgress + (100 - startProgress) * value);
                progressbar.setProgress(progress);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting to 0 and clearing the flag lets the next page load start from an empty
                // bar.
                progressbar.setProgress(0);
                progressbar.setVisibility(View.GONE);
                progressFinishing = false;
            }
        });
        animator.start();
    }

    /**
     * Tweens the bar from lastProgress to the new value over 300 ms.
     */
    private void animateProgress(int progress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressbar, "progress", lastProgress, progress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Reads the url, title, content and icon query parameters of an intercepted link and returns
     * early when any of the first three is empty; parse errors are only logged.
     */
    private void parseShareUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            String targetUrl = uri.getQueryParameter("url");
            String title = uri.getQueryParameter("title");
            String content = uri.getQueryParameter("content");
            String imageUrl = uri.getQueryParameter("icon");
            if (TextUtils.isEmpty(targetUrl) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                return;
            }
        } catch (Exception ex) {
            LogUtils.logError(ex.getMessage());
        }
    }

    /**
     * Position 0 goes to the camera through the permission check, position 1 to the gallery;
     * dismissing the dialog cancels the pending callback.
     */
    private void showImageChooser() {
        ChooseImageFromDialog imageFromDialog = new ChooseImageFromDialog(this, new ChooseImageFromDialog.ImageChooseCallback() {
            @Override
            public void choose(int position) {
                switch (position) {
                    case 0:
                        requestCameraPermission();
                        break;
                    case 1:
                        pickFromGallery();
                        break;
                }

            }
        });
        imageFromDialog.setCancelCallback(new ChooseImageFromDialog.ImageCancelCallback() {
            @Override
            public void onCancel() {
                cancelFileChooser();
            }
        });
        imageFromDialog.show();
    }

    /**
     * only 5.0+
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleChooserResult(Intent intent) {
        // Stays null when the intent is null, which the page treats as no selection.
        Uri[] results = null;

        // Check that the response is good
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Every clip item becomes one entry of the result array.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            // A data string replaces any clip list with a single URI; since onActivityResult calls
            // this only when getData is non-null, that single URI is what it receives.
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        // The callback is cleared right after use so it is answered once.
        uploadCallbackArray.onReceiveValue(results);
        uploadCallbackArray = null;
    }

    /**
     * Answers whichever callback is pending with null and clears it, which frees the page's file
     * input for another try.
     */
    private void cancelFileChooser() {
        if (uploadCallbackArray != null) {
            uploadCallbackArray.onReceiveValue(null);
            uploadCallbackArray = null;
        }

        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    private void deliverFileResult(File file) {
        Uri uri = Uri.fromFile(file);
        if (uploadCallbackArray != null) {
            uploadCallbackArray.onReceiveValue(new Uri[]{uri});
            uploadCallbackArray = null;
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(uri);
            uploadCallback = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @NonNull
    public WebContainerPresenter createWebPresenter() {
        return new WebContainerPresenterImpl();
    }

    @Override
    protected void initActionBar(Toolbar toolBar) {
        super.initActionBar(toolBar);
        // Kept as the anchor view for the operations dialog in onActionRightClick.
        this.rightActionView = toolBar.findViewById(R.id.iv_right);
        // The close icon finishes the activity at once, whereas back first walks the page history.
        toolBar.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Back steps through WebView history first and only leaves the activity when there is none;
     * the null check covers calls after onDestroy.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActionRightClick(View rightView) {
        super.onActionRightClick(rightView);
        // onAdd reloads the page, and onShare asks the page for its share data.
        new WebOperationDialog(this, new WebOperationDialog.WebOperationListener() {
            @Override
            public void onAdd() {
                mWebView.reload();
            }

            @Override
            public void onShare() {
                requestPageShareInfo();
            }
        }).show(root, rightActionView);
    }

    /**
     * Runs the page's getCurrentPageShareInfo through a javascript: URL; any return value is
     * discarded here, and the share dialog opens only when the page calls showShare on the
     * androidBridge interface.
     */
    private void requestPageShareInfo() {
        mWebView.loadUrl("javascript:window.yzlAppContainer.getCurrentPageShareInfo()");
    }

    /**
     * Resolves title and URL, configures the WebView, resets cookies and loads the page; a missing
     * intent or URL ends the activity with a toast.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        final Intent data = getIntent();
        if (data == null) {
            finish();
            return;
        }
        String title = data.getStringExtra(SimpleWebViewActivity.KEY_TITLE);
        // Title order: the extra, then the intent data's title parameter; when both are empty,
        // onReceivedTitle fills in the page title.
        if (TextUtils.isEmpty(title) && data.getData() != null) {
            title = data.getData().getQueryParameter("title");
        }
        this.mTitle = title;
        if (!TextUtils.isEmpty(title)) {
            setActionBarTitle(title);
        }
        // URL order: the extra, then the data's url parameter, then the whole data string.
        String url = data.getStringExtra(SimpleWebViewActivity.KEY_URL);
        if (TextUtils.isEmpty(url) && data.getData() != null) {
            url = data.getData().getQueryParameter("url");
        }
        if (TextUtils.isEmpty(url)) {
            url = data.getDataString();
        }
        if (TextUtils.isEmpty(url)) {
            Application.showToast("参数不合法");
            finish();
            return;
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Appends a marker to the existing user agent so pages can tell they run inside this
        // container.
        String ua = mWebView.getSettings().getUserAgentString();
        mWebView.getSettings().setUserAgentString(ua + "; appwebcontainer");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // 0: always allow mixed content
            mWebView.getSettings().setMixedContentMode(0);
        }
        // Two JavaScript objects are exposed: AppJsBridge as mobile1248 and WebJsBridge as
        // androidBridge.
        mWebView.addJavascriptInterface(new AppJsBridge(), "mobile1248");
        mWebView.addJavascriptInterface(new WebJsBridge(), "androidBridge");
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new ProgressWebChromeClient());
        //保存登陆信息
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before 5.0 the sync manager must exist before cookies are written; from 5.0
            // third-party cookies are allowed for this WebView.
            CookieSyncManager.createInstance(this);
        } else {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // All stored cookies are dropped first, so the only session cookies are the token and uid
        // that syncCookies writes next.
        cm.removeSessionCookie();
        cm.removeAllCookie();
        // Cookies are written before loadUrl so the first request already carries them.
        syncCookies(url);
        // The flag is added after the cookie sync; it does not change the host that syncCookies
        // checks.
        url = appendAppFlag(url);
        LogUtils.log("load url>" + url);
        mWebView.loadUrl(url);
    }

    /**
     * Expects JSON with title, desc, link and imgUrl, with pageTitle as the title fallback;
     * without a title or link it returns silently.
     */
    private void showShareDialog(String shareParams) {
        if (TextUtils.isEmpty(shareParams)) {
            return;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(shareParams);
            String title = json.optString("title");
            final String summary = json.optString("desc");
            final String url = json.optString("link");
            String imageUrl = json.optString("imgUrl");
            final String shareTitle = TextUtils.isEmpty(title) ? json.optString("pageTitle") : title;
            if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(url)) {
                return;
            }
            ShareHelper shareHelper = new ShareHelper(this, shareTitle, url, summary, imageUrl, new ShareHelper.EmptyShareCallback() {
                @Override
                public void onShareSuccess() {
                    // Success and failure of the share are reported back to the page through
                    // invokeWhenAppShared.
                    mWebView.loadUrl("javascript:window.yzlAppContainer.invokeWhenAppShared(true)");
                }

                @Override
                public void onShareError() {
                    mWebView.loadUrl("javascript:window.yzlAppContainer.invokeWhenAppShared(false)");
                }

                // Joins title, link and, when present, the summary with no separator and passes
                // the text to KeyboardUtils.copyText.
                @Override
                public void onFriendShare() {
                    super.onFriendShare();
                    StringBuffer sb = new StringBuffer(shareTitle);
                    sb.append(url);
                    if (!TextUtils.isEmpty(summary)) {
                        sb.append(summary);
                    }
                    KeyboardUtils.copyText(SimpleWebViewActivity.this, sb.toString());
                }
            });
            shareHelper.showShareDialog(6);
        } catch (Exception ex) {
            // A JSON parse error is reported to the page as a failed share.
            mWebView.loadUrl("javascript:window.yzlAppContainer.invokeWhenAppShared(false)");
        }
    }

    /**
     * Methods here are called from page script; each posts its work to the WebView's thread,
     * because JavascriptInterface calls do not arrive on the UI thread.
     */
    public class WebJsBridge {
        /**
         * Injects arbitrary script text sent by the page as a new script element.
         */
        @JavascriptInterface
        public void exec(final String script) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    injectScript(mWebView, script);
                }
            });
        }

        @JavascriptInterface
        public void showShare(final String paramJson) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    showShareDialog(paramJson);
                }
            });
        }
    }

    /**
     * Writes token and uid cookies for the host of url when that host is the mall domain or one of
     * its subdomains; other hosts only get cookies enabled.
     */
    private void syncCookies(String url) {
        CookieSyncManager.createInstance(this);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cm.setAcceptThirdPartyCookies(mWebView, true);
        }
        // A URL with no host, such as a javascript: URL, yields null and returns here.
        final String mDomain = Uri.parse(url).getHost();
        if (mDomain == null || !(mDomain.equals("mall.example") || mDomain.endsWith(".mall.example"))) {
            return;
        }
        String cookie = cm.getCookie(mDomain);
        // Stays true unless an existing cookie pair has key token and a value equal to the current
        // non-empty token.
        boolean needUpdate = true;
        final String token = Application.getAccessToken();
        if (!TextUtils.isEmpty(cookie)) {
            String[] cookies = cookie.split(";");
            if (cookies != null && cookies.length > 0) {
                for (String cookie1 : cookies) {
                    String key_value[] = cookie1.split("=");
                    // Example: stored "token=abc" with current token "abc" skips the rewrite; a
                    // different or empty token forces it.
                    if ("token".equals(key_value[0]) && !TextUtils.isEmpty(token) && token.equals(key_value[1])) {
                        needUpdate = false;
                    }
                }
            }
        }
        if (needUpdate) {
            final String HEADER_TOKEN = "token=";
            final String HEADER_UID = "uid=";
            // Both cookies are written even when the token or user id is empty, in which case
            // string concatenation stores the text null.
            cm.setCookie(mDomain, HEADER_TOKEN + Application.getAccessToken());
            cm.setCookie(mDomain, HEADER_UID + Application.getCurrentUserId());
            cm.acceptCookie();
            // Flushes to persistent storage with the API that matches the platform level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
        }
    }

    private String appendAppFlag(String url) {
        try {
            if (url.contains("?")) {
                url += "&isFromApp=1";
            } else {
                url += "?isFromApp=1";
            }
        } catch (Exception ex) {
            LogUtils.logError(ex.getMessage());
        }
        return url;
    }

    /**
     * Stops and destroys the WebView before the superclass teardown; callbacks that arrive later
     * see a null mWebView.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            if (Build.VERSION.SDK_INT >= 11) {
                mWebView.onPause();
            }
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
            // Nulling the field lets the null checks in onBackPressed and the inject methods skip
            // work after destroy.
            mWebView = null;
            System.gc();
        }
        super.onDestroy();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_webview;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_simple_webview;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Reads an asset file and injects it as a script element in the page head; read errors and
     * out-of-memory are only printed.
     */
    private void injectScriptFromAsset(WebView webView, String filepath) {
        if (webView == null) {
            return;
        }
        try {
            InputStream is = getAssets().open(filepath);
            int len = is.available();
            byte[] buffer = new byte[len];
            is.read(buffer);
            is.close();
            // The script is sent as Base64 and decoded in the page with atob, so quotes or line
            // breaks in it cannot break the javascript: URL.
            String b64 = Base64.encodeToString(buffer, Base64.NO_WRAP);
            webView.loadUrl("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var script = document.createElement('script');script.type = 'text/javascript';script.setAttribute('local',1);script.innerHTML = window.atob('"
                    + b64 + "');parent.appendChild(script)})()");
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same injection as injectScriptFromAsset, but for script text passed by the page through
     * WebJsBridge.exec.
     */
    private void injectScript(WebView webView, String script) {
        if (webView == null) {
            return;
        }
        try {
            // getBytes uses the platform default charset before encoding.
            String b64 = Base64.encodeToString(script.getBytes(), Base64.NO_WRAP);
            webView.loadUrl("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var script = document.createElement('script');script.type = 'text/javascript';script.setAttribute('local',1);script.innerHTML = window.atob('"
                    + b64 + "');parent.appendChild(script)})()");
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }
    }

    private static final int REQUEST_PERMISSION_CAMERA = 0x01;
    private static final int REQUEST_CODE_PICK_IMAGE = 0x02;
    private static final int REQUEST_CODE_CAMERA = 0x03;
    private static final int REQUEST_CODE_CLOSE = 0x01;
    /**
     * Target file for the camera capture; set by pickFromCamera and read by onActivityResult and
     * RotateImageTask.
     */
    private File cameraImageFile;

    /**
     * Granted permission opens the camera; denial shows a toast and cancels the chooser so the
     * page callback is still answered.
     */
    private void requestCameraPermission() {
        Permissions4M.get(this).requestPermission(Manifest.permission.CAMERA).requestCode(1).requestPageType(REQUEST_PERMISSION_CAMERA).requestListener(new Wrapper.PermissionRequestListener() {
            @Override
            public void permissionGranted(int permissionReqCode) {
                pickFromCamera();
            }

            @Override
            public void permissionDenied(int permissionReqCode) {
                Application.showToast("无法获取拍照权限！");
                cancelFileChooser();
            }

            @Override
            public void permissionRationale(int permissionReqCode) {

            }
        }).request();
    }

    /**
     * Opens any image picker; the chosen URI comes back in onActivityResult under
     * REQUEST_CODE_PICK_IMAGE.
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Creates a timestamped jpg in the cache directory, shares it through a FileProvider URI and
     * starts the camera with that URI as output.
     */
    private void pickFromCamera() {
        try {
            cameraImageFile = new File(AppConstants.CACHE_DIR, System.currentTimeMillis() + ".jpg");
            cameraImageFile.getParentFile().mkdirs();

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera is started only when some activity can handle the capture intent.
            if (intent.resolveActivity(getPackageManager()) != null) {
                if (cameraImageFile != null) {
                    Uri photoURI = FileProvider.getUriForFile(this,
                            getApplicationContext().getPackageName() + ".provider",
                            cameraImageFile);
                    // Every activity that can handle the intent is granted write access to the
                    // URI, since the file sits in this app's private cache.
                    List<ResolveInfo> resInfoList = getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            }
        } catch (Exception e) {
            // Any failure while preparing the file or intent only shows a toast.
            Application.showToast(getString(R.string.tip_take_photo_error));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to Permissions4M so the listener set in requestCameraPermission is
        // called.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Handles navigation, cookie sync, load errors and script injection for each page.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        // Reset in onPageStarted, set in onReceivedError and read in onPageFinished to choose the
        // error label.
        public boolean hasLoadError;

        // Syncs cookies for every navigation before deciding who handles it; returning true keeps
        // the WebView from loading the URL.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            syncCookies(url);
            LogUtils.log("to :" + url);
            // URIs that ActivityNavigator reports as supported never load in the WebView: a
            // disabled one goes to parseShareUrl, any other is opened by
            // ActivityNavigator.openUri.
            if (ActivityNavigator.isSupportURI(url)) {
                if (ActivityNavigator.checkDisabled(url)) {
                    parseShareUrl(url);
                    return true;
                }
                ActivityNavigator.openUri(view.getContext(), url);
                return true;
            }
            //Return false to allow WebView to handle the url, return true to indicate that the url has been handled.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            hasLoadError = false;
            super.onPageStarted(view, url, favicon);
            if (progressbar == null) {
                return;
            }
            // Alpha is restored because a previous fade-out left the bar transparent.
            progressbar.setVisibility(View.VISIBLE);
            progressbar.setAlpha(1);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hasLoadError = true;
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        // Shows the error label after a failed load, with the text chosen by network state, and
        // injects localAppFunction.js into every finished page.
        @Override
        public void onPageFinished(WebView webView, String url) {
            if (mTvError == null) {
                return;
            }
            if (hasLoadError) {
                mTvError.setVisibility(View.VISIBLE);
                if (KeyboardUtils.isNetworkConnected()) {
                    mTvError.setText("该页面暂时无法访问");
                } else {
                    mTvError.setText(R.string.tip_no_network);
                }
            } else {
                mTvError.setVisibility(View.GONE);
            }
            injectScriptFromAsset(webView, "localAppFunction.js");
            super.onPageFinished(webView, url);
        }

        // Both overrides forward to the superclass; the request version forwards only the URL
        // string.
        @TargetApi(21)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse response = super.shouldInterceptRequest(view, request.getUrl().toString());
            return response;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          String url) {
            WebResourceResponse response = super.shouldInterceptRequest(view, url);
            return response;
        }
    };

    /**
     * Drives the progress bar and title, and receives the page's file chooser requests.
     */
    public class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressbar == null) {
                return;
            }
            // lastProgress is read before the new value is applied so the tween starts where the
            // bar currently is.
            lastProgress = progressbar.getProgress();
            // Example: callbacks 30, 70, 100 tween 0→30 and 30→70, then jump to 100 and fade out;
            // a second 100 while fading only tweens.
            if (newProgress >= 100 && !progressFinishing) {
                progressFinishing = true;
                progressbar.setProgress(newProgress);
                animateProgressFinish(progressbar.getProgress());
            } else {
                animateProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is used only when no title came from the intent.
            if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                setActionBarTitle(title);
            }
        }

        /**
         * These overloads store a single-Uri callback and open the image chooser, like
         * openFileChooser below.
         */
        public void chooseFile(ValueCallback<Uri> uploadMsg) {
            uploadCallback = uploadMsg;
            showImageChooser();
        }

        public void chooseFile(ValueCallback uploadMsg, String acceptType) {
            uploadCallback = uploadMsg;
            showImageChooser();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadCallback = uploadMsg;
            showImageChooser();
        }

        /**
         * Returning true takes ownership of the callback, which then must receive a value,
         * including null, through the paths in this class.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadCallbackArray = filePathCallback;
            showImageChooser();
            return true;
        }
    }

    /**
     * Decodes the captured photo, rotates it by the given degrees and overwrites the same file,
     * with a wait dialog shown meanwhile.
     */
    private class RotateImageTask extends AsyncTask<Void, Void, Void> {
        private int rotationDegrees;

        public RotateImageTask(int rotation) {
            this.rotationDegrees = rotation;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The photo is decoded sampled toward 250 by 250, so the saved file is a reduced image
            // rather than full size.
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(cameraImageFile, 250, 250);
            Bitmap newBitmap = ImageUtils.rotateBitmap(bitmap, rotationDegrees);
            try {
                // A save error is only printed; onPostExecute still sends whatever file exists.
                ImageUtils.saveBitmap(cameraImageFile.getAbsolutePath(), newBitmap, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideWaitDialog();
            // Runs on the UI thread after the background work, delivering the file or cancelling
            // when it is missing.
            if (cameraImageFile == null || !cameraImageFile.exists()) {
                cancelFileChooser();
            } else {
                deliverFileResult(cameraImageFile);
            }
        }
    }
}
