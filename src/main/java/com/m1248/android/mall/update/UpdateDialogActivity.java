/*
 * A dialog-only activity that shows a new version's number, size and notes, then reports the
 * user's choice to UpdateChecker. It reads the response, an optional downloaded file path and a
 * force flag from the extras that UpdateManager.showUpdateDialog puts in. When forced, back,
 * cancelling and the "later" button are all disabled, so the only way out is "update now".
 */
package com.m1248.android.mall.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.m1248.android.mall.update.net.FileSizeFormatter;
import com.m1248.android.mall.widget.CustomDialog;

import java.io.File;

public class UpdateDialogActivity extends Activity
{
    private File file;

    private UpdateResponse updateResponse;
    private boolean forceUpdate;

    /**
     * Back is swallowed while forced, so a forced dialog cannot be left this way.
     */
    @Override
    public void onBackPressed()
    {
        if(!forceUpdate){
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getExtras() is used without a null check, so this activity must be started with these
        // extras, as UpdateManager does.
        updateResponse = getIntent().getExtras().getParcelable("response");
        String path = getIntent().getExtras().getString("file");
        forceUpdate=getIntent().getExtras().getBoolean("force");
        // An empty or null path leaves file null, which tells the result handler that nothing is
        // downloaded yet.
        if(!TextUtils.isEmpty(path))
            file = new File(path);

        CustomDialog.CustomDialogBuilder dialogBuilder=new CustomDialog.CustomDialogBuilder(this)
                .setTitle("发现新版本:"+updateResponse.getVersion())
                .setMessageText("新版大小:"+ FileSizeFormatter.format(updateResponse.getUpdateSize())
                        +"\n"+updateResponse.getDescription())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each button finishes this host activity with no transition animation,
                        // then passes a code to UpdateChecker: 5 for update now and 6 for not now.
                        dialog.dismiss();
                        finish();
                        overridePendingTransition(0, 0);
                        UpdateChecker.handleDialogResult(5, UpdateDialogActivity.this, updateResponse, file);
                    }
                })
                .setCancelable(!forceUpdate);
        if (!forceUpdate){
            dialogBuilder.setNegativeButton("暂不更新",  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                    overridePendingTransition(0, 0);
                    UpdateChecker.handleDialogResult(6, UpdateDialogActivity.this, updateResponse, file);
                }
            });
        }
        // Cancelling only closes the activity and reports nothing to UpdateChecker. Because of
        // setCancelable(!forceUpdate), this cannot happen while forced.
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
                overridePendingTransition(0, 0);
            }
        }).show();
    }
}
