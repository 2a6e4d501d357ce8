/*
 * Shows a borderless dialog that asks how a business-license image should be used: cropped or as
 * it is. The constructor inflates the layout, wires three buttons and installs the view. The two
 * choice buttons pass the choice to the listener, which may be null, and every button then closes
 * the dialog.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.m1248.android.mall.R;

public class ShopAuthBusinessLicenseDialog extends Dialog {
  private BusinessLicenseListener listener;

  public ShopAuthBusinessLicenseDialog(@NonNull Context context, BusinessLicenseListener listener) {
    super(context, R.style.Widget_Dialog_Trans);

    requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置dialog不显示系统自带的标题栏
    this.listener = listener;

    View view = LayoutInflater.from(context)
        .inflate(R.layout.dialog_shop_auth_business_license, null);

    view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    // 截取
    view.findViewById(R.id.tv_cut).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A null listener is allowed: the choice is then ignored, but the dialog still closes.
        if (ShopAuthBusinessLicenseDialog.this.listener != null) {
          ShopAuthBusinessLicenseDialog.this.listener.onCut();
        }
        dismiss();
      }
    });

    // 使用原图
    view.findViewById(R.id.tv_original).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (ShopAuthBusinessLicenseDialog.this.listener != null) {
          ShopAuthBusinessLicenseDialog.this.listener.onOriginal();
        }
        dismiss();
      }
    });

    setContentView(view);
  }

  /**
   * Callback pair for the two choices. Each is called once per click, before the dialog is
   * dismissed.
   */
  public interface BusinessLicenseListener {
    void onCut();
    void onOriginal();
  }
}
