/*
 * Holds one entry of an action, which points by functionId at a FunctionBean; its id can only be
 * set here.
 */
package com.norvetro.bean.function;

/**
 * 动作中的一项，指向一个功能
 */
public class ActionSonBean {
	private String id;
	private String functionId;

	public void setId(String id) {
		this.id = id;
	}
	public String getFunctionId() {
		return functionId;
	}
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
}
