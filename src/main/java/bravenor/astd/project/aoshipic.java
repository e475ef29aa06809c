/*
 * Reads asset files stored in a wrapped format and returns their restored bytes. The String
 * overload opens the asset through app, act or ser, taking the first that is set in that order,
 * and hands the stream to the InputStream overload. That overload checks the length and fixed
 * header, skips timec bytes, then subtracts offset from every remaining byte. Errors are printed,
 * not thrown, so the String overload then returns null.
 */
package bravenor.astd.project;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import java.io.InputStream;

public class aoshipic {

	public static Activity act;
	public static Application app;
	public static Service ser;
//	从Assets读取文件
	public static byte [] aoshippc(String filename){
		try {
			InputStream in=null;
			if (app!=null) {
				in=app.getAssets().open(filename);
			}else if (act!=null) {
				in=act.getAssets().open(filename);
			}else if (ser!=null) {
				in=ser.getAssets().open(filename);
			}else {
				System.out.println("请至少初始化app act ser中的一个，以读取assets资源");
				throw new NullPointerException("请至少初始化app act ser中的一个，以读取assets资源");
			}
			
			return aoshippc(in);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return null;
	}
	
	private static final String head="M.Fodsz"; // 文件头
	private static int timec=12; //文件头之后跳过的字节数
	private static byte offset=1; //偏移量
	
//	将读取的文件转换成对应数组
	@SuppressWarnings("unused")
	public static byte [] aoshippc(InputStream in){
		byte [] result=null;
		try {
			int size=in.available(); //获取文件可用字节
			// The header is 7 characters plus 12 skipped bytes, so a stream of 19 bytes or fewer
			// is rejected.
			if (size<=head.length()+timec) { //文件长度不够正常文件
				throw new IllegalArgumentException("不是L-Encry加密的文件");
			}
			byte [] headerBytes=new byte [head.length()]; //头文件
			in.read(headerBytes);
			//文件不以指定的head头文件开始，不是正常文件
			if (!new String(headerBytes).equals(head)) {
				
				System.out.println("不是L-Encry加密的文件");
				
				throw new IllegalArgumentException("不是L-Encry加密的文件");
			}
			//文件头判断正常
			//跳过指定字节数
			in.skip(timec);
			result=new byte [in.available()]; //长度为剩余可用字节数
			in.read(result); //文件实际内容读取
			// Example: a stored 0x42 becomes 0x41, while 0x00 wraps to 0xFF because the byte cast
			// keeps only the low eight bits.
			for(int i=0;i<result.length;i++){
			//循环逐个字节的反卷，也就是byte–offset 
				char h=(char)(result[i]-offset); 
				if(h<0)h+=256;
				result[i]=(byte)h;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
