package com.obratro.tools;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obratro.tools.wiew.BaseActivity;

public class LightActivity extends BaseActivity {

	/**
	 * Static, so the state is shared by all instances and survives recreation. true means the
	 * torch is off and the next click turns it on.
	 */
	public static boolean kaiguan = true;
	private Button lightBtn = null;
	private Camera camera = null;
	private Camera.Parameters parameters = null;

	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setView(R.layout.light);
		setTitle("返回","手电筒","");
		
		lightBtn = (Button) findViewById(R.id.btn_light);//加载组件
		lightBtn.setOnClickListener(new Mybutton());//注册监听
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A torch left on is switched off and its camera released, so the next screen starts off.
		if (!kaiguan)
			new Mybutton().onClick(lightBtn);
	}

	class Mybutton implements View.OnClickListener{
		public void onClick(View v) {
			if (kaiguan) {		
				
				try {
					// If opening or configuring the camera throws, kaiguan stays true and the
					// button off, and a camera already opened is released, so the next click tries
					// to open it again.
					camera = Camera.open();					
					parameters = camera.getParameters();
					parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					camera.setParameters(parameters);
					lightBtn.setBackgroundResource(R.drawable.shou_on);
					
					kaiguan = false;
				} catch (Exception e) {
					e.printStackTrace();
					if (camera != null)
						camera.release();
				}
			} else if (kaiguan == false) {		

				lightBtn.setBackgroundResource(R.drawable.shou_off);
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(parameters);
				
				kaiguan = true;
				// The camera is released after switching off, so each switch-on opens it again.
				camera.release(); 
			}
		}
	}
}
