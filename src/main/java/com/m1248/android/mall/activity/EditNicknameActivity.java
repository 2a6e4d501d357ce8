/*
 * One screen edits a single text field of the signed-in user's profile, chosen by the int extra
 * under KEY_TYPE: 0 for the nickname, 1 for the QQ account, 2 for the personal signature. init
 * sets the title, hint and current value for that field. The text watcher shows the clear icon
 * only while there is text. Save rejects empty input before calling the matching
 * ProfileFieldPresenter update, and the presenter's onProfileUpdated callback returns RESULT_OK
 * and closes the screen.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.account3.ProfileFieldPresenter;
import com.m1248.android.mall.account3.ProfileFieldPresenterImpl;
import com.m1248.android.mall.account3.ProfileFieldView;
import com.m1248.android.mall.base.MBaseActivity;

public class EditNicknameActivity extends MBaseActivity implements ProfileFieldView {
    @BindView(R.id.et_nickname)EditText mEtNickname;
    @BindView(R.id.iv_clear)ImageView mIvClear;
    /**
     * Callers put 0, 1 or 2 here; a missing extra defaults to 0, the nickname.
     */
    public static final String KEY_TYPE = "kd";
    private int mType;
    /**
     * This hint view is shown only for the nickname type.
     */
    @BindView(R.id.tv_tip)View tip;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return createNicknamePresenter();
    }

    @NonNull
    public ProfileFieldPresenter createNicknamePresenter() {
        return new ProfileFieldPresenterImpl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the watcher added in init.
        mEtNickname.removeTextChangedListener(textWatcher);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra(KEY_TYPE, 0);
        // Hidden first, so that only case 0 turns it back on.
        tip.setVisibility(View.GONE);
        // Added before setText, so the prefilled value already sets the clear icon's visibility.
        mEtNickname.addTextChangedListener(textWatcher);
        switch (mType) {
            case 0:
                setActionBarTitle("修改昵称");
                tip.setVisibility(View.VISIBLE);
                mEtNickname.setHint("请输入昵称");
                mEtNickname.setText(Application.getCurrentUser().getNickname());
                break;

            case 1:
                setActionBarTitle("修改QQ账号");
                mEtNickname.setHint("请输入QQ账号");
                mEtNickname.setText(Application.getCurrentUser().getQq());
                break;

            case 2:
                setActionBarTitle("修改个人签名");
                mEtNickname.setHint("请输入个人签名");
                mEtNickname.setText(Application.getCurrentUser().getDescription());
                break;
        }
        // Places the cursor after the prefilled text.
        mEtNickname.setSelection(mEtNickname.getText().length());
    }

    @OnClick(R.id.tv_submit)
    void clickSave() {
        String nickname = mEtNickname.getText().toString();
        // Empty input shows a prompt for the current type and focuses the field instead of calling
        // the presenter.
        if (TextUtils.isEmpty(nickname)) {
            switch (mType) {
                case 0:
                    Application.showToast("请输入昵称");
                    break;

                case 1:
                    Application.showToast("请输入QQ账号");
                    break;

                case 2:
                    Application.showToast("请输入个人签名");
                    break;
            }
            mEtNickname.requestFocus();
            return;
        }
        // The same text goes to a different update call for each type; for example, type 1 sends
        // it through updateQq.
        switch (mType) {
            case 0:
                ((ProfileFieldPresenter) presenter).updateNickname(nickname);
                break;

            case 1:
                ((ProfileFieldPresenter) presenter).updateQq(nickname);
                break;

            case 2:
                ((ProfileFieldPresenter) presenter).updateDesc(nickname);
                break;
        }
    }

    @OnClick(R.id.iv_clear)
    void clickClear() {
        // Clearing the text fires the watcher, which then hides the clear icon.
        mEtNickname.getText().clear();
    }

    @Override
    public void onProfileUpdated() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean isNeedSignIn() {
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
        return R.layout.activity_update_nickname;
    }

    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, deleting the last character leaves s empty and hides the icon; typing
            // one character shows it again.
            mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };
}
