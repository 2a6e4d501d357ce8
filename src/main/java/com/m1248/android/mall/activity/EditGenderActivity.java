/*
 * Screen for changing the signed-in user's gender, held as a code: 10, 20, or 30 for unknown. It
 * starts from the current user's stored value. Each row tap replaces the local code and redraws
 * the checkboxes, and save sends the code to the GenderPresenter, whose onProfileUpdated callback
 * returns RESULT_OK and closes the screen.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.account3.GenderPresenter;
import com.m1248.android.mall.account3.GenderPresenterImpl;
import com.m1248.android.mall.account3.GenderView;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.model.User;
import com.umeng.analytics.MobclickAgent;

public class EditGenderActivity extends MBaseActivity implements GenderView {
    @BindView(R.id.cb_male)CheckBox mCbMale;
    @BindView(R.id.cb_female)CheckBox mCbFemale;
    @BindView(R.id.cb_unknown)CheckBox mCbUnknown;
    /**
     * The code that save will send; it starts at the user's stored value.
     */
    private int gender;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return createGenderPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking follows the activity's resume and pause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @NonNull
    public GenderPresenter createGenderPresenter() {
        return new GenderPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("修改性别");
        User user = Application.getCurrentUser();
        gender = user.getGender();

        updateGenderCheckBoxes(user.getGender());
    }

    // 10 = male, 20 = female, anything else counts as unknown
    private void updateGenderCheckBoxes(int gender) {
        // Only the box matching the code is shown and checked. For example, 30 hides male and
        // female and shows the unknown box checked, and any other value such as 0 also lands on
        // unknown.
        mCbMale.setVisibility(gender == 10 ? View.VISIBLE : View.GONE);
        mCbMale.setChecked(gender == 10);
        mCbFemale.setVisibility(gender == 20 ? View.VISIBLE : View.GONE);
        mCbFemale.setChecked(gender == 20);
        mCbUnknown.setVisibility(gender != 20 && gender != 10
                ? View.VISIBLE : View.GONE);
        mCbUnknown.setChecked(gender != 10 && gender != 20);
    }

    @OnClick(R.id.rl_male)
    void clickMale() {
        gender = 10;
        updateGenderCheckBoxes(gender);
    }

    @OnClick(R.id.rl_female)
    void clickFemale() {
        gender = 20;
        updateGenderCheckBoxes(gender);
    }

    @OnClick(R.id.rl_unknown)
    void clickUnknown() {
        gender = 30;
        updateGenderCheckBoxes(gender);
    }

    @OnClick(R.id.tv_submit)
    void clickSave() {
        // Only 10, 20 or 30 are sent. If the stored value is outside those and the user never taps
        // a row, save does nothing.
        if (gender != 10 && gender != 20 &&
                gender != 30) {
            return;
        }
        ((GenderPresenter) presenter).updateGender(gender);
    }

    @Override
    public void onProfileUpdated() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean isNeedSignIn() {
        // A signed-in user is required, since init reads Application.getCurrentUser.
        return true;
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
    protected int getLayoutRes() {
        return R.layout.activity_update_gender;
    }
}
