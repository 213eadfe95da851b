package com.lanrelor.monkey.healthnews.web;

import android.app.Activity;

/** Screen of a module that is not part of this source. */
public class HealthNewsWebActivity extends Activity {
}
