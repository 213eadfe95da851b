/*
 * Shows a titled page from a URL in a WebView with JavaScript enabled, with a spinner shown while
 * the page loads. The flag, title and URL come from the launching Intent on first creation and
 * from the saved Bundle after recreation, and onSaveInstanceState writes them back. Both the
 * system back key and the header back icon step back through the WebView history, and they close
 * the screen when no history is left. With flag 1 a right header button appears, and tapping it
 * returns the title to the caller as a result and closes the screen.
 */
package com.tencent.qcloud.timchat.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.timchat.R;
import com.lanbevo.lanrelor.rubikui.utils.ViewUtils;
import com.tencent.widget.RotateLoading;

/**
 * 通过web链接进行传播界面
 */
public class WebClientActivity extends Activity implements View.OnClickListener {

    /**
     * Flag value that shows the right header button and enables the title result.
     */
    public static final int ACTION_FLAG_TEACHLESSION = 1;
    /**
     * Extra key under which the title is returned with result code 100.
     */
    public static final String RESULT_DATA_MISSIONARY = "missionary";

    ImageView backBtn;
    TextView headerTitle;
    TextView actionBtn;
    WebView webView;
    RotateLoading pb_loading;

    /**
     * Any value other than 1, including the default 0 when the extra is missing, leaves the right
     * button unset and inactive.
     */
    int flag;//1： 传教，显示右边按钮，点击后回传标题
    String title;
    String url;

    /**
     * Remembers whether loading is already shown, so repeated progress updates below 100 start the
     * spinner and hide the page only once.
     */
    boolean isRunning = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_webview);

        // This must run before initUI, which reads flag, title and url.
        init(savedInstanceState);

        initUI();
    }

    private void init(Bundle savedInstanceState) {

        // A null Bundle means first creation; after recreation the saved values take priority over
        // the Intent.
        if (savedInstanceState == null) {
            flag = getIntent().getIntExtra("flag", 0);
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
        } else {
            flag = savedInstanceState.getInt("flag");
            title = savedInstanceState.getString("title");
            url = savedInstanceState.getString("url");
        }
    }

    private void initUI() {
        headerTitle = (TextView) findViewById(R.id.header_title);
        headerTitle.setText(title);
        backBtn = (ImageView) findViewById(R.id.header_left_small);
        backBtn.setOnClickListener(this);
        actionBtn = (TextView) findViewById(R.id.header_right_small);
        actionBtn.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.webView);
        pb_loading = (RotateLoading) findViewById(R.id.pb_rotate_loading);

        if (flag == ACTION_FLAG_TEACHLESSION) {
            ViewUtils.setGone(actionBtn, false);
            actionBtn.setText(R.string.chat_image_preview_send);
        }


        //显示网页加载进度条
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the spinner stops and the page is shown. Below 100 only the first update
                // after a finished load starts the spinner; for example, updates 10, 40 and 70
                // start it once, and the next 100 resets isRunning.
                if (progress == 100) {
                    //加载完成
                    isRunning = false;
                    pb_loading.stop();
                    ViewUtils.setGone(pb_loading, true);
                    ViewUtils.setGone(webView, false);
                } else {
                    if (!isRunning) {
                        pb_loading.start();
                        ViewUtils.setGone(webView, true);
                    }
                    isRunning = true;
                }
            }
        });

        // The spinner is started before the first progress callback arrives, so it shows from the
        // moment the load begins.
        pb_loading.start();
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("flag", flag);
        outState.putString("title", title);
        outState.putString("url", url);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.header_left_small) {
            goBack();
        } else if (id == R.id.header_right_small && flag == ACTION_FLAG_TEACHLESSION) {
            Intent it = new Intent();
            it.putExtra(RESULT_DATA_MISSIONARY, title);
            setResult(100, it);
            finish();
        }
    }

    private void goBack() {
        // Back first walks pages visited inside the WebView and leaves the screen only when there
        // are none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
