/*
 * Drives LockScreenSetActivity under Robolectric and checks its tabs, menu button, lock switch
 * with its points check, points refresh on resume, about page, back-key dialog and behaviour with
 * ads turned off. Every test calls setUp's AppState.reset first and then builds a fresh activity
 * with open(); many assertions then read static Cache fields, so Cache values a test sets must be
 * in place before open(). Points come from the AppConnect stub, whose balance starts at 0, so the
 * lock switch asks for points unless a balance is pushed in through getUpdatePoints or ads are
 * off. Dialog button results are checked only after idle() has drained the main looper.
 */
package com.norvetro.moShouShiJie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.AdView;
import com.norvetro.AppState;
import com.norvetro.ads.wanpu.WanpuView;
import com.norvetro.data.Cache;
import com.norvetro.data.InitDataUseingCacheOwn;
import com.norvetro.service.Mserver;
import com.norvetro.view.ViewSurface;
import com.waps.AppConnect;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockScreenSetActivityTest {

	/**
	 * TABS and PAGES are parallel arrays: the tab at index i must show the page at index i, e.g.
	 * btn_lock at 3 with linearLayoutForOpenclock. eachTabShowsOnlyItsPage depends on this order.
	 */
	private static final int[] TABS = {R.id.btn_background, R.id.btn_time, R.id.btn_animation, R.id.btn_lock, R.id.btn_about};
	private static final int[] PAGES = {R.id.linearLayoutForBackground, R.id.linearLayoutForTime,
			R.id.linearLayoutForAnimation, R.id.linearLayoutForOpenclock, R.id.linearLayoutForAbout};

	/**
	 * Kept in a field so a test can pause and resume the same activity that open() built.
	 */
	private ActivityController<LockScreenSetActivity> controller;

	@Before
	public void setUp() throws Exception {
		// Tests also call this part-way through to act as a new process while Robolectric's stored
		// preferences stay.
		AppState.reset();
	}

	private LockScreenSetActivity open() {
		// setup() takes the activity through create, start, postCreate, resume and visible, so
		// views are attached and isShown() can be true.
		controller = Robolectric.buildActivity(LockScreenSetActivity.class).setup();
		return controller.get();
	}

	private static void idle() {
		// Runs everything already queued on the main looper, such as dialog button handlers and
		// dismissals.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertStarted(Class<?> expected, Intent intent) {
		// Compares class names only; a null intent, meaning nothing was started, fails with a
		// NullPointerException.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void opensWithDesignPreviewMenuAndBanner() {
		LockScreenSetActivity activity = open();

		assertEquals(3, InitDataUseingCacheOwn.getAnimMoudleList().size());
		assertEquals(1, InitDataUseingCacheOwn.getTimeList().size());
		assertEquals(1, InitDataUseingCacheOwn.getDateList().size());
		ViewGroup preview = activity.findViewById(R.id.surfaceViewLinearLayout);
		assertTrue(preview.getChildAt(0) instanceof ViewSurface);
		assertTrue(activity.findViewById(R.id.btn_open_lock).isShown());
		assertTrue(activity.findViewById(R.id.image_button_menu_open).isShown());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutForBackground).getVisibility());
		ViewGroup main = activity.findViewById(R.id.relativeLayoutMain);
		// The banner is expected as the last child, so it must be added after the rest of the main
		// layout.
		assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void eachTabShowsOnlyItsPage() {
		LockScreenSetActivity activity = open();
		for (int tab = 0; tab < TABS.length; tab++) {
			activity.findViewById(TABS[tab]).performClick();
			for (int page = 0; page < PAGES.length; page++) {
				// Pages not selected must be GONE, not INVISIBLE; e.g. after clicking TABS[2] only
				// PAGES[2] is VISIBLE.
				int expected = page == tab ? View.VISIBLE : View.GONE;
				assertEquals(expected, activity.findViewById(PAGES[page]).getVisibility());
			}
		}
	}

	@Test
	public void menuButtonWithSwitchOffOnlyShowsToast() {
		LockScreenSetActivity activity = open();
		// openMainMenuBool is left at its value after reset here, and the click must leave the
		// menu hidden and only toast.
		activity.findViewById(R.id.image_button_menu_open).performClick();

		assertEquals(View.GONE, activity.findViewById(R.id.linear_layout_main_menu).getVisibility());
		assertEquals("上面开关使用锁屏,\n^_^其它功能维护中...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuButtonWithSwitchOnCollapsesAndExpandsMenu() {
		// Set before open() because the menu is expected VISIBLE straight after creation.
		Cache.openMainMenuBool = true;
		LockScreenSetActivity activity = open();
		View button = activity.findViewById(R.id.image_button_menu_open);
		View menu = activity.findViewById(R.id.linear_layout_main_menu);
		assertEquals(View.VISIBLE, menu.getVisibility());

		button.performClick();
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.LinearLayoutMainMenuWin).getVisibility());
		// getCreatedFromResId tells which drawable the button now wears: the open icon while the
		// menu is collapsed, the close icon while it is shown.
		assertEquals(R.drawable.main_menu_open_btn, shadowOf(button.getBackground()).getCreatedFromResId());

		button.performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		assertEquals(R.drawable.main_menu_close_btn, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void lockSwitchWithTooFewPointsOpensPointDialogAndStaysOff() {
		LockScreenSetActivity activity = open();
		View lockSwitch = activity.findViewById(R.id.btn_open_lock);
		// The stub's balance is 0, which is below the price, so the switch must not turn on.
		lockSwitch.performClick();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(Cache.openLockBool);
		assertEquals(R.drawable.lock_close_btn, shadowOf(lockSwitch.getBackground()).getCreatedFromResId());
		// Null means no service was started, so Mserver stays off.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void lockSwitchWithEnoughPointsOpensLockAndTheFlagSurvivesARestart() throws Exception {
		LockScreenSetActivity activity = open();
		// the points service reports a balance that covers the price
		activity.getUpdatePoints("积分", Cache.pointSpend);
		activity.findViewById(R.id.btn_open_lock).performClick();

		assertStarted(Mserver.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		assertStarted(ActivityLockScreen.class, shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
		assertEquals("恭喜，锁屏已打开", ShadowToast.getTextOfLatestToast());

		// a new process: the saved flag means no points are asked for again
		AppState.reset();
		LockScreenSetActivity again = open();
		// After the reset the new activity is expected to read back the lock-paid flag that the
		// first activity stored.
		assertTrue(Cache.lockPointBool);
		again.findViewById(R.id.btn_open_lock).performClick();
		// No dialog this time, since the points check is skipped.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertStarted(ActivityLockScreen.class, shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void lockSwitchOnToOffStopsTheService() {
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(RuntimeEnvironment.getApplication(), Mserver.class);
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		// Registering a running Mserver before open() makes the activity start with the lock
		// switch on.
		shadowOf(am).setServices(Collections.singletonList(running));
		LockScreenSetActivity activity = open();
		assertTrue(Cache.openLockBool);

		activity.findViewById(R.id.btn_open_lock).performClick();
		// Turning the switch off must stop that same service and clear openLockBool.
		assertStarted(Mserver.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
		assertEquals("锁屏已关闭", ShadowToast.getTextOfLatestToast());
		assertFalse(Cache.openLockBool);
	}

	@Test
	public void pointDialogOpensOfferWallOrCloses() {
		LockScreenSetActivity activity = open();
		activity.findViewById(R.id.btn_open_lock).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The stub opens whatever class was set with setAdViewClassName, so WanpuView here shows
		// the activity registered it.
		assertStarted(WanpuView.class, shadowOf(activity).getNextStartedActivity());

		// The balance is still 0, so a second click brings the dialog back.
		activity.findViewById(R.id.btn_open_lock).performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// The earlier WanpuView start was already consumed, so null means the negative button
		// started nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void resumeRefreshesPointsFromTheService() {
		open();
		Cache.pointNum = 9;
		// Values that differ from the stub's answer, so the refresh is visible.
		Cache.pointStr = "";
		// Resuming makes the activity ask the stub for points; the stub answers at once with 0 and
		// its currency name.
		controller.pause().resume();
		assertEquals(0, Cache.pointNum);
		assertEquals("积分", Cache.pointStr);
	}

	@Test
	public void aboutPageLoadsItsPageAndOpensFeedback() throws Exception {
		LockScreenSetActivity activity = open();
		WebView web = activity.findViewById(R.id.about_webview);
		// The shadow WebView only records the URL; nothing is fetched.
		assertEquals("http://app.example/app.jsp", shadowOf(web).getLastLoadedUrl());
		View feedback = activity.findViewById(R.id.about_ask_btn);
		assertEquals(View.VISIBLE, feedback.getVisibility());

		feedback.performClick();
		assertStarted(WanpuView.class, shadowOf(activity).getNextStartedActivity());

		// without a points service set up, a toast says so
		AppState.reset();
		// The same feedback view is clicked after the reset, so the activity must check for the
		// points service at click time.
		feedback.performClick();
		assertEquals("广告为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyAsksBeforeClosing() {
		LockScreenSetActivity activity = open();
		// Calls onKeyDown directly with a back-key down event instead of dispatching it through
		// the window.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The more button sits in the dialog's own layout and opens the stub's page without
		// closing the activity.
		dialog.findViewById(R.id.exit_more_btn).performClick();
		assertStarted(WanpuView.class, shadowOf(activity).getNextStartedActivity());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// The negative button must leave the activity running; only the positive one finishes it.
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withAdsOffNothingAsksForPoints() {
		RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
				.edit().putString("ad", "false").commit();
		LockScreenSetActivity activity = open();
		assertFalse(Cache.adFlag);
		// With ads off the points service is never set up, the feedback button is hidden and the
		// lock opens with no points dialog.
		assertNull(AppConnect.getInstance(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.about_ask_btn).getVisibility());

		activity.findViewById(R.id.btn_open_lock).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertStarted(ActivityLockScreen.class, shadowOf(activity).getNextStartedActivity());
	}
}
