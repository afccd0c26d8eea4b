package com.norvetro.SpriteDraw.linear;

/**
 * 该类可以算出两个坐标点所在直线的垂点
 *
 */
public class Beeline {
	// 第一个点的X Y
	private float x1, y1;
	// 第二个点的X Y
	private float x2, y2;

	// 该点为垂点XY
	public float returnX, returnY;
	// 判断是否为平行于X轴直线
	public boolean boolLevel = false;
	// 判断是否为平行于Y轴直线
	public boolean boolVertical = false;

	// 该两直线的斜率与截距
	private float k1, b1, k2, b2;

	public Beeline() {
	}

	/**
	 * @param x1
	 *            第一个点的X
	 * @param y1
	 *            第一个点的Y
	 * @param x2
	 *            第二个点的X
	 * @param y2
	 *            第二个点的Y
	 */
	public Beeline(float x1, float y1, float x2, float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		// Until getMouseXMouseY runs, the result is the first point.
		returnX = this.x1;
		returnY = this.y1;
		// Horizontal is tested first, so two equal points count as horizontal.
		if (this.y1 == this.y2) {
			boolLevel = true;
		} else if (this.x1 == this.x2) {
			boolVertical = true;
		} else {
			// Only reached when neither difference is 0, so k1 is finite and nonzero.
			this.k1 = (this.y1 - this.y2) / (this.x1 - this.x2);
			this.b1 = this.y1 - this.k1 * this.x1;
		}
	}

	/**
	 * 输入一点得出该点在直线上的垂点
	 * 
	 * @param mouseX
	 * @param mouseY
	 */
	public void getMouseXMouseY(float mouseX, float mouseY) {
		if (boolLevel) {
			returnX = mouseX;
			returnY = y1;
		} else if (boolVertical) {
			returnX = x1;
			returnY = mouseY;
		} else {
			// Example: line (0,0)-(2,2) gives k1 = 1 and b1 = 0; a touch at (2,0) gives b2 = 2 and
			// the result (1,1).
			k2 = -1 / k1;

			b2 = mouseY - k2 * mouseX;

			returnX = (b2 - b1) / (k1 - k2);
			returnY = k2 * returnX + b2;
		}
	}

	/**
	 * 两点间距离的计算
	 * 
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return 两点间的距离
	 */
	public float pointToPoint(float x1, float y1, float x2, float y2) {
		// The subtraction order is irrelevant after squaring, and the sum is computed in double.
		double dx = x1 > x2 ? (x1 - x2) : (x2 - x1);
		double dy = y1 > y2 ? (y1 - y2) : (y2 - y1);
		return (float) Math.sqrt(dy * dy + dx * dx);
	}
}
