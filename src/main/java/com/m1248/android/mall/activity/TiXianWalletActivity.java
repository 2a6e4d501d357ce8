/*
 * Runs the withdrawal form: the user enters an amount and picks a bank card (type 10) or WeChat
 * wallet (type 21), with the choice, bank and WeChat state held by the WithdrawPresenter. init
 * registers a local receiver for WeChat authorization results, sets up the amount field and
 * refreshes, and requestData asks the presenter for data it returns through showBalance,
 * showBalancingBank and showWechatUser. WeChat results that arrive while the screen is hidden are
 * kept in flags for onResume, which also reloads WeChat info. clickSubmit validates destination
 * and amount before opening the second step.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.WechatShopQrcodeDialog;
import com.m1248.android.mall.api.result.GetWechatInfoResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.wallet.WithdrawPresenter;
import com.m1248.android.mall.wallet.WithdrawPresenterImpl;
import com.m1248.android.mall.wallet.WithdrawView;
import com.m1248.android.mall.util.DecimalInputFilter;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.BankInfo;
import com.midatia.common.kit.util.KeyboardUtils;

public class TiXianWalletActivity extends MBaseActivity implements WithdrawView{
  private static final int REQUEST_CODE_WECHAT=1;
  /**
   * Request code for the bank selection screen, matched in onActivityResult.
   */
  private static final int REQUEST_CODE_BANK=3;
  @BindView(R.id.et_price) EditText mEtPrice;
  @BindView(R.id.iv_clear_price) ImageView mIvClearPrice;
  @BindView(R.id.tv_bank_account) TextView mTvBankAccount;
  @BindView(R.id.tv_bank_name) TextView mTvBankName;
  @BindView(R.id.tv_bank_no) TextView mTvBankNo;
  @BindView(R.id.iv_check_bank) ImageView mIvCheckBank;
  @BindView(R.id.iv_check_wechat) ImageView mIvCheckWechat;
  @BindView(R.id.btn_submit) TextView mBtnSubmit;
  @BindView(R.id.ly_less) View mLyLess;
  @BindView(R.id.tv_less_money) TextView mTvLess;
  @BindView(R.id.tv_wechat) TextView mTvWechat;
  @BindView(R.id.tv_rule_two) TextView mTvRuleTwo;

  /**
   * Shows the clear icon only while the amount field has text.
   */
  private TextWatcher priceWatcher=new TextWatcher(){
    @Override public void beforeTextChanged(CharSequence s,int start,int count,int after){
    }

    @Override public void onTextChanged(CharSequence s,int start,int before,int count){
      mIvClearPrice.setVisibility(TextUtils.isEmpty(s)?View.GONE : View.VISIBLE);
    }

    @Override public void afterTextChanged(Editable s){

    }
  };

  /**
   * Last authorization code handled, used to drop a repeated broadcast carrying the same code;
   * cleared on cancel so a later code is never blocked by it.
   */
  private String wechatCode;

  /**
   * Receives WeChat authorization outcomes sent through LocalBroadcastManager; registered in init
   * and unregistered in onDestroy.
   */
  private BroadcastReceiver wechatReceiver=new BroadcastReceiver(){
    @Override public void onReceive(Context context,Intent intent){
      if("wx_cancel".equals(intent.getAction())){
        // While the screen is not visible, the failure is only flagged and is reported later by
        // onResume.
        if(isVisible()){
          showBindFailed();
        }else{
          pendingBindCancel=true;
        }
        wechatCode=null;
      }else if("wx_code".equals(intent.getAction())){
        String code=intent.getStringExtra("key_code");
        String state=intent.getStringExtra("key_state");
        // Codes whose state is not the bind state are ignored, so only authorizations meant for
        // binding reach the presenter.
        if("wechat_bind".equals(state)==false){
          return;
        }
        // A second broadcast with the same code as the last handled one is dropped, so each code
        // is bound once.
        if(wechatCode!=null&&wechatCode.equals(code)){
          return;
        }
        wechatCode=code;
        if(isVisible()){
          bindWechat();
        }else{
          pendingBindRefresh=true;
        }
      }
    }
  };

  /**
   * Set when a bindable code arrives while the screen is hidden; onResume binds it then and clears
   * the flag.
   */
  private boolean pendingBindRefresh;

  /**
   * Set when a cancel arrives while the screen is hidden; onResume reports it only on a resume
   * with no pending bind.
   */
  private boolean pendingBindCancel;

  @Override protected void onPause(){
    super.onPause();
  }

  /**
   * Closes any wait dialog before handing the stored code to the presenter's bindWechat2.
   */
  private void bindWechat(){
    hideWaitDialog();
    ((WithdrawPresenter)presenter).bindWechat2(wechatCode);
  }

  /**
   * Each resume reloads WeChat info, so a binding or subscription completed elsewhere shows up
   * when the user returns.
   */
  @Override protected void onResume(){
    super.onResume();
    // A pending bind takes precedence; a pending cancel flag stays set until a resume with no
    // pending bind.
    if(pendingBindRefresh){
      bindWechat();
      pendingBindRefresh=false;
    }else{
      if(pendingBindCancel==true){
        showBindFailed();
        pendingBindCancel=false;
      }
    }
    ((WithdrawPresenter)presenter).loadWechatInfo();
  }

  /**
   * Also closes the wait dialog, since no bind call will follow.
   */
  private void showBindFailed(){
    Application.showToast("授权绑定失败");
    hideWaitDialog();
  }

  @NonNull public WithdrawPresenter newPresenter(){
    return new WithdrawPresenterImpl();
  }

  /**
   * Created on first use and reused, so its dismiss listener is attached only once.
   */
  private WechatShopQrcodeDialog wechatBindDialog;

  @Override protected boolean hasBackButton(){
    return true;
  }

  @Override protected int getActionBarCustomView(){
    return R.layout.toolbar_simple_back_with_right_text;
  }

  @NonNull @Override public MvpPresenter createPresenter(){
    return newPresenter();
  }

  @Override protected int getLayoutRes(){
    return R.layout.activity_tixian_wallet;
  }

  @Override public boolean isNeedSignIn(){
    return true;
  }

  @Override public void onDestroy(){
    mEtPrice.removeTextChangedListener(priceWatcher);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(wechatReceiver);
    super.onDestroy();
  }

  @Override protected void init(Bundle savedInstanceState){
    setActionBarTitle("立即提现");
    setActionBarRight("提现记录");

    IntentFilter intentFilter=new IntentFilter("wx_code");
    intentFilter.addAction("wx_cancel");
    LocalBroadcastManager.getInstance(this).registerReceiver(wechatReceiver,intentFilter);
    // Without a current user the screen closes at once; the receiver is already registered by
    // then, so onDestroy still has one to unregister.
    if(Application.getCurrentUser()==null){
      finish();
      Application.showToast("登录过期，请重新登录");
      return;
    }
    mEtPrice.addTextChangedListener(priceWatcher);
    // The filter is configured for two decimal digits, the precision kept when the amount is
    // multiplied by 100 into hundredths.
    DecimalInputFilter decimalInputFilter=new DecimalInputFilter();
    decimalInputFilter.setDecimalDigits(2);
    mEtPrice.setFilters(new InputFilter[]{decimalInputFilter});
    refresh(true);
  }

  /**
   * Every refresh, including the first one from init, reloads balance and account data through the
   * presenter.
   */
  @Override protected void requestData(int refreshType,boolean refresh,boolean delay){
    super.requestData(refreshType,refresh,delay);
    ((WithdrawPresenter)presenter).loadWithdrawData();
  }

  @Override protected void onActionRightClick(View right){
    ActivityNavigator.openWithdrawRecordList(this);
  }

  @OnClick(R.id.iv_clear_price) void clickClearPrice(){
    mEtPrice.getText().clear();
  }

  @OnClick(R.id.btn_all_price) void clickAll(){
    // Fills the field with the full balance, formatted from its hundredths value, and places the
    // cursor at the end for editing.
    mEtPrice.setText(MoneyFormatter.formatGroupedPrice(maxWithdrawable));
    mEtPrice.setSelection(mEtPrice.getText().toString().length());
  }

  @OnClick(R.id.ly_account) void clickBank(){
    // With no bank on file the picker opens directly; otherwise a dialog offers to change the
    // account or to select it as the destination.
    if(((WithdrawPresenter)presenter).getBalancingBank()==null){
      ActivityNavigator.openSelectBank(this,((WithdrawPresenter)presenter).getBalancingBank(),REQUEST_CODE_BANK);
    }else{
      new CustomDialog.CustomDialogBuilder(this)
                          .setMessageText(((WithdrawPresenter)presenter).getBalancingBank().getShortDest())
                          .setNegativeButton("修改账户",new DialogInterface.OnClickListener(){
                            @Override public void onClick(DialogInterface dialog,int which){
                              dialog.dismiss();
                              ActivityNavigator.openSelectBank(TiXianWalletActivity.this,
                                  ((WithdrawPresenter)presenter).getBalancingBank(),REQUEST_CODE_BANK);
                            }
                          })
                          .setPositiveButton("提现到该账户",R.color.main_red,new DialogInterface.OnClickListener(){
                            // Confirming switches the destination to bank (type 10) and moves the
                            // check mark to it.
                            @Override public void onClick(DialogInterface dialog,int which){
                              ((WithdrawPresenter)presenter).setType(10);
                              mIvCheckBank.setSelected(true);
                              mIvCheckWechat.setSelected(false);
                              dialog.dismiss();
                            }
                          })
                          .show();
    }
  }

  @OnClick(R.id.ly_wechat) void clickWechat(){
    // Choosing WeChat needs a bound WeChat user first and a subscription second; each missing step
    // opens its own prompt and leaves the type unchanged.
    if(((WithdrawPresenter)presenter).hasWechatUser()==false){
      promptBindWechat();
      return;
    }
    if(((WithdrawPresenter)presenter).isSubscribed()==false){
      showWechatBindDialog();
      return;
    }
    ((WithdrawPresenter)presenter).setType(21);
    mIvCheckWechat.setSelected(true);
    mIvCheckBank.setSelected(false);
  }

  private void promptBindWechat(){
    new CustomDialog.CustomDialogBuilder(this)
        .setMessageText("提现到微信钱包需要先绑定微信，您还未绑定微信，是否立即绑定？")
        .setNegativeButton(R.string.cancel,null)
        .setPositiveButton("立即绑定",R.color.main_red,new DialogInterface.OnClickListener(){
          @Override public void onClick(DialogInterface dialog,int which){
            ((WithdrawPresenter)presenter).startWechatAuth(TiXianWalletActivity.this);
            dialog.dismiss();
          }
        })
        .show();
  }

  /**
   * Time of the last WeChat info reload triggered by closing the QR dialog, in epoch milliseconds.
   */
  private long lastRequestTime;

  private void showWechatBindDialog(){
    if(wechatBindDialog==null){
      wechatBindDialog=new WechatShopQrcodeDialog(this);
      wechatBindDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
        @Override public void onDismiss(DialogInterface dialog){
          // Dismissals within 500 ms of the last reload are skipped: closing at 10,300 ms after a
          // reload at 10,000 ms sends no request.
          if(System.currentTimeMillis()-lastRequestTime<=500){
            return;
          }
          lastRequestTime=System.currentTimeMillis();
          ((WithdrawPresenter)presenter).loadWechatInfo();
        }
      });
    }
    // Tapping again while the dialog is up does not show it a second time.
    if(wechatBindDialog.isShowing()==false){
      wechatBindDialog.show();
    }
  }

  /**
   * Available balance in hundredths of a yuan, set by showBalance and read by clickAll and
   * parseWithdrawAmount.
   */
  private long maxWithdrawable;

  /**
   * Minimum withdrawal, also in hundredths; zero until showBalance runs.
   */
  private int minWithdrawable;

  @Override public void showBalance(long amount,int minWithdrawable){
    this.maxWithdrawable=amount;
    this.minWithdrawable=minWithdrawable;
    // Integer division drops the fraction in the hint: a minimum of 1050 is shown as 10.
    mEtPrice.setHint(getString(R.string.hint_tixian_less_format,this.minWithdrawable/100));
    mTvRuleTwo.setText(getString(R.string.tixian_rule_limit_less,this.minWithdrawable/100));
    mTvLess.setText(MoneyFormatter.formatYuanPrice(amount));
    mLyLess.setVisibility(View.VISIBLE);
  }

  @Override public void showBalancingBank(BankInfo bankInfo){
    if(bankInfo!=null){
      mTvBankAccount.setText(bankInfo.getName());
      mTvBankName.setText(bankInfo.getBankName());
      mTvBankNo.setText(bankInfo.getFormatAccount());
      mTvBankNo.setVisibility(View.VISIBLE);
    }else{
      mTvBankAccount.setText(null);
      mTvBankName.setText(null);
      mTvBankNo.setText(null);
      mTvBankNo.setVisibility(View.GONE);
    }
    // Any bank update resets the destination to bank (type 10), even when the bank was cleared.
    mIvCheckBank.setSelected(true);
    mIvCheckWechat.setSelected(false);
    ((WithdrawPresenter)presenter).setType(10);
  }

  @Override public void showWechatUser(GetWechatInfoResult.WechatUser wechatUser){
    if(wechatUser!=null){
      mTvWechat.setText(wechatUser.getNickName());
    }else{
      mTvWechat.setText("");
    }
    // Loading WeChat info likewise resets the destination to bank, so WeChat must be selected
    // again after each reload, including the one in onResume.
    mIvCheckBank.setSelected(true);
    mIvCheckWechat.setSelected(false);
    ((WithdrawPresenter)presenter).setType(10);
  }

  /**
   * Returns the amount to submit, or -1 after showing a message when the input is empty, not a
   * number, not positive, too large, below minWithdrawable or above maxWithdrawable.
   */
  private long parseWithdrawAmount(){
    String priceInput=mEtPrice.getText().toString().trim();
    if(TextUtils.isEmpty(priceInput)){
      Application.showToast("请输入提现金额");
      mEtPrice.requestFocus();
      KeyboardUtils.showSoftKeyboard(mEtPrice);
      return -1;
    }
    long priceValue;
    try{
      // Rounding absorbs double error: "0.29" times 100 gives 28.999999999999996, which Math.round
      // turns into 29.
      priceValue=Math.round(Double.parseDouble(priceInput)*100);
    }catch(NumberFormatException e){
      // A non-numeric entry becomes -1 and is then rejected by the range check below.
      priceValue=-1;
    }
    // Values above Integer.MAX_VALUE hundredths are refused, as are zero and negatives.
    if(priceValue>Integer.MAX_VALUE||priceValue<=0){
      Application.showToast("您输入的金额不合法,请重新输入");
      mEtPrice.requestFocus();
      return -1;
    }
    if(priceValue<minWithdrawable){
      Application.showToast("提现金额不能低于"+MoneyFormatter.formatIntegerPrice(minWithdrawable)+"元");
      mEtPrice.requestFocus();
      return -1;
    }
    // The upper limit applies only when a positive balance is known; with maxWithdrawable at 0,
    // any amount at or above the minimum passes.
    if(maxWithdrawable>0&&priceValue>maxWithdrawable){
      Application.showToast("最多可提现："+(MoneyFormatter.formatGroupedPrice(maxWithdrawable))+"元");
      return -1;
    }
    // The returned amount is recomputed from the raw text through MoneyFormatter.formatPlainPrice
    // and a further multiplication by 100, rather than being priceValue itself.
    return Math.round(Double.parseDouble(MoneyFormatter.formatPlainPrice(
        Double.parseDouble(priceInput)*100))
        *100);
  }

  @OnClick(R.id.btn_submit) void clickSubmit(){
    // Destination checks run before the amount is parsed, so a missing bank, WeChat binding or
    // subscription is reported first.
    if(((WithdrawPresenter)presenter).getType()==10){
      if(((WithdrawPresenter)presenter).getBalancingBank()==null){
        Application.showToast("请添加提现银行卡");
        return;
      }
    }else if(((WithdrawPresenter)presenter).getType()==21){
      if(((WithdrawPresenter)presenter).hasWechatUser()==false){
        Application.showToast("请绑定微信");
        return;
      }
      if(((WithdrawPresenter)presenter).isSubscribed()==false){
        Application.showToast("请先关注微信公众号");
        return;
      }
    }
    long amount=parseWithdrawAmount();
    // A result of -1 means parsing already showed a message, so nothing more is done.
    if(amount>0){
      ActivityNavigator.openTixianWalletStep2(this,((WithdrawPresenter)presenter).getBalancingBank(),
          ((WithdrawPresenter)presenter).getType(),amount,((WithdrawPresenter)presenter).getName(),1);
    }
  }

  @Override protected void onActivityResult(int requestCode,int resultCode,Intent data){
    super.onActivityResult(requestCode,resultCode,data);
    // A returned bank replaces the presenter's bank and refreshes the card views, which also
    // reselects bank as the destination.
    if(resultCode==Activity.RESULT_OK&&requestCode==REQUEST_CODE_BANK){
      BankInfo bankInfo=data.getParcelableExtra("key_bank");
      if(bankInfo!=null){
        ((WithdrawPresenter)presenter).setBalancingBank(bankInfo);
        showBalancingBank(bankInfo);
      }
    }else if(requestCode==1&&resultCode==Activity.RESULT_OK){
      setResult(RESULT_OK);
      finish();
    }
  }
}
