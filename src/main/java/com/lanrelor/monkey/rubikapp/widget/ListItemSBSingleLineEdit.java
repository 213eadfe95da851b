/*
 * Wraps one full-width single-line EditText whose hint and input type come from the layout
 * attributes; callers read it through getEditValue or the EditText itself.
 */
package com.lanrelor.monkey.rubikapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 单行输入项，提示和输入类型取自布局中的 android:hint、android:inputType
 */
public class ListItemSBSingleLineEdit extends LinearLayout {

    private EditText editText;

    public ListItemSBSingleLineEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is hint and index 1 is inputType, matching this array's order. Without inputType
        // the field falls back to plain text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
        editText = new EditText(context);
        editText.setSingleLine();
        editText.setHint(a.getText(0));
        editText.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
        // Recycled only after both reads.
        a.recycle();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditValue() {
        return editText.getText().toString();
    }
}
