/*
 * Contract for a lock-screen controller: touch down, move and up events, drawing onto a canvas,
 * unlocking, restarting and teardown.
 */
package com.norvetro.SpriteDraw.openLock;

import android.graphics.Canvas;

/**
 * 由该系列锁对应的控制类实现
 */
public interface OpenLockDrawInterface {
	public void mouseDown(float x, float y);

	/**
	 * 鼠标移动
	 */
	public void mouseMove(float x, float y);

	/**
	 * 鼠标抬起
	 */
	public void mouseUp(float x, float y);

	/**
	 * 绘制
	 */
	public void draw(Canvas canvas);

	/**
	 * 开锁
	 */
	public void openLock();

	/**
	 * 销毁时调用
	 */
	public void onDestroy();

	/**
	 * 重新开始
	 */
	public void restart();

}
