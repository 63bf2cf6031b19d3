/*
 * Maps each category id string to a drawable icon and a color resource, so a category is drawn
 * with two lookups using the same key. Both maps use the same eight keys from the nested
 * CategoryIds constants. An id not listed returns null from either map.
 */
package com.evrezo.platform.constants;

import com.evrezo.platform.R;

import java.util.HashMap;

public class Categories {

  /**
   * Double-brace initialization makes an anonymous HashMap subclass filled once when the class
   * loads; the map itself stays mutable, so a put anywhere would change it for every reader.
   */
  public static final HashMap<String, Integer> ICON_TYPES = new HashMap<String, Integer>() {{
    put(CategoryIds.GENERAL, R.drawable.ic_general);
    put(CategoryIds.DEMOS_SHIFTS, R.drawable.ic_shifts);
    put(CategoryIds.RETAIL_MERCHANDISING, R.drawable.ic_retail);
    put(CategoryIds.ANYWHERE, R.drawable.ic_anywhere);
    put(CategoryIds.WORK_FROM_HOME, R.drawable.ic_wfh);
    put(CategoryIds.LEARNING_CENTER_CERTS, R.drawable.ic_certifications);
    put(CategoryIds.MYSTERY_SHOPPING, R.drawable.ic_mystery);
    put(CategoryIds.STORE_AUDITS, R.drawable.ic_store);
  }};

  /**
   * Keys match ICON_TYPES one for one; for example "anywhere" gives pink_mat here and ic_anywhere
   * there.
   */
  public static final HashMap<String, Integer> ICON_COLORS = new HashMap<String, Integer>() {{
    put(CategoryIds.GENERAL, R.color.yellow_mat);
    put(CategoryIds.DEMOS_SHIFTS, R.color.green_mat);
    put(CategoryIds.RETAIL_MERCHANDISING, R.color.purple_mat);
    put(CategoryIds.ANYWHERE, R.color.pink_mat);
    put(CategoryIds.WORK_FROM_HOME, R.color.orange_mat);
    put(CategoryIds.LEARNING_CENTER_CERTS, R.color.apple_mat);
    put(CategoryIds.MYSTERY_SHOPPING, R.color.light_blue_mat);
    put(CategoryIds.STORE_AUDITS, R.color.dark_blue_mat);
  }};

  /**
   * The class is inner (non-static), but its fields are compile-time constants, so they are read
   * as Categories.CategoryIds.GENERAL without any instance.
   */
  public class CategoryIds {
    public static final String GENERAL = "general";
    public static final String DEMOS_SHIFTS = "demos_shifts";
    public static final String RETAIL_MERCHANDISING = "retail_merchandising";
    public static final String ANYWHERE = "anywhere";
    public static final String WORK_FROM_HOME = "work_from_home";
    public static final String LEARNING_CENTER_CERTS = "learning_center_certs";
    public static final String MYSTERY_SHOPPING = "mystery_shopping";
    public static final String STORE_AUDITS = "store_audits";
  }

}
