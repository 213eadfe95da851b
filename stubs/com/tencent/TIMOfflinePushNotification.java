// Stand-in for the Tencent IM SDK's TIMOfflinePushNotification: the title and text of an offline push.
package com.tencent;

public class TIMOfflinePushNotification {
    private final String title;
    private final String content;

    public TIMOfflinePushNotification(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
