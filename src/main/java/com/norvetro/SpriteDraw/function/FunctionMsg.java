/*
 * Launches the device's default messaging app through a MAIN intent in the APP_MESSAGING category,
 * started as a new task from the stored context.
 */
package com.norvetro.SpriteDraw.function;

import android.content.Context;
import android.content.Intent;

/**
 * 打开短信
 */
public class FunctionMsg implements IFunction {

	private Context mContext;

	public FunctionMsg(Context ctx) {
		this.mContext = ctx;
	}

	@Override
	public void go() {
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addCategory(Intent.CATEGORY_APP_MESSAGING);
		mContext.startActivity(i);
	}

}
