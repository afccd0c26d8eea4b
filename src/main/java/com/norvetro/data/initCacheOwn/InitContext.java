/*
 * Loads contextLock.xml, the placement of each module on the lock screen, into CacheForOwnDesign's
 * context list. Each <context> tag yields one ContextBean from eight positional attributes. x and
 * y are converted through CoorCount with the Context before they are stored, while width is stored
 * as read. init replaces the cached list only when parsing succeeds, and this list decides which
 * drawing objects are built later.
 */
package com.norvetro.data.initCacheOwn;

import android.content.Context;
import android.util.Xml;

import com.norvetro.bean.ContextBean;
import com.norvetro.data.CacheForOwnDesign;
import com.norvetro.tool.CoorCount;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 初始化布局文件，先粗略进行加载
 * 写成什么样，就继续进行什么样的开发
 */
public class InitContext {
	private Context mContext;
	public InitContext (Context context){
		this.mContext = context;
	}
	
	public void init(){
		InputStream is = null;
		try {
			is = mContext.getAssets().open(CacheForOwnDesign.contextPath);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		//----------不是线程安全
		ArrayList<ContextBean> contextList = null;
		if(is!=null){
			try {
				contextList = parse(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(contextList!=null){
				CacheForOwnDesign.setContextList(contextList);
				System.out.println("模块数为："+contextList.size());
				System.out.println("模块数为："+CacheForOwnDesign.getContextList().size());
			}
		}
	}
	
	//给相应的信息进行赋值
	private ArrayList<ContextBean> parse(InputStream inputStream) throws Exception {
		//pull解析器---默认
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		int event = parser.getEventType();//返回解析文件的事件，从第一个标签就开始返回事件
		ArrayList<ContextBean> contexts= null;
		ContextBean context = null;
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				contexts = new ArrayList<ContextBean>();
				break;
			case XmlPullParser.START_TAG:

				if ("context".equals(parser.getName())) {
					String id = parser.getAttributeValue(0);
					// Positions 0 to 7 are id, x, y, width, moduleType, moduleId, allEventId and
					// actionId. If the XML lists them in another order, values land in the wrong
					// field or the float parse fails.
					float x = Float.valueOf(parser.getAttributeValue(1));
					float y = Float.valueOf(parser.getAttributeValue(2));
					float width = Float.valueOf(parser.getAttributeValue(3));
					String moduleType = parser.getAttributeValue(4);
					String moduleId = parser.getAttributeValue(5);
					String allEventId = parser.getAttributeValue(6);
					String actionId = parser.getAttributeValue(7);
					context = new ContextBean();
					context.setId(id);
					context.setX(CoorCount.getX(mContext, x));
					context.setY(CoorCount.getY(mContext, y));
					context.setWidth(width);
					context.setModuleType(moduleType);
					context.setModuleId(moduleId);
					context.setAllEventId(allEventId);
					context.setActionId(actionId);
				}
				break;
			case XmlPullParser.END_TAG:
				if ("context".equals(parser.getName())) {
					// Contexts are appended at their closing tag in document order, so index-based
					// loops over the list follow the XML order.
					contexts.add(context);// 将context添加到集合中去
					context = null;//设置为空，表示下一个context
				}
				break;
			}
			event = parser.next();
		}
		return contexts;
	}
}
