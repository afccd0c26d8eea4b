/*
 * Turns each cached context entry into a drawing object chosen by its moduleType string and keeps
 * the results in three static lists that other code reads through the getters. A list stays null
 * until its first matching entry, so readers must handle null, and entries with any other
 * moduleType are skipped.
 */
package com.norvetro.data;

import android.content.Context;

import com.norvetro.SpriteDraw.OwnDesignMoudle.AnimMoudle;
import com.norvetro.SpriteDraw.OwnDesignMoudle.MoveDateDraw;
import com.norvetro.SpriteDraw.OwnDesignMoudle.MoveTimeDraw;
import com.norvetro.bean.ContextBean;

import java.util.ArrayList;

/**
 * 初始化数据使用Cache里面的数据
 * 比如说最后需要创建模块绘制对象的方法，使用下面的数据进行初始化
 */
public class InitDataUseingCacheOwn {
	
	private static ArrayList<AnimMoudle> animMoudleList;
	private static ArrayList<MoveTimeDraw> timeList;
	private static ArrayList<MoveDateDraw> dateList;
	
	/**
	 * 创建模块绘制对象
	 * 注意这里模块绘制对象，将序列化contextList中的所有数据
	 * @param c
	 */
	public static void init(Context c){
		for(int i=0;i<CacheForOwnDesign.getContextList().size();i++){
			// Matching is exact and case-sensitive on the file name. For example, moduleType
			// "moudle_time.xml" goes to timeList, while "moudle_txt.xml" matches no branch and
			// produces nothing.
			if(CacheForOwnDesign.getContextList().get(i).getModuleType().equals("common_anim.xml")){
				if(animMoudleList==null)
					animMoudleList = new ArrayList<AnimMoudle>();
				// Nothing here clears the lists, so each init call appends to whatever an earlier
				// call built.
				animMoudleList.add(new AnimMoudle(c, CacheForOwnDesign.getContextList().get(i)));
			}else if(CacheForOwnDesign.getContextList().get(i).getModuleType().equals("moudle_time.xml")){
				if(timeList==null)
					timeList = new ArrayList<MoveTimeDraw>();
				timeList.add(new MoveTimeDraw(c,CacheForOwnDesign.getContextList().get(i)));
			}else if(CacheForOwnDesign.getContextList().get(i).getModuleType().equals("moudle_date.xml")){
				if(dateList==null)
					dateList = new ArrayList<MoveDateDraw>();
				dateList.add(new MoveDateDraw(c,CacheForOwnDesign.getContextList().get(i)));
			}
		}
	}
	
	
	public static ArrayList<AnimMoudle> getAnimMoudleList() {
		return animMoudleList;
	}
	public static void setAnimMoudleList(ArrayList<AnimMoudle> animMoudleList) {
		InitDataUseingCacheOwn.animMoudleList = animMoudleList;
	}


	public static ArrayList<MoveTimeDraw> getTimeList() {
		return timeList;
	}


	public static void setTimeList(ArrayList<MoveTimeDraw> timeList) {
		InitDataUseingCacheOwn.timeList = timeList;
	}


	public static ArrayList<MoveDateDraw> getDateList() {
		return dateList;
	}


	public static void setDateList(ArrayList<MoveDateDraw> dateList) {
		InitDataUseingCacheOwn.dateList = dateList;
	}
}
