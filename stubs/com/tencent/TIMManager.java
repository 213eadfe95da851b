// Stand-in for the Tencent IM SDK's TIMManager: a plain sign-in service (login succeeds for a
// non-empty id and sig) that keeps the message and offline push listeners; receiveMessages and
// receiveOfflinePush are the SDK's inbound side, handing what arrives to those listeners.
package com.tencent;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMOfflinePushListener offlinePushListener;

    public static TIMManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void setLogLevel(TIMLogLevel level) {
    }

    public void setLogPrintEnable(boolean enable) {
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        offlinePushListener = listener;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callBack.onError(6017, "identifier or userSig is empty");
        } else {
            callBack.onSuccess();
        }
    }

    public void receiveMessages(List<TIMMessage> msgs) {
        for (TIMMessageListener listener : messageListeners) {
            listener.onNewMessages(msgs);
        }
    }

    public void receiveOfflinePush(TIMOfflinePushNotification notification) {
        if (offlinePushListener != null) {
            offlinePushListener.handleNotification(notification);
        }
    }
}
