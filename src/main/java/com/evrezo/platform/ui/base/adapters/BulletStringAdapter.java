/*
 * Shows each string of a list as one row of the platform's simple list layout, with a bullet put
 * before the text.
 */
package com.evrezo.platform.ui.base.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A list of strings, one row each, shown as bullet points.
 */
public class BulletStringAdapter extends ArrayAdapter<String> {

    public BulletStringAdapter(Context context, List<String> items) {
        // simple_list_item_1 is a single TextView, which is why getView can cast the row it gets
        // back.
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass fills in the plain text first; it is then replaced with the bulleted
        // form, so "Milk" shows as "• Milk".
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText("\u2022 " + getItem(position));
        return row;
    }
}
