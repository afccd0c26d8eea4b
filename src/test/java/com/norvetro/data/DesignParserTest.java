/*
 * Runs the design parsers on XML that each test writes into a temporary zip, which is then served
 * as an activity's assets. Every test starts by resetting static state, because the parsers
 * publish their results into static lists in CacheForOwnDesign and InitDataUseingCacheOwn. The
 * tests pin down three things: scaling from 480x854 design units to the 320x470 screen, that one
 * missing or malformed attribute drops a whole file, and how drawer building depends on which
 * files exist.
 */
package com.norvetro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.AssetManager;

import com.norvetro.AppState;
import com.norvetro.bean.ContextBean;
import com.norvetro.bean.event.CoorBean;
import com.norvetro.data.initCacheOwn.InitAllEvents;
import com.norvetro.data.initCacheOwn.InitAnimMoudle;
import com.norvetro.data.initCacheOwn.InitContext;
import com.norvetro.data.initCacheOwn.InitWay;
import com.norvetro.moShouShiJie.LockScreenSetActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The design parsers on design files that a test writes; the screen is 320x470, so a 480x854
 * layout point (240, 427) lands on (160, 235).
 */
@RunWith(RobolectricTestRunner.class)
public class DesignParserTest {

	/** An activity whose assets are the files a test gives it. */
	public static class DesignActivity extends Activity {
		/**
		 * Static because Robolectric creates the activity itself; design() sets it just before
		 * each build.
		 */
		static AssetManager assets;

		@Override
		public AssetManager getAssets() {
			return assets;
		}
	}

	@Before
	public void setUp() throws Exception {
		// Without this reset, lists and flags left by an earlier test would change what these
		// parsers produce.
		AppState.reset();
	}

	/**
	 * Arguments alternate between an asset path and its XML text; an odd count throws at
	 * pathsAndXml[i + 1].
	 */
	private static Activity design(String... pathsAndXml) throws Exception {
		File zip = File.createTempFile("design", ".zip");
		zip.deleteOnExit();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		for (int i = 0; i < pathsAndXml.length; i += 2) {
			// The assets/ prefix is where AssetManager looks inside an added asset path, so the
			// parsers can open each file by its bare path.
			out.putNextEntry(new ZipEntry("assets/" + pathsAndXml[i]));
			out.write(pathsAndXml[i + 1].getBytes("UTF-8"));
		}
		out.close();
		AssetManager assets = new AssetManager();
		assets.addAssetPath(zip.getAbsolutePath());
		DesignActivity.assets = assets;
		// get() without setup() only creates the activity, which is enough for the parsers to read
		// its assets.
		return Robolectric.buildActivity(DesignActivity.class).get();
	}

	@Test
	public void contextPositionsAreScaledAndAMissingAttributeDropsTheFile() throws Exception {
		new InitContext(design(CacheForOwnDesign.contextPath, "<contexts>"
				+ "<context id='c' x='240' y='427' width='60' moduleType='common_anim.xml' moduleId='m' allEventId='e' actionId='a'/>"
				+ "</contexts>")).init();
		ArrayList<ContextBean> loaded = CacheForOwnDesign.getContextList();
		assertEquals(1, loaded.size());
		// 240 * 320 / 480 = 160 and 427 * 470 / 854 = 235.
		assertEquals(160, loaded.get(0).getX(), 0.01);
		assertEquals(235, loaded.get(0).getY(), 0.01);
		assertEquals("a", loaded.get(0).getActionId());

		new InitContext(design(CacheForOwnDesign.contextPath, "<contexts>"
				+ "<context id='c' x='0' y='0' width='60' moduleType='common_anim.xml' moduleId='m' allEventId='e'/>"
				+ "</contexts>")).init();
		// The second file lacks actionId, so the parse stores nothing and the list from the first
		// parse is still the very same object.
		assertSame(loaded, CacheForOwnDesign.getContextList());
	}

	@Test
	public void eventsGroupByIdAndAnEventWithoutItsFourthAttributeDropsTheFile() throws Exception {
		new InitAllEvents(design(CacheForOwnDesign.allEventPath, "<allEvents>"
				+ "<events id='g1'><event id='a' wayId='w1' eventTypeId='drag' other=''/><event id='b' wayId='w2' eventTypeId='drag' other=''/></events>"
				+ "<events id='g2'><event id='c' wayId='w3' eventTypeId='drag' other=''/></events>"
				+ "</allEvents>")).init();
		assertEquals(2, CacheForOwnDesign.getAllEventList().size());
		// Events keep file order inside their group, so the second event of g1 has wayId w2.
		assertEquals("w2", CacheForOwnDesign.getAllEventList().get(0).getContextAndEventList().get(1).getWayId());

		// Cleared so that the next check sees only what the bad file leaves behind.
		CacheForOwnDesign.setAllEventList(null);
		new InitAllEvents(design(CacheForOwnDesign.allEventPath,
				"<allEvents><events id='g1'><event id='a' wayId='w1' eventTypeId='drag'/></events></allEvents>")).init();
		// An event with only three attributes drops the whole file, and the list ends up empty
		// rather than null.
		assertEquals(0, CacheForOwnDesign.getAllEventList().size());
	}

	@Test
	public void withoutTheEventsFileTheDrawersAreStillBuilt() {
		String shipped = CacheForOwnDesign.allEventPath;
		CacheForOwnDesign.setAllEventList(null);
		// Points the events file at an asset that does not exist; the finally block restores the
		// shipped path so later tests read the real file.
		CacheForOwnDesign.allEventPath = "missing.xml";
		try {
			// setup() runs the settings screen's whole start-up, which loads the shipped design.
			Robolectric.buildActivity(LockScreenSetActivity.class).setup();
		} finally {
			CacheForOwnDesign.allEventPath = shipped;
		}
		// Even without the events file, three anim drawers, one time drawer and one date drawer
		// are built.
		assertEquals(3, InitDataUseingCacheOwn.getAnimMoudleList().size());
		assertEquals(1, InitDataUseingCacheOwn.getTimeList().size());
		assertEquals(1, InitDataUseingCacheOwn.getDateList().size());
	}

	@Test
	public void wayEndPointsAreScaledAndTheRadiusIsNot() throws Exception {
		new InitWay(design(CacheForOwnDesign.wayPath, "<ways><way id='w' auton='TRUE' loop='no'>"
				+ "<coor endX='480' endY='854' r='30' isCenter='false' linearIdMove='m' linearIdSpeed='s'/>"
				+ "</way></ways>")).init();
		CoorBean end = CacheForOwnDesign.getWayList().get(0).getCoorArray().get(0);
		// 480 * 320 / 480 = 320 and 854 * 470 / 854 = 470, while r stays 30 because the radius is
		// not scaled.
		assertEquals(320, end.getEndX(), 0.01);
		assertEquals(470, end.getEndY(), 0.01);
		assertEquals(30, end.getR(), 0.01);
		// auton='TRUE' still reads as true, so the case of that value does not matter.
		assertEquals(true, CacheForOwnDesign.getWayList().get(0).isAuton());
	}

	@Test
	public void animSourcesLiveUnderTheDesignFolderAndATimeThatIsNoNumberDropsTheFile() throws Exception {
		new InitAnimMoudle(design(CacheForOwnDesign.moudleAnimPath, "<moudles><moudleAnim id='m'>"
				+ "<anim event='idle' src='anim/a' time='0.5' later='0'/></moudleAnim></moudles>")).init();
		// src gains the ownDesignPackage/ prefix in front of the path written in the file.
		assertEquals("ownDesignPackage/anim/a", CacheForOwnDesign.getMoudleBean().getAnimMoudleList().get(0).getAnimList().get(0).getSrc());

		CacheForOwnDesign.getMoudleBean().setAnimMoudleList(null);
		new InitAnimMoudle(design(CacheForOwnDesign.moudleAnimPath, "<moudles><moudleAnim id='m'>"
				+ "<anim event='idle' src='anim/a' time='slow' later='0'/></moudleAnim></moudles>")).init();
		// time='slow' is not a number, so the file is dropped and the module list stays null,
		// unlike the events file, which leaves an empty list.
		assertNull(CacheForOwnDesign.getMoudleBean().getAnimMoudleList());
	}

	@Test
	public void noDrawersAreBuiltWithoutTheFunctionFile() throws Exception {
		CacheForOwnDesign.setFunctionList(null);
		// The other four design files are present but empty, and there is no function file in the
		// assets.
		new InitDataCacheOwn(design(
				CacheForOwnDesign.contextPath, "<contexts/>",
				CacheForOwnDesign.allEventPath, "<allEvents/>",
				CacheForOwnDesign.moudleAnimPath, "<moudles/>",
				CacheForOwnDesign.actionPath, "<actions/>")).init();
		// Actions still come back as an empty list, but with no function list the drawer list is
		// never built and stays null.
		assertEquals(0, CacheForOwnDesign.getActionList().size());
		assertNull(InitDataUseingCacheOwn.getAnimMoudleList());
	}
}
