/*
 * Builds the content view for the exit dialog from R.layout.view_exit. Its "more" button opens
 * AppConnect's showMore, and its feedback button opens showFeedback. The mContext given to the
 * constructor is used both for inflating and for AppConnect.
 */
package com.norvetro.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.norvetro.data.Cache;
import com.norvetro.moShouShiJie.R;
import com.waps.AppConnect;

/*
 * 退出对话框
 */
public class ViewExit {
 
	private Activity mContext;

	 
	public ViewExit(Activity context) {
		mContext = context;
	}
	
	public View addViewByLinearLayout() {

		// Because the view is inflated with no parent, the caller must attach it, and the root's
		// layout parameters from the XML are not applied.
		View v = LayoutInflater.from(mContext).inflate(R.layout.view_exit, null);
		
		Button moreBt = (Button) v.findViewById(R.id.exit_more_btn);
		Button askBt = (Button) v.findViewById(R.id.exit_ask_btn);
		
		// When Cache.adFlag is false, both buttons are hidden, but their listeners below are still
		// set.
		if(!Cache.adFlag){
			moreBt.setVisibility(View.GONE);
			askBt.setVisibility(View.GONE);
		}
		moreBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 AppConnect.getInstance(mContext).showMore(mContext);
			}
		});
		
		askBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			 
				AppConnect.getInstance(mContext).showFeedback();
			}
		});
		 
		return v;
	}

}
