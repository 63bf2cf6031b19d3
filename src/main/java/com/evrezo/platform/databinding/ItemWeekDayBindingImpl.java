/*
 * Binds one calendar day cell to a DayViewModel. It sets the date text and its colour, the day
 * label, the ticket count, duration and titles, the blocked markers and the ticket info, and it
 * dims past days. Calls to setViewmodel or invalidateAll, and changes to any of ten observed
 * fields, set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, re-reads and re-registers only the affected observables, then writes only the views whose
 * inputs changed. Outputs that depend on several fields use combined masks, plus extra local bits
 * that decide which further fields must be read. A click on the root calls the model's
 * setDaySchedule.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;

public class ItemWeekDayBindingImpl extends ItemWeekDayBinding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings finds the views with no included-layout table and no id
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final com.evrezo.platform.ui.views.TriangleView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    // dirty flag: bits 0x1-0x200 for the observed fields, 0x400 for the viewmodel, 0x800 for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemWeekDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the ten views of the layout into an array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemWeekDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count, one slot per observable registered in executeBindings (ids
        // 0 to 9). Array indices 2 and 6 go to the base constructor, and the remaining views are
        // kept in the fields here.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Each view's tag is reset to null once the view is held in a field, so the tags used to
        // find views during mapping do not stay on them.
        this.day.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.evrezo.platform.ui.views.TriangleView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ticketInfo.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough, because 0x800 alone satisfies every field-based mask tested
        // in executeBindings; each of them includes it.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a change is recorded until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewmodel variable
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.calendar.DayViewModel) variable);
        }
        else {
            // Any other id is ignored, and returning false tells the caller the variable was not
            // taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.evrezo.platform.module.calendar.DayViewModel Viewmodel) {
        // The 0x400 bit is part of every section's mask, so the next pass re-reads all ten
        // observables from the new model and registers for their changes.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Announces the change of the bindable viewmodel property to observers; 2 is the same id
        // handled in setVariable.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id an observable was registered under by updateRegistration in
        // executeBindings, for example 4 for isPastDate. Each handler sets bit 1 << localFieldId,
        // so case 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTicketDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsFullBlocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsPartialBlocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsPastDate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelTicketTitles((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelTicketCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelIsToday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelIsTicketPresent((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Returning false reports that nothing was marked dirty.
        return false;
    }
    /**
     * Only fieldId 0, which these observables report when their value is set, marks the bit and
     * returns true. True tells the caller a rebind is needed; any other id changes nothing.
     */
    private boolean onChangeViewmodelTicketDuration(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsFullBlocked(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPartialBlocked(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDay(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPastDate(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTicketTitles(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * ticketCount follows the same rule; its bit 0x40 drives only the count text.
     */
    private boolean onChangeViewmodelTicketCount(androidx.databinding.ObservableInt Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDate(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 appears only in the masks 0xd12 and 0xd10, because today's colour matters only
     * through the past-date colour choice.
     */
    private boolean onChangeViewmodelIsToday(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsTicketPresent(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and leads to another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the model or one of its
        // fields is null.
        int viewmodelIsTicketPresentViewVISIBLEViewGONE = 0;
        boolean viewmodelIsPastDate = false;
        androidx.databinding.ObservableBoolean viewmodelIsPastDateField = null;
        boolean viewmodelIsPastDateNot = false;
        boolean viewmodelIsPastDateNotOrIsFullBlocked = false;
        int viewmodelIsPartialBlockedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelIsPartialBlockedField = null;
        java.lang.String viewmodelDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDateField = null;
        boolean viewmodelIsTicketPresent = false;
        java.lang.String viewmodelTicketDuration = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelTicketDurationField = null;
        androidx.databinding.ObservableBoolean viewmodelIsFullBlocked = null;
        float viewmodelIsPastDateAlpha = 0f;
        boolean viewmodelIsToday1 = false;
        java.lang.String viewmodelTicketTitles = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelTicketTitlesField = null;
        boolean viewmodelIsFullBlocked1 = false;
        com.evrezo.platform.module.calendar.DayViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelDay = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDayField = null;
        int viewmodelIsFullBlockedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelIsTicketPresent1 = null;
        int viewmodelIsTodayTextColor = 0;
        boolean viewmodelIsPartialBlocked = false;
        java.lang.String viewmodelTicketCount = null;
        androidx.databinding.ObservableInt viewmodelTicketCountField = null;
        int viewmodelIsPastDateTextColor = 0;
        androidx.databinding.ObservableBoolean viewmodelIsToday = null;

        // 0xfff covers the ten field bits plus 0x400 and 0x800. When none of them is set, no later
        // condition can be true, so no view is written.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is full rebind 0x800, new model 0x400 or ticketDuration's own bit 0x1. The
            // masks 0xc02 through 0xc80 follow the same pattern for the other fields.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.ticketDuration
                        viewmodelTicketDurationField = viewmodel.ticketDuration;
                    }
                    // Registers under id 0 so later sets of ticketDuration reach onFieldChange
                    // case 0.
                    updateRegistration(0, viewmodelTicketDurationField);


                    if (viewmodelTicketDurationField != null) {
                        // read viewmodel.ticketDuration.get()
                        viewmodelTicketDuration = viewmodelTicketDurationField.get();
                    }
            }
            // A null model or field leaves viewmodelIsFullBlocked1 false, which makes the
            // full-blocked marker GONE.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isFullBlocked
                        viewmodelIsFullBlocked = viewmodel.isFullBlocked;
                    }
                    updateRegistration(1, viewmodelIsFullBlocked);


                    if (viewmodelIsFullBlocked != null) {
                        // read viewmodel.isFullBlocked.get()
                        viewmodelIsFullBlocked1 = viewmodelIsFullBlocked.get();
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewmodelIsFullBlocked1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewmodel.isFullBlocked.get() ? View.VISIBLE : View.GONE
                    viewmodelIsFullBlockedViewVISIBLEViewGONE = ((viewmodelIsFullBlocked1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isPartialBlocked
                        viewmodelIsPartialBlockedField = viewmodel.isPartialBlocked;
                    }
                    updateRegistration(2, viewmodelIsPartialBlockedField);


                    if (viewmodelIsPartialBlockedField != null) {
                        // read viewmodel.isPartialBlocked.get()
                        viewmodelIsPartialBlocked = viewmodelIsPartialBlockedField.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewmodelIsPartialBlocked) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewmodel.isPartialBlocked.get() ? View.VISIBLE : View.GONE
                    viewmodelIsPartialBlockedViewVISIBLEViewGONE = ((viewmodelIsPartialBlocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.day
                        viewmodelDayField = viewmodel.day;
                    }
                    updateRegistration(3, viewmodelDayField);


                    if (viewmodelDayField != null) {
                        // read viewmodel.day.get()
                        viewmodelDay = viewmodelDayField.get();
                    }
            }
            // 0xd12 also includes isToday 0x100 and isFullBlocked 0x2. The text colour (0xd10) and
            // the alpha (0xc12) both start from isPastDate, so it must be re-read when either of
            // those changes.
            if ((dirtyFlags & 0xd12L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isPastDate
                        viewmodelIsPastDateField = viewmodel.isPastDate;
                    }
                    updateRegistration(4, viewmodelIsPastDateField);


                    if (viewmodelIsPastDateField != null) {
                        // read viewmodel.isPastDate.get()
                        viewmodelIsPastDate = viewmodelIsPastDateField.get();
                    }
                // Chooses which extra field the text colour needs. A day that is not past sets
                // 0x40000, so the isToday section below runs; a past day takes gray_9 and never
                // reads isToday.
                if((dirtyFlags & 0xd10L) != 0) {
                    if(viewmodelIsPastDate) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // For the alpha, a past date sets 0x4000 so that isFullBlocked is read below, even
                // if its own section above was skipped.
                if((dirtyFlags & 0xc12L) != 0) {
                    // read !viewmodel.isPastDate.get()
                    viewmodelIsPastDateNot = !viewmodelIsPastDate;
                    if(viewmodelIsPastDateNot) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.ticketTitles
                        viewmodelTicketTitlesField = viewmodel.ticketTitles;
                    }
                    updateRegistration(5, viewmodelTicketTitlesField);


                    if (viewmodelTicketTitlesField != null) {
                        // read viewmodel.ticketTitles.get()
                        viewmodelTicketTitles = viewmodelTicketTitlesField.get();
                    }
            }
            // A null model or field shows "0", because the count falls back to 0 before
            // String.valueOf.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.ticketCount
                        viewmodelTicketCountField = viewmodel.ticketCount;
                    }
                    updateRegistration(6, viewmodelTicketCountField);


                    // read String.valueOf(viewmodel.ticketCount.get())
                    viewmodelTicketCount = java.lang.String.valueOf(viewmodelTicketCountField != null ? viewmodelTicketCountField.get() : 0);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.date
                        viewmodelDateField = viewmodel.date;
                    }
                    updateRegistration(7, viewmodelDateField);


                    if (viewmodelDateField != null) {
                        // read viewmodel.date.get()
                        viewmodelDate = viewmodelDateField.get();
                    }
                    // A missing model, field or value turns into the string "null", and that
                    // string is then shown as the date.
                    viewmodelDate = java.lang.String.valueOf(viewmodelDate);
            }
            // 0xe00 is isTicketPresent's bit 0x200 together with 0x400 and 0x800.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isTicketPresent
                        viewmodelIsTicketPresent1 = viewmodel.isTicketPresent;
                    }
                    updateRegistration(9, viewmodelIsTicketPresent1);


                    if (viewmodelIsTicketPresent1 != null) {
                        // read viewmodel.isTicketPresent.get()
                        viewmodelIsTicketPresent = viewmodelIsTicketPresent1.get();
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewmodelIsTicketPresent) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewmodel.isTicketPresent.get() ? View.VISIBLE : View.GONE
                    viewmodelIsTicketPresentViewVISIBLEViewGONE = ((viewmodelIsTicketPresent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Needed when only isPastDate changed (bit 0x10). In that case the 0xc02 section was
        // skipped, and without this read viewmodelIsFullBlocked1 would stay false, so a past,
        // fully blocked day would be dimmed.
        if ((dirtyFlags & 0x4000L) != 0) {
                // past date: the alpha also depends on viewmodel.isFullBlocked
                if (viewmodel != null) {
                    // read viewmodel.isFullBlocked
                    viewmodelIsFullBlocked = viewmodel.isFullBlocked;
                }
                updateRegistration(1, viewmodelIsFullBlocked);


                if (viewmodelIsFullBlocked != null) {
                    // read viewmodel.isFullBlocked.get()
                    viewmodelIsFullBlocked1 = viewmodelIsFullBlocked.get();
                }
            if((dirtyFlags & 0xc02L) != 0) {
                if(viewmodelIsFullBlocked1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.mboundView4.setVisibility(viewmodelIsFullBlockedViewVISIBLEViewGONE);
        }
        // Runs only for a day that is not past. Example: isToday true gives darker_blue and false
        // gives gray_6.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isToday
                    viewmodelIsToday = viewmodel.isToday;
                }
                updateRegistration(8, viewmodelIsToday);


                if (viewmodelIsToday != null) {
                    // read viewmodel.isToday.get()
                    viewmodelIsToday1 = viewmodelIsToday.get();
                }
            if((dirtyFlags & 0x40000L) != 0) {
                if(viewmodelIsToday1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read viewmodel.isToday.get() ? @color/darker_blue : @color/gray_6
                viewmodelIsTodayTextColor = ((viewmodelIsToday1) ? (getColorFromResource(mboundView1, R.color.darker_blue)) : (getColorFromResource(mboundView1, com.evrezo.platform.R.color.gray_6)));
        }
        // The alpha is 1 for any day that is not past; a past day gets 1 only when it is fully
        // blocked. Example: past and not blocked gives 0.3f.
        if ((dirtyFlags & 0xc12L) != 0) {

                // read !viewmodel.isPastDate.get() ? true : viewmodel.isFullBlocked.get()
                viewmodelIsPastDateNotOrIsFullBlocked = ((viewmodelIsPastDateNot) ? (true) : (viewmodelIsFullBlocked1));
            if((dirtyFlags & 0xc12L) != 0) {
                if(viewmodelIsPastDateNotOrIsFullBlocked) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read (!viewmodel.isPastDate.get() || viewmodel.isFullBlocked.get()) ? 1f : 0.3f
                viewmodelIsPastDateAlpha = ((viewmodelIsPastDateNotOrIsFullBlocked) ? (1f) : (0.3f));
        }
        // Example: a past day gets gray_9 whatever isToday is; any other day uses the colour
        // computed just above.
        if ((dirtyFlags & 0xd10L) != 0) {

                // read viewmodel.isPastDate.get() ? @color/gray_9 : the isToday colour
                viewmodelIsPastDateTextColor = ((viewmodelIsPastDate) ? (getColorFromResource(mboundView1, com.evrezo.platform.R.color.gray_9)) : (viewmodelIsTodayTextColor));
        }
        if ((dirtyFlags & 0xc12L) != 0) {
            // setAlpha exists only from API 11, so older builds keep the view's default alpha.
            if (getBuildSdkInt() >= 11) {
                // api target 11

                this.mboundView3.setAlpha(viewmodelIsPastDateAlpha);
            }
        }
        // The click listener does not depend on the model, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xd10L) != 0) {

            this.mboundView1.setTextColor(viewmodelIsPastDateTextColor);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mboundView5.setVisibility(viewmodelIsPartialBlockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelDate);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewmodelTicketCount);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewmodelTicketTitles);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.ticketInfo.setVisibility(viewmodelIsTicketPresentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day, viewmodelDay);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelTicketDuration);
        }
    }
    /**
     * Reads mViewmodel at click time, so a model set after binding is the one used, and with no
     * model the click does nothing. sourceId is not checked because this binding has a single
     * click listener.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.evrezo.platform.module.calendar.DayViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.setDaySchedule();
        }
    }
}
