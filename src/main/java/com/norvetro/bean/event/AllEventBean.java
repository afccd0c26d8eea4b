/*
 * Groups the events that share one events id, so an id can stand for the whole set;
 * DesignParserTest shows the events kept in the order they appear in the file.
 */
package com.norvetro.bean.event;

import java.util.ArrayList;

/**
 * 事件的集合体，用id指向一组事件
 */
public class AllEventBean {
	private String id;
	private ArrayList<EventBean> contextAndEventList;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public ArrayList<EventBean> getContextAndEventList() {
		return contextAndEventList;
	}
	public void setContextAndEventList(ArrayList<EventBean> contextAndEventList) {
		this.contextAndEventList = contextAndEventList;
	}
}
