/*
 * Edits one text field of a shop, chosen by an int type, and reports success to its caller. start
 * puts the type and the Shop into the intent and launches for a result. init maps the type to a
 * title, a hint, an input type and the current value, taken from the shop, its contact info or its
 * communication info. clickSubmit checks the trimmed text and passes shop, type and text to the
 * ShopFieldPresenter. showSaveSuccess then sets RESULT_OK and closes the screen.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.shop.ShopFieldPresenter;
import com.m1248.android.mall.shop.ShopFieldPresenterImpl;
import com.m1248.android.mall.shop.ShopFieldView;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopCommunication;
import com.m1248.android.model.shop.ShopContact;
import com.midatia.common.kit.util.KeyboardUtils;

public class ShopSimpleInputActivity extends MBaseActivity implements ShopFieldView {
    /**
     * Both keys are private, so start is the only method here that builds the launching intent.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String EXTRA_SHOP = "key_shop";
    @BindView(R.id.et_content)
    EditText mEtContent;
    private Shop shop;
    /**
     * Type code: 1 is the name and 2 the description. 3 and 9 read communication info, 4 and 5
     * read contact info, and 8 is the contact mobile number.
     */
    private int mType;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_simple_input;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createInputPresenter();
    }

    @NonNull
    public ShopFieldPresenter createInputPresenter() {
        return new ShopFieldPresenterImpl();
    }

    /**
     * The caller gets RESULT_OK for requestCode only after a successful save; backing out gives it
     * no OK result.
     */
    public static void start(Activity activity, Shop shop, int type, int requestCode) {
        Intent i = new Intent(activity, ShopSimpleInputActivity.class);
        i.putExtra(KEY_TYPE, type);
        i.putExtra(EXTRA_SHOP, shop);
        activity.startActivityForResult(i, requestCode);
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        // Trimming means input made only of spaces counts as empty.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // The toast reuses the hint set in init, so the message fits the field being edited.
            Application.showToast(mEtContent.getHint().toString());
            mEtContent.requestFocus();
            KeyboardUtils.showSoftInput(mEtContent);
            return;
        }
        // Only type 8 has a length check. A 10-character entry is rejected and an 11-character one
        // passes.
        if (mType == 8 && content.length() != 11) {
            Application.showToast("请输入11位手机号码");
            mEtContent.requestFocus();
            KeyboardUtils.showSoftInput(mEtContent);
            return;
        }
        ((ShopFieldPresenter) presenter).updateShopField(shop, mType, content);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // If KEY_TYPE is missing, the screen edits type 1.
        mType = getIntent().getIntExtra(KEY_TYPE, 1);//default to name
        shop = getIntent().getParcelableExtra(EXTRA_SHOP);
        ShopContact contact = shop.getContactInfo();
        ShopCommunication communication = shop.getCommunicationInfo();
        // Any type not listed leaves the title, hint and text unset, but submit still sends that
        // type to the presenter.
        switch (mType) {
            case 1:
                setActionBarTitle("商城名称");
                mEtContent.setHint("请输入商城名称");
                mEtContent.setText(shop.getName());
                break;
            case 2:
                setActionBarTitle("商城描述");
                mEtContent.setHint("请输入商城描述");
                mEtContent.setText(shop.getDescription());
                break;
            case 3:
                setActionBarTitle("QQ账号");
                mEtContent.setHint("请输入客服QQ账号");
                mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Missing communication or contact info shows an empty field instead of failing.
                mEtContent.setText(communication != null ? communication.getQq() : "");
                break;
            case 4:
                setActionBarTitle("联系人");
                mEtContent.setHint("请输入联系人名称");
                mEtContent.setText(contact != null ? contact.getName() : "");
                break;
            case 5:
                setActionBarTitle("联系QQ");
                mEtContent.setHint("请输入联系QQ");
                mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtContent.setText(contact != null ? contact.getQq() : "");
                break;
            case 8:
                setActionBarTitle("手机号");
                mEtContent.setHint("请输入联系人手机号");
                mEtContent.setInputType(InputType.TYPE_CLASS_PHONE);
                mEtContent.setText(contact != null ? contact.getMobile() : "");
                break;
            case 9:
                setActionBarTitle("微信账号");
                mEtContent.setHint("请输入客服微信账号");
                mEtContent.setText(communication != null ? communication.getWechat() : "");
                break;
        }
        // Puts the cursor after the prefilled text; for an empty value that is position 0.
        mEtContent.setSelection(mEtContent.getText().toString().length());
    }

    @OnClick(R.id.iv_delete)
    void clearText() {
        // Clears the text, focuses the field and opens the keyboard, so a new value can be typed
        // straight away.
        mEtContent.getText().clear();
        mEtContent.requestFocus();
        KeyboardUtils.showSoftInput(mEtContent);
    }

    @Override
    public void showSaveSuccess() {
        // This is the ShopFieldView success callback; it hands RESULT_OK back to the screen that
        // called start.
        setResult(RESULT_OK);
        finish();
    }
}
