// Stand-in for the Xiaomi push SDK's MiPushClient: a plain push stand-in, registration (a) does nothing here.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void a(Context context, String appId, String appKey) {
    }
}
