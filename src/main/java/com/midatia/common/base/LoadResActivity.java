/*
 * Full-screen activity that runs MultiDex.install on a background task and then saves the
 * secondary dex digest. After that it finishes and ends the whole process with System.exit.
 * TopApplication.waitForDexOpt polls that saved digest to learn when the install is done.
 */
package com.midatia.common.base;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.midatia.common.R;

public class LoadResActivity extends Activity {
	private final static String  TAG = "TopAppLoadRes" ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
		setContentView(R.layout.activity_layout_load);
		Log.e(TAG, "LoadResCreate ....");
		new LoadTask().execute();
	}
	
	/**
	 * Left empty so back cannot close the screen while the install runs.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	class LoadTask extends AsyncTask
	{
		@Override
		protected Object doInBackground(Object... arg0) {
			try
			{
				Log.e(TAG, "MultiDex.install begin");
				MultiDex.install(getApplication());
				Log.e(TAG, "install finish");
				((TopApplication) getApplication()).saveDexSha1(getApplication());
				Log.e(TAG, "MultiDex.install finish");
			}catch(Exception e)
			{
				Log.e(TAG, e.getLocalizedMessage());
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			Log.e(TAG, "get install finish");
			finish();
			System.exit(0);
		}
	}
}
