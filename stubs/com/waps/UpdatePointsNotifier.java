/*
 * Stand-in for the ads and points service's callback interface (the real library is not
 * available here). Only the two callbacks that the app implements.
 */
package com.waps;

public interface UpdatePointsNotifier {

	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
