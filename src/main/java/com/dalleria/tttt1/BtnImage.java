/*
 * Two-image button that shows ims[0] normally and ims[1] while pressed. touch hit-tests a point
 * against the image currently shown and sets touchThis, which render reads to choose the image.
 * touchUp reports a click when the release lands on the button.
 */
package com.dalleria.tttt1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import dfs.trwq.te.ImageUtils;

/**
 * 按钮类 
 */
public class BtnImage {
       /**图像*/
	   private Bitmap[] ims;
	   
	   /**位置和大小*/
	   private float x,y,w,h;
	   
	   /**是否触摸*/
	   private boolean touchThis;
	   
	   
       public BtnImage(Bitmap[] im,float x,float y){
    	   touchThis=false;
    	   this.ims = im;
    	   this.x=x;
    	   this.y=y;
    	   
    	   w=im[0].getWidth();
    	   // Width comes from the normal image and height from the pressed one; both feed the
    	   // centre point passed to render_CentreImg.
    	   h=im[1].getHeight();
       }

       public void render(Canvas g,Paint paint){
    	   if(touchThis){
    	    ImageUtils.render_CentreImg(g,ims[1],getcentre_x(),getcentre_y() , paint);
    	   }else{
    		   ImageUtils.render_CentreImg(g,ims[0],getcentre_x(),getcentre_y() , paint);
    	   }
       }
       
       private Bitmap getdrawBitmap(){
    	   return touchThis ?   ims[1] :  ims[0];
       }
       
       private boolean touch(float x,float y){
    	   boolean bl=false;
    	   int tempx=(int)(x-this.x);
    	   int tempy=(int)(y-this.y);
    	   // Bounds come from the image now shown, so once pressed the pressed image's size is
    	   // used.
    	   if(tempx>=0&&tempx<=getdrawBitmap().getWidth()-1){
    		   if(tempy>=0&&tempy<=getdrawBitmap().getHeight()-1){
    			   if(getdrawBitmap()!=null){
    				   // Pixels with value 0 (fully transparent) are not hits, so only opaque
    				   // parts of the image respond.
    				   if(getdrawBitmap().getPixel(tempx, tempy)!=0){
    					   touchThis  = true;
    					   bl=true;
    				   }else{touchThis=false;}
    			   }
    		   }
    	   }
    	   return bl;
       }
       
       public boolean touchDown(float x,float y){
    	   boolean bl=false;
    	  if(touch(x, y)){
    		  bl=true;
    	  }else{
    		  touchThis=false;
    	  }
    	  return bl;
       }
       
       /**
        * Returns true only for a release on an opaque pixel, and always clears the pressed state.
        */
       public boolean touchUp(float x,float y){
    	   boolean bl=false;
    	   if(touch(x, y)){
    		  if(touchThis){
    			  bl=true;
    		  }
    		  touchThis=false;
    	   	}else{
    		  touchThis=false;
    	  }
    	   return bl;
       }
       
       public boolean touchMove(float x,float y){
    	   boolean bl=false;
      	 if(touch(x, y)){
      		  bl=true;	 
      	 }else{
     		  touchThis=false;
     	  }
      	 return bl;
       }


       
       private float getcentre_x(){
    	   return x+w/2;
       }
       
       private float getcentre_y(){
    	   return y+h/2;
       }
}
