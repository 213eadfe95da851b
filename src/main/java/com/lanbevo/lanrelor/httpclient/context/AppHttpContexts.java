/*
 * Holds one process-wide session id that every AbsAppHttpRequest.execute reads; a null session is
 * sent as an empty string.
 */
package com.lanbevo.lanrelor.httpclient.context;

/**
 * 请求的上下文: 登录会话
 */
public class AppHttpContexts {

    private static String session;

    public static String getSession() {
        return session;
    }

    public static void setSession(String session) {
        AppHttpContexts.session = session;
    }
}
