/*
 * Plain holder pairing a context tag id with an event id; each getter returns whatever its setter
 * last stored, and null before any set.
 */
package com.norvetro.bean.tool;

/**
 * 打开关闭锁屏的Bean
 */
public class OtherContextBean {

	//上下文标签的id
	private String contextId;
	//事件的id 
	private String eventId;
	
	public String getContextId() {
		return contextId;
	}
	public void setContextId(String contextId) {
		this.contextId = contextId;
	}
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
}
