/*
 * Shows the outcome of an application to join a circle, chosen by a status code passed in through
 * launch. init reads the extras and, for status 0, 10, 20 or 30, sets the icon, headline,
 * description and a button whose action depends on the status. Any other status leaves the
 * layout's own content and attaches no button handler. The screen has no logic of its own in its
 * presenter, using a bare MvpBasePresenter.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;

public class CircleAFCResultActivity extends MBaseActivity{
    @BindView(R.id.iv_icon)
    ImageView icon;
    @BindView(R.id.tv_message)
    TextView message;
    @BindView(R.id.tv_desc)
    TextView desc;
    @BindView(R.id.btn_submit)
    TextView submit;
    private static final String KEY_STATUS = "key_status";
    private static final String KEY_MID = "key_mid";
    private static final String KEY_CID = "key_cid";
    private static final String KEY_REMARK = "key_remark";
    private int status;
    private String remark;
    private int cid;
    private int mid;

    /**
     * Carries the member id, circle id, status and remark as extras; an intent started without
     * them falls back to the defaults in init, which show status 0.
     */
    public static void launch(Context context, int mid, int cid, int status, String remark){
        Intent intent = new Intent(context, CircleAFCResultActivity.class);
        intent.putExtra(KEY_STATUS,status);
        intent.putExtra(KEY_MID, mid);
        intent.putExtra(KEY_CID,cid);
        intent.putExtra(KEY_REMARK, remark);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain base presenter satisfies the MVP base class, since this screen makes no
        // requests.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() { return true; }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_afc_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing status defaults to 0, the just-submitted case, and missing ids default to -1.
        status = getIntent().getIntExtra(KEY_STATUS, 0);
        remark = getIntent().getStringExtra(KEY_REMARK);
        cid = getIntent().getIntExtra(KEY_CID, -1);
        mid = getIntent().getIntExtra(KEY_MID, -1);
        setActionBarTitle("申请入圈");
        switch (status){
            // Statuses 0 (submitted) and 10 (under review) differ only in the headline; both close
            // with RESULT_OK.
            case 0:
                icon.setImageResource(R.mipmap.ic_circle_submit_success);
                message.setText("提交成功");
                desc.setText("请耐心等待，预计1~3个工作日内完成审核");
                submit.setText("我知道了");
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
                break;
            case 10:
                icon.setImageResource(R.mipmap.ic_circle_submit_success);
                message.setText("审核中");
                desc.setText("请耐心等待，预计1~3个工作日内完成审核");
                submit.setText("我知道了");
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
                break;
            case 20:
                icon.setImageResource(R.mipmap.ic_circle_result_suc);
                message.setText("审核成功");
                desc.setText("您已通过入圈申请，快去体验商圈服务吧~");
                submit.setText("体验服务");
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Approval closes the screen without setting a result, unlike statuses 0
                        // and 10.
                        finish();
                    }
                });
                break;
            case 30:
                icon.setImageResource(R.mipmap.ic_circle_result_error);
                message.setText("审核失败");
                // The review remark is shown as the failure reason, with 无 (none) when it is null
                // or empty.
                desc.setText("失败原因:"+(TextUtils.isEmpty(remark)?"无":remark));
                submit.setText("重新申请");
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reapplying opens the application screen with the same member and circle
                        // ids and -1 as the third argument, then finishes so that Back does not
                        // return here.
                        CircleApplyingForCertificateActivity.start(CircleAFCResultActivity.this,mid,cid,-1);
                        finish();
                    }
                });
                break;
        }
    }
}
