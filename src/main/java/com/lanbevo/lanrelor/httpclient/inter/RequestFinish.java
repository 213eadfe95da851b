/*
 * Success callback that RequestBuilder calls on the main thread with the parsed data.
 */
package com.lanbevo.lanrelor.httpclient.inter;

public interface RequestFinish<T> {
    void onFinish(T data);
}
