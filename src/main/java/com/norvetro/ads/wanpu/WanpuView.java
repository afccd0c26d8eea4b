/*
 * An OffersWebView subclass whose onCreate only passes the call to its parent.
 */
package com.norvetro.ads.wanpu;

import android.os.Bundle;

import com.waps.OffersWebView;

public class WanpuView extends OffersWebView
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {

	   super.onCreate(savedInstanceState);

	}
}
