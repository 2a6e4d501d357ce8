/*
 * Checks the server for a newer build of this package and drives what follows. checkUpdateNow
 * sends the package name, installed version code, platform and channel, and turns the reply into
 * an outcome code. It reports that code to the static listener and, for a newer version, shows the
 * update dialog. handleDialogResult then acts on the user's choice: it installs a file already on
 * disk or starts a download through the shared UpdateManager. Because the listener and the manager
 * are static, one listener hears every check, and a second download is not started while one runs.
 */
package com.m1248.android.mall.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.api.response.GetCheckUpdateResultClientResponse;
import com.m1248.android.mall.api.result.CheckUpdateResult;
import com.m1248.android.mall.base.AppConstants;
import com.midatia.common.base.PackageUtils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the newest version of this package and, when it is newer than the installed
 * one, offers it in UpdateDialogActivity. The listener set with checkUpdate(listener) hears the
 * outcome: 0 a newer version, 1 already the newest, 3 no answer.
 */
public class UpdateChecker {

    public static final int RESULT_UPDATE = 0;
    public static final int RESULT_LATEST = 1;
    public static final int RESULT_FAILED = 3;

    /**
     * Choices reported by UpdateDialogActivity.
     */
    public static final int CHOICE_UPDATE = 5;
    public static final int CHOICE_NOT_NOW = 6;

    private static final int OS_ANDROID = 1;

    /**
     * One listener serves all checks. checkUpdate(listener) replaces it, and a null listener
     * silences reporting.
     */
    private static UpdateResultListener resultListener;
    private static final UpdateManager updateManager = new UpdateManager();

    /**
     * Only stores the listener; the check itself starts with checkUpdate(context) or
     * checkUpdateNow.
     */
    public static void checkUpdate(UpdateResultListener listener) {
        resultListener = listener;
    }

    public static void checkUpdate(Context context) {
        checkUpdateNow(context);
    }

    public static void checkUpdateNow(Context context) {
        final Context app = context.getApplicationContext();
        final int versionCode = PackageUtils.getPackageInfo(app).versionCode;
        HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class)
                .checkUpdate(app.getPackageName(), versionCode, OS_ANDROID, UpdateConfig.getChannel(app))
                .enqueue(new Callback<GetCheckUpdateResultClientResponse>() {
                    @Override
                    public void onResponse(Call<GetCheckUpdateResultClientResponse> call, Response<GetCheckUpdateResultClientResponse> response) {
                        GetCheckUpdateResultClientResponse body = response.body();
                        // A missing body, a non-ok answer or missing data all count as a failed
                        // check, the same as a network failure in onFailure.
                        if (body == null || !body.isOk() || body.getData() == null) {
                            notifyResult(RESULT_FAILED, null);
                            return;
                        }
                        UpdateResponse update = toUpdateResponse(body.getData().getLastVersion(), versionCode);
                        if (update == null) {
                            notifyResult(RESULT_LATEST, null);
                            return;
                        }
                        // The listener hears the outcome before the dialog is shown.
                        notifyResult(RESULT_UPDATE, update);
                        updateManager.showUpdateDialog(app, update, false, null);
                    }

                    @Override
                    public void onFailure(Call<GetCheckUpdateResultClientResponse> call, Throwable t) {
                        notifyResult(RESULT_FAILED, null);
                    }
                });
    }

    /**
     * The server's newest version as an update offer, or null when it is not newer than
     * installedVersionCode.
     */
    static UpdateResponse toUpdateResponse(CheckUpdateResult last, int installedVersionCode) {
        // Example: with installed code 120, a server code of 120 gives null, which is reported as
        // the latest, while 121 gives an offer. A missing last version also counts as the latest.
        if (last == null || last.getVersionCode() <= installedVersionCode) {
            return null;
        }
        UpdateResponse update = new UpdateResponse();
        update.setUpdate(true);
        update.setVersion(last.getVersionName());
        update.setDescription(last.getDescription());
        update.setPath(last.getUrl());
        update.setForce(last.isForce());
        return update;
    }

    private static void notifyResult(int state, UpdateResponse response) {
        if (resultListener != null) {
            resultListener.onResult(state, response);
        }
    }

    /**
     * "Update" installs the file already downloaded, or starts downloading the package; "not now"
     * leaves things as they are.
     */
    public static void handleDialogResult(int choice, Context context, UpdateResponse response, File file) {
        // Any choice other than CHOICE_UPDATE is ignored, not only CHOICE_NOT_NOW.
        if (choice != CHOICE_UPDATE) {
            return;
        }
        // A file means the package is already on disk, so the installer opens on it directly and
        // no download starts.
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
            return;
        }
        // A second update choice while the manager is still downloading does nothing, rather than
        // starting a parallel download.
        if (updateManager.isDownloading()) {
            return;
        }
        // The manager gets the application context rather than the caller's, along with the
        // offer's path and md5.
        updateManager.init(context.getApplicationContext(), response.getPath(), response.getMd5(), null, null, null);
        updateManager.startNormalUpdate();
    }
}
