/*
 * Activity base that RequestBuilder drives on its own: onLoadStart runs before the request starts,
 * and onLoadFinish runs only when no RequestFinish is set.
 */
package com.lanbevo.lanrelor.httpclient.base;

import android.app.Activity;
import android.os.Message;

/**
 * 请求页面的基类: 请求开始、出错、完成时回调
 */
public abstract class BaseLoadingActivity<T> extends Activity {

    public void setContentLayout(int layoutId) {
        setContentView(layoutId);
    }

    public void onLoadStart() {
    }

    public void onLoadError(Message msg) {
    }

    public abstract void onLoadFinish(T data);
}
