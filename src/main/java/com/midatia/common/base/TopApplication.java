/*
 * Application base that installs MultiDex during attachBaseContext below Android 5.0, except in
 * processes whose name contains :mini. If the classes2.dex digest in the APK differs from the one
 * saved for the current version name, it first launches LoadResActivity. It then polls the
 * preferences until that activity's saveDexSha1 call records a matching digest or a timeout
 * expires. Subclasses supply the package name, the processes that perform the install, and the
 * setup that onCreate runs after MultiDex.
 */
package com.midatia.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;

import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

/**
 * Application base that installs MultiDex below Android 5.0 and waits for dexopt when needed.
 */
public abstract class TopApplication extends Application {

	private static final String TAG = "TopApp";

	public static final String DEX_SHA1_DIGEST_KEY = "dex2-SHA1-Digest";

	@Override
	protected void attachBaseContext(Context base) {

		super.attachBaseContext(base);
		Log.e(TAG, "App attachBaseContext ");

		// Lollipop and later load multiple dex files natively, and :mini processes skip MultiDex
		// entirely.
		if (isMiniProcess()||Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) // Android 5.0以下才是要安装MultiDex
		{

			return;
		}

		boolean needWait = isDexChanged(base);

		if (needWait)
		{
			Log.e(TAG, "attachBaseContext needWait");
			// A process listed by getMultiDexProcessNames does not wait, so the process meant to
			// perform the install does not block polling for its own result.
			if(!isWaitProcess())
			{
				waitForDexOpt(base);
			}
		} 
		else 
		{
			Log.e(TAG, "no need needWait");
		}
		// Reached after the wait finishes or times out, and also when the digest already matched.
		MultiDex.install(this);	
	}

	private boolean isWaitProcess()
	{
		int myPid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Finds this process by pid and then checks its name against the subclass's set; a null or
		// empty set means no process counts.
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
			if (myPid == appProcess.pid) {
				Set<String> names = getMultiDexProcessNames();
				if (names != null && names.size() > 0) {
					if (names.contains(appProcess.processName)) return true;
				}
			}
		}
		return false;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		
		String CurrentProcess = getCurrentProcessName(this);
		Log.e(TAG, "Application: onCreate->当前进程:" + CurrentProcess);
		// A :mini process skips initAfterDex as well as MultiDex.
		if (isMiniProcess()) {
			
			Log.e(TAG, "Quickstart ...");
			return;
		}
		initAfterDex();
	}


	
	/**是否为:mini 小程序
	 * 
	 * 小程序跑在:mini，
	 *  
	 * 不要使用到任何框架初始化代码
	 * 
	 * @return
	 */
	public boolean isMiniProcess() {
		String CurrentProcess = getCurrentProcessName(TopApplication.this);

		if (StringUtils.contains(CurrentProcess, ":mini")) {
			Log.e(TAG, ":mini start!");
			return true;
		}
		return false;
	}

	private boolean isDexChanged(Context base) {

		String dexSha1 = readDexSha1(base);
		Log.e(TAG, "dex2-sha1 " + dexSha1);

		// The preferences file is named after the version name, so after a version change the
		// stored value is the default rather than the previous digest.
		return !StringUtils.equals(dexSha1,
				base.getSharedPreferences(PackageUtils.getPackageInfo(base).versionName, 4).getString(DEX_SHA1_DIGEST_KEY, ""));
	}

	private String readDexSha1(Context context) {
		String str = context.getApplicationInfo().sourceDir;
		JarFile jarFile = null;
		try {
			jarFile = new JarFile(str);
			// Reads the SHA1-Digest attribute of the classes2.dex entry in the APK's jar manifest.
			// Any failure, including a missing entry, is printed and leads to a null return.
			String dexSha1 = ((Attributes) jarFile.getManifest().getEntries().get("classes2.dex")).getValue("SHA1-Digest");
			return dexSha1;
		} catch (Exception localException) {
			localException.printStackTrace();
		} finally {
			if (jarFile != null) {
				try {
					jarFile.close();
				} catch (Exception closeException) {
					closeException.printStackTrace();
				}
			}
		}
		return null;
	}

	public void saveDexSha1(Context context) {
		String dexSha1 = readDexSha1(context);
		// commit writes synchronously, so the digest is stored before LoadResActivity ends its
		// process.
		context.getSharedPreferences(PackageUtils.getPackageInfo(context).versionName, 4).edit().putString(DEX_SHA1_DIGEST_KEY, dexSha1)
				.commit();
	}

	public static String getCurrentProcessName(Context context) {
		// Stays null when no running process has this pid or the lookup throws.
		String CurrentProcess = null;
		try {
			int pid = android.os.Process.myPid();
			ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			for (ActivityManager.RunningAppProcessInfo appProcess :mActivityManager.getRunningAppProcesses() ) {
				if (appProcess.pid == pid) {
					CurrentProcess = appProcess.processName;
					break;
				}
			}
		} catch (Exception e) {
			CurrentProcess = null;
		} 
		return CurrentProcess;
	}

	public void waitForDexOpt(Context ctx) {
		Log.e(TAG, "waitForDexopt .....");

		Intent intent = new Intent();
		intent.setComponent(new ComponentName(getAppPackageName(),
				LoadResActivity.class.getName()));
		// NEW_TASK is required because ctx may be a non-activity context here.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);

		long ms = System.currentTimeMillis();
		// The timeout is two minutes below HONEYCOMB_MR1 and ten seconds otherwise; at 200 ms per
		// poll, that is about 600 or 50 checks.
		long timeout = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1 ? 2*60*1000L : 10*1000L;
		while (isDexChanged(ctx)) {
			try {
				long waited = System.currentTimeMillis() - ms;
				Log.e(TAG, "wait ms :" + waited);

				Log.e(TAG, "wait ms  ....." + waited);
				if (waited >= timeout){//if the dexopt process doesnt finish within the timeout, continue
					Log.e(TAG, "stop wait ms  .....");
					// On timeout the method returns with the digest still unmatched, and
					// attachBaseContext goes on to MultiDex.install anyway.
					return;
				}
				Thread.sleep(200L);
			} catch (InterruptedException localInterruptedException) {
				// An interrupt is printed and polling continues.
				localInterruptedException.printStackTrace();
			}
		}
	}

	/**
	 * @Title: getAppPackageName
	 * @Description: 获取APP的 包名
	 * @return 包名
	 */
	protected abstract String getAppPackageName();

	/**
	 * @Title: getMultiDexProcessNames
	 * @Description: 返回Set<String>,表示在这些进程下需要 dexopt过程
	 * @return Set<String>
	 */
	protected abstract Set<String> getMultiDexProcessNames();

	/**
	 * @Title: initAfterDex
	 * @Description: 执行MultiDex.install后的初始化,无需再实现 onCreate
	 * @return void
	 */
	protected abstract void initAfterDex();
}
