/*
 * Decodes a bitmap from a path under assets; a missing file is logged and the method returns null.
 */
package com.norvetro.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/*
 * 从assets中读取图片
 */
public class GetImg {

	/*
	 * 读取assets下的图片，读不到时返回null
	 */
	public static Bitmap getImgFromAssets(Context context, String path) {
		Bitmap bitmap = null;
		try {
			InputStream is = context.getAssets().open(path);
			// decodeStream also returns null when the bytes are not an image, so callers get null
			// in both cases.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
