/*
 * Persists the single lockPointBool flag in the private preferences file "init_info". init copies
 * the stored value into Cache, using false when the key is absent, and update writes Cache's
 * current value back synchronously with commit.
 */
package com.norvetro.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 初始化数据
 * 从数据文件中读取数据，或将数据写回数据文件
 */
public class InitData {
	
	public static void init(Context c){
		SharedPreferences shared = c.getSharedPreferences("init_info", Context.MODE_PRIVATE);
		Cache.lockPointBool = shared.getBoolean("lockPointBool", false);
	}
	
	public static void update(Context c){
		SharedPreferences shared = c.getSharedPreferences("init_info", Context.MODE_PRIVATE);
		Editor editor = shared.edit();
		editor.putBoolean("lockPointBool", Cache.lockPointBool).commit();
	}
}
