/*
 * Loads moudle_date.xml into the date-module list of the cached MoudleBean. Each <module> element
 * becomes a DateMoudleBean whose text styles come from the <anim> elements inside it, read by
 * attribute position, and a module is added only when its closing tag is reached. A missing file
 * or a parse error leaves the bean's existing list unchanged.
 */
package com.norvetro.data.initCacheOwn;

import android.content.Context;
import android.util.Xml;

import com.norvetro.bean.moudle.DateMoudleBean;
import com.norvetro.bean.tool.TxtBean;
import com.norvetro.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 初始化日期模块
 */
public class InitDateMoudle {
	private Context mContext;
	
	public InitDateMoudle(Context c){
		this.mContext = c;
	}
	public void init(){
		InputStream is = null;
		try {
			is = mContext.getAssets().open(CacheForOwnDesign.moudleDatePath);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		//----------不是线程安全
		ArrayList<DateMoudleBean> dateMoudleList = null;
		if(is!=null){
			try {
				dateMoudleList = parse(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(dateMoudleList!=null){
				CacheForOwnDesign.getMoudleBean().setDateMoudleList(dateMoudleList);
			}
		}
	}
	
	//给相应的信息进行赋值
	private ArrayList<DateMoudleBean> parse(InputStream inputStream) throws Exception {
		//pull解析器---默认
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		int event = parser.getEventType();//返回解析文件的事件，从第一个标签就开始返回事件
		ArrayList<DateMoudleBean> dateMoudles= null;
		DateMoudleBean dateMoudle = null;
		ArrayList<TxtBean> txts = null;
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				dateMoudles = new ArrayList<DateMoudleBean>();
				break;
			case XmlPullParser.START_TAG:

				// The tag names differ from the anim loader: groups are <module>, and the entries
				// are still named <anim> even though they carry text styling.
				if ("module".equals(parser.getName())) {
					String id = parser.getAttributeValue(0);
					dateMoudle = new DateMoudleBean();
					dateMoudle.setId(id);
					txts = new ArrayList<TxtBean>();
				}
				if ("anim".equals(parser.getName())) {
					String eventName = parser.getAttributeValue(0);
					// Positions 0 to 3 are event name, size, color and font path. The size must
					// parse as a float, while the color is kept as the raw string.
					float size = Float.valueOf(parser.getAttributeValue(1));
					String color = parser.getAttributeValue(2);
					String ttfPath = parser.getAttributeValue(3);
					// The font path gets the mainPath prefix like other asset paths; for example,
					// "fonts/a.ttf" becomes "ownDesignPackage/fonts/a.ttf".
					ttfPath = CacheForOwnDesign.mainPath+ttfPath;
					TxtBean txt = new TxtBean();
					txt.setEvent(eventName);
					txt.setSize(size);
					txt.setColor(color);
					txt.setTtfPath(ttfPath);
					txts.add(txt);//将文字配置添加到集合中去
				}
				break;
			case XmlPullParser.END_TAG:
				if ("module".equals(parser.getName())) {
					dateMoudle.setAnimList(txts);
					dateMoudles.add(dateMoudle);// 将模块添加到集合中去
					dateMoudle = null;//设置为空，表示下一个模块
					txts = null;
				}

				break;
			}
			event = parser.next();
		}
		return dateMoudles;
	}
}
