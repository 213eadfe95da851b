/*
 * Compound view for an image captcha. It inflates its own layout, exposes the ImageView for
 * loading the picture, and forwards typing, close and refresh taps to one OnPasswordInputFinish
 * listener. The caller sets the listener, reads the typed code with getStrPassword and shows the
 * check result with showResult.
 */
package com.lanrelor.monkey.rubikapp.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.monkey.rubikapp.R;

/**
 * 图形验证码：验证码图片、4 位输入、关闭、刷新和结果提示
 */
public class ImageCodeView extends LinearLayout {

    private static final int CODE_LENGTH = 4;

    private ImageView imageView;
    private EditText inputView;
    private TextView resultView;
    private OnPasswordInputFinish listener;

    public ImageCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // Converts 16 dp of padding to pixels; for example, density 2.0 gives 32 px on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        LayoutInflater.from(context).inflate(R.layout.layout_image_code_view, this);
        imageView = (ImageView) findViewById(R.id.icv_image);
        inputView = (EditText) findViewById(R.id.icv_input);
        resultView = (TextView) findViewById(R.id.icv_result);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text length becomes exactly 4, for example when a fourth
                // character is typed or a fifth is deleted back to four. clearInput sets the
                // length to 0, so it never fires then.
                if (s.length() == CODE_LENGTH) {
                    listener.onInputFinish();
                }
            }
        });
        // Every listener call here needs setOnFinishInput to have run first, because the listener
        // field starts null.
        findViewById(R.id.icv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
            }
        });
        findViewById(R.id.icv_refresh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefresh();
            }
        });
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setOnFinishInput(OnPasswordInputFinish listener) {
        this.listener = listener;
    }

    public String getStrPassword() {
        return inputView.getText().toString();
    }

    public void clearInput() {
        inputView.setText("");
    }

    /**
     * Back to the start for a new attempt: input empty, no result shown.
     */
    public void reset() {
        clearInput();
        showResult(false, "");
    }

    public void showResult(Boolean show, String msg) {
        // The text is set even when hiding, so passing false with an empty message leaves nothing
        // behind for the next show.
        resultView.setText(msg);
        resultView.setVisibility(show ? VISIBLE : GONE);
    }
}
