package com.norvetro.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.norvetro.moShouShiJie.ActivityLockScreen;

/**
 * While running, this service shows ActivityLockScreen in place of the system keyguard each time
 * the screen turns off.
 */
public class Mserver extends Service {
	 // One lock for the service's life, so that onDestroy re-enables what it disabled.
	 private KeyguardManager.KeyguardLock keyguardLock;
	 private BroadcastReceiver br = new BroadcastReceiver() {
		 @Override
		 public void onReceive(Context context, Intent intent) {
			 if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				 KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
				 // The system keyguard is disabled first so that ActivityLockScreen is not left
				 // behind it.
				 if (keyguardLock == null) keyguardLock = km.newKeyguardLock(""); 
				 keyguardLock.disableKeyguard(); 						
				 showLockView(context);
			 }
			
		}
	 };

	 @Override
	 public IBinder onBind(Intent intent) {
		 // Started service only; binding is not supported.
		 return null;
	 }
	 
	 /**
	  * 注册广播，锁屏状态下，会产生该广播。
	  */
	 @Override
	 public void onStart(Intent intent, int startId) {
		 // Screen-off broadcasts reach only receivers registered at runtime, so this cannot be
		 // moved to the manifest.
		 IntentFilter filter = new  IntentFilter(Intent.ACTION_SCREEN_OFF);
		 this.registerReceiver(br, filter);
	 }

	 /**
	  * The lock is switched off: the system keyguard comes back and screen-off is no longer watched.
	  */
	 @Override
	 public void onDestroy() {
		 if (keyguardLock != null) keyguardLock.reenableKeyguard();
		 this.unregisterReceiver(br);
		 super.onDestroy();
	 }
	  /**
	   *启动黑屏后覆盖用的activity，这里的下拉状态栏还没有禁止
	   *@param context
	   */
	  public void showLockView(Context context) { 
		  Intent lockIntent = new Intent(context,ActivityLockScreen.class);
		  // NEW_TASK is required when starting an activity from a non-activity context such as
		  // this receiver's.
		  lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); context.startActivity(lockIntent); 
	 }
}
