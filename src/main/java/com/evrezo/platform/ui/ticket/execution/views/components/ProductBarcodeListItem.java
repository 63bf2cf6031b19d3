/*
 * List row for one product target of a bulk question. setData fills in the title, the status
 * label, the image and a selection tick from a ProductBarcodeStateVo, and wires the row to an
 * IBulkNestedQuestionModel. Tapping the row flips the checked flag and reports it to the model,
 * while the clear button asks the model to wipe the product's answers and resets the shown status.
 * The info and history links launch activities through the app component, so the view's context
 * must be an AppCompatActivity.
 */
package com.evrezo.platform.ui.ticket.execution.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.IBulkNestedQuestionModel;
import com.evrezo.platform.data.vos.ProductBarcodeStateVo;

public class ProductBarcodeListItem extends RelativeLayout {

    @BindView(R.id.product_image) ImageView productImage;
    @BindView(R.id.product_history_link) TextView productHistory;
    @BindView(R.id.product_info_link) TextView productInfo;
    @BindView(R.id.selected) ImageView selected;
    @BindView(R.id.product_title) TextView title;
    @BindView(R.id.completion) TextView completion;
    @BindView(R.id.separation_line) FrameLayout separationLine;
    @BindView(R.id.clear_button) ImageView clearButton;

    /**
     * Local selection flag. setData seeds it from data.checked, row taps toggle it, and
     * updateCheckedState mirrors it onto the tick icon.
     */
    boolean checked;
    private ProductBarcodeStateVo data;
    private String ticketId;
    private IBulkNestedQuestionModel nestedQuestionModel;

    public ProductBarcodeListItem(Context context) {
        super(context);
        initView(context);
    }

    public ProductBarcodeListItem(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        initView(context);
    }

    public ProductBarcodeListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView(context);
    }

    protected void initView(Context context){
        View.inflate(context,R.layout.product_barcode_list_item,this);
        initBinding();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        nestedQuestionModel = null;
    }

    private void updateCheckedState() {
        if(checked){
            selected.setVisibility(VISIBLE);
        }else{
            selected.setVisibility(GONE);
        }
    }

    public void initBinding(){
        ButterKnife.bind(this,this);

        productInfo.setOnClickListener(view -> {
            // Depends on setData having run first, because data supplies the target id, which is
            // passed on as a string.
            EvrezoApp.getAppComponent().getIntentUtil().launchProductMetaData((AppCompatActivity)this.getContext(),String.valueOf(data.targetId));
        });

        productHistory.setOnClickListener(view -> {
            // The history screen needs the ticket's location, so the ticket is loaded
            // asynchronously. The activity opens only if the location exists and has a non-empty
            // id; otherwise the tap does nothing.
            EvrezoApp.getAppComponent().getDatabase().getTicket(this.ticketId, ticketVo -> {
                if(ticketVo.getLocation()!= null && !ticketVo.getLocation().getId().isEmpty()) {
                    EvrezoApp.getAppComponent().getIntentUtil().launchProductHistoryActivity((AppCompatActivity)this.getContext(),String.valueOf(data.targetId), ticketVo.getLocation().getId());
                }
            });
        });
    }

    public void setData(ProductBarcodeStateVo data, int position, String ticketId, IBulkNestedQuestionModel nestedQuestionModel){
        this.nestedQuestionModel = nestedQuestionModel;
        // Listeners are replaced on every setData call, so a reused row acts on the latest data
        // and model.
        setOnClickListener(view -> {
            checked = !checked;
            nestedQuestionModel.updateSelectedTargets(data.targetId, checked);
            updateCheckedState();
        });

        clearButton.setOnClickListener(view -> {
            if(nestedQuestionModel!=null) {
                nestedQuestionModel.clearAllQuestions(data.targetId);
                // Only the in-memory flags and the two views are reset here. The title, image and
                // selection stay as they were.
                data.started = false;
                data.completed = false;
                clearButton.setVisibility(GONE);
                completion.setVisibility(GONE);
            }
        });

        this.data = data;
        this.ticketId = ticketId;
        this.checked = data.checked;

        // The divider is hidden only at position 0, so separators appear between rows but not
        // above the first one.
        if(position == 0) {
            separationLine.setVisibility(GONE);
        } else {
            separationLine.setVisibility(VISIBLE);
        }

        title.setText(data.title);

        // A product that is neither started nor completed hides both the label and the clear
        // button. Otherwise completed takes priority, so a product flagged as both started and
        // completed shows the completed text.
        if(!data.completed && !data.started){
            clearButton.setVisibility(GONE);
            completion.setVisibility(GONE);
        } else {
            completion.setVisibility(VISIBLE);
            clearButton.setVisibility(VISIBLE);
            if(data.completed) {
                completion.setText(getContext().getText(R.string.completed));
            } else {
                completion.setText(getContext().getText(R.string.started));
            }
            completion.setVisibility(VISIBLE);
        }

        // With no picture URL, any pending Glide load is cleared first so a reused row does not
        // later receive an old image, and then a gray placeholder icon is shown. With a URL, the
        // tint is removed again.
        if(data.getProductPicUrl() != null && !data.getProductPicUrl().isEmpty()){
            Glide.with(getContext()).load(data.getProductPicUrl()).into(productImage);
            productImage.setColorFilter(null);
        }else{
            Glide.with(getContext()).clear(productImage);
            productImage.setImageResource(R.drawable.vector_icon_description);
            productImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_9));
        }

        updateCheckedState();
    }
}
