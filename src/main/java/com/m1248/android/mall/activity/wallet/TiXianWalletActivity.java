/*
 * Lets a signed-in user choose where to withdraw to (a bank account or WeChat) and enter an
 * amount, then passes the checked amount in cents to a second step screen. The activity is the
 * WalletView of a WalletPresenter, which holds the bank info, the WeChat state and the current
 * withdraw type, and reports back through showWithdrawLimit, showBankInfo and showWechatInfo.
 * WeChat authorization results arrive as local broadcasts. If the screen is not visible, they are
 * parked in pending flags and replayed in onResume. Limits from showWithdrawLimit bound what
 * parseAmount accepts, and clickSubmit checks the chosen destination before parsing.
 */
package com.m1248.android.mall.activity.wallet;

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
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.view.WechatShopQrcodeDialog;
import com.m1248.android.mall.api.result.GetWechatInfoResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.presenter.wallet.WalletPresenter;
import com.m1248.android.mall.presenter.wallet.WalletPresenterImpl;
import com.m1248.android.mall.presenter.wallet.WalletView;
import com.m1248.android.mall.util.DecimalInputFilter;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.BankInfo;
import com.midatia.common.kit.util.KeyboardUtils;

public class TiXianWalletActivity extends MBaseActivity implements WalletView {

    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.iv_clear_price)
    ImageView mIvClearPrice;
    @BindView(R.id.ly_less)
    View mLyLess;
    @BindView(R.id.tv_less_money)
    TextView mTvLess;
    @BindView(R.id.tv_rule_two)
    TextView mTvRuleTwo;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_no)
    TextView mTvBankNo;
    @BindView(R.id.tv_bank_account)
    TextView mTvBankAccount;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.iv_check_bank)
    ImageView mIvCheckBank;
    @BindView(R.id.iv_check_wechat)
    ImageView mIvCheckWechat;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Request code for the bank selection screen; onActivityResult reads the "key_bank" extra only
     * for this code.
     */
    private static final int REQUEST_CODE_BANK = 3;
    /**
     * Request code for the step two screen; a RESULT_OK reply with it closes this screen with
     * RESULT_OK as well.
     */
    private static final int REQUEST_CODE_SUBMIT = 1;

    /**
     * Upper limit in cents, set by showWithdrawLimit; while it is 0, parseAmount applies no upper
     * bound.
     */
    private long maxAmount;
    /**
     * Lower limit in cents; the hint and rule texts show it in whole yuan by integer division, so
     * 1050 displays as 10.
     */
    private int minAmount;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending bind is handled before a pending cancel. If both flags are set, the cancel
        // flag stays set until a later resume. The WeChat status is then refreshed on every resume
        // either way.
        if (pendingWechatBind) {
            bindWechat();
            pendingWechatBind = false;
        } else if (pendingWechatCancel) {
            onWechatAuthFailed();
            pendingWechatCancel = false;
        }
        ((WalletPresenter) presenter).refreshWechatStatus();
    }

    private void bindWechat() {
        // Hides the wait dialog and asks the presenter to bind with the code that wechatReceiver
        // last accepted.
        this.hideWaitDialog();
        ((WalletPresenter) presenter).requestBindWechat(wechatCode);
    }

    private void onWechatAuthFailed() {
        Application.showToast("授权绑定失败");
        this.hideWaitDialog();
    }

    @NonNull
    public WalletPresenter providePresenter() {
        return new WalletPresenterImpl();
    }

    @Override
    public void onDestroy() {
        // The receiver registered in init is unregistered here; otherwise LocalBroadcastManager
        // would keep holding it, and through it this activity.
        mEtPrice.removeTextChangedListener(priceWatcher);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wechatReceiver);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("立即提现");
        setActionBarRight("提现记录");
        // Registration comes before the sign-in check, so the receiver is registered whenever
        // onDestroy unregisters it, even when init returns early.
        IntentFilter wxFilter = new IntentFilter("wx_code");
        wxFilter.addAction("wx_cancel");
        LocalBroadcastManager.getInstance(this).registerReceiver(wechatReceiver, wxFilter);
        // Without a current user the screen closes at once and skips the watcher, the input filter
        // and the data request.
        if (Application.getCurrentUser() == null) {
            finish();
            Application.showToast("登录过期，请重新登录");
            return;
        }
        mEtPrice.addTextChangedListener(priceWatcher);
        DecimalInputFilter decimalInputFilter = new DecimalInputFilter();
        decimalInputFilter.setDecimalDigits(2);
        // The filter is set to two decimal digits, matching the whole cents that parseAmount works
        // in; setFilters replaces any filters from the layout with this single one.
        mEtPrice.setFilters(new InputFilter[]{decimalInputFilter});
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean isForce, boolean isRefresh) {
        // Each call, whatever its page or flags, also asks the presenter for the withdraw info.
        super.requestData(page, isForce, isRefresh);
        ((WalletPresenter) presenter).requestWithdrawInfo();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onActionRightClick(View view) {
        ActivityNavigator.openWithdrawRecordList(this);
    }

    @OnClick(R.id.iv_clear_price)
    void clickClearPrice() {
        mEtPrice.getText().clear();
    }

    @OnClick(R.id.tv_all)
    void clickAll() {
        // Fills in the full upper limit and moves the cursor to the end, so further typing appends
        // to it.
        mEtPrice.setText(MoneyFormatter.formatPlainPrice(maxAmount));
        mEtPrice.setSelection(mEtPrice.getText().toString().length());
    }

    @OnClick(R.id.ly_bank)
    void clickBank() {
        // With no saved account, the select screen opens directly with null. Otherwise a dialog
        // offers to change the account or to use it; using it picks type 10 and the bank check
        // mark.
        if (((WalletPresenter) presenter).getBankInfo() == null) {
            ActivityNavigator.openSelectBank(this, ((WalletPresenter) presenter).getBankInfo(), REQUEST_CODE_BANK);
        } else {
            new CustomDialog.CustomDialogBuilder(this).setMessageText(((WalletPresenter) presenter).getBankInfo().getShortDest()).setNegativeButton("修改账户", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ActivityNavigator.openSelectBank(TiXianWalletActivity.this, ((WalletPresenter) presenter).getBankInfo(), REQUEST_CODE_BANK);
                }
            }).setPositiveButton("提现到该账户", R.color.main_orange, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((WalletPresenter) presenter).setWithdrawType(10);
                    mIvCheckBank.setSelected(true);
                    mIvCheckWechat.setSelected(false);
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @OnClick(R.id.ly_wechat)
    void clickWechat() {
        // Binding is checked first, then following. Only when isWechatBound and isWechatFollowed
        // are both true is type 21 chosen, with the WeChat check mark.
        if (!((WalletPresenter) presenter).isWechatBound()) {
            showBindWechatDialog();
        } else if (!((WalletPresenter) presenter).isWechatFollowed()) {
            showFollowWechatDialog();
        } else {
            ((WalletPresenter) presenter).setWithdrawType(21);
            mIvCheckWechat.setSelected(true);
            mIvCheckBank.setSelected(false);
        }
    }

    private void showBindWechatDialog() {
        new CustomDialog.CustomDialogBuilder(this).setMessageText("提现到微信钱包需要先绑定微信，您还未绑定微信，是否立即绑定？").setNegativeButton(R.string.cancel, null).setPositiveButton("立即绑定", R.color.main_orange, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((WalletPresenter) presenter).requestWechatAuth(TiXianWalletActivity.this);
                dialog.dismiss();
            }
        }).show();
    }

    private void showFollowWechatDialog() {
        // The QR dialog is built once and reused, and isShowing stops a second show while it is
        // open.
        if (wechatBindDialog == null) {
            wechatBindDialog = new WechatShopQrcodeDialog(this);
            wechatBindDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // A dismissal within 500 ms of the last refresh is ignored. For example, a
                    // dismiss at 10000 ms after a refresh at 9700 ms is skipped, since 300 <= 500.
                    if (System.currentTimeMillis() - lastRequestTime <= 500) {
                        return;
                    }
                    lastRequestTime = System.currentTimeMillis();
                    ((WalletPresenter) presenter).refreshWechatStatus();
                }
            });
        }
        if (!wechatBindDialog.isShowing()) {
            wechatBindDialog.show();
        }
    }

    @Override
    public void showWithdrawLimit(long max, int min) {
        // Stores the limits that parseAmount later checks against.
        maxAmount = max;
        minAmount = min;
        mTvHint.setHint(getString(R.string.hint_tixian_less_format, minAmount / 100));
        mTvRuleTwo.setText(getString(R.string.tixian_rule_limit_less, minAmount / 100));
        // mTvLess shows the upper limit formatted by MoneyFormatter.
        mTvLess.setText(MoneyFormatter.formatPlainPrice(max));
        mLyLess.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBankInfo(BankInfo bankInfo) {
        if (bankInfo != null) {
            mTvBankAccount.setText(bankInfo.getName());
            mTvBankName.setText(bankInfo.getBankName());
            mTvBankNo.setText(bankInfo.getFormatAccount());
            mTvBankNo.setVisibility(View.VISIBLE);
        } else {
            mTvBankAccount.setText(null);
            mTvBankName.setText(null);
            mTvBankNo.setText(null);
            mTvBankNo.setVisibility(View.GONE);
        }
        // Every call, with or without an account, resets the selection to the bank and to type 10.
        mIvCheckBank.setSelected(true);
        mIvCheckWechat.setSelected(false);
        ((WalletPresenter) presenter).setWithdrawType(10);
    }

    @Override
    public void showWechatInfo(GetWechatInfoResult.WechatUser wechatUser) {
        if (wechatUser != null) {
            mTvWechat.setText(wechatUser.getNickName());
        } else {
            mTvWechat.setText("");
        }
        // Like showBankInfo, this moves the selection back to the bank with type 10, so each call
        // undoes a WeChat choice made earlier in clickWechat.
        mIvCheckBank.setSelected(true);
        mIvCheckWechat.setSelected(false);
        ((WalletPresenter) presenter).setWithdrawType(10);
    }

    /**
     * Returns the amount in cents, or -1 after a toast in these cases: the text is empty, the
     * amount is not positive, it exceeds Integer.MAX_VALUE, it is below minAmount, or it is above
     * a nonzero maxAmount. Only the empty case also opens the keyboard.
     */
    private long parseAmount() {
        String text = mEtPrice.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Application.showToast("请输入提现金额");
            mEtPrice.requestFocus();
            KeyboardUtils.showSoftInput(mEtPrice);
            return -1;
        }
        // Yuan to cents, rounded to the cent, e.g. "12.5" gives 1250.
        long amount = Math.round(Double.parseDouble(text) * 100);
        // Rounding can give 0. For example, "0.00" gives 0, which is refused here as not positive.
        if (amount > Integer.MAX_VALUE || amount <= 0) {
            Application.showToast("您输入的金额不合法,请重新输入");
            mEtPrice.requestFocus();
            return -1;
        }
        // Example: with minAmount 1000, "9.99" gives 999 and is refused.
        if (amount < minAmount) {
            Application.showToast("提现金额不能低于" + MoneyFormatter.formatPlainPrice(minAmount) + "元");
            mEtPrice.requestFocus();
            return -1;
        }
        if (maxAmount > 0 && amount > maxAmount) {
            Application.showToast("最多可提现：" + MoneyFormatter.formatPlainPrice(maxAmount) + "元");
            return -1;
        }
        amount = Math.round(Double.parseDouble(MoneyFormatter.formatPlainPrice(
                Double.parseDouble(text) * 100)) * 100);
        return amount;
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // Type 10 needs a saved bank account, and type 21 needs a bound and followed WeChat. Any
        // other type goes straight to amount parsing.
        if (((WalletPresenter) presenter).getWithdrawType() == 10) {
            if (((WalletPresenter) presenter).getBankInfo() == null) {
                Application.showToast("请添加提现银行卡");
                return;
            }
        } else if (((WalletPresenter) presenter).getWithdrawType() == 21) {
            if (!((WalletPresenter) presenter).isWechatBound()) {
                Application.showToast("请绑定微信");
                return;
            }
            if (!((WalletPresenter) presenter).isWechatFollowed()) {
                Application.showToast("请先关注微信公众号");
                return;
            }
        }
        long amount = parseAmount();
        // parseAmount returns -1 on every failure, so only a positive amount opens step two. Step
        // two also receives the bank info, the type and the presenter's name.
        if (amount > 0) {
            ActivityNavigator.openTixianWalletStep2(this, ((WalletPresenter) presenter).getBankInfo(), ((WalletPresenter) presenter).getWithdrawType(), amount, ((WalletPresenter) presenter).getName(), REQUEST_CODE_SUBMIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the select screen with a non-null "key_bank" replaces the account;
        // cancelling leaves the current one in place.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BANK) {
            BankInfo bankInfo = data.getParcelableExtra("key_bank");
            if (bankInfo != null) {
                ((WalletPresenter) presenter).setBankInfo(bankInfo);
                showBankInfo(bankInfo);
            }
        } else if (requestCode == REQUEST_CODE_SUBMIT && resultCode == RESULT_OK) {
            // Passes the success back to whatever opened this screen, then closes it.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Created on first use by showFollowWechatDialog and kept for reuse.
     */
    private WechatShopQrcodeDialog wechatBindDialog;
    /**
     * Set by wechatReceiver when a code arrives while the screen is not visible; cleared in
     * onResume once the bind is started.
     */
    private boolean pendingWechatBind;
    /**
     * Set by wechatReceiver when a cancel arrives while the screen is not visible; cleared in
     * onResume after the failure is shown.
     */
    private boolean pendingWechatCancel;
    /**
     * Time in ms of the last status refresh triggered by dismissing the QR dialog, used for the
     * 500 ms throttle.
     */
    private long lastRequestTime;
    /**
     * Last accepted auth code. A broadcast repeating the same code is ignored, and a cancel clears
     * it.
     */
    private String wechatCode;
    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The hint shows only while the field is empty and the clear icon only while it has
            // text, so exactly one of the two is visible.
            mTvHint.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
            mIvClearPrice.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private BroadcastReceiver wechatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("wx_code".equals(intent.getAction())) {
                String code = intent.getStringExtra("key_code");
                String state = intent.getStringExtra("key_state");
                // Codes whose "key_state" is not "wechat_bind" are ignored.
                if (!"wechat_bind".equals(state)) {
                    return;
                }
                // Example: two "wx_code" broadcasts carrying the same code lead to one bind, since
                // the second matches wechatCode.
                if (wechatCode != null && wechatCode.equals(code)) {
                    return;
                }
                wechatCode = code;
                // When isVisible() is false, the bind waits for onResume.
                if (isVisible()) {
                    bindWechat();
                } else {
                    pendingWechatBind = true;
                }
            } else if ("wx_cancel".equals(intent.getAction())) {
                if (isVisible()) {
                    onWechatAuthFailed();
                } else {
                    pendingWechatCancel = true;
                }
                // Clearing the code lets a later broadcast with the same code be accepted again.
                wechatCode = null;
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tixian_wallet;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

}
