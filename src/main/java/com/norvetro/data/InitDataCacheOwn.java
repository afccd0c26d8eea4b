/*
 * Runs the asset loaders in a fixed order that fills CacheForOwnDesign, logs the resulting counts,
 * and only then builds the drawing objects. The context list loads first. The drawing step runs
 * only when both the action list and the function list were loaded, because their getters return
 * null otherwise.
 */
package com.norvetro.data;

import android.content.Context;

import com.norvetro.data.initCacheOwn.InitActions;
import com.norvetro.data.initCacheOwn.InitAllEvents;
import com.norvetro.data.initCacheOwn.InitAnimMoudle;
import com.norvetro.data.initCacheOwn.InitContext;
import com.norvetro.data.initCacheOwn.InitDateMoudle;
import com.norvetro.data.initCacheOwn.InitFunctions;
import com.norvetro.data.initCacheOwn.InitTimeMoudle;
import com.norvetro.data.initCacheOwn.InitWay;

/**
 * 开始初始化数据
 * 目的：将数据放到Cache中去
 */
public class InitDataCacheOwn {
	
	private Context mContext ;
	public InitDataCacheOwn(Context mContext){
		this.mContext = mContext;
	}
	
	//初始化所有数据
	public void init(){
		//获取屏幕布局的数据
		new InitContext(mContext).init();
		new InitAllEvents(mContext).init();
		//按照屏幕的Id，保存方位
		new InitWay(mContext).init();
		//下面的都是放到action中的或者模块中
		//动画模块
		new InitAnimMoudle(mContext).init();
		//时间模块
		new InitTimeMoudle(mContext).init();
		//日期模块
		new InitDateMoudle(mContext).init();
		//动作数据
		new InitActions(mContext).init();
		//功能数据
		new InitFunctions(mContext).init();
		
		// The first three getters create an empty list when nothing loaded, so a missing file logs
		// 0 here instead of failing.
		System.out.println("-----得到的布局文件模块数---"+CacheForOwnDesign.getContextList().size());
		System.out.println("-----得到的事件文件模块数---"+CacheForOwnDesign.getAllEventList().size());
		System.out.println("-----得到的坐标文件模块数---"+CacheForOwnDesign.getWayList().size());
		System.out.println("-----得到的模块文件模块数---"+CacheForOwnDesign.getMoudleBean().getAnimMoudleList().size());
		
		if(CacheForOwnDesign.getActionList()!=null){
			System.out.println("-----得到的动作数---"+CacheForOwnDesign.getActionList().size());
			//这里注意了在其他的数据没有初始化之前，是不能使用初始化action函数的
			if(CacheForOwnDesign.getFunctionList()!=null){
				System.out.println("-----得到的事件数---"+CacheForOwnDesign.getFunctionList().size());
				// InitDataUseingCacheOwn appends to static lists that it never clears, so calling
				// init twice builds every drawing object twice.
				InitDataUseingCacheOwn.init(mContext);
			}
		}
	}
}
