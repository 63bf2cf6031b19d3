/*
 * Adapts an array of ILeanTicket to card views, where every holder holds a MiniGigCardItemBase
 * tagged AVAILABLE_WORK whatever the viewType. Binding passes the ticket and its position, shows
 * the footer only on the last row, and passes the ticket's group header. Taps on a card's ticket
 * holder post a ClickEvent to the default EventBus, throttled per holder.
 */
package com.evrezo.platform.ui.gigmaplist.base.cards;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.TicketListVo;

import org.greenrobot.eventbus.EventBus;

public class GigCardAdapterBase extends RecyclerView.Adapter<GigCardAdapterBase.ViewHolder> {

  public enum Type {
    UPCOMING_GIGS, SCHEDULED_WORK, PENDING_WORK, AVAILABLE_WORK, PAST_GIG, SIMILAR_WORK
  }

  protected ILeanTicket[] dataSource;

  /**
   * The array must be non-null, since getItemCount reads its length; an empty array shows no rows.
   */
  public GigCardAdapterBase(final ILeanTicket[] dataSource) {
    this.dataSource = dataSource;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(final ViewGroup viewGroup,
                                                  final int viewType) {
    ICard view = new MiniGigCardItemBase(viewGroup.getContext());

    return new ViewHolder(view, Type.AVAILABLE_WORK);
  }

  @Override
  public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
    viewHolder.gigCard.setTicketData(dataSource[position], position);
    // Example: with 5 tickets only position 4 gets a footer.
    viewHolder.gigCard.showFooter(position == (dataSource.length - 1));
    viewHolder.gigCard.showHeader(dataSource[position].getFilteredGroupHeader());
  }

  public void updateDataSource(final ILeanTicket[] dataSource) {
    this.dataSource = dataSource;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return dataSource.length;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    private static final long MIN_DELAY_MS = 500;

    private final Handler requestHandler = new Handler(Looper.getMainLooper());

    /**
     * Starting at creation time means taps in the first 500 ms after the holder is built are
     * ignored.
     */
    private long lastClickTime = System.currentTimeMillis();
    public ICard gigCard;

    public ViewHolder(final ICard itemView, final Type type) {
      super((View) itemView);
      gigCard = itemView;
      gigCard.getTicketHolder().setOnClickListener(v -> {
        long currentTimeMillis = System.currentTimeMillis();

        // The gap must exceed 500 ms strictly. A rejected tap does not reset the timer, so only
        // accepted taps restart the window.
        if (currentTimeMillis - getLastClickTime() > MIN_DELAY_MS) {
          // The ticket is read from the card at tap time, so it reflects the most recent bind.
          EventBus.getDefault().post(new ClickEvent(gigCard.getTicketData(), type));
          setLastClickTime(currentTimeMillis);
        }
      });
      gigCard.setClickable(true);
      gigCard.getTicketHolder().setClickable(true);
      // Runs once on the main thread, 10 seconds after this holder is built; rebinding does not
      // schedule it again.
      requestHandler.postDelayed(() -> gigCard.setInDueDate(), 10000);// update the card's due-date state after a delay
    }

    private long getLastClickTime() {
      return lastClickTime;
    }

    private void setLastClickTime(long lastClickTime) {
      this.lastClickTime = lastClickTime;
    }
  }

  /**
   * Carries the tapped ticket and the holder's type to EventBus subscribers.
   */
  public static class ClickEvent {
    public Type type;
    public TicketListVo ticketBean;

    public ClickEvent(final TicketListVo ticketBean, final Type type) {
      this.type = type;
      this.ticketBean = ticketBean;
    }
  }
}
