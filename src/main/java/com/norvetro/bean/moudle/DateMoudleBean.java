/*
 * Holds a date module's id and its list of TxtBean text styles, kept in the field animList; it has
 * the same shape as TimeMoudleBean.
 */
package com.norvetro.bean.moudle;

import com.norvetro.bean.tool.TxtBean;

import java.util.ArrayList;

/**
 * 日期模块
 */
public class DateMoudleBean {
	private String id;
	private ArrayList<TxtBean> animList;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public ArrayList<TxtBean> getAnimList() {
		return animList;
	}
	public void setAnimList(ArrayList<TxtBean> animList) {
		this.animList = animList;
	}
}
