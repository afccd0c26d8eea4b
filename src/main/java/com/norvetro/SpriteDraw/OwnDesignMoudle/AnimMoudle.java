/*
 * Loads an animated sprite from CacheForOwnDesign by the ContextBean's module id and attaches each
 * AnimBean's frame path list. It then resolves the linked action's functions and the first event's
 * path, and lets the user drag the sprite along a straight line from its start to that path's
 * first end point. Touch handlers swap frame lists (index 0 at rest, 1 on press, 2 while
 * dragging); on release the sprite either snaps to the end and runs the chosen function or returns
 * to the start. play must run every tick: it advances frames and loads the bitmap whose size forms
 * the hit box that mouseDown tests, so that box is empty until play has loaded a frame.
 */
package com.norvetro.SpriteDraw.OwnDesignMoudle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.norvetro.SpriteDraw.function.FunctionCall;
import com.norvetro.SpriteDraw.function.FunctionHome;
import com.norvetro.SpriteDraw.function.FunctionMsg;
import com.norvetro.SpriteDraw.function.IFunction;
import com.norvetro.SpriteDraw.linear.Beeline;
import com.norvetro.SpriteDraw.linear.BeelineMove;
import com.norvetro.bean.ContextBean;
import com.norvetro.bean.event.AllEventBean;
import com.norvetro.bean.event.EventBean;
import com.norvetro.bean.event.WayBean;
import com.norvetro.bean.function.ActionBean;
import com.norvetro.bean.function.FunctionBean;
import com.norvetro.bean.tool.AnimBean;
import com.norvetro.data.Cache;
import com.norvetro.data.CacheForOwnDesign;
import com.norvetro.tool.BitmapTool;
import com.norvetro.tool.GetImg;
import com.norvetro.tool.InitDataForBitMap;

import java.util.ArrayList;

public class AnimMoudle {
	
	private float bitmapWidth = 0;
	private float bitmapHeight = 0;
	private float x = 0;
	private float y = 0;//坐标
	private ArrayList<AnimBean> animList = null;
	private Context mContext;
	private Bitmap oldBitmap;
	private int index;
	private int timeCount;
	private ArrayList<String> framePathList;
	private ArrayList<String> framePathListShortTime;
	private ArrayList<FunctionBean> functionList;
	private boolean eventBoolean;
	private ContextBean mContextBean;
	private float startX = 0;
	private float startY = 0;
	private float endX = 0;
	private float endY = 0;
	private float pointToPoint;
	private float animTime;
	private int type = 0;
	private BeelineMove beelineMove;
	private IFunction function = null;
	private boolean moveBool;//isMove
	
	public AnimMoudle(Context c,ContextBean bean) {
		mContext = c;
		eventBoolean = true;
		mContextBean = bean;
		framePathList = InitDataForBitMap.getAnimation(c,"animation/animation_1");
		x = bean.getX();
		y = bean.getY();
		// The loop has no break, so if several modules share the id, the last match supplies
		// animList.
		for(int i = 0 ;i<CacheForOwnDesign.getMoudleBean().getAnimMoudleList().size();i++){
			if(bean.getModuleId().equals(CacheForOwnDesign.getMoudleBean().getAnimMoudleList().get(i).getId())){
				animList = CacheForOwnDesign.getMoudleBean().getAnimMoudleList().get(i).getAnimList();
				for(int j = 0 ;j<animList.size();j++){
					framePathListShortTime = InitDataForBitMap.getAnimation(c,animList.get(j).getSrc());
					if(framePathListShortTime != null){
						animList.get(j).setImgs(framePathListShortTime);
					}
				}
			}
		}
		ActionBean actionBean = null;
		for(int j = 0 ;j<CacheForOwnDesign.getActionList().size();j++){
			if(bean.getActionId().equals(CacheForOwnDesign.getActionList().get(j).getId())){
				actionBean = CacheForOwnDesign.getActionList().get(j);
				break;
			}
		}
		if(actionBean != null){
			functionList = new ArrayList<FunctionBean>();
			for(int k = 0;k<actionBean.getSonList().size();k++){
				for(int l = 0;l<CacheForOwnDesign.getFunctionList().size();l++){
					if(actionBean.getSonList().get(k).getFunctionId().equals(CacheForOwnDesign.getFunctionList().get(l).getId())){
						functionList.add(CacheForOwnDesign.getFunctionList().get(l));
						break;
					}
				}
			}
		}
		// Needs a matching module with at least one animation; the rest state starts on frame list
		// 0 and its time.
		framePathList = animList.get(0).getImgs();
		animTime = animList.get(0).getTime();
		EventBean event = null;
		AllEventBean allEventBean = null;
		for(int j = 0 ;j<CacheForOwnDesign.getAllEventList().size();j++){
			if(CacheForOwnDesign.getAllEventList().get(j).getId().equals(bean.getAllEventId())){
				allEventBean = CacheForOwnDesign.getAllEventList().get(j);
				break;
			}
		}
		if(allEventBean != null){
			// Only the first event of the matched group is used, and only the first coordinate of
			// its way gives the end point.
			event = allEventBean.getContextAndEventList().get(0);
			String wayId = event.getWayId();
			WayBean way = null;
			for(int i = 0;i<CacheForOwnDesign.getWayList().size();i++){
				if(CacheForOwnDesign.getWayList().get(i).getId().equals(wayId)){
					way = CacheForOwnDesign.getWayList().get(i);
					break;
				}
			}
			float x = this.x;//这里x用了起点的x坐标
			float y = this.y;
			float endX = way.getCoorArray().get(0).getEndX();
			float endY = way.getCoorArray().get(0).getEndY();
			beelineMove = new BeelineMove(x, y, endX, endY);
			startX = x;
			startY = y;
			this.endX = endX;
			this.endY = endY;
			// The full start-to-end length is kept as the denominator for the release ratio in
			// mouseUp.
			pointToPoint = new Beeline().pointToPoint(x, y, endX, endY);
			if(functionList != null&&functionList.size() > 0){
				for(int i = 0;i<functionList.size();i++){
					// The first "go" function whose context id is home, call or msg is chosen;
					// later ones are ignored.
					if("go".equals(functionList.get(i).getType())){
						if("home".equals(functionList.get(i).getContextId())){
							function = new FunctionHome(mContext);
							break;
						}else if("call".equals(functionList.get(i).getContextId())){
							function = new FunctionCall(mContext);
							break;
						}else if("msg".equals(functionList.get(i).getContextId())){
							function = new FunctionMsg(mContext);
							break;
						}
					}
				}
			}
		}else{
			// Without an event group, beelineMove stays unset, so every touch handler returns
			// early on this flag.
			eventBoolean = false;
		}
	}
	/**
	 * 手指按下
	 * @param x
	 * @param y
	 */
	public void mouseDown(float x,float y){
		if(!eventBoolean){
			return;
		}
		// The hit test is strict and uses the last loaded frame size, so a touch exactly on the
		// edge does not start a drag.
		if(x > this.x && x < this.x+bitmapWidth && y > this.y && y < this.y+bitmapHeight){
			beelineMove.mouseDown(x, y);
			framePathList = animList.get(1).getImgs();
			moveBool = true;
		}
	}
	/**
	 * 手指移动
	 * @param x
	 * @param y
	 */
	public void mouseMove(float x,float y){
		if(!eventBoolean){
			return;
		}
		if(moveBool){
			// Frame list 2 replaces the press frames once the finger moves, and the position
			// follows BeelineMove's projected point.
			framePathList = animList.get(2).getImgs();
			beelineMove.mouseMove(x, y);
			this.x = beelineMove.returnX;
			this.y = beelineMove.returnY;
		}
	}
	/**
	 * 手指抬起
	 * @param x
	 * @param y
	 */
	public void mouseUp(float x,float y){
		if(!eventBoolean){
			return;
		}
		if(moveBool){
			beelineMove.mouseMove(x, y);
			this.x = beelineMove.returnX;
			this.y = beelineMove.returnY;
			moveBool = false;
			framePathList = animList.get(0).getImgs();
			// Distance travelled from the drag start is compared with the full path length. For
			// example, with a 200-pixel path and a 160-pixel drag the ratio is 0.8, above 0.75, so
			// the sprite jumps to the end and the function runs; at 140 pixels (0.7) it returns to
			// the start.
			float newDistance = new Beeline().pointToPoint(beelineMove.startX, beelineMove.startY, this.x, this.y);
			float distance = newDistance/pointToPoint;
			if(distance > 0.75){
				this.x = endX;
				this.y = endY;
				if(this.function != null){
					this.function.go();
				}
			}else{
				this.x = startX;
				this.y = startY;
			}
		}
		// A release over the sprite also clears the drag and restores the rest frames, even when
		// no drag was in progress.
		if(x > this.x && x < this.x+bitmapWidth && y > this.y && y < this.y+bitmapHeight){
			moveBool = false;
			framePathList = animList.get(0).getImgs();
		}
	}
	/**
	 * play draw
	 */
	public void play(){
		// animTime is turned into a tick count; for example an animTime of 2 gives 4 ticks per
		// frame, and any value below 0.5 gives 0, so the frame advances on every tick.
		int ticksPerFrame = (int)(animTime/0.5);
		timeCount++;
		if(timeCount >= ticksPerFrame){
			timeCount = 0;
			index++;
			// The index is not reset when the frame list changes, so this wrap also keeps it in
			// range after a switch to a shorter list.
			if(index >= framePathList.size()){
				index = 0;
			}
			String framePath = framePathList.get(index);
			Bitmap frameBitmap = GetImg.getImgFromAssets(mContext, framePath);
			bitmapWidth = frameBitmap.getWidth();
			bitmapHeight = frameBitmap.getHeight();
			this.oldBitmap = frameBitmap;
		}
	}
	public void draw(Canvas canvas){
		float scale = Cache.widthPixels/480;
		Bitmap frameBitmap = BitmapTool.big(this.oldBitmap, scale);
		if(frameBitmap != null){
			canvas.drawBitmap(frameBitmap, x, y, null);
		}
	} 
	/**
	 * Only the position is reset to the configured coordinates; the current frame list and drag
	 * flag are kept.
	 */
	public void onDestroy() {
		this.x = mContextBean.getX();
		this.y = mContextBean.getY();
	}
}
