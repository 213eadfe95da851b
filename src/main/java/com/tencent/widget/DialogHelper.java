/*
 * Builds a loading dialog from a layout that holds a message text and a RotateLoading spinner. The
 * spinner is started before the dialog is returned, so it is already turning when the caller shows
 * the dialog.
 */
package com.tencent.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tencent.qcloud.common.R;

public class DialogHelper {

    /**
     * 加载对话框：转圈加上提示文字，由调用方 show / dismiss
     */
    public static Dialog loadingDialog(Context context, int messageRes) {
        Dialog dialog = new Dialog(context, R.style.im_loading_dialog);
        dialog.setContentView(R.layout.dialog_video_loading);
        ((TextView) dialog.findViewById(R.id.tv_dialog_loading)).setText(messageRes);
        ((RotateLoading) dialog.findViewById(R.id.pb_rotate_loading)).start();
        return dialog;
    }
}
