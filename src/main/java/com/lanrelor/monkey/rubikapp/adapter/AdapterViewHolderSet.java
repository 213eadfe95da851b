/*
 * Generic holder that exposes child views by id. getView searches the item view on every call, and
 * setText requires the id to belong to a TextView.
 */
package com.lanrelor.monkey.rubikapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 通用的列表项 ViewHolder
 */
public class AdapterViewHolderSet extends RecyclerView.ViewHolder {

    public AdapterViewHolderSet(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }
}
