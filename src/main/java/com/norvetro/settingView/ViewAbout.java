/*
 * Inflates the about page into the given container and loads a fixed web address into its WebView.
 * It also wires a feedback button that opens the AppConnect feedback screen, and hides that button
 * when Cache.adFlag is false.
 */
package com.norvetro.settingView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norvetro.data.Cache;
import com.norvetro.moShouShiJie.R;
import com.waps.AppConnect;

public class ViewAbout {
	
	private Activity mContext;
	
	public ViewAbout(Activity context){
		mContext = context;
	}
	
	public void addViewByLinearLayout(LinearLayout linear){
		LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());
		View view = inflater.inflate(R.layout.sub_setting_about, null);
		linear.addView(view);
		
		WebView webView  = (WebView)view.findViewById(R.id.about_webview);
		webView.loadUrl("http://app.example/app.jsp");
		
		// 如果, 广告 关闭 就不显示按钮
		Button btn = (Button) view.findViewById(R.id.about_ask_btn);
		// Checked once at inflate time, so a later change to Cache.adFlag does not show or hide
		// the button.
		if(!Cache.adFlag){
			btn.setVisibility(View.GONE);
		}
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When getInstance returns null, a short toast is shown instead of calling
				// showFeedback.
				if(AppConnect.getInstance(mContext) == null){
					Toast.makeText(mContext, "广告为空", Toast.LENGTH_SHORT).show();
				}else{
					AppConnect.getInstance(mContext).showFeedback();
				}
			}
		});
	}
	
}
