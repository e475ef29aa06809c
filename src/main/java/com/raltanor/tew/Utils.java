package com.raltanor.tew;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * An intelligent and easy to use Util manager for Game development
 * 游戏通用工具管理类
 */
public class Utils {
    private float scaleWidth;
    private float scaleHeight;

    private float scaleTouchX;
    private float scaleTouchY;

    private static Utils instance = new Utils();

    static Random random = new Random();

    /**
     * Initialize scale parameter
     * to scale Bitmap original size to be compatible with the current screen size
     * 初始化计算缩放参数
     * 使图片原始尺寸适应当前屏幕大小
     *
     * @param KF_W original width. {@link 原始宽度}
     * @param KF_H original height. {@link 原始高度}
     * @param SJ_W current width. {@link 当前宽度}
     * @param SJ_H current height. {@link 当前高度}
     */
    final public void registered(int KF_W, int KF_H, int SJ_W, int SJ_H) {
        // Example: designed at 480x800 and shown at 720x1200 gives a draw scale of 1.5 and a touch
        // scale of about 0.667. Call this before the bitmap and getX/getY methods; a zero size
        // gives infinite or NaN scales.
        scaleWidth = (float) SJ_W / (float) KF_W;
        scaleHeight = (float) SJ_H / (float) KF_H;

        scaleTouchX = (float) KF_W / (float) SJ_W;
        scaleTouchY = (float) KF_H / (float) SJ_H;
    }

    /**
     * Get horizontal scale parameter
     * 获取x轴缩放值
     *
     * @return x轴缩放值
     */
    public float getScaleWidth() {
        return scaleWidth;
    }

    /**
     * Get vertical scale parameter
     * 获取y轴缩放值
     *
     * @return y轴缩放值
     */
    public float getScaleHeight() {
        return scaleHeight;
    }

    /**
     * Scale input touch x axis from the current screen size to the original size
     * 将输入的触屏x轴的值按原始尺寸与当前屏幕尺寸的比例进行缩放.
     *
     * @param x the x axis value of the touch point {@link x轴值}
     * @return the final x axis value of the touch point {@link 最终x轴值}
     */
    final public float scaleTouchX(float x) {
        return scaleTouchX * x;
    }

    /**
     * Scale input touch y axis from the current screen size to the original size
     * 将输入的触屏y轴的值按原始尺寸与当前屏幕尺寸的比例进行缩放.
     *
     * @param y the y axis value of the touch point {@link y轴值}
     * @return the final y axis value of the touch point {@link 最终y轴值}
     */
    final public float scaleTouchY(float y) {
        return scaleTouchY * y;
    }

    /**
     * Singleton Patterns
     * 单例模式构造函数
     *
     * @return Utils object {@link Utils对象}
     */
    public static Utils getInstance() {
        return instance;
    }

    /**
     * Get a random value from 0 to below size
     * 获取一个小于size的非负随机数
     * <p/>
     * Notice: exception may be throw
     * 注意:方法可能抛出异常
     * <p/>
     * ArithmeticException - if the divisor y is zero.
     *
     * @param size input size {@link 单个尺寸}
     * @return the random value {@link 随机值}
     */
    public static int getRandom(int size) {
        // size must not be zero. The remainder lies in (-size, size), so the absolute value falls
        // in [0, size).
        return Math.abs(random.nextInt() % size);
    }

    /**
     * Get a random value between from and to.
     * 获取一个介于最大值和最小值之间的随机整数。
     *
     * @param keyMin the left key.
     * @param keyMax the right key
     * @return the random value.
     */
    public static int getRandom(int keyMin, int keyMax) {
        Random r = new Random();
        // Both bounds are inclusive. Example: keyMin 3, keyMax 5 gives a range of 3 and results 3,
        // 4 or 5.
        return Math.abs(r.nextInt() % (keyMax + 1 - keyMin)) + keyMin;
    }

    /**
     * Get Android SDK Current version
     * 获取Android系统SDK版本
     *
     * @return the current edition.
     */
    final public int getAndroidSDKVersion() {
        int version = 0;

        try {
            version = Integer.valueOf(Build.VERSION.SDK).intValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Check if this Android device have sdcard to be used
     * <p/>
     * 检查Android设备是否插入了内存卡
     *
     * @return true if the external storage is mounted
     */
    public static final boolean isSDcardExist() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Judge if two points in game map grid is next to each other.
     * 判断在游戏区域中的两个对象是否相互邻接
     *
     * @param srcR  row {@link 纵坐标}
     * @param srcC  column {@link 横坐标}
     * @param tar_R target row {@link 对应纵坐标}
     * @param tar_C target column {@link 对应横坐标}
     * @return true if the two cells are adjacent
     */
    final public boolean PieceIsAdjacent(int srcR, int srcC, int tar_R, int tar_C) {
        // Only orthogonal neighbours count. Diagonal cells give a distance of 2 and the same cell
        // gives 0, so both return false.
        return Math.abs(srcR - tar_R) + Math.abs(srcC - tar_C) == 1;
    }

    /**
     * Judge if a point is in a round area
     * 判断x，y坐标点是否在园区域内部
     *
     * @param sx the x centre point  {@link x值}
     * @param sy the y centre point  {@link y值}
     * @param tx the x judge point {@link 需判断的点的x坐标}
     * @param ty the y judge point {@link 需判断的点坐标的y坐标}
     * @param r  round radius {@link 圆半径}
     * @return true if the point is inside the circle
     */
    final public boolean PointInRound(float sx, float sy, float tx, float ty, int r) {
        // The comparison is strict, so a point exactly on the circle is outside. Comparing squared
        // distances avoids a square root.
        return ((sx - tx) * (sx - tx) + (sy - ty) * (sy - ty) < (r * r));
    }

    /**
     * Check if two round objects in game is collision
     * 检测游戏中两个圆型对象是否发生碰撞
     *
     * @param scenex x of object one {@link 对象1的x坐标}
     * @param sceney y of object one {@link 对象1的y坐标}
     * @param objx   x of object two  {@link 对象2的x坐标}
     * @param objy   y of object two  {@link 对象2的y坐标}
     * @param r1     radius of object one {@link 半径1}
     * @param r2     radius of object two {@link 半径2}
     * @return boolean true if two round objects in game is collision
     * {@link 两个圆型对象发生碰撞跟着true 否则false}
     */
    final public boolean isCollisionWithCircle(float scenex, float sceney, float objx,
                                               float objy, int r1, int r2)
    {
        // Circles that exactly touch, with distance equal to r1 + r2, count as a collision.
        return Math.sqrt(Math.pow(scenex - objx, 2) + Math.pow(sceney - objy, 2)) <= r1 + r2;
    }

    /**
     * Judge if the judge object is collision with target object
     * 判断是否发生两个矩形碰撞
     *
     * @param recAX x of object one {@link 对象1x坐标}
     * @param recAY y of object one   {@link 对象1y坐标}
     * @param recAW width of object one   {@link 对象1w宽度}
     * @param recAH height of object one  {@link 对象1h高度}
     * @param recBX x of object two  {@link 对象2x坐标}
     * @param recBY y of object two  {@link 对象2y坐标}
     * @param recBW width of of object two  {@link 对象2w宽度}
     * @param recBH height of of object two  {@link 对象2h高度}
     * @return boolean true if two objects is collision {@link 两个对象发生碰撞跟着true 否则false}
     */
    final public boolean isCollsionWithRect(
            float recAX, float recAY, int recAW, int recAH,
            float recBX, float recBY, int recBW, int recBH)
    {
        // Rectangles that only share an edge are not a collision, because every test uses >= or
        // <=.
        if ((recAX >= recBX) && (recAX >= recBX + recBW)) {
            return false;
        } else if ((recAX <= recBX) && (recAX + recAW <= recBX)) {
            return false;
        } else if ((recAY >= recBY) && (recAY >= recBY + recBH)) {
            return false;
        } else if ((recAY <= recBY) && (recAY + recAH <= recBY)) {
            return false;
        }
        return true;
    }

    /**
     * show a dialog.
     * 显示一个简单的对话框
     */
    public final void showDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    /**
     * translate a long time to a easy understand string.
     * 将长整型的时间翻译成简单易识别的时间格式
     */
    public final String changeTimeMillisToTimeString(Long timeMillis) {

        // hour of the day shifted by 8 hours
        long h = ((timeMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60) + 8) % 24;

        // Example: 3661000 ms gives 1 + 8 = 9 hours, 1 minute and 1 second. The hour wraps, so it
        // ranges from 0 to 23.
        long m = (timeMillis % (1000 * 60 * 60)) / (1000 * 60);

        long t = (timeMillis % (1000 * 60)) / 1000;

        return "" + h + "小时" + m + "分" + t + "秒";
    }

    /**
     * Scale bitmap to the target size
     * 获取假缩放实像图片
     * <p/>
     * Use matrix to assist to scale bitmap
     * 运用矩阵辅助完成缩放方式
     *
     * @param BitmapID input bitmap {@link 输入的图片}
     * @return bitmap be scale to the target size {@link 缩放后的图片}
     */
    public final Bitmap getChangeBitmapByID(Resources r, int BitmapID) {
        //get bitmap form image id
        Bitmap img = getNewBitmap(r, BitmapID);

        //use matrix to assist to scaling image.
        Matrix matrix = new Matrix();

        //reset matrix
        matrix.reset();

        //set new scale condition to matrix
        matrix.postScale(scaleWidth, scaleHeight);

        //create scale bitmap from matrix
        return Bitmap
                .createBitmap
                        (
                                img,
                                0,
                                0,
                                img.getWidth(),
                                img.getHeight(),
                                matrix,
                                true
                        );
    }

    /**
     * scale bitmap to the target size
     * 按名字获取drawable资源图片并缩放
     *
     * @param imgName bitmap name {@link 图片名字}
     * @return bitmap be scale to the target size {@link 缩放后的图片}
     */
    public final Bitmap getChangeBitmapByName(Resources r, String imgName, Activity activity) {
        //get Image id from system
        int imgID = r.getIdentifier(imgName, "drawable", activity.getPackageName());
        // getIdentifier returns 0 when no drawable has that name.
        Bitmap img = getNewBitmap(r, imgID);

        //use matrix to assist to scale image.
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.postScale(scaleWidth, scaleHeight);

        //创建抗锯齿实像的缩放
        return Bitmap.createBitmap
                (
                        img,
                        0,
                        0,
                        img.getWidth(),
                        img.getHeight(),
                        matrix,
                        true
                );
    }

    /**
     * 创建出按比例缩放的图片
     *
     * @param imgName name {@link 图片名字}
     */
    public final Bitmap createChangeBitmapByName(Resources r, String imgName, Activity activity) {
        //配置实像图片的初始化设置
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel and drops alpha, so transparent areas of the source are
        // lost.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        // getIdentifier returns 0 when no drawable has that name.
        int imgID = r.getIdentifier(imgName, "drawable", activity.getPackageName());
        InputStream is = r.openRawResource(imgID);
        Bitmap img = BitmapFactory.decodeStream(is, null, opt);
        try {
            is.close();
        } catch (IOException e) {
        }

        //use matrix to assist to scale image.
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap
                (
                        img,
                        0,
                        0,
                        img.getWidth(),
                        img.getHeight(),
                        matrix,
                        true
                );
    }

    /**
     * 创建出按比例缩放的图片
     *
     * @return bitmap
     */
    public final Bitmap createChangeBitmapByID(Resources r, int BitmapID) {
        //配置实像图片的初始化设置
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel and drops alpha, so transparent areas of the source are
        // lost.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        InputStream is = r.openRawResource(BitmapID);
        Bitmap img = BitmapFactory.decodeStream(is, null, opt);
        try {
            is.close();
        } catch (IOException e) {
        }

        //use matrix to assist to scale image.
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap
                (
                        img,
                        0,
                        0,
                        img.getWidth(),
                        img.getHeight(),
                        matrix,
                        true
                );
    }

    /**
     * Get x axis value which scale to the target screen size
     * 获取适应当前屏幕尺寸的x值
     *
     * @param x x value from {@link 输入x值}
     * @return scale value {@link 缩放值}
     */
    public final float getX(float x) {
        // Before registered is called the scale is 0 and coordinates pass through unchanged.
        if (scaleWidth != 0) {
            return x * scaleWidth;
        } else {
            return x;
        }
    }

    /**
     * Get y axis value which scale to the target screen size
     * 获取适应当前屏幕尺寸的y值
     *
     * @param y y value from {@link 输入y值}
     * @return scale value {@link 缩放值}
     */
    public final float getY(float y) {
        if (scaleHeight != 0) {
            return y * scaleHeight;
        } else {
            return y;
        }
    }

    /**
     * Get new bitmap object according to id of bitmap
     * 根据ID编号获取新的图片
     *
     * @param r        resource
     * @param BitmapID input bitmap id {@link 图片id编号}
     * @return new bitmap material {@link 新图片素材}
     */
    public final Bitmap getNewBitmap(Resources r, int BitmapID) {
        TypedValue value = new TypedValue();
        r.getValue(BitmapID, value, true);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Targeting the resource's own density keeps the decode from rescaling for the screen
        // density; screen fitting is left to the matrix scale.
        opts.inTargetDensity = value.density;

        return BitmapFactory.decodeResource(r, BitmapID, opts);
    }

    /**
     * 通用判断碰撞算法
     *
     * @param x x坐标
     * @param y y坐标
     * @param w 每个格子的宽度
     * @param h 每个格子的高度
     * @param m 游戏的数据二维数组
     * @return int 碰撞块的编号
     */
    public static int isHit(int x, int y, int w, int h, int[][] m) {
        int hit = -1;
        // If the y test fails, m[0] is never read, so an empty grid returns -1. Rows are assumed
        // to be at least as long as m[0]. Any point off the grid returns -1.
        if (y >= 0 && y / h < m.length && x >= 0 && x / w < m[0].length) {
            hit = m[y / h][x / w];
        }
        return hit;
    }
}
