/*
 * An IFunction whose go call passes the stored context to OpenLockHome and calls goHome.
 */
package com.norvetro.SpriteDraw.function;

import android.content.Context;

import com.norvetro.openLockIntent.OpenLockHome;

/**
 * 启动桌面
 */
public class FunctionHome implements IFunction {

	private Context mContext;

	public FunctionHome(Context ctx) {
		this.mContext=ctx;

	}

	@Override
	public void go() {
		new OpenLockHome(mContext).goHome();
	}

}
