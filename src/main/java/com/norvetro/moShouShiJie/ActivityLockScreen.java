/*
 * Shows the full-screen lock screen that hosts the animated ViewSurface. onCreate reads the
 * display size, sets up a title-less full-screen window, re-enables the keyguard and adds the
 * surface view. It then schedules a window-type change one second later. Touches are forwarded to
 * the surface, and the back key is consumed. The activity finishes itself whenever it stops, so
 * each showing starts from a new instance.
 */
package com.norvetro.moShouShiJie;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.norvetro.view.ViewSurface;

import java.util.List;

public class ActivityLockScreen extends Activity {
	private ViewSurface viewSurface = null ;
	private Handler handler = null ;
	public int screenWidth , screenHeight ;

	/**
	 * 闭锁屏幕
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("LockScreen", "初始化锁屏");
		/**获取屏幕尺寸*/
		Display display = getWindowManager().getDefaultDisplay();
		// The size is read before the layout is built and is kept in public fields.
		screenWidth = display.getWidth() ;
		screenHeight = display.getHeight() ;
		/**全屏*/
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		KeyguardLock kl = km.newKeyguardLock("");
		// A KeyguardLock created with an empty tag is used only to re-enable the system keyguard
		// here.
		kl.reenableKeyguard();

		setContentView(R.layout.lock_screen);
		/**surface方式加载动画*/
		LinearLayout linearLayoutSurface = (LinearLayout) findViewById(R.id.surfaceViewLinearLayout);
		viewSurface = new ViewSurface(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// The surface fills the container layout from the lock_screen layout.
		linearLayoutSurface.addView(viewSurface, lp);
		handler = new Handler();
		// The handler belongs to the main thread. After 1000 ms, closeHome runs closeHomes there.
		handler.postDelayed(closeHome, 1000);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch is passed to the surface before the default activity handling.
		viewSurface.OnTouch(event);
		return super.onTouchEvent(event);
	}

	@Override
	public void onStop() {
		System.out.println("暂停");
		super.onStop();
		// Ending the activity on stop means leaving it, for example to another app, removes it
		// rather than keeping it in the back stack.
		finish();
	}
	@Override
	public void onDestroy(){
		System.out.println("销毁");
		super.onDestroy();
		finish();
	}
	@Override
	public void onRestart() {
		System.out.println("重新启动锁屏onRestart");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		System.out.println("重新启动锁屏onResume");
		super.onResume();
	}
	/**
	 * 按键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The home key is only logged and reported as unhandled. The back key returns true, so it
		// is swallowed and does not leave the screen.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			System.out.println("点击home");
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("点击返回");
			return true;
		}
		return false;
	}

	private Runnable closeHome = new Runnable() {
		public void run() {
			closeHomes();
		}
	};

	private void closeHomes() {
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// The window's type is switched to TYPE_SYSTEM_ALERT after it is shown.
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		this.getWindow().setType(params.type);
	}

	/**
	 * 判断服务是否开启
	 */
	public boolean myServiceStart(Activity activity, String serviceStr) {
		boolean myServiceRun = false;
		ActivityManager manager = (ActivityManager) activity
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = manager
				 .getRunningServices(30);
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceStr.equals(serviceList.get(i).service.getClassName())) {
				myServiceRun = true;
				break;
			}
		}
		return myServiceRun;
	}

}
