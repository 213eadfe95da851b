/*
 * Empty subclass of the platform Fragment; it adds no behaviour.
 */
package com.lanbevo.waplink.activity;

import android.app.Fragment;

public class BaseWapFragment extends Fragment
{
}
