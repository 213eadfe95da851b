/*
 * Binds the header's views once, so it must be created after a layout with these ids has been set
 * as the content view. Setters change visibility with GONE, so hidden parts take no space. Several
 * methods are aliases: the left and back setters drive the same button, and setCloseEnabled only
 * toggles the extra button.
 */
package com.lanbevo.waplink.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanbevo.waplink.R;

/**
 * The header of layout_interhos_wap: left (back / home) button, extra text button (close),
 * title and right (action) button.
 */
public class InterHosHeader {
    private final View layout;
    private final ImageButton leftButton;
    private final TextView extraButton;
    private final TextView titleView;
    private final ImageButton actionButton;

    public InterHosHeader(Activity activity) {
        layout = activity.findViewById(R.id.layout_wap_header);
        leftButton = (ImageButton) activity.findViewById(R.id.ibtn_left_small);
        extraButton = (TextView) activity.findViewById(R.id.tv_header_extra);
        titleView = (TextView) activity.findViewById(R.id.tv_header_title);
        actionButton = (ImageButton) activity.findViewById(R.id.ibtn_right_small);
    }

    public void setHidden(boolean hidden) {
        layout.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * This is the same button as setBackClickListener, so whichever of the two runs last sets the
     * listener.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /**
     * Shares leftButton with setBackIcon; the last call decides the icon.
     */
    public void setLeftIcon(int res) {
        leftButton.setImageResource(res);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setBackIcon(int res) {
        leftButton.setImageResource(res);
    }

    /**
     * Close is shown through the extra text button; its text and listener come from setExtraText
     * and setExtraClickListener.
     */
    public void setCloseEnabled(boolean enabled) {
        setExtraVisible(enabled);
    }

    public void setExtraText(String text) {
        extraButton.setText(text);
    }

    public void setExtraClickListener(View.OnClickListener listener) {
        extraButton.setOnClickListener(listener);
    }

    public void setExtraVisible(boolean visible) {
        extraButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Returns whatever the title view currently shows, whether it was set as text or as a
     * resource.
     */
    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitleRes(int res) {
        titleView.setText(res);
    }

    public void setActionVisible(boolean visible) {
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setActionIcon(int res) {
        actionButton.setImageResource(res);
    }
}
