/*
 * Wraps android.util.Log with the fixed tag "mwq", and logs only while the public static isTest
 * flag is true, so setting it to false silences every method here.
 */
package com.obratro.tools.manager;

import android.util.Log;

public class UtilsLog {
	public static final String key = "mwq";
    public static boolean isTest = true;
    public static void d(String value){
    	if(isTest){Log.d(UtilsLog.key, value);}
    }
    public static void i(String value){
    	if(isTest){Log.i(UtilsLog.key, value);}
    }
    public static void e(String value){
    	if(isTest){Log.e(UtilsLog.key, value);}
    }
    public static void w(String value){
    	if(isTest){Log.w(UtilsLog.key, value);}
    }
    public static void w(Throwable tr){
    	if(isTest){Log.w(UtilsLog.key, tr);}
    }
    public static void w(String value,Throwable tr){
    	if(isTest){Log.w(UtilsLog.key, value,tr);}
    }
}
