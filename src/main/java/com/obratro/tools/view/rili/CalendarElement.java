/*
 * Contract for calendar parts: each one draws itself onto a given Canvas.
 */
package com.obratro.tools.view.rili;

import android.graphics.Canvas;

/**
 * @Desc 日历元素,日历上所有的模块都是该类的实现
 */
public interface CalendarElement {

    void draw(Canvas canvas);

}
