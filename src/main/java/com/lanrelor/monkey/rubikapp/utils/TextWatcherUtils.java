/*
 * Keeps one button enabled only while every registered EditText has text. Each added field gets
 * this watcher, and after any edit the whole list is checked again.
 */
package com.lanrelor.monkey.rubikapp.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 按钮只在所有输入框都有内容时可用
 */
public class TextWatcherUtils implements TextWatcher {

    private List<EditText> editTexts = new ArrayList<>();
    private Button button;

    public TextWatcherUtils addEditText(EditText editText) {
        editTexts.add(editText);
        editText.addTextChangedListener(this);
        return this;
    }

    /**
     * Call this after the fields are added and before any typing, because every edit calls
     * updateButton on this button; it also sets the first state.
     */
    public void setButton(Button button) {
        this.button = button;
        updateButton();
    }

    private void updateButton() {
        boolean filled = true;
        for (EditText editText : editTexts) {
            filled = filled && editText.getText().length() > 0;
        }
        button.setEnabled(filled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButton();
    }
}
