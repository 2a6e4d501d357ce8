/*
 * Shows a bottom, full-width dialog listing four link sources plus a cancel row. The goods,
 * group-buy, seckill and link rows report options 0 to 3 to the callback and then dismiss. Cancel
 * only dismisses and never tells the callback. The layout is inflated and bound in the
 * constructor, and onCreate stretches the window to the display width.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.R;

public class ChooseLinkFromDialog extends Dialog {
  private LinkChooseCallback callback;

  public ChooseLinkFromDialog(Context context, LinkChooseCallback callback) {
    super(context, R.style.Widget_Dialog_Bottom);
    init(context);
    this.callback = callback;
  }

  private void init(Context context) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    View v = LayoutInflater.from(context).inflate(R.layout.dialog_choose_link_from, null);
    ButterKnife.bind(this, v);
    setContentView(v);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setGravity(Gravity.BOTTOM);
    Display d = getWindow().getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = getWindow().getAttributes();
    p.width = d.getWidth();
    getWindow().setAttributes(p);
  }

  @OnClick(R.id.tv_cancel)
  void clickCancel() {
    // No callback runs here, so the caller cannot tell a cancel from a dismissal by other means.
    dismiss();
  }

  /**
   * Bound to the goods row; reports option 0.
   */
  @OnClick(R.id.tv_goods)
  void clickCamera() {
    if (callback != null) {
      callback.choose(0);
    }
    dismiss();
  }

  /**
   * Bound to the group-buy row; reports option 1.
   */
  @OnClick(R.id.tv_groupbuy)
  void clickLibrary() {
    if (callback != null) {
      callback.choose(1);
    }
    dismiss();
  }

  @OnClick(R.id.tv_seckill)
  void clickSecKill() {
    // Option 2 stands for the seckill row.
    if (callback != null) {
      callback.choose(2);
    }
    dismiss();
  }

  @OnClick(R.id.tv_link)
  void clickLink() {
    if (callback != null) {
      // Option 3 stands for the link row.
      callback.choose(3);
    }
    dismiss();
  }

  public interface LinkChooseCallback {
    void choose(int option);
  }
}
