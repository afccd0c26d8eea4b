/*
 * Renders the lock screen on a SurfaceView from its own thread: each frame draws the current
 * wallpaper and then the lock control, which draws its own parts. The constructor publishes the
 * display size into Cache, loads the wallpaper path list and starts the wallpaper clock.
 * surfaceCreated starts run(), which draws about every 50 ms while drawing is true.
 * surfaceDestroyed clears the flag, waits for that thread and only then tears down the lock
 * control. Touches come in from outside through OnTouch and are passed to the lock control and to
 * every time and date drawer.
 */
package com.norvetro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.norvetro.SpriteDraw.OwnDesignMoudle.MoveDateDraw;
import com.norvetro.SpriteDraw.OwnDesignMoudle.MoveTimeDraw;
import com.norvetro.SpriteDraw.openLock.OpenLockDrawInterface;
import com.norvetro.SpriteDraw.openLock.OpenLockOwnDesign;
import com.norvetro.data.Cache;
import com.norvetro.data.InitDataUseingCacheOwn;
import com.norvetro.tool.InitDataForBitMap;

import java.util.ArrayList;

/**
 * 绘制锁屏：壁纸(每Cache.imgTimer秒换一张)，然后是解锁控件的图标、时间和日期
 */
public class ViewSurface extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	private Context mContext;
	private OpenLockDrawInterface openLock;
	//壁纸路径
	private ArrayList<String> backgroundList;
	private Bitmap background;
	/**
	 * -1 means no wallpaper has been decoded yet; a computed index is never negative, so the first
	 * frame always loads one.
	 */
	private int backgroundIndex = -1;
	/**
	 * Uptime at construction; wallpaper rotation counts from here, and because uptimeMillis stops
	 * in deep sleep, so does rotation.
	 */
	private long startTime;
	private Thread drawThread;
	/**
	 * volatile so the draw thread sees the false written on the UI thread and leaves its loop.
	 */
	private volatile boolean drawing;

	public ViewSurface(Context context) {
		super(context);
		mContext = context;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Static and shared: every new ViewSurface overwrites the screen size with the current
		// display metrics.
		Cache.widthPixels = dm.widthPixels;
		Cache.heightPixels = dm.heightPixels;
		backgroundList = InitDataForBitMap.getBackground(context);
		openLock = new OpenLockOwnDesign(context);
		startTime = SystemClock.uptimeMillis();
		// Registering the callback is what later starts and stops the draw thread.
		getHolder().addCallback(this);
	}

	/**
	 * 绘制一帧
	 */
	public void drawFrame(Canvas canvas) {
		if (backgroundList != null) {
			// Seconds since construction, with fractions kept so rotation happens on time.
			float seconds = (SystemClock.uptimeMillis() - startTime) / 1000f;
			// The index steps once every Cache.imgTimer seconds and wraps around the list: with
			// imgTimer 3 and two wallpapers, 7.5 s gives (int) 2.5 = 2, and 2 % 2 = 0, which is
			// back to the first.
			int index = (int) (seconds / Cache.imgTimer) % backgroundList.size();
			// Decodes only when the index changes, so each wallpaper is loaded once per switch
			// rather than on every 50 ms frame.
			if (index != backgroundIndex) {
				background = InitDataForBitMap.getBackgroundBitmap(mContext, backgroundList.get(index));
				backgroundIndex = index;
			}
			canvas.drawBitmap(background, 0, 0, null);
		}
		// Drawn last so the lock control sits above the wallpaper; with a null wallpaper list it
		// is the only thing drawn.
		openLock.draw(canvas);
	}

	@Override
	public void run() {
		SurfaceHolder holder = getHolder();
		while (drawing) {
			// lockCanvas gives null while the surface is not ready; that frame is skipped, but the
			// loop keeps sleeping and retrying.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				drawFrame(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
			try {
				// Caps drawing at about 20 frames per second; the time spent drawing adds to the
				// 50 ms.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupt ends the loop at once, even if drawing is still true.
				return;
			}
		}
	}

	/**
	 * 触摸交给解锁控件，以及可拖动的时间和日期
	 */
	public void OnTouch(MotionEvent event) {
		// Each action goes to the lock control first, then with the same point to every time
		// drawer and every date drawer, so several of them can react to one gesture; other actions
		// such as ACTION_CANCEL reach none of them.
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			openLock.mouseDown(x, y);
			for (MoveTimeDraw time : InitDataUseingCacheOwn.getTimeList()) {
				time.down(x, y);
			}
			for (MoveDateDraw date : InitDataUseingCacheOwn.getDateList()) {
				date.down(x, y);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			openLock.mouseMove(x, y);
			for (MoveTimeDraw time : InitDataUseingCacheOwn.getTimeList()) {
				time.move(x, y);
			}
			for (MoveDateDraw date : InitDataUseingCacheOwn.getDateList()) {
				date.move(x, y);
			}
			break;
		case MotionEvent.ACTION_UP:
			openLock.mouseUp(x, y);
			for (MoveTimeDraw time : InitDataUseingCacheOwn.getTimeList()) {
				time.up(x, y);
			}
			for (MoveDateDraw date : InitDataUseingCacheOwn.getDateList()) {
				date.up(x, y);
			}
			break;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag is set before the new thread starts, so run() does not see false and exit at
		// once; every surfaceCreated starts a fresh thread.
		drawing = true;
		drawThread = new Thread(this);
		drawThread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag and then joining ensures no frame is still being drawn when the
		// surface goes away or when openLock is torn down below.
		drawing = false;
		try {
			drawThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Runs only after the draw thread has ended; ActivityLockScreenTest shows the sprites
		// still unlock when dragged again afterwards.
		openLock.onDestroy();
	}
}
