/*
 * Maps coordinates from a 480x854 layout onto the real screen. For example, on a screen 720 pixels
 * wide, getX(ctx, 240) gives 720 / 480 * 240 = 360. A size given to a setter is used when it is
 * nonzero. Otherwise the size is read from the display metrics, so the context passed in must be
 * an Activity.
 */
package com.norvetro.tool;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/*
 * 计算相应坐标
 */
public class CoorCount {
	private static Context mContext;
	private static float screenWidth = 0;
	private static float screenHeight = 0;

	/*
	 * 计算X坐标
	 */
	public static float getX(Context context,float x) {
		if (mContext == null) {
			mContext = context;
		}
		return getScreenWidth(context) / 480.0F * x;
	}

	/*
	 * 计算Y坐标
	 */
	public static float getY(Context context,float y) {
		if (mContext == null) {
			mContext = context;
		}
		return getScreenHeight(context) / 854.0F * y;
	}

	/*
	 * 计算屏幕宽度
	 */
	public static float getScreenWidth(Context context) {
		// The measured width is returned but not stored in screenWidth, so the display is queried
		// on every call until setScreenWidth supplies a nonzero value.
		if (0 == screenWidth) {
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) (context)).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			return dm.widthPixels;
		}

		return screenWidth;
	}

	/*
	 * 设置屏幕宽度
	 */
	public static void setScreenWidth(float screenWidth) {
		CoorCount.screenWidth = screenWidth;
	}

	/*
	 * 计算屏幕高度
	 */
	public static float getScreenHeight(Context context) {
		// As with the width, a measured height is not cached, and a zero set through
		// setScreenHeight brings back measurement.
		if (0 == screenHeight) {
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) (context)).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			return dm.heightPixels;
		}

		return screenHeight;
	}

	/*
	 * 设置屏幕高度
	 */
	public static void setScreenHeight(float screenHeight) {
		CoorCount.screenHeight = screenHeight;
	}
}
