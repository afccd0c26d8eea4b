/*
 * Decides whether ads may be shown and keeps that answer in the "data" preferences under the key
 * "ad". A stored "true" or "false" is returned as is. With nothing stored, the answer is fetched
 * online through GetXmlTool.returnAd and stored, but only while the current month is on or before
 * Cache.year/Cache.mon. After that month the method returns true without storing anything.
 */
package com.norvetro.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvetro.data.Cache;

import java.util.Calendar;

/*
 * 广告投放控制类
 */
public class AdControl {

	/*
	 * 判断广告是否应投放
	 */
	public static boolean getAd(Context mContext) {
		 
		boolean flag = true;
		SharedPreferences prefAds = mContext.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		String storedAd = "";
		if (prefAds != null) {
			// This is null when the key was never written. If prefAds were null, storedAd would
			// stay "" and the else branch would return false.
			storedAd = prefAds.getString("ad", null);
		}

		if (storedAd == null) {
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int mon = c.get(Calendar.MONTH) + 1;
			int day = c.get(Calendar.DAY_OF_MONTH);

			// 截止日期之前才查询广告配置，之后默认投放
			if (year < Cache.year || (year == Cache.year && mon <= Cache.mon)) {
				SharedPreferences.Editor editor = mContext.getSharedPreferences("data",
						Context.MODE_PRIVATE).edit();
				String adString = "false";
				if (InternetTool.internetConnected(mContext)) {
					adString = GetXmlTool.returnAd(mContext);
				} else {
					// Offline: no ads for now, and nothing is stored, so the config is asked again.
					return false;
				}
				
				// Any reply other than "false" is stored as "true", so later calls read the stored
				// value and skip the network.
				if (adString.equals("false")) {
					editor.putString("ad", "false");
					editor.commit();
					flag = false;
				} else {
					editor.putString("ad", "true");
					editor.commit();
					flag = true;
				}
			}
		} else {
			if (storedAd.equals("true")) {
				flag = true;
			} else {
				flag = false;
			}
		}
		 
		return flag;
	}
}
