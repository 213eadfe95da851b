/*
 * Room screen that shows the current room's title, host and number from CurLiveInfo, and keeps a
 * static isActive flag true from creation until destruction.
 */
package com.tencent.qcloud.suixinbo.views;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.qcloud.suixinbo.R;
import com.tencent.qcloud.suixinbo.model.CurLiveInfo;

/**
 * 视频问诊房间
 */
public class LiveActivity extends Activity {
    public static boolean isActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        setContentView(R.layout.layout_live);
        // CurLiveInfo must be filled before this screen opens; unset values show as null and room
        // 0.
        setTitle(CurLiveInfo.getTitle());
        ((TextView) findViewById(R.id.live_host)).setText(getString(R.string.interhos_live_host, CurLiveInfo.getHostName()));
        ((TextView) findViewById(R.id.live_room)).setText(getString(R.string.interhos_live_room, CurLiveInfo.getRoomNum()));
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        super.onDestroy();
    }
}
