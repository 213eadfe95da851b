/*
 * Called on the main thread when a request gets no server answer; it takes the place of the
 * default offline toast.
 */
package com.lanbevo.lanrelor.httpclient.inter;

import android.app.Activity;

import com.lanbevo.lanrelor.httpclient.request.AbsAppHttpRequest;

public interface RequestHttpException {
    void onException(Activity activity, AbsAppHttpRequest request);
}
