/*
 * Stand-in for the banner ad library's size (the real library is not available here).
 */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
