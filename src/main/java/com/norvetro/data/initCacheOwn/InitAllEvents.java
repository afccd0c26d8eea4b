/*
 * Loads allEvents.xml from the assets into CacheForOwnDesign as a list of event groups, each
 * holding the event entries declared inside it. init opens the asset and hands the stream to
 * parse, which builds the groups from pull-parser start and end tags and returns the list.
 */
package com.norvetro.data.initCacheOwn;

import android.content.Context;
import android.util.Xml;

import com.norvetro.bean.event.AllEventBean;
import com.norvetro.bean.event.EventBean;
import com.norvetro.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 初始化事件的Xml文件
 * 这里的allevent是事件的集合体，同样使用id来表示事件的一个主要值
 */
public class InitAllEvents {
	private Context mContext;
	
	public InitAllEvents(Context mContext){
		this.mContext = mContext;
	}
	
	/**
	 * Loads allEvents.xml into the cache. On a missing file or parse error the cached list stays
	 * as it was.
	 */
	public void init(){
		InputStream is = null;
		try {
			is = mContext.getAssets().open(CacheForOwnDesign.allEventPath);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		//----------不是线程安全
		ArrayList<AllEventBean> allEventList = null;
		if(is!=null){
			try {
				allEventList = parse(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(allEventList!=null){
				CacheForOwnDesign.setAllEventList(allEventList);
			}
		}
	}
	
	//给相应的信息进行赋值
	private ArrayList<AllEventBean> parse(InputStream inputStream) throws Exception {
		//pull解析器---默认
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		int event = parser.getEventType();//返回解析文件的事件，从第一个标签就开始返回事件
		ArrayList<AllEventBean> allEvents= null;
		AllEventBean allEvent = null;
		ArrayList<EventBean> eventBeans = null;
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				allEvents = new ArrayList<AllEventBean>();
				break;
			case XmlPullParser.END_DOCUMENT:
				if ("events".equals(parser.getName())) {
					allEvents.add(allEvent);
					allEvent = null;
				}
				break;
			case XmlPullParser.START_TAG:

				// A group opens at <events> and takes its id from the first attribute by position.
				// Its event list is created here, so every <event> tag must appear inside a group.
				if ("events".equals(parser.getName())) {
					String id = parser.getAttributeValue(0);
					allEvent = new AllEventBean();
					allEvent.setId(id);
					eventBeans = new ArrayList<EventBean>();
				}
				if ("event".equals(parser.getName())) {
					// Positions 0 to 2 give the id, way id and event type id. Position 3 is read
					// and discarded, so an <event> needs at least four attributes; with fewer,
					// getAttributeValue throws an IndexOutOfBoundsException and the cache keeps
					// its old list.
					String id = parser.getAttributeValue(0);
					String wayId = parser.getAttributeValue(1);
					String eventTypeId = parser.getAttributeValue(2);
					parser.getAttributeValue(3);
					EventBean eventBean = new EventBean();
					eventBean.setId(id);
					eventBean.setWayId(wayId);
					eventBean.setEventTypeId(eventTypeId);
					eventBeans.add(eventBean);//将event添加到集合中去
				}
				break;
			case XmlPullParser.END_TAG:
				if ("events".equals(parser.getName())) {
					// A group is appended only at its closing tag, after its collected events are
					// attached. For example, <events id="a"> with two <event> children yields one
					// AllEventBean holding two EventBeans.
					allEvent.setContextAndEventList(eventBeans);
					allEvents.add(allEvent);// 将events添加到集合中去
					allEvent = null;//设置为空，表示下一个events
					eventBeans = null;
				}

				break;
			}
			event = parser.next();
		}
		return allEvents;
		
	}
	
}
