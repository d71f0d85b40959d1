/*
 * Loads the native "game" library once the class is initialised, then in onCreate gives
 * JniTestHelper this activity, its handler and the package name. Tips posted through
 * JniTestHelper.showTipDialog reach the handler as DialogMessage objects and become alerts whose
 * confirm button calls JniTestHelper.exitApp.
 */
package com.elrovel.diaozhatian;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class DiaoZhaTian extends Activity
{
	static {
		System.loadLibrary("game");
	}

	/**
	 * Shows the DialogMessage that JniTestHelper.showTipDialog sends; its button ends the game.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			DialogMessage dlgMsg = (DialogMessage) message.obj;
			new AlertDialog.Builder(DiaoZhaTian.this)
				.setTitle(dlgMsg.title)
				.setMessage(dlgMsg.msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						JniTestHelper.exitApp();
					}
				})
				.show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Until this runs, tips sent to the helper show no dialog.
		JniTestHelper.init(mHandler, this);
		JniTestHelper.setPackageName(getPackageName());
	}
}
