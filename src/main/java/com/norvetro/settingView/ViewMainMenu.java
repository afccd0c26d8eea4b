/*
 * Builds the settings screen. It inflates the main menu layout, fills five section containers with
 * their sub-pages, and shows one section at a time through five tab buttons or openMenu. It also
 * runs a collapsible main menu gated by Cache.openMainMenuBool, and a lock toggle that starts or
 * stops the Mserver service. The first time the lock is turned on, that toggle charges points
 * through SpendPoint. Whether the service runs is read from ActivityManager and copied into
 * Cache.openLockBool. addViewByLinearLayout must run before openMenu, which uses the section
 * fields it assigns.
 */
package com.norvetro.settingView;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norvetro.data.Cache;
import com.norvetro.data.InitData;
import com.norvetro.moShouShiJie.ActivityLockScreen;
import com.norvetro.moShouShiJie.R;
import com.norvetro.point.SpendPoint;
import com.norvetro.service.Mserver;

import java.util.List;

public class ViewMainMenu {

	/**
	 * Kept as an Activity rather than a plain Context because the lock toggle calls finish on it.
	 */
	private Activity mContext;
	
	/**
	 * The main menu panel and its companion container are always shown and hidden together.
	 */
	private LinearLayout linearLayoutMainMenu;
	private LinearLayout linearLayoutMainMenuWin;
	
	private LinearLayout linearLayoutBackground; // 壁纸
	private LinearLayout linearLayoutTime; // 时间
	private LinearLayout linearLayoutAnimation; // 动画
	private LinearLayout linearLayoutLock; // 解屏
	private LinearLayout linearLayoutAbout; // 关于
	
	/**
	 * Starts true, becomes false when the switch is off at inflate time, and is flipped only on a
	 * successful toggle.
	 */
	private boolean mainMenuShow = true;
	
	public ViewMainMenu(Activity context){
		mContext = context;
	}
	
	/**
	 * Each call adds another copy of the layout and replaces the section field references, so it
	 * is meant to be called once per screen.
	 */
	public void addViewByLinearLayout(LinearLayout linear){
		
		LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());
		View view = inflater.inflate(R.layout.main_menu_setting, null);
		linear.addView(view);
		
		linearLayoutBackground = (LinearLayout) view.findViewById(R.id.linearLayoutForBackground);
		ViewBackground vb = new ViewBackground(mContext);
		vb.addViewByLinearLayout(linearLayoutBackground);
		
		linearLayoutTime = (LinearLayout) view.findViewById(R.id.linearLayoutForTime);
		ViewTime vt = new ViewTime(mContext);
		vt.addViewByLinearLayout(linearLayoutTime);
		
		linearLayoutAnimation = (LinearLayout) view.findViewById(R.id.linearLayoutForAnimation);
		ViewAnimation va = new ViewAnimation(mContext);
		va.addViewByLinearLayout(linearLayoutAnimation);
		
		linearLayoutLock = (LinearLayout) view.findViewById(R.id.linearLayoutForOpenclock);
		ViewLock vl = new ViewLock(mContext);
		vl.addViewByLinearLayout(linearLayoutLock);
		
		linearLayoutAbout = (LinearLayout) view.findViewById(R.id.linearLayoutForAbout);
		ViewAbout vat = new ViewAbout(mContext);
		vat.addViewByLinearLayout(linearLayoutAbout);
		
		// Starts on the background section (item 0) with the other four hidden.
		openMenu(0);
		
		Button btnBg = (Button)view.findViewById(R.id.btn_background);
		Button btnTime = (Button)view.findViewById(R.id.btn_time);
		Button btnAni = (Button)view.findViewById(R.id.btn_animation);
		Button btnLock = (Button)view.findViewById(R.id.btn_lock);
		Button btnAbout = (Button)view.findViewById(R.id.btn_about);
		
		// Each tab listener repeats the matching openMenu case inline: its own section VISIBLE,
		// the other four GONE.
		btnBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				linearLayoutBackground.setVisibility(View.VISIBLE);
				linearLayoutTime.setVisibility(View.GONE);
				linearLayoutAnimation.setVisibility(View.GONE);
				linearLayoutLock.setVisibility(View.GONE);
				linearLayoutAbout.setVisibility(View.GONE);
			}
		});
		
		btnTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linearLayoutBackground.setVisibility(View.GONE);
				linearLayoutTime.setVisibility(View.VISIBLE);
				linearLayoutAnimation.setVisibility(View.GONE);
				linearLayoutLock.setVisibility(View.GONE);
				linearLayoutAbout.setVisibility(View.GONE);
			}
		});
		
		btnAni.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linearLayoutBackground.setVisibility(View.GONE);
				linearLayoutTime.setVisibility(View.GONE);
				linearLayoutAnimation.setVisibility(View.VISIBLE);
				linearLayoutLock.setVisibility(View.GONE);
				linearLayoutAbout.setVisibility(View.GONE);
			}
		});
		
		btnLock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linearLayoutBackground.setVisibility(View.GONE);
				linearLayoutTime.setVisibility(View.GONE);
				linearLayoutAnimation.setVisibility(View.GONE);
				linearLayoutLock.setVisibility(View.VISIBLE);
				linearLayoutAbout.setVisibility(View.GONE);
			}
		});

		btnAbout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linearLayoutBackground.setVisibility(View.GONE);
				linearLayoutTime.setVisibility(View.GONE);
				linearLayoutAnimation.setVisibility(View.GONE);
				linearLayoutLock.setVisibility(View.GONE);
				linearLayoutAbout.setVisibility(View.VISIBLE);
			}
		});
		
		
		// 主菜单功能
		linearLayoutMainMenu = (LinearLayout) view.findViewById(R.id.linear_layout_main_menu);
		linearLayoutMainMenuWin = (LinearLayout) view.findViewById(R.id.LinearLayoutMainMenuWin);
		
		// 如果关闭 主菜单 的开关
		if(!Cache.openMainMenuBool){
			linearLayoutMainMenu.setVisibility(View.GONE);
			linearLayoutMainMenuWin.setVisibility(View.GONE);			
			mainMenuShow = false;
			
		}
		
		ImageButton imgBtnMainMenu = (ImageButton) view.findViewById(R.id.image_button_menu_open);
		imgBtnMainMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing always works. Opening is refused with a toast while
				// Cache.openMainMenuBool is false, and mainMenuShow then stays false, so with the
				// switch off every click only shows the toast.
				if(mainMenuShow){
					linearLayoutMainMenu.setVisibility(View.GONE);
					linearLayoutMainMenuWin.setVisibility(View.GONE);
					v.setBackgroundResource(R.drawable.main_menu_open_btn);
					mainMenuShow = !mainMenuShow;
				}else{
					if(!Cache.openMainMenuBool){
						Toast.makeText(mContext, "上面开关使用锁屏,\n^_^其它功能维护中...", Toast.LENGTH_LONG).show();						
					}else{
						linearLayoutMainMenu.setVisibility(View.VISIBLE);
						linearLayoutMainMenuWin.setVisibility(View.VISIBLE);
						v.setBackgroundResource(R.drawable.main_menu_close_btn);
						mainMenuShow = !mainMenuShow;
					}
				}
			}
		});
		
		ImageButton btnOpenLock = (ImageButton)view.findViewById(R.id.btn_open_lock);
		// 设置 按钮的背景
		boolean lockServiceStart = myServiceStart(mContext, "com.norvetro.service.Mserver");
		if(lockServiceStart){
			Cache.openLockBool = true;
			btnOpenLock.setBackgroundResource(R.drawable.lock_open_btn);
		}else{
			Cache.openLockBool = false;
			btnOpenLock.setBackgroundResource(R.drawable.lock_close_btn);
		}
		
		btnOpenLock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turning off: the flag and icon change first, and stopService is sent only when
				// the service is found in the running list.
				if(Cache.openLockBool){
					v.setBackgroundResource(R.drawable.lock_close_btn);
					Cache.openLockBool = false;
					
					boolean lockServiceStart = myServiceStart(mContext, "com.norvetro.service.Mserver");
					if(lockServiceStart){
						mContext.stopService(new Intent(mContext, Mserver.class));
						System.out.println("---点击了关闭锁屏按钮");							
					}
					Toast.makeText(mContext, "锁屏已关闭", Toast.LENGTH_SHORT).show();
				}else{
					v.setBackgroundResource(R.drawable.lock_open_btn);
					// Turning on sets the flag and icon first. If the charge below fails, both go
					// back to off and the method returns before the service or lock screen starts.
					Cache.openLockBool = true;
					
					// 花费积分
					if(!Cache.lockPointBool){
						// 设置锁屏积分不再消耗, 
						SpendPoint sp = new SpendPoint();
						boolean enough = sp.spend(mContext, Cache.pointSpend);
						if(!enough){
							// 积分不足时恢复为关闭状态
							v.setBackgroundResource(R.drawable.lock_close_btn);
							Cache.openLockBool = false;
							return;
						}
						
						Cache.lockPointBool = true;
						InitData.update(mContext);
					}
					
					boolean lockServiceStart = myServiceStart(mContext, "com.norvetro.service.Mserver");
					// startService is skipped when the service already runs; either way the lock
					// screen opens next.
					if(!lockServiceStart){
						mContext.startService(new Intent(mContext, Mserver.class));
						
					}else{
						System.out.println("已经存在不启动");
					}
					// A successful turn-on always opens the lock screen activity and finishes this
					// Activity before showing the toast.
					Intent intent = new Intent(mContext, ActivityLockScreen.class);
					mContext.startActivity(intent);
					mContext.finish();
					Toast.makeText(mContext, "恭喜，锁屏已打开", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
	}

	/**
	 * 判断是否开启服务
	 */
	private boolean myServiceStart(Activity mContext, String serviceName){
		// Compares each entry's class name exactly with serviceName, so a fully qualified name is
		// required; at most 30 running services are examined.
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(30);
		boolean isWorking = false;
		 // Stops at the first match; an empty list leaves isWorking false.
		 for (int i = 0; i < serviceList.size(); i++) {
			if(serviceName.equals(serviceList.get(i).service.getClassName())){
				isWorking = true;
				break;
			}
		}
		 
		return isWorking;
	}
	
	/**
	 * Shows the section for items 0 to 4 (background, time, animation, lock, about) and hides the
	 * rest. Any other value matches no case and leaves visibility unchanged.
	 */
	public void openMenu(int item){
		switch(item){
		case 0: // 背景
			linearLayoutBackground.setVisibility(View.VISIBLE);
			linearLayoutTime.setVisibility(View.GONE);
			linearLayoutAnimation.setVisibility(View.GONE);
			linearLayoutLock.setVisibility(View.GONE);
			linearLayoutAbout.setVisibility(View.GONE);
			break;
		case 1: // 时间
			linearLayoutBackground.setVisibility(View.GONE);
			linearLayoutTime.setVisibility(View.VISIBLE);
			linearLayoutAnimation.setVisibility(View.GONE);
			linearLayoutLock.setVisibility(View.GONE);
			linearLayoutAbout.setVisibility(View.GONE);
			break;
		case 2: // 动画
			linearLayoutBackground.setVisibility(View.GONE);
			linearLayoutTime.setVisibility(View.GONE);
			linearLayoutAnimation.setVisibility(View.VISIBLE);
			linearLayoutLock.setVisibility(View.GONE);
			linearLayoutAbout.setVisibility(View.GONE);
			break;
		case 3: // 解屏
			linearLayoutBackground.setVisibility(View.GONE);
			linearLayoutTime.setVisibility(View.GONE);
			linearLayoutAnimation.setVisibility(View.GONE);
			linearLayoutLock.setVisibility(View.VISIBLE);
			linearLayoutAbout.setVisibility(View.GONE);
			break;
		case 4: // 关于
			linearLayoutBackground.setVisibility(View.GONE);
			linearLayoutTime.setVisibility(View.GONE);
			linearLayoutAnimation.setVisibility(View.GONE);
			linearLayoutLock.setVisibility(View.GONE);
			linearLayoutAbout.setVisibility(View.VISIBLE);
			break;
		}
		
		
	}
	
}
