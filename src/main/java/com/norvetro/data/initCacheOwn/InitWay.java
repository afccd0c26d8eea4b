/*
 * Loads movement paths from an XML asset into the cache. init opens CacheForOwnDesign.wayPath and
 * calls parse. parse builds a WayBean for each way element, with the CoorBean points taken from
 * its coor children. The list is stored through CacheForOwnDesign.setWayList only when parse
 * returns normally.
 */
package com.norvetro.data.initCacheOwn;

import android.content.Context;
import android.util.Xml;

import com.norvetro.bean.event.CoorBean;
import com.norvetro.bean.event.WayBean;
import com.norvetro.data.CacheForOwnDesign;
import com.norvetro.tool.CoorCount;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class InitWay {
	private Context mContext = null ;
	public InitWay(Context context){
		mContext = context ;
	}
	/**
	 * Failures while opening, parsing or closing are logged only. On failure, the cache keeps its
	 * previous way list.
	 */
	public void init(){
		InputStream inStream = null;
		try {
			inStream = mContext.getAssets().open(CacheForOwnDesign.wayPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (inStream != null) {
			ArrayList<WayBean> wayBeanList = null;
			try {
				wayBeanList = parse(inStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(wayBeanList != null){
				CacheForOwnDesign.setWayList(wayBeanList);
			}
		}
	}
	/**
	 * Tracks the current way and its point list across events. A way is completed and appended at
	 * its end tag.
	 */
	private ArrayList<WayBean> parse(InputStream inStream) throws Exception{
		ArrayList<WayBean> wayList = null ;
		ArrayList<CoorBean> coorBeanList = null;
		WayBean wayBean = null ;
		CoorBean coorBean = null;
		//创建xml解析器
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(inStream,"UTF-8");
		int eventType = pullParser.getEventType() ;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				wayList = new ArrayList<WayBean>();
				break;
			case XmlPullParser.END_DOCUMENT:
				if("way".equals(pullParser.getName())){
					wayList.add(wayBean);
					wayBean = null ;
				}
				break;
			case XmlPullParser.START_TAG:
				if("way".equals(pullParser.getName())){
					String id = pullParser.getAttributeValue(0);
					// Boolean.valueOf yields true only for the text "true" in any case. For
					// example, "yes" or a missing value gives false.
					boolean isAuton = Boolean.valueOf(pullParser.getAttributeValue(1));
					boolean isLoop = Boolean.valueOf(pullParser.getAttributeValue(2));
					wayBean = new WayBean();
					wayBean.setId(id);
					wayBean.setAuton(isAuton);
					wayBean.setLoop(isLoop);
					// Each way starts its own point list, so coor elements must appear inside a
					// way element.
					coorBeanList = new ArrayList<CoorBean>();
				}
				if("coor".equals(pullParser.getName())){
					// Attributes are read by position: endX, endY, r, isCenter, linearIdMove,
					// linearIdSpeed.
					float endX = Float.valueOf(pullParser.getAttributeValue(0));
					float endY = Float.valueOf(pullParser.getAttributeValue(1));
					float r = Float.valueOf(pullParser.getAttributeValue(2));
					boolean isCenter = Boolean.valueOf(pullParser.getAttributeValue(3));
					String linearIdMove = pullParser.getAttributeValue(4);
					String linearIdSpeed = pullParser.getAttributeValue(5);
					coorBean = new CoorBean();
					// Only the end coordinates go through CoorCount with the context. r is stored
					// exactly as parsed.
					coorBean.setEndX(CoorCount.getX(mContext, endX));
					coorBean.setEndY(CoorCount.getY(mContext, endY));
					coorBean.setR(r);
					coorBean.setCenter(isCenter);
					coorBean.setLinearIdMove(linearIdMove);
					coorBean.setLinearIdSpeed(linearIdSpeed);
					coorBeanList.add(coorBean);
				}
				break;
			case XmlPullParser.END_TAG:
				if("way".equals(pullParser.getName())){
					// The way receives its points before being added, and both references are then
					// cleared for the next way.
					wayBean.setCoorArray(coorBeanList);
					coorBeanList = null ;
					wayList.add(wayBean);
					wayBean = null ;
				}
				break;
			default:
				break;
			}
			eventType = pullParser.next();
		}
		return wayList ;
	}
}
