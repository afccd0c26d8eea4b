/*
 * Fetches a remote XML file over the network, synchronously on the calling thread, and reports
 * whether its first ad element reads true.
 */
package com.norvetro.tool;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

/*
 * 读取广告配置的xml，例如 <config><ad>true</ad></config>
 */
public class GetXmlTool {

	//广告配置文件的地址
	public static String adConfigUrl = "http://app.example/ad.xml";

	/*
	 * 返回配置中ad的值，读不到时返回"false"
	 */
	public static String returnAd(Context context) {
		// Returned as a string rather than a boolean; any network or parse failure leaves it
		// "false".
		String ad = "false";
		try {
			InputStream is = new URL(adConfigUrl).openStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				// Only the first ad element counts: its text, trimmed but compared
				// case-sensitively, sets "true" only when it equals true, and the loop stops
				// either way.
				if (event == XmlPullParser.START_TAG && "ad".equals(parser.getName())) {
					if ("true".equals(parser.nextText().trim())) {
						ad = "true";
					}
					break;
				}
				event = parser.next();
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ad;
	}
}
