/*
 * Keeps one ticket row's views in step with a TicketItemViewModel: texts, visibilities, the
 * due-time colour, a checkbox and a row click. Updates happen in two stages. setViewmodel,
 * invalidateAll and the per-field change handlers only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and writes only the
 * views whose bits are set. Each of the 21 observable fields has its own local id (0 to 20) and
 * its own bit (0x1 to 0x100000); the viewmodel variable owns 0x200000 and a full refresh owns
 * 0x400000. The checkbox also writes back into viewmodel.isGigChecked, and a click on ticketHolder
 * calls openTicketDetails on the current viewmodel.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrezo.platform.BR;
import com.evrezo.platform.R;

/**
 * Implements the callback Listener so the click wrapper built in the constructor can pass clicks
 * back to _internalCallbackOnClick together with its source id.
 */
public class ItemDayGigsBindingImpl extends ItemDayGigsBinding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings has no child bindings to build and all pending state
     * lives in this object's own mDirtyFlags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no bound expression to fixed slots of the bindings array, so
     * the constructor can hand them to the superclass like the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // left, right and label_icon take slots 15, 16 and 17. Slot 0 is the root and slots 1 to
        // 14 hold the bound views, which is why mapBindings is asked for an 18-slot array.
        sViewsWithIds.put(R.id.left, 15);
        sViewsWithIds.put(R.id.right, 16);
        sViewsWithIds.put(R.id.label_icon, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Click handler with source id 1, built once in the constructor and attached to ticketHolder
     * only during a full refresh under bit 0x400000.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener selectCheckBoxStatusListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.isGigChecked
            //         is viewmodel.isGigChecked.set((boolean) {callbackArg_0})
            // inverse binding
            boolean viewmodelIsGigCheckedCallbackArg_0 = com.evrezo.platform.utils.BindingUtilAdapter.getCheckBoxStatus(select);
            // viewmodel
            com.evrezo.platform.module.calendar.menu.TicketItemViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);

            // mViewmodel is copied into a local first, so the null check and the write use the
            // same object. With no viewmodel, or no isGigChecked observable, the checkbox state is
            // dropped and nothing else changes.
            if (viewmodelJavaLangObjectNull) {
                // viewmodel.isGigChecked
                androidx.databinding.ObservableBoolean viewmodelIsGigChecked = viewmodel.isGigChecked;
                // viewmodel.isGigChecked != null
                boolean viewmodelIsGigCheckedJavaLangObjectNull = (viewmodelIsGigChecked) != (null);

                // ObservableBoolean.set notifies only when the value differs. When it does, the
                // isGigChecked handler sets bit 0x40, and the next bind calls setCheckBoxStatus
                // with the state the checkbox already shows.
                if (viewmodelIsGigCheckedJavaLangObjectNull) {
                    viewmodelIsGigChecked.set(viewmodelIsGigCheckedCallbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills the 18-slot array laid out as described for sViewsWithIds;
     * the private constructor then unpacks it.
     */
    public ItemDayGigsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the superclass constructor's parameter order, and each
     * index is the slot mapBindings assigned. A view of a different type at a slot throws
     * ClassCastException here.
     */
    private ItemDayGigsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable-field slots reserved in the superclass, one for each
        // local id 0 to 20 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 21
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // The tags on the bound views only marked them for mapBindings. Clearing them leaves each
        // view's plain tag free once the binding holds direct references.
        this.distance.setTag(null);
        this.group.setTag(null);
        this.groupExtra.setTag(null);
        this.locationHeader.setTag(null);
        this.locationHeaderText.setTag(null);
        // The root RelativeLayout from slot 0 is kept in this class's own field, since the
        // superclass constructor above takes only slots 1 to 17.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.price.setTag(null);
        this.scheduleApprovalBlock.setTag(null);
        this.scheduleDate.setTag(null);
        this.select.setTag(null);
        this.ticketHolder.setTag(null);
        this.time.setTag(null);
        this.timeEstimate.setTag(null);
        this.title.setTag(null);
        this.titleSideBlock.setTag(null);
        // Links root to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until it runs, the views show whatever the layout was
        // inflated with.
        invalidateAll();
    }

    /**
     * Assigns 0x400000 instead of ORing it in. Every field mask in executeBindings contains that
     * bit, so pending field bits add nothing. It is also the only bit that re-attaches the
     * checkbox listener and the row click.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind is pending, including the all-ones starting value. The read
        // uses the same lock as every writer of the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2, the viewmodel, is accepted. Any other id leaves all state untouched
        // and returns false so the caller knows the value was not taken. A value of the wrong type
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.calendar.menu.TicketItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and blanks the row on the next bind: every text becomes null, every flag
     * false so toggled views go GONE, and the time text turns gray_2.
     */
    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.calendar.menu.TicketItemViewModel Viewmodel) {
        // The field is written before the bit is set under the lock. A bind that sees 0x200000
        // therefore also reads the new object.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x200000 is in every field mask but is not 0x400000. So all 21 observables are
            // re-read and re-registered against the new object, while the listeners on select and
            // ticketHolder stay attached as before.
            mDirtyFlags |= 0x200000L;
        }
        // Reports variable 2 to anything observing this binding. The rebind is only scheduled, so
        // several setter calls in a row normally lead to one executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, for example 9
        // for isDueDateNear and 19 for distance. The return value says whether a rebind is needed;
        // an id outside 0 to 20 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTotalDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowDate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelShowCanRescheduleBlock((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelShowPrice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelIsGigChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelDueTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelIsDueDateNear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewmodelShowTotalDuration((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewmodelSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewmodelShowDistance((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewmodelShowAddress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewmodelShowSubTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewmodelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewmodelShowScheduleApprovalBlock((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewmodelShowTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewmodelShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewmodelDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewmodelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern. A change reported as BR._all, which ObservableField
     * and ObservableBoolean use when set, ORs in the field's bit and returns true; any other field
     * id is ignored. totalDuration owns 0x1, which drives only the locationHeaderText text.
     */
    private boolean onChangeViewmodelTotalDuration(androidx.databinding.ObservableField<java.lang.String> ViewmodelTotalDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * title owns 0x2 and drives only the text of the title view.
     */
    private boolean onChangeViewmodelTitle(androidx.databinding.ObservableField<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * showDate owns 0x4 and toggles scheduleDate, whose text comes separately from date at 0x8000.
     */
    private boolean onChangeViewmodelShowDate(androidx.databinding.ObservableBoolean ViewmodelShowDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * price owns 0x8 and sets the price text. Whether that text is shown is decided by showPrice
     * at 0x20.
     */
    private boolean onChangeViewmodelPrice(androidx.databinding.ObservableField<java.lang.String> ViewmodelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * showCanRescheduleBlock owns 0x10 and drives only the visibility of titleSideBlock.
     */
    private boolean onChangeViewmodelShowCanRescheduleBlock(androidx.databinding.ObservableBoolean ViewmodelShowCanRescheduleBlock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * showPrice owns 0x20. A change here rewrites the price view's visibility but not its text.
     */
    private boolean onChangeViewmodelShowPrice(androidx.databinding.ObservableBoolean ViewmodelShowPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * isGigChecked owns 0x40. It is also the field the checkbox listener writes, so a tap can come
     * back through here and push the same state to select again.
     */
    private boolean onChangeViewmodelIsGigChecked(androidx.databinding.ObservableBoolean ViewmodelIsGigChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * address owns 0x80 and fills the group text. group's visibility follows showAddress at
     * 0x2000.
     */
    private boolean onChangeViewmodelAddress(androidx.databinding.ObservableField<java.lang.String> ViewmodelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * dueTime owns 0x100 and fills the view named time. That view's colour comes from
     * isDueDateNear at 0x200.
     */
    private boolean onChangeViewmodelDueTime(androidx.databinding.ObservableField<java.lang.String> ViewmodelDueTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * isDueDateNear owns 0x200. Its only effect is picking error_red or gray_2 for the time text
     * colour.
     */
    private boolean onChangeViewmodelIsDueDateNear(androidx.databinding.ObservableBoolean ViewmodelIsDueDateNear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * showTotalDuration owns 0x400 and toggles locationHeader. The duration text itself goes to
     * locationHeaderText under 0x1.
     */
    private boolean onChangeViewmodelShowTotalDuration(androidx.databinding.ObservableBoolean ViewmodelShowTotalDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * subTitle owns 0x800 and fills groupExtra, whose visibility follows showSubTitle at 0x4000.
     */
    private boolean onChangeViewmodelSubTitle(androidx.databinding.ObservableField<java.lang.String> ViewmodelSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * showDistance owns 0x1000 and toggles the distance view. Its text comes from the distance
     * field at 0x80000.
     */
    private boolean onChangeViewmodelShowDistance(androidx.databinding.ObservableBoolean ViewmodelShowDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * showAddress owns 0x2000 and toggles group without touching its text.
     */
    private boolean onChangeViewmodelShowAddress(androidx.databinding.ObservableBoolean ViewmodelShowAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * showSubTitle owns 0x4000 and toggles groupExtra.
     */
    private boolean onChangeViewmodelShowSubTitle(androidx.databinding.ObservableBoolean ViewmodelShowSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * date owns 0x8000 and fills scheduleDate, which showDate at 0x4 hides or shows.
     */
    private boolean onChangeViewmodelDate(androidx.databinding.ObservableField<java.lang.String> ViewmodelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * showScheduleApprovalBlock owns 0x10000 and drives only scheduleApprovalBlock's visibility.
     */
    private boolean onChangeViewmodelShowScheduleApprovalBlock(androidx.databinding.ObservableBoolean ViewmodelShowScheduleApprovalBlock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * showTime owns 0x20000 and toggles timeEstimate, not the view named time.
     */
    private boolean onChangeViewmodelShowTime(androidx.databinding.ObservableBoolean ViewmodelShowTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * showCheckBox owns 0x40000 and toggles select. The checked state travels separately through
     * isGigChecked at 0x40.
     */
    private boolean onChangeViewmodelShowCheckBox(androidx.databinding.ObservableBoolean ViewmodelShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The distance field owns 0x80000 and fills the distance view's text.
     */
    private boolean onChangeViewmodelDistance(androidx.databinding.ObservableField<java.lang.String> ViewmodelDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * time owns 0x100000, the highest field bit. Despite its name it fills timeEstimate, while the
     * view named time shows dueTime.
     */
    private boolean onChangeViewmodelTime(androidx.databinding.ObservableField<java.lang.String> ViewmodelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of mDirtyFlags and zeroes it under the lock, then works outside the lock. A
     * change that lands while views are being written sets fresh bits and gets its own later pass
     * instead of being lost. Values are first gathered into locals, then written to views. Each
     * observable is read, and each view touched, only when one of its three bits is set: full
     * refresh, new viewmodel, or the field itself.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewmodelTotalDuration = null;
        java.lang.String viewmodelTitle = null;
        // Defaults stand in for a missing viewmodel or observable. The int 0 equals View.VISIBLE,
        // so each visibility local is written to a view only under the same mask as the block that
        // assigns it; changing one mask without the other would show a view that should be gone.
        int viewmodelShowDateViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelPrice = null;
        int viewmodelShowCanRescheduleBlockViewVISIBLEViewGONE = 0;
        int viewmodelShowPriceViewVISIBLEViewGONE = 0;
        boolean viewmodelIsGigChecked = false;
        java.lang.String viewmodelAddress = null;
        java.lang.String viewmodelDueTime = null;
        // Holds a resolved colour int, not a resource id. It is written to the view only under
        // mask 0x600200, the same as the block that fills it.
        int viewmodelIsDueDateNearColorErrorRedColorGray2 = 0;
        int viewmodelShowTotalDurationViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelSubTitle = null;
        int viewmodelShowDistanceViewVISIBLEViewGONE = 0;
        int viewmodelShowAddressViewVISIBLEViewGONE = 0;
        int viewmodelShowSubTitleViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelDate = null;
        int viewmodelShowScheduleApprovalBlockViewVISIBLEViewGONE = 0;
        int viewmodelShowTimeViewVISIBLEViewGONE = 0;
        int viewmodelShowCheckBoxViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelDistance = null;
        java.lang.String viewmodelTime = null;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.evrezo.platform.module.calendar.menu.TicketItemViewModel viewmodel = mViewmodel;


        // 0x7fffff covers bits 0 to 22: every field bit, the variable bit and the full-refresh
        // bit. An empty snapshot therefore skips every read.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // 0x600001 is full refresh, new viewmodel or totalDuration itself, and every block
            // below uses this shape with its own field bit. For example, after setViewmodel alone
            // the snapshot is 0x200000, and 0x200000 & 0x600001 is nonzero, so this block runs.
            if ((dirtyFlags & 0x600001L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.totalDuration
                androidx.databinding.ObservableField<java.lang.String> viewmodelTotalDuration1 = null;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.totalDuration
                    viewmodelTotalDuration1 = viewmodel.totalDuration;
                }
                // Points the listener for local id 0 at the current observable, or removes it when
                // null. After a viewmodel swap, changes on the old object no longer mark this row.
                // It has to run even when the value read is null.
                updateRegistration(0, viewmodelTotalDuration1);
                if (viewmodelTotalDuration1 != null) {
                    // read viewmodel.totalDuration.get()
                    viewmodelTotalDuration = viewmodelTotalDuration1.get();
                }
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.title
                androidx.databinding.ObservableField<java.lang.String> viewmodelTitle1 = null;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.title
                    viewmodelTitle1 = viewmodel.title;
                }
                // Local id 1 must match the case in onFieldChange that sends title changes to bit
                // 0x2.
                updateRegistration(1, viewmodelTitle1);
                if (viewmodelTitle1 != null) {
                    // read viewmodel.title.get()
                    viewmodelTitle = viewmodelTitle1.get();
                }
            }
            if ((dirtyFlags & 0x600004L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.showDate
                androidx.databinding.ObservableBoolean viewmodelShowDate1 = null;
                // Stays false when the viewmodel or showDate is missing, which hides scheduleDate.
                boolean viewmodelShowDate = false;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.showDate
                    viewmodelShowDate1 = viewmodel.showDate;
                }
                // Registering before reading means a later set on showDate marks bit 0x4 for this
                // row.
                updateRegistration(2, viewmodelShowDate1);
                if (viewmodelShowDate1 != null) {
                    // read viewmodel.showDate.get()
                    viewmodelShowDate = viewmodelShowDate1.get();
                }
                if((dirtyFlags & 0x600004L) != 0) {
                    if(viewmodelShowDate) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // viewmodel.showDate.get() ? View.VISIBLE : View.GONE
                    viewmodelShowDateViewVISIBLEViewGONE = ((viewmodelShowDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x600008L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.price
                androidx.databinding.ObservableField<java.lang.String> viewmodelPrice1 = null;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.price
                    viewmodelPrice1 = viewmodel.price;
                }
                // Local id 3 ties price to the handler that sets 0x8.
                updateRegistration(3, viewmodelPrice1);
                if (viewmodelPrice1 != null) {
                    // read viewmodel.price.get()
                    viewmodelPrice = viewmodelPrice1.get();
                }
            }
            if ((dirtyFlags & 0x600010L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.showCanRescheduleBlock
                androidx.databinding.ObservableBoolean viewmodelShowCanRescheduleBlock1 = null;
                // A missing viewmodel leaves this false, so titleSideBlock goes GONE.
                boolean viewmodelShowCanRescheduleBlock = false;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.showCanRescheduleBlock
                    viewmodelShowCanRescheduleBlock1 = viewmodel.showCanRescheduleBlock;
                }
                updateRegistration(4, viewmodelShowCanRescheduleBlock1);
                if (viewmodelShowCanRescheduleBlock1 != null) {
                    // read viewmodel.showCanRescheduleBlock.get()
                    viewmodelShowCanRescheduleBlock = viewmodelShowCanRescheduleBlock1.get();
                }
                if((dirtyFlags & 0x600010L) != 0) {
                    if(viewmodelShowCanRescheduleBlock) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // viewmodel.showCanRescheduleBlock.get() ? View.VISIBLE : View.GONE
                    viewmodelShowCanRescheduleBlockViewVISIBLEViewGONE = ((viewmodelShowCanRescheduleBlock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x600020L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.showPrice
                androidx.databinding.ObservableBoolean viewmodelShowPrice1 = null;
                // A missing viewmodel or showPrice hides the price view even if a price string was
                // set earlier.
                boolean viewmodelShowPrice = false;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.showPrice
                    viewmodelShowPrice1 = viewmodel.showPrice;
                }
                updateRegistration(5, viewmodelShowPrice1);
                if (viewmodelShowPrice1 != null) {
                    // read viewmodel.showPrice.get()
                    viewmodelShowPrice = viewmodelShowPrice1.get();
                }
                if((dirtyFlags & 0x600020L) != 0) {
                    if(viewmodelShowPrice) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // viewmodel.showPrice.get() ? View.VISIBLE : View.GONE
                    viewmodelShowPriceViewVISIBLEViewGONE = ((viewmodelShowPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the checked value is read here. The checkbox's own listener is attached solely
            // under the full-refresh bit.
            if ((dirtyFlags & 0x600040L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.isGigChecked
                androidx.databinding.ObservableBoolean viewmodelIsGigChecked1 = null;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.isGigChecked
                    viewmodelIsGigChecked1 = viewmodel.isGigChecked;
                }
                // Registering isGigChecked is what lets a write from selectCheckBoxStatusListener
                // return as bit 0x40.
                updateRegistration(6, viewmodelIsGigChecked1);
                if (viewmodelIsGigChecked1 != null) {
                    // read viewmodel.isGigChecked.get()
                    viewmodelIsGigChecked = viewmodelIsGigChecked1.get();
                }
            }
            if ((dirtyFlags & 0x600080L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.address
                androidx.databinding.ObservableField<java.lang.String> viewmodelAddress1 = null;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.address
                    viewmodelAddress1 = viewmodel.address;
                }
                // Local id 7 ties address to the group text through bit 0x80.
                updateRegistration(7, viewmodelAddress1);
                if (viewmodelAddress1 != null) {
                    // read viewmodel.address.get()
                    viewmodelAddress = viewmodelAddress1.get();
                }
            }
            if ((dirtyFlags & 0x600100L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.dueTime
                androidx.databinding.ObservableField<java.lang.String> viewmodelDueTime1 = null;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.dueTime
                    viewmodelDueTime1 = viewmodel.dueTime;
                }
                // Local id 8 ties dueTime to the text of the view named time through bit 0x100.
                updateRegistration(8, viewmodelDueTime1);
                if (viewmodelDueTime1 != null) {
                    // read viewmodel.dueTime.get()
                    viewmodelDueTime = viewmodelDueTime1.get();
                }
            }
            // Worked case: isDueDateNear goes from false to true and its handler sets 0x200. This
            // is the only mask that matches (0x200 & 0x600100 is 0), so the single view write in
            // that pass is the time text colour.
            if ((dirtyFlags & 0x600200L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.isDueDateNear
                androidx.databinding.ObservableBoolean viewmodelIsDueDateNear1 = null;
                // With no viewmodel this stays false and the colour falls back to gray_2.
                // getColorFromResource resolves the chosen id through the time view, giving a
                // colour int ready for setTextColor.
                boolean viewmodelIsDueDateNear = false;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.isDueDateNear
                    viewmodelIsDueDateNear1 = viewmodel.isDueDateNear;
                }
                updateRegistration(9, viewmodelIsDueDateNear1);
                if (viewmodelIsDueDateNear1 != null) {
                    // read viewmodel.isDueDateNear.get()
                    viewmodelIsDueDateNear = viewmodelIsDueDateNear1.get();
                }
                if((dirtyFlags & 0x600200L) != 0) {
                    if(viewmodelIsDueDateNear) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewmodel.isDueDateNear.get() ? R.color.error_red : R.color.gray_2
                viewmodelIsDueDateNearColorErrorRedColorGray2 = getColorFromResource(this.time, ((viewmodelIsDueDateNear) ? (R.color.error_red) : (R.color.gray_2)));
            }
            if ((dirtyFlags & 0x600400L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.showTotalDuration
                androidx.databinding.ObservableBoolean viewmodelShowTotalDuration1 = null;
                boolean viewmodelShowTotalDuration = false;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.showTotalDuration
                    viewmodelShowTotalDuration1 = viewmodel.showTotalDuration;
                }
                // Local id 10 ties showTotalDuration to locationHeader's visibility through 0x400.
                updateRegistration(10, viewmodelShowTotalDuration1);
                if (viewmodelShowTotalDuration1 != null) {
                    // read viewmodel.showTotalDuration.get()
                    viewmodelShowTotalDuration = viewmodelShowTotalDuration1.get();
                }
                if((dirtyFlags & 0x600400L) != 0) {
                    if(viewmodelShowTotalDuration) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // viewmodel.showTotalDuration.get() ? View.VISIBLE : View.GONE
                    viewmodelShowTotalDurationViewVISIBLEViewGONE = ((viewmodelShowTotalDuration) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x600800L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.subTitle
                androidx.databinding.ObservableField<java.lang.String> viewmodelSubTitle1 = null;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.subTitle
                    viewmodelSubTitle1 = viewmodel.subTitle;
                }
                // Local id 11 ties subTitle to groupExtra's text through 0x800.
                updateRegistration(11, viewmodelSubTitle1);
                if (viewmodelSubTitle1 != null) {
                    // read viewmodel.subTitle.get()
                    viewmodelSubTitle = viewmodelSubTitle1.get();
                }
            }
            if ((dirtyFlags & 0x601000L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.showDistance
                androidx.databinding.ObservableBoolean viewmodelShowDistance1 = null;
                boolean viewmodelShowDistance = false;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.showDistance
                    viewmodelShowDistance1 = viewmodel.showDistance;
                }
                // Local id 12 ties showDistance to the distance view's visibility through 0x1000.
                updateRegistration(12, viewmodelShowDistance1);
                if (viewmodelShowDistance1 != null) {
                    // read viewmodel.showDistance.get()
                    viewmodelShowDistance = viewmodelShowDistance1.get();
                }
                if((dirtyFlags & 0x601000L) != 0) {
                    if(viewmodelShowDistance) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // viewmodel.showDistance.get() ? View.VISIBLE : View.GONE
                    viewmodelShowDistanceViewVISIBLEViewGONE = ((viewmodelShowDistance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x602000L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.showAddress
                androidx.databinding.ObservableBoolean viewmodelShowAddress1 = null;
                boolean viewmodelShowAddress = false;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.showAddress
                    viewmodelShowAddress1 = viewmodel.showAddress;
                }
                // Local id 13 ties showAddress to group's visibility through 0x2000.
                updateRegistration(13, viewmodelShowAddress1);
                if (viewmodelShowAddress1 != null) {
                    // read viewmodel.showAddress.get()
                    viewmodelShowAddress = viewmodelShowAddress1.get();
                }
                if((dirtyFlags & 0x602000L) != 0) {
                    if(viewmodelShowAddress) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // viewmodel.showAddress.get() ? View.VISIBLE : View.GONE
                    viewmodelShowAddressViewVISIBLEViewGONE = ((viewmodelShowAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x604000L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.showSubTitle
                androidx.databinding.ObservableBoolean viewmodelShowSubTitle1 = null;
                boolean viewmodelShowSubTitle = false;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.showSubTitle
                    viewmodelShowSubTitle1 = viewmodel.showSubTitle;
                }
                // Local id 14 ties showSubTitle to groupExtra's visibility through 0x4000.
                updateRegistration(14, viewmodelShowSubTitle1);
                if (viewmodelShowSubTitle1 != null) {
                    // read viewmodel.showSubTitle.get()
                    viewmodelShowSubTitle = viewmodelShowSubTitle1.get();
                }
                if((dirtyFlags & 0x604000L) != 0) {
                    if(viewmodelShowSubTitle) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // viewmodel.showSubTitle.get() ? View.VISIBLE : View.GONE
                    viewmodelShowSubTitleViewVISIBLEViewGONE = ((viewmodelShowSubTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x608000L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.date
                androidx.databinding.ObservableField<java.lang.String> viewmodelDate1 = null;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.date
                    viewmodelDate1 = viewmodel.date;
                }
                // Local id 15 ties date to scheduleDate's text through 0x8000.
                updateRegistration(15, viewmodelDate1);
                if (viewmodelDate1 != null) {
                    // read viewmodel.date.get()
                    viewmodelDate = viewmodelDate1.get();
                }
            }
            if ((dirtyFlags & 0x610000L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.showScheduleApprovalBlock
                androidx.databinding.ObservableBoolean viewmodelShowScheduleApprovalBlock1 = null;
                boolean viewmodelShowScheduleApprovalBlock = false;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.showScheduleApprovalBlock
                    viewmodelShowScheduleApprovalBlock1 = viewmodel.showScheduleApprovalBlock;
                }
                // Local id 16 ties showScheduleApprovalBlock to its block's visibility through
                // 0x10000.
                updateRegistration(16, viewmodelShowScheduleApprovalBlock1);
                if (viewmodelShowScheduleApprovalBlock1 != null) {
                    // read viewmodel.showScheduleApprovalBlock.get()
                    viewmodelShowScheduleApprovalBlock = viewmodelShowScheduleApprovalBlock1.get();
                }
                if((dirtyFlags & 0x610000L) != 0) {
                    if(viewmodelShowScheduleApprovalBlock) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                    // viewmodel.showScheduleApprovalBlock.get() ? View.VISIBLE : View.GONE
                    viewmodelShowScheduleApprovalBlockViewVISIBLEViewGONE = ((viewmodelShowScheduleApprovalBlock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x620000L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.showTime
                androidx.databinding.ObservableBoolean viewmodelShowTime1 = null;
                boolean viewmodelShowTime = false;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.showTime
                    viewmodelShowTime1 = viewmodel.showTime;
                }
                // Local id 17 ties showTime to timeEstimate's visibility through 0x20000.
                updateRegistration(17, viewmodelShowTime1);
                if (viewmodelShowTime1 != null) {
                    // read viewmodel.showTime.get()
                    viewmodelShowTime = viewmodelShowTime1.get();
                }
                if((dirtyFlags & 0x620000L) != 0) {
                    if(viewmodelShowTime) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // viewmodel.showTime.get() ? View.VISIBLE : View.GONE
                    viewmodelShowTimeViewVISIBLEViewGONE = ((viewmodelShowTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x640000L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.showCheckBox
                androidx.databinding.ObservableBoolean viewmodelShowCheckBox1 = null;
                boolean viewmodelShowCheckBox = false;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.showCheckBox
                    viewmodelShowCheckBox1 = viewmodel.showCheckBox;
                }
                // Local id 18 ties showCheckBox to select's visibility through 0x40000.
                updateRegistration(18, viewmodelShowCheckBox1);
                if (viewmodelShowCheckBox1 != null) {
                    // read viewmodel.showCheckBox.get()
                    viewmodelShowCheckBox = viewmodelShowCheckBox1.get();
                }
                if((dirtyFlags & 0x640000L) != 0) {
                    if(viewmodelShowCheckBox) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // viewmodel.showCheckBox.get() ? View.VISIBLE : View.GONE
                    viewmodelShowCheckBoxViewVISIBLEViewGONE = ((viewmodelShowCheckBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x680000L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.distance
                androidx.databinding.ObservableField<java.lang.String> viewmodelDistance1 = null;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.distance
                    viewmodelDistance1 = viewmodel.distance;
                }
                // Local id 19 ties the distance field to the distance view's text through 0x80000.
                updateRegistration(19, viewmodelDistance1);
                if (viewmodelDistance1 != null) {
                    // read viewmodel.distance.get()
                    viewmodelDistance = viewmodelDistance1.get();
                }
            }
            // time is read here for timeEstimate's text; the view named time shows dueTime
            // instead.
            if ((dirtyFlags & 0x700000L) != 0) {
                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel.time
                androidx.databinding.ObservableField<java.lang.String> viewmodelTime1 = null;
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.time
                    viewmodelTime1 = viewmodel.time;
                }
                updateRegistration(20, viewmodelTime1);
                if (viewmodelTime1 != null) {
                    // read viewmodel.time.get()
                    viewmodelTime = viewmodelTime1.get();
                }
            }
        }
        // Writing phase. Each check repeats the mask of the block that filled its value. A view's
        // text and visibility have separate bits, such as distance text on 0x80000 and visibility
        // on 0x1000, so changing one never rewrites the other.
        if ((dirtyFlags & 0x680000L) != 0) {
            TextViewBindingAdapter.setText(this.distance, viewmodelDistance);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            this.distance.setVisibility(viewmodelShowDistanceViewVISIBLEViewGONE);
        }
        // group shows the address string, not any group name.
        if ((dirtyFlags & 0x600080L) != 0) {
            TextViewBindingAdapter.setText(this.group, viewmodelAddress);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            this.group.setVisibility(viewmodelShowAddressViewVISIBLEViewGONE);
        }
        // groupExtra shows subTitle and is toggled by showSubTitle just below.
        if ((dirtyFlags & 0x600800L) != 0) {
            TextViewBindingAdapter.setText(this.groupExtra, viewmodelSubTitle);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            this.groupExtra.setVisibility(viewmodelShowSubTitleViewVISIBLEViewGONE);
        }
        // locationHeader's visibility follows showTotalDuration; the text set next is the total
        // duration.
        if ((dirtyFlags & 0x600400L) != 0) {
            this.locationHeader.setVisibility(viewmodelShowTotalDurationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            TextViewBindingAdapter.setText(this.locationHeaderText, viewmodelTotalDuration);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            TextViewBindingAdapter.setText(this.price, viewmodelPrice);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            this.price.setVisibility(viewmodelShowPriceViewVISIBLEViewGONE);
        }
        // scheduleApprovalBlock only has its visibility bound, with no text from this binding.
        if ((dirtyFlags & 0x610000L) != 0) {
            this.scheduleApprovalBlock.setVisibility(viewmodelShowScheduleApprovalBlockViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            TextViewBindingAdapter.setText(this.scheduleDate, viewmodelDate);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            this.scheduleDate.setVisibility(viewmodelShowDateViewVISIBLEViewGONE);
        }
        // Visibility and checked state of select are independent: hiding the checkbox does not
        // change isGigChecked.
        if ((dirtyFlags & 0x640000L) != 0) {
            this.select.setVisibility(viewmodelShowCheckBoxViewVISIBLEViewGONE);
        }
        // Viewmodel-to-view half of the checkbox pair. The other half, view to viewmodel, is
        // selectCheckBoxStatusListener.
        if ((dirtyFlags & 0x600040L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setCheckBoxStatus(this.select, viewmodelIsGigChecked);
        }
        // Only a full refresh attaches the checkbox listener and the row click, since both objects
        // are fixed for the life of the binding. A new viewmodel needs no re-attach because both
        // read mViewmodel when they fire.
        if ((dirtyFlags & 0x400000L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setCheckBoxStatusListener(this.select, selectCheckBoxStatusListener);
            this.ticketHolder.setOnClickListener(mCallback1);
        }
        // The view named time shows dueTime, and its colour follows isDueDateNear in the next
        // step.
        if ((dirtyFlags & 0x600100L) != 0) {
            TextViewBindingAdapter.setText(this.time, viewmodelDueTime);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            this.time.setTextColor(viewmodelIsDueDateNearColorErrorRedColorGray2);
        }
        // timeEstimate shows the time field, and showTime toggles it below.
        if ((dirtyFlags & 0x700000L) != 0) {
            TextViewBindingAdapter.setText(this.timeEstimate, viewmodelTime);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            this.timeEstimate.setVisibility(viewmodelShowTimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewmodelTitle);
        }
        // titleSideBlock's visibility follows showCanRescheduleBlock.
        if ((dirtyFlags & 0x600010L) != 0) {
            this.titleSideBlock.setVisibility(viewmodelShowCanRescheduleBlockViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.evrezo.platform.module.calendar.menu.TicketItemViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is not checked because 1 is the only callback id created here. The viewmodel is
        // read into a local first, so the null check and the call use the same object.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            // With no viewmodel the click does nothing. Otherwise the current viewmodel handles
            // opening the ticket details.
            viewmodel.openTicketDetails();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
