/*
 * Login screen: checks that the account and password are not blank, passes them to the presenter's
 * signIn2, and routes the user on the result. Opening the screen clears stored login data and
 * refills the last saved account. When EXTRA_EXIT is true, it also shows a login-expired toast.
 * Text watchers show each clear icon only while its field has text. A keyboard-visibility
 * registration shrinks and fades the logo while the soft keyboard is up and restores it when the
 * keyboard hides, using the full logo size cached in width and height. A successful login or
 * registration finishes with RESULT_OK.
 */
package com.m1248.android.mall.activity;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.account2.SignInPresenter;
import com.m1248.android.mall.account2.SignInPresenterImpl;
import com.m1248.android.mall.account2.SignInView;
import com.m1248.android.mall.api.result.SignUpResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.KeyboardUtils;
import lib.keyboard.visibility.event.KeyboardVisibility;
import lib.keyboard.visibility.event.KeyboardVisibilityListener;
import lib.keyboard.visibility.event.KeyboardVisibilityRegistration;

public class SignInActivity extends MBaseActivity implements SignInView
{
	/**
	 * Boolean extra; true makes init show the login-expired toast.
	 */
	public static final String EXTRA_EXIT = "key_exit";
	private static final int REQUEST_CODE_REGISTER = 1;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
	@BindView(R.id.et_password)
	EditText mEtPassword;
	@BindView(R.id.iv_clear_account)
	View clearAccount;
    @BindView(R.id.iv_clear_pwd)
    View clearPwd;
    @BindView(R.id.ly_logo)
	View lyLogo;

    /**
     * Shows clearAccount only while the account field is non-empty; passwordWatcher does the same
     * for clearPwd.
     */
    private TextWatcher accountWatcher = new SimpleTextWatcher(){
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) 
        {
            super.onTextChanged(s, start, before, count);
            clearAccount.setVisibility(TextUtils.isEmpty(s)?View.GONE:View.VISIBLE);
        }
    };
    
    private TextWatcher passwordWatcher = new SimpleTextWatcher(){
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            super.onTextChanged(s, start, before, count);
            clearPwd.setVisibility(TextUtils.isEmpty(s)?View.GONE:View.VISIBLE);
        }
    };
	
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }
    
    @Override
    public void onDestroy() 
    {
        super.onDestroy();
        // Unregisters the keyboard listener and the text watchers set up in init, so none outlive
        // the screen.
        keyboardWatcher.unregister();
        mEtMobile.removeTextChangedListener(accountWatcher);
        mEtPassword.removeTextChangedListener(passwordWatcher);
    }
    @Override
    protected boolean hasBackButton() {
        return false;
    }
    @Override
    protected int getActionBarCustomView() {
        return 0;
    }
    @Override
    protected void initActionBar(Toolbar toolbar) 
    {
        super.initActionBar(toolbar);
        // INVISIBLE rather than GONE hides the back icon but keeps its space in the toolbar.
        toolbar.findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);
    }
	@Override
	protected int getLayoutRes() {
		return R.layout.activity_sign_in;
	}

	@Override
	protected void init(Bundle savedInstanceState)
	{
        setActionBarTitle("登录");
        // Watchers are attached before the account is filled in, so the clear icon already shows
        // for a restored account.
        mEtMobile.addTextChangedListener(accountWatcher);
        mEtPassword.addTextChangedListener(passwordWatcher);
        mEtMobile.setText(Application.getLastLoginAccount());
        // Puts the cursor after the last character of the restored account.
        mEtMobile.setSelection(mEtMobile.getText().toString().length());
        // Clears any stored session before a new login.
        Application.getApplicationInstance().clearLoginData();
        if(getIntent()!=null && getIntent().getBooleanExtra(EXTRA_EXIT,false)){
            Application.showToast("登录过期，请重新登录~");
        }
        // Shrink the logo while the soft keyboard is shown
        keyboardWatcher = KeyboardVisibility.register(this, new KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if(visible){
                    hideLogo();
                }else{
                    showLogo();
                }
            }
        });
	}
    @OnClick(R.id.iv_clear_account)
    void clickAccount()
    {
        mEtMobile.setText("");
        mEtMobile.requestFocus();
    }
    
    @OnClick(R.id.iv_clear_pwd)
    void clickPwd()
    {
        mEtPassword.setText("");
        mEtPassword.requestFocus();
    }

    @OnClick(R.id.tv_forget_pwd)
    void clickForgetPwd()
    {
        ActivityNavigator.openForgetPwd(this,false);
    }

    @OnClick(R.id.tv_register)
    void clickRegister()
    {
        ActivityNavigator.openSignUp(this,REQUEST_CODE_REGISTER);
    }

    @OnClick(R.id.btn_sign_in)
    void clickSignIn()
    {
	    // Both fields are trimmed before the empty check, so whitespace-only input counts as
	    // empty, and the field's hint is what the toast shows.
	    String account = mEtMobile.getText().toString().trim();
	    if(TextUtils.isEmpty(account)){
            Application.showToast(mEtMobile.getHint().toString());
            mEtMobile.requestFocus();
            KeyboardUtils.showKeyboard(mEtMobile);
	        return;
        }
        String password = mEtPassword.getText().toString().trim();
        if(TextUtils.isEmpty(password)){
            Application.showToast(mEtPassword.getHint().toString());
            mEtPassword.requestFocus();
            KeyboardUtils.showKeyboard(mEtPassword);
            return;
        }
        // Focus is cleared and the keyboard hidden before the presenter is called, which also
        // triggers the logo to grow back.
        mEtMobile.clearFocus();
        mEtPassword.clearFocus();
        KeyboardUtils.hideKeyboard(getCurrentFocus());
        ((SignInPresenter) presenter).signIn2(account,password);
    }
	
	@NonNull
    public SignInPresenter newPresenter() {
        return new SignInPresenterImpl();
    }

    /**
     * Full logo size, captured the first time the logo reports a non-zero width; 0 means not
     * measured yet.
     */
    private int width;
	private int height;
	private KeyboardVisibilityRegistration keyboardWatcher;

	private void hideLogo(){
        // Example: a 400x200 logo shrinks to 200x100 while fading from 1 to 0; if the logo has not
        // been laid out yet, both sizes stay 0 and the size does not visibly change.
        if(width==0 && lyLogo.getWidth()>0){
            width = lyLogo.getWidth();
            height = lyLogo.getHeight();
        }
        animateLogo(false, width, height,width/2,height/2);
    }

    private void showLogo(){
        if(width==0 && lyLogo.getWidth()>0){
            width = lyLogo.getWidth();
            height = lyLogo.getHeight();
        }
        // Reverse of hideLogo: grows from half to full size while fading in from 0 to 1.
        animateLogo(true, width/2, height/2,width,height);
    }
    
    private void animateLogo(boolean show, int intStartWidth,int intStartHeight, int intEndWidth,int intEndHeight){
        // These local holders named width and height hide the cached fields; their names are only
        // keys read back by getAnimatedValue below.
        PropertyValuesHolder width = PropertyValuesHolder.ofInt("width", intStartWidth, intEndWidth);
        PropertyValuesHolder height = PropertyValuesHolder.ofInt("height", intStartHeight, intEndHeight);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", show?0.0f:1.0f, show?1.0f:0.0f);
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(width,height,alpha);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedWidth = (Integer) valueAnimator.getAnimatedValue("width");
                int animatedHeight = (Integer) valueAnimator.getAnimatedValue("height");
                // Each frame writes the new size into the logo's layout params; the cast requires
                // the logo's parent to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lyLogo.getLayoutParams();
                params.width = animatedWidth;
                params.height = animatedHeight;
                lyLogo.setLayoutParams(params);
                float alpha = (Float) valueAnimator.getAnimatedValue("alpha");
                lyLogo.setAlpha(alpha);
            }
        });
        animator.setTarget(lyLogo);
        // Glider applies CubicEaseIn easing to the animator and runs it over 250 ms.
        Glider.glide(Skill.CubicEaseIn, 250, animator).start();
    }

    @Override
    public void onSignInResult(SignUpResult result) {
        // Users with a shop id above 0 go to the main screen and have the typed account saved for
        // next time; others are sent to create a shop, and their account is not saved.
        if(result.getCurrentUser().getShopId()>0){
            Application.setLastLoginAccount(mEtMobile.getText().toString());
            ActivityNavigator.openMain(this);
            setResult(RESULT_OK);
            finish();
        }else{
            ActivityNavigator.openCreateShop(this);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A finished registration closes this screen with RESULT_OK as well.
                case REQUEST_CODE_REGISTER:
                    this.setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
