// Stand-in for the Tencent IM SDK's TIMOfflinePushListener: told of an offline push to show.
package com.tencent;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
