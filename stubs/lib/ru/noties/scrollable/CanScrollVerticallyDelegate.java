// Stand-in for ru.noties.scrollable.CanScrollVerticallyDelegate (Scrollable, which no registry here serves).
package ru.noties.scrollable;

/**
 * Tells the ScrollableLayout whether its inner scrolling content can still scroll in a direction
 * (negative: up, positive: down).
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
