// Stand-in for the Tencent IM SDK's TIMCustomElem: a message element carrying the app's own bytes.
package com.tencent;

public class TIMCustomElem extends TIMElem {
    private final byte[] data;

    public TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
