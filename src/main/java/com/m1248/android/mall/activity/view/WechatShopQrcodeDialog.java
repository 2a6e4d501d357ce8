/*
 * Builds a dialog that shows a shop QR code sized to the screen, saves the image on a long press,
 * and has a button that launches an external chat app. The launch path first scans installed
 * packages through isWechatInstalled. Only when the package is found does it start that app's
 * launcher activity. A toast is shown instead when the package is absent or the activity cannot be
 * started.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.List;

public class WechatShopQrcodeDialog extends Dialog {
  public WechatShopQrcodeDialog(@NonNull Context context) {
    super(context, R.style.Widget_Dialog_Trans);
    requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置dialog不显示系统自带的标题栏

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_wechat_shop_qrcode, null);

    // 根据屏幕宽度放大二维码
    ImageView qrcodeView = (ImageView) view.findViewById(R.id.iv_code);
    ViewGroup.LayoutParams layoutParams = qrcodeView.getLayoutParams();
    // Width and height both use 65% of the screen width, which keeps the code square; a
    // 1080-pixel-wide screen gives 702 by 702.
    layoutParams.width = (int) (KeyboardUtils.getScreenWidth() * 0.65f);
    layoutParams.height = (int) (KeyboardUtils.getScreenWidth() * 0.65f);
    qrcodeView.setLayoutParams(layoutParams);

    // 长按图片保存
    view.findViewById(R.id.iv_code).setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        // Saves the bundled QR resource image; returning true consumes the long press.
        com.m1248.android.mall.util.ImageSaver.saveResourceImage(view.getContext(), R.mipmap.ic_shop_qrcode);
        return true;
      }
    });

    // 打开微信
    view.findViewById(R.id.tv_open_wechat).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isWechatInstalled(view.getContext())) {
          try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 系统中的位置跟新任务中同时开启
            intent.setComponent(cmp);
            view.getContext().startActivity(intent);

            // The dialog closes only after a successful start; if the start fails it stays open
            // and the toast is shown.
            dismiss();
          } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Application.showToast("您还未安装微信!");
          }
        } else {
          Application.showToast("您还未安装微信!");
        }
      }
    });

    setContentView(view);
  }

  /**
   * 是否安装微信
   */
  public static boolean isWechatInstalled(Context context) {
    PackageManager pm = context.getPackageManager();
    // Flag 0 asks for basic package info. The loop compares each package name and returns on the
    // first match, and returns false if the list is null or empty.
    List<PackageInfo> info = pm.getInstalledPackages(0);
    if (info != null) {
      for (int index = 0; index < info.size(); index++) {
        String pn = info.get(index).packageName;
        if (pn.equals("com.tencent.mm")) {
          return true;
        }
      }
    }
    return false;
  }
}
