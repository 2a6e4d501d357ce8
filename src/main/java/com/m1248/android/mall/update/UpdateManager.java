/*
 * Drives app self-update: it starts either a delta-patch download or a full-package download
 * through DownloadTask and tracks whether a download is running. It also forwards task events to
 * an UpdateCallback and builds the update dialog and notification. init must be called before
 * either start method, because both read the context, URLs and checksums it stores. DownloadTask
 * reports back through the DownloadListener methods here: onStart and onStatusChanged set the
 * downloading flag, and onError clears it. The dialog and notification paths hand the
 * UpdateResponse to UpdateDialogActivity as a parcelable extra.
 */
package com.m1248.android.mall.update;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.m1248.android.base.R;
import com.midatia.common.base.PackageUtils;
import com.m1248.android.mall.update.notification.BaseNotificationBuilder;
import com.m1248.android.mall.update.net.DownloadListener;
import com.m1248.android.mall.update.net.DownloadTask;
import com.m1248.android.mall.update.net.FileSizeFormatter;

import java.io.File;

public class UpdateManager implements DownloadListener {

    private final String deltaUpdateTag="delta_update";
    private final String normalUpdateTag="update_normal";

    private UpdateCallback callback=null;

    private boolean downloading;

    private String downloadUrl=null;
    private String md5=null;
    private String path=null;
    private String patchMd5=null;//补丁md5

    private Context context=null;
    private String downloadDir=null;

    private DownloadTask downloadTask=null;

    /**
     * Stores what the downloads need. url and full are the full package and its MD5; patch and
     * pmd5 are the delta patch and its MD5. The download folder is named after the app name.
     */
    public void init(Context context,String url,String full,String patch,String pmd5,UpdateCallback callback){
        this.context=context;
        downloadDir= PackageUtils.getAppName(context);
        this.downloadUrl=url;
        this.md5=full;
        this.path=patch;
        this.patchMd5=pmd5;
        this.callback=callback;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * The patch is checked against its own MD5. The target MD5 is the full package's, so the
     * patched result can be checked against it.
     */
    public void startDeltaUpdate() {
        downloadTask=new DownloadTask(context,deltaUpdateTag,downloadDir,path,this);
        downloadTask.setMd5(patchMd5);
        downloadTask.setTargetMd5(md5);
        startDownload(downloadTask);
    }

    /**
     * A full download is checked against the same MD5 both as the download and as the target.
     */
    public void startNormalUpdate(){
        downloadTask=new DownloadTask(context,normalUpdateTag,downloadDir,downloadUrl,this);
        downloadTask.setMd5(md5);
        downloadTask.setTargetMd5(md5);
        startDownload(downloadTask);
    }

    /**
     * Delta mode is enabled only when every condition holds: SDK 16 or newer, target SDK 14 or
     * newer, delta enabled and not silent. If the package lookup fails, targetSdkVersion stays 0
     * and delta is not enabled. Because UpdateConfig.isDeltaEnabled returns false, even SDK 21
     * with target 23 gets no delta here.
     */
    private void startDownload(DownloadTask task){
        int targetSdkVersion=0;
        try {
            final PackageInfo info=context.getPackageManager().getPackageInfo(
                    context.getPackageName(),0);
            targetSdkVersion=info.applicationInfo.targetSdkVersion;
        }catch(Exception e){
            e.printStackTrace();
        }
        if(Build.VERSION.SDK_INT>=16 && targetSdkVersion>=14 && UpdateConfig.isDeltaEnabled() && !UpdateConfig.isSilentUpdate()){
            task.setDeltaEnabled(true);
        }
        task.setSilent(UpdateConfig.isSilentUpdate());
        task.setWifiOnly(UpdateConfig.isWifiOnly());
        task.start();
    }

    @Override
    public void onStart() {
        downloading=true;
        if(callback!=null){
            callback.onStart();
        }
    }

    @Override
    public void onProgress(int progress) {
        if(callback!=null)
            callback.onProgress(progress);
    }

    @Override
    public void onError(int narrow, int reason, String path) {
        // 3: the delta patch could not be applied, fall back to the full package
        if(narrow== 3){
            startNormalUpdate();
        }
        downloading=false;
        if(callback!=null)
            callback.onFailed(narrow,path);
    }

    /**
     * Only DOWNLOADING and INSTALLING set the flag, and only CANCELLED clears it. COMPLETE, ERROR
     * and the other codes leave it as it was; failures clear it through onError.
     */
    @Override
    public void onStatusChanged(int status) {{
            switch (status) {
                case UpdateConstants.STATUS_DOWNLOADING:
                case UpdateConstants.STATUS_INSTALLING:
                    downloading = true;
                    break;
                case UpdateConstants.STATUS_CANCELLED:
                    downloading = false;
                    break;
                case UpdateConstants.STATUS_PENDING:
                case UpdateConstants.STATUS_PAUSED:
                case UpdateConstants.STATUS_NONE:
                case UpdateConstants.STATUS_COMPLETE:
                case UpdateConstants.STATUS_ERROR:
                default:
                    break;
            }
        }
    }

    /**
     * installFile must be non-null when hasDownloaded is true. Force is true if either the global
     * config or the response asks for it; with the current config it follows response.isForce().
     * NEW_TASK is needed because the context may not be an activity.
     */
    public void showUpdateDialog(Context context, UpdateResponse response, boolean hasDownloaded, File installFile){
        Intent intent = new Intent(context, UpdateDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("response", response);
        if (hasDownloaded) {
            bundle.putString("file", installFile.getAbsolutePath());
        } else {
            bundle.putString("file", null);
        }
        bundle.putBoolean("force",UpdateConfig.isForceUpdateAll()||response.isForce());
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Produces a tap action in one of two ways. A downloaded package opens the system installer on
     * the file. Otherwise it reopens UpdateDialogActivity, whose force flag here comes only from
     * UpdateConfig.isForceUpdateAll. FLAG_UPDATE_CURRENT with request code 0 makes a later call
     * replace the extras of an earlier pending intent.
     */
    public UpdateNotificationBuilder buildNotification(Context context, UpdateResponse response, boolean hasDownloaded, File installFile) {
        String packageName = PackageUtils.getAppName(context);
        String description = buildNotificationText(context, response, hasDownloaded);
        Intent intent;
        String title;
        if (hasDownloaded) {
            title = context.getString(R.string.UMDialog_InstallAPK);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(installFile), "application/vnd.android.package-archive");
        } else {
            title = context.getString(R.string.UMUpdateTitle);
            intent = new Intent(context, UpdateDialogActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("response", response);
            bundle.putString("file", null);
            bundle.putBoolean("force",UpdateConfig.isForceUpdateAll());
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        String tickerText = packageName + title;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        UpdateNotificationBuilder nBuilder = new UpdateNotificationBuilder(context);
        nBuilder.setBigText(description).setTitle(packageName).setContent(title).setTicker(tickerText).setContentIntent(pendingIntent).setSmallIcon(android.R.drawable.stat_notify_sync_noanim).setAutoCancel(true);
        return nBuilder;
    }

    /**
     * For a downloaded package the text is: version line, install prompt, blank line, content
     * heading, notes. Otherwise the target size follows the version line. The update size line is
     * added only when isShowUpdateSize is true, for example "…target size 5 MB\nupdate size 2 MB".
     */
    public String buildNotificationText(Context context, UpdateResponse response, boolean hasDownloaded) {
        String newVersion = context.getString(R.string.UMNewVersion);
        String ts = context.getString(R.string.UMTargetSize);
        String usize = context.getString(R.string.UMUpdateSize);
        String updateContent = context.getString(R.string.UMUpdateContent);
        String confirmDialogContent = context.getString(R.string.UMDialog_InstallAPK);
        String description;
        if (hasDownloaded) {
            description = String.format("%s %s\n%s\n\n%s\n%s\n", newVersion, response.getVersion(), confirmDialogContent, updateContent, response.getDescription());
        } else {
            String updateSize = response.isShowUpdateSize() ? String.format("\n%s %s", usize, FileSizeFormatter.format(response.getUpdateSize())) : "";
            description = String.format("%s %s\n%s %s%s\n\n%s\n%s\n", newVersion, response.getVersion(), ts, FileSizeFormatter.format(response.getTargetSize()), updateSize, updateContent, response.getDescription());
        }

        return description;
    }

    /**
     * Keeps the title and content as strings so build() can set them again just before building.
     * Both start as "", so they stay empty if their setters are never called. Passing null text to
     * setContent or setTitle throws on toString.
     */
    class UpdateNotificationBuilder extends BaseNotificationBuilder {
        private String title="";
        private String content="";

        public UpdateNotificationBuilder(Context context) {
            super(context);
        }

        public UpdateNotificationBuilder setContent(CharSequence text) {
            builder.setContentText(text);
            content=text.toString();
            return this;
        }

        public UpdateNotificationBuilder setTitle(CharSequence title) {
            builder.setContentTitle(title);
            this.title=title.toString();
            return this;
        }

        public UpdateNotificationBuilder setBigText(CharSequence text) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
            return this;
        }

        /**
         * The content intent is taken from the inherited notification object's contentIntent.
         */
        public Notification build(){
            return builder.setContentTitle(title).setContentText(content).setContentIntent(notification.contentIntent).build();
        }
    }

}
