/*
 * Opens the phone dialer with no number filled in, and starts it as a new task from the context
 * given at construction.
 */
package com.norvetro.SpriteDraw.function;

import android.content.Context;
import android.content.Intent;

/**
 * 打开拨号
 */
public class FunctionCall implements IFunction {

	private Context mContext;

	public FunctionCall(Context ctx) {
		this.mContext = ctx;
	}

	@Override
	public void go() {
		Intent i = new Intent(Intent.ACTION_DIAL);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(i);
	}

}
