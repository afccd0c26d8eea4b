/*
 * Stand-in for the ads and points service (the real library is not available here). It keeps a
 * points balance that starts at 0, as for a user who has paid nothing, and opens the activity
 * named by setAdViewClassName in place of the service's offer, more and feedback pages.
 */
package com.waps;

import android.content.Context;
import android.content.Intent;

public class AppConnect {

	private static AppConnect instance;

	private final Context context;
	private String adViewClassName;
	private int points = 0;
	private final String currencyName = "积分";

	private AppConnect(Context context) {
		this.context = context;
	}

	public static AppConnect getInstance(String id, String pid, Context context) {
		instance = new AppConnect(context);
		return instance;
	}

	/** The instance made by getInstance(id, pid, context), or null before it. */
	public static AppConnect getInstance(Context context) {
		return instance;
	}

	public void setAdViewClassName(String className) {
		adViewClassName = className;
	}

	public void showOffers(Context context) {
		open(context);
	}

	public void showMore(Context context) {
		open(context);
	}

	public void showFeedback() {
		open(context);
	}

	/**
	 * Calls back at once with the stored balance; the real service answers later, after a network
	 * request.
	 */
	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(currencyName, points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount <= points) {
			points -= amount;
			notifier.getUpdatePoints(currencyName, points);
		} else {
			notifier.getUpdatePointsFailed("not enough " + currencyName);
		}
	}

	private void open(Context from) {
		Intent intent = new Intent();
		intent.setClassName(from, adViewClassName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		from.startActivity(intent);
	}
}
