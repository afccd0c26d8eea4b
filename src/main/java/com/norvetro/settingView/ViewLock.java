/*
 * Inflates the sub_setting_lock layout and appends it to the container; nothing in it is wired to
 * listeners here.
 */
package com.norvetro.settingView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norvetro.moShouShiJie.R;

public class ViewLock {
	
	private Activity mContext;
	
	public ViewLock(Activity context){
		mContext = context;
	}
	
	/**
	 * Inflated with a null parent, so the root's layout_ attributes are not applied and addView
	 * gives it the container's default params.
	 */
	public void addViewByLinearLayout(LinearLayout linear){
		LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());
		View view = inflater.inflate(R.layout.sub_setting_lock, null);
		linear.addView(view);
		
		
	}
	
}
