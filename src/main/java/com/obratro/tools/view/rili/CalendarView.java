package com.obratro.tools.view.rili;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The month calendar of R.layout.rili: draws its elements in turn, the weekday names and then
 * the days. Its context must be the activity.
 */
public class CalendarView extends View {

    private List<CalendarElement> calendarElements = new ArrayList<CalendarElement>();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendarElements.add(new Week((Activity) context, this));
        calendarElements.add(new Grid((Activity) context, this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (CalendarElement ce : calendarElements) {
            ce.draw(canvas);
        }
    }
}
