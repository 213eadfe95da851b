/*
 * Binds the header views once in its constructor, so it must be created after setContentView has
 * inflated a layout with hv_title, hv_right and hv_left; a missing id yields a null view. The left
 * view always finishes the activity, and the setters return this for chaining.
 */
package com.lanbevo.lanrelor.rubikui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.lanrelor.rubikui.utils.ViewUtils;
import com.lanrelor.monkey.rubikapp.R;

/**
 * 页面的标题栏 (layout_header): 左边返回, 中间标题, 右边图标
 */
public class HeaderView {

    private final TextView titleView;
    private final ImageView rightView;

    public HeaderView(final Activity activity) {
        titleView = (TextView) activity.findViewById(R.id.hv_title);
        rightView = (ImageView) activity.findViewById(R.id.hv_right);
        activity.findViewById(R.id.hv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public HeaderView setTitle(int resId) {
        titleView.setText(resId);
        return this;
    }

    public HeaderView setRightVisible(boolean visible) {
        ViewUtils.setGone(rightView, !visible);
        return this;
    }

    public HeaderView setRightIcon(int resId) {
        rightView.setImageResource(resId);
        return this;
    }

    /**
     * Exposed so callers can attach their own click listener to the right icon.
     */
    public View getRightView() {
        return rightView;
    }
}
