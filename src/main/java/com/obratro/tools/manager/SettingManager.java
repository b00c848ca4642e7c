/*
 * Loads and saves a SetEntry in the app-private "setting" SharedPreferences file, one int key per
 * field.
 */
package com.obratro.tools.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SettingManager {
	
	private Activity mActivity;
	
	public final static String SET_PREF = "setting";
	public SharedPreferences settingPreference;

	public SettingManager(Activity activity) {
		mActivity = activity;
		settingPreference = mActivity.getSharedPreferences(SET_PREF,Context.MODE_PRIVATE);
	}

	public SetEntry getSetEntry(){
		SetEntry set = new SetEntry();
		// Missing keys fall back to defaults: text size 16, skin 9, and opaque black (ARGB
		// 0xff000000) for text color.
		set.text_size=settingPreference.getInt("text_size", 16);
		set.skinId=settingPreference.getInt("skinId", 9);
		set.text_color=settingPreference.getInt("text_color", 0xff000000);
		return set;
	}
	
	public void setEntry(SetEntry set){
		SharedPreferences.Editor editor = settingPreference.edit();
		editor.putInt("text_size",set.text_size);
		editor.putInt("skinId", set.skinId);
		editor.putInt("text_color", set.text_color);
		// commit writes to storage synchronously on the calling thread.
		editor.commit();
	}

}
