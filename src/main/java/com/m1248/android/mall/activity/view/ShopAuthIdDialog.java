/*
 * Shows a borderless crop-or-original choice dialog for an ID image. The layout is inflated and
 * set as the content first, and then the close, crop and original buttons are wired on that same
 * view object. Setting the content early therefore does not affect the listeners.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.m1248.android.mall.R;

public class ShopAuthIdDialog extends Dialog {
  /**
   * Set once in the constructor and possibly null, so it is checked on each click.
   */
  private final ShopAuthIdListener listener;

  public ShopAuthIdDialog(@NonNull Context context, ShopAuthIdListener listener) {
    super(context, R.style.Widget_Dialog_Trans);

    this.listener = listener;

    requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置dialog不显示系统自带的标题栏

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_auth_id, null);
    setContentView(view);

    view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    view.findViewById(R.id.tv_cut).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (ShopAuthIdDialog.this.listener != null) {
          ShopAuthIdDialog.this.listener.onCut();
        }
        dismiss();
      }
    });

    view.findViewById(R.id.tv_original).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (ShopAuthIdDialog.this.listener != null) {
          ShopAuthIdDialog.this.listener.onOriginal();
        }
        dismiss();
      }
    });
  }

  /**
   * Receives the user's choice. Dismissal follows the call, so the handler runs while the dialog
   * is still showing.
   */
  public interface ShopAuthIdListener {
    void onOriginal();
    void onCut();
  }
}
