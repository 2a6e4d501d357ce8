/*
 * Shows the form for one mall template and carries the application through review. start passes
 * the template's integer value in the intent, and init maps it back to a MallTemplate. init then
 * puts the matching fragment in the container and sets the status block and bottom buttons from
 * the current user's business-type audit status. The submit button's current label decides whether
 * a click reopens the form for editing or asks the presenter to submit the fragment's
 * TemplateInfo. The presenter answers through onSubmitSucceeded, onCancelSucceeded and
 * onVerifyFinished, which set the result and route onward.
 */
package com.m1248.android.mall.activity.signup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.community.GeneralizePlaceSettingActivity;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.signup.CompleteMallTemplatePresenter;
import com.m1248.android.mall.mvp.signup.CompleteMallTemplatePresenterImpl;
import com.m1248.android.mall.mvp.signup.CompleteMallTemplateView;
import com.m1248.android.mall.utils.CommunitySettings;
import com.m1248.android.mall.fragment.template.AreaTemplateFragment;
import com.m1248.android.mall.fragment.template.AreaTemplateListener;
import com.m1248.android.mall.fragment.template.BakeEnterpriseFragment;
import com.m1248.android.mall.fragment.template.BeautyEnterpriseTemplateFragment;
import com.m1248.android.mall.fragment.template.BeautyShopCommunityTemplateFragment;
import com.m1248.android.mall.fragment.template.BeautyShopTemplateFragment;
import com.m1248.android.mall.fragment.template.CommunityShopTemplateFragment;
import com.m1248.android.mall.fragment.template.CommunityTemplateFragment;
import com.m1248.android.mall.fragment.template.DistributionTemplateFragment;
import com.m1248.android.mall.fragment.template.EnterpriseTemplateFragment;
import com.m1248.android.mall.model.MallTemplate;
import com.m1248.android.mall.model.TemplateInfo;
import com.m1248.android.mall.widget.CustomDialog;

public class CompleteMallTemplateActivity extends MBaseActivity implements CompleteMallTemplateView {
    /**
     * Intent extra key for MallTemplate.getValue(). start writes it and init reads it back.
     */
    private static final String TEMPLATE_KEY = "key_template";
    @BindView(R.id.ly_bottom)
    View lyBottom;
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ly_status)
    View lyStatus;
    /**
     * Set once in init and stays null if the template matches no switch case. Submitting only
     * works when the fragment implements AreaTemplateListener.
     */
    private Fragment fragment = null;
    private MallTemplate template;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * template must be non-null because getValue is called on it. The result returns to the
     * caller's onActivityResult with requestCode.
     */
    public static void start(Activity activity, MallTemplate template, int requestCode) {
        Intent intent = new Intent(activity, CompleteMallTemplateActivity.class);
        intent.putExtra(TEMPLATE_KEY, template.getValue());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_complete_mall_template;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // init adds the right-hand action only for AreaIndustry, and this check keeps any other
        // template from opening the page.
        if (template != null && template == MallTemplate.AreaIndustry) {
            ActivityNavigator.openWebPage(this, "招商信息",
                    "https://static.example/wap/shop_%20recruit_desc.html");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("完善信息");
        // If the extra is missing, the template falls back to Enterprise.
        template = MallTemplate.value(getIntent().getIntExtra(TEMPLATE_KEY, MallTemplate.Enterprise.getValue()));
        switch (template) {
            case Enterprise:
                fragment = new EnterpriseTemplateFragment();
                break;
            case BeautyEnterprise:
                fragment = new BeautyEnterpriseTemplateFragment();
                break;
            case BeautyShop:
                fragment = new BeautyShopTemplateFragment();
                break;
            case BeautyShopCommunity:
                fragment = new BeautyShopCommunityTemplateFragment();
                break;
            case AreaIndustry:
                fragment = new AreaTemplateFragment();
                setActionBarRight("招商信息");
                break;
            case Community:
                fragment = new CommunityTemplateFragment();
                break;
            case Distribution:
                fragment = new DistributionTemplateFragment();
                break;
            case CommunityShop:
                fragment = new CommunityShopTemplateFragment();
                break;
            case BakeEnterprise:
                fragment = new BakeEnterpriseFragment();
                break;
        }
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, where commit would throw.
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        // These are the defaults: no status block, no cancel button, bottom bar shown. The audit
        // branches below override them.
        lyStatus.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        lyBottom.setVisibility(View.VISIBLE);
        GetCurrentUserResult result = Application.getCurrentUserResult();
        //审核中、审核失败：显示审核状态
        if (result != null && result.getVerify() != null) {
            // Status 10 shows the pending-review screen and 30 the rejected screen. Any other
            // status, and a user with no verify data, get the plain submit form from the else
            // branches.
            if (result.getVerify().getBusinessTypeAuditStatus() == 10 || result.getVerify().getBusinessTypeAuditStatus() == 30) {
                switch (result.getVerify().getBusinessTypeAuditStatus()) {
                    case 10:
                        setActionBarTitle("待审核");
                        lyStatus.setVisibility(View.VISIBLE);
                        mTvStatus.setText("待审核");
                        mTvInfo.setText("您的信息已提交，请耐心等待平台审核");
                        mBtnCancel.setVisibility(View.GONE);
                        mBtnSubmit.setVisibility(View.GONE);
                        lyBottom.setVisibility(View.GONE);
                        // BeautyShopCommunity is the only template that keeps the bottom bar while
                        // pending. It offers "not now" on cancel and "reapply" on submit, a label
                        // clickSubmit checks for.
                        if (template == MallTemplate.BeautyShopCommunity) {
                            mBtnCancel.setVisibility(View.VISIBLE);
                            mBtnCancel.setText("暂不申请");
                            mBtnSubmit.setText("重新申请");
                            mBtnSubmit.setVisibility(View.VISIBLE);
                            lyBottom.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 20:
                        break;
                    case 30:
                        setActionBarTitle("审核结果");
                        lyStatus.setVisibility(View.VISIBLE);
                        mTvStatus.setText("审核不通过");
                        mTvInfo.setText(result.getVerify().getBusinessTypeApproveOpinion());
                        // On rejection the approve opinion is shown as the info text and both
                        // buttons appear. Submit reads "edit again", which clickSubmit matches to
                        // reopen the form.
                        mBtnCancel.setVisibility(View.VISIBLE);
                        mBtnCancel.setText("取消申请");
                        mBtnSubmit.setText("重新编辑");
                        mBtnSubmit.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                lyStatus.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                mBtnSubmit.setVisibility(View.VISIBLE);
                mBtnSubmit.setText("提交");
            }
        } else {
            lyStatus.setVisibility(View.GONE);
            mBtnCancel.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.VISIBLE);
            mBtnSubmit.setText("提交");
        }
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // Clicks do nothing unless the fragment implements AreaTemplateListener.
        if (fragment != null && fragment instanceof AreaTemplateListener) {
            AreaTemplateListener listener = (AreaTemplateListener) fragment;
            // The visible label decides the action. The "edit again" and "reapply" labels set by
            // init lead here, where the form is unlocked and the screen reset to the plain submit
            // state. The next click then submits. Changing those strings in init without changing
            // them here breaks this switch.
            if ("重新编辑".equals(mBtnSubmit.getText().toString().trim()) || "重新申请".equals(mBtnSubmit.getText()
                    .toString().trim())) {
                listener.startEdit();
                setActionBarTitle("完善信息");
                lyStatus.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                mBtnSubmit.setVisibility(View.VISIBLE);
                mBtnSubmit.setText("提交");
            } else {
                // A null TemplateInfo from the fragment means nothing is sent to the presenter.
                TemplateInfo templateInfo = listener.getTemplateInfo();
                if (templateInfo != null)
                    ((CompleteMallTemplatePresenter) presenter).submitTemplate(template.getValue(), templateInfo);
            }
        }

    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        // Cancellation runs only after the user confirms. The negative button just closes the
        // dialog.
        new CustomDialog.CustomDialogBuilder(this).setMessageText("您确定要取消申请吗？").setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> onCancelConfirmed(dialog, which))
                .show();
    }

    private void onCancelConfirmed(DialogInterface dialog, int which) {
        // The dialog is dismissed before the request; the presenter reports back through
        // onCancelSucceeded.
        dialog.dismiss();
        ((CompleteMallTemplatePresenter) presenter).cancelApplication();
    }

    @NonNull
    public CompleteMallTemplatePresenter newPresenter() {
        return new CompleteMallTemplatePresenterImpl();
    }

    @Override
    public void onSubmitSucceeded() {
        // For these six templates the activity opens the result screen, returns RESULT_OK and
        // closes. Any other template stays open, returns RESULT_OK with key_data set to true, and
        // asks the presenter to refresh the current user.
        if (template == MallTemplate.Enterprise || template == MallTemplate.BeautyEnterprise
                || template == MallTemplate.AreaIndustry
                || template == MallTemplate.Community || template == MallTemplate.BeautyShopCommunity
                || template == MallTemplate.BakeEnterprise) {
            SubmitTemplateResultActivity.start(this);
            setResult(RESULT_OK);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("key_data", true);
            setResult(RESULT_OK, intent);
            ((CompleteMallTemplatePresenter) presenter).refreshCurrentUser();
        }
    }

    @Override
    public void onCancelSucceeded() {
        Application.showToast("已取消申请~");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onVerifyFinished() {
        // A user whose shop id is above 0 goes to the main screen. When the current template is
        // CommunityShop and community settings need a place, the user goes to place setting first.
        // A user without a shop goes to shop creation. Every path closes this activity.
        if (Application.getCurrentUser().getShopId() > 0L) {
            if (Application.isCurrentTemplate(MallTemplate.CommunityShop) && CommunitySettings.needPlaceSetting()) {
                GeneralizePlaceSettingActivity.start(this, true);
            } else {
                ActivityNavigator.openMain(this);
            }
            finish();
        } else {
            ActivityNavigator.openCreateShop(this);
            finish();
        }
    }
}
