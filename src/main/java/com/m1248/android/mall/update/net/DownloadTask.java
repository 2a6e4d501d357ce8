/*
 * Downloads one package file and decides what happens to it. start reports the start and the
 * pending state, refuses to run off Wi-Fi when wifiOnly is set, and hands download to a new worker
 * thread. download streams the body to the file, checks the md5, and ends in an error, in
 * COMPLETE, or in COMPLETE followed by INSTALLING. Every listener call from the worker goes
 * through the main-thread handler. The setters should be called before start, because the worker
 * reads those fields while it runs.
 */
package com.m1248.android.mall.update.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.m1248.android.mall.update.UpdateConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one package over HTTP into {external files}/{dir}/{tag}.apk on a worker thread, checks
 * its md5 and, unless silent, opens the package installer on it. Events reach the listener on the
 * main thread.
 */
public class DownloadTask {

    /**
     * No connection (or not on Wi-Fi in Wi-Fi-only mode), an HTTP error or a failed write.
     */
    public static final int ERROR_NETWORK = 1;
    /**
     * The file's md5 differs from the one given.
     */
    public static final int ERROR_MD5 = 2;
    /**
     * A delta patch was downloaded but cannot be applied: this client has no patcher, so the
     * caller falls back to the full package.
     */
    public static final int ERROR_PATCH = 3;

    private final Context context;
    private final String url;
    private final File file;
    private final DownloadListener listener;
    /**
     * Bound to the main looper, so every posted event runs on the main thread whichever thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String md5;
    private String targetMd5;
    /**
     * When set, every download that passes the md5 check ends in ERROR_PATCH and is never
     * installed.
     */
    private boolean deltaEnabled;
    private boolean silent;
    private boolean wifiOnly;

    public DownloadTask(Context context, String tag, String dir, String url, DownloadListener listener) {
        this.context = context.getApplicationContext();
        this.url = url;
        // Example: dir "update" and tag "v2" give {external files}/update/v2.apk. Reusing the same
        // tag writes over the same file.
        this.file = new File(new File(this.context.getExternalFilesDir(null), dir), tag + ".apk");
        this.listener = listener;
    }

    /**
     * md5 of the downloaded file; empty means it is not checked.
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * md5 of the package that ends up installed; for a full download that is the downloaded file.
     */
    public void setTargetMd5(String targetMd5) {
        this.targetMd5 = targetMd5;
    }

    public void setDeltaEnabled(boolean deltaEnabled) {
        this.deltaEnabled = deltaEnabled;
    }

    /**
     * A silent download leaves the installed package alone when it completes.
     */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    public void start() {
        // These two calls run directly on the caller's thread, not through the handler.
        listener.onStart();
        listener.onStatusChanged(UpdateConstants.STATUS_PENDING);
        if (wifiOnly && !isOnWifi()) {
            // fail posts the error, so off Wi-Fi in Wi-Fi-only mode it arrives after onStart and
            // PENDING, with reason 0, and no thread is started.
            fail(ERROR_NETWORK, 0);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "update-download").start();
    }

    private boolean isOnWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void download() {
        post(UpdateConstants.STATUS_DOWNLOADING);
        try {
            // A new client is built for each download, and execute blocks the worker thread until
            // the response arrives.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    // A non-2xx status is reported as ERROR_NETWORK with the status as the reason,
                    // for example 404.
                    fail(ERROR_NETWORK, response.code());
                    return;
                }
                write(response.body());
            } finally {
                // Closing in finally releases the response whether writing finished or threw.
                response.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            fail(ERROR_NETWORK, 0);
            return;
        }
        // The whole file is read again after writing. If it cannot be read, the hash is empty,
        // which fails any non-empty expected md5.
        String fileMd5 = md5Of(file);
        if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(fileMd5)) {
            fail(ERROR_MD5, 0);
            return;
        }
        // The order decides the code: a corrupt patch reports ERROR_MD5 above, and only an intact
        // one reaches ERROR_PATCH.
        if (deltaEnabled) {
            fail(ERROR_PATCH, 0);
            return;
        }
        // For a full package the downloaded file is the one installed, so its hash is also
        // compared with targetMd5. equalsIgnoreCase lets an upper-case expected hash match the
        // lower-case hex from md5Of.
        if (!TextUtils.isEmpty(targetMd5) && !targetMd5.equalsIgnoreCase(fileMd5)) {
            fail(ERROR_MD5, 0);
            return;
        }
        post(UpdateConstants.STATUS_COMPLETE);
        // A silent download stops at COMPLETE, with the file left on disk.
        if (!silent) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStatusChanged(UpdateConstants.STATUS_INSTALLING);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    context.startActivity(intent);
                }
            });
        }
    }

    private void write(ResponseBody body) throws IOException {
        // Creates the {dir} folder under external files on first use.
        file.getParentFile().mkdirs();
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // The percent is computed in long before the cast, so done*100 does not overflow
                // for large files. Example: total 2,000,000 and done 30,000 give 1. An unknown
                // length (-1) or 0 keeps progress at 0.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // Posts only when the whole percent changes, so there is at most one event per
                // percent value rather than one per 8 KB chunk.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    final int p = progress;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(p);
                        }
                    });
                }
            }
        } finally {
            // Closed in finally, so a failed read or write does not leave the output file open.
            out.close();
            in.close();
        }
    }

    private static String md5Of(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lower-case hex digits, giving 32 characters for MD5's 16
                // bytes.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    private void post(final int status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStatusChanged(status);
            }
        });
    }

    private void fail(final int narrow, final int reason) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The ERROR status and onError run back to back in one main-thread task, so no
                // other posted event falls between them.
                listener.onStatusChanged(UpdateConstants.STATUS_ERROR);
                listener.onError(narrow, reason, file.getAbsolutePath());
            }
        });
    }
}
