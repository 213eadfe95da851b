/*
 * Posts each step on a main-thread Handler, so tick and finish run on the main thread. cancel
 * drops every pending step of this instance only.
 */
package com.tencent.qcloud.timchat.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时（秒）：start() 后先报 count，每 step 秒减 step 再报，到 0 时 finish()；cancel() 停止
 */
public class CountDownHelper {

    public interface OnFinishListener {
        void tick(long second);

        void finish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int count;
    private final int step;
    private OnFinishListener listener;

    public CountDownHelper(int count, int step) {
        this.count = count;
        this.step = step;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        next(count);
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    private void next(final long second) {
        // For example, count 10 with step 3 ticks 10, 7, 4 and 1 at 0, 3, 6 and 9 s, then finishes
        // at 12 s. Count 0 finishes at once inside start().
        if (second <= 0) {
            listener.finish();
            return;
        }
        listener.tick(second);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                next(second - step);
            }
        }, step * 1000L);
    }
}
