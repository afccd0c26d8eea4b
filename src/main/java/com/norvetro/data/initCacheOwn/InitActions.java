/*
 * Reads action.xml from the assets and stores its actions, each with its child entries, in
 * CacheForOwnDesign. init opens the stream and parse walks the pull-parser events to build the
 * list. The list is stored only when parsing returns it, so a missing file or a parse exception
 * leaves the cached action list as it was, which is null if it was never set.
 */
package com.norvetro.data.initCacheOwn;

import android.content.Context;
import android.util.Xml;

import com.norvetro.bean.function.ActionBean;
import com.norvetro.bean.function.ActionSonBean;
import com.norvetro.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 得到action的Xml文件
 */
public class InitActions {
	private Context mContext;
	
	public InitActions(Context c){
		this.mContext = c;
	}
	public void init(){
		InputStream is = null;
		try {
			is = mContext.getAssets().open(CacheForOwnDesign.actionPath);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		//----------不是线程安全
		ArrayList<ActionBean> actionList = null;
		if(is!=null){
			try {
				actionList = parse(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(actionList!=null){
				CacheForOwnDesign.setActionList(actionList);
			}
		}
	}
	
	//给相应的信息进行赋值
	private ArrayList<ActionBean> parse(InputStream inputStream) throws Exception {
		//pull解析器---默认
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		int event = parser.getEventType();//返回解析文件的事件，从第一个标签就开始返回事件
		ArrayList<ActionBean> actions = null;
		ActionBean action = null;
		ArrayList<ActionSonBean> actionSons = null;//定义存储actionSon的变量
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				actions = new ArrayList<ActionBean>();
				break;
			case XmlPullParser.END_DOCUMENT:
				if ("action".equals(parser.getName())) {
					actions.add(action);
					action = null;
				}
				break;
			case XmlPullParser.START_TAG:

				if ("action".equals(parser.getName())) {
					// Attributes are read by position, not by name: whatever attribute comes first
					// on <action> becomes its id, so attribute order in the XML matters.
					String id = parser.getAttributeValue(0);
					action = new ActionBean();
					action.setId(id);
					actionSons = new ArrayList<ActionSonBean>();
				}
				if ("actionSon".equals(parser.getName())) {
					// Position 0 is the child's id and position 1 its function id. actionSons is
					// created by the enclosing <action>, so every actionSon must sit inside one.
					String id = parser.getAttributeValue(0);
					String functionId = parser.getAttributeValue(1);
					ActionSonBean actionSon = new ActionSonBean();
					actionSon.setId(id);
					actionSon.setFunctionId(functionId);
					actionSons.add(actionSon);//将actionSon添加到集合中去
				}
				break;
			case XmlPullParser.END_TAG:
				if ("action".equals(parser.getName())) {
					// The child list is attached only at the closing tag, so an action enters the
					// result after it closes, carrying all of its children.
					action.setSonList(actionSons);
					actions.add(action);// 将action添加到集合中去
					action = null;//设置为空，表示下一个action
					actionSons = null;
				}

				break;
			}
			event = parser.next();
		}
		return actions;
	}
}
