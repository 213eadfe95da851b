/*
 * Holds the request setup in the builder; request() then shows an optional loading dialog and runs
 * AbsAppHttpRequest on a new thread. A successful answer is parsed on that thread, and the outcome
 * is posted through a main-looper handler to deliver. deliver takes exactly one path: no answer, a
 * server error, the RequestFinish, or the BaseLoadingActivity's onLoadFinish. Each request() call
 * starts its own thread and dialog.
 */
package com.lanbevo.lanrelor.httpclient.builder;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanbevo.lanrelor.httpclient.base.BaseLoadingActivity;
import com.lanbevo.lanrelor.httpclient.inter.RequestFinish;
import com.lanbevo.lanrelor.httpclient.inter.RequestHttpException;
import com.lanbevo.lanrelor.httpclient.request.AbsAppHttpRequest;
import com.lanbevo.lanrelor.httpclient.utils.Toaster;
import com.lanrelor.monkey.rubikapp.R;
import com.tencent.widget.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口请求: 在后台线程发出, 结果回到主线程
 */
public class RequestBuilder {

    /**
     * This handler is shared and bound to the main looper, so the dialog is dismissed and deliver
     * runs on the UI thread whatever thread the work ended on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private final BaseLoadingActivity loadingActivity;
    private final JSONObject params = new JSONObject();
    private String api;
    private RequestParse parse;
    private RequestFinish finish;
    private RequestHttpException httpException;
    private int what;
    private boolean loading;

    public RequestBuilder(Activity activity) {
        // An activity that is a BaseLoadingActivity also receives onLoadStart, onLoadError and
        // onLoadFinish; any other activity receives none of them.
        this(activity, activity instanceof BaseLoadingActivity ? (BaseLoadingActivity) activity : null);
    }

    public RequestBuilder(Activity activity, BaseLoadingActivity loadingActivity) {
        this.activity = activity;
        this.loadingActivity = loadingActivity;
    }

    public RequestBuilder api(String api) {
        this.api = api;
        return this;
    }

    public RequestBuilder param(String key, Object value) {
        try {
            // CharSequence values are stored as their String form. A JSONException from put, such
            // as for a non-finite double, is rethrown unchecked so chained calls need no try
            // block.
            params.put(key, value instanceof CharSequence ? value.toString() : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public RequestBuilder setParse(RequestParse parse) {
        this.parse = parse;
        return this;
    }

    public RequestBuilder setFinish(RequestFinish finish) {
        this.finish = finish;
        return this;
    }

    public RequestBuilder setHttpException(RequestHttpException httpException) {
        this.httpException = httpException;
        return this;
    }

    /**
     * Used only as the what of the Message passed to onLoadError; it defaults to 0.
     */
    public RequestBuilder setWhat(int what) {
        this.what = what;
        return this;
    }

    public RequestBuilder showLoading() {
        loading = true;
        return this;
    }

    public void request() {
        final Dialog dialog = loading ? DialogHelper.loadingDialog(activity, R.string.http_loading) : null;
        if (dialog != null) {
            dialog.show();
        }
        if (loadingActivity != null) {
            loadingActivity.onLoadStart();
        }
        final AbsAppHttpRequest request = new AbsAppHttpRequest(api, params);
        // The request and its parsing run here, off the main thread. answer becomes null on any
        // exception, including one thrown by parse, so a parse failure is reported like a network
        // failure.
        new Thread(() -> {
            JSONObject answer = null;
            Object result = null;
            try {
                answer = request.execute();
                if (answer.optInt("R") == 200) {
                    // Only an R of 200 is parsed. With no RequestParse, the data field is
                    // delivered in its string form: for example, {"data":5} gives "5".
                    result = parse != null ? parse.parse(answer.optJSONObject("data")) : answer.optString("data");
                }
            } catch (Exception e) {
                answer = null;
            }
            final JSONObject done = answer;
            final Object data = result;
            MAIN.post(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                deliver(request, done, data);
            });
        }).start();
    }

    @SuppressWarnings("unchecked")
    private void deliver(AbsAppHttpRequest request, JSONObject answer, Object data) {
        // There was no answer at all. A RequestHttpException replaces the default offline toast,
        // and onLoadError is not called on this path.
        if (answer == null) {
            if (httpException != null) {
                httpException.onException(activity, request);
            } else {
                Toaster.show(activity, R.string.http_outline);
            }
        } else if (answer.optInt("R") != 200) {
            Toaster.show(activity, answer.optString("msg"));
            if (loadingActivity != null) {
                loadingActivity.onLoadError(Message.obtain(null, what, answer.optString("msg")));
            }
        } else if (finish != null) {
            finish.onFinish(data);
        } else if (loadingActivity != null) {
            loadingActivity.onLoadFinish(data);
        }
    }

    public interface RequestParse {
        Object parse(JSONObject data);
    }
}
