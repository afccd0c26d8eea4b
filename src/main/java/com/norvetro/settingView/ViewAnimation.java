/*
 * Inflates the sub_setting_animation layout with an inflater built from the Activity's application
 * context, and appends it to the given container.
 */
package com.norvetro.settingView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norvetro.moShouShiJie.R;

public class ViewAnimation {
	
	private Activity mContext;
	
	public ViewAnimation(Activity context){
		mContext = context;
	}
	
	public void addViewByLinearLayout(LinearLayout linear){
		LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());
		View view = inflater.inflate(R.layout.sub_setting_animation, null);
		linear.addView(view);		
	}
	
}
