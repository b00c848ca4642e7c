/*
 * Splash screen that loads the splash layout and hands its ad container to a Baidu SplashAd; the
 * listener calls jump() when the ad is dismissed or fails to load, and does nothing when the ad is
 * shown.
 */
package com.obratro.tools;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.obratro.tools.wiew.BaseActivity;

public class Splash extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void setMyView() {
		setContentView(R.layout.splash);
		RelativeLayout adsParent = (RelativeLayout) this.findViewById(R.id.adsRl);
		 SplashAdListener listener = new SplashAdListener() {
			 @Override
			 public void onAdDismissed() {
				 jump();
			 }
			 @Override
			 public void onAdFailed(String arg0) {
				 jump();
			 }
			 @Override
			 public void onAdPresent() {

			 }
		 };
		 new SplashAd(mContext, adsParent, listener );
	}
	 protected void jump(){
	 }
}
