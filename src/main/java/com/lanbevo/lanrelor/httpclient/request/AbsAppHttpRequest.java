/*
 * Sends one JSON envelope to the server and returns the parsed reply. execute wraps api_name,
 * session_id and params around the params object, which is held by reference and not copied. The
 * url comes from the api.url system property, with a fixed default. post does the blocking HTTP
 * exchange and is also used directly by the update check, so both callers must run it off the main
 * thread.
 */
package com.lanbevo.lanrelor.httpclient.request;

import com.lanbevo.lanrelor.httpclient.context.AppHttpContexts;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 一次接口请求: 把 api_name、session_id、params 发到服务器, 返回服务器的回答
 */
public class AbsAppHttpRequest {

    private final String api;
    private final JSONObject params;

    public AbsAppHttpRequest(String api, JSONObject params) {
        this.api = api;
        this.params = params;
    }

    /** 阻塞请求, 不要在主线程调用 */
    public JSONObject execute() throws IOException, JSONException {
        JSONObject body = new JSONObject();
        body.put("api_name", api);
        body.put("session_id", AppHttpContexts.getSession() == null ? "" : AppHttpContexts.getSession());
        body.put("params", params);
        // The session is read at send time, so a session set after the request was built is still
        // used.
        return post(System.getProperty("api.url", "https://updates.example/api/exec.htm"), body);
    }

    public static JSONObject post(String url, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Each phase may wait up to 15 seconds before an IOException ends the request.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // getInputStream throws IOException for an error status such as 404 or 500, so such
            // replies never reach the JSON parse.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // The whole body is buffered in memory before parsing; a read that returns -1 at
                // end of stream ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            // A body that is not a JSON object throws JSONException. The connection is then still
            // released by the finally block.
            return new JSONObject(answer.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
