/*
 * Maps datatype names from DatatypeTypes to vector icon resources for display. Several types share
 * one icon, and a type with no entry yields null from get, so callers need a fallback.
 */
package com.evrezo.platform.constants;

import com.evrezo.platform.R;

import java.util.HashMap;

public class DatatypeIcons {

  /**
   * HEADER is the one DatatypeTypes name with no entry here, so looking it up returns null; NUMBER
   * and CURRENCY share the money icon, and DATE_TIME and TIME share the schedule icon.
   */
  public static final HashMap<String, Integer> ICON_TYPES = new HashMap<String, Integer>() {{
    put(DatatypeTypes.MULTIPLE_CHOICE, R.drawable.vector_icon_radio_button);
    put(DatatypeTypes.MULTI_SELECT, R.drawable.vector_icon_checkbox_outline);
    put(DatatypeTypes.NUMBER, R.drawable.vector_icon_attach_money);
    put(DatatypeTypes.CURRENCY, R.drawable.vector_icon_attach_money);
    put(DatatypeTypes.PHONE_NUMBER, R.drawable.vector_icon_phone);
    put(DatatypeTypes.PHOTO, R.drawable.vector_icon_photo);
    put(DatatypeTypes.FREE_TEXT, R.drawable.vector_icon_subject);
    put(DatatypeTypes.ITEM_GRID, R.drawable.vector_icon_grid_on);
    put(DatatypeTypes.DATE, R.drawable.vector_icon_event);
    put(DatatypeTypes.DATE_TIME, R.drawable.vector_icon_schedule);
    put(DatatypeTypes.TIME, R.drawable.vector_icon_schedule);
    put(DatatypeTypes.TASK, R.drawable.vector_icon_done);
    put(DatatypeTypes.STEP_TASK, R.drawable.vector_icon_assignement);
    put(DatatypeTypes.BARCODE, R.drawable.vector_icon_shopping);
    put(DatatypeTypes.HINT, R.drawable.vector_icon_help_outline);
    put(DatatypeTypes.CHECK, R.drawable.vector_icon_done);
    put(DatatypeTypes.CHECKBOXES, R.drawable.vector_icon_checkbox_outline);
    put(DatatypeTypes.SIGNATURE, R.drawable.vector_icon_gesture);
    put(DatatypeTypes.SELF_DIRECTED, R.drawable.vector_icon_assignement);
    put(DatatypeTypes.BULK_BARCODE, R.drawable.vector_icon_shopping);
    put(DatatypeTypes.SUMMARY, R.drawable.vector_icon_checkbox_outline);
  }};
}
