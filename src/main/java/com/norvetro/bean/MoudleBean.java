package com.norvetro.bean;

import com.norvetro.bean.moudle.AnimMoudleBean;
import com.norvetro.bean.moudle.DateMoudleBean;
import com.norvetro.bean.moudle.TimeMoudleBean;

import java.util.ArrayList;

/**
 * 
 * 本类是为JSON标准化的一个类 称为使用
 * 
 *
 */
public class MoudleBean {
	/**
	 * 动画组件列表 集合
	 */
	private ArrayList<AnimMoudleBean> animMoudleList;

	/**
	 * 时间组件列表 集合
	 */
	private ArrayList<TimeMoudleBean> timeMoudleList;

	/**
	 * 日期对象列表 集合
	 */
	private ArrayList<DateMoudleBean> dateMoudleList;

	/**
	 * @return the animMoudleList
	 */
	public ArrayList<AnimMoudleBean> getAnimMoudleList() {
		// Null until set. Returns the stored list itself, so caller changes show here.
		return animMoudleList;
	}

	/**
	 * @param animMoudleList
	 *            the animMoudleList to set
	 */
	public void setAnimMoudleList(ArrayList<AnimMoudleBean> animMoudleList) {
		// Stores the given reference without copying it.
		this.animMoudleList = animMoudleList;
	}

	/**
	 * @return the timeMoudleList
	 */
	public ArrayList<TimeMoudleBean> getTimeMoudleList() {
		// Null until set. Returns the stored list itself.
		return timeMoudleList;
	}

	/**
	 * @param timeMoudleList
	 *            the timeMoudleList to set
	 */
	public void setTimeMoudleList(ArrayList<TimeMoudleBean> timeMoudleList) {
		this.timeMoudleList = timeMoudleList;
	}

	/**
	 * @return the dateMoudleList
	 */
	public ArrayList<DateMoudleBean> getDateMoudleList() {
		// Null until set. Returns the stored list itself.
		return dateMoudleList;
	}

	/**
	 * @param dateMoudleList
	 *            the dateMoudleList to set
	 */
	public void setDateMoudleList(ArrayList<DateMoudleBean> dateMoudleList) {
		this.dateMoudleList = dateMoudleList;
	}

}
