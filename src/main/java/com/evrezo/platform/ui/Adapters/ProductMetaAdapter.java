/*
 * Shows a metadata map as rows of "Key: value" text and skips entries whose value is null or
 * empty. setMetaData snapshots the map into key and value arrays, filters them into two parallel
 * lists with tidied key labels, and triggers a redraw. getCount and getView read only those lists,
 * so nothing shows before setMetaData is called.
 */
package com.evrezo.platform.ui.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrezo.platform.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ProductMetaAdapter  extends BaseAdapter {

    Context context;

    private String [] keys;
    private String [] values;
    private List<String> modifiedValues;
    private List<String> modifiedKeys;
    private String [] propositions;
    private String [] answer;

    HashMap<String, String> metaData;
    private Set<String> seenKeys = new HashSet<>();


    public ProductMetaAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return modifiedValues != null ? modifiedValues.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is recycled, and only then is its tag set; recycled
        // views still get fresh text below.
        if (convertView == null ) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.location_meta_item, parent, false);
            convertView.setTag(modifiedKeys.get(position));
        }

        convertView.getTag();

        TextView metaTextView = (TextView) convertView.findViewById(R.id.meta_data);

        // Example: key "serial_number" with value "A1" shows as "Serial number: A1".
        metaTextView.setText(modifiedKeys.get(position) + ": " + modifiedValues.get(position));

        return convertView;
    }

    public void setMetaData(HashMap<String, String> metadata) {
        // keySet and values of one HashMap iterate in the same order, so keys[i] and values[i]
        // belong to the same entry. Rows follow that order, not insertion order.
        keys = metadata.keySet().toArray(new String[metadata.size()]);
        values = metadata.values().toArray(new String[metadata.size()]);

        modifiedValues = new LinkedList<>();
        modifiedKeys = new LinkedList<>();

        // Keep only entries with a value; keys get underscores replaced and a capital first letter
        for (int i = 0; i < keys.length; i++) {
            String value = metadata.get(keys[i]);

            if (value != null && !value.isEmpty()) {
                String tempString = keys[i].replace("_", " ");
                // The key must be non-empty, since substring(0, 1) needs at least one character.
                tempString = tempString.substring(0, 1).toUpperCase() + tempString.substring(1);
                modifiedKeys.add(tempString);
                modifiedValues.add(values[i]);
            }
        }
        notifyDataSetChanged();
    }

    public String[] getPropositions(){ return propositions;}

}
