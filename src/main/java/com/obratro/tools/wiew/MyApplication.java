/*
 * Keeps a static reference to the application, set in onCreate and returned by getSelf, and copies
 * ad ids from the manifest's application meta-data into static strings.
 */
package com.obratro.tools.wiew;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MyApplication extends Application {

    public static String admob_id = "";   //admob广告平台id
    public static String qq_APPId = "";   //腾讯 广告平台id
    public static String qq_BannerGdId = ""; //TXapp banner广告Id


    private static MyApplication mApp;


    @Override
    public void onCreate() {
        super.onCreate();
        mApp = (MyApplication) getApplicationContext();
        // Any failure, such as missing meta-data, is caught; fields already assigned keep their
        // new values, and the rest stay empty strings.
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            MyApplication.admob_id = bundle.getString("admob_id");
            // Read as an integer, so a missing key yields "0".
            MyApplication.qq_APPId = "" + bundle.getInt("qq_APPId");
            MyApplication.qq_BannerGdId = bundle.getString("qq_BannerGdId").replace(";", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static MyApplication getSelf() {
        // Null until onCreate has run.
        return mApp;
    }


}
