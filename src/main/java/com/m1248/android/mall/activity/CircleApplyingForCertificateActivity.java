/*
 * Form for applying to join a circle as a channel (2) or supply (1) member. requestData starts two
 * loads: the existing application for this circle and the shop's verification state. Each load
 * sets a status flag to 1 on success or -1 on failure, and refreshSubmitState does nothing until
 * both flags are non-zero. It then shows an error, or enables the form, fills in any earlier
 * application, locks the form while it is under review, and greys out submit unless the shop is
 * verified. A successful submission reaches showCircleMember, which sets RESULT_OK, reloads and
 * opens CircleAFCResultActivity.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetCircleCertificateInfoResult;
import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.circle.mvp.CircleCertificatePresenter;
import com.m1248.android.mall.circle.mvp.CircleCertificatePresenterImpl;
import com.m1248.android.mall.circle.mvp.CircleCertificateView;
import com.m1248.android.model.User;
import com.m1248.android.model.circle.CircleMember;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.KeyboardUtils;

/**
 * 入圈认证申请。
 */
public class CircleApplyingForCertificateActivity extends MBaseActivity implements CircleCertificateView {

    private static final String KEY_MID = "key_mid";
    private static final String KEY_CID = "key_cid";

    /**
     * Request code for the shop verification flow; onActivityResult checks it to refetch the
     * license state.
     */
    private static final int REQUEST_LICENSE = 1;

    /**
     * Used only by reasonWatcher for the remaining-count label; it does not itself cut the text.
     */
    private static final int MAX_REASON_LENGTH = 100;

    @BindView(R.id.ly_channel)
    View mLyChannel;
    @BindView(R.id.ly_supply)
    View mLySupply;
    @BindView(R.id.ly_license)
    View mLyLicense;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.et_reason)
    EditText mEtReason;
    @BindView(R.id.tv_license)
    TextView mTvLicense;
    @BindView(R.id.tv_license_tip)
    TextView mTvLicenseTip;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;

    @BindView(R.id.tv_reason_tip)
    TextView mTvReasonTip;
    @BindView(R.id.tv_less_count)
    TextView mTvLessCount;


    //申请资质，默认为渠道商（2），供货商为1。
    private int mType = 2;
    /**
     * Certificate id from the intent, 0 when absent; showCertificateInfo and showCircleMember fill
     * it in only while it is still 0 or less.
     */
    private int mID;
    private int circleId; // 圈子id

    /**
     * Null until the first successful info load. isAuditing, refreshSubmitState and the submit
     * call read it.
     */
    private GetCircleCertificateInfoResult certificateInfo;

    /**
     * 0: 正在加载。
     * -1: 加载失败。
     * 1: success。
     */
    private int licenseStatus = 0;
    /**
     * Same 0/-1/1 codes as licenseStatus, for the application-info load.
     */
    private int infoStatus = 0;

    private boolean licenseVerified; // 是否已通过商城认证。

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_applying_for_certificate;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public CircleCertificatePresenter newPresenter() {
        return new CircleCertificatePresenterImpl();
    }

    /**
     * Uses startActivityForResult, so the caller gets RESULT_OK once an application has been
     * submitted.
     */
    public static void start(Activity from, int certificateId, int circleId, int reqCode) {
        Intent intent = new Intent(from, CircleApplyingForCertificateActivity.class);
        intent.putExtra(KEY_MID, certificateId);
        intent.putExtra(KEY_CID, circleId);
        from.startActivityForResult(intent, reqCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the watcher that init added to the reason field.
        mEtReason.removeTextChangedListener(reasonWatcher);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("申请入圈");

        mID = getIntent().getIntExtra(KEY_MID, 0);
        circleId = getIntent().getIntExtra(KEY_CID, 0);

        // 获取当前用户的电话号码。
        User user = Application.getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getMobile())) {
            mEtContact.setText(user.getMobile());
            // Moves the cursor to the end of the prefilled number. If an earlier application
            // exists, refreshSubmitState later replaces the number with its stored contact.
            mEtContact.setSelection(mEtContact.getText().toString().length());
        }
        mEtReason.addTextChangedListener(reasonWatcher);
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean append, boolean showProgressBar) {
        super.requestData(page, append, showProgressBar);
        // Both flags go back to 0 (licenseStatus in fetchLicenseInfo), so the form stays as it is
        // until the new answers arrive. Whichever load answers second triggers the full refresh.
        infoStatus = 0;
        ((CircleCertificatePresenter) presenter).loadCertificateInfo(mID, circleId);
        fetchLicenseInfo(false);
    }

    /**
     * forceRefresh is false for normal loads and true after returning from the verification flow.
     */
    private void fetchLicenseInfo(boolean forceRefresh) {
        mTvLicense.setText("正在获取认证信息...");
        licenseStatus = 0;
        ((CircleCertificatePresenter) presenter).loadShopMgr(forceRefresh);
    }

    /**
     * 供货商
     */
    @OnClick(R.id.ly_supply)
    void clickSupply() {
        mType = 1;
        updateTypeSelection();
    }

    /**
     * 渠道商
     */
    @OnClick(R.id.ly_channel)
    void clickChannel() {
        mType = 2;
        updateTypeSelection();
    }

    @OnClick(R.id.ly_license)
    void clickLicense() {
        // 当前处于审核中，不能点击。
        if (isAuditing()) {
            return;
        }

        // Opens the shop verification steps; a RESULT_OK return comes back to onActivityResult
        // under REQUEST_LICENSE.
        ActivityNavigator.openShopAuthStepOne(this, REQUEST_LICENSE);
    }

    /**
     * 当前是否处于审核中。
     */
    private boolean isAuditing() {
        // Audit status 10 means under review, as the switch in refreshSubmitState labels it.
        return certificateInfo != null && certificateInfo.getModel() != null && certificateInfo.getModel().getAuditStatus() == 10;
    }

    private void updateTypeSelection() {
        // Only 2 highlights the channel option and hides the license row. Any other value,
        // including a roles value from the server, highlights supply and shows the license row.
        if (mType == 2) {
            mLyChannel.setBackgroundResource(R.drawable.circle_type_selected_bg);
            mLySupply.setBackgroundResource(R.drawable.circle_type_normal_bg);
            mLyLicense.setVisibility(View.GONE);
        } else {
            mLySupply.setBackgroundResource(R.drawable.circle_type_selected_bg);
            mLyChannel.setBackgroundResource(R.drawable.circle_type_normal_bg);
            mLyLicense.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCertificateInfo(GetCircleCertificateInfoResult result) {
        // A null result returns without setting infoStatus, so it stays 0 and the form keeps
        // waiting.
        if (result == null) {
            return;
        }
        if (mID <= 0 && result.getModel() != null) {
            mID = result.getModel().getId();
        }
        this.certificateInfo = result;
        infoStatus = 1;
        refreshSubmitState();
    }

    @Override
    public void showCertificateError(String errorMsg) {
        // The message is not shown here; the -1 status makes refreshSubmitState show a generic
        // error once the license load has also answered.
        infoStatus = -1;
        refreshSubmitState();
    }

    @Override
    public void showCircleMember(CircleMember circleMember) {
        if (mID <= 0 && circleMember != null) {
            mID = circleMember.getId();
        }
        // RESULT_OK tells the caller that an application was sent. refresh(false) reloads this
        // form, so it shows the new under-review state.
        setResult(Activity.RESULT_OK);
        refresh(false);
        CircleAFCResultActivity.launch(this, mID, circleId, 0, "");
    }

    private void refreshSubmitState() {
        // Example: the info answer arrives first (infoStatus 1, licenseStatus 0) and this returns;
        // the license answer then sets licenseStatus to 1 and the form is built.
        if (infoStatus == 0 || licenseStatus == 0) {
            return;
        }

        // An info failure blocks the whole form, but a license failure (-1) only disables submit
        // further down.
        if (infoStatus == -1) {
            //相关信息无法获取，则显示错误。
            showError("无法获取相关信息", -1);
        } else {
            // Every view is first reset to its editable look, so running this again after a status
            // change undoes the locked look that case 10 applied.
            mBtnSubmit.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
            mBtnSubmit.setText("提交审核");
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitApplication();
                }
            });

            mEtContact.setEnabled(true);
            mEtReason.setEnabled(true);
            mLyChannel.setVisibility(View.VISIBLE);
            mLySupply.setVisibility(View.VISIBLE);
            mTvReasonTip.setVisibility(View.VISIBLE);
            mTvLessCount.setVisibility(View.VISIBLE);
            mEtReason.setBackgroundResource(R.drawable.circle_apply_reason_edittext_bg);
            // The 12dp padding is converted to pixels for setPadding; case 10 sets it back to 0.
            final int padding = (int) KeyboardUtils.dpToPx(12.0F);
            mEtReason.setPadding(padding, padding, padding, padding);
            mTvLicense.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_right_tip, 0);
            if (certificateInfo != null) {
                CircleMember circleMember = certificateInfo.getModel();
                if (circleMember != null) {
                    // The earlier application's role overrides the user's current choice of type.
                    mType = circleMember.getRoles();
                    updateTypeSelection();

                    // 填充已提交的申请信息。
                    mEtContact.setText(circleMember.getContact());
                    mEtReason.setText(circleMember.getRemark());

                    switch (circleMember.getAuditStatus()) {
                        // While the application is under review, the form becomes read-only: the
                        // unchosen type is hidden, the button is grey and disabled, and the reason
                        // field loses its border and padding.
                        case 10: // 审核中。
                            mEtContact.setEnabled(false);
                            mEtReason.setEnabled(false);
                            mTvReasonTip.setVisibility(View.GONE);
                            if (mType == 2) {
                                mLySupply.setVisibility(View.GONE);
                            } else {
                                mLyChannel.setVisibility(View.GONE);
                            }
                            mBtnSubmit.setBackgroundResource(R.drawable.btn_gray_round_big_selector);
                            mBtnSubmit.setText("审核中(预计1~3个工作日完成)");
                            mBtnSubmit.setEnabled(false);
                            mTvLessCount.setVisibility(View.GONE);
                            mEtReason.setBackgroundResource(R.color.white);
                            mTvLicense.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            mEtReason.setPadding(0, 0, 0, 0);
                            break;
                        // 审核通过。
                        case 20:
                            mEtReason.setSelection(mEtReason.getText().toString().length());
                            break;
                        // 审核失败。
                        case 30:
                            mEtReason.setSelection(mEtReason.getText().toString().length());
                            break;
                    }
                }
                // Runs after the audit switch, so even an editable form keeps submit disabled
                // until the shop status is 200. A failed license load counts the same as an
                // unverified shop.
                if (licenseStatus == -1 || !licenseVerified) {
                    //商城认证信息无法获取，或者未通过，则不允许提交。
                    mBtnSubmit.setBackgroundResource(R.drawable.btn_gray_round_big_selector);
                    mBtnSubmit.setEnabled(false);
                }
            }
            showContent();
        }
    }

    private void submitApplication() {
        // licenseStatus 0 means the check is still loading; otherwise (1 with a status other than
        // 200, or -1) the shop is not verified.
        if (!licenseVerified) {
            if (licenseStatus == 0) {
                Application.showToast("正在获取认证信息，请稍后...");
            } else {
                Application.showToast("您的商城还未认证通过~");
            }
            return;
        }
        // Both fields are trimmed, so input made only of spaces counts as empty and focuses the
        // field with the keyboard open.
        String contact = mEtContact.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            mEtContact.requestFocus();
            KeyboardUtils.showSoftInput(mEtContact);
            Application.showToast("请输入联系方式~");
            return;
        }

        String reason = mEtReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            mEtReason.requestFocus();
            KeyboardUtils.showSoftInput(mEtReason);
            Application.showToast("请输入入圈申请~");
            return;
        }
        ((CircleCertificatePresenter) presenter).submitCertificate(certificateInfo, mID, circleId, mType, contact, reason);
    }

    @Override
    public void showShopMgr(boolean fakeLoadingSuccess, GetShopMgrResult result) {
        // A null result leaves licenseStatus at 0, so submit keeps answering "still loading".
        if (result == null) {
            return;
        }
        licenseStatus = 1;
        // Starts from the unverified look. Only status 200 sets licenseVerified, turns the text
        // dark and shows the tip. A status not listed leaves the loading text that
        // fetchLicenseInfo set.
        licenseVerified = false;
        mTvLicenseTip.setVisibility(View.GONE);
        mTvLicense.setTextColor(getResources().getColor(R.color.main_orange));
        switch (result.getVerify().getStatus()) {
            case 50:
                mTvLicense.setText("未认证");
                break;
            case 60:
                mTvLicense.setText("审核中");
                break;
            case 150:
                mTvLicense.setText("已撤销");
                break;
            case 160:
                mTvLicense.setText("已过期");
                break;
            case 200:
                licenseVerified = true;
                mTvLicense.setText("已认证");
                mTvLicense.setTextColor(getResources().getColor(R.color.text_dark));
                mTvLicenseTip.setVisibility(View.VISIBLE);
                break;
            case 210:
                mTvLicense.setText("认证失败");
                break;
        }
        refreshSubmitState();
    }

    @Override
    public void showShopMgrError(String errorMsg) {
        mTvLicenseTip.setVisibility(View.GONE);
        mTvLicense.setText("无法获取认证信息");
        // The form can still be shown, but refreshSubmitState and submitApplication both treat -1
        // as not verified.
        licenseStatus = -1;
        refreshSubmitState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the verification flow triggers a forced refetch of the
        // license state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LICENSE: {
                    fetchLicenseInfo(true);
                }
                break;
            }
        }
    }

    private TextWatcher reasonWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Example: 30 characters shows "70/100"; past 100 the count is held at 0 by Math.max,
            // so it shows "0/100".
            mTvLessCount.setText(String.format("%d/%d", Math.max(0, MAX_REASON_LENGTH - s.length()), MAX_REASON_LENGTH));
        }
    };

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * The views of one certificate image cell and the url it shows.
     */
    public static class CertificateImageItem {
        public ImageView imageView;
        public ImageView ivStatus;
        public ProgressBar progressBar;
        public ImageView deleteButton;
        public ImageView deleteView;
        public ImageView addTip;
        public ImageView addTipView;
        public String url;
    }
}
