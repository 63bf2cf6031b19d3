/*
 * Feeds a spinner the time period strings from resources. The closed spinner shows the selected
 * item with a title layout, and the open list shows each period with a row layout. Both inflate a
 * fresh view on every call and ignore convertView.
 */
package com.evrezo.platform.ui.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.Adapters.ListBaseAdapter;

public class CustomDropDownAdapter extends ListBaseAdapter<String> implements SpinnerAdapter{

    private String[] timePeriods;

    public CustomDropDownAdapter(Context context) {
        this.timePeriods = context.getResources().getStringArray(R.array.time_periods);
        // Adds each period to the base adapter's list in array order; getView reads that list
        // through getItem.
        for(int i =0; i<timePeriods.length; i++)
            addItem(timePeriods[i]);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
       View dropDownView = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.drop_down_spinner,parent,false);

        TextView textView = (TextView) dropDownView.findViewById(R.id.navigation_item);
        // Reads the array directly rather than the base list, so the two agree only while that
        // list keeps the constructor's order.
        textView.setText(timePeriods[position]);

        return dropDownView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

       View dropDownView = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.drop_down_spinner_title,parent,false);

        TextView textView = (TextView) dropDownView.findViewById(R.id.navigation_item);
        textView.setText(getItem(position));

        return dropDownView;

    }
}
