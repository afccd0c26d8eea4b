/*
 * Draws today's date as year年month月day日 text at a position the user can drag, in a typeface taken
 * either from a fixed asset font or from the date module that matches the ContextBean's module id.
 * down records the finger's offset from the starting point, move shifts the text by that offset,
 * and up places the text at the raw finger point. A coordinate of -1 leaves that axis unchanged in
 * each handler. draw reads the clock and builds its paints anew on each call.
 */
package com.norvetro.SpriteDraw.OwnDesignMoudle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.format.Time;

import com.norvetro.bean.ContextBean;
import com.norvetro.bean.tool.TxtBean;
import com.norvetro.data.Cache;
import com.norvetro.data.CacheForOwnDesign;

import java.util.ArrayList;
import java.util.Calendar;

public class MoveDateDraw {
	private float xTime = 0;// 文字的x轴位置
	private float yTime = 0;// 文字的y轴位置
	private float xValue = 0;// 控制文字的x轴移动的判断
	private float yValue = 0;// 控制文字的y轴移动的判断
	private float xInit = 0;// 文字的xy轴起始位置
	private float yInit = 0;
	ArrayList<TxtBean> animList =null;
	private Typeface tf;

	public MoveDateDraw(Context context, float x, float y) {
		tf = Typeface.createFromAsset(context.getAssets(),
				"fonts/fontNumberKatong.ttf");
		xInit = x;
		yInit = y;

		xTime = x;// 文字的x轴位置
		yTime = y;// 文字的y轴位置

	}

	public MoveDateDraw(Context context, ContextBean contextBean) {
		// 根据contextBean.getModuleId()找到 animList
		for(int i = 0 ;i<CacheForOwnDesign.getMoudleBean().getDateMoudleList().size();i++){
			if(contextBean.getModuleId().equals(CacheForOwnDesign.getMoudleBean().getDateMoudleList().get(i).getId())){
				animList = CacheForOwnDesign.getMoudleBean().getDateMoudleList().get(i).getAnimList();
			}
		}
		tf = Typeface.createFromAsset(context.getAssets(),
				animList.get(0).getTtfPath());
		xInit = contextBean.getX();
		yInit = contextBean.getY();

		xTime = contextBean.getX();// 文字的x轴位置
		yTime = contextBean.getY();// 文字的y轴位置
	}

	public void down(float x, float y) {

		// An axis value of -1 leaves that axis untouched.
		if (x != -1) {
			// The offset is only recorded when the finger is at or past the start point; otherwise
			// the previous offset stays.
			if (x - xInit >= 0)// 防止时间文字超出了屏幕
				xValue = x - xInit;
		}
		if (y != -1) {
			if (y - yInit >= 0)
				yValue = y - yInit;
		}
	}

	public void move(float x, float y) {

		if (x != -1) {
			// The text only moves while it stays beyond its starting point. For example, with
			// xInit 100 and a press at 130 (offset 30), moving to 200 puts the text at 170, while
			// moving to 120 gives 90, so it stays put.
			if (x - xValue > xInit)
				xTime = x - xValue;
		}
		if (y != -1) {
			if (y - yValue > yInit)
				yTime = y - yValue;
		}

	}

	public void up(float x, float y) {

		// Release puts the text at the finger point itself, without subtracting the press offset.
		if (x != -1)
			xTime = x;
		if (y != -1)
			yTime = y;

	}

	public void draw(Canvas canvas) {
		// 获取当前时间
		Time t = new Time();
		t.setToNow();
		int year = t.year;
		// Time.month counts from zero, so one is added for display.
		int month = t.month + 1;
		int day = t.monthDay;
		int minute = t.minute;// 分
		int hour = t.hour;// 24小时制
		int second = t.second;

		// All fields come from the device's default zone.
		int mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

		String minuteTime = String.valueOf(minute);
		// Single-digit values get a leading zero, so 9 becomes "09".
		if (minute < 10) {
			minuteTime = "0" + minuteTime;
		}
		String secondTime = String.valueOf(second);
		if (second < 10) {
			secondTime = "0" + secondTime;
		}
		String hourTime = String.valueOf(mHour);
		if (mHour < 10) {
			hourTime = "0" + hourTime;
		}
		String time = hourTime + ":" + minuteTime;
		StringBuffer sb = new StringBuffer();
		sb.append(year).append("年").append(month).append("月").append(day)
				.append("日");
		String date = String.valueOf(sb);

		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#fffafa"));
		paint.setTextSize(80 / (480 / Cache.widthPixels));
		paint.setAntiAlias(true);
		paint.setTypeface(tf);
		Rect bounds = new Rect();
		paint.getTextBounds(time, 0, time.length(), bounds);

		Paint paintDate = new Paint();
		paintDate.setColor(Color.parseColor("#fffafa"));
		paintDate.setTextSize(30 / (480 / Cache.widthPixels));
		paintDate.setAntiAlias(true);
		paintDate.setTypeface(tf);
		Rect boundsDate = new Rect();
		paintDate.getTextBounds(date, 0, date.length(), boundsDate);

		// Only the date is drawn, at baseline yTime, with its x shifted left by half the width of
		// the measured time text.
		canvas.drawText(date, (int) (xTime - bounds.width() / 2), (int) yTime, paintDate);
	}

}
