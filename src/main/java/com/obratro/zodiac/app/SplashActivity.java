/*
 * Splash screen whose jump hook opens MainActivity and then finishes, so pressing Back from the
 * list does not return here.
 */
package com.obratro.zodiac.app;

import android.content.Intent;
import android.os.Bundle;

import com.obratro.tools.Splash;

public class SplashActivity extends Splash {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMyView();
	}
	
	@Override
	protected void jump() {
		startActivity(new Intent(mContext, MainActivity.class));
		finish();
	}

}
