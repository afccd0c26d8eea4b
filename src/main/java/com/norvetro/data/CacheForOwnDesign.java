/*
 * Keeps the parsed lock-screen design in static fields shared by the initCacheOwn loaders and
 * InitDataUseingCacheOwn, plus the asset paths those loaders open. The context, way and all-event
 * lists and the module bean are created empty on first read, so callers can call size() without a
 * null check. The action and function lists have no such fallback and stay null until a loader
 * sets them, which InitDataCacheOwn tests before it builds the drawing objects. Each setter
 * replaces the whole reference.
 */
package com.norvetro.data;

import com.norvetro.bean.ContextBean;
import com.norvetro.bean.MoudleBean;
import com.norvetro.bean.event.AllEventBean;
import com.norvetro.bean.event.WayBean;
import com.norvetro.bean.function.ActionBean;
import com.norvetro.bean.function.FunctionBean;

import java.util.ArrayList;

/**
 * 自定义锁屏设计数据的缓存及配置文件路径
 */
public class CacheForOwnDesign {
	
	//布局的xml文件列表
	private static ArrayList<ContextBean> contextList;
	//事件列表
	private static ArrayList<WayBean> wayList;
	//当一个模块拥有多套事件的配置时，就建一个总的configXml，来存储和指向当前模块的一个事件
	private static ArrayList<AllEventBean> allEventList;
	
	//动作列表
	private static ArrayList<ActionBean> actionList;
	//功能列表
	private static ArrayList<FunctionBean> functionList;
	
	//模块文件，先不放在configXml文件里面了，后期需要，就把下面的同步起来
	private static MoudleBean moudleBean;
		
	//	----------不是线程安全
	public static ArrayList<ContextBean> getContextList() {
		// A later setContextList swaps in a new list, so a caller still holding this lazily
		// created one keeps seeing the old, empty list.
		if(contextList==null)
			contextList = new ArrayList<ContextBean>();
		return contextList;
	}
	//	----------不是线程安全
	public static void setContextList(ArrayList<ContextBean> contextList) {
		CacheForOwnDesign.contextList = contextList;
	}
	public static ArrayList<WayBean> getWayList() {
		if(wayList==null)
			wayList = new ArrayList<WayBean>();
		return wayList;
	}
	//	----------不是线程安全
	public static void setWayList(ArrayList<WayBean> wayList) {
		CacheForOwnDesign.wayList = wayList;
	}
	public static MoudleBean getMoudleBean() {
		if(moudleBean==null)
			moudleBean = new MoudleBean();
		return moudleBean;
	}
	public static void setMoudleBean(MoudleBean moudleBean) {
		CacheForOwnDesign.moudleBean = moudleBean;
	}
	/**
	 * Like the context and way lists, this is created empty on first read when no events file has
	 * loaded, so the sprites are still built and simply have no event.
	 */
	public static ArrayList<AllEventBean> getAllEventList() {
		if(allEventList==null)
			allEventList = new ArrayList<AllEventBean>();
		return allEventList;
	}
	//	----------不是线程安全
	public static void setAllEventList(ArrayList<AllEventBean> allEventList) {
		CacheForOwnDesign.allEventList = allEventList;
	}
	/**
	 * Returns null when action.xml never loaded, unlike the lazily created getters above.
	 */
	public static ArrayList<ActionBean> getActionList() {
		return actionList;
	}
	public static void setActionList(ArrayList<ActionBean> actionList) {
		CacheForOwnDesign.actionList = actionList;
	}
	public static ArrayList<FunctionBean> getFunctionList() {
		return functionList;
	}
	public static void setFunctionList(ArrayList<FunctionBean> functionList) {
		CacheForOwnDesign.functionList = functionList;
	}
	
	//下面是文件名字的集合
	public static String mainPath = "ownDesignPackage/";
	/**
	 * Each path is built from mainPath once, when the class initializes, so reassigning mainPath
	 * later leaves these strings unchanged. They are relative asset paths that the loaders open
	 * through getAssets().open.
	 */
	public static String contextPath = mainPath+"layout/contextLock.xml";
	public static String wayPath = mainPath+"layout/events/ways.xml";
	public static String allEventPath = mainPath+"layout/events/allEvents.xml";
	public static String actionPath = mainPath+"layout/action/action.xml";
	public static String functionPath = mainPath+"layout/action/function.xml";
	public static String moudleAnimPath = mainPath+"layout/module/moudle_anim.xml";
	public static String moudleTxtPath  = mainPath+"layout/module/moudle_txt.xml";
	public static String moudleTimePath = mainPath+"layout/module/moudle_time.xml";
	public static String moudleDatePath = mainPath+"layout/module/moudle_date.xml";
}
