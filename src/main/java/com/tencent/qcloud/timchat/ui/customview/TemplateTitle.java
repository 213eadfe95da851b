/*
 * Horizontal title bar built in code with one back image centered vertically. Callers started for
 * a result can treat code 1002 in onActivityResult as a back tap from this bar.
 */
package com.tencent.qcloud.timchat.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qcloud.timchat.R;

/**
 * 标题栏：左侧返回，点击后以 1002 结束所在界面
 */
public class TemplateTitle extends LinearLayout {

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // The back button is created in code, so no layout or attribute changes it; it takes the
        // first slot at the left.
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.timchat_back);
        back.setOnClickListener(new View.OnClickListener() {
            /**
             * Closes the hosting activity with result code 1002. The view's context must be an Activity,
             * or the cast fails.
             */
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).setResult(1002);
                ((Activity) getContext()).finish();
            }
        });
        addView(back);
    }
}
