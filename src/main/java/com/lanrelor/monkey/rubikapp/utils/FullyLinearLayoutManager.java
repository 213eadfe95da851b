/*
 * Plain vertical LinearLayoutManager with only a context constructor; the full-height measuring is
 * done by ScrollRecyclerView.
 */
package com.lanrelor.monkey.rubikapp.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 让 ScrollRecyclerView 排出全部行的纵向布局
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
