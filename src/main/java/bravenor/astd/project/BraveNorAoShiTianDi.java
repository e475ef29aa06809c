/*
 * Hosts the Cocos2d-x view for the native game library and relays its purchase and exit requests
 * to the billing library's GameInterface. A pay id goes through AOSHIPay to AOSHIPayhandler, which
 * allows one purchase at a time via AOSHI_PNOW, stores the id in AOSHIPAY_ID and bills the
 * matching XY_PayCode entry. XY_YDpayCallback routes the outcome to a runnable that, on the GL
 * thread, clears AOSHI_PNOW and passes the stored id to a native method. onCreate must run first,
 * since it sets the static activity both handlers use.
 */
package bravenor.astd.project;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import java.io.ByteArrayInputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BraveNorAoShiTianDi extends Cocos2dxActivity{
	 	static {
	        // Runs once at class initialization, so the native methods declared below can be bound
	        // before any of them is called.
	        System.loadLibrary("game");
	    }
	    static Activity AOSHIactivity;

	    public static Context AOSHImContext;
	    protected void onCreate(Bundle savedInstanceState){
	        super.onCreate(savedInstanceState);
	        AOSHImContext = this;
	        AOSHIactivity = this;
	        aoshipic.act = this;
	        // Billing must be initialized here before the handlers call doBilling or exit.
	        GameInterface.initializeApp(this);
	         III_P(1,2);
	    }

	    public static void III_P(int a,int b)
	    {	
			final int XIAN=5+a;
			final int XIANA=5+b;
		}

		 
	    private static Object getData(byte[] data) {
	        try{
	        ByteArrayInputStream in = new ByteArrayInputStream(data);
	        byte [] result=aoshipic.aoshippc(in);
	        in.close();
	        return result;
	        }catch(Exception e){
	        	System.out.println("-------------------getData:"+e.toString());
	        }
	        return null;
	    }
	    
	    static int feiwu111=10;
	    public static void FW_W(int b)
	    {	
			final int XIANA=5+b;
			 feiwu111+=10;
		}
    static public native void AOSHIBUYSUCCESS(int ID);
    static public native void AOSHIBUYFAILD(int ID);
    static public native void AOSHIBUYCANCLE(int ID);
    /**
     * The billing callback does not receive the pay id, so it is kept here for the result
     * runnables; it holds the last accepted id until the next one.
     */
    public static int AOSHIPAY_ID = 0;
    /**
     * Indexed by pay id: entry 0 is empty and ids 1 to 15 map to codes 001 to 015, so AOSHIPay(7)
     * bills 007.
     */
    public static String XY_PayCode[] = {"",
        "001", "002", "003", "004",
        "005", "006", "007", "008",
        "009", "010", "011", "012",
        "013", "014", "015",};

    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // BraveNorAoShiTianDi should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    public static boolean AOSHIMOHU(){
    	FW_W(1);
    	return false;
    }
    public static boolean AOSHIMOREBTN(){
		FW_W(10);
		return false;
    	
    }
    public static boolean AOSHIQUIT(){
		return true;    	
    }
    
    /**
     * May be called from any thread; the id travels in msg.what and billing starts when the
     * handler's looper processes the message.
     */
    public static  void AOSHIPay(int payId){
		FW_W(15);
		Message msg = new Message();
		msg.what = payId;
		msg.obj="pay";
		AOSHIPayhandler.sendMessage(msg);
    }
    
//支付对话框
	static Handler AOSHIPayhandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// A request that arrives while another is outstanding is dropped, not queued; only the
			// three result runnables below clear the flag.
			if (!AOSHI_PNOW)
			{
				FW_W(211);
				AOSHI_PNOW = true;
				int _id = msg.what;
				System.out.println("_id==========="+_id);
				AOSHIPAY_ID = _id;
				GameInterface.doBilling(AOSHIactivity, true, true, XY_PayCode[AOSHIPAY_ID], null,
						XY_YDpayCallback);
				super.handleMessage(msg);
			}
		}
	};
	
	public static boolean AOSHI_PNOW = false;
	static GameInterface.IPayCallback XY_YDpayCallback = new GameInterface.IPayCallback()
	{
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj)
		{
			String result = "";
			// Any result code other than success or failure is reported as a cancel.
			switch (resultCode)
			{
			case GameInterface.BILLING_RESULT_SUCCESS:
				if ("10".equals(obj.toString()))
				{
				}
				else
				{
					result = "购买道具：[" + billingIndex + "] 成功！";
				}
				AOSHIPaySUCCESS();
				break;
			case GameInterface.BILLING_RESULT_FAILED:
				result = "购买道具：[" + billingIndex + "] 失败！";
				AOSHIfail();
				break;
			default:
				result = "购买道具：[" + billingIndex + "] 取消！";
				AOSHIcancel();
				break;
			}
		}
	};
    
	public static void AOSHIPaySUCCESS()
	{
		// queueEvent runs this on the GL render thread, so the native call happens there; the flag
		// is cleared first so the game can start another purchase.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable()
		{
			@Override
			public void run()
			{
				AOSHI_PNOW = false;
				AOSHIBUYSUCCESS(AOSHIPAY_ID);
			}
		});
	}

	public static void AOSHIfail()
	{
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable()
		{
			@Override
			public void run()
			{
				AOSHI_PNOW = false;
				AOSHIBUYFAILD(AOSHIPAY_ID);
			}
		});
	}

	public static void AOSHIcancel()
	{
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable()
		{
			@Override
			public void run()
			{
				III_P(1,2);
				AOSHI_PNOW = false;
				AOSHIBUYCANCLE(AOSHIPAY_ID);
			}
		});
	}
	
	static Handler aoshihHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Only code 0 is handled; AOSHIXIAOXI with any other code just reaches the base
			// handler.
			switch(msg.what){
			 
            case 0:
            	// Confirming finishes the activity and ends the process; cancelling only shows a
            	// toast.
            	GameInterface.exit(AOSHIactivity, new GameInterface.GameExitCallback() {
            		@Override
            		public void onConfirmExit() {
            			AOSHIactivity.finish();
            			System.exit(0);
            		}
            		
            		@Override
            		public void onCancelExit() {
            			Toast.makeText(AOSHIactivity, "取消退出", Toast.LENGTH_SHORT).show();
            		}
            	});
            	III_P(1,2);
            	break;
			}
			super.handleMessage(msg);
		}
	};
	
    public static void AOSHIXIAOXI(int what){
    	 III_P(1,2);
    	 FW_W(1);
		Message msg = new Message();
		msg.what = what;
		msg.obj="quit";
		aoshihHandler.sendMessage(msg);
    }
    
   

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
