package com.norvetro.bean.event;

import java.util.ArrayList;

/**
 * 
 * 该路径
 * 
 */
public class WayBean {
	/**
	 * 该路线ID
	 */
	private String id;
	/**
	 * 是否连接到路线的起始点
	 */
	private boolean auton;
	/**
	 * 是否使用了循环
	 */
	private boolean loop;
	
	/**
	 * 路径
	 */
	private ArrayList<CoorBean> coorArray;

	/** 
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the auton
	 */
	public boolean isAuton() {
		// Both flags default to false until set.
		return auton;
	}

	/**
	 * @param auton the auton to set
	 */
	public void setAuton(boolean auton) {
		this.auton = auton;
	}

	/**
	 * @return the loop
	 */
	public boolean isLoop() {
		return loop;
	}

	/**
	 * @param loop the loop to set
	 */
	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	/**
	 * @return the coorArray
	 */
	public ArrayList<CoorBean> getCoorArray() {
		// Null until set. Returns the stored list itself, so caller changes show here.
		return coorArray;
	}

	/**
	 * @param coorArray the coorArray to set
	 */
	public void setCoorArray(ArrayList<CoorBean> coorArray) {
		this.coorArray = coorArray;
	}


}
