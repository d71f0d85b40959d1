/*
 * Bridges native code and the Android side. init stores a Handler and a Context in static fields,
 * and later calls use them to post a title and message pair to the handler or to read the device
 * ID. init must run before getMachID.
 */
package com.elrovel.diaozhatian;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

public class JniTestHelper
{
	private static Handler mHandler;
	private static Context mContext;
	
    public static void init(Handler handler, Context context)
    {
    	mHandler = handler;
    	mContext = context;    
    }
    
    public static native void setPackageName(String packageName);
    public static native void exitApp();
    private static void showTipDialog(String title , String msg)
    {
    	// When init has not run, the dialog is silently dropped.
    	if (mHandler != null) {
    		Message message = mHandler.obtainMessage();
    		DialogMessage dlgMsg = new DialogMessage();
    		dlgMsg.title = title;
    		dlgMsg.msg = msg;
    		message.obj = dlgMsg;
    		message.sendToTarget();
    	}
    }
    
    public static String  getMachID()
    {
	    // This throws NullPointerException if init has not supplied a Context.
	    TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
	    return telephonyManager.getDeviceId();
    }

}
