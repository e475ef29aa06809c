package dfs.trwq.te;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 图片绘制工具类
 */
public class ImageUtils {

	/**
	 * Draws the image with its centre on (x, y).
	 */
	public static void render_CentreImg(Canvas g, Bitmap img, float x, float y, Paint paint) {
		// Integer halving rounds down, so a 5-pixel-wide image starts at x - 2.
		g.drawBitmap(img, x - img.getWidth() / 2, y - img.getHeight() / 2, paint);
	}
}
