/*
 * Maps layout resource ids to their generated data-binding classes, and maps binding tags and
 * variable ids back to ids and names. getDataBinder first turns an R.layout id into a local code
 * from 1 to 29 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string
 * against the expected "layout/<name>_0" value and builds the matching binding class. getLayoutId
 * runs the other way, from a tag string to an R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All lookup tables are filled once in static
 * initializers and are only read afterwards.
 */
package com.evrezo.platform;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.databinding.ActivityBarcodeV2BindingImpl;
import com.evrezo.platform.databinding.ActivityBcScannerV2BindingImpl;
import com.evrezo.platform.databinding.ActivityCalendarBindingImpl;
import com.evrezo.platform.databinding.ActivityCameraBindingImpl;
import com.evrezo.platform.databinding.ActivityChangePasswordV2BindingImpl;
import com.evrezo.platform.databinding.ActivityForgotPasswordV2BindingImpl;
import com.evrezo.platform.databinding.ActivityLoginV2BindingImpl;
import com.evrezo.platform.databinding.ActivityRegisterV2BindingImpl;
import com.evrezo.platform.databinding.ActivityRoutePlanBindingImpl;
import com.evrezo.platform.databinding.ActivityUpdatePreferenceV2BindingImpl;
import com.evrezo.platform.databinding.ActivityUpdateProfileV2BindingImpl;
import com.evrezo.platform.databinding.FragmentDayViewBindingImpl;
import com.evrezo.platform.databinding.FragmentMonthViewBindingImpl;
import com.evrezo.platform.databinding.FragmentNotificationViewBindingImpl;
import com.evrezo.platform.databinding.FragmentProfileViewBindingImpl;
import com.evrezo.platform.databinding.FragmentWeekViewBindingImpl;
import com.evrezo.platform.databinding.ImageItemBindingImpl;
import com.evrezo.platform.databinding.ItemDateBindingImpl;
import com.evrezo.platform.databinding.ItemDayBindingImpl;
import com.evrezo.platform.databinding.ItemDayGigsBindingImpl;
import com.evrezo.platform.databinding.ItemDayPartialBlockBindingImpl;
import com.evrezo.platform.databinding.ItemDayPartialBlockTimeBindingImpl;
import com.evrezo.platform.databinding.ItemMonthBindingImpl;
import com.evrezo.platform.databinding.ItemMyCertificationsBindingImpl;
import com.evrezo.platform.databinding.ItemNotificationBindingImpl;
import com.evrezo.platform.databinding.ItemWeekBindingImpl;
import com.evrezo.platform.databinding.ItemWeekDayBindingImpl;
import com.evrezo.platform.databinding.ViewMyCertificationsBindingImpl;
import com.evrezo.platform.databinding.ViewMyGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Any layout added to this mapper needs four matching edits: a new local code constant, a put in
 * the static block, a switch case in getDataBinder, and a tag entry in InnerLayoutIdLookup. The
 * tag string must be identical in the switch case and in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for an absent key. Code 0
   * therefore has to mean "not a layout of this mapper", and getDataBinder tests for it with ">
   * 0".
   */
  private static final int LAYOUT_ACTIVITYBARCODEV2 = 1;

  private static final int LAYOUT_ACTIVITYBCSCANNERV2 = 2;

  private static final int LAYOUT_ACTIVITYCALENDAR = 3;

  private static final int LAYOUT_ACTIVITYCAMERA = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORDV2 = 5;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDV2 = 6;

  private static final int LAYOUT_ACTIVITYLOGINV2 = 7;

  private static final int LAYOUT_ACTIVITYREGISTERV2 = 8;

  private static final int LAYOUT_ACTIVITYROUTEPLAN = 9;

  private static final int LAYOUT_ACTIVITYUPDATEPREFERENCEV2 = 10;

  private static final int LAYOUT_ACTIVITYUPDATEPROFILEV2 = 11;

  private static final int LAYOUT_FRAGMENTDAYVIEW = 12;

  private static final int LAYOUT_FRAGMENTMONTHVIEW = 13;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONVIEW = 14;

  private static final int LAYOUT_FRAGMENTPROFILEVIEW = 15;

  private static final int LAYOUT_FRAGMENTWEEKVIEW = 16;

  private static final int LAYOUT_IMAGEITEM = 17;

  private static final int LAYOUT_ITEMDATE = 18;

  private static final int LAYOUT_ITEMDAY = 19;

  private static final int LAYOUT_ITEMDAYGIGS = 20;

  private static final int LAYOUT_ITEMDAYPARTIALBLOCK = 21;

  private static final int LAYOUT_ITEMDAYPARTIALBLOCKTIME = 22;

  private static final int LAYOUT_ITEMMONTH = 23;

  private static final int LAYOUT_ITEMMYCERTIFICATIONS = 24;

  private static final int LAYOUT_ITEMNOTIFICATION = 25;

  private static final int LAYOUT_ITEMWEEK = 26;

  private static final int LAYOUT_ITEMWEEKDAY = 27;

  /**
   * Codes run densely from 1 to 29 in the same order as the puts in the static block and the
   * switch cases. A new layout would take the next free code, 30.
   */
  private static final int LAYOUT_VIEWMYCERTIFICATIONS = 28;

  private static final int LAYOUT_VIEWMYGROUP = 29;

  /**
   * The keys are R.layout ids, which are large, scattered ints, so a sparse array is used rather
   * than indexing a plain array. The 29 is only an initial capacity that matches the 29 entries;
   * more puts would grow the array, not fail.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // can read it. Each line pairs one resource id with its local code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.activity_barcode_v2, LAYOUT_ACTIVITYBARCODEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.activity_bc_scanner_v2, LAYOUT_ACTIVITYBCSCANNERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.activity_change_password_v2, LAYOUT_ACTIVITYCHANGEPASSWORDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.activity_forgot_password_v2, LAYOUT_ACTIVITYFORGOTPASSWORDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.activity_login_v2, LAYOUT_ACTIVITYLOGINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.activity_register_v2, LAYOUT_ACTIVITYREGISTERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.activity_route_plan, LAYOUT_ACTIVITYROUTEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.activity_update_preference_v2, LAYOUT_ACTIVITYUPDATEPREFERENCEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.activity_update_profile_v2, LAYOUT_ACTIVITYUPDATEPROFILEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.fragment_day_view, LAYOUT_FRAGMENTDAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.fragment_month_view, LAYOUT_FRAGMENTMONTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.fragment_notification_view, LAYOUT_FRAGMENTNOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.fragment_profile_view, LAYOUT_FRAGMENTPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.fragment_week_view, LAYOUT_FRAGMENTWEEKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.image_item, LAYOUT_IMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.item_day, LAYOUT_ITEMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.item_day_gigs, LAYOUT_ITEMDAYGIGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.item_day_partial_block, LAYOUT_ITEMDAYPARTIALBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.item_day_partial_block_time, LAYOUT_ITEMDAYPARTIALBLOCKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.item_month, LAYOUT_ITEMMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.item_my_certifications, LAYOUT_ITEMMYCERTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.item_week, LAYOUT_ITEMWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.item_week_day, LAYOUT_ITEMWEEKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.view_my_certifications, LAYOUT_VIEWMYCERTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrezo.platform.R.layout.view_my_group, LAYOUT_VIEWMYGROUP);
  }

  /**
   * Builds the binding for a single root view. Trace: layoutId = R.layout.item_day gives code 19
   * from the lookup, so the tag must equal "layout/item_day_0" and the result is a new
   * ItemDayBindingImpl. A layout id this mapper does not know gives code 0 and falls through to
   * return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The local code keeps the switch on small compile-time constants, because R.layout values
    // cannot be used as case labels here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's, so views from
      // unrelated layouts never reach the tag check.
      final Object tag = view.getTag();
      // A missing tag fails at once with a generic RuntimeException. Without this check, every
      // case below would reject it anyway, but with a message naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other tag, including a non-String object,
      // reaches the throw and produces an IllegalArgumentException that reports what was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBARCODEV2: {
          // The literal is the receiver of equals because the tag is an arbitrary Object. The
          // comparison is then null-safe and never calls a user type's equals method.
          if ("layout/activity_barcode_v2_0".equals(tag)) {
            return new ActivityBarcodeV2BindingImpl(component, view);
          }
          // Reaching this line means the layout id matched but the view carries another layout's
          // tag or an unexpected value. The exception text names both the layout and the received
          // tag.
          throw new IllegalArgumentException("The tag for activity_barcode_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBCSCANNERV2: {
          if ("layout/activity_bc_scanner_v2_0".equals(tag)) {
            return new ActivityBcScannerV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bc_scanner_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORDV2: {
          if ("layout/activity_change_password_v2_0".equals(tag)) {
            return new ActivityChangePasswordV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORDV2: {
          if ("layout/activity_forgot_password_v2_0".equals(tag)) {
            return new ActivityForgotPasswordV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINV2: {
          if ("layout/activity_login_v2_0".equals(tag)) {
            return new ActivityLoginV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERV2: {
          if ("layout/activity_register_v2_0".equals(tag)) {
            return new ActivityRegisterV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTEPLAN: {
          if ("layout/activity_route_plan_0".equals(tag)) {
            return new ActivityRoutePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPREFERENCEV2: {
          if ("layout/activity_update_preference_v2_0".equals(tag)) {
            return new ActivityUpdatePreferenceV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_preference_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPROFILEV2: {
          if ("layout/activity_update_profile_v2_0".equals(tag)) {
            return new ActivityUpdateProfileV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_profile_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYVIEW: {
          if ("layout/fragment_day_view_0".equals(tag)) {
            return new FragmentDayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONTHVIEW: {
          if ("layout/fragment_month_view_0".equals(tag)) {
            return new FragmentMonthViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_month_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONVIEW: {
          if ("layout/fragment_notification_view_0".equals(tag)) {
            return new FragmentNotificationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEVIEW: {
          if ("layout/fragment_profile_view_0".equals(tag)) {
            return new FragmentProfileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKVIEW: {
          if ("layout/fragment_week_view_0".equals(tag)) {
            return new FragmentWeekViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week_view is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEITEM: {
          if ("layout/image_item_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATE: {
          if ("layout/item_date_0".equals(tag)) {
            return new ItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        // Same pattern as every other case: item_day, code 19, is accepted only with the tag
        // "layout/item_day_0".
        case  LAYOUT_ITEMDAY: {
          if ("layout/item_day_0".equals(tag)) {
            return new ItemDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYGIGS: {
          if ("layout/item_day_gigs_0".equals(tag)) {
            return new ItemDayGigsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_gigs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYPARTIALBLOCK: {
          if ("layout/item_day_partial_block_0".equals(tag)) {
            return new ItemDayPartialBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_partial_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYPARTIALBLOCKTIME: {
          if ("layout/item_day_partial_block_time_0".equals(tag)) {
            return new ItemDayPartialBlockTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_partial_block_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONTH: {
          if ("layout/item_month_0".equals(tag)) {
            return new ItemMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCERTIFICATIONS: {
          if ("layout/item_my_certifications_0".equals(tag)) {
            return new ItemMyCertificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_certifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEK: {
          if ("layout/item_week_0".equals(tag)) {
            return new ItemWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEKDAY: {
          if ("layout/item_week_day_0".equals(tag)) {
            return new ItemWeekDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week_day is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYCERTIFICATIONS: {
          if ("layout/view_my_certifications_0".equals(tag)) {
            return new ViewMyCertificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_certifications is invalid. Received: " + tag);
        }
        // The last of the 29 cases. The switch has no default branch, so an unmatched code would
        // fall through to return null. Every code that the lookup can return has a case.
        case  LAYOUT_VIEWMYGROUP: {
          if ("layout/view_my_group_0".equals(tag)) {
            return new ViewMyGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id is not registered here. Every
    // known code either returns a binding or throws before this point.
    return null;
  }

  /**
   * Variant for layouts with several root views. A null or empty array, or an unknown layout,
   * gives null. A first view without a tag throws. In every other path it also returns null,
   * because no case here builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must come before views[0] is read; otherwise an empty array would raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same "0 means absent" rule as the single-view method, written as "<= 0".
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked; the remaining views in the array are not inspected.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a binding tag to its R.layout id. For example, "layout/item_week_0" gives
   * R.layout.item_week. A null tag or an unregistered tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so the null case is handled here explicitly, keeping the "0 =
    // unknown" result consistent.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; returning tmpVal directly for a missing tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a variable id into its name. For example, 1 gives "listener" and 2 gives "viewmodel".
   * Any id not in InnerBrLookup gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new instance of the data-binding library's
   * base-adapters mapper. Its capacity of 1 matches that single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built only when convertBrIdToString first touches
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0, 1 and 2 are dense, so the initial capacity of 3 holds every entry without growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Also a lazily initialised holder, used only by getLayoutId. It is the inverse of
   * INTERNAL_LAYOUT_ID_LOOKUP plus the switch, and its 29 tag strings must match the case strings
   * exactly for both directions to agree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a capacity of 29 rounds up to 32 buckets with a
     * threshold of 24. The 29 puts below therefore trigger one resize to 64, which is harmless for
     * a table built once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is the exact tag string checked in the corresponding getDataBinder case, and the
      // value is that layout's R.layout id.
      sKeys.put("layout/activity_barcode_v2_0", com.evrezo.platform.R.layout.activity_barcode_v2);
      sKeys.put("layout/activity_bc_scanner_v2_0", com.evrezo.platform.R.layout.activity_bc_scanner_v2);
      sKeys.put("layout/activity_calendar_0", com.evrezo.platform.R.layout.activity_calendar);
      sKeys.put("layout/activity_camera_0", com.evrezo.platform.R.layout.activity_camera);
      sKeys.put("layout/activity_change_password_v2_0", com.evrezo.platform.R.layout.activity_change_password_v2);
      sKeys.put("layout/activity_forgot_password_v2_0", com.evrezo.platform.R.layout.activity_forgot_password_v2);
      sKeys.put("layout/activity_login_v2_0", com.evrezo.platform.R.layout.activity_login_v2);
      sKeys.put("layout/activity_register_v2_0", com.evrezo.platform.R.layout.activity_register_v2);
      sKeys.put("layout/activity_route_plan_0", com.evrezo.platform.R.layout.activity_route_plan);
      sKeys.put("layout/activity_update_preference_v2_0", com.evrezo.platform.R.layout.activity_update_preference_v2);
      sKeys.put("layout/activity_update_profile_v2_0", com.evrezo.platform.R.layout.activity_update_profile_v2);
      sKeys.put("layout/fragment_day_view_0", com.evrezo.platform.R.layout.fragment_day_view);
      sKeys.put("layout/fragment_month_view_0", com.evrezo.platform.R.layout.fragment_month_view);
      sKeys.put("layout/fragment_notification_view_0", com.evrezo.platform.R.layout.fragment_notification_view);
      sKeys.put("layout/fragment_profile_view_0", com.evrezo.platform.R.layout.fragment_profile_view);
      sKeys.put("layout/fragment_week_view_0", com.evrezo.platform.R.layout.fragment_week_view);
      sKeys.put("layout/image_item_0", com.evrezo.platform.R.layout.image_item);
      sKeys.put("layout/item_date_0", com.evrezo.platform.R.layout.item_date);
      sKeys.put("layout/item_day_0", com.evrezo.platform.R.layout.item_day);
      sKeys.put("layout/item_day_gigs_0", com.evrezo.platform.R.layout.item_day_gigs);
      sKeys.put("layout/item_day_partial_block_0", com.evrezo.platform.R.layout.item_day_partial_block);
      sKeys.put("layout/item_day_partial_block_time_0", com.evrezo.platform.R.layout.item_day_partial_block_time);
      sKeys.put("layout/item_month_0", com.evrezo.platform.R.layout.item_month);
      sKeys.put("layout/item_my_certifications_0", com.evrezo.platform.R.layout.item_my_certifications);
      sKeys.put("layout/item_notification_0", com.evrezo.platform.R.layout.item_notification);
      sKeys.put("layout/item_week_0", com.evrezo.platform.R.layout.item_week);
      sKeys.put("layout/item_week_day_0", com.evrezo.platform.R.layout.item_week_day);
      sKeys.put("layout/view_my_certifications_0", com.evrezo.platform.R.layout.view_my_certifications);
      // The last entry. The count here must stay equal to the 29 codes in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_my_group_0", com.evrezo.platform.R.layout.view_my_group);
    }
  }
}
