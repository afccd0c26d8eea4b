/*
 * Tests AdControl.getAd and GetXmlTool.returnAd, which decide whether ads are on. As the tests
 * expect, getAd reuses a "true" or "false" stored under "ad" in the "data" preferences; with no
 * stored answer it returns true after the switch date in Cache.year and stores nothing, while
 * before it it stores and returns the config's answer when online and returns false, storing
 * nothing, when offline. returnAd reads the ad element from the XML at the static
 * GetXmlTool.adConfigUrl, which the tests point at temporary files and put back after each test.
 */
package com.norvetro.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvetro.data.Cache;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdControlTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Captured when the test is built so restoreUrl can put the static URL back; otherwise later
	 * tests would read a deleted temporary file.
	 */
	private final String shippedUrl = GetXmlTool.adConfigUrl;
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences data = context.getSharedPreferences("data", Context.MODE_PRIVATE);

	@After
	public void restoreUrl() {
		GetXmlTool.adConfigUrl = shippedUrl;
	}

	@Test
	public void afterTheSwitchDateAdsAreOnAndNothingIsStored() {
		assertTrue(AdControl.getAd(context));
		assertNull(data.getString("ad", null));
	}

	@Test
	public void aStoredAnswerIsReused() {
		data.edit().putString("ad", "false").commit();
		assertFalse(AdControl.getAd(context));
		data.edit().putString("ad", "true").commit();
		assertTrue(AdControl.getAd(context));
	}

	@Test
	public void returnAdReadsTheConfigAndSaysFalseWhenItCannot() throws Exception {
		assertEquals("true", returnAdFrom("<config><ad>true</ad></config>"));
		assertEquals("false", returnAdFrom("<config><ad>false</ad></config>"));
		GetXmlTool.adConfigUrl = new File(folder.getRoot(), "missing.xml").toURI().toString();
		// A file that does not exist must give "false", not an exception.
		assertEquals("false", GetXmlTool.returnAd(context));
	}

	@Test
	public void offlineBeforeTheSwitchDateNothingIsStoredAndTheConfigIsAskedLater() throws Exception {
		int switchYear = Cache.year;
		// Year 9999 puts today before the switch date; the finally block restores the real value
		// for other tests.
		Cache.year = 9999;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo online = connectivity.getActiveNetworkInfo();
			// A null active network makes the device look offline.
			shadowOf(connectivity).setActiveNetworkInfo(null);
			assertFalse(AdControl.getAd(context));
			assertNull(data.getString("ad", null));

			shadowOf(connectivity).setActiveNetworkInfo(online);
			// Only the URL change matters here; the returned value is ignored and getAd reads the
			// config itself.
			returnAdFrom("<config><ad>true</ad></config>");
			assertTrue(AdControl.getAd(context));
			assertEquals("true", data.getString("ad", null));
		} finally {
			Cache.year = switchYear;
		}
	}

	/**
	 * Writes the XML to a new temporary file, points adConfigUrl at its file URI and returns what
	 * returnAd reads from it.
	 */
	private String returnAdFrom(String xml) throws Exception {
		File config = folder.newFile();
		FileWriter writer = new FileWriter(config);
		writer.write(xml);
		writer.close();
		GetXmlTool.adConfigUrl = config.toURI().toString();
		return GetXmlTool.returnAd(context);
	}
}
