/*
 * Builds a screen as a header bar pinned to the top, with the given content layout placed beneath
 * it; both are children of this RelativeLayout. The constructor inflates the header first and
 * keeps its title, side texts and side button containers in public fields, then inflates the
 * content. setButtonTypeAndInfo fills those header views and hides any slot whose text is empty.
 */
package com.obratro.tools.wiew;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obratro.tools.R;

/**
 * title基础布局
 * <p/>
 * 例如：BaseLayout = header + layout
 *
 */
public class BaseLayout extends RelativeLayout {

    private Context mContext;
    public View head_left;       //左按钮
    public View head_right;
    public TextView head_title;  //页面标题
    public TextView tv_header_left;
    public TextView tv_header_right;
    public View header_bar;

    public BaseLayout(Context _context, int resource) {
        super(_context);
        mContext = _context;
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setHeaderBar(mInflater);

        // Inflated without a parent, so the content root's own layout attributes are dropped and
        // replaced by the match-parent params below.
        View view = mInflater.inflate(resource, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // This rule only resolves if a child carries the id R.id.header_bar; otherwise the content
        // starts at the top and overlaps the header.
        params.addRule(RelativeLayout.BELOW, R.id.header_bar);
        addView(view, params);

    }

    /*
     * 默认显示Bar
	 */
    protected void setHeaderBar(LayoutInflater mInflater) {

        header_bar = mInflater.inflate(R.layout.header, null);
        head_title = (TextView) header_bar.findViewById(R.id.tv_header_middle);
        tv_header_left = (TextView) header_bar.findViewById(R.id.tv_header_left);
        tv_header_right = (TextView) header_bar.findViewById(R.id.tv_header_right);
        // head_left and head_right are the clickable containers, while tv_header_left and
        // tv_header_right hold their text; any id missing from the header layout leaves its field
        // null.
        head_left = header_bar.findViewById(R.id.ll_header_left);
        head_right = header_bar.findViewById(R.id.ll_header_right);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(header_bar, params);
    }

    public void setButtonTypeAndInfo(String title) {
        setButtonTypeAndInfo("", title, "");
    }

    public void setButtonTypeAndInfo(String left, String title) {
        setButtonTypeAndInfo(left, title, "");
    }

    public void setButtonTypeAndInfo(String left, String title, String right) {
        // Null or empty text hides a slot with INVISIBLE, which keeps its space, so hiding one
        // side leaves the other views where they were.
        if (TextUtils.isEmpty(left))
            head_left.setVisibility(View.INVISIBLE);
        else {
            head_left.setVisibility(VISIBLE);
            tv_header_left.setText(left);

        }
        if (TextUtils.isEmpty(title))
            head_title.setVisibility(View.INVISIBLE);
        else {
            head_title.setVisibility(VISIBLE);
            head_title.setText(title);
        }
        if (TextUtils.isEmpty(right))
            head_right.setVisibility(View.INVISIBLE);
        else {
            head_right.setVisibility(VISIBLE);
            tv_header_right.setText(right);
        }
    }
}
