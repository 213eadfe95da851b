package com.lanbevo.lanrelor.rubiksymptom;

import android.app.Activity;

/** Screen of a module that is not part of this source. */
public class SymptomMainActivity extends Activity {
}
