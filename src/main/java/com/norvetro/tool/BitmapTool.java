/*
 * Scales bitmaps by one factor on both axes.
 */
package com.norvetro.tool;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/*
 * 图片处理
 */
public class BitmapTool {

	/*
	 * 按比例缩放图片，null时返回null
	 */
	public static Bitmap big(Bitmap bitmap, float scale) {
		if (bitmap == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		// Uses the same factor on x and y, so a scale of 2 turns a 100x50 bitmap into 200x100;
		// filter=true smooths the resampled pixels.
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
