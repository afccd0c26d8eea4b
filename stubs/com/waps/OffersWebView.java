/*
 * Stand-in for the ads and points service's offer page (the real library is not available
 * here): a plain Activity that the app's WanpuView extends.
 */
package com.waps;

import android.app.Activity;

public class OffersWebView extends Activity {
}
