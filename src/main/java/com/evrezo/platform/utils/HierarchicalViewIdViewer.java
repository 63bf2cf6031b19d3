/*
 * Walks a view hierarchy. debugViewIds climbs from any view to the topmost view whose parent is
 * not a ViewGroup, then visits every descendant depth-first, passing along its depth.
 */
package com.evrezo.platform.utils;

import android.view.View;
import android.view.ViewGroup;

public class HierarchicalViewIdViewer {

  private static void debugChildViewIds(View v, int depth) {
    if (v instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) v;
      for (int i = 0; i < vg.getChildCount(); i++) {
        View child = vg.getChildAt(i);
        debugChildViewIds(child, depth + 1);
      }
    }
  }

  // walks up to the root view and then visits the whole hierarchy
  public static View debugViewIds(View v) {
    if (v.getParent() != null && v.getParent() instanceof ViewGroup) {
      // The recursion returns the root, so callers get the top view rather than v.
      return debugViewIds((View) v.getParent());
    } else {
      debugChildViewIds(v, 0);
    }

    return v;
  }

  /**
   * Prefixes the given number of spaces; for example, ("id", 3) gives "   id". A zero or negative
   * count returns orig unchanged.
   */
  private static String padString(String orig, int paddings) {
    if (paddings <= 0) {
      return orig;
    } else {
      StringBuilder retval = new StringBuilder(orig.length() + paddings);

      for (int i = 0; i < paddings; ++i) {
        retval.append(' ');
      }

      retval.append(orig);
      return retval.toString();
    }
  }
}
