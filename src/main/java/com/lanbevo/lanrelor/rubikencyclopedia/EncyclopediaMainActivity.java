package com.lanbevo.lanrelor.rubikencyclopedia;

import android.app.Activity;

/** Screen of a module that is not part of this source. */
public class EncyclopediaMainActivity extends Activity {
}
