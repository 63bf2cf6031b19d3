/*
 * A row view for one category aggregation. It inflates its layout into itself when constructed,
 * binds child views with ButterKnife and fills them from an AggregationVo in setData. The adapter
 * calls setData and then showFooter on every bind, and the bound aggregation and position stay in
 * public fields that click handling reads later. The count text picks a singular or plural string,
 * the icon comes from a category table keyed by stringId, and the footer toggles bottom padding
 * and background colour together.
 */
package com.evrezo.platform.ui.gigmaplist.available.cards;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;
import com.evrezo.platform.constants.Categories;
import com.evrezo.platform.data.vos.AggregationVo;

public class CategoryCard extends RelativeLayout {

    /**
     * Stays -1 until setData is first called.
     */
    public int position = -1;

    @BindView(R.id.holder)
    public RelativeLayout holder;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.description)
    public TextView description;

    @BindView(R.id.count_text)
    public TextView countText;

    /**
     * The last bound aggregation; it is null before the first setData call.
     */
    public AggregationVo data;

    protected Unbinder unbinder;

    protected Resources resources;

    protected Context context;

    public void initView(Context context) {
        // The layout is inflated under this card, so the bind below can find the child views by
        // id.
        View.inflate(context, R.layout.category_listitem, this);

        this.context = context;

        resources = context.getResources();

        // Must follow the inflate call, since the views it looks up only exist after it.
        ButterKnife.bind(this, this);
    }

    /**
     * Every constructor inflates and binds, so a card can be filled as soon as it is created.
     */
    public CategoryCard(Context context) {
        super(context);
        initView(context);
    }

    public CategoryCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CategoryCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setData(AggregationVo data, int position) {
        this.data = data;
        this.position = position;

        // Only a count of exactly 1 uses the singular string; 0 and 2 both take the plural form.
        if (data.count != 1)
            countText.setText(String.format(getResources().getString(R.string.n_gigs), data.count));
        else {
            countText.setText(String.format(getResources().getString(R.string.n_gig), data.count));
        }

        // The null check keeps an unknown stringId from unboxing null. In that case the icon is
        // cleared.
        if (Categories.ICON_TYPES.get(data.stringId) != null)
            icon.setImageResource(Categories.ICON_TYPES.get(data.stringId));
        else
            icon.setImageDrawable(null);
        title.setText(data.name);
        description.setText(data.description);
    }

    public void showFooter(boolean add) {
        if (add) {
            // The footer row gets bottom padding only, from the dp_15 dimension; getDimension
            // returns a float, and the cast truncates it toward zero.
            holder.setPadding((int) getResources().getDimension(R.dimen.dp_0), (int) getResources().getDimension(R.dimen.dp_0), (int) getResources().getDimension(R.dimen.dp_0), (int) getResources().getDimension(R.dimen.dp_15));
            setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            holder.setPadding((int) getResources().getDimension(R.dimen.dp_0), (int) getResources().getDimension(R.dimen.dp_0), (int) getResources().getDimension(R.dimen.dp_0), (int) getResources().getDimension(R.dimen.dp_0));
            // Non-footer rows reset padding and colour together, so a reused footer card loses
            // both.
            setBackgroundColor(getResources().getColor(R.color.light_blue_grey));
        }
    }

}
