/*
 * Hosts one tab per given intent and uses a group of radio buttons as the tab bar. Screens slide
 * in from the right or the left depending on whether the chosen tab's index is lower or higher
 * than the current one. setView must run first: it loads the slide animations, builds the tabs,
 * binds the radio buttons and selects the starting tab. After that, oldSwitchId tracks the shown
 * tab for both the animations and Back handling.
 */
package com.obratro.tools.wiew;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.obratro.tools.R;

/**
 * 导航条Activity
 *
 */
public class BaseTabActivity extends TabActivity implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * Index of the tab on screen; onCheckedChanged compares the new index with it to choose the
     * slide direction.
     */
    private int oldSwitchId = 0;
    private TabHost tabHost;
    private RadioButton[] radioButtons;
    private Intent[] intents;
    private Animation animationRightIn, animationRightOut, animationLeftIn, animationLeftOut;

    private MyApplication mApp;
    private Context mContext;

    /**
     * 设置tab
     */
    protected void setView(int resource, Intent[] _intents, int switchid) {
        mContext = this;
        mApp = MyApplication.getSelf();
        setContentView(resource);
        animationRightIn = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
        animationRightOut = AnimationUtils.loadAnimation(this, R.anim.push_right_out);
        animationLeftIn = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
        animationLeftOut = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
        tabHost = getTabHost();
        // Must be set before initRadios, which sizes the button array from intents.length.
        this.intents = _intents;
        initRadios(_intents.length);
        setupIntents();
        oldSwitchId = switchid;
        // oldSwitchId already equals switchid here, so if checking the button fires
        // onCheckedChanged, neither animation runs and only the other buttons' colours are reset.
        switchTab(oldSwitchId);
    }

    /**
     * 处理按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_SEARCH) {

            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回 事件处理
            if (event.getRepeatCount() == 0) {
                // Back on the first tab closes the host. Elsewhere it checks the first radio
                // button, which slides back to tab 0 (from tab 2, for example, with the right-side
                // animations), so a second Back then closes.
                if (oldSwitchId == 0) {
                    finish();
                } else {
                    radioButtons[0].setChecked(true);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化TABHOST
     */
    private void setupIntents() {
        tabHost.clearAllTabs();
        for (int i = 0; i < intents.length; i++) {
            // Each tab's indicator is the fixed label "tab"; switching is driven through the radio
            // buttons by switchTab and onCheckedChanged.
            TabHost.TabSpec spec = tabHost.newTabSpec("tab_" + i).setIndicator("tab")
                    .setContent(intents[i]);
            tabHost.addTab(spec);
        }
    }

    public void switchTab(int switchid) {
        radioButtons[switchid].setChecked(true);
        tabHost.setCurrentTab(switchid);
    }

    /**
     * 初始化 RADIO
     */
    private void initRadios(int number) {
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioButtons = new RadioButton[intents.length];
        for (int i = 0; i < number; i++) {
            // Buttons are found by the tags "radio_button0", "radio_button1" and so on; the layout
            // needs one per intent, or setting the listener fails on null.
            radioButtons[i] = (RadioButton) radioGroup
                    .findViewWithTag("radio_button" + i);
            radioButtons[i].setOnCheckedChangeListener(BaseTabActivity.this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (int i = 0; i < radioButtons.length; i++) {
                if (buttonView == radioButtons[i]) {
                    // A lower index slides the old view out and the new one in with the right
                    // animations, a higher index with the left ones; the same index changes
                    // nothing.
                    if (oldSwitchId > i) {
                        tabHost.getCurrentView().startAnimation(animationRightOut);
                        radioButtons[i].setTextColor(0xff29A1FB);
                        tabHost.setCurrentTab(i);
                        tabHost.getCurrentView().startAnimation(animationRightIn);
                    } else if (oldSwitchId < i) {
                        tabHost.getCurrentView().startAnimation(animationLeftOut);
                        radioButtons[i].setTextColor(0xff29A1FB);
                        tabHost.setCurrentTab(i);
                        tabHost.getCurrentView().startAnimation(animationLeftIn);
                    }
                    oldSwitchId = i;
                } else {
                    // Every other button is reset to grey text.
                    if (radioButtons[i] != null)
                        radioButtons[i].setTextColor(0xff666666);
                }
            }
        }
    }
}
