/*
 * Runs the image code check used before sensitive phone actions. After init stores the activity,
 * the phone source, the type and the listener, and builds a DialogImageCode, refreshImageCode
 * fetches an image URL for the phone and shows it in the dialog. When the user finishes typing in
 * the dialog, validateImageCode sends the code. Acceptance closes the dialog and calls the
 * listener; rejection shows the message and a new image. The dialog's refresh action loops back to
 * refreshImageCode.
 */
package com.lanrelor.monkey.rubikapp.utils;

import android.app.Activity;
import android.widget.EditText;

import com.lanbevo.lanrelor.httpclient.builder.RequestBuilder;
import com.lanbevo.lanrelor.httpclient.inter.RequestFinish;
import com.lanbevo.lanrelor.httpclient.inter.RequestHttpException;
import com.lanbevo.lanrelor.httpclient.request.AbsAppHttpRequest;
import com.lanbevo.lanrelor.httpclient.utils.Toaster;
import com.lanrelor.monkey.rubikapp.R;
import com.lanrelor.monkey.rubikapp.user.model.ImageCodeValidModel;
import com.lanrelor.monkey.rubikapp.widget.DialogImageCode;
import com.lanrelor.monkey.rubikapp.widget.ImageCodeView;

import org.json.JSONObject;

public class ImageCodeUtils {

    /**
     * All fields stay null until init runs, so refreshImageCode and validateImageCode must not be
     * called before it.
     */
    DialogImageCode dialog;
    Activity activity;
    EditText phoneEdit;
    String type;
    ImageCodeListener listener;

    public void init(Activity activity, EditText phoneEdit, String type,
                     ImageCodeListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.type = type;
        this.phoneEdit = phoneEdit;
        // The dialog callbacks send completed input to validation and a refresh request back to
        // refreshImageCode.
        dialog = new DialogImageCode(activity, new DialogImageCode.DialogImageCodeListener() {
            @Override
            public void onInputFinish(String value, ImageCodeView imageCodeView) {
                validateImageCode(value, imageCodeView);
            }

            @Override
            public void onRefresh() {
                refreshImageCode();
            }
        });
    }

    public void refreshImageCode() {
        // Clears any earlier error text before a new image is fetched.
        dialog.showResult(false, "");
        new RequestBuilder(activity).api("U001026")
                .param("phone", phoneEdit.getText())
                .param("type", type)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public String parse(JSONObject data) {
                        return data.optString("validate_code_url");
                    }
                })
                .setFinish(new RequestFinish<String>() {
                    @Override
                    public void onFinish(String imageUrl) {
                        dialog.loadImage(imageUrl);
                        // The dialog is shown only after the URL arrives, so a failed request
                        // leaves it hidden.
                        dialog.getDialog().show();
                    }
                })
                .request();
    }

    final void validateImageCode(final String value, final ImageCodeView imageCodeView) {
        new RequestBuilder(activity).api("U001027")
                .param("phone", phoneEdit.getText())
                .param("code", value)
                .param("type", type)
                .setParse(new RequestBuilder.RequestParse() {

                    @Override
                    public Object parse(JSONObject data) {
                        // optJSONObject gives null when the key is missing, and that null is
                        // passed straight to ImageCodeValidModel.
                        JSONObject jsonObject = data.optJSONObject("validate_code_model");
                        return new ImageCodeValidModel(jsonObject);
                    }
                })
                .setHttpException(new RequestHttpException() {
                    @Override
                    public void onException(Activity activity, AbsAppHttpRequest request) {
                        // The input is reset so the user can type again after a network failure.
                        imageCodeView.reset();
                        Toaster.show(activity, R.string.http_outline);
                    }
                })
                .setFinish(new RequestFinish<ImageCodeValidModel>() {
                    @Override
                    public void onFinish(final ImageCodeValidModel model) {
                        imageCodeView.reset();
                        // Code 0 means accepted and -1 means rejected with a new image in
                        // model.data. Any other code, or a null model, only resets the input and
                        // leaves the dialog open.
                        if (model != null && model.code == 0) {
                            dialog.showResult(false, "");
                            dialog.getDialog().dismiss();
                            listener.onCodeValidated();
                        } else if (model != null && model.code == -1) {
                            dialog.showResult(true, model.msg);
                            dialog.loadImage(model.data);
                        }
                    }
                }).request();
    }

    /**
     * Implemented by the activities that need to proceed once an image code is accepted.
     */
    public interface ImageCodeListener {
        void onCodeValidated();
    }
}
