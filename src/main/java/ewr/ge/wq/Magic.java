/*
 * One particle of a pop-up effect. The constructor picks a random rotation, speed and scale for a
 * Drop or Smash particle. Each draw renders it centred at its position, then shrinks it if
 * effect_small, spins it 20 degrees and calls move. Magic_effect removes the particle once del is
 * set.
 */
package ewr.ge.wq;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.raltanor.tew.Utils;

class Magic {
	public Bitmap effect_img;
	public float effect_x, effect_y;// 显示图片绘制坐标x,y
	public float effect_tx, effect_ty;// 变化坐标x,y
	public float effect_mx, effect_my;// 移动坐标x,y
	public int effect_fream;// 帧数
	public boolean effect_small, del;// 大小变化效果,是否从列表删除
	static Matrix matrix = new Matrix();// 图片变换矩阵
	public float size;// 图片大小缩放
	public int effect_index;// 效果类型
	int rotation = 0;// 旋转

	public Magic(float x, float y, Bitmap img, int index, boolean small) {
		switch (index) {
		// 雨滴
		case Magic_effect.Drop:
			// Drop leaves effect_tx and effect_ty at zero, so the particle keeps a constant speed
			// along a straight line.
			effect_index = index;
			effect_small = small;
			effect_x = x;
			effect_y = y;
			effect_img = img;
			rotation = Utils.getRandom(360);
			effect_mx = Utils.getRandom(5);
			effect_my = Utils.getRandom(10);
			size = (float) Utils.getRandom(5) / 10 + 1;
			break;
		// 粉碎
		case Magic_effect.Smash:
			effect_index = index;
			effect_small = small;
			effect_x = x;
			effect_y = y;
			effect_img = img;
			rotation = Utils.getRandom(360);
			effect_my = Utils.getRandom(15);
			size = (float) Utils.getRandom(5) / 10 + 1;
			if (Utils.getRandom(2) == 0) {
				// effect_tx gets the sign opposite to effect_mx, so it slows the horizontal
				// motion; move steps it toward zero by one each frame.
				effect_mx = -Utils.getRandom(20);
				effect_tx = Utils.getRandom(5);
			} else {
				effect_mx = Utils.getRandom(20);
				effect_tx = -Utils.getRandom(5);
			}
			effect_ty = -Utils.getRandom(10);
			break;
		}
	}
	public void draw(Canvas g, Paint p) {
		drawImage(g, effect_img, effect_x, effect_y, effect_img.getWidth()
				* size, effect_img.getHeight() * size, rotation % 360, p);
		effect_fream++;
		if (effect_small) {
			// Only shrinking particles set del here; one that starts at size 1.3 is flagged after
			// about 13 draws.
			size -= 0.1f;
			if (size <= 0) {
				del = true;
			}
		}
		rotation += 20;
		move();
	}

	public void move() {
		switch (effect_index) {
		// 雨滴
		case Magic_effect.Drop:
			effect_x += effect_mx;
			effect_y += effect_my;
			effect_mx += effect_tx;
			effect_my += effect_ty;
			break;
		// 粉碎
		case Magic_effect.Smash:
			effect_mx += effect_tx;
			effect_my += effect_ty;
			effect_x += effect_mx;
			effect_y += effect_my;
			// Because effect_ty grows by 5 each frame, the vertical step first slows and then
			// speeds up: with effect_my 10 and effect_ty -5 the steps are 5, 5, 10, 20.
			effect_ty += 5;
			if (effect_tx > 0) {
				effect_tx -= 1;
			} else {
				effect_tx += 1;
			}
			break;
		}
	}

	/**
	 * @param canvas
	 *            画布 image img 图片 float x 绘制图片中心x坐标 float y 绘制图片中心y坐标 float
	 *            width 绘制宽 float height 绘制高 int rotate 旋转角度 Paint mPaint 画笔
	 *            Paint mPaint
	 */

	public static void drawImage(Canvas canvas, Bitmap bmp, float x, float y,
			float width, float height, int rotate, Paint mPaint) {
		float mx = bmp.getWidth() / 2;
		float my = bmp.getHeight() / 2;
		// 图片缩放
		matrix.postScale(width / bmp.getWidth(), height / bmp.getHeight());
		// 旋转
		matrix.postRotate(rotate);
		// 图片居中
		matrix.preTranslate(-mx, -my);
		// preTranslate above puts the centring step first, so the bitmap is scaled and rotated
		// about its centre, and this places that centre at x,y.
		matrix.postTranslate(x, y);
		canvas.drawBitmap(bmp, matrix, mPaint);
		// One static matrix is shared by every call, so it is reset to identity for the next call.
		matrix.reset();
	}
}
