/*
 * Supplies asset paths and scaled bitmaps for backgrounds and animations. getBackground lists the
 * "wall_img" asset folder as "wall_img/<name>" paths. getBackgroundBitmap loads one such path and
 * scales it to cover Cache.widthPixels by Cache.heightPixels. getAnimation builds the same kind of
 * path list for any named asset folder.
 */
package com.norvetro.tool;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.norvetro.data.Cache;

import java.io.IOException;
import java.util.ArrayList;

/*  
 * 获取将要创建Bitmap的基础数据
 */
public class InitDataForBitMap {

	/*
	 * 获得背景图片集合
	 */
	public static ArrayList<String> getBackground(Context mContext) {
		 
		ArrayList<String> imgLists = new ArrayList<String>();
		AssetManager asManager = mContext.getResources().getAssets();
		String arrStrings[] = null;
		try {
			arrStrings = asManager.list("wall_img");
			if (arrStrings != null && arrStrings.length != 0) {
				for (int i = 0; i < arrStrings.length; i++) {
					imgLists.add("wall_img/" + arrStrings[i]);
				}
			} else {
				// An empty or missing folder gives null, not an empty list, so callers must check
				// for null. An IOException instead leaves the list empty.
				imgLists = null;
			}

		} catch (IOException e) {
			 
			e.printStackTrace();
		}
		return imgLists;
	}

	/*
	 * 获得背景图片
	 */

	public static Bitmap getBackgroundBitmap(Context mContext, String imgPath) {
		 
		Bitmap bitmap = null;
		// A null or empty path returns null before any asset is loaded.
		if (imgPath == null || "".equals(imgPath)) {
			 
			return bitmap;
		}

		bitmap = GetImg.getImgFromAssets(mContext, imgPath);
		int h = 0;
		int w = 0;
		float scaleX = 0;
		float scaleY = 0;
		w = bitmap.getWidth();
		h = bitmap.getHeight();
		scaleX = Cache.widthPixels / w;
		scaleY = Cache.heightPixels / h;
		Matrix matrix = new Matrix();
		// The larger ratio is applied to both axes. This keeps the aspect ratio and makes the
		// image cover the whole screen, with the overflow on the other axis. For example, a square
		// image on a tall screen takes the height ratio.
		if (scaleX > scaleY) {
			matrix.postScale(scaleX, scaleX);
		} else
			matrix.postScale(scaleY, scaleY);
		// The whole source image, from (0,0) to (w,h), is redrawn through the matrix, with
		// filtering off.
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);

		return bitmap;
	}

	/*
	 * 获得动画图片路径集合
	 */
	public static ArrayList<String> getAnimation(Context mContext,
			String animFolder) {
		 
		ArrayList<String> imgLists = new ArrayList<String>();
		AssetManager asManager = mContext.getResources().getAssets();
		String arrStrings[] = null;
		try {
			arrStrings = asManager.list(animFolder);
			String fileAddress = "";
			// Paths keep the listing order given by AssetManager.list. An IOException stops the
			// loop and returns the paths gathered so far.
			for (int i = 0; i < arrStrings.length; i++) {
				fileAddress = animFolder + "/" + arrStrings[i];
				if (fileAddress == null || "" == fileAddress) {
					return imgLists;
				}
				imgLists.add(fileAddress);
			}
		} catch (IOException e) {
			 
			e.printStackTrace();
		}

		return imgLists;
	}
}
