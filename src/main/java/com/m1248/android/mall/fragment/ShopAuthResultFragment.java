/*
 * Shows the outcome of a shop's verification, using a GetShopMgrResult that setShopResult must
 * supply before the view is built. initView picks the waiting, error or success panel from the
 * verify status and fills it. It parses the shop's business licence JSON with Gson for the success
 * details. Two click handlers hand control back to the host activity, either to verify again or to
 * edit, so the fragment depends on its host's type.
 */
package com.m1248.android.mall.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ShopAuthActivity;
import com.m1248.android.mall.activity.ShopAuthStepOneActivity;
import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.model.BusinessLicence;
import com.m1248.android.mall.util.ImageLoader;

public class ShopAuthResultFragment extends BaseFragment {
    @BindView(R.id.ly_success)
    View lySuccess;
    @BindView(R.id.et_business_license)
    TextView mEtBusinessLicense;
    @BindView(R.id.et_company_name)
    TextView mEtCompanyName;
    @BindView(R.id.et_legal_person)
    TextView mEtLegalPerson;
    @BindView(R.id.iv_business_license)
    ImageView mIvBusinessLicense;
    @BindView(R.id.tv_tip_business_license)
    TextView mTvTipBL;
    @BindView(R.id.iv_idcard_font)
    ImageView mIvIDCardFont;
    @BindView(R.id.tv_tip_idcard_font)
    TextView mTvTipIDCardFont;
    @BindView(R.id.iv_idcard_back)
    ImageView mIvIDCardBack;
    @BindView(R.id.tv_tip_idcard_back)
    TextView mTvTipIDCardBack;
    @BindView(R.id.ly_waiting)
    View lyWaiting;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_success_tip)
    TextView tvSuccessTip;
    @BindView(R.id.ly_error)
    View lyError;
    @BindView(R.id.tv_error_reason)
    TextView tvErrorReason;
    /**
     * Read in initView and edit. If it is still null when initView runs, no panel visibility is
     * changed.
     */
    private GetShopMgrResult shopResult;

    /**
     * Verifying again: the company verification screen opens its empty form, the step-one host
     * shows its input form.
     */
    @OnClick(R.id.tv_re_auth)
    void reauth() {
        // Any host other than ShopAuthActivity is cast to ShopAuthStepOneActivity, so a third host
        // type would throw ClassCastException.
        if (getActivity() instanceof ShopAuthActivity) {
            ((ShopAuthActivity) getActivity()).reauth();
            return;
        }
        ((ShopAuthStepOneActivity) getActivity()).showInputForm();
    }

    /**
     * Passes the current result to the host, which must be a ShopAuthActivity or the cast throws.
     */
    @OnClick(R.id.tv_edit)
    void edit() {
        ((ShopAuthActivity) getActivity()).showCompanyAuth(shopResult);
    }

    @Override
    protected void initView(View view) {
        if (shopResult == null) return;
        // Statuses other than 60, 160, 200 and 210 leave all panels unchanged.
        switch (shopResult.getVerify().getStatus()) {
            case 60:
                tvSuccess.setText("认证信息已提交");
                tvSuccessTip.setText("我们将会在3个工作日内完成审核");
                tvSuccessTip.setVisibility(View.VISIBLE);
                lyWaiting.setVisibility(View.VISIBLE);
                lyError.setVisibility(View.GONE);
                lySuccess.setVisibility(View.GONE);
                break;
            case 160:
                // The verify opinion is appended only when the shop has business licence JSON;
                // otherwise just the label is shown.
                String hint = "失败原因：";
                GetShopMgrResult mgrResult = shopResult;
                String businessLicenseJson = mgrResult.getShop().getBusinessLicence();
                if (!TextUtils.isEmpty(businessLicenseJson)) {
                    BusinessLicence businessLicence = new Gson().fromJson(businessLicenseJson, BusinessLicence.class);
                    hint = "失败原因：" + shopResult.getVerify().getOpinion();
                }
                tvErrorReason.setText(hint);
                lyError.setVisibility(View.VISIBLE);
                lySuccess.setVisibility(View.GONE);
                lyWaiting.setVisibility(View.GONE);
                break;
            case 200:
                if (shopResult != null && shopResult.getVerify() != null && shopResult.getVerify().getStatus() == 200) {
                    // Fills the number, company name and legal person from the parsed licence;
                    // images load only for non-empty values.
                    BusinessLicence businessLicence = new Gson().fromJson(shopResult.getShop().getBusinessLicence(), BusinessLicence.class);
                    mEtBusinessLicense.setText(businessLicence.getNumber());
                    mEtCompanyName.setText(businessLicence.getCompanyName());
                    mEtLegalPerson.setText(businessLicence.getLegalPerson());
                    if (!TextUtils.isEmpty(businessLicence.getImage())) {
                        showBusinessLicenseImage(businessLicence.getImage());
                    }
                    if (!TextUtils.isEmpty(businessLicence.getIdCardImages())) {
                        // The entries are comma-separated: the first is the front image, the
                        // second the back, and any further entries are ignored. For example,
                        // "a.jpg,b.jpg" fills both, while "a.jpg" fills only the front.
                        String[] images = businessLicence.getIdCardImages().split(",");
                        if (images.length > 0)
                            showIdCardImage(true, images[0]);
                        if (images.length > 1)
                            showIdCardImage(false, images[1]);
                    }
                }
                lySuccess.setVisibility(View.VISIBLE);
                lyWaiting.setVisibility(View.GONE);
                lyError.setVisibility(View.GONE);
                break;
            case 210:
                // Same reason-text rule as status 160.
                String reason = !TextUtils.isEmpty(shopResult.getShop().getBusinessLicence())
                        ? "失败原因：" + shopResult.getVerify().getOpinion()
                        : "失败原因：";
                tvErrorReason.setText(reason);
                lyError.setVisibility(View.VISIBLE);
                lySuccess.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads the image with rounded corners of radius 4 and hides the placeholder tip.
     */
    private void showBusinessLicenseImage(String image) {
        ImageLoader.loadRounded(mIvBusinessLicense, image, 4);
        mTvTipBL.setVisibility(View.GONE);
    }

    private void showIdCardImage(boolean front, String image) {
        ImageView imageView = front ? mIvIDCardFont : mIvIDCardBack;
        ImageLoader.loadRounded(imageView, image, 4);
        if (front) {
            mTvTipIDCardFont.setVisibility(View.GONE);
        } else {
            mTvTipIDCardBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_auth_result;
    }

    @Override
    public MvpPresenter createPresenter() {
        // A plain base presenter, since the fragment has no presenter logic of its own.
        return new MvpBasePresenter<>();
    }

    public void setShopResult(GetShopMgrResult shopResult) {
        this.shopResult = shopResult;
    }
}
