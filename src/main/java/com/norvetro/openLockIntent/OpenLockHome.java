/*
 * Opens the home screen after a 500 ms delay by posting a runnable that fires a home intent.
 */
package com.norvetro.openLockIntent;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class OpenLockHome {

	private Context mContext = null;
	public OpenLockHome(Context context) {
		this.mContext = context;
	}

	/**
	 * 延迟执行打开主屏幕
	 */
	private Runnable openScreenEvent = new Runnable() {
		public void run() {
			openScreenEvent();
		}
	};

	public void goHome() {
		// Needs the calling thread to have a looper.
		Handler mHandler = new Handler();
		mHandler.postDelayed(openScreenEvent, 500);
	}

	/**
	 * 打开主屏幕
	 */
	private void openScreenEvent() {
		Intent i = new Intent(Intent.ACTION_MAIN);
		// Required when the context is not an Activity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addCategory(Intent.CATEGORY_HOME);
		mContext.startActivity(i);
	}
}
