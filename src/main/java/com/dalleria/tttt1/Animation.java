/*
 * Plays a frame-by-frame sprite animation from a bitmap array and draws the current frame. upData
 * moves mPlayFrameIndex forward, once per call when IntervalTime is null, otherwise only after
 * that frame's interval in milliseconds has passed. Both draw overloads and getImg read the same
 * index, so calling upData before draw each tick sets the frame shown. At the end of the array the
 * index stays on the last frame, or, when looping, jumps back to the index last given to
 * setPlayFrameIndex. Frames can be shifted by a per-frame offset and mirrored horizontally through
 * paintFImage.
 */
package com.dalleria.tttt1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Animation 管理类
 */

public class Animation {
	
	/**
	 * mIsloop:是否循环播放
	 * mIsend 是否播放结束
	 */
	private boolean mIsLoop,mIsend;
	/**
	 * mPlayFrameIndex:播放帧索引
	 */
	private int mPlayFrameIndex,mCopyPlayFrameIndex;
	/**
	 * 播放帧数
	 */
	private int mFrameCount;
	
	/**
	 * 播放帧隔时间
	 */
	private int[] IntervalTime;
	/**
	 * mLastPlayTime:播放时间
	 */
	private long mLastPlayTime;
	/**
	 * 图片
	 */
	private Bitmap[] mframeBitmap;
	/**
	 * 位置
	 */
	public float x;
	public float y;
	
	/**
	 * When non-null, holds one {dx, dy} row per frame, subtracted from the draw position so frames
	 * of different sizes line up.
	 */
	private int[][] offset;
	
	/**是否翻转*/
	public boolean rotate180;
	/**
	 * Animation:初始化载入动画
	 * @param frameBitmap:Bitmap数组，存放帧图片
	 * @param isloop:是否循环播放
	 */
	public Animation(Bitmap[] frameBitmap,boolean isloop,float x,float y,int[] IntervalTime,int[][] offset) {
		// mLastPlayTime starts at 0, so the first timed upData call advances a frame at once.
		mLastPlayTime=0;
		mPlayFrameIndex=0;
		mCopyPlayFrameIndex=0;
		mFrameCount=0;
		mframeBitmap=null;
		mIsLoop=false;
		mIsend=false;
		rotate180 = false;
		this.x = 0;
		this.y = 0;

		mFrameCount=frameBitmap.length;
		mframeBitmap=frameBitmap;
		mIsLoop=isloop;
		this.x = x;
		this.y = y;
		this.IntervalTime = IntervalTime;
		this.offset = offset;
	
		
	}
	
	public void upDate_location(float x,float y){
		this.x = x;this.y = y;
	}
	
	
	public void upData(){
		if(IntervalTime == null){
			if(!mIsend){
			 mPlayFrameIndex++;
			 // Example: 4 frames with restart index 1 go 0,1,2,3, then the index reaches 4 and
			 // becomes 1 when looping, or stays at 3 with mIsend set.
			 if(mPlayFrameIndex>=mFrameCount){
				 mIsend=true;
				 mPlayFrameIndex=mFrameCount-1;
				 if(mIsLoop){
					 mIsend=false;
					 mPlayFrameIndex=mCopyPlayFrameIndex;
				 }
			 }
			}
		}else{
			if(!mIsend){
				 long time=System.currentTimeMillis();
				 // IntervalTime is indexed by the current frame, so it needs an entry for every
				 // frame index reached.
				 if(time-mLastPlayTime>IntervalTime[mPlayFrameIndex]){
					 mPlayFrameIndex++;
					 mLastPlayTime=time;
					 if(mPlayFrameIndex>=mFrameCount){
						 mIsend=true;
						 mPlayFrameIndex=mFrameCount-1;
						 if(mIsLoop){
							 mIsend=false;
							 mPlayFrameIndex=mCopyPlayFrameIndex;
						 }
					 }
				 }
				}
		}
	}
	public void draw(Canvas canvas,Paint paint){
		if(!rotate180){
			if(offset == null){
			  canvas.drawBitmap(mframeBitmap[mPlayFrameIndex],x,y,paint);
			}else{
				canvas.drawBitmap(mframeBitmap[mPlayFrameIndex],x - offset[mPlayFrameIndex][0],y - offset[mPlayFrameIndex][1],paint);
			}
		}else{
			if(offset == null){
				paintFImage(canvas, mframeBitmap[mPlayFrameIndex], x, y, paint);
			}else{
				paintFImage(canvas, mframeBitmap[mPlayFrameIndex], x - offset[mPlayFrameIndex][0],y - offset[mPlayFrameIndex][1], paint);
			}
		}
		
	}
	
	
	    /** 水平翻转绘制图片 */
	    public static void paintFImage(Canvas g, Bitmap im, float x, float y, Paint paint) {  
	        Matrix m = new Matrix();  
	  
	        // Moving left by the width and then scaling x by -1 mirrors the bitmap back into [0,
	        // width]. Example: width 50, pixel column 0 ends at x+50. The flipped image covers the
	        // same rectangle as an unflipped draw at (x, y).
	        m.postTranslate(-im.getWidth(), 0);  
	        m.postScale(-1, 1);  
	        m.postTranslate(x, y);  
	  
	        g.drawBitmap(im, m, paint);  
	    }  
	  
	  
	
	/**
	 * 获取当前透视图片
	 * @return mframeBitmap[mPlayFrameIndex];
	 */
	public Bitmap getImg(){
		return mframeBitmap[mPlayFrameIndex];
	}
	
	/**
	 * 根据指定坐标绘制
	 * @param canvas
	 * @param paint
	 * @param x  坐标
	 * @param y  坐标
	 */
	public void draw(Canvas canvas,Paint paint,int x,int y){
		if(!this.rotate180){
			if(offset == null){
				canvas.drawBitmap(mframeBitmap[mPlayFrameIndex],x,y,paint);
			}else{
				canvas.drawBitmap(mframeBitmap[mPlayFrameIndex], x - offset[mPlayFrameIndex][0],y - offset[mPlayFrameIndex][1], paint);
			}
		}else{
			if(offset == null){
				paintFImage(canvas, mframeBitmap[mPlayFrameIndex], x, y, paint);	
				
			}else{
				paintFImage(canvas, mframeBitmap[mPlayFrameIndex], x - offset[mPlayFrameIndex][0],y - offset[mPlayFrameIndex][1], paint);
			}
		}
	}

	/**
	 * Also becomes the frame a looping animation restarts from.
	 */
	public void setPlayFrameIndex(int mPlayFrameIndex) {
		this.mPlayFrameIndex = mPlayFrameIndex;
		this.mCopyPlayFrameIndex=mPlayFrameIndex;
	}
	
	/**
	 * Lowering this below the array length ends or loops playback early.
	 */
	public void setFrameCount(int mFrameCount) {
		this.mFrameCount = mFrameCount;
	}
	
	public void setLoop(boolean mIsLoop) {
		this.mIsLoop = mIsLoop;
	}

}
