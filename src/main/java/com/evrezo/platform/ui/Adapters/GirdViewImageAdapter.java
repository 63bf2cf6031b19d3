/*
 * Fills a grid or list with one image tile per string in a list that setImages supplies, loading
 * each string through Glide into a freshly inflated item view. The list stays null until setImages
 * is called, so the adapter reports no items until then. setImages swaps the list and tells the
 * attached view to redraw.
 */
package com.evrezo.platform.ui.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evrezo.platform.R;

import java.util.List;

public class GirdViewImageAdapter extends BaseAdapter {


    Context context;

    private List<String> images;

    public GirdViewImageAdapter (Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns 0 instead of throwing while no list has been set.
        return images != null ? images.size() : 0;
    }

    @Override
    public String getItem(int i) {
        // An index outside the current list throws from List.get.
        return images.get(i);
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
        // A fresh item view is inflated for every position
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.task_example_item, parent, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.image);

        // The parent's context scopes the Glide request, and the string goes to load unchanged.
        Glide.with(parent.getContext())
                .load(getItem(position))
                .into(imageView);

        return itemView;
    }

    public String getAttachment(int position) {
        return images.get(position);
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list appear on the
     * next redraw.
     */
    public void setImages(List<String> images) {
        this.images = images;
        this.notifyDataSetChanged();
    }
}
