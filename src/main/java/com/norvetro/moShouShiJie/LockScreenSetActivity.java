/*
 * Hosts the settings screen. onCreate fills caches, decides whether ads are active, and places the
 * animated ViewSurface, the main menu and an AdMob banner. When ads are active, the waps
 * AppConnect is initialised in onCreate and queried for points on each resume. Its callbacks write
 * the total and currency name into Cache. The back key opens an exit dialog, and onDestroy
 * releases the banner.
 */
package com.norvetro.moShouShiJie;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.norvetro.data.Cache;
import com.norvetro.data.InitData;
import com.norvetro.data.InitDataCacheOwn;
import com.norvetro.settingView.ViewMainMenu;
import com.norvetro.tool.AdControl;
import com.norvetro.view.ViewExit;
import com.norvetro.view.ViewSurface;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

public class LockScreenSetActivity extends Activity implements UpdatePointsNotifier {
	private ViewSurface viewSurface = null ;
	private AdView adView ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Own-design data is loaded before anything else, so the surface and menu created below
		// can use it.
		new InitDataCacheOwn(this).init();
		// The title must be hidden before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题  
		setContentView(R.layout.main_setting);
		/**内存初始化*/
		Cache.appPackName = this.getPackageName();
		InitData.init(this);
		
		/**广告检测*/
        if(Cache.testBool){
        	Cache.adFlag = true ;
		}else{
			Cache.adFlag = AdControl.getAd(this);
		}
		
		/**广告控制*/
		if(Cache.adFlag){
			// AppConnect is set up only when ads are on. onResume applies the same check before
			// using it.
			AppConnect.getInstance((String) getText(R.string.waps_id),(String) getText(R.string.waps_pid),this);
			AppConnect.getInstance(this).setAdViewClassName("com.norvetro.ads.wanpu.WanpuView");
		}
		/**surface方式加载动画*/
		LinearLayout linearLayoutSurface = (LinearLayout) findViewById(R.id.surfaceViewLinearLayout);
		viewSurface = new ViewSurface(this);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT);
		linearLayoutSurface.addView(viewSurface, lp);
		
		/**主菜单部分*/
		LinearLayout linearLayoutMainMenuView = (LinearLayout) findViewById(R.id.linearLayoutMainMenuSetting);
		ViewMainMenu viewMainMenu = new ViewMainMenu(this);
		viewMainMenu.addViewByLinearLayout(linearLayoutMainMenuView);
		
		 /*广告部分*/
        RelativeLayout relativeLayoutMain = (RelativeLayout) findViewById(R.id.relativeLayoutMain);
        // The banner is always added to the layout. It loads an ad only when ads are on and
        // Cache.lockPointBool is set.
        adView = new AdView(this,AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
       	relativeLayoutMain.addView(adView);
       	if(Cache.adFlag){
       		if(Cache.lockPointBool){
       			adView.loadAd(new AdRequest());
       		}
       	}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key shows the exit dialog. Every key, back included, returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("返回");
			popExit();
		}
		return false;
	}
	/**
	 * 万普获得积分接口
	 */
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		Cache.pointNum = pointTotal ;
		Cache.pointStr = currencyName ;
		System.out.println("得到积分"+String.valueOf(pointTotal));
	}
	@Override
	public void getUpdatePointsFailed(String error) {
	}
	@Override
	protected void onStop() {
		System.out.println("临时退出了这设置界面");
		super.onStop();
	}
	@Override
	protected void onResume(){
		System.out.println("重新启动activity---onResume");
		if(Cache.adFlag){
			// Points are refreshed each time the screen comes back to the front.
			AppConnect.getInstance(this).getPoints(this);
		}
		super.onResume();
	}
	/**
	 * 退出确认对话框
	 */
	public void popExit(){
		// Confirming finishes this activity. Cancelling only closes the dialog.
		ViewExit viewExit = new ViewExit(this);
		 AlertDialog dlg = new AlertDialog.Builder(this).setTitle("退出")
		 .setIcon(R.drawable.ic_launcher)
		 .setView(viewExit.addViewByLinearLayout())
		 .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		 @Override
		 public void onClick(DialogInterface dialog, int which) {
			   finish();
		 }
		 })

		 .setNegativeButton("取消", new DialogInterface.OnClickListener() {
		 @Override
		 public void onClick(DialogInterface dialog, int which) {
		 }
		 }).create();// 创建
		 dlg.show();// 显示
	}
	@Override
	public void onDestroy(){
		// The banner is released before the activity is destroyed.
		if(adView != null){
			adView.destroy();
		}
		super.onDestroy();
	}
}
