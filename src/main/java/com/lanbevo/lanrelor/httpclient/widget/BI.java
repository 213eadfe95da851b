/*
 * Binds an activity's @State fields by reflection. restore copies matching keys from the saved
 * Bundle, or from the intent extras when there is none, and save writes each such field back as
 * Serializable under its field name. Call restore in onCreate and save from onSaveInstanceState so
 * the keys match.
 */
package com.lanbevo.lanrelor.httpclient.widget;

import android.app.Activity;
import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Field;

import icepick.State;

/**
 * 页面状态: 带 @State 的字段从保存的 Bundle 恢复, 首次打开时从同名的 intent extra 取值
 */
public class BI {

    public static void restore(Activity activity, Bundle savedInstanceState) {
        Bundle source = savedInstanceState != null ? savedInstanceState : activity.getIntent().getExtras();
        if (source == null) {
            return;
        }
        // Only fields declared on the activity's own class are seen, not inherited ones. Keys
        // absent from the source leave the field unchanged.
        for (Field field : activity.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(State.class) && source.containsKey(field.getName())) {
                try {
                    field.setAccessible(true);
                    field.set(activity, source.get(field.getName()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static void save(Activity activity, Bundle outState) {
        for (Field field : activity.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(State.class)) {
                try {
                    field.setAccessible(true);
                    outState.putSerializable(field.getName(), (Serializable) field.get(activity));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
