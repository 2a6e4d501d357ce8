/*
 * Shows a full-width, top-anchored dialog for editing a keyword and a start/end date range, seeded
 * from constructor values, and hands the three strings to the confirm listener on OK. The keyword
 * follows the edit text through a watcher. Dates are set from SelectDateDialog picks or cleared to
 * empty. Each clear icon is shown only when its value is non-empty. Cancel, OK, a cancel of the
 * dialog and any dismiss all run closeInput, which drops focus, disables the field and hides the
 * keyboard.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.R;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.DateUtils;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.Calendar;

public class CirclePickGoodsFilterDialog extends Dialog{
    private OnFilterConfirmListener confirmListener;

    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.iv_clear_input)
    ImageView mIvClearInput;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.iv_clear_start)
    ImageView mIvClearStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.iv_clear_end)
    ImageView mIvClearEnd;

    /**
     * Runs on each edit, including the setText call in the constructor, so keyword holds the
     * trimmed text and the clear icon hides when only spaces remain; e.g. "  shoes " is stored as
     * "shoes".
     */
    private TextWatcher keywordWatcher=new SimpleTextWatcher(){
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            keyword=s.toString().trim();
            mIvClearInput.setVisibility(TextUtils.isEmpty(s.toString().trim())? View.GONE:View.VISIBLE);
        }
    };

    /**
     * Current filter values: dates are "yyyy-MM-dd" after a pick, empty after clearing, or
     * whatever the caller passed until either happens.
     */
    private String keyword, startDate, endDate;
    public CirclePickGoodsFilterDialog(@NonNull Context context, String keyword, String startDate, String endDate) {
        super(context, R.style.Widget_Dialog_TopV2);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root=LayoutInflater.from(context).inflate(R.layout.dialog_circle_pick_goods_filter,null);
        ButterKnife.bind(this,root);
        this.keyword=keyword;
        this.startDate=startDate;
        this.endDate=endDate;
        // The watcher is added before setText so that the initial keyword passes through the same
        // trimming and clear-icon update.
        mEtInput.addTextChangedListener(keywordWatcher);
        mEtInput.setText(keyword);
        // closeInput disables the field, so it is enabled explicitly here.
        mEtInput.setEnabled(true);
        mTvStart.setText(startDate);
        mTvEnd.setText(endDate);
        // TextUtils.isEmpty treats both null and "" as empty, so either one starts the clear icon
        // hidden.
        mIvClearStart.setVisibility(TextUtils.isEmpty(startDate)? View.GONE:View.VISIBLE);
        mIvClearEnd.setVisibility(TextUtils.isEmpty(endDate)? View.GONE:View.VISIBLE);
        setContentView(root);
        // Cancel and dismiss both hide the keyboard, which covers closes that bypass the cancel
        // and OK buttons.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                closeInput();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                closeInput();
            }
        });
    }

    public void setConfirmListener(OnFilterConfirmListener l){
        this.confirmListener=l;
    }

    @OnClick(R.id.iv_clear_input)
    void clickClearInput(){
        // Clearing the Editable fires the watcher, which resets keyword to empty and hides this
        // icon.
        mEtInput.getText().clear();
    }

    @OnClick(R.id.tv_start)
    void clickStart(){
        // The picker opens on the current start date; only a selection changes startDate, so
        // closing the picker without choosing keeps the old value.
        SelectDateDialog sdd=new SelectDateDialog(getContext(),startDate);
        sdd.setListener(new SelectDateDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Calendar calendar) {
                startDate= DateUtils.format(calendar.getTime(),"yyyy-MM-dd");
                mTvStart.setText(startDate);
                mIvClearStart.setVisibility(TextUtils.isEmpty(startDate)? View.GONE:View.VISIBLE);
            }
        });
        sdd.show();
    }

    @OnClick(R.id.iv_clear_start)
    void clickClearStart(){
        // The date is cleared to an empty string rather than null, so the listener receives "" for
        // a date cleared here.
        startDate="";
        mTvStart.setText(startDate);
        mIvClearStart.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_end)
    void clickEnd(){
        SelectDateDialog sdd=new SelectDateDialog(getContext(),endDate);
        sdd.setListener(new SelectDateDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Calendar calendar) {
                endDate= DateUtils.format(calendar.getTime(),"yyyy-MM-dd");
                mTvEnd.setText(endDate);
                mIvClearEnd.setVisibility(TextUtils.isEmpty(endDate)? View.GONE:View.VISIBLE);
            }
        });
        sdd.show();
    }

    @OnClick(R.id.iv_clear_end)
    void clickClearEnd(){
        endDate="";
        mTvEnd.setText(endDate);
        mIvClearEnd.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel(){
        closeInput();
        dismiss();
    }

    private void closeInput() {
        mEtInput.clearFocus();
        mEtInput.setEnabled(false);
        KeyboardUtils.hideSoftInput(mEtInput);
    }

    @OnClick(R.id.tv_ok)
    void clickOk(){
        // The input is closed and the dialog dismissed before the listener runs; the listener gets
        // the three values as they stand at that moment.
        closeInput();
        dismiss();
        if (confirmListener!=null){
            confirmListener.onFilterConfirm(keyword,startDate,endDate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // Pins the window to the top of the screen and stretches it to the full display width.
        dialogWindow.setGravity(Gravity.TOP);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽度
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
    }

    public interface OnFilterConfirmListener {
        void onFilterConfirm(String keyword, String start, String end);
    }
}
