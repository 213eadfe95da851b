/*
 * Single static entry that passes four key values straight to UMShareService.setKeys in the same
 * order.
 */
package com.lanrelor.umeng.share;

import com.umeng.socialize.UMShareService;

public class UmengConfig {

    /** Hands the QQ and WeChat keys to the share service. */
    public static void configure(String appId, String appKey, String wxAppId, String wxAppKey) {
        UMShareService.setKeys(appId, appKey, wxAppId, wxAppKey);
    }
}
