/*
 * Holds the ShareListener type that ShareDialog reports to: onShareStart at the start of a share,
 * then onShareComplete with the platform and code.
 */
package com.lanrelor.umeng.share;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public interface Listener {

    /** Start and result of a share; code 200 is success. */
    interface ShareListener {
        void onShareStart();

        void onShareComplete(SHARE_MEDIA platform, int code, SocializeEntity entity);
    }
}
