/*
 * Runs a lock screen built from animation, time and date modules taken from
 * InitDataUseingCacheOwn. Touch events go to each animation module in list order. draw paints the
 * animation modules first, then the time entries, then the date entries, so later entries appear
 * on top. A daemon timer started in the constructor calls play on every animation module every 500
 * ms until onDestroy cancels it and destroys the modules. openLock leaves for the home screen.
 */
package com.norvetro.SpriteDraw.openLock;

import android.content.Context;
import android.graphics.Canvas;

import com.norvetro.SpriteDraw.OwnDesignMoudle.AnimMoudle;
import com.norvetro.SpriteDraw.OwnDesignMoudle.MoveDateDraw;
import com.norvetro.SpriteDraw.OwnDesignMoudle.MoveTimeDraw;
import com.norvetro.data.InitDataUseingCacheOwn;
import com.norvetro.openLockIntent.OpenLockHome;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自行设计的解锁
 */
public class OpenLockOwnDesign implements OpenLockDrawInterface {

	/** The m context. */
	private Context mContext;

	/** The timer. */
	private Timer timer;

	// 图标
	private ArrayList<AnimMoudle> animMoudleList;
	// 时间
	private ArrayList<MoveTimeDraw> timeList;
	// 日期
	private ArrayList<MoveDateDraw> dateList;

	public OpenLockOwnDesign(Context ctx) {
		this.mContext = ctx;
		// A daemon timer does not keep the process alive, and it runs play on its own thread,
		// apart from the callers of the touch and draw methods.
		timer = new Timer(true);
		animMoudleList = InitDataUseingCacheOwn.getAnimMoudleList();
		timeList = InitDataUseingCacheOwn.getTimeList();
		dateList = InitDataUseingCacheOwn.getDateList();
		// Called last, so the lists are already assigned before the first tick.
		animPlay();
	}

	@Override
	public void mouseDown(float x, float y) {
		for (int i = 0; i < animMoudleList.size(); i++) {
			animMoudleList.get(i).mouseDown(x, y);
		}
	}

	@Override
	public void mouseMove(float x, float y) {
		for (int i = 0; i < animMoudleList.size(); i++) {
			animMoudleList.get(i).mouseMove(x, y);
		}
	}

	@Override
	public void mouseUp(float x, float y) {
		for (int i = 0; i < animMoudleList.size(); i++) {
			animMoudleList.get(i).mouseUp(x, y);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// A null canvas skips the whole frame.
		if (canvas != null) {
			for (int i = 0; i < animMoudleList.size(); i++) {
				animMoudleList.get(i).draw(canvas);
			}

			for (int i = 0; i < timeList.size(); i++) {
				timeList.get(i).draw(canvas);
			}
			for (int i = 0; i < dateList.size(); i++) {
				dateList.get(i).draw(canvas);
			}

		}

	}

	@Override
	public void restart() {
	}

	@Override
	public void onDestroy() {
		// Cancelling first means no further play tick is scheduled for modules that are being
		// destroyed.
		timer.cancel();
		for (int i = 0; i < animMoudleList.size(); i++) {
			animMoudleList.get(i).onDestroy();
		}
	}

	@Override
	public void openLock() {
		new OpenLockHome(mContext).goHome();
	}

	private void animPlay() {
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				if (animMoudleList != null) {
					for (int i = 0; i < animMoudleList.size(); i++) {
						animMoudleList.get(i).play();
					}
				}
			}
		};
		// First run after 500 ms, then every 500 ms.
		timer.schedule(task, 500, 500);

	}

}
