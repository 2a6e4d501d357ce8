/*
 * Shows a two-column grid of mall templates for setting up a shop. The list comes from a fixed
 * in-app set, wrapped in the response type the recycler base class expects, so loading and empty
 * handling work as they do for other lists. After the list loads, the presenter is asked for
 * verification. Its callbacks then update the adapter or send the user on to the main screen,
 * place setting, shop creation or sign-in. Picking CommunityShop asks for confirmation and applies
 * it through the presenter. Any other template opens CompleteMallTemplateActivity, and that
 * screen's result either ends or refreshes this one.
 */
package com.m1248.android.mall.activity.signup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.community.GeneralizePlaceSettingActivity;
import com.m1248.android.mall.adapter.SelectMallTemplateAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListResultV2;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.BaseRecyclerClientActivity;
import com.m1248.android.mall.presenter.signup.SelectMallTemplatePresenter;
import com.m1248.android.mall.presenter.signup.SelectMallTemplatePresenterImpl;
import com.m1248.android.mall.presenter.signup.SelectMallTemplateView;
import com.m1248.android.mall.utils.CommunitySettings;
import com.m1248.android.mall.model.MallTemplate;
import com.m1248.android.mall.widget.CustomDialog;
import com.midatia.common.base.BaseRecyclerAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectMallTemplateActivity extends BaseRecyclerClientActivity implements SelectMallTemplateView {

    /**
     * Request code for CompleteMallTemplateActivity, checked in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SelectMallTemplateActivity.class));

    }

    /**
     * createPresenter delegates here, and the casts of presenter to SelectMallTemplatePresenter
     * below depend on that.
     */
    @NonNull
    public SelectMallTemplatePresenter createSelectPresenter() {
        return new SelectMallTemplatePresenterImpl();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createSelectPresenter();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_title_with_right_text;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_select_shop_template;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new SelectMallTemplateAdapter();
    }

    @Override
    protected int getSpanCount() {
        return 2;
    }

    // The template list is built locally rather than requested from the api
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListResultV2<MallTemplate>>> createObservable(ApiService apiService, int page, int pageSize) {
        // Observable.just emits one placeholder value, which is mapped on the io scheduler into a
        // successful response. page and pageSize are ignored, so every request yields the same
        // full list.
        return Observable.just("")
                .observeOn(Schedulers.io())
                .map(s -> buildTemplateResponse(s));
    }

    /**
     * Puts a copy of the fixed templates as rows of a GetBaseListResultV2 inside a response marked
     * successful; the string argument is not read.
     */
    private GetBaseListResultClientResponse buildTemplateResponse(String s) {
        GetBaseListResultClientResponse clientResponse = new GetBaseListResultClientResponse();
        clientResponse.setSuccess(true);
        GetBaseListResultV2 v2 = new GetBaseListResultV2();
        List<MallTemplate> tmp = new ArrayList<>();
        tmp.addAll(getTemplates());
        v2.setRows(tmp);
        clientResponse.setData(v2);
        return clientResponse;
    }

    /**
     * Eight templates in a fixed order, which is the order the grid shows them in.
     */
    private List<MallTemplate> getTemplates() {
        List<MallTemplate> templates = new ArrayList<>();
        templates.add(MallTemplate.Enterprise);
        templates.add(MallTemplate.BeautyEnterprise);
        templates.add(MallTemplate.AreaIndustry);
        templates.add(MallTemplate.Community);
        templates.add(MallTemplate.BeautyShop);
        templates.add(MallTemplate.BeautyShopCommunity);
        templates.add(MallTemplate.CommunityShop);
        templates.add(MallTemplate.BakeEnterprise);
        return templates;
    }

    @Override
    public String getEmptyText() {
        return "没有可用的模板~";
    }

    @Override
    protected boolean isNeedLightStatusBar() {
        return true;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("选择模板");
        setActionBarRight("切换账号");
        AreaManager.init(Application.getContext());
        AreaManager.getAreas();
    }

    /**
     * Logs the current user out, opens sign-in with argument 0 and closes this screen.
     */
    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        Application.getInstance().logout();
        ActivityNavigator.openSignIn(this, 0);
        finish();
    }

    @OnClick(R.id.tv_tip)
    void clickTip() {
        // Tapping the tip text passes the fixed number string to KeyboardUtils.callPhone.
        KeyboardUtils.callPhone(this, "0000-00000000");
    }

    @Override
    protected void requestData(int page, boolean loadMore, boolean force) {
        super.requestData(page, loadMore, force);
    }

    /**
     * Reads the tapped item from the adapter by position. Only CommunityShop goes through the
     * confirmation dialog and is applied directly; every other template opens
     * CompleteMallTemplateActivity for a result with REQUEST_CODE.
     */
    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        final MallTemplate mallTemplate = (MallTemplate) getAdapter().getItem(position);
        if (mallTemplate == MallTemplate.CommunityShop) {
            new CustomDialog.CustomDialogBuilder(this)
                    .setMessageText("确认要选择"+mallTemplate.getName()+"模板吗？")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> onTemplateConfirmed(mallTemplate, dialog, which))
                    .show();
        } else {
            CompleteMallTemplateActivity.start(this, mallTemplate, REQUEST_CODE);
        }
    }

    /**
     * The dialog is dismissed first, then the template is applied by its getValue through the
     * presenter.
     */
    private void onTemplateConfirmed(MallTemplate mallTemplate, DialogInterface dialog, int which) {
        dialog.dismiss();
        ((SelectMallTemplatePresenter)presenter).applyTemplate(mallTemplate.getValue());
    }

    /**
     * Verification is requested only after the template list has loaded, so onVerifyLoaded works
     * on items already in the adapter.
     */
    @Override
    public void executeOnLoadFinish() {
        super.executeOnLoadFinish();
        ((SelectMallTemplatePresenter)presenter).requestVerify();
    }

    @Override
    public void navigateAfterLoad() {
        // A shop id above 0 means the user already has a shop. Such a user goes to place setting
        // when on CommunityShop and CommunitySettings asks for it, and otherwise to main. A user
        // without a shop goes to shop creation. Every branch closes this screen.
        if (Application.getCurrentUser().getShopId() > 0) {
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

    @Override
    public void onVerifyLoaded(GetCurrentUserResult.Verify verify, int value) {
        ((SelectMallTemplateAdapter)getAdapter()).applyVerify(verify, value);
        // Returns the grid to its first item after the adapter has applied the verify data.
        getRecyclerView().scrollToPosition(0);
    }

    @Override
    public void navigateToLogin() {
        ActivityNavigator.openSignIn(this, 0);
        finish();
    }

    @Override
    public void onNoTemplates() {
        // Having no templates is handled like a finished selection: the screen navigates straight
        // on.
        navigateAfterLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result whose "key_data" is true ends this screen with RESULT_OK. A
        // successful result without it, or with no data, reloads the list. Other results change
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null && data.getBooleanExtra("key_data", false)) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                refresh(false);
            }
        }
    }
}
