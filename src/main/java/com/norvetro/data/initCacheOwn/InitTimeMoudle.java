/*
 * Loads the time-module layouts from an XML asset into the cache's module bean. init opens
 * CacheForOwnDesign.moudleTimePath and calls parse. parse builds one TimeMoudleBean per module
 * element, with a list of TxtBean entries taken from its nested anim elements. The result is
 * stored through CacheForOwnDesign.getMoudleBean().setTimeMoudleList only if parsing finished
 * without throwing.
 */
package com.norvetro.data.initCacheOwn;

import android.content.Context;
import android.util.Xml;

import com.norvetro.bean.moudle.TimeMoudleBean;
import com.norvetro.bean.tool.TxtBean;
import com.norvetro.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class InitTimeMoudle {
	private Context mContext = null ;
	
	public InitTimeMoudle(Context context) {
		mContext = context;
	}
	/**
	 * Open, parse and close errors are logged and swallowed. If parsing fails, the cached module
	 * list is left unchanged.
	 */
	public void init (){
		InputStream inStream = null;
		try {
			inStream = mContext.getAssets().open(CacheForOwnDesign.moudleTimePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (inStream != null) {
			ArrayList<TimeMoudleBean> timeMoudleBeanList = null;
			try {
				timeMoudleBeanList = parse(inStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(timeMoudleBeanList != null){
				CacheForOwnDesign.getMoudleBean().setTimeMoudleList(timeMoudleBeanList);
			}
		}
	}
	/**
	 * Keeps one open module and its text list as state between events. This state is created at a
	 * module start tag and handed off at its end tag.
	 */
	private ArrayList<TimeMoudleBean> parse(InputStream inStream) throws Exception{
		ArrayList<TimeMoudleBean> timeMoudleBeanList = null ;
		ArrayList<TxtBean> txtBeanList = null ;
		TimeMoudleBean timeMoudleBean = null ;
		TxtBean txtBean = null ;
		//创建xml解析器
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(inStream,"UTF-8");
		int eventType = pullParser.getEventType() ;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				timeMoudleBeanList = new ArrayList<TimeMoudleBean>();
				break;
			case XmlPullParser.START_TAG:
				// Only the first attribute, the id, is read from a module element.
				if("module".equals(pullParser.getName())){
					String id = pullParser.getAttributeValue(0);
					
					timeMoudleBean = new TimeMoudleBean();
					timeMoudleBean.setId(id);
					// A fresh list per module keeps anims from leaking between modules. For the
					// same reason, anim elements must sit inside a module, since this list is null
					// outside one.
					txtBeanList = new ArrayList<TxtBean>();
				}
				if("anim".equals(pullParser.getName())){
					String event = pullParser.getAttributeValue(0);
					// The size attribute must be numeric text, or Float.valueOf throws and the
					// whole parse is abandoned.
					float mSize = Float.valueOf(pullParser.getAttributeValue(1));
					String mColor = pullParser.getAttributeValue(2);
					// The font path is the asset-relative value prefixed with
					// CacheForOwnDesign.mainPath. For example, "x.ttf" becomes mainPath + "x.ttf".
					String mPath = CacheForOwnDesign.mainPath + pullParser.getAttributeValue(3) ;
					txtBean = new TxtBean();
					txtBean.setEvent(event);
					txtBean.setSize(mSize);
					txtBean.setColor(mColor);
					txtBean.setTtfPath(mPath);
					txtBeanList.add(txtBean);
				}
				break;
			case XmlPullParser.END_TAG:
				// The module is attached to the result only once it is closed, so a module left
				// unclosed at end of document is dropped.
				if("module".equals(pullParser.getName())){
					timeMoudleBean.setAnimList(txtBeanList);
					timeMoudleBeanList.add(timeMoudleBean);
					txtBeanList = null ;
					timeMoudleBean = null ;
				}
				break;
			default:
				break;
			}
			eventType = pullParser.next();
		}
		return timeMoudleBeanList;
	}
}
