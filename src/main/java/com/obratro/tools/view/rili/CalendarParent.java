package com.obratro.tools.view.rili;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;

import com.obratro.tools.R;

/**
 * Base of the calendar's elements: the view they draw on, a paint of their own and the sizes and
 * colours they share.
 */
public abstract class CalendarParent implements CalendarElement {

    protected View view;
    protected Paint paint = new Paint();
    protected float borderMargin;//边距
    protected float weekNameSize;
    protected float weekNameMargin;
    protected int sundaySaturdayColor;//周末

    public CalendarParent(Activity activity, View view) {
        this.view = view;
        Resources res = activity.getResources();
        borderMargin = res.getDimension(R.dimen.calendar_border_margin);
        weekNameSize = res.getDimension(R.dimen.weekname_size);
        weekNameMargin = res.getDimension(R.dimen.weekname_margin);
        sundaySaturdayColor = res.getColor(R.color.sunday_saturday_color);
        paint.setAntiAlias(true);
    }
}
