/*
 * Drives the lock screen from end to end in Robolectric with native graphics. It covers the
 * service opening the screen on screen-off, the window flags and back key, what one frame paints,
 * sprite drags that start home, the dialer and messaging, the surface thread's start and stop, and
 * the clock and date text. setUp resets static state and runs the settings activity, so the
 * shipped design is in the static drawer lists before each test. Helpers build the lock activity,
 * send a down-move-up gesture, pop started intents, render frames into a 320x470 bitmap and
 * compare colors within a tolerance.
 */
package com.norvetro.moShouShiJie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.norvetro.AppState;
import com.norvetro.SpriteDraw.OwnDesignMoudle.AnimMoudle;
import com.norvetro.data.InitDataUseingCacheOwn;
import com.norvetro.service.Mserver;
import com.norvetro.view.ViewSurface;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The design comes from the settings screen, as on a device; the screen is 320x470, so the
 * 480x854 design's sprites start at home (27, 286), call (27, 374) and msg (253, 396).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityLockScreenTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		AppState.reset();
		app = RuntimeEnvironment.getApplication();
		// The design is loaded as a side effect of the settings screen, and ActivityLockScreen
		// reads the lists it leaves behind.
		Robolectric.buildActivity(LockScreenSetActivity.class).setup();
	}

	private ActivityLockScreen lockScreen() {
		ActivityLockScreen activity = Robolectric.buildActivity(ActivityLockScreen.class).setup().get();
		// one tick of the lock control's timer loads each sprite's first frame
		for (AnimMoudle sprite : InitDataUseingCacheOwn.getAnimMoudleList()) {
			sprite.play();
		}
		return activity;
	}

	private static void drag(ActivityLockScreen activity, float x, float y, float toX, float toY) {
		// The move and the up land on the same point, so a drag is judged by where it ends.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
		// Idling the main looper for one simulated second lets work posted after the release run
		// before the test checks what was started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private Intent nextStarted() {
		// Pops the oldest started intent, or returns null if none is left, so each call uses one
		// up.
		return shadowOf(app).getNextStartedActivity();
	}

	private static ViewSurface surface(ActivityLockScreen activity) {
		ViewGroup holder = activity.findViewById(R.id.surfaceViewLinearLayout);
		// The ViewSurface is expected as the first child of this layout.
		return (ViewSurface) holder.getChildAt(0);
	}

	private static Bitmap frame(ActivityLockScreen activity) {
		Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		// Calls drawFrame directly on a bitmap canvas instead of going through the surface thread,
		// so a test reads one finished frame.
		surface(activity).drawFrame(new Canvas(bitmap));
		return bitmap;
	}

	private static void assertColor(int expected, int actual) {
		// Each color channel may differ by at most 11, which absorbs scaling and blending; alpha
		// is not compared, and the failure message shows the actual color in hex.
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 12
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 12
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
	}

	@Test
	public void screenOffOpensTheLockScreenAndStoppingGivesTheKeyguardBack() {
		// startCommand(0, 1) passes flags 0 and start id 1.
		ServiceController<Mserver> service = Robolectric.buildService(Mserver.class).create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// The broadcast is delivered on the main looper, so that looper has to be idled before
		// anything can be checked.
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = nextStarted();
		assertEquals(ActivityLockScreen.class.getName(), started.getComponent().getClassName());
		// NEW_TASK is required because a service, not an activity, starts the screen.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		// While the service runs, the system keyguard is expected to be switched off.
		assertFalse(shadowOf(keyguard.newKeyguardLock("test")).isEnabled());

		// the lock is switched off: the system keyguard is back
		service.destroy();
		assertTrue(shadowOf(keyguard.newKeyguardLock("test")).isEnabled());
	}

	@Test
	public void otherActivityOpensTheLockScreenAndCloses() {
		// OtherActivity only forwards: starting it opens the lock screen and finishes itself.
		OtherActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
		assertEquals(ActivityLockScreen.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(other.isFinishing());
	}

	@Test
	public void lockScreenIsFullScreenKeepsBackAndClosesOnStop() {
		ActivityController<ActivityLockScreen> controller = Robolectric.buildActivity(ActivityLockScreen.class).setup();
		ActivityLockScreen activity = controller.get();
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		assertTrue((params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Back is consumed, returning true, and does not finish the activity.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Checked only after idling for a second, which allows for the window type being set by
		// posted work rather than during setup.
		assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, activity.getWindow().getAttributes().type);

		controller.pause().stop();
		// Leaving the foreground finishes the activity, so no lock screen is left behind in the
		// back stack.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void frameShowsWallpaperSpritesClockAndDate() {
		ActivityLockScreen activity = lockScreen();
		Bitmap bitmap = frame(activity);

		// (160, 460) is near the bottom and below every sprite, so it samples the wallpaper alone.
		assertColor(0xff1a237e, bitmap.getPixel(160, 460));
		// Each sprite is sampled 20 px right and 20 px down from its starting corner: home (27,
		// 286) gives (47, 306), call gives (47, 394) and msg gives (273, 416).
		assertColor(0xff2196f3, bitmap.getPixel(47, 306));
		assertColor(0xff4caf50, bitmap.getPixel(47, 394));
		assertColor(0xffff9800, bitmap.getPixel(273, 416));
		// Near-white pixels are counted, not matched exactly, in the bands the clock and date are
		// expected to fill, so details of font rendering do not matter.
		assertTrue(whitePixels(bitmap, 60, 130) > 100);
		assertTrue(whitePixels(bitmap, 140, 170) > 20);

		// the next wallpaper after Cache.imgTimer seconds
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// The wallpaper index is derived from uptime, so advancing the looper clock is enough to
		// switch it.
		assertColor(0xff4a148c, frame(activity).getPixel(160, 460));
	}

	private static int whitePixels(Bitmap bitmap, int fromY, int toY) {
		int count = 0;
		// Scans rows fromY to toY - 1 across the full width; green is not checked, so any pixel
		// with high red and blue counts.
		for (int y = fromY; y < toY; y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				if (Color.red(bitmap.getPixel(x, y)) > 200 && Color.blue(bitmap.getPixel(x, y)) > 200) {
					count++;
				}
			}
		}
		return count;
	}

	@Test
	public void draggingEachSpriteToItsEndRunsItsFunction() {
		ActivityLockScreen activity = lockScreen();

		// Each drag starts inside a sprite and ends far enough along its way: home and call move
		// right by 150, and msg moves up by 160.
		drag(activity, 50, 300, 200, 300);
		Intent home = nextStarted();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

		drag(activity, 50, 390, 200, 390);
		assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());

		drag(activity, 280, 420, 280, 260);
		assertTrue(nextStarted().hasCategory(Intent.CATEGORY_APP_MESSAGING));
	}

	@Test
	public void shortDragOrPressBesideTheSpritesOpensNothing() {
		ActivityLockScreen activity = lockScreen();
		// A 100 px drag of home stops short of its end, and a press at (160, 200) hits no sprite,
		// so neither one starts anything.
		drag(activity, 50, 300, 150, 300);
		drag(activity, 160, 200, 300, 200);
		assertNull(nextStarted());

		// the sprite went back to its start: dragging it from there still unlocks
		drag(activity, 50, 300, 200, 300);
		assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void closingTheSurfaceEndsItsLoopAndPutsTheSpritesBack() {
		ActivityLockScreen activity = lockScreen();
		drag(activity, 50, 300, 200, 300);
		nextStarted();
		ViewSurface surface = surface(activity);
		// Calls every registered callback, ViewSurface's own included, to start and then stop the
		// draw thread the way a real surface would.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(surface.getHolder());
			callback.surfaceDestroyed(surface.getHolder());
		}

		// Home must still unlock after the surface has been destroyed.
		drag(activity, 50, 300, 200, 300);
		assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
	}

	/** a canvas that keeps the last text drawn on it */
	private static class TextCanvas extends Canvas {
		/**
		 * Only the latest drawText call is kept, so each check draws one drawer and reads the text
		 * right afterwards.
		 */
		String text;

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			this.text = text;
		}
	}

	@Test
	public void clockAndDateShowTheDevicesLocalTime() {
		lockScreen();
		// Saved so the finally block can restore it; the default zone is JVM-wide and would
		// otherwise carry over into other tests.
		TimeZone shipped = TimeZone.getDefault();
		TextCanvas canvas = new TextCanvas();
		try {
			// half an hour off GMT+8
			TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
			// Robolectric's clock starts at a fixed time; setting it to the real time lets the
			// drawer and SimpleDateFormat agree.
			SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
			SimpleDateFormat hourAndMinute = new SimpleDateFormat("HH:mm");
			// Formatting both before and after the draw lets the check pass even if the minute
			// rolls over during the call.
			String before = hourAndMinute.format(new Date());
			InitDataUseingCacheOwn.getTimeList().get(0).draw(canvas);
			String after = hourAndMinute.format(new Date());
			assertTrue(canvas.text, canvas.text.equals(before) || canvas.text.equals(after));

			// 22:00 on 31 May in New York is 1 June in GMT+8
			TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
			SystemClock.setCurrentTimeMillis(Instant.parse("2030-06-01T02:00:00Z").toEpochMilli());
			InitDataUseingCacheOwn.getDateList().get(0).draw(canvas);
			// The date drawer has to use the default zone, which now gives the New York day; the
			// month is written without a leading zero.
			assertEquals("2030年5月31日", canvas.text);
		} finally {
			TimeZone.setDefault(shipped);
		}
	}

	@Test
	public void clockFollowsADrag() {
		ActivityLockScreen activity = lockScreen();
		// The clock's top-left corner before the drag, used as the reference point.
		int[] before = clockBounds();
		// from (160, 66) to where the finger is lifted
		drag(activity, 200, 100, 260, 184);
		int[] after = clockBounds();
		// The clock's anchor at (160, 66) moves to the lift point (260, 184), that is +100 and
		// +118, with one pixel of slack on each axis.
		assertEquals(before[0] + 100, after[0], 1);
		assertEquals(before[1] + 118, after[1], 1);
	}

	/** left and top of what the clock drawer paints */
	private static int[] clockBounds() {
		Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		InitDataUseingCacheOwn.getTimeList().get(0).draw(new Canvas(bitmap));
		// If nothing more than half opaque is painted, these stay at 320 and 470.
		int left = bitmap.getWidth(), top = bitmap.getHeight();
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				// Left is the smallest x and top the smallest y of any pixel above half alpha; the
				// two can come from different pixels.
				if (Color.alpha(bitmap.getPixel(x, y)) > 128) {
					left = Math.min(left, x);
					top = Math.min(top, y);
				}
			}
		}
		return new int[] {left, top};
	}
}
