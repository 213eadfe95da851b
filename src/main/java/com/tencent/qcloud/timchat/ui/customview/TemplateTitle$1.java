package com.tencent.qcloud.timchat.ui.customview;

import android.app.Activity;
import android.view.View;

class TemplateTitle$1 implements View.OnClickListener {
    final TemplateTitle templateTitle;

    TemplateTitle$1(TemplateTitle templateTitle) {
        this.templateTitle = templateTitle;
    }

    /**
     * Closes the hosting activity with result code 1002. The view's context must be an Activity,
     * or the cast fails.
     */
    @Override
    public void onClick(View v) {
        ((Activity) this.templateTitle.getContext()).setResult(1002);
        ((Activity) this.templateTitle.getContext()).finish();
    }
}
