/*
 * Reports whether the device currently has an active network that is connected.
 */
package com.norvetro.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*
 * 网络检测
 */
public class InternetTool {

	/*
	 * 是否有已连接的网络
	 */
	public static boolean internetConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null and counts as offline; a network that is still connecting
		// also returns false.
		return info != null && info.isConnected();
	}
}
