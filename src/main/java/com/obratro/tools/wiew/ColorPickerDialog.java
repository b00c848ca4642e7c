package com.obratro.tools.wiew;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A list of colours, each name written in its colour; the initial colour is checked. Choosing
 * one hands it to the listener and closes the dialog.
 */
public class ColorPickerDialog {

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    private static final int[] COLORS = {0xff000000, 0xff808080, 0xffcc0000, 0xffff8000,
            0xff008000, 0xff008080, 0xff0000cc, 0xff800080, 0xff8b4513, 0xffff1493};
    private static final String[] NAMES = {"黑色", "灰色", "红色", "橙色", "绿色", "青色", "蓝色",
            "紫色", "棕色", "粉色"};

    private AlertDialog dialog;

    public ColorPickerDialog(Context context, int initialColor, String title,
                             final OnColorChangedListener listener) {
        // No item is checked when the initial colour is not one of the list.
        int checked = -1;
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == initialColor)
                checked = i;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.select_dialog_singlechoice, NAMES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextColor(COLORS[position]);
                return tv;
            }
        };
        dialog = new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(adapter, checked, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.colorChanged(COLORS[which]);
                        d.dismiss();
                    }
                }).create();
    }

    public void show() {
        dialog.show();
    }
}
