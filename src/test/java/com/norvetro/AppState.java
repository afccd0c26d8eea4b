/*
 * Puts the app's static state back between Robolectric tests. It clears the cached drawer lists,
 * resets the Cache flags and point count, and uses reflection to null the private static instance
 * field of AppConnect.
 */
package com.norvetro;

import com.norvetro.data.Cache;
import com.norvetro.data.InitDataUseingCacheOwn;
import com.waps.AppConnect;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static fields between tests: this puts the app's shared state back to how a
 * new process starts.
 */
public class AppState {

	public static void reset() throws Exception {
		InitDataUseingCacheOwn.setAnimMoudleList(null);
		InitDataUseingCacheOwn.setTimeList(null);
		InitDataUseingCacheOwn.setDateList(null);
		Cache.adFlag = false;
		Cache.openMainMenuBool = false;
		Cache.openLockBool = false;
		Cache.lockPointBool = false;
		Cache.pointNum = 0;
		// Reflection is needed because the field is private; setAccessible lets set() write it,
		// and the null target is allowed because the field is static.
		Field instance = AppConnect.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}
}
