/*
 * Holds process-wide settings for the web host. A lazily created singleton wraps one ConfigBuilder
 * and forwards each getter to it, while static fields and methods carry the logging flags, the
 * package name and SDK setup. The builder passed to the first getInstance call is kept for good,
 * and later builders are ignored, including the null that getInstance() passes.
 * WapLinkMainActivity reads the singleton's getters to shape its header and back behaviour.
 */
package com.lanbevo.waplink.config;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.bugly.imsdk.crashreport.CrashReport;
import com.tencent.qcloud.sdk.ManagerConstant;

import java.io.File;

public class AppWapLinkConfig
{

    /**
     * Time window for the double back press in WapLinkMainActivity.handleBackPress.
     */
    public final static long exitIntervalMs = 3000;
    public static final String logTag = "InternetHospital";
    public static final String barcodeType = "barcode";
    /**
     * Overwritten with the real package name when WapLinkMainActivity sets up its WebView; the
     * directory helpers below use whatever value is current.
     */
    public static String packageName = "com.lanbevo.waplink";
    private static AppWapLinkConfig instance;
    /**
     * Set this before init, because setup switches TIM logging off only when debug is false at
     * that moment.
     */
    public static boolean debug = false;
    ConfigBuilder builder;

    public static AppWapLinkConfig getInstance()
    {
        return getInstance(null);
    }

    /**
     * Only the first call creates the instance, so a custom ConfigBuilder must be passed before
     * anything calls getInstance().
     */
    public static AppWapLinkConfig getInstance(ConfigBuilder config)
    {
        if (instance == null)
            synchronized (AppWapLinkConfig.class)
            {
                if (instance == null)
                    instance = new AppWapLinkConfig(config);
            }
        return instance;
    }

    private AppWapLinkConfig(ConfigBuilder config)
    {
        if (config == null)
            builder = new ConfigBuilder();
        else
            builder = config;
    }

    public static void setDebug(boolean debug)
    {
        AppWapLinkConfig.debug = debug;
    }

    public static void init(Context context, boolean isDoctor)
    {
        // The context is not used; setup marks the session as a patient one unless isDoctor is
        // true, and it turns crash reporting off.
        setup(isDoctor, false);
    }

    private static void setup(boolean isDoctor, boolean isNormalInit)
    {
        ManagerConstant.IS_PATIENT = !isDoctor;

        CrashReport.enableBugly(false);
        CrashReport.closeNativeReport();
        CrashReport.closeCrashReport();

        if (!debug)
        {
            TIMManager.getInstance().setLogLevel(TIMLogLevel.OFF);
            TIMManager.getInstance().setLogPrintEnable(false);
        }

    }

    public ConfigBuilder getBuilder()
    {
        return builder;
    }

    public boolean isCloseEnabled()
    {
        return builder.isCloseEnabled();
    }

    public boolean isBackToHome()
    {
        return builder.isBackToHome();
    }

    public boolean isHomeOnly()
    {
        return builder.isHomeOnly();
    }

    public int getLeftIconRes()
    {
        return builder.getLeftIconRes();
    }

    public boolean isHeaderHidden()
    {
        return builder.isHeaderHidden();
    }

    public boolean isActionEnabled()
    {
        return builder.isActionEnabled();
    }

    public int getUpdateId()
    {
        return builder.getUpdateId();
    }

    public View.OnClickListener getLeftClickListener()
    {
        return builder.getLeftClickListener();
    }

    public WebJSUIListener getJsUiListener()
    {
        return builder.getJsUiListener();
    }

    public String getHomeUrl()
    {
        return builder.getHomeUrl();
    }

    public static String getResourceDir()
    {
        // With the default package name, this is the external storage root followed by
        // /com.lanbevo.waplink/resource.
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + packageName
                + File.separator
                + "resource";
    }

    public static String getImageDir()
    {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + packageName
                + File.separator
                + "image";
    }
}
