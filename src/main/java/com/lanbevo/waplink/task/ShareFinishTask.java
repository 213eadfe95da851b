/*
 * Sends its request in run on the new thread, so setShareType must be called before start(). A
 * Thread can be started only once, so each report needs a new instance.
 */
package com.lanbevo.waplink.task;

import android.content.Context;

import com.lanbevo.lanrelor.httpclient.request.AbsAppHttpRequest;
import com.lanrelor.umeng.share.Listener.ShareListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Reports a finished share (api.share with its share_type) to the server; start() sends it off the
 * main thread.
 */
public class ShareFinishTask extends Thread {
    private String shareType;

    public ShareFinishTask(Context context, ShareListener listener) {
    }

    public ShareFinishTask setShareType(String shareType) {
        this.shareType = shareType;
        return this;
    }

    @Override
    public void run() {
        try {
            // The answer is discarded and failures are only printed. The current session goes
            // along through AbsAppHttpRequest.
            new AbsAppHttpRequest("api.share", new JSONObject().put("share_type", shareType)).execute();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
