/*
 * Keeps the game's settings in one private SharedPreferences file, and starts system share and
 * market intents. Every getter and setter opens the same named file, so a value written by one
 * method is read by its partner, and setters commit synchronously. The typed getters supply their
 * own defaults, while the generic boolean pair takes any key and defaults to false. The share and
 * market helpers only build intents and hand them to the given Context.
 */
package com.elrovel.diaozhatian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class Utils{
	  public static final String PRE_NAME   = "doodle_preferences";
	  public static final String PRE_SWITCH  = "switch";
	  public static final String PRE_OPEN    = "open";
	  public static final String PRE_FIRST   = "first";
	  public static final String PRE_MUSIC   = "music";
	  /**
	   * Stored under the key "level", yet read and written by the Globe methods.
	   */
	  public static final String PRE_WAVE    = "level";
	  /**
	   * Private, so callers reach this key only through the group methods; it holds an int, so
	   * getPreference on it would not find a boolean.
	   */
	  private static final String PRE_GROUP   = "group";
	  public static final String PRE_DELAD   = "delad";
	  public static final String PRE_GOLD   = "gold";
	  public static String[] TIPS;
	  
	  public static boolean getSoundPreferences(Context context){
		  SharedPreferences sharedPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
		  // Sound counts as on when nothing has been stored yet.
		  return sharedPreferences.getBoolean(PRE_MUSIC, true);
	  }
	  
	  public static void setSoundPreferences(Context context, boolean on){
		  SharedPreferences sharedPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
		  // commit writes to disk before returning and blocks the calling thread; its boolean
		  // success result is discarded.
		  sharedPreferences.edit().putBoolean(PRE_MUSIC, on).commit();
	  }
	  
	  public static int getGlobePreferences(Context context){
		  SharedPreferences sharedPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
		  return sharedPreferences.getInt(PRE_WAVE, 0);
	  }
	  
	  public static void setGlobePreferences(Context context, int globe){
		  SharedPreferences sharedPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
		  sharedPreferences.edit().putInt(PRE_WAVE, globe).commit();
	  }
	  
	  public static int getGoldPreferences(Context context){
		  SharedPreferences sharedPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
		  return sharedPreferences.getInt(PRE_GOLD, 0);
	  }
	  
	  public static void setGoldPreferences(Context context, int gold){
		  SharedPreferences sharedPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
		  sharedPreferences.edit().putInt(PRE_GOLD, gold).commit();
	  }
	  
	  public static int getGroupPreferences(Context context){
		  SharedPreferences sharedPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
		  // The group value starts at 1, not 0 like level and gold.
		  return sharedPreferences.getInt(PRE_GROUP, 1);
	  }
	  
	  public static void setGroupPreferences(Context context, int group){
		  SharedPreferences sharedPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
		  sharedPreferences.edit().putInt(PRE_GROUP, group).commit();
	  }
	  
	  public static boolean getPreference(Context context, String key){
		  SharedPreferences sharedPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
		  // Any key not yet written reads as false, while a key already holding an int makes
		  // getBoolean throw ClassCastException.
		  return sharedPreferences.getBoolean(key, false);
	  }
	  
	  public static void setPreferences(Context context, String key, boolean on){
		  SharedPreferences sharedPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
		  sharedPreferences.edit().putBoolean(key, on).commit();
	  }
	  
	  public static void share(Context context) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
			intent.putExtra(Intent.EXTRA_TEXT,
					"我在《手残屌炸天》游戏中停不下来了，小伙伴们一起来玩手残屌炸天吧!");
			// NEW_TASK lets this start from a non-Activity Context such as the application
			// context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The chooser makes the user pick the sharing app each time instead of using a
			// remembered default.
			context.startActivity(Intent.createChooser(intent, "分享"));
		}
	  
	  // msg is "<result>,<mode>"
	  public static void share(Context context, String msg) {
		    // Fields after the second are ignored, and a msg with no comma throws
		    // ArrayIndexOutOfBoundsException at fields[1]. Example: "120,hard" puts mode "hard" and
		    // result "120" into the text.
		    String[] fields = msg.split(",");
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
			intent.putExtra(Intent.EXTRA_TEXT,
					"我在《手残屌炸天-" + fields[1] + "》中玩了" + fields[0] +"，你来试试!");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(Intent.createChooser(intent, "分享"));
		}
	  
	  public static void moregame(Context context){
		  // Unlike share, no NEW_TASK flag is set, so context should be an Activity; with no app
		  // handling market URIs, startActivity throws ActivityNotFoundException.
		  Intent marketIntent = new Intent(Intent.ACTION_VIEW);
		  marketIntent.setData(Uri.parse("market://details?id=com.elrovel.patch"));
		  context.startActivity(marketIntent);
	  }
	  
	  public static void praise(Context context){
		  Intent marketIntent = new Intent(Intent.ACTION_VIEW);
		  // Built from the running package's own name, so the listing follows whatever package
		  // this is installed as.
		  marketIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
		  context.startActivity(marketIntent);
	  }
}
