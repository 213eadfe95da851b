/*
 * Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
 */
package com.lanbevo.lanrelor.rubikui.utils;

import android.view.View;

public class ViewUtils {

    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
