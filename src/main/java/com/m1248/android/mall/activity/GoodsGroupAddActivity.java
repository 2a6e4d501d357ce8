/*
 * Lets the user enter a name and create a goods group from it. clickSubmit trims the input; when
 * it is empty, it shows the field's hint as a toast and refocuses the field with the keyboard,
 * otherwise it passes the name to the presenter. When the presenter reports success through
 * onGroupAdded, the screen broadcasts the new group, returns RESULT_OK and closes.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.mall.goods.AddGoodsGroupPresenter;
import com.m1248.android.mall.goods.AddGoodsGroupPresenterImpl;
import com.m1248.android.mall.goods.AddGoodsGroupView;
import com.midatia.common.kit.util.KeyboardUtils;

public class GoodsGroupAddActivity extends MBaseActivity implements AddGoodsGroupView {
    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * clickSubmit casts the returned object to AddGoodsGroupPresenter, so createGroupAddPresenter
     * must keep returning that type.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createGroupAddPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("添加分组");
    }

    @NonNull
    public AddGoodsGroupPresenter createGroupAddPresenter() {
        return new AddGoodsGroupPresenterImpl();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_group_add;
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        // Trimming makes a name of only spaces count as empty.
        String groupName = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            // The field's hint text doubles as the error message for an empty name.
            Application.showToast(mEtName.getHint().toString());
            mEtName.requestFocus();
            KeyboardUtils.showKeyboard(mEtName);
            return;
        }
        ((AddGoodsGroupPresenter) presenter).addGroup(groupName);
    }

    @Override
    public void onGroupAdded(GoodsGroup goodsGroup) {
        Application.showToast("添加成功");
        // The new group is broadcast before the screen closes, so any registered receivers get the
        // change as well as the direct caller.
        GoodsGroupBroadcaster.sendChangeGroupBroadcast(this, goodsGroup);
        setResult(RESULT_OK);
        finish();
    }
}
