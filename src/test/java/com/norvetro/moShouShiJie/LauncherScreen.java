/*
 * Starts whatever activity the package's launch intent names, the way the launcher would, and
 * writes one rendered screen to a PNG file. The surface's frame is drawn into the bitmap first and
 * the view tree over it, because a SurfaceView's own content is not painted by View.draw.
 */
package com.norvetro.moShouShiJie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.norvetro.view.ViewSurface;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher entry, as Android would, and writes the screen to
 * target/launcher-screen.png. Not part of the plain test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherScreen {

	@Test
	public void start() throws Exception {
		// the device's clock shows today, not Robolectric's start of time
		SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage finds the MAIN/LAUNCHER activity in the manifest; a null
		// result would throw on the next line.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The cast is unchecked because the class is loaded from a name string.
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// The launch intent is passed in so the activity sees the same intent it would get on a
		// device.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// the lock control's timer loads the sprites' first frames after 500 ms
		Thread.sleep(1200);

		View content = activity.findViewById(R.id.relativeLayoutMain);
		ViewSurface surface = (ViewSurface) ((ViewGroup) activity.findViewById(R.id.surfaceViewLinearLayout)).getChildAt(0);
		// The bitmap matches the laid-out content view; a width or height of zero would make
		// createBitmap throw.
		Bitmap screen = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		// the surface's frame, as the draw loop would post it on a device, then the views above it
		surface.drawFrame(canvas);
		content.draw(canvas);

		// The path is relative, so the file lands in the target folder under the working
		// directory, and that folder has to exist.
		File png = new File("target/launcher-screen.png");
		FileOutputStream out = new FileOutputStream(png);
		// PNG is lossless, so the quality of 100 has no effect.
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen written to " + png.getAbsolutePath());
	}
}
