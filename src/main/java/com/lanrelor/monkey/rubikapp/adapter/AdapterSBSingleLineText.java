/*
 * Base RecyclerView adapter over a list it keeps by reference. Subclasses set up views once per
 * created holder in initViewHolder and fill them per row in bindData, and the item count always
 * follows the list's current size.
 */
package com.lanrelor.monkey.rubikapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单行列表的适配器：getItemViewType 的值是 layoutIds 中布局的下标
 */
public abstract class AdapterSBSingleLineText<T> extends RecyclerView.Adapter<AdapterViewHolderSet> {

    private Context context;
    private List<T> list;
    private int[] layoutIds;

    // The caller passes the rows twice; the first list is the one shown.
    public AdapterSBSingleLineText(Context context, List<T> list, int[] layoutIds, List<T> rows) {
        this.context = context;
        this.list = list;
        this.layoutIds = layoutIds;
    }

    @Override
    public AdapterViewHolderSet onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType indexes layoutIds. Without an override of getItemViewType every row reports 0
        // and inflates layoutIds[0], and a type past the array's end throws.
        View v = LayoutInflater.from(context).inflate(layoutIds[viewType], parent, false);
        AdapterViewHolderSet holderSet = new AdapterViewHolderSet(v);
        initViewHolder(v, holderSet);
        return holderSet;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolderSet holder, int position) {
        // Hands bindData the element at this position plus the index itself.
        bindData(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public abstract void initViewHolder(View v, AdapterViewHolderSet viewHolderSet);

    public abstract void bindData(AdapterViewHolderSet holderSet, T data, int position);
}
