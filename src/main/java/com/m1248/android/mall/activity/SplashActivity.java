/*
 * Shows the launch screen and routes the user onward. On Android 6.0 and later, write access to
 * external storage must be granted first: an info dialog leads to the system request, and a denial
 * leads to a rationale dialog or, when shouldShowRequestPermissionRationale is false, to a dialog
 * that opens the app's settings page. Each path that finds the permission granted calls
 * navigateAfterSplash, which opens the welcome guide at once on first run, or else waits
 * SPLASH_DELAY_MS and lets goNext choose sign-in, the main screen or shop creation. Both routes
 * finish this activity.
 */
package com.m1248.android.mall.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.animation.SpringAnimation;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.im.ImHelper;
import com.m1248.android.mall.widget.CustomDialog;

import java.util.ArrayList;

/*
  闪屏页
 */
public class SplashActivity extends MBaseActivity{
  /**
   * How long the splash stays up before goNext runs, in milliseconds; used only when the guide has
   * already been shown.
   */
  private static final long SPLASH_DELAY_MS=3300;

  /**
   * Created while the activity is constructed on the main thread, so the delayed goNext runs on
   * that thread.
   */
  private Handler mHandler=new Handler();

  private ValueAnimator logoValueAnimator;

  private TextView mTvDesc;

  private LinearLayout llContent;

  private boolean pendingAnimation;

  private ArrayList<SpringAnimation> springAnimations;

  private SpringAnimation logoSpringAnimation;

  /**
   * Kept so the settings dialog is built once, reused on each later denial, and can be dismissed
   * from onActivityResult once access is granted.
   */
  private CustomDialog permissionDialog;

  @Override protected int getLayoutRes(){
    return R.layout.activity_splash;
  }

  @Override protected void init(Bundle bundle){
    ImHelper.setAppStarted(true);
    // On re-creation from saved state, the launch intent is replaced with an empty one so later
    // getIntent calls see no launch extras.
    if(bundle!=null)setIntent(new Intent());
    // Runtime permissions exist only from Android 6.0 (M); older versions go straight on to
    // navigation.
    if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M){
      if(ContextCompat.checkSelfPermission(this,permissions[0])
          !=PackageManager.PERMISSION_GRANTED){
        showPermissionDialog();
      }else{
        navigateAfterSplash();
      }
    }else{
      navigateAfterSplash();
    }
  }

  private String[] permissions=new String[]{
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  @Override protected void onResume(){
    super.onResume();
    startAnimations();
  }

  private void startAnimations(){
    // The flag is cleared before anything starts, so a later resume does not replay the
    // animations.
    if(!pendingAnimation)return;
    pendingAnimation=false;
    // Springs start one after another, 100 ms apart by list position: the first at 0 ms, the third
    // at 200 ms.
    for(final SpringAnimation spring : springAnimations){
      llContent.postDelayed(new Runnable(){
        @Override public void run(){
          spring.start();
        }
      },springAnimations.indexOf(spring)*100);
    }
    // The logo animations are posted 300 ms out and the value animator adds its own 100 ms start
    // delay, so it moves at about 400 ms.
    mTvDesc.postDelayed(new Runnable(){
      @Override public void run(){
        logoValueAnimator.setStartDelay(100);
        logoValueAnimator.start();
        logoSpringAnimation.start();
      }
    },300);
  }

  private void navigateAfterSplash(){
    // When the guide has not been shown yet, the guide opens immediately instead of waiting for
    // the splash delay.
    if(Application.isGuideShown()==true){
      mHandler.postDelayed(new Runnable(){
        @Override public void run(){
          goNext();
        }
      },SPLASH_DELAY_MS);
    }else{
      Intent intent=new Intent(this,WelcomeGuideActivity.class);
      startActivity(intent);
      finish();
      overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
    }
  }

  @Override public void onBackPressed(){
    //在闪屏页不可返回
  }

  /**
   * The screen has no presenter logic; a plain base presenter satisfies the MVP base class.
   */
  @NonNull @Override public MvpPresenter createPresenter(){
    return new MvpBasePresenter<>();
  }

  private void goNext(){
    // Sign-in is required both when logged out and when the IM account is empty, so a logged-in
    // user without an IM account is also sent to sign in.
    if(Application.isLoggedIn()==false
        ||TextUtils.isEmpty(ImHelper.getAccount())){
      ActivityNavigator.openSignIn(this,0);
    }else{
      // A positive shop id means the user already has a shop; zero or a negative id leads to shop
      // creation.
      if(Application.getCurrentUser().getShopId()>0){
        ActivityNavigator.openMain(this);
      }else{
        ActivityNavigator.openCreateShop(this);
      }
    }
    // Finishing keeps the splash out of the back stack; the transition is overridden right after
    // finish so the slide applies to this switch.
    finish();
    overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
  }

  private void showPermissionDialog(){
    View content= LayoutInflater.from(this)
        .inflate(R.layout.dialog_permission_request_info,null);
    // Not cancelable, so the only way forward is the button that triggers the system permission
    // request.
    new CustomDialog.CustomDialogBuilder(this)
                                         .setCancelable(false)
                                         .setCanceledOnTouchOutside(false)
                                         .setTitle("开启"+getResources().getString(R.string.app_name))
                                         .setContentWithPadding(content,0)
                                         .setPositiveButton("下一步",new DialogInterface.OnClickListener(){
                                           @Override public void onClick(DialogInterface dialog,int which){
                                             dialog.dismiss();
                                             requestStoragePermission();
                                           }
                                         })
                                         .show();
  }

  private void requestStoragePermission(){
    // 321 is the request code checked in onRequestPermissionsResult.
    ActivityCompat.requestPermissions(this,permissions,321);
  }

  @Override public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,
      @NonNull int[] grantResults){
    super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    // Only the first result is inspected, matching the single-entry permissions array.
    if(requestCode==321&&Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M){
      // An empty result array takes the else branch and proceeds to navigation like a grant.
      if(grantResults.length>0&&grantResults[0]!=PackageManager.PERMISSION_GRANTED){
        // False after a denial means the system will no longer show its own prompt, so only the
        // settings page can grant access; true allows a rationale and another request.
        if(shouldShowRequestPermissionRationale(permissions[0])==false){
          showPermissionDeniedDialog();
        }else{
          showPermissionRationale();
        }
      }else{
        navigateAfterSplash();
      }
    }
  }

  private void showPermissionRationale(){
    new CustomDialog.CustomDialogBuilder(this)
                        .setMessageText(getString(R.string.dialog_need_permission_info))
                        .setPositiveButton(R.string.ok,new DialogInterface.OnClickListener(){
                          @Override public void onClick(DialogInterface dialog,int which){
                            dialog.dismiss();
                            requestStoragePermission();
                          }
                        })
                        .setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener(){
                          @Override public void onClick(DialogInterface dialog,int which){
                            dialog.dismiss();
                            // Declining the rationale closes the splash without navigating
                            // anywhere.
                            finish();
                          }
                        })
                        .show();
  }

  private void showPermissionDeniedDialog(){
    if(permissionDialog==null){
      // The settings button's handler does not dismiss the dialog; onActivityResult dismisses it
      // if it is still showing once access is granted.
      permissionDialog=new CustomDialog.CustomDialogBuilder(this)
                                       .setCanceledOnTouchOutside(false)
                                       .setCancelable(false)
                                       .setTitle(getString(R.string.dialog_permission_reject_go_settings_title))
                                       .setMessageText(
                                           getString(R.string.dialog_permission_reject_go_settings_tip,
                                               getResources().getString(R.string.app_name)))
                                       .setPositiveButton("去开启",new DialogInterface.OnClickListener(){
                                         @Override public void onClick(DialogInterface dialog,int which){
                                           openAppSettings();
                                         }
                                       })
                                       .setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener(){
                                         @Override public void onClick(DialogInterface dialog,int which){
                                           finish();
                                         }
                                       }).build();
    }
    // The reused dialog is shown again after each failed return from settings.
    permissionDialog.show();
  }

  private void openAppSettings(){
    Intent intent=new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // A package URI with this app's own package name opens its details page in system settings.
    intent.setData(Uri.fromParts("package",getPackageName(),null));
    // 123 is the request code onActivityResult checks on return from settings.
    startActivityForResult(intent,123);
  }

  @Override protected void onActivityResult(int requestCode,int resultCode,Intent data){
    super.onActivityResult(requestCode,resultCode,data);
    if(requestCode==123&&Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M){
      // The grant state is re-checked directly rather than read from resultCode; if access is
      // still missing, the settings dialog is shown again.
      if(ContextCompat.checkSelfPermission(this,permissions[0])
          !=PackageManager.PERMISSION_GRANTED){
        showPermissionDeniedDialog();
      }else{
        if(permissionDialog!=null&&permissionDialog.isShowing()){
          permissionDialog.dismiss();
        }
        navigateAfterSplash();
      }
    }
  }
}
