/*
 * Builds a confirm dialog and a loading dialog with this module's titles, button texts and loading
 * string. The loading dialog is called by its full name because this class has the same simple
 * name, DialogHelper.
 */
package com.lanbevo.waplink.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanbevo.waplink.R;
import com.tencent.qcloud.timchat.utils.DialogUtil;

public class DialogHelper {

    public static Dialog createConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return DialogUtil.confirm(context, context.getString(R.string.interhos_confirm_title), message, listener,
                context.getString(R.string.interhos_confirm_cancel), context.getString(R.string.interhos_confirm_ok));
    }

    public static Dialog createLoadingDialog(Context context) {
        return com.tencent.widget.DialogHelper.loadingDialog(context, R.string.interhos_loading);
    }
}
