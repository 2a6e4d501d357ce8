/*
 * Shows a two-button prompt after a product supply is published, asking whether to go on and
 * publish the other kind of supply. Either button is forwarded to a DialogInterface click
 * listener.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.R;

public class CircleSaveProductSuccessDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    private DialogInterface.OnClickListener clickListener;
    /**
     * 类型 0分销转批发 1批发转分销
     */
    public CircleSaveProductSuccessDialog(@NonNull Context context, int type, DialogInterface.OnClickListener clickListener) {
        super(context, R.style.Widget_Dialog_Trans);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root= LayoutInflater.from(context).inflate(R.layout.dialog_circle_save_product_success,null);
        ButterKnife.bind(this,root);
        setContentView(root);
        this.clickListener=clickListener;
        // Type 0 asks about continuing with wholesale supply after a distribution supply was
        // published; any other value, not only 1, shows the reverse texts.
        if (type==0){
            mTvTitle.setText("是否继续批发供货？");
            mTvDesc.setText("分销供货发布成功，是否继续发布批发供货？");
        }else{
            mTvTitle.setText("是否继续分销供货？");
            mTvDesc.setText("批发供货发布成功，是否继续发布分销供货？");
        }
    }

    @OnClick(R.id.tv_positive)
    void clickPos(){
        if (clickListener!=null){
            clickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @OnClick(R.id.tv_negative)
    void clickNeg(){
        if (clickListener!=null){
            clickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
