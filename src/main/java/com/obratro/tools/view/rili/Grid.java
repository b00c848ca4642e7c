package com.obratro.tools.view.rili;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;

import com.obratro.tools.R;

import java.util.Calendar;

/**
 * Draws the days of the current month in rows of seven under the weekday names, Sunday first.
 * The cells before the 1st and after the last day show the neighbouring months' days, greyed;
 * today sits on a filled square.
 */
public class Grid extends CalendarParent {

    private int dayColor;
    private int prevNextMonthDayColor;//上月、下月
    private int todayColor;
    private int todayBackgroundColor;
    private float daySize;
    private float currentDaySize;
    private float dayTopOffset;

    private int today;
    private int firstIndex;//1号所在格
    private int monthDays;
    private int prevMonthDays;

    public Grid(Activity context, View view) {
        super(context, view);
        dayColor = context.getResources().getColor(R.color.day_color);
        prevNextMonthDayColor = context.getResources().getColor(R.color.prev_next_month_day_color);
        todayColor = context.getResources().getColor(R.color.today_color);
        todayBackgroundColor = context.getResources().getColor(R.color.today_background_color);
        daySize = context.getResources().getDimension(R.dimen.day_size);
        currentDaySize = context.getResources().getDimension(R.dimen.current_day_size);
        dayTopOffset = context.getResources().getDimension(R.dimen.day_top_offset);

        Calendar calendar = Calendar.getInstance();
        today = calendar.get(Calendar.DAY_OF_MONTH);
        monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Sunday is 1, so a month starting on Sunday fills the first cell.
        firstIndex = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        calendar.add(Calendar.MONTH, -1);
        prevMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void draw(Canvas canvas) {
        // The grid starts under Week's row: margin, name, a margin either side, then the offset.
        float top = borderMargin + weekNameSize + 2 * weekNameMargin + dayTopOffset;
        int rows = (firstIndex + monthDays + 6) / 7;
        float cellWidth = (view.getMeasuredWidth() - 2 * borderMargin) / 7f;
        float cellHeight = (view.getMeasuredHeight() - top - borderMargin) / rows;

        paint.setFakeBoldText(false);
        for (int i = 0; i < rows * 7; i++) {
            int day = i - firstIndex + 1;
            float left = borderMargin + (i % 7) * cellWidth;
            float cellTop = top + (i / 7) * cellHeight;
            paint.setTextSize(daySize);
            if (day < 1) {
                day += prevMonthDays;
                paint.setColor(prevNextMonthDayColor);
            } else if (day > monthDays) {
                day -= monthDays;
                paint.setColor(prevNextMonthDayColor);
            } else if (day == today) {
                paint.setColor(todayBackgroundColor);
                canvas.drawRect(left + 1, cellTop + 1, left + cellWidth - 1, cellTop + cellHeight - 1, paint);
                paint.setColor(todayColor);
                paint.setTextSize(currentDaySize);
            } else {
                paint.setColor(dayColor);
            }
            String text = String.valueOf(day);
            // Centred in the cell, the baseline half a text size below the middle.
            float textX = left + (cellWidth - paint.measureText(text)) / 2f;
            float textY = cellTop + (cellHeight + paint.getTextSize()) / 2f;
            canvas.drawText(text, textX, textY, paint);
        }
    }
}
