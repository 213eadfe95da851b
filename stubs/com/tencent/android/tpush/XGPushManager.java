// Stand-in for the XG (Tencent) push SDK's XGPushManager: a plain push stand-in, unregistering does nothing here.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    public static void unregisterPush(Context context) {
    }
}
