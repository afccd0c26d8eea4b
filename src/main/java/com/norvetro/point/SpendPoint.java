/*
 * Spends points via the ad SDK when the cached balance covers the cost, else shows a dialog; the
 * callbacks refresh that balance.
 */
package com.norvetro.point;

import android.app.Activity;
import android.content.Context;

import com.norvetro.data.Cache;
import com.norvetro.popwin.PointDialog;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

public class SpendPoint implements UpdatePointsNotifier{

	/**
	 * Returns true if ads are off or the balance suffices, e.g. a balance of 10 covers a cost of
	 * 10.
	 */
	public boolean spend(Context context,int spend){
		boolean enough = true;
		if(Cache.adFlag){
			if(Cache.pointNum >= spend){
				// The context itself receives the balance update, so it must implement the
				// notifier.
				AppConnect.getInstance(context).spendPoints(
						spend, (UpdatePointsNotifier)context);
			}else{
				new PointDialog((Activity)context).pointSpendDialog();
				enough = false;
			}
		}
		return enough;
	}
	
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		Cache.pointNum = pointTotal;
		Cache.pointStr = currencyName;
		System.out.println("更新积分" + String.valueOf(pointTotal));
	}
	
	@Override
	public void getUpdatePointsFailed(String error) {
	}
}
