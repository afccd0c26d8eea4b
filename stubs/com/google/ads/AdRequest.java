/*
 * Stand-in for the banner ad library's request (the real library is not available here).
 */
package com.google.ads;

public class AdRequest {
}
