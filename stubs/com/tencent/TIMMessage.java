// Stand-in for the Tencent IM SDK's TIMMessage: a received message with its sender and elements.
package com.tencent;

public class TIMMessage {
    private final String sender;
    private final TIMConversation conversation;
    private final TIMUserProfile senderProfile;
    private final TIMElem[] elems;

    public TIMMessage(String sender, TIMConversation conversation, TIMUserProfile senderProfile, TIMElem... elems) {
        this.sender = sender;
        this.conversation = conversation;
        this.senderProfile = senderProfile;
        this.elems = elems;
    }

    public int getElementCount() {
        return elems.length;
    }

    public TIMElem getElement(int i) {
        return elems[i];
    }

    public String getSender() {
        return sender;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public TIMUserProfile getSenderProfile() {
        return senderProfile;
    }
}
