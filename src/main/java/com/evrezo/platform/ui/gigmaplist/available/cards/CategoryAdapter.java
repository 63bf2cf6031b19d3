/*
 * Shows an array of aggregations as category cards in a RecyclerView and reports taps through the
 * default EventBus rather than through a listener. Each holder wires its card's click to post a
 * ClickEvent carrying whatever aggregation the card was last bound to. Only the last position gets
 * footer styling, and every other row has it switched off explicitly because cards are reused.
 */
package com.evrezo.platform.ui.gigmaplist.available.cards;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.platform.data.vos.AggregationVo;

import org.greenrobot.eventbus.EventBus;

public class CategoryAdapter extends
        RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private AggregationVo[] dataSource;

    public static class ClickEvent {
        public AggregationVo aggregation;

        public ClickEvent(AggregationVo data) {
            aggregation = data;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CategoryCard categoryCard;

        public ViewHolder(CategoryCard c) {
            super(c);
            this.categoryCard = c;
            categoryCard.setOnClickListener(view -> {
                // categoryCard.data is read when the click happens, not when the holder is built,
                // so a recycled card posts the aggregation it currently shows.
                EventBus.getDefault().post(new ClickEvent(categoryCard.data));
            });
            categoryCard.setClickable(true);
        }

    }

    public CategoryAdapter(AggregationVo[] dataset) {
        super();
        this.dataSource = dataset;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryCard v = new CategoryCard(parent.getContext());
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.categoryCard.setData(dataSource[position], position);
        // Both branches set the footer state; without the else, a reused card that was once last
        // would keep its footer padding and colour.
        if (position == dataSource.length - 1)
            holder.categoryCard.showFooter(true);
        else
            holder.categoryCard.showFooter(false);
    }

    /**
     * Replaces the array reference and redraws every row; nothing is diffed.
     */
    public void updateDataSource(AggregationVo[] data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty array yields zero rows.
        return this.dataSource.length;
    }
}
