/*
 * Home screen with four bottom tabs, each showing a root fragment that getPageFragment builds and
 * FragmentNavController swaps into the container. Once storage permission is granted, init checks
 * for updates, loads order-close reasons, registers a local receiver for logout and push
 * broadcasts, and routes notification and push intents. A logout relaunches this activity with
 * exit extras that onNewIntent turns into a sign-in screen. Back must be pressed twice within two
 * seconds to leave, and the static isRunning flag is true from onCreate until onDestroy.
 */
package com.m1248.android.mall.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.EmptyFragment;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.broadcast.PushMessageTypeHelper;
import com.m1248.android.mall.fragment.FinanceInfoFragment;
import com.m1248.android.mall.fragment.main.MainMoreFragment;
import com.m1248.android.mall.fragment.main.MainShopFragment;
import com.m1248.android.mall.im.main.fragment.ImMainFragment;
import com.m1248.android.mall.session.SessionPresenter;
import com.m1248.android.mall.session.SessionPresenterImpl;
import com.m1248.android.mall.session.SessionView;
import com.m1248.android.mall.update.UpdateChecker;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.permission.annotation.OnMPermissionNeverAskAgain;
import com.midatia.common.fragment.navigation.FragmentNavController;
import com.midatia.common.kit.util.FileUtils;

import java.io.File;

public class MainActivity extends MBaseActivity
    implements SessionView, FragmentNavController.TransactionListener,
    FragmentNavController.RootFragmentListener {

  @NonNull @Override public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
    return newPresenter();
  }

  /**
   * The first press only shows a toast and records the time; a second press under 2000 ms later
   * exits. Example: presses at 10,000 and 11,500 ms exit, while presses at 10,000 and 12,500 ms
   * only toast again. lastBackPressTime starts at 0, so the very first press never exits.
   */
  @Override public void onBackPressed() {
    if (System.currentTimeMillis() - lastBackPressTime < 2000) {
      super.onBackPressed();
    } else {
      Application.showToast("再按一次退出" + getString(R.string.app_name));
      lastBackPressTime = System.currentTimeMillis();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
    isRunning = false;
  }

  @Override protected void onResume() {
    // The current user is reloaded on every resume, not only at creation.
    super.onResume();
    ((SessionPresenter) presenter).loadCurrentUser();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // These extras come from relaunchAfterLogout; the server flag picks openSignInWithExit over
    // openSignIn, and either way this activity finishes and skips the intent handlers.
    if (intent != null && intent.getBooleanExtra(keyExit, false)) {
      if (intent.getBooleanExtra(keyFromServer, false)) {
        ActivityNavigator.openSignInWithExit(this, 0);
      } else {
        ActivityNavigator.openSignIn(this, 0);
      }
      finish();
      return;
    }

    // 从通知栏打开应用
    handleNotifyIntent(intent);
    //推送
    handlePushIntent(intent);
  }

  /**
   * Request code for the bare storage request in init, kept apart from code 100 of the MPermission
   * request so onRequestPermissionsResult can tell them apart.
   */
  private static final int STORAGE_PERMISSION_REQUEST = 1;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    isRunning = true;
  }

  public static boolean isRunning;

  private FragmentNavController tabController;

  @Override protected int getLayoutRes() {
    return R.layout.activity_main;
  }

  @BindView(R.id.navigation) BottomNavigationBar mNavigation;

  private String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };

  @Override protected void init(Bundle savedInstanceState) {
    // Restores tab fragments from savedInstanceState and places them in the container; root
    // fragments come from getPageFragment.
    tabController = FragmentNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.container)
        .transactionListener(this)
        .rootFragmentListener(this, 5)
        .build();

    mNavigation.setActiveColor(R.color.main_orange)
        .setInActiveColor("#909AA6")
        .setBarBackgroundColor("#ffffff");
    mNavigation.setMode(1);
    mNavigation.addItem(new BottomNavigationItem(R.drawable.tab_icon_shop, getString(R.string.tab_name_shop)))
        .addItem(new BottomNavigationItem(R.drawable.tab_icon_money, getString(R.string.tab_name_money)))
        .addItem(new BottomNavigationItem(R.drawable.tab_icon_service, getString(R.string.tab_name_service)))
        .addItem(new BottomNavigationItem(R.drawable.tab_icon_more, getString(R.string.tab_name_more)))
        .initialise();

    mNavigation.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
      // Tapping the current tab again clears its stack back to the root fragment.
      @Override public void onTabReselected(int position) {
        tabController.clearStack();
      }

      @Override public void onTabUnselected(int position) {

      }

      @Override public void onTabSelected(int position) {
        // Tab positions map one-to-one to controller tabs; any other position is ignored.
        switch (position) {
          case 0:
            tabController.switchTab(0);
            break;
          case 1:
            tabController.switchTab(1);
            break;
          case 2:
            tabController.switchTab(2);
            break;
          case 3:
            tabController.switchTab(3);
            break;
        }
      }
    });

    // Without storage permission, init returns after requesting it. The update check, close-reason
    // loading, receiver registration, intent handling and cache cleanup then wait for the grant,
    // which starts the screen again (onRequestPermissionsResult).
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, permissions, STORAGE_PERMISSION_REQUEST);
      return;
    }
    UpdateChecker.checkUpdate(this);

    ((SessionPresenter) presenter).loadCloseOrderReasons();
    // 注册广播接收器
    IntentFilter intentFilter = new IntentFilter("com.m1248.android.mall.logout");
    // Both actions share one receiver, and onReceive dispatches by action.
    intentFilter.addAction(intentKeyPush);
    LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, intentFilter);

    // The first tab is selected before the intent is handled, so a notification intent can then
    // switch to tab 2.
    mNavigation.selectTab(0);
    handleNotifyIntent(getIntent());
    //推送
    handlePushIntent(getIntent());
    // Application directory under the external storage root, named after the package; when present
    // it is removed in the background.
    File file = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName());
    if (file.exists() && file.isDirectory()) {
      CacheCleanTask task = new CacheCleanTask(file);
      task.execute();
    }
  }

  private void handlePushIntent(Intent intent) {
    // Any non-null intent from a signed-out user sends them to sign-in and finishes, whether or
    // not it is a push. For a signed-in user, only intents with keyPush set to true open the
    // message list, typed by PushMessageTypeHelper from the intent.
    if (intent == null) return;
    if (!Application.isLoggedIn()) {
      ActivityNavigator.openSignIn(this, 0);
      finish();
      return;
    }
    boolean isPush = intent.getBooleanExtra(keyPush, false);
    if (!isPush) return;
    ActivityNavigator.openMessageList(this, PushMessageTypeHelper.getMessageType(intent), -1);
  }

  private void handleNotifyIntent(Intent intent) {
    // Same sign-in check as handlePushIntent; an intent carrying the NIM notification extra
    // selects tab 2, whose root is ImMainFragment.
    if (intent == null) return;
    if (!Application.isLoggedIn()) {
      ActivityNavigator.openSignIn(this, 0);
      finish();
      return;
    }
    if (!intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) return;
    if (mNavigation != null) mNavigation.selectTab(2);
  }

  @Override public void onFragmentTransaction(Fragment fragment, FragmentNavController.TransactionType type) {

  }

  @NonNull public SessionPresenter newPresenter() {
    return new SessionPresenterImpl();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // tabController is created in init, so this guards a save that happens before init has run.
    if (tabController != null) tabController.onSaveInstanceState(outState);
  }

  @Override public void onTabTransaction(Fragment fragment, int index) {

  }

  @Override public Fragment getPageFragment(int position) {
    // Positions beyond 0 to 3 get an EmptyFragment.
    switch (position) {
      case 0:
        return new MainShopFragment();
      case 1:
        return new FinanceInfoFragment();
      case 2:
        return new ImMainFragment();
      case 3:
        return new MainMoreFragment();
      default:
        return new EmptyFragment();
    }
  }

  /**
   * 重启MainActivity返回登录
   *
   * @param fromServer 是否是从服务端返回
   */
  private void relaunchAfterLogout(boolean fromServer) {
    // Starts this activity with the exit extras, which onNewIntent reads when this instance
    // receives the intent.
    Intent intent = new Intent(this, MainActivity.class);
    intent.putExtra(keyExit, true);
    intent.putExtra(keyFromServer, fromServer);
    startActivity(intent);
  }

  private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (
          "com.m1248.android.mall.logout".equals(intent.getAction())) {
        // The "key_data" boolean says whether the logout came from the server and is passed on as
        // fromServer.
        relaunchAfterLogout(intent.getBooleanExtra("key_data", false));
      }else if(intentKeyPush.equals(intent.getAction())){
        handlePushIntent(intent);
      }
    }
  };
  private static final String keyExit = "key_exit";
  private static final String keyFromServer = "key_from_server";

  /**
   * Public so senders use the same keys: keyPush marks an intent as a push, and intentKeyPush is
   * the broadcast action.
   */
  public static final String keyPush = "key_push";
  public static final String intentKeyPush = "intent_key_push";

  long lastBackPressTime;

  /**
   * 后台删除外部存储中的应用目录
   */
  class CacheCleanTask extends AsyncTask<Void, Void, Void>{
    private File file;
    CacheCleanTask(File file){
      this.file = file;
    }

    /**
     * Hands the directory to FileUtils.deleteFile on the AsyncTask worker thread; the result is
     * not checked.
     */
    @Override
    protected Void doInBackground(Void... params) {
      // delete file
      FileUtils.deleteFile(file, true);
      return null;
    }
  }

  /**
   * Permissions for the MPermission request with code 100; its outcome reaches the methods
   * annotated with code 100.
   */
  private final String[] requiredPermissions =
      new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
          Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION };
  private final int permissionRequestCode = 100;

  private void requestStoragePermissions() {
    MPermission.printMPermissionResult(true, this, requiredPermissions);
    MPermission.with(this)
        .setRequestCode(permissionRequestCode)
        .permissions(requiredPermissions)
        .request();
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Every result goes to MPermission first, which dispatches code 100 to the annotated
    // callbacks. When the storage request from init is granted, recreate() restarts the activity
    // so init gets past the permission check and runs the deferred setup.
    MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    if (requestCode == STORAGE_PERMISSION_REQUEST && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      recreate();
    }
  }

  /**
   * Shows a success toast and logs the permission state.
   */
  @OnMPermissionGranted(100) public void onPermissionGranted() {
    Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
    MPermission.printMPermissionResult(false, this, requiredPermissions);
  }

  /**
   * Denial and never-ask-again share this handler and the same warning toast.
   */
  @OnMPermissionDenied(100) @OnMPermissionNeverAskAgain(100) public void onPermissionDenied() {
    Toast.makeText(this, "未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
    MPermission.printMPermissionResult(false, this, requiredPermissions);
  }
}
