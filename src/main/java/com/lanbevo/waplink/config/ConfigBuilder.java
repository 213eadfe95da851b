/*
 * Collects the header and navigation options that AppWapLinkConfig exposes, through chained
 * setters that each return the same builder. Unset fields default to false, zero or null, except
 * actionEnabled, which starts true. AppWapLinkConfig keeps a reference to this builder, so setters
 * called after getInstance still change what the activity reads.
 */
package com.lanbevo.waplink.config;

import android.view.View;

import com.lanrelor.umeng.share.UmengConfig;

public class ConfigBuilder
{
    private boolean closeEnabled;
    private boolean backToHome;
    private boolean homeOnly;
    private boolean headerHidden;
    /**
     * Starts true, so the header action button shows unless it is turned off.
     */
    private boolean actionEnabled = true;

    private int leftIconRes;
    private int updateId;

    private String homeUrl;
    private WebJSUIListener jsUiListener;
    private View.OnClickListener leftClickListener;

    public ConfigBuilder setCloseEnabled(boolean closeEnabled)
    {
        this.closeEnabled = closeEnabled;
        return this;
    }

    public ConfigBuilder setBackToHome(boolean backToHome)
    {
        this.backToHome = backToHome;
        return this;
    }

    /**
     * Takes no argument: once set, homeOnly cannot be cleared, and home detection then needs an
     * exact URL match.
     */
    public ConfigBuilder setHomeOnly()
    {
        this.homeOnly = true;
        return this;
    }

    public ConfigBuilder setLeftIconRes(int leftIconRes)
    {
        this.leftIconRes = leftIconRes;
        return this;
    }

    public ConfigBuilder setHeaderHidden(boolean headerHidden)
    {
        this.headerHidden = headerHidden;
        return this;
    }

    public ConfigBuilder setActionEnabled(boolean actionEnabled)
    {
        this.actionEnabled = actionEnabled;
        return this;
    }

    public ConfigBuilder setLeftClickListener(View.OnClickListener leftClickListener)
    {
        this.leftClickListener = leftClickListener;
        return this;
    }

    public ConfigBuilder setJsUiListener(WebJSUIListener jsUiListener)
    {
        this.jsUiListener = jsUiListener;
        return this;
    }

    public ConfigBuilder setUmengConfig(String app_id, String app_key,
                                        String wx_app_id, String wx_app_key)
    {
        // The Umeng keys are not stored in the builder; they go straight to UmengConfig when this
        // is called.
        UmengConfig.configure(app_id, app_key, wx_app_id, wx_app_key);
        return this;
    }


    /**
     * Read through AppWapLinkConfig.getHomeUrl; WapLinkMainActivity takes its home URL from
     * enterModel, not from here.
     */
    public ConfigBuilder setHomeUrl(String homeUrl)
    {
        this.homeUrl = homeUrl;
        return this;
    }

    /**
     * Read through AppWapLinkConfig.getUpdateId, and zero when never set.
     */
    public ConfigBuilder setUpdateId(int updateId)
    {
        this.updateId = updateId;
        return this;
    }

    public int getUpdateId()
    {
        return updateId;
    }

    public boolean isCloseEnabled()
    {
        return closeEnabled;
    }

    public boolean isBackToHome()
    {
        return backToHome;
    }

    public int getLeftIconRes()
    {
        return leftIconRes;
    }

    public boolean isHomeOnly()
    {
        return homeOnly;
    }

    public boolean isHeaderHidden()
    {
        return headerHidden;
    }

    public boolean isActionEnabled()
    {
        return actionEnabled;
    }

    public View.OnClickListener getLeftClickListener()
    {
        return leftClickListener;
    }

    public WebJSUIListener getJsUiListener()
    {
        return jsUiListener;
    }

    public String getHomeUrl()
    {
        return homeUrl;
    }
}
