// Stand-in for Bugly's CrashReport (IM SDK edition): a plain crash reporting stand-in, reports nothing.
package com.tencent.bugly.imsdk.crashreport;

public class CrashReport {

    public static void enableBugly(boolean enable) {
    }

    public static void closeNativeReport() {
    }

    public static void closeCrashReport() {
    }
}
