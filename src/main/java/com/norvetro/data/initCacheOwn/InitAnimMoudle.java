/*
 * Loads moudle_anim.xml into the animation list of the cached MoudleBean. Each <moudleAnim>
 * becomes a module holding the <anim> entries inside it, read by attribute position, and the
 * module is added only at its closing tag. A missing file or a parse error leaves the MoudleBean's
 * existing list alone.
 */
package com.norvetro.data.initCacheOwn;

import android.content.Context;
import android.util.Xml;

import com.norvetro.bean.moudle.AnimMoudleBean;
import com.norvetro.bean.tool.AnimBean;
import com.norvetro.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 初始化animMoudle模块
 * 这里将模块中的动画都获取到，进行存储
 * 这里是存储所有的模块的xml的集合
 * 这里将模块的信息集合起来，存储到Cache中去
 */
public class InitAnimMoudle {
	
	private Context mContext ;
	
	public InitAnimMoudle(Context c){
		this.mContext = c;
	}

	public void init(){
		InputStream is = null;
		try {
			is = mContext.getAssets().open(CacheForOwnDesign.moudleAnimPath);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		//----------不是线程安全
		ArrayList<AnimMoudleBean> animMoudleList = null;
		if(is!=null){
			try {
				animMoudleList = parse(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(animMoudleList!=null){
				// getMoudleBean creates the bean on first use, so this store works even when no
				// other module loader has run before it.
				CacheForOwnDesign.getMoudleBean().setAnimMoudleList(animMoudleList);
			}
		}
	}
	
	//给相应的信息进行赋值
	private ArrayList<AnimMoudleBean> parse(InputStream inputStream) throws Exception {
		//pull解析器---默认
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		int event = parser.getEventType();//返回解析文件的事件，从第一个标签就开始返回事件
		ArrayList<AnimMoudleBean> animMoudles= null;
		AnimMoudleBean animMoudle = null;
		ArrayList<AnimBean> anims = null;
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				animMoudles = new ArrayList<AnimMoudleBean>();
				break;
			case XmlPullParser.START_TAG:

				if ("moudleAnim".equals(parser.getName())) {
					String id = parser.getAttributeValue(0);
					animMoudle = new AnimMoudleBean();
					animMoudle.setId(id);
					anims = new ArrayList<AnimBean>();
				}
				if ("anim".equals(parser.getName())) {
					String eventName = parser.getAttributeValue(0);
					String src = parser.getAttributeValue(1);
					// Image paths in the XML are relative to the design folder; for example, src
					// "img/a.png" becomes "ownDesignPackage/img/a.png".
					src = CacheForOwnDesign.mainPath+src;
					// Float.valueOf throws NumberFormatException on a non-numeric time or delay
					// value, which aborts the whole parse; init catches it and stores nothing.
					float time = Float.valueOf(parser.getAttributeValue(2));
					float later = Float.valueOf(parser.getAttributeValue(3));
					AnimBean anim = new AnimBean();
					anim.setEvent(eventName);
					anim.setSrc(src);
					anim.setTime(time);
					anim.setLater(later);
					anims.add(anim);//将anim添加到集合中去
				}
				break;
			case XmlPullParser.END_TAG:
				if ("moudleAnim".equals(parser.getName())) {
					animMoudle.setAnimList(anims);
					animMoudles.add(animMoudle);// 将模块添加到集合中去
					animMoudle = null;//设置为空，表示下一个模块
					anims = null;
				}

				break;
			}
			event = parser.next();
		}
		return animMoudles;
	}
}
