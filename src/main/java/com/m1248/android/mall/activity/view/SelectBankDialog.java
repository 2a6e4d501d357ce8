/*
 * A bottom-anchored dialog that loads the user's bank list and lets the user pick one bank on a
 * wheel. Construction binds the views, hooks up the wheel listeners and starts the request at
 * once. On success the names and ids are stored in two parallel arrays and the wheel is shown; on
 * error the loading view shows the message. The wheel listeners keep selectedName and selectedId
 * in step with the current row, and OK hands that pair to the listener before dismissing.
 */
package com.m1248.android.mall.activity.view;

import com.m1248.android.mall.base.AppConstants;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.StringWheelAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBankListResultClientResponse;
import com.m1248.android.mall.api.result.GetBankListResult;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.mall.widget.wheel.OnWheelChangedListener;
import com.m1248.android.mall.widget.wheel.OnWheelScrollListener;
import com.m1248.android.mall.widget.wheel.WheelView;
import com.m1248.android.model.Bank;

import java.util.List;

public class SelectBankDialog extends Dialog {
  @BindView(R.id.wheel_reason) WheelView mWheelBank;
  @BindView(R.id.empty_view) LCEView mEmptyView;
  /**
   * The bank id to preselect when the list arrives. The default -1 only matches a bank whose id is
   * -1, so otherwise the wheel starts at the first row.
   */
  private long initialBankId = -1;
  /**
   * bankNames and bankIds run in parallel: index i in one describes the same bank as index i in
   * the other.
   */
  private String[] bankNames;
  private String selectedName;
  private long selectedId;
  private long[] bankIds;
  private StringWheelAdapter wheelAdapter;
  private BankSelectListener listener;

  public void setListener(BankSelectListener listener) {
    this.listener = listener;
  }

  public SelectBankDialog(Context context) {
    this(context, -1);
  }

  public SelectBankDialog(Context context, long initialBankId) {
    super(context, R.style.Widget_Dialog_Bottom);
    setup(context, initialBankId);
  }

  private void setup(Context context, long initialBankId) {
    this.initialBankId = initialBankId;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.dialog_select_refund_reason, null);
    ButterKnife.bind(this, view);
    mWheelBank.addChangingListener(new OnWheelChangedListener() {
      @Override
      public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The new row index looks up both arrays, so they must be filled by loadBanks before the
        // wheel can change.
        selectedName = bankNames[newValue];
        selectedId = bankIds[newValue];
        wheelAdapter.setSelectedIndex(mWheelBank.getCurrentItem());
      }
    });
    mWheelBank.addScrollingListener(new OnWheelScrollListener() {
      @Override
      public void onScrollingStarted(WheelView wheel) {
      }

      @Override
      public void onScrollingFinished(WheelView wheel) {
        wheelAdapter.setSelectedIndex(mWheelBank.getCurrentItem());
      }
    });
    mWheelBank.setDrawShadows(false);
    mWheelBank.setWheelForeground(R.mipmap.wheel_val_2);
    setContentView(view);
    // The request starts during construction, so the loading state is visible as soon as the
    // dialog is shown.
    loadBanks();
  }

  private void loadBanks() {
    mEmptyView.showLoading();
    ApiService apiService = HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class);
    apiService.getBankList(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
      @Override
      public void onSuccess(ResultClient result) {
        GetBankListResultClientResponse response = (GetBankListResultClientResponse)result;
        // Each bank contributes its abbreviation as the wheel label, plus its id. If several banks
        // share initialBankId, the last one becomes the start row. For ids 7, 12 and 30 with
        // initialBankId 12, currentItem ends as 1.
        List<Bank> banks = ((GetBankListResult) response.getData()).getList();
        bankNames = new String[banks.size()];
        bankIds = new long[banks.size()];
        int i = 0;
        int currentItem = 0;
        for (Bank bank : banks) {
          bankNames[i] = bank.getAbbr();
          bankIds[i] = bank.getId();
          if (bank.getId() == initialBankId) {
            currentItem = i;
          }
          i++;
        }
        // The stored selection starts at the first bank; the wheel is then moved to currentItem,
        // and the adapter is told which row to highlight.
        selectedId = bankIds[0];
        selectedName = bankNames[0];
        wheelAdapter = new StringWheelAdapter(getContext(), bankNames,
            R.layout.list_cell_dialog_time, R.id.tv_value);
        wheelAdapter.setItemTextSize(14);
        mWheelBank.setViewAdapter(wheelAdapter);
        mWheelBank.setCurrentItem(currentItem);
        wheelAdapter.setSelectedIndex(mWheelBank.getCurrentItem());
        mEmptyView.hide();
      }

      @Override
      public void onError(int errorCode, String msg) {
        mEmptyView.showError(msg, errorCode);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.getWindow().setGravity(Gravity.BOTTOM);
    Display d = this.getWindow().getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高用
    WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值
    // The dialog spans the full display width and, with bottom gravity, sits along the lower edge
    // of the screen.
    p.width = d.getWidth();  // 设置为屏幕宽度
    this.getWindow().setAttributes(p);
  }

  @OnClick(R.id.tv_cancel)
  void clickCancel() {
    dismiss();
  }


  @OnClick(R.id.tv_ok)
  void clickOk() {
    // If OK is tapped before the list loads, selectedId is still 0 and selectedName is null, the
    // field defaults, and those are what the listener receives.
    if (listener != null) {
      listener.onBankSelected(selectedId, selectedName);
    }
    dismiss();
  }

  public interface BankSelectListener {
    void onBankSelected(long bankId, String bankName);
  }
}
