/*
 * Loads the function definitions from an XML asset into the shared cache. init opens the asset at
 * CacheForOwnDesign.functionPath and hands the stream to parse. parse builds one FunctionBean per
 * function element. init passes the list to CacheForOwnDesign.setFunctionList only if parsing
 * succeeded.
 */
package com.norvetro.data.initCacheOwn;

import android.content.Context;
import android.util.Xml;

import com.norvetro.bean.function.FunctionBean;
import com.norvetro.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class InitFunctions {
	private Context mContext = null ;
	
	public InitFunctions(Context context) {
		mContext = context;
	}
	/**
	 * Any open or parse failure is only logged, and the cache then keeps whatever it held before.
	 * The stream is closed whether or not parsing threw.
	 */
	public void init(){
		InputStream inStream = null;
		try {
			inStream = mContext.getAssets().open(CacheForOwnDesign.functionPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (inStream != null) {
			ArrayList<FunctionBean> functionBeanList = null;
			try {
				functionBeanList = parse(inStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(functionBeanList != null){
				CacheForOwnDesign.setFunctionList(functionBeanList);
			}
		}
	}
	/**
	 * Walks the pull-parser events and returns a list, which is empty if the document has no
	 * function elements.
	 */
	private ArrayList<FunctionBean> parse(InputStream inStream) throws Exception{
		ArrayList<FunctionBean> functionList = null ;
		FunctionBean functionBean = null ;
		//创建xml解析器
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(inStream,"UTF-8");
		int eventType = pullParser.getEventType() ;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// The parser's first event is START_DOCUMENT, so the list exists before any tag is
				// seen.
				functionList = new ArrayList<FunctionBean>();
				break;
			case XmlPullParser.START_TAG:
				if("function".equals(pullParser.getName())){
					// Attributes are read by position, not by name, so the XML must list id, type
					// and contextId in that order. If an element has fewer than three attributes,
					// an exception reaches init.
					String id = pullParser.getAttributeValue(0);
					String type = pullParser.getAttributeValue(1);
					String contextId = pullParser.getAttributeValue(2);
					functionBean = new FunctionBean();
					functionBean.setId(id);
					functionBean.setType(type);
					functionBean.setContextId(contextId);
				}
				break;
			case XmlPullParser.END_TAG:
				if("function".equals(pullParser.getName())){
					// The bean is added only at the closing tag, then cleared for the next
					// element.
					functionList.add(functionBean);
					functionBean = null ;
				}
				break;
			default:
				break;
			}
			eventType = pullParser.next();
		}
		return functionList;
	}
}
