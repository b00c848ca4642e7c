/*
 * Binds a fixed list of ready-made page views to a ViewPager and fills each page with the Zodiac
 * entry at the same index. Each time a page is instantiated, text size and color are reread from
 * SettingManager, the title and HTML body are set, and the view is attached to the pager.
 * destroyItem detaches it again. Views and entries are matched only by position, so both lists
 * need the same order.
 */
package com.obratro.tool.app.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.obratro.tool.entry.Zodiac;
import com.obratro.tools.manager.SetEntry;
import com.obratro.tools.manager.SettingManager;
import com.obratro.zodiac.app.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    ArrayList<Zodiac> list;
    SetEntry setEntry ;
    SettingManager settingManager;
    // 界面列表
    List<View> viewLists;
    Activity activity;
    public ViewPagerAdapter(Activity activity,List<View> views, ArrayList<Zodiac> list) {
        this.viewLists = views;
        this.list=list;
        this.activity=activity;
        this.settingManager=new SettingManager(activity);
    }

    @Override
    public int getCount() {
        // Page count follows the views, but instantiateItem also reads list at the same position,
        // so list must hold at least this many entries.
        return viewLists.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0 == arg1);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(viewLists.get(position));
    }

    /**
     * 获取ViewGroup中的子View
     */
    @Override
    public Object instantiateItem(View container, int position) {
        // Settings are reread on every instantiation, so a page that is rebuilt after a settings
        // change shows the new size and color.
        setEntry = settingManager.getSetEntry();
        ViewHolder vh = new ViewHolder();
        View vw = viewLists.get(position);
        vh.tv_title=(TextView) vw.findViewById(R.id.tv_title);
        vh.tv_text=(TextView) vw.findViewById(com.obratro.tools.R.id.tv_text);
        vw.setTag(vh);
        Zodiac bean = list.get(position);
        vh.tv_title.setText(bean.title);
        vh.tv_title.setTextSize(setEntry.text_size+2);
        vh.tv_title.setTextColor(setEntry.text_color);
        // With empty content the body is the description plus a link to bean.link; otherwise the
        // stored content is shown as is.
        String txt=TextUtils.isEmpty(bean.content)?bean.description+"<br /><a href=\""+bean.link+"\" >原文</a>":bean.content;
        vh.tv_text.setText(Html.fromHtml(txt));
        vh.tv_text.setTextSize(setEntry.text_size);
        vh.tv_text.setTextColor(setEntry.text_color);
        // Without LinkMovementMethod the links produced by Html.fromHtml would show but not
        // respond to taps.
        vh.tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        
        ((ViewPager) container).addView(vw, 0);
        return viewLists.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, which
        // reapplies the current settings.
        return POSITION_NONE;
    }

    public class ViewHolder{
        TextView tv_title;
        TextView tv_text;
    }
}
