/*
 * Base for app screens. setView wraps a content layout under a shared header bar, sends the
 * header's left and right button clicks to handleHeaderEvent, and makes findViewById search that
 * wrapper. Each resume reloads settings through the static SettingManager created in onCreate,
 * applies the chosen skin as the window background and reports the screen to StatService, which
 * also gets each pause. Back finishes the screen with a slide-right animation, and new screens are
 * started through the parent activity when there is one, with a slide-left animation. setView must
 * run before any setTitle call, since only it creates the header.
 */
package com.obratro.tools.wiew;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.obratro.tools.R;
import com.obratro.tools.manager.SetEntry;
import com.obratro.tools.manager.SettingManager;

/**
 * 公用activity
 *
 */
public abstract class BaseActivity extends Activity {

    protected BaseLayout baseLayout;

    /**
     * Skin backgrounds indexed by the stored skinId; the ten entries make 0 to 9 the usable ids.
     */
    public static final int[] skinImgs = {R.drawable.bg, R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
            R.drawable.bg4,
            R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9};
    public static final int HEAD_LEFT = 0;
    public static final int HEAD_RIGHT = 1;
    public static final byte NAVIGATION_TYPE_MAIN = 0;
    public static final byte NAVIGATION_TYPE_SUB = 1;
    public static final byte NAVIGATION_TYPE_OTHER = 2;
    /**
     * Defaults to a sub-screen; only a NAVIGATION_TYPE_MAIN screen handles Back without finishing
     * itself, see onKeyDown.
     */
    protected byte activityType = NAVIGATION_TYPE_SUB;//活动类型
    protected Context mContext = this;
    protected MyApplication mApp = MyApplication.getSelf();
    /**
     * Static, so every activity shares the settings loaded by whichever screen resumed last, and
     * each onCreate replaces the manager.
     */
    public static SetEntry setEntry;
    public static SettingManager mSettingManager;

    /**
     * 设置
     */
    protected void setView(int layoutResId) {
        baseLayout = new BaseLayout(this, layoutResId);
        setContentView(baseLayout);
        // The header layout may lack either button, hence the null checks; each click passes its
        // side's constant to handleHeaderEvent, which subclasses may override.
        if (baseLayout.head_right != null)
            baseLayout.head_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleHeaderEvent(HEAD_RIGHT);
                }
            });
        if (baseLayout.head_left != null)
            baseLayout.head_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleHeaderEvent(HEAD_LEFT);
                }
            });
    }

    /**
     * 设置界面，由子类实现
     */
    protected void setMyView() {
    }

    /**
     * 设置活动类型
     */
    protected void setActivityType(byte _type) {//活动类型
        activityType = _type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSettingManager = new SettingManager(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings are re-read on every resume, so a skin chosen on another screen shows as soon
        // as this one comes back to the front.
        setEntry = mSettingManager.getSetEntry();
        getWindow().setBackgroundDrawableResource(skinImgs[setEntry.skinId]);
        StatService.onResume(mContext);

    }


    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(mContext);
    }

    /**
     * 处理标题栏按键
     */
    protected void handleHeaderEvent(int mode) {
        // The left button acts as Back by default; the right button does nothing here.
        if (mode == HEAD_LEFT) {
            exit();
        }
    }


    /**
     * 是否能搜索
     */

    protected boolean isCanSearch() {

        return true;
    }

    /**
     * 处理键盘
     */
    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            // The key is consumed whatever isCanSearch returns.
            isCanSearch();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Only the first press acts; repeats from a held key are still consumed but do
            // nothing.
            if (event.getRepeatCount() == 0) {
                if (activityType != NAVIGATION_TYPE_MAIN) {//返回键
                    // Inside a tab host both this screen and its host close, with the slide
                    // animation set on the host.
                    if (getParent() instanceof TabActivity) {
                        finish();
                        getParent().finish();
                        getParent().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

                    } else {
                        finish();
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                } else {
                    // A main screen outside a TabActivity consumes Back and stays open; inside
                    // one, the tab host decides.
                    if (getParent() instanceof TabActivity) {
                        return getParent().onKeyDown(keyCode, event);
                    }
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 模拟返回键
     */
    private void exit() {

        // KeyEvent takes the action first, so this event holds action 4 and key code 0. Only
        // its repeat count, 0, is read, so this runs the first-press Back path.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_DOWN));
    }


    /**
     * 切换动画
     */
    protected void startActivityForResultAndAnima(Intent _intent, int requestCode) {
        startActivityForResultAndAnima(_intent, requestCode, null);
    }

    protected void startActivityForAnima(Intent _intent) {
        startActivityForAnima(_intent, null);

    }

    /**
     * 切换动画
     */
    protected void startActivityForResultAndAnima(Intent _intent, int requestCode,
                                                  Activity _activity) {
        // A null intent starts nothing.
        if (_intent != null) {
            Activity activity = getParent();
            // When embedded, the parent starts the new screen, so in the result form the result
            // goes to the parent rather than to this activity.
            if (activity != null) {

                activity.startActivityForResult(_intent, requestCode);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                startActivityForResult(_intent, requestCode);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    protected void startActivityForAnima(Intent _intent, Activity _activity) {
        if (_intent != null) {
            Activity activity = getParent();
            if (activity != null) {
                activity.startActivity(_intent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                startActivity(_intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    @Override
    public View findViewById(int id) {
        // Before setView runs, lookups fall back to the window's own view tree.
        return baseLayout != null ? baseLayout.findViewById(id) : super.findViewById(id);
    }

    /**
     * Empty left and right texts hide both header buttons, leaving only the title.
     */
    public void setTitle(String title) {
        baseLayout.setButtonTypeAndInfo("", title, "");
    }

    public void setTitle(String title, String right) {
        baseLayout.setButtonTypeAndInfo("", title, right);
    }

    public void setTitle(String left, String title, String right) {
        baseLayout.setButtonTypeAndInfo(left, title, right);
    }
}
