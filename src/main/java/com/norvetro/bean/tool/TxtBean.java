/*
 * Text style for a time or date module; only the font path can be read back here, so event, size
 * and color are written but never read in this class.
 */
package com.norvetro.bean.tool;

/**
 * 文字配置：事件、字号、颜色与字体路径
 */
public class TxtBean {
	private String event;
	private float size;
	private String color;
	private String ttfPath;

	public void setEvent(String event) {
		this.event = event;
	}
	public void setSize(float size) {
		this.size = size;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getTtfPath() {
		return ttfPath;
	}
	public void setTtfPath(String ttfPath) {
		this.ttfPath = ttfPath;
	}
}
