/*
 * Empty Activity subclass that adds nothing to the platform Activity.
 */
package com.lanbevo.waplink.activity;

import android.app.Activity;

public class BaseWapActivity extends Activity
{
}
