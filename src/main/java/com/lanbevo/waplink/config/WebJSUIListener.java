package com.lanbevo.waplink.config;

import android.view.View;

/**
 * Click listener of the page container's right button, handed in through ConfigBuilder.
 */
public interface WebJSUIListener extends View.OnClickListener
{
}
