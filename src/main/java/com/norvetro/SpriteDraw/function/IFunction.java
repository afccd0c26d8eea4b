/*
 * Contract for one runnable action, started by a single go call.
 */
package com.norvetro.SpriteDraw.function;

public interface IFunction {
	/**
	 * 执行该功能
	 */
	public void go();

}
