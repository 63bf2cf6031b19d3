/*
 * Turns a touch point into a click on the card under it inside a recycler view. forceClick walks
 * the children of parentView depth first. On a card under the point, pending handler work is
 * cancelled, then either the card's checkbox is pressed or the ticket holder is pressed and
 * clicked after 200 ms.
 */
package com.evrezo.platform.ui.gigmaplist.base.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardRecyclerView extends PatchedRecyclerView {

  public CardRecyclerView(@NonNull final Context context) {
    super(context);
  }

  public CardRecyclerView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
    super(context, attrs);
  }

  public CardRecyclerView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void forceClick(ViewGroup parentView, float touchX, float touchY) {
    if (!isEnabled()) {
      return;
    }

    for (int i = 0; i < parentView.getChildCount(); i++) {
      View child = parentView.getChildAt(i);
      if (child instanceof ICard && isViewUnder(child, touchX, touchY)) {
        // Dropping every pending callback keeps an earlier delayed click from firing after this
        // new touch.
        requestHandler.removeCallbacks(null);
        requestHandler.removeCallbacksAndMessages(null);

        ICard cardItem = ((ICard) child);
        final CheckBox checkbox = cardItem.getSelect();
        final RelativeLayout container = cardItem.getTicketHolder();
        // The checkbox path only marks it pressed and does not return, so the walk goes on and
        // also descends into this card.
        if ((checkbox != null)
            && (checkbox.getVisibility() == VISIBLE)
            && checkbox.isEnabled()
            && isViewUnder(checkbox, touchX, touchY)) {
          checkbox.setPressed(true);
        } else {
          container.setPressed(true);
          requestHandler.postDelayed(() -> {
            container.setPressed(false);
            container.performClick();
          }, 200);
          // Disabling makes later forceClick calls return at once, so one touch yields at most one
          // delayed holder click.
          setEnabled(false);
          return;
        }
      }

      if (child instanceof ViewGroup) {
        forceClick((ViewGroup) child, touchX, touchY);
      }
    }
  }
}
