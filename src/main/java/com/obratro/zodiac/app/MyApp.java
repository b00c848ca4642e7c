package com.obratro.zodiac.app;

import com.obratro.tools.manager.Instance;
import com.obratro.tools.wiew.MyApplication;

public class MyApp extends MyApplication {

	/**
	 * Set in onCreate; getSelf and getSelf_2 return null before that.
	 */
	private static MyApp mApp;
	
	public static MyApplication getSelf() {
		return getSelf_2();
	}

	public void onCreate() {
        super.onCreate();
        mApp = (MyApp) getApplicationContext();
        new Instance(this).getInstance();
    }
    
    public static MyApp getSelf_2(){
    	return mApp;
    }
}
