package com.lanbevo.lanrelor.rubiknavigation;

import android.app.Activity;

/** Screen of a module that is not part of this source. */
public class HospitalListActivity extends Activity {
}
