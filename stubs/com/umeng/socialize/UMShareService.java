// Stand-in for the UMeng social SDK's share service: keeps the platform keys and reports a share as
// started and completed (code 200) to its callback at once; nothing leaves the device.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class UMShareService {
    private static String[] keys;

    public interface Callback {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int code, SocializeEntity entity);
    }

    public static void setKeys(String... keys) {
        UMShareService.keys = keys;
    }

    public static void share(Activity activity, SHARE_MEDIA platform, String title, String text, String url,
                             int imageRes, Callback callback) {
        callback.onStart();
        callback.onComplete(platform, 200, new SocializeEntity());
    }
}
