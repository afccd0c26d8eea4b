package com.norvetro.SpriteDraw.linear;

/**
 * 
 * 本类高度依赖于Beeline 可求取出一个点沿直线的运动的坐标，比如直线为左右时，则返回的是X轴坐标的移动
 */
public class BeelineMove {
	// 第一个点的X Y
	private float x1, y1;
	// 第二个点的X Y
	private float x2, y2;

	// 该点为需要返回的点
	public float returnX, returnY;
	/**
	 * Set by mouseDown to the line's first point, not to the touch.
	 */
	public float startX, startY;

	// 最大的XY
	// 以及最小的XY
	private float maxX, maxY;
	private float minX, minY;
	// 判断是否为平行于X轴直线
	private boolean boolLevel = false;
	// 判断是否为平行于Y轴直线
	private boolean boolVertical = false;

	// 该两直线的斜率与截距
	private float k1, b1, k2, b2;

	// 当前的需要求值的垂点
	private Beeline beeline;
	// 点击点与线起点的偏移
	private float offsetX, offsetY;

	/**
	 * 两点成一线
	 * 
	 * @param x1
	 *            第一个点的X
	 * @param y1
	 *            第一个点的Y
	 * @param x2
	 *            第二个点的X
	 * @param y2
	 *            第二个点的Y
	 */
	public BeelineMove(float x1, float y1, float x2, float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;

	}

	/**
	 * 当鼠标点击到该线时 确定能移动的范围 以及确定其当前位置
	 * 
	 * @param startX
	 *            鼠标点击时的点的X
	 * @param startY
	 *            鼠标点击时的点的Y
	 */
	public void mouseDown(float startX, float startY) {
		// Offsets are set only for lines parallel to an axis. A sloped line's offsets stay 0
		// because its endpoints never change.
		if (this.x1 == this.x2) {
			offsetY = this.y1 - startY;
		}
		if (this.y1 == this.y2) {
			offsetX = this.x1 - startX;
		}
		this.startX = x1;
		this.startY = y1;
		returnX = x1;
		returnY = y1;
		beeline = new Beeline(x1, y1, x2, y2);
		if (x1 > x2) {
			maxX = x1;
			minX = x2;
		} else {
			minX = x1;
			maxX = x2;
		}
		if (y1 > y2) {
			maxY = y1;
			minY = y2;
		} else {
			minY = y1;
			maxY = y2;
		}

	}

	/**
	 * 当鼠标移动松开鼠标时候 X Y为移动到的点即需要求取的点 此时当前需要判断其移动点是否为合理移动点 即移动不能超过两端点
	 * 
	 * @param X
	 *            移动到该点的X
	 * @param Y
	 *            移动到该点的Y
	 */
	public void mouseMove(float X, float Y) {
		// A move that would push the start past either end is ignored and keeps the last result.
		// Example: ends at x 100 and 300 with a touch at 150 give offsetX = -50, so X = 400 tests
		// 350 and is dropped.
		if (y1 == y2) {
			if (offsetX + X > maxX || offsetX + X < minX) {
				return;
			}
		}
		if (x1 == x2) {
			if (offsetY + Y > maxY || offsetY + Y < minY) {
				return;
			}
		}
		// Sloped lines get no range check. mouseDown must run first because it creates beeline.
		beeline.getMouseXMouseY(X, Y);
		returnX = beeline.returnX + offsetX;
		returnY = beeline.returnY + offsetY;

	}

}
