/*
 * Keeps the live Magic particles of pop-up effects: create adds number particles at one point, and
 * render draws every particle each frame, dropping those that set del. The constructor records the
 * newest instance in magic_effect.
 */
package ewr.ge.wq;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.raltanor.tew.Utils;

import java.util.Vector;

/**
 * 弹出效果
 */
public class Magic_effect {
	static final int Drop = 0;// 雨滴效果类型
	static final int Smash = 1;// 粉碎效果类型
	public Vector<Magic> Magic = new Vector<Magic>();// 弹出效果链表
	static Magic_effect magic_effect;// 单态变量

	public Magic_effect() {
		magic_effect = this;
	}

	// 效果库绘制
	public void render(Canvas g, Paint p) {
		for (int j = 0; j < Magic.size(); j++) {
			Magic s = Magic.elementAt(j);
			s.draw(g, p);
			if (s.del) {
				// removeElement shifts the later particles down one slot, so j steps back;
				// otherwise the next particle would be skipped this frame.
				j--;
				Magic.removeElement(s);
			}
		}
	}

	/**
	 * 弹出效果
	 * 
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param magic_img
	 *            图片
	 * @param inde
	 *            效果类型
	 * @param small
	 *            是否越变越小.true为是
	 * @param number
	 *            效果出现个数
	 */
	public void create(float x, float y, Bitmap magic_img, int inde,
			boolean small, int number) {
		for (int i = 0; i < number; i++) {
			Magic sMagic = new Magic(x, y, magic_img, inde, small);
			Magic.addElement(sMagic);
		}
	}

	public void create(float x, float y, Bitmap[] magic_img, int inde,
			boolean small, int number) {
		for (int i = 0; i < number; i++) {
			// Each particle gets its own bitmap, indexed by Utils.getRandom(magic_img.length).
			Magic sMagic = new Magic(x, y, magic_img[Utils.getRandom(magic_img.length)],
					inde, small);
			Magic.addElement(sMagic);
		}
	}
}
