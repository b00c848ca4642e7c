/*
 * Draws a calendar's weekday header row. The view's measured width, minus both border margins, is
 * split into seven equal columns with one name centered in each, and the first and last names get
 * the weekend colour.
 */
package com.obratro.tools.view.rili;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;

import com.obratro.tools.R;

public class Week extends CalendarParent {

    private String[] weekNames; //一周星期

    private int weekNameColor;//非周末

    public Week(Activity context, View view) {
        super(context, view);
        weekNameColor = context.getResources().getColor(R.color.weekname_color);
        weekNames = context.getResources().getStringArray(R.array.week_name);
        paint.setTextSize(weekNameSize);
    }

    @Override
    public void draw(Canvas canvas) {

        float x = borderMargin;
        float y = borderMargin;
        // Example: a 720-pixel view with borderMargin 10 gives (720 - 20) / 7 = 100 per column,
        // whatever the length of the name array.
        float everyWeekWidth = (view.getMeasuredWidth() - 2 * borderMargin) / 7f;

        //加粗
        paint.setFakeBoldText(true);
        for (int i = 0; i < weekNames.length; i++) {

            if (i == 0 || i == weekNames.length - 1) {
                paint.setColor(sundaySaturdayColor);
            } else {
                paint.setColor(weekNameColor);
            }

            // Column i starts at x + i * width, and adding half the leftover width centers the
            // text, so a 40-pixel name in a 100-pixel column sits 30 pixels in.
            float textX = x + i * everyWeekWidth + (everyWeekWidth - paint.measureText
                    (weekNames[i])) / 2f;
            float textY = y + paint.getTextSize() + weekNameMargin;
            //在每列中水平居中
            canvas.drawText(weekNames[i], textX, textY, paint);
        }
    }
}
