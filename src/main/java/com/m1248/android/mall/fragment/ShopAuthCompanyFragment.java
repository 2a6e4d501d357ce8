/*
 * Collects a company's licence number, company name, legal person, a verification code and three
 * photos (a business licence and the front and back of an ID card), then passes all of them to the
 * RegPresenter for submission. Tapping an image frame opens a single-image selector. The pick
 * comes back through onActivityResult and opens a dialog that offers crop or original. A crop goes
 * to a crop screen whose result also returns through onActivityResult. Either route ends in
 * showBusinessLicenseImage or showIdCardImage, which store the path that clickSubmit checks.
 * Prefill happens only if setShopMgrResult runs before initViews.
 */
package com.m1248.android.mall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.imageselector.ImageSelectorBuilder;
import com.m1248.android.mall.activity.view.ShopAuthBusinessLicenseDialog;
import com.m1248.android.mall.activity.view.ShopAuthIdDialog;
import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.model.BusinessLicence;
import com.m1248.android.mall.shop.RegPresenter;
import com.m1248.android.mall.shop.RegPresenterImpl;
import com.m1248.android.mall.shop.RegView;
import com.m1248.android.mall.util.ImageLoader;
import com.midatia.common.kit.util.KeyboardUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

import java.util.ArrayList;

public class ShopAuthCompanyFragment extends BaseFragment implements RegView {
    /**
     * Codes 1–3 tag selector results and 4–6 tag crop results; onActivityResult dispatches on
     * these values alone, so they must stay distinct.
     */
    private static final int requestPickBusinessLicense = 1;
    private static final int requestPickIdCardFont = 2;
    private static final int requestPickIdCardBack = 3;
    private static final int requestCropBusinessLicense = 4;
    private static final int requestCropIdCardFont = 5;
    private static final int requestCropIdCardBack = 6;

    @BindView(R.id.et_business_license)
    EditText mEtBusinessLicense;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_legal_person)
    EditText mEtLegalPerson;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.progress_bar)
    CircularProgressBar mCodeProgressBar;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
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

    /**
     * These paths are what clickSubmit hands on; RegPresenter uploads a picked file first and sends
     * its address. A non-empty value here is the only thing that counts as "uploaded".
     */
    private String businessLicensePath;
    private String idCardFontPath;
    private String idCardBackPath;
    // Images picked while the fragment was not visible; the chooser opens in onResume
    private String pendingBusinessLicensePath;
    private String pendingIdCardFontPath;
    private String pendingIdCardBackPath;
    /**
     * Read only in initViews, so it must be set through setShopMgrResult before the view is
     * created, or no prefill happens.
     */
    private GetShopMgrResult shopMgrResult;

    /**
     * Kept so that starting a new countdown can cancel the running one; otherwise two timers would
     * both rewrite the button text.
     */
    private CodeCountDownTimer codeCountDownTimer;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public void setShopMgrResult(GetShopMgrResult getShopMgrResult){
        this.shopMgrResult = getShopMgrResult;
    }

    @Override
    protected void initViews(View view) {
        // Fixes each frame's height in dp and derives its width from the same ratio later passed
        // to the crop screen, so a cropped image fits its frame; e.g. a 200 px height gives
        // (int)(200 × 1.414141414) = 282 px width.
        ViewGroup.LayoutParams layoutParams = mIvBusinessLicense.getLayoutParams();
        layoutParams.height = (int) KeyboardUtils.dpToPx(100);
        layoutParams.width = (int) (layoutParams.height * 1.414141414f);
        mIvBusinessLicense.setLayoutParams(layoutParams);

        layoutParams = mIvIDCardFont.getLayoutParams();
        // ID card frames are 60 dp tall with their own ratio; e.g. a 120 px height gives (int)(120
        // × 1.585185185) = 190 px width.
        layoutParams.height = (int) KeyboardUtils.dpToPx(60);
        layoutParams.width = (int) (layoutParams.height * 1.585185185f);
        mIvIDCardFont.setLayoutParams(layoutParams);

        layoutParams = mIvIDCardBack.getLayoutParams();
        layoutParams.height = (int) KeyboardUtils.dpToPx(60);
        layoutParams.width = (int) (layoutParams.height * 1.585185185f);
        mIvIDCardBack.setLayoutParams(layoutParams);
        // Prefill only when a verify record exists and its status equals 200; the licence data is
        // stored on the shop as a JSON string and parsed here with Gson into a BusinessLicence.
        if(shopMgrResult != null && shopMgrResult.getVerify() != null && shopMgrResult.getVerify().getStatus() == 200){
            BusinessLicence businessLicence = new Gson().fromJson(shopMgrResult.getShop().getBusinessLicence(), BusinessLicence.class);
            mEtBusinessLicense.setText(businessLicence.getNumber());
            mEtCompanyName.setText(businessLicence.getCompanyName());
            mEtLegalPerson.setText(businessLicence.getLegalPerson());
            mEtCompanyName.requestFocus();

            // Showing a stored image also sets its path field, so a prefilled form can be
            // resubmitted without picking the photos again.
            if(!TextUtils.isEmpty(businessLicence.getImage())){
                showBusinessLicenseImage(businessLicence.getImage());
            }

            // ID card images arrive as one comma-separated string: the first entry is the front
            // and the second is the back, and any further entries are ignored; e.g. "a.jpg,b.jpg"
            // fills the front with a.jpg and the back with b.jpg, while a single entry fills only
            // the front.
            if(!TextUtils.isEmpty(businessLicence.getIdCardImages())){
                String[] images = businessLicence.getIdCardImages().split(",");
                if(images.length > 0){
                    showIdCardImage(true, images[0]);
                }
                if(images.length > 1){
                    showIdCardImage(false, images[1]);
                }
            }

        }
    }

    public RegPresenter newPresenter() {
        return new RegPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_auth_company;
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        ((RegPresenter) presenter).loadRegCode();
    }

    @Override
    public void showRegCode(GetRegCodeResult result) {
        Application.showToast("已发送验证码");
        startCodeCountDown(result.getSeconds());
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
    }

    /**
     * Cancels any running timer before starting a new one, so only the latest countdown updates
     * the button.
     */
    public void startCodeCountDown(int seconds) {
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
        }
        codeCountDownTimer = new CodeCountDownTimer(seconds);
        codeCountDownTimer.start();
    }


    @Override
    public void showError(String errorMsg) {
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        Application.showToast(errorMsg);
    }

    @Override
    public void onAuthSubmitted() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showRegCodeLoading() {
        mTvGetCode.setVisibility(View.INVISIBLE);
        mCodeProgressBar.setVisibility(View.VISIBLE);
        ((CircularProgressDrawable) mCodeProgressBar.getIndeterminateDrawable()).start();
    }

    @OnClick(R.id.iv_business_license)
    void clickBL() {
        ImageSelectorBuilder.create(getActivity())
                .showCamera(true)
                .count(1)
                .single()
                .start(this, requestPickBusinessLicense);
    }

    @OnClick(R.id.iv_idcard_font)
    void clickIDCardFont() {
        ImageSelectorBuilder.create(getActivity())
                .showCamera(true)
                .count(1)
                .single()
                .start(this, requestPickIdCardFont);
    }

    @OnClick(R.id.iv_idcard_back)
    void clickIDCardBack() {
        ImageSelectorBuilder.create(getActivity())
                .showCamera(true)
                .count(1)
                .single()
                .start(this, requestPickIdCardBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(pendingBusinessLicensePath)) {
            showBusinessLicenseChooser(pendingBusinessLicensePath);
        } else if (!TextUtils.isEmpty(pendingIdCardFontPath)) {
            showIdCardFontChooser(pendingIdCardFontPath);
        } else if (!TextUtils.isEmpty(pendingIdCardBackPath)) {
            showIdCardBackChooser(pendingIdCardBackPath);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == requestPickBusinessLicense) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
            if (imagePaths != null && imagePaths.size() > 0) {
                final String path = imagePaths.get(0);
                // When the fragment is not visible, the path is parked in a pending field and
                // onResume opens the chooser instead.
                if (isVisible()) {
                    showBusinessLicenseChooser(path);
                } else {
                    pendingBusinessLicensePath = path;
                }
            }
        } else if (requestCode == requestPickIdCardFont) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
            if (imagePaths != null && imagePaths.size() > 0) {
                final String path = imagePaths.get(0);
                if (isVisible()) {
                    showIdCardFontChooser(path);
                } else {
                    pendingIdCardFontPath = path;
                }
            }
        } else if (requestCode == requestPickIdCardBack) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
            if (imagePaths != null && imagePaths.size() > 0) {
                final String path = imagePaths.get(0);
                if (isVisible()) {
                    showIdCardBackChooser(path);
                } else {
                    pendingIdCardBackPath = path;
                }
            }
        } else if (requestCode == requestCropBusinessLicense) {
            // A crop result is shown as-is with no chooser, because the crop was already the
            // user's choice.
            ArrayList<String> pathList = data.getStringArrayListExtra("key_images");
            if (pathList != null && pathList.size() > 0) {
                showBusinessLicenseImage(pathList.get(0));
            }
        } else if (requestCode == requestCropIdCardFont) {
            ArrayList<String> pathList = data.getStringArrayListExtra("key_images");
            if (pathList != null && pathList.size() > 0) {
                showIdCardImage(true, pathList.get(0));
            }
        } else if (requestCode == requestCropIdCardBack) {
            ArrayList<String> pathList = data.getStringArrayListExtra("key_images");
            if (pathList != null && pathList.size() > 0) {
                showIdCardImage(false, pathList.get(0));
            }
        }
    }

    private void showIdCardFontChooser(String imagePath){
        // Both options clear the pending path, so onResume does not offer the same image again.
        new ShopAuthIdDialog(getActivity(), new ShopAuthIdDialog.ShopAuthIdListener() {
            @Override
            public void onCut() {
                cropIdCardImage(true, imagePath);
                pendingIdCardFontPath = null;
            }

            @Override
            public void onOriginal() {
                showIdCardImage(true, imagePath);
                pendingIdCardFontPath = null;
            }
        }).show();
    }

    private void showIdCardBackChooser(String imagePath){
        // Same flow as the front chooser, with false selecting the back frame and the back crop
        // request code.
        new ShopAuthIdDialog(getActivity(), new ShopAuthIdDialog.ShopAuthIdListener() {
            @Override
            public void onCut() {
                cropIdCardImage(false, imagePath);
                pendingIdCardBackPath = null;
            }

            @Override
            public void onOriginal() {
                showIdCardImage(false, imagePath);
                pendingIdCardBackPath = null;
            }
        }).show();
    }

    private void showBusinessLicenseChooser(String imagePath) {
        // Cropping ends in onActivityResult under requestCropBusinessLicense, while the original
        // option shows the picked file at once.
        new ShopAuthBusinessLicenseDialog(getActivity(), new ShopAuthBusinessLicenseDialog.BusinessLicenseListener() {
            @Override
            public void onCut() {
                cropBusinessLicenseImage(imagePath);
                pendingBusinessLicensePath = null;
            }

            @Override
            public void onOriginal() {
                showBusinessLicenseImage(imagePath);
                pendingBusinessLicensePath = null;
            }
        }).show();
    }

    private void showBusinessLicenseImage(String imagePath) {
        // Loads the image with corner radius 4, records the path that clickSubmit requires and
        // hides the upload tip.
        ImageLoader.loadRounded(mIvBusinessLicense, imagePath, 4);
        businessLicensePath = imagePath;
        mTvTipBL.setVisibility(View.GONE);
    }

    private void cropBusinessLicenseImage(String imagePath) {
        // Passes the frame's width-to-height ratio so the crop output matches the frame set in
        // initViews.
        ActivityNavigator.openPhotoCrop(this, imagePath, 1.414141414f, 800, requestCropBusinessLicense);
    }

    private void showIdCardImage(boolean isFont, String imagePath) {
        // isFont true targets the front frame, tip and path; false targets the back.
        ImageLoader.loadRounded(isFont ? mIvIDCardFont : mIvIDCardBack, imagePath, 4);
        if (isFont) {
            idCardFontPath = imagePath;
            mTvTipIDCardFont.setVisibility(View.GONE);
        } else {
            idCardBackPath = imagePath;
            mTvTipIDCardBack.setVisibility(View.GONE);
        }
    }

    private void cropIdCardImage(boolean isFont, String imagePath) {
        // The crop request code follows isFont, so the result is routed back to the matching
        // frame.
        ActivityNavigator.openPhotoCrop(this, imagePath, 1.585185185f, 800, isFont ? requestCropIdCardFont : requestCropIdCardBack);
    }

    @OnClick({R.id.rl_id_font})
    void clickFont() {

    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        String companyName = mEtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            Application.showToast(mEtCompanyName.getHint().toString());
            mEtCompanyName.requestFocus();
            KeyboardUtils.showSoftInput(mEtCompanyName);
            return;
        }
        String businessLicence = mEtBusinessLicense.getText().toString().trim();
        if (TextUtils.isEmpty(businessLicence)) {
            Application.showToast(mEtBusinessLicense.getHint().toString());
            mEtBusinessLicense.requestFocus();
            KeyboardUtils.showSoftInput(mEtBusinessLicense);
            return;
        }
        String legalPerson = mEtLegalPerson.getText().toString().trim();
        if (TextUtils.isEmpty(legalPerson)) {
            Application.showToast(mEtLegalPerson.getHint().toString());
            mEtLegalPerson.requestFocus();
            KeyboardUtils.showSoftInput(mEtLegalPerson);
            return;
        }
        if (TextUtils.isEmpty(businessLicensePath)) {
            Application.showToast("请先上传您的营业执照！");
            return;
        }
        if (TextUtils.isEmpty(idCardFontPath)) {
            Application.showToast("请先上传您的法人身份证正面照！");
            return;
        }
        if(TextUtils.isEmpty(idCardBackPath)){
            Application.showToast("请先上传您的法人身份证反面照！");
            return;
        }
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Application.showToast(mEtCode.getHint().toString());
            mEtCode.requestFocus();
            KeyboardUtils.showSoftInput(mEtCode);
            return;
        }
        ((RegPresenter) presenter).submitBusinessLicence(companyName, businessLicence, legalPerson, businessLicensePath, idCardFontPath, idCardBackPath, code);
    }

    /**
     * Counts down seconds × 1000 ms with a tick every 1000 ms; e.g. 60 seconds runs for 60,000 ms,
     * and integer division shows 59,999 ms left as "59s".
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long seconds) {
            super(seconds * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The timer can outlive the fragment, and getResources would fail once the fragment is
            // detached, so ticks after detaching are skipped.
            if(!isAdded()){
                return;
            }
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            mTvGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            if(!isAdded()){
                return;
            }
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_orange));
            mTvGetCode.setText("获取验证码");
        }
    }

}
