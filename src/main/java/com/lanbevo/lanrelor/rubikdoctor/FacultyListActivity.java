package com.lanbevo.lanrelor.rubikdoctor;

import android.app.Activity;

/** Screen of a module that is not part of this source. */
public class FacultyListActivity extends Activity {
}
