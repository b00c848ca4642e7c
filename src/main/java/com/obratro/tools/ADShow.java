/*
 * Fills a given LinearLayout with a banner from one of three ad networks and shows or hides that
 * layout depending on whether an ad arrives. showAD() draws a random number, and showAD(int) maps
 * it to a network by its remainder mod 6. Each network method builds its view, attaches it and
 * registers callbacks that toggle visibility. The Baidu callbacks also report each ad and video
 * event through StatService.
 */
package com.obratro.tools;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mobads.AdViewListener;
import com.baidu.mobstat.StatService;
import com.google.ads.Ad;
import com.obratro.tools.wiew.MyApplication;
import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

import java.util.Random;

import org.json.JSONObject;

/**
 * @Description 广告展示
 */
public class ADShow {
	Activity mContext;
	LinearLayout ll_ad;
	MyApplication mApp;
	public ADShow(Activity mContext,LinearLayout ll_ad) {
		this.mContext = mContext;
		this.ll_ad = ll_ad;
		mApp =MyApplication.getSelf();
	}
	
	/**
	 * 展示广告
	 */
	public void showAD(){
		Random r = new Random();
		// Over 0-99, remainders 0-3 occur 17 times each and 4-5 occur 16 times each, so Baidu gets
		// 51 of 100 draws, Tencent 33 and AdMob 16.
		int id = r .nextInt(100);//0-99
		showAD(id);
	}
	
	/**
	 * 展示广告
	 */
	public void showAD(int id){
		// Remainders 0-2 pick Baidu, 3-4 Tencent and 5 AdMob; a negative id gives a negative
		// remainder, which matches no case and shows nothing.
		switch (id%6) {
		case 0:
		case 1:
		case 2:
			showADbaidu();
			break;
		case 3:
		case 4:
			showADqq();
			break;
		case 5:
			showADmob();
			break;
		}
	}
	
	/**
	 * 腾讯广告
	 */
	private void showADqq() {
		try {
			AdView banner = new AdView(mContext, AdSize.BANNER, MyApplication.qq_APPId,MyApplication.qq_BannerGdId);
			// Old views are removed so the container holds only this banner; the AdMob and Baidu
			// paths add their view without clearing.
			ll_ad.removeAllViews();
			ll_ad.addView(banner);
			banner.setAdListener(new AdListener() {
				
				@Override
				public void onNoAd() {
					// When no ad arrives, the container is hidden so it takes no space.
					ll_ad.setVisibility(View.GONE);
				}
				
				@Override
				public void onAdReceiv() {
					ll_ad.setVisibility(View.VISIBLE);										
				}
			});
			/** 发起广告请求，收到广告数据后会展示数据 */	
			banner.fetchAd(new AdRequest());
		} catch (Exception e) {
		}
	}
	
	private void showADmob(){		
		com.google.ads.AdView mAdView = new com.google.ads.AdView(mContext, com.google.ads.AdSize.SMART_BANNER, MyApplication.admob_id);
		// Wrap-content sizing lets the smart banner choose its own size.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ll_ad.addView(mAdView, params);
		mAdView.loadAd(new com.google.ads.AdRequest());
		mAdView.setAdListener(new com.google.ads.AdListener() {
			
			@Override
			public void onReceiveAd(Ad arg0) {
				ll_ad.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onPresentScreen(Ad arg0) {
				
			}
			
			@Override
			public void onLeaveApplication(Ad arg0) {
				
			}
			
			@Override
			public void onFailedToReceiveAd(Ad arg0, com.google.ads.AdRequest.ErrorCode arg1) {
				// On failure the whole container is hidden, as in the Tencent path.
				ll_ad.setVisibility(View.GONE);
			}
			
			@Override
			public void onDismissScreen(Ad arg0) {
				
			}
		});
	}

	/*
	 * 百度广告
	 */
	private void showADbaidu(){
		com.baidu.mobads.AdView adView = new com.baidu.mobads.AdView(mContext);
		
		// Visibility follows onAdReady and onAdShow (visible) and onAdFailed (gone); every
		// callback also logs a StatService event under the same category label.
		adView.setListener(new AdViewListener() {
			
			@Override
			public void onVideoStart() {
				StatService.onEvent(mContext, "显示", "开始视频");
				
			}
			
			@Override
			public void onVideoFinish() {
				StatService.onEvent(mContext, "显示", "结束视频");
				
			}
			
			@Override
			public void onVideoError() {
				StatService.onEvent(mContext, "显示", "视频出错");
				
			}
			
			@Override
			public void onVideoClickReplay() {
				StatService.onEvent(mContext, "显示", "重播视频");
				
			}
			
			@Override
			public void onVideoClickClose() {
				StatService.onEvent(mContext, "显示", "关闭视频");
				
			}
			
			@Override
			public void onVideoClickAd() {
				StatService.onEvent(mContext, "显示", "点击视频");
				
			}
			
			@Override
			public void onAdSwitch() {
				StatService.onEvent(mContext, "显示", "转换视频");
				
			}
			
			@Override
			public void onAdShow(JSONObject arg0) {
				ll_ad.setVisibility(View.VISIBLE);
				StatService.onEvent(mContext, "显示", "显示广告");
				
			}
			
			@Override
			public void onAdReady(com.baidu.mobads.AdView arg0) {
				ll_ad.setVisibility(View.VISIBLE);
				StatService.onEvent(mContext, "显示", "准备广告");
				
			}
			
			@Override
			public void onAdFailed(String arg0) {
				ll_ad.setVisibility(View.GONE);
				StatService.onEvent(mContext, "显示", "广告失败");
				
			}
			
			@Override
			public void onAdClick(JSONObject arg0) {
				StatService.onEvent(mContext, "显示", "点击广告");
				
			}
		});
		ll_ad.addView(adView);
	}
}
