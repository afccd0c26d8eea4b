package com.norvetro.bean.event;

/**
 * 
 * Json坐标结构类
 *
 */
public class CoorBean {
	/**
	 * 终点X坐标
	 */
	private float endX;
	/**
	 * 终点Y坐标
	 */
	private float endY;
	/**
	 * r为半径指代movingInfo为Cir时则用r作为半径，同时可代表其在那条线上
	 * 比如X轴上或者Y轴
	 */
	private float r;

	/**
	 * 该点是否在那一线的中心点
	 */
	private boolean isCenter;

	/**
	 * 该点不同线的 运动路径
	 */
	private String linearIdMove;
	/**
	 * 该点不同线的 速度 
	 */
	private String linearIdSpeed;

	/**
	 * @return the endX
	 */
	public float getEndX() {
		// Defaults to 0, so an end point of 0 cannot be told apart from an unset one.
		return endX;
	}

	/**
	 * @param endX
	 *            the endX to set
	 */
	public void setEndX(float endX) {
		this.endX = endX;
	}

	/**
	 * @return the endY
	 */
	public float getEndY() {
		return endY;
	}

	/**
	 * @param endY
	 *            the endY to set
	 */
	public void setEndY(float endY) {
		this.endY = endY;
	}

	/**
	 * @return the r
	 */
	public float getR() {
		// Defaults to 0 until set; the same value serves as radius and as the line marker.
		return r;
	}

	/**
	 * @param r
	 *            the r to set
	 */
	public void setR(float r) {
		this.r = r;
	}

	/**
	 * @return the isCenter
	 */
	public boolean isCenter() {
		// Under bean naming, isCenter and setCenter define the property center, not isCenter.
		return isCenter;
	}

	/**
	 * @param isCenter
	 *            the isCenter to set
	 */
	public void setCenter(boolean isCenter) {
		this.isCenter = isCenter;
	}

	/**
	 * @return the linearIdMove
	 */
	public String getLinearIdMove() {
		// Null until set.
		return linearIdMove;
	}

	/**
	 * @param linearIdMove
	 *            the linearIdMove to set
	 */
	public void setLinearIdMove(String linearIdMove) {
		this.linearIdMove = linearIdMove;
	}

	/**
	 * @return the linearIdSpeed
	 */
	public String getLinearIdSpeed() {
		// Null until set.
		return linearIdSpeed;
	}

	/**
	 * @param linearIdSpeed the linearIdSpeed to set
	 */
	public void setLinearIdSpeed(String linearIdSpeed) {
		this.linearIdSpeed = linearIdSpeed;
	}
	

}
