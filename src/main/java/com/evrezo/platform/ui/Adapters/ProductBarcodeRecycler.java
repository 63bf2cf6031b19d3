/*
 * Binds an array of ProductBarcodeStateVo records to ProductBarcodeListItem rows in a
 * RecyclerView, one row per array element. Each bind passes the element, its position, a ticket id
 * and a nested-question model to the row. The constructor and the one-argument updateDataSource
 * set only the array, so ticketId and the model stay null until the three-argument variant runs.
 * Both variants redraw every row.
 */
package com.evrezo.platform.ui.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.platform.data.interfaces.IBulkNestedQuestionModel;
import com.evrezo.platform.data.vos.ProductBarcodeStateVo;
import com.evrezo.platform.ui.ticket.execution.views.components.ProductBarcodeListItem;

public class ProductBarcodeRecycler extends RecyclerView.Adapter<ProductBarcodeRecycler.ViewHolder> {

    private ProductBarcodeStateVo[] dataSource;
    private String ticketId;
    private IBulkNestedQuestionModel nestedQuestionModel;

    /**
     * Holds the custom row view, which is also the holder's itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ProductBarcodeListItem listItem;

        public ViewHolder(ProductBarcodeListItem v) {
            super(v);
            listItem = v;
        }
    }

    public ProductBarcodeRecycler(ProductBarcodeStateVo[] myDataset) {
        updateDataSource(myDataset);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductBarcodeListItem v = new ProductBarcodeListItem(parent.getContext());
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // initBinding runs before setData on every bind, recycled rows included.
        holder.listItem.initBinding();
        holder.listItem.setData(dataSource[position], position, ticketId, nestedQuestionModel);
    }

    @Override
    public int getItemCount() {
        // The array must be non-null by the time the list lays out.
        return dataSource.length;
    }

    public void updateDataSource(ProductBarcodeStateVo[] newDataSource, String ticketId, IBulkNestedQuestionModel model) {
        nestedQuestionModel = model;
        this.ticketId = ticketId;
        this.dataSource = newDataSource;
        this.notifyDataSetChanged();
    }

    public void updateDataSource(ProductBarcodeStateVo[] newDataSource) {
        this.dataSource = newDataSource;
        this.notifyDataSetChanged();
    }
}
