/*
 * Builds a dialog around an image-code input view and relays its events to a listener supplied by
 * the caller. The constructor creates the dialog right away, so getDialog and loadImage work
 * immediately after construction. Showing the dialog is left to the caller through getDialog. When
 * input finishes, the entered text and the view go to the listener, which can report back through
 * showResult. Closing clears the input and dismisses the dialog, while refreshing notifies the
 * listener before resetting the shown result.
 */
package com.lanrelor.monkey.rubikapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.lanrelor.monkey.rubikapp.R;

public class DialogImageCode {

    private Context context;
    Dialog dialog;
    ImageCodeView imageCodeView;
    DialogImageCodeListener listener;

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * createDialog casts the context to Activity, so passing any other Context throws
     * ClassCastException.
     */
    public DialogImageCode(Context context, DialogImageCodeListener listener) {

        this.context = context;
        this.listener = listener;
        createDialog(context);
    }

    public void loadImage(String imageUrl) {
        // A fresh signature forces the code image to be reloaded every time
        Glide.with(context).load(imageUrl).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(imageCodeView.getImageView());
    }

    public void createDialog(Context context) {

        dialog = new Dialog(context, R.style.ImageCodeDialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image_code, null);

        // Touching outside does not cancel the dialog, so only the view's close action or the
        // caller can dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        imageCodeView = (ImageCodeView) view.findViewById(R.id.code_view);
        imageCodeView.setOnFinishInput(new OnPasswordInputFinish() {

            @Override
            public void onInputFinish() {
                listener.onInputFinish(imageCodeView.getStrPassword(), imageCodeView);
            }

            @Override
            public void onClose() {
                imageCodeView.clearInput();
                dialog.dismiss();
            }

            @Override
            public void onRefresh() {
                // The listener is notified first, then the view is passed a false state with an
                // empty message.
                listener.onRefresh();
                showResult(false, "");
            }
        });
        // The content width comes from the Activity's display width in pixels, and the height
        // wraps the content.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        dialog.setContentView(view, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
    }

    public void showResult(Boolean state, String msg) {

        imageCodeView.showResult(state, msg);
    }

    public interface DialogImageCodeListener {

        void onInputFinish(String password, ImageCodeView viewImgCode);

        void onRefresh();
    }
}
