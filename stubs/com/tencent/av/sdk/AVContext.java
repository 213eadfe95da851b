// Stand-in for the Tencent AV SDK's AVContext: the audio/video context of a signed-in user; a plain
// stand-in, it starts no devices or sessions.
package com.tencent.av.sdk;

import android.content.Context;

public class AVContext {

    public AVContext(Context context, int sdkAppId, int accountType, String identifier, String userSig) {
    }
}
