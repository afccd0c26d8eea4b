/*
 * Builds and shows a dialog that cannot be dismissed with back, quoting the point cost
 * (Cache.pointSpend), the Cache.pointStr text and the current balance (Cache.pointNum). The
 * positive button opens the AppConnect offers screen to earn points, and the negative button only
 * cancels the dialog.
 */
package com.norvetro.popwin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.norvetro.data.Cache;
import com.waps.AppConnect;

public class PointDialog {

	private Activity mContext;
	
	public PointDialog(Activity context){
		mContext = context;
	}
	
	public void pointSpendDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		// Cache values are read when the dialog is built, so a balance change after it is shown
		// appears only on the next call.
		builder.setMessage("您只需下载1个应用，打开一次，获取积分后，消耗 " + String.valueOf(Cache.pointSpend) + Cache.pointStr + "。\n便永久免费使用(当前积分数:" + Cache.pointNum + ")")
	  	       .setCancelable(false)
	  	       .setPositiveButton("获取" + Cache.pointStr, new DialogInterface.OnClickListener() {
	  	           public void onClick(DialogInterface dialog, int id) {
	  	        	AppConnect.getInstance(mContext).showOffers(mContext);
	  	           }
	  	       })  
	  	       .setNegativeButton("考虑一下", new DialogInterface.OnClickListener() {
	  	           public void onClick(DialogInterface dialog, int id) {
	  	                dialog.cancel();
	  	           }
	  	       });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
}
