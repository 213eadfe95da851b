/*
 * Wraps a RequestBuilder for list endpoints, and every method forwards to it. setParse adapts the
 * data object's tip and list arrays to a RequestPagerParse, and setFinish hands the delivered
 * result to a RequestPagerFinish as a List. Threading and error delivery stay with RequestBuilder.
 */
package com.lanbevo.lanrelor.httpclient.builder;

import android.app.Activity;

import com.lanbevo.lanrelor.httpclient.base.BaseLoadingActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 列表接口请求: data 里的 tip 和 list 交给解析
 */
public class RequestPagerBuilder {

    private final RequestBuilder builder;

    public RequestPagerBuilder(Activity activity, BaseLoadingActivity loadingActivity) {
        builder = new RequestBuilder(activity, loadingActivity);
    }

    public RequestPagerBuilder api(String api) {
        builder.api(api);
        return this;
    }

    public RequestPagerBuilder param(String key, Object value) {
        builder.param(key, value);
        return this;
    }

    public RequestPagerBuilder setParse(final RequestPagerParse<?> parse) {
        builder.setParse(data -> {
            try {
                // Checked exceptions from the parser are wrapped unchecked, and RequestBuilder's
                // catch turns them into a failed-request delivery. A missing tip or list arrives
                // as null.
                return parse.parse(data.optJSONArray("tip"), data.optJSONArray("list"), data);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public RequestPagerBuilder setFinish(final RequestPagerFinish finish) {
        // This is a raw cast: the result is a List only when setParse supplied the parser.
        builder.setFinish(list -> finish.onFinish((List) list));
        return this;
    }

    public void request() {
        builder.request();
    }

    public interface RequestPagerParse<T> {
        List<T> parse(JSONArray tip, JSONArray list, JSONObject data) throws Exception;
    }

    public interface RequestPagerFinish<T> {
        void onFinish(List<T> list);
    }
}
