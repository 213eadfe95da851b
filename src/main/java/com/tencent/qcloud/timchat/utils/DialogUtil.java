/*
 * Builds the chat dialogs: a plain AlertDialog confirm and two custom dialogs that are centred and
 * sized to a fraction of the screen width. initCloseDialog shows a title and two buttons, where
 * the left button runs the caller's listener and the right one only dismisses; the doctor and
 * patient variants just pick its strings from resources. initCloseLaterDialog adds a
 * CountDownHelper that is started when the dialog is shown. Each tick is written to a tip view,
 * and when the countdown finishes or the left button is pressed, the dialog is dismissed and an
 * optional close listener is called. Callers show the returned dialogs themselves.
 */
package com.tencent.qcloud.timchat.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.timchat.R;

public class DialogUtil {
    /**
     * A null cancel or confirm label leaves that button out; the cancel button has no listener, so
     * pressing it only dismisses the dialog.
     */
    public static Dialog confirm(Context context, String title, String msg, final DialogInterface.OnClickListener listener, String cancel, String confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        if (cancel != null) {
            builder.setNegativeButton(cancel, null);
        }
        if (confirm != null) {
            builder.setPositiveButton(confirm, listener);
        }
        return builder.create();
    }


    /**
     * The left button shows the OK string and runs leftListener; the right button shows the tip
     * string and only dismisses.
     */
    public static Dialog initDoctorCloseDialog(final Activity activity, View.OnClickListener leftListener) {
        return initCloseDialog(activity, activity.getString(R.string.dialog_talk_doctor_title), activity.getString(R.string.dialog_ok), activity.getString(R.string.dialog_talk_doctor_tip_1), leftListener);
    }


    /**
     * This is the same dialog as the doctor variant with a different title resource.
     */
    public static Dialog initPatientCloseDialog(final Activity activity, View.OnClickListener leftListener) {
        return initCloseDialog(activity, activity.getString(R.string.chat_talk_commend_tip_4), activity.getString(R.string.dialog_ok), activity.getString(R.string.dialog_talk_doctor_tip_1), leftListener);
    }

    /**
     * 初始化对话框
     *
     * @param activity
     * @param title
     * @param leftText  关闭会话
     * @param rightText 只需提示
     * @return
     */
    @SuppressLint("InflateParams")
    public static Dialog initCloseDialog(final Activity activity, String title, String leftText, String rightText, View.OnClickListener leftListener) {

        // The layout is inflated without a parent, so its root layout attributes are dropped and
        // the params passed to setContentView below decide its size.
        final Dialog dialog = new Dialog(activity, R.style.EditDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_chat_close_question, null);

        //TextView语句文字显示
        TextView titleView = (TextView) view.findViewById(R.id.close_mes);
        titleView.setText(title);
        TextView leftView = (TextView) view.findViewById(R.id.close_type_1);// 关闭咨询
        leftView.setText(leftText);
        // Nothing here dismisses the dialog for the left button, so leftListener must dismiss it
        // if that is wanted.
        leftView.setOnClickListener(leftListener);

        TextView rightView = (TextView) view.findViewById(R.id.close_type_2);// 只需提示
        rightView.setText(rightText);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Dialog width is 80% of the screen width. For example, 1080 px gives 864 px.
        int width = (int) (displayMetrics.widthPixels * 0.8);

        // The width is fixed in pixels and the height wraps the content.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, contentParams);
        dialog.setCanceledOnTouchOutside(true);  //设置点击屏幕dialog关闭
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Setting the gravity and then re-applying the window attributes centres the dialog on
        // screen.
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Overload without a close listener: the dialog still counts down and dismisses itself, and it
     * has no one to notify.
     */
    public static Dialog initCloseLaterDialog(final Activity activity, String title) {
        return initCloseLaterDialog(activity,title,null);
    }

    /**
     * Called right after the dialog is dismissed, by the left button or when the countdown
     * finishes.
     */
    public interface CloseLaterListener {
        void onClose();
    }


    /**
     * 自动关闭的对话框
     *
     * @param activity
     * @param title
     * @return
     */
    @SuppressLint("InflateParams")
    public static Dialog initCloseLaterDialog(final Activity activity, String title, final CloseLaterListener listener) {

        final Dialog dialog = new Dialog(activity, R.style.EditDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_chat_close_later, null);


        TextView titleView = (TextView) view.findViewById(R.id.close_mes);
        titleView.setText(title);
        final TextView tipView = (TextView) view.findViewById(R.id.close_mes_tip);
        // 倒计时结束后直接关闭会话
        final CountDownHelper countDownHelper = new CountDownHelper(6, 1);
        TextView leftView = (TextView) view.findViewById(R.id.close_type_1);// 关闭咨询
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownHelper.cancel();
                dialog.dismiss();
                // The listener is optional. The left button and the end of the countdown both
                // dismiss and then notify it; the left button stops the countdown first.
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        countDownHelper.setOnFinishListener(new CountDownHelper.OnFinishListener() {
            @Override
            public void tick(long second) {
                // Each tick writes the value CountDownHelper passes as plain text into the tip
                // view.
                tipView.setText("" + second);
            }

            @Override
            public void finish() {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // The countdown is started only from here, so it begins when the dialog becomes visible
        // and not when the dialog is built.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                countDownHelper.start();
            }
        });

        // These sizing and placement steps are the same as those in initCloseDialog.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = (int) (displayMetrics.widthPixels * 0.8);

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, contentParams);
        dialog.setCanceledOnTouchOutside(true);  //设置点击屏幕dialog关闭
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);

        return dialog;
    }

}
