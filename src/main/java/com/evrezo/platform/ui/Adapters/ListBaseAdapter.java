package com.evrezo.platform.ui.Adapters;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseAdapter over a list of items, in the order they were added. Subclasses make the views.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    private final List<T> items = new ArrayList<>();

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
