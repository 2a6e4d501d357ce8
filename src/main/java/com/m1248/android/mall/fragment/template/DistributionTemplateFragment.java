/*
 * Collects a contact name and phone number and packs them into a TemplateInfo when the host calls
 * buildTemplateInfo through AreaTemplateListener. The two EditText fields are filled by the
 * binding class before use, and initViews adds nothing more. The presenter is a bare
 * MvpBasePresenter. On bad input the method shows a toast and returns null, so callers must check
 * for null before they save.
 */
package com.m1248.android.mall.fragment.template;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.model.TemplateInfo;
import com.midatia.common.kit.util.KeyboardUtils;

@Deprecated
public class DistributionTemplateFragment extends BaseFragment implements AreaTemplateListener {

    @BindView(R.id.et_contact_name)
    EditText mEtContactName;

    @BindView(R.id.et_contact_tel)
    EditText mEtContactTel;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mall_template_distribution_complete_info;
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void initViews(View contentView) {

    }

    /**
     * Checks the name first, then the phone number; it stops at the first failure, and only empty
     * fields get focus and the keyboard.
     */
    @Override
    public TemplateInfo buildTemplateInfo() {
        TemplateInfo templateInfo = new TemplateInfo();
        String contactsName = mEtContactName.getText().toString().trim();
        if (TextUtils.isEmpty(contactsName)) {
            // The field's hint text is shown as the error message.
            Application.showToast(mEtContactName.getHint().toString());
            mEtContactName.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactName);
            return null;
        }
        String contactsTel = mEtContactTel.getText().toString().trim();
        if (TextUtils.isEmpty(contactsTel)) {
            Application.showToast(mEtContactTel.getHint().toString());
            mEtContactTel.requestFocus();
            KeyboardUtils.showSoftInput(mEtContactTel);
            return null;
        }
        // Counts characters only after trimming, so "13800138000" (11) passes and a 12-digit entry
        // is rejected without moving focus.
        if (contactsTel.length() != 11) {
            Application.showToast("请输入正确的手机号~");
            return null;
        }
        templateInfo.setLinkman(contactsName);
        templateInfo.setMobile(contactsTel);
        return templateInfo;
    }

    /**
     * Nothing is done here after the host saves the info.
     */
    @Override
    public void onInfoSaved() {

    }
}
