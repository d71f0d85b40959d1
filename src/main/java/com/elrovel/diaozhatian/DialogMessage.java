/*
 * Plain holder pairing a dialog title with its message text.
 */
package com.elrovel.diaozhatian;

public class DialogMessage{
	public String title;
	public String msg;
}
