/*
 * Keeps a day cell's seven views in step with a DayViewModel, whose ten observable fields drive
 * the cell's text, text color, backgrounds, visibility, alpha, pulse values and click action.
 * Updates happen in two steps. First, setViewmodel, invalidateAll or an observable's change
 * notification sets bits in mDirtyFlags and asks for a rebind. Later, executeBindings takes and
 * clears those bits and touches only the views whose bits are set. Bits 0x1 to 0x200 stand for the
 * observables with local field ids 0 to 9, 0x400 for a new view model and 0x800 for a full
 * refresh; higher bits record which side of a condition was taken during one pass.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrezo.platform.BR;
import com.evrezo.platform.R;

/**
 * Implements the Listener so that mCallback57 can route clicks back to _internalCallbackOnClick
 * with its source id.
 */
public class ItemDateBindingImpl extends ItemDateBinding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views looked up by id, mapBindings finds all seven views
        // through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    /**
     * Its visibility follows isPartialBlocked, and it receives the blinkAnimationPartial value
     * through setPulseAnimation.
     */
    @NonNull
    private final com.evrezo.platform.ui.views.TriangleView boundView1;
    /**
     * Its background follows the blocked states, it receives the blinkAnimation value through
     * setPulseAnimation, and it carries the click listener.
     */
    @NonNull
    private final android.widget.LinearLayout boundView2;
    /**
     * Shows the date text; its text color and background color follow isPastDate and isToday.
     */
    @NonNull
    private final android.widget.TextView boundView3;
    /**
     * Its alpha follows isPastDate and its visibility follows isTicketPresent.
     */
    @NonNull
    private final android.widget.LinearLayout boundView4;
    /**
     * Shows the ticket count as text.
     */
    @NonNull
    private final android.widget.TextView boundView5;
    /**
     * Shows the ticket duration string.
     */
    @NonNull
    private final android.widget.TextView boundView6;
    /**
     * Created once in the constructor with source id 1, and attached to boundView2 only in passes
     * where bit 0x800 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the seven tagged views into an array indexed 0 to 6, which the
        // private constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local observable fields, and it matches localFieldIds 0 to 9 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 10
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag held the marker that mapBindings used to find it, so the tag is cleared
        // once the view is captured.
        this.boundView0.setTag(null);
        this.boundView1 = (com.evrezo.platform.ui.views.TriangleView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.LinearLayout) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (android.widget.TextView) bindings[6];
        this.boundView6.setTag(null);
        // Ties the root view to this binding, so later lookups on the root return this object.
        setRootTag(root);
        // listeners
        mCallback57 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        // Runs last, so every view field and mCallback57 is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 appears in every mask tested in executeBindings,
                // so this single bit makes every section run, including the one that attaches the
                // click listener.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a 0x400 left by setViewmodel before a pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller can try elsewhere.
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.calendar.DayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.evrezo.platform.module.calendar.DayViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x400 is in every section mask except the listener one, so a new model makes the
            // next pass re-read and re-register all ten observables.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // Notifies observers of this binding's own viewmodel property first, then schedules the
        // pass that reads the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and case N sets
        // dirty bit 1 << N. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTicketDuration((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsFullBlocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsPartialBlocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelIsPastDate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelTicketCount((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewmodelDate((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewmodelBlinkAnimationPartial((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelIsToday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodelBlinkAnimation((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewmodelIsTicketPresent((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTicketDuration(androidx.databinding.ObservableField<String> ViewmodelTicketDuration, int fieldId) {
        // Only a whole-value notification (BR._all) marks the field dirty and returns true to
        // trigger a rebind. Any other fieldId is ignored and returns false. The other nine
        // handlers follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsFullBlocked(androidx.databinding.ObservableBoolean ViewmodelIsFullBlocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPartialBlocked(androidx.databinding.ObservableBoolean ViewmodelIsPartialBlocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPastDate(androidx.databinding.ObservableBoolean ViewmodelIsPastDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTicketCount(androidx.databinding.ObservableInt ViewmodelTicketCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDate(androidx.databinding.ObservableField<String> ViewmodelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBlinkAnimationPartial(androidx.databinding.ObservableInt ViewmodelBlinkAnimationPartial, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsToday(androidx.databinding.ObservableBoolean ViewmodelIsToday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBlinkAnimation(androidx.databinding.ObservableInt ViewmodelBlinkAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsTicketPresent(androidx.databinding.ObservableBoolean ViewmodelIsTicketPresent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a concurrent setViewmodel cannot mix two models within one pass.
        com.evrezo.platform.module.calendar.DayViewModel viewmodel = mViewmodel;
        // These defaults (null, false, 0) stand whenever the model or one of its observables is
        // null.
        java.lang.String viewmodelTicketDurationGet = null;
        boolean viewmodelIsFullBlockedGet = false;
        androidx.databinding.ObservableBoolean viewmodelIsPartialBlocked = null;
        int viewmodelIsPartialBlockedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelIsFullBlocked = null;
        androidx.databinding.ObservableBoolean viewmodelIsPastDate = null;
        boolean viewmodelIsPartialBlockedGet = false;
        java.lang.String stringValueOfR1ViewmodelTicketCount = null;
        java.lang.String viewmodelDateGet = null;
        java.lang.String stringValueOfViewmodelDate = null;
        androidx.databinding.ObservableInt viewmodelBlinkAnimationPartial = null;
        int viewmodelBlinkAnimationPartialGet = 0;
        androidx.databinding.ObservableBoolean viewmodelIsToday = null;
        boolean viewmodelIsTodayGet = false;
        androidx.databinding.ObservableInt viewmodelBlinkAnimation = null;
        int viewmodelBlinkAnimationGet = 0;
        androidx.databinding.ObservableBoolean viewmodelIsTicketPresent = null;
        boolean viewmodelIsPastDateGet = false;
        float viewmodelIsPastDateFloat03Float10 = 0f;
        androidx.databinding.ObservableInt viewmodelTicketCount = null;
        boolean viewmodelIsTicketPresentGet = false;
        int viewmodelIsTodayBoundView3BlueHighlightTransparent = 0;
        int viewmodelIsTodayBoundView3WhiteGray2 = 0;
        int viewmodelIsPastDateBoundView3TextColor = 0;
        androidx.databinding.ObservableField<String> viewmodelTicketDuration = null;
        boolean viewmodelIsPartialBlockedBooleanTrueViewmodelIsFullBlockedGet = false;
        android.graphics.drawable.Drawable boundView2Background = null;
        int viewmodelIsTicketPresentViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<String> viewmodelDate = null;
        int viewmodelTicketCountGet = 0;

        // 0xfff covers every input bit; the higher branch bits are only ever set inside this
        // block.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: a ticketDuration change sets 0x1. Since 0x1 & 0xc01 is nonzero, only this
            // section and the boundView6 update run; the other sections are skipped.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.ticketDuration
                        viewmodelTicketDuration = viewmodel.ticketDuration;
                    }
                    // Moves the id-0 listener from whatever it watched before to the current
                    // observable, or drops it when that is null, so a new model's field starts
                    // reporting changes.
                    updateRegistration(0, viewmodelTicketDuration);


                    if (viewmodelTicketDuration != null) {
                        // read viewmodel.ticketDuration.get()
                        viewmodelTicketDurationGet = viewmodelTicketDuration.get();
                    }
            }
            // The mask includes isFullBlocked's bit 0x2 because boundView2's background depends on
            // both blocked flags, so a change to either re-reads isPartialBlocked.
            if ((dirtyFlags & 0xc06L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isPartialBlocked
                        viewmodelIsPartialBlocked = viewmodel.isPartialBlocked;
                    }
                    updateRegistration(2, viewmodelIsPartialBlocked);


                    if (viewmodelIsPartialBlocked != null) {
                        // read viewmodel.isPartialBlocked.get()
                        viewmodelIsPartialBlockedGet = viewmodelIsPartialBlocked.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewmodelIsPartialBlockedGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // When isPartialBlocked is false, bit 0x4000000 is set, and that bit is what later
                // makes this pass read isFullBlocked.
                if((dirtyFlags & 0xc06L) != 0) {
                    if(viewmodelIsPartialBlockedGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0xc04L) != 0) {
                    // read viewmodel.isPartialBlocked.get() ? View.VISIBLE : View.GONE
                    viewmodelIsPartialBlockedViewVISIBLEViewGONE = ((viewmodelIsPartialBlockedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The mask includes isToday's bit 0x80 because the date text color depends on both
            // isPastDate and isToday.
            if ((dirtyFlags & 0xc88L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isPastDate
                        viewmodelIsPastDate = viewmodel.isPastDate;
                    }
                    updateRegistration(3, viewmodelIsPastDate);


                    if (viewmodelIsPastDate != null) {
                        // read viewmodel.isPastDate.get()
                        viewmodelIsPastDateGet = viewmodelIsPastDate.get();
                    }
                // When the date is not past, bit 0x400000 is set, and that bit triggers the later
                // block that picks white or gray_2 from isToday.
                if((dirtyFlags & 0xc88L) != 0) {
                    if(viewmodelIsPastDateGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewmodelIsPastDateGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Past dates dim boundView4 to alpha 0.3; all other dates use 1.
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewmodelIsPastDateGet) {

                            viewmodelIsPastDateFloat03Float10 = 0.3f;
                    } else {

                            viewmodelIsPastDateFloat03Float10 = 1f;
                    }
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.ticketCount
                        viewmodelTicketCount = viewmodel.ticketCount;
                    }
                    updateRegistration(4, viewmodelTicketCount);


                    // If ticketCount is null, the count stays 0 and boundView5 shows "0".
                    if (viewmodelTicketCount != null) {
                        // read viewmodel.ticketCount.get()
                        viewmodelTicketCountGet = viewmodelTicketCount.get();
                    }


                    // read String.valueOf(viewmodel.ticketCount.get())
                    stringValueOfR1ViewmodelTicketCount = java.lang.String.valueOf(viewmodelTicketCountGet);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.date
                        viewmodelDate = viewmodel.date;
                    }
                    updateRegistration(5, viewmodelDate);


                    // String.valueOf receives the date as an Object, so a null date string becomes
                    // the text "null" in boundView3.
                    if (viewmodelDate != null) {
                        // read viewmodel.date.get()
                        viewmodelDateGet = viewmodelDate.get();
                    }


                    // read String.valueOf(viewmodel.date.get())
                    stringValueOfViewmodelDate = java.lang.String.valueOf(viewmodelDateGet);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.blinkAnimationPartial
                        viewmodelBlinkAnimationPartial = viewmodel.blinkAnimationPartial;
                    }
                    updateRegistration(6, viewmodelBlinkAnimationPartial);


                    if (viewmodelBlinkAnimationPartial != null) {
                        // read viewmodel.blinkAnimationPartial.get()
                        viewmodelBlinkAnimationPartialGet = viewmodelBlinkAnimationPartial.get();
                    }
            }
            // isToday picks boundView3's background color: blue_highlight when true, transparent
            // otherwise.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isToday
                        viewmodelIsToday = viewmodel.isToday;
                    }
                    updateRegistration(7, viewmodelIsToday);


                    if (viewmodelIsToday != null) {
                        // read viewmodel.isToday.get()
                        viewmodelIsTodayGet = viewmodelIsToday.get();
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewmodelIsTodayGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // This test relies on the isPastDate section earlier in the same pass having
                // already set 0x400000, so the order of the sections matters.
                if((dirtyFlags & 0x400000L) != 0) {
                    if(viewmodelIsTodayGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read getColorFromResource(boundView3, viewmodel.isToday.get() ? R.color.blue_highlight : android.R.color.transparent)
                    viewmodelIsTodayBoundView3BlueHighlightTransparent = androidx.databinding.ViewDataBinding.getColorFromResource(boundView3, ((viewmodelIsTodayGet) ? (R.color.blue_highlight) : (android.R.color.transparent)));
            }
            // 0xd00 covers blinkAnimation's bit 0x100 plus the two refresh bits.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.blinkAnimation
                        viewmodelBlinkAnimation = viewmodel.blinkAnimation;
                    }
                    updateRegistration(8, viewmodelBlinkAnimation);


                    if (viewmodelBlinkAnimation != null) {
                        // read viewmodel.blinkAnimation.get()
                        viewmodelBlinkAnimationGet = viewmodelBlinkAnimation.get();
                    }
            }
            // isTicketPresent shows boundView4 when true and hides it with GONE otherwise.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isTicketPresent
                        viewmodelIsTicketPresent = viewmodel.isTicketPresent;
                    }
                    updateRegistration(9, viewmodelIsTicketPresent);


                    if (viewmodelIsTicketPresent != null) {
                        // read viewmodel.isTicketPresent.get()
                        viewmodelIsTicketPresentGet = viewmodelIsTicketPresent.get();
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewmodelIsTicketPresentGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewmodel.isTicketPresent.get() ? View.VISIBLE : View.GONE
                    viewmodelIsTicketPresentViewVISIBLEViewGONE = ((viewmodelIsTicketPresentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // isFullBlocked is only needed when isPartialBlocked is false
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isFullBlocked
                    viewmodelIsFullBlocked = viewmodel.isFullBlocked;
                }
                updateRegistration(1, viewmodelIsFullBlocked);


                // Example: with isPartialBlocked false and isFullBlocked true the background
                // becomes transparent; with both false it becomes ticket_tap.
                if (viewmodelIsFullBlocked != null) {
                    // read viewmodel.isFullBlocked.get()
                    viewmodelIsFullBlockedGet = viewmodelIsFullBlocked.get();
                }
        }
        // text color when the date is not in the past
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isToday
                    viewmodelIsToday = viewmodel.isToday;
                }
                // isToday is read again here because when only isPastDate changed (bit 0x8), the
                // 0xc80 section did not run and isToday still holds its default.
                updateRegistration(7, viewmodelIsToday);


                if (viewmodelIsToday != null) {
                    // read viewmodel.isToday.get()
                    viewmodelIsTodayGet = viewmodelIsToday.get();
                }
            if((dirtyFlags & 0xc80L) != 0) {
                if(viewmodelIsTodayGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x400000L) != 0) {
                if(viewmodelIsTodayGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read getColorFromResource(boundView3, viewmodel.isToday.get() ? R.color.white : R.color.gray_2)
                viewmodelIsTodayBoundView3WhiteGray2 = androidx.databinding.ViewDataBinding.getColorFromResource(boundView3, ((viewmodelIsTodayGet) ? (R.color.white) : (R.color.gray_2)));
        }
        // Example: isPastDate true gives disabled_blue_gray whatever isToday is. isPastDate false
        // with isToday true gives white, and with isToday false gives gray_2.
        if ((dirtyFlags & 0xc88L) != 0) {

                // read viewmodel.isPastDate.get() ? getColorFromResource(boundView3, R.color.disabled_blue_gray) : (viewmodel.isToday.get() ? R.color.white : R.color.gray_2)
                viewmodelIsPastDateBoundView3TextColor = ((viewmodelIsPastDateGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(boundView3, R.color.disabled_blue_gray)) : (viewmodelIsTodayBoundView3WhiteGray2));
        }
        if ((dirtyFlags & 0xc06L) != 0) {

                // read viewmodel.isPartialBlocked.get() ? true : viewmodel.isFullBlocked.get()
                viewmodelIsPartialBlockedBooleanTrueViewmodelIsFullBlockedGet = ((viewmodelIsPartialBlockedGet) ? (true) : (viewmodelIsFullBlockedGet));
            if((dirtyFlags & 0xc06L) != 0) {
                if(viewmodelIsPartialBlockedBooleanTrueViewmodelIsFullBlockedGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // The drawable is resolved through AppCompatResources using boundView2's own
                // context.
                boundView2Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(boundView2.getContext(), ((viewmodelIsPartialBlockedBooleanTrueViewmodelIsFullBlockedGet) ? (R.drawable.background_transparent) : (R.drawable.ticket_tap)));
        }

        if ((dirtyFlags & 0xc04L) != 0) {

            this.boundView1.setVisibility(viewmodelIsPartialBlockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setPulseAnimation(this.boundView1, viewmodelBlinkAnimationPartialGet);
        }
        if ((dirtyFlags & 0xc06L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.boundView2, boundView2Background);
        }
        // The listener is attached only on construction or after invalidateAll, not after
        // setViewmodel. This is enough because the callback reads mViewmodel when a click happens.
        if ((dirtyFlags & 0x800L) != 0) {

            this.boundView2.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setPulseAnimation(this.boundView2, viewmodelBlinkAnimationGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.boundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(viewmodelIsTodayBoundView3BlueHighlightTransparent));
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView3, stringValueOfViewmodelDate);
        }
        if ((dirtyFlags & 0xc88L) != 0) {

            this.boundView3.setTextColor(viewmodelIsPastDateBoundView3TextColor);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // View.setAlpha exists only from SDK 11 onward, so older builds keep their default
            // alpha.
            if (getBuildSdkInt() >= 11) {

                this.boundView4.setAlpha(viewmodelIsPastDateFloat03Float10);
            }
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.boundView4.setVisibility(viewmodelIsTicketPresentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, stringValueOfR1ViewmodelTicketCount);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView6, viewmodelTicketDurationGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback57, with id 1, is the only callback created
        // here. A click that arrives before any model is set does nothing.
        com.evrezo.platform.module.calendar.DayViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.setDaySchedule();
        }
    }
}
