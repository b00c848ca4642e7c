package com.obratro.zodiac.app;

import com.obratro.tools.manager.Instance;
import com.obratro.tools.wiew.MyApplication;

public class MyApp extends MyApplication {

	/**
	 * Set in onCreate; getSelf and getMyApp return null before that.
	 */
	private static MyApp mApp;
	
	public static MyApplication getSelf() {
		return getMyApp();
	}

	public void onCreate() {
        super.onCreate();
        mApp = (MyApp) getApplicationContext();
        new Instance(this).getInstance();
    }
    
    public static MyApp getMyApp(){
    	return mApp;
    }
}
