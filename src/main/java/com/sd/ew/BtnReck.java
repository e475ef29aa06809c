/*
 * Holds one on-screen button drawn from a bitmap or a frame array, hit-tests touch points against
 * it and, for moving kinds, eases its position toward a target each time it is drawn. The
 * constructor used fixes the kind in Type, which then steers render, touch, hide, show and init.
 * Touch calls set the shared down flag, and render reads it to pick frame 1 over frame 0 of any
 * bitmap array. hide and show only change the target, and the slide itself happens over later
 * render calls.
 */
package com.sd.ew;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import dfs.trwq.te.ImageUtils;

public class BtnReck {
    private Bitmap im;
    private Bitmap backGoundBitmap = null;
    private Bitmap[] backGoundBitmaps;
    /**
     * down is the press state written by every touch call and read by render; hide is only a flag
     * reported by getHide.
     */
    private boolean hide = false, down = false, expansion = false;
    /**
     * TargetX/TargetY is where UpMoveDate heads. initX/initY is the hidden spot used by hide and
     * init, and inittargetX/inittargetY is the shown spot restored by show; these four stay -1
     * unless a moving constructor sets them.
     */
    private float TargetX = -1, TargetY = -1, x, y, w, h, initX = -1, initY = -1, inittargetX = -1,
            inittargetY = -1;
    /**
     * Centre recorded at construction using integer halving of the bitmap size; the move-type
     * constructors leave it at -1.
     */
    private float initCentreX = -1, initCentreY = -1;
    /**
     * Second hidden spot, read only by hide(1).
     */
    private float initX1 = -1, initY1 = -1;
    private int Type = -1;
    /**
     * Extra hit margin for Image_expansion, with half of it added on each side of the rectangle.
     */
    private float expansion_w, expansion_h;
    /**
     * Touch rectangle taken from the background bitmap when backGoundTouch is enabled.
     */
    private float backGound_x = 0, backGound_y = 0, backGound_w = 0, backGound_h = 0;
    private Bitmap[] imarray;
    /**
     * When true, touch tests the background rectangle instead of the button's own bounds.
     */
    private boolean backGoundTouch = false;
    /**
     * Kind codes stored in Type; Image_centre is the only public one and the one the int-type
     * constructor treats specially.
     */
    private final int Image_btn = 1;
    private final int ImageS_Btn = 2;
    private final int Image_move = 3;
    private final int ImageS_move = 4;
    private final int Image_expansion = 5;
    private final int ImageS_Hids = 7;
    public final static int Image_centre = 6;

    public float getW() {
        return w;
    }

    public void setW(float w) {
        this.w = w;
    }

    public float getH() {
        return h;
    }

    public void setH(float h) {
        this.h = h;
    }

    public float getInitTargetX() {
        return inittargetX;
    }

    public float getInitTargetY() {
        return inittargetY;
    }

    /**
     * 普通的四边都可以触摸到的按钮
     */
    public BtnReck(Bitmap im, float x, float y) {
        this.im = im;
        this.x = x;
        this.y = y;
        w = im.getWidth();
        h = im.getHeight();
        TargetX = this.x;
        TargetY = this.y;
        Type = Image_btn;
        // Integer halving: a 41-pixel-wide image at x 100 gives initCentreX 120, while getcentre_x
        // returns 120.5.
        initCentreY = y + this.im.getHeight() / 2;
        initCentreX = x + this.im.getWidth() / 2;
    }

    /**
     * 普通的四边都可以触摸到的多张图按钮
     */
    public BtnReck(Bitmap[] im, float x, float y) {
        // Size comes from frame 0, and render reads frame 1 while pressed, so the array needs at
        // least two entries.
        imarray = im;
        this.x = x;
        this.y = y;
        w = imarray[0].getWidth();
        h = imarray[0].getHeight();
        TargetX = this.x;
        TargetY = this.y;
        Type = ImageS_Btn;
        initCentreY = y + imarray[0].getHeight() / 2;
        initCentreX = x + imarray[0].getWidth() / 2;
    }

    /**
     * 普通的四边都可以触摸到的会移动按钮
     */
    public BtnReck(Bitmap im, float x, float y, float targetx, float targety) {
        this.im = im;
        this.x = x;
        this.y = y;
        w = im.getWidth();
        h = im.getHeight();
        // Start and target differ, so the first render calls slide the button from (x, y) toward
        // the target; the start is also kept as the hidden position.
        TargetX = targetx;
        TargetY = targety;
        initX = x;
        initY = y;
        inittargetX = targetx;
        inittargetY = targety;
        Type = Image_move;
    }

    /**
     * Frame-array form of the moving button, with the same start, target and hidden-position
     * rules.
     */
    public BtnReck(Bitmap[] im, float x, float y, float targetx, float targety) {
        imarray = im;
        this.x = x;
        this.y = y;
        w = imarray[0].getWidth();
        h = imarray[0].getHeight();
        TargetX = targetx;
        TargetY = targety;
        initX = x;
        initY = y;
        inittargetX = targetx;
        inittargetY = targety;
        Type = ImageS_move;
    }

    /**
     * 普通的四边都可以触摸到的会移动按钮, 有两个隐藏位置
     */
    public BtnReck(Bitmap[] im, float[] x, float[] y, float targetx, float targety) {
        // Only indices 0 and 1 are read: index 0 is the start and first hidden spot, and index 1
        // is the second hidden spot used by hide(1).
        imarray = im;
        this.x = x[0];
        this.y = y[0];
        w = imarray[0].getWidth();
        h = imarray[0].getHeight();
        TargetX = targetx;
        TargetY = targety;
        initX = x[0];
        initY = y[0];
        initX1 = x[1];
        initY1 = y[1];
        inittargetX = targetx;
        inittargetY = targety;
        Type = ImageS_Hids;
    }

    /**
     * 四边都可以触摸到的伸缩 按钮 可以任意设定触摸位置
     */
    public BtnReck(Bitmap im, float x, float y, float w, float h, boolean expansion

    ) {
        this.im = im;
        this.x = x;
        this.y = y;
        this.w = im.getWidth();
        this.h = im.getHeight();
        Type = Image_expansion;
        // The w and h arguments only widen the hit area; the drawn size still comes from the
        // bitmap.
        expansion_w = w;
        expansion_h = h;
        this.expansion = expansion;
        initCentreY = y + this.im.getHeight() / 2;
        initCentreX = x + this.im.getWidth() / 2;
    }

    /**
     * Image_centre takes (x, y) as the centre point; any other type value is stored as given and
     * placed by its top-left corner.
     */
    public BtnReck(Bitmap im, float x, float y, int type) {
        switch (type) {
            case Image_centre:// 以中心点为触摸

                this.im = im;
                // Top-left from centre with integer halving: centre 100 and width 41 give x 80, so
                // getcentre_x later reports 100.5.
                this.x = x - this.im.getWidth() / 2;
                this.y = y - this.im.getHeight() / 2;
                w = im.getWidth();
                h = im.getHeight();
                // Target equals the position, so the easing step in render leaves this button in
                // place.
                TargetX = this.x;
                TargetY = this.y;
                Type = Image_centre;
                initCentreY = this.y + this.im.getHeight() / 2;
                initCentreX = this.x + this.im.getWidth() / 2;
                break;
            default:
                this.im = im;
                this.x = x;
                this.y = y;
                w = im.getWidth();
                h = im.getHeight();
                TargetX = this.x;
                TargetY = this.y;
                Type = type;
                initCentreY = y + this.im.getHeight() / 2;
                initCentreX = x + this.im.getWidth() / 2;
                break;
        }
    }

    public float getInitCentreX() {
        return initCentreX;
    }

    public float getInitCentreY() {
        return initCentreY;
    }

    /**
     * Moves Image_move and ImageS_move buttons straight back to their start without easing.
     * Targets are left unchanged, so later renders may slide them away again.
     */
    public void init() {
        switch (Type) {
            case Image_move:
                y = initY;
                x = initX;
                break;
            case ImageS_move:
                y = initY;
                x = initX;
                break;

            default:
                break;
        }
    }

    /**
     * A null bitmap is ignored and the current image is kept.
     */
    public void changeBackGound(Bitmap im) {
        if (im != null) {
            this.im = null;
            this.im = im;
        }
    }

    /**
     * Replaces the frames only when this button already has a frame array; a single-image button
     * is left unchanged.
     */
    public void changeBackGound(Bitmap[] im) {
        if (imarray != null) {
            imarray = null;
            imarray = im;
        }
    }

    /**
     * 设置触摸区域背景图
     */
    public void setBackGound(Bitmap im) {
        // Drawn centred behind the button; touch still uses the button bounds.
        backGoundBitmap = im;
    }

    /**
     * 设置触摸区域背景图
     */
    public void setBackGound(Bitmap[] im) {
        backGoundBitmaps = im;
    }

    /**
     * 清除触摸区域背景图
     */
    public void setBackGoundNull() {
        backGoundBitmap = null;
        backGoundBitmaps = null;
    }

    /**
     * 设置触摸区域背景图
     */
    public void setBackGound(Bitmap im, boolean backGoundTouch) {
        // The touch rectangle is computed once from the current centre, so it does not follow
        // later moves and must be reset after moving. A null bitmap or a false flag turns
        // background touch off.
        this.backGoundTouch = backGoundTouch;
        backGoundBitmap = im;
        if (backGoundTouch && backGoundBitmap != null) {
            backGound_x = getcentre_x() - backGoundBitmap.getWidth() / 2;
            backGound_y = getcentre_y() - backGoundBitmap.getHeight() / 2;
            backGound_w = backGoundBitmap.getWidth();
            backGound_h = backGoundBitmap.getHeight();

        } else
            this.backGoundTouch = false;
    }

    /**
     * 设置触摸区域背景图
     */
    public void setBackGound(Bitmap[] im, boolean backGoundTouch) {
        // Same rule, using frame 0 for the rectangle; with the flag off, the array is stored
        // without being read.
        this.backGoundTouch = backGoundTouch;
        backGoundBitmaps = im;
        if (backGoundTouch && backGoundBitmaps[0] != null) {
            backGound_x = getcentre_x() - backGoundBitmaps[0].getWidth() / 2;
            backGound_y = getcentre_y() - backGoundBitmaps[0].getHeight() / 2;
            backGound_w = backGoundBitmaps[0].getWidth();
            backGound_h = backGoundBitmaps[0].getHeight();

        } else
            this.backGoundTouch = false;
    }

    public boolean getHide() {
        return hide;
    }

    public void hide() {
        // Plain buttons ignore hide. All other kinds aim at their start position; Image_expansion
        // never eases in render, so for it only the flag changes visibly.
        switch (Type) {
            case Image_btn:
                break;
            case ImageS_Btn:
                break;
            default:
                hide = true;
                TargetX = initX;
                TargetY = initY;
                break;
        }

    }

    public void hide(int type) {
        // Acts only on ImageS_Hids buttons: 0 targets the first hidden spot, 1 targets the second,
        // and any other value does nothing. The inner checks on Type always reach their default
        // branch here.
        switch (Type) {
            case ImageS_Hids:
                switch (type) {
                    case 0:
                        switch (Type) {
                            case Image_btn:
                                break;
                            case ImageS_Btn:
                                break;
                            default:
                                hide = true;
                                TargetX = initX;
                                TargetY = initY;
                                break;
                        }
                        break;
                    case 1:
                        switch (Type) {
                            case Image_btn:
                                break;
                            case ImageS_Btn:
                                break;
                            default:
                                hide = true;
                                TargetX = initX1;
                                TargetY = initY1;
                                break;
                        }
                        break;
                }

        }

    }

    public void show() {
        // Restores the constructor target for moving kinds; plain buttons are unaffected.
        switch (Type) {
            case Image_btn:
                break;
            case ImageS_Btn:
                break;
            default:
                hide = false;
                TargetX = inittargetX;
                TargetY = inittargetY;
                break;
        }
    }

    /**
     * 普通四边范围触摸的
     */
    private boolean touch(float _x, float _y) {
        // Bounds are strict, so a point exactly on an edge misses, and down is set to the result.
        // For Image_expansion with x 100, w 40 and expansion_w 20, a hit needs 90 < _x < 150.
        if (backGoundTouch) {
            switch (Type) {
                case Image_expansion:
                    if (_x > backGound_x - expansion_w / 2 && _x < backGound_x + backGound_w + expansion_w / 2
                            && _y > backGound_y - expansion_h / 2 && _y < backGound_y + backGound_h + expansion_h / 2) {
                        return down = true;
                    }
                    return down = false;

                default:
                    if (_x > backGound_x && _x < backGound_x + backGound_w && _y > backGound_y && _y < backGound_y + backGound_h) {
                        return down = true;
                    }
                    return down = false;

            }
        } else {

            switch (Type) {
                case Image_expansion:
                    if (_x > x - expansion_w / 2 && _x < x + w + expansion_w / 2 && _y > y - expansion_h / 2
                            && _y < y + h + expansion_h / 2) {
                        return down = true;
                    }
                    return down = false;
                default:
                    if (_x > x && _x < x + w && _y > y && _y < y + h) {
                        return down = true;
                    }
                    return down = false;

            }
        }
    }

    public boolean touchDown(float _x, float _y) {
        // down ends equal to the hit result, so render shows the pressed frame while the point is
        // inside.
        if (touch(_x, _y))
            return true;
        down = false;
        return false;
    }

    public boolean touchMove(float _x, float _y) {
        // Sliding off the area drops the pressed look, and sliding back on restores it.
        if (touch(_x, _y))
            return true;
        down = false;
        return false;
    }

    public boolean touchUp(float _x, float _y) {
        // Always clears down and reports whether the release landed inside, so callers can treat
        // true as a completed press.
        if (touch(_x, _y)) {
            down = false;
            return true;
        }
        down = false;
        return false;
    }

    /**
     * 更新移动的坐标
     */
    private void UpMoveDate() {
        // Each call covers a fifth of the remaining gap: going from x 0 toward target 100 gives
        // 20, 36, 48.8, so motion slows near the target.
        if (Type != Image_btn)
            if (Type != ImageS_Btn) {
                if (TargetX != x || TargetY != y) {
                    float vx = (TargetX - x) / 5;
                    x += vx;
                    float vy = (TargetY - y) / 5;
                    y += vy;
                }
            }
    }

    /**
     * 显示
     */
    public void render(Canvas g, Paint p) {
        // The background is drawn centred first and the image at its top-left second, so the image
        // sits on top. A single background bitmap wins over an array, and im wins over imarray.
        switch (Type) {
            case Image_btn:
                if (backGoundBitmap != null) {
                    ImageUtils.render_CentreImg(g, backGoundBitmap, getcentre_x(), getcentre_y(), p);
                } else if (backGoundBitmaps != null) {
                    if (down)
                        ImageUtils.render_CentreImg(g, backGoundBitmaps[1], getcentre_x(), getcentre_y(), p);
                    else
                        ImageUtils.render_CentreImg(g, backGoundBitmaps[0], getcentre_x(), getcentre_y(), p);
                }
                if (im != null) {
                    g.drawBitmap(im, x, y, p);
                } else if (imarray != null) {
                    if (down) {
                        g.drawBitmap(imarray[1], x, y, p);
                    } else {
                        g.drawBitmap(imarray[0], x, y, p);
                    }
                }
                break;
            case ImageS_Btn:
                if (backGoundBitmap != null) {
                    ImageUtils.render_CentreImg(g, backGoundBitmap, getcentre_x(), getcentre_y(), p);
                } else if (backGoundBitmaps != null) {
                    if (down)
                        ImageUtils.render_CentreImg(g, backGoundBitmaps[1], getcentre_x(), getcentre_y(), p);
                    else
                        ImageUtils.render_CentreImg(g, backGoundBitmaps[0], getcentre_x(), getcentre_y(), p);
                }
                if (im != null) {
                    g.drawBitmap(im, x, y, p);
                } else if (imarray != null) {
                    if (down) {
                        g.drawBitmap(imarray[1], x, y, p);
                    } else {
                        g.drawBitmap(imarray[0], x, y, p);
                    }
                }
                break;
            case Image_expansion:
                if (backGoundBitmap != null) {
                    ImageUtils.render_CentreImg(g, backGoundBitmap, getcentre_x(), getcentre_y(), p);
                } else if (backGoundBitmaps != null) {
                    if (down)
                        ImageUtils.render_CentreImg(g, backGoundBitmaps[1], getcentre_x(), getcentre_y(), p);
                    else
                        ImageUtils.render_CentreImg(g, backGoundBitmaps[0], getcentre_x(), getcentre_y(), p);
                }
                if (im != null) {
                    g.drawBitmap(im, x, y, p);
                } else if (imarray != null) {
                    if (down) {
                        g.drawBitmap(imarray[1], x, y, p);
                    } else {
                        g.drawBitmap(imarray[0], x, y, p);
                    }
                }

                break;

            default:
                // Moving kinds and any other type value ease one step before drawing, so motion
                // speed depends on how often render is called.
                UpMoveDate();
                if (backGoundBitmap != null) {
                    ImageUtils.render_CentreImg(g, backGoundBitmap, getcentre_x(), getcentre_y(), p);
                } else if (backGoundBitmaps != null) {
                    if (down)
                        ImageUtils.render_CentreImg(g, backGoundBitmaps[1], getcentre_x(), getcentre_y(), p);
                    else
                        ImageUtils.render_CentreImg(g, backGoundBitmaps[0], getcentre_x(), getcentre_y(), p);
                }
                if (im != null) {
                    g.drawBitmap(im, x, y, p);
                } else if (imarray != null) {
                    if (down) {
                        g.drawBitmap(imarray[1], x, y, p);
                    } else {
                        g.drawBitmap(imarray[0], x, y, p);
                    }
                }
                break;
        }
    }

    public float getcentre_x() {
        // Uses float halving, unlike the integer halving in the constructors.
        return x + w / 2;
    }

    public float getcentre_y() {
        return y + h / 2;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
