/*
 * Plain data holder for one event: its id, the id of the way it follows, an event type id and a
 * list of extra context entries. Each field has a getter and a setter with no checks.
 */
package com.norvetro.bean.event;

import com.norvetro.bean.tool.OtherContextBean;

import java.util.ArrayList;

/**
 * 
 * 系统与用户沟通类 比如开始玩，暂停，进入游戏主界面等功能
 *
 */
public class EventBean {
	// 事件ID
	private String id;
	// 事件其对应的路线ID
	private String wayId;
	// 事件类型ID 比如声音开关 振动开关等等
	private String eventTypeId;
	/**
	 * 事件传递的一切其他信息 
	 */
	private ArrayList<OtherContextBean> otherContextList;
	

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getWayId() {
		return wayId;
	}

	public void setWayId(String wayId) {
		this.wayId = wayId;
	}

	public String getEventTypeId() {
		return eventTypeId;
	}

	public void setEventTypeId(String eventTypeId) {
		this.eventTypeId = eventTypeId;
	}

	/**
	 * @return the otherContextList
	 */
	public ArrayList<OtherContextBean> getOtherContextList() {
		// Returns the stored list itself, so changes the caller makes also show up here. It is
		// null if never set.
		return otherContextList;
	}

	/**
	 * @param otherContextList the otherContextList to set
	 */
	public void setOtherContextList(ArrayList<OtherContextBean> otherContextList) {
		this.otherContextList = otherContextList;
	}

}
