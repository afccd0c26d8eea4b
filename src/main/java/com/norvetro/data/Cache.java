/*
 * Holds app-wide settings as public static fields that other code reads and writes directly.
 * InitData loads lockPointBool from preferences and writes it back; the other fields keep their
 * initial values until some caller assigns them.
 */
package com.norvetro.data;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * 存储软件使用时的静态数据---缓存
 * 详细解释：软件运行时，保存一些用于操作的数据
 * 保证整个软件使用期间，存储不变的数据，便于使用
 */
public class Cache {
	
	//设置背景图片切换所需要的时间间隔(s)
	public static float imgTimer = 3.0f;
	
	//设置背景图片切换区别
	public static String imgName = ".jpg";
	
	//设置广告标志
	public static boolean adFlag = false;
	
	//年，月
	public static int year=2013,mon = 05;
	
	//用于测试的Boolean值
	public static boolean testBool = false;
	//判断是否打开主页面
	public static boolean openMainMenuBool = false;
	//判断打开锁屏
	public static boolean openLockBool = false;
	//上一个应用程序名
	public static String appPackName = "";
	//监听打开锁屏的广播消息
	public static String listenerStr = "com.norvetro.lock.openlock";
	//积分
	public static String pointStr = "积分";
	//积分数目
	public static int pointNum = 0;
	//软件使用所需要的积分
	public static int pointSpend = 1;
	//积分导致软件功能的开关
	public static boolean lockPointBool = false;
	
	/**
	 * Has no initializer, so it stays null until other code assigns a list.
	 */
	public static ArrayList<Bitmap> bitmapArray;

	/**
	 * Screen size in pixels, 0 until assigned elsewhere.
	 */
	public static float heightPixels;
	
	public static float widthPixels;
	
	
	public static float getImgTimer() {
		return imgTimer;
	}
	
	/*
	 * 存储切换时间
	 */
	public static void setImgTimer(float imgTimer) {
		Cache.imgTimer = imgTimer;
	}
}
