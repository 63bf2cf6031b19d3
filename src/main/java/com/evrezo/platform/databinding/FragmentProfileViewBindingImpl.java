/*
 * Binds a profile screen's views to a ProfileViewModel and keeps them in sync both ways. Setting
 * the view model, or any registered observable changing, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears that mask, re-reads only the observables whose
 * bits are set, moves its listeners onto them, and pushes their values into text, visibility,
 * image, tab and pager views. Data also flows back: a tab change in the pager writes the page
 * index into currentPage. A click on the avatar calls changeImage on the view model.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrezo.platform.R;
import com.evrezo.platform.module.profile.ProfileViewModel;
import com.evrezo.platform.utils.BindingUtilAdapter;

public class FragmentProfileViewBindingImpl extends FragmentProfileViewBinding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings gets null here and only walks this layout's own
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression; for example R.id.toolbar lands in slot 11 and is read back as bindings[11]
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.scrollable_layout, 12);
        sViewsWithIds.put(R.id.container_user_info, 13);
        sViewsWithIds.put(R.id.edit_mode, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Reverse binding for the pager's page: BindingUtilAdapter.getCurrentTab reads the shown tab
     * and the listener stores it in viewmodel.currentPage. If the view model or its currentPage is
     * null, the change is dropped and nothing is stored.
     */
    private InverseBindingListener viewpagercurrentPageAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.currentPage.get()
            //         is viewmodel.currentPage.set((int) {})
            int viewpagerCurrentPage = BindingUtilAdapter.getCurrentTab(viewpager);
            // viewmodel
            ProfileViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.currentPage != null
            boolean viewmodelCurrentPageJavaLangObjectNull = false;
            // viewmodel.currentPage
            androidx.databinding.ObservableInt viewmodelCurrentPage = null;



            // mViewmodel is read once into a local, so the null check and the write below see the
            // same object even if setViewmodel runs meanwhile.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCurrentPage = viewmodel.currentPage;

                viewmodelCurrentPageJavaLangObjectNull = (viewmodelCurrentPage) != (null);
                if (viewmodelCurrentPageJavaLangObjectNull) {




                    // ObservableInt.set notifies only when the value changes; a real change
                    // reaches onChangeViewmodelCurrentPage, sets bit 0x4 and rebinds the tab and
                    // pager to this same index.
                    viewmodelCurrentPage.set(((int) (viewpagerCurrentPage)));
                }
            }
        }
    };
    /**
     * Click listener for the avatar, built in the constructor with source id 1; each click is
     * routed to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * One bit per piece of state awaiting a rebind; the meaning of bits 0 to 11 is listed in the
     * flag mapping after the class. It starts with every bit set, but the constructor's
     * invalidateAll replaces that with 0x800. Every read-modify-write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects 15 views into an array; the ids in sViewsWithIds fill
     * slots 11 to 14.
     */
    public FragmentProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, 0 to 9, matching the updateRegistration calls
        // and the onFieldChange cases. The views follow in the parameter order of the base class
        // constructor, each taken from its slot in bindings.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.evrezo.platform.ui.profile.userAvatar.EditMode) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (ru.noties.scrollable.ScrollableLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.evrezo.platform.ui.views.toolbars.ToolBarSection) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Clears the tag on each bound view once the view has been located.
        this.address.setTag(null);
        this.background.setTag(null);
        this.email.setTag(null);
        this.initial.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.organization.setTag(null);
        this.phone.setTag(null);
        this.tabTitle.setTag(null);
        this.userAvatar.setTag(null);
        this.viewpager.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; no view shows model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 11 (0x800) is part of every group mask tested in executeBindings, so this
                // one bit makes every section run and also re-attaches the click and tab
                // listeners. Assigning rather than OR-ing loses nothing, because 0x800 already
                // covers every group.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a change and the executeBindings pass that
        // clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the same id that setViewmodel passes to notifyPropertyChanged. Any other id
     * is refused with false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 is part of every group mask, so the next pass re-reads every field of the new
     * model and moves all ten registrations onto it. With null, every local keeps its default:
     * texts null, address, email and phone GONE, background GONE, initial VISIBLE and page 0.
     */
    public void setViewmodel(@Nullable com.evrezo.platform.module.profile.ProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot an observable was registered under in executeBindings. Each handler
     * ORs in the bit 1 << slot, for example slot 4 (address) sets 0x10. Returning true tells the
     * base class to schedule a rebind; an unknown slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProfileImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCurrentPage((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewmodelPagerItems((androidx.databinding.ObservableList<com.evrezo.platform.basev2.NavViewModel>) object, fieldId);
            case 4 :
                return onChangeViewmodelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelPrimaryEmailAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelOrganization((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelCircularImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelImageInitials((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-value change these observables report. Any other field
     * id returns false and leaves the flags untouched.
     */
    private boolean onChangeViewmodelShowProfileImage(androidx.databinding.ObservableBoolean ViewmodelShowProfileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFullName(androidx.databinding.ObservableField<java.lang.String> ViewmodelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentPage(androidx.databinding.ObservableInt ViewmodelCurrentPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPagerItems(androidx.databinding.ObservableList<com.evrezo.platform.basev2.NavViewModel> ViewmodelPagerItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddress(androidx.databinding.ObservableField<java.lang.String> ViewmodelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPrimaryEmailAddress(androidx.databinding.ObservableField<java.lang.String> ViewmodelPrimaryEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOrganization(androidx.databinding.ObservableField<java.lang.String> ViewmodelOrganization, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCircularImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewmodelCircularImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelImageInitials(androidx.databinding.ObservableField<java.lang.String> ViewmodelImageInitials, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask inside one lock, so a change that arrives during this pass sets
     * fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrezo.platform.module.profile.ProfileViewModel viewmodel = mViewmodel;
        int viewmodelShowProfileImageViewVISIBLEViewGONE = 0;
        int viewmodelShowProfileImageViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewmodelShowProfileImage = null;
        boolean viewmodelShowProfileImageGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFullName = null;
        java.lang.String viewmodelFullNameGet = null;
        androidx.databinding.ObservableInt viewmodelCurrentPage = null;
        int viewmodelCurrentPageGet = 0;
        androidx.databinding.ObservableList<com.evrezo.platform.basev2.NavViewModel> viewmodelPagerItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.evrezo.platform.basev2.NavViewModel> viewmodelOnItemBind = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelAddress = null;
        java.lang.String viewmodelAddressGet = null;
        int viewmodelAddressLengthViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPrimaryEmailAddress = null;
        java.lang.String viewmodelPrimaryEmailAddressGet = null;
        int viewmodelPrimaryEmailAddressLengthViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        java.lang.String viewmodelPhoneGet = null;
        int viewmodelPhoneLengthViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelOrganization = null;
        java.lang.String viewmodelOrganizationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelCircularImageUrl = null;
        java.lang.String viewmodelCircularImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelImageInitials = null;
        java.lang.String viewmodelImageInitialsGet = null;

        // 0xfff covers bits 0 to 11, the only bits set outside this method, so the whole read
        // phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each group mask is its own bit plus 0xc00, the view-model and invalidate bits. For
            // example, 0xc01 runs this section when showProfileImage changed, a new model was set,
            // or invalidateAll was called.
            if ((dirtyFlags & 0xc01L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.showProfileImage
                        viewmodelShowProfileImage = viewmodel.showProfileImage;
                    }
                    // Moves slot 0's listener onto the current observable, or drops it when the
                    // value is null, so an old model's observable can no longer dirty this
                    // binding.
                    updateRegistration(0, viewmodelShowProfileImage);


                    if (viewmodelShowProfileImage != null) {
                        // read viewmodel.showProfileImage.get()
                        viewmodelShowProfileImageGet = viewmodelShowProfileImage.get();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewmodelShowProfileImageGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewmodel.showProfileImage.get() ? View.VISIBLE : View.GONE
                    viewmodelShowProfileImageViewVISIBLEViewGONE = ((viewmodelShowProfileImageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewmodel.showProfileImage.get() ? View.GONE : View.VISIBLE
                    viewmodelShowProfileImageViewGONEViewVISIBLE = ((viewmodelShowProfileImageGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc02L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.fullName
                        viewmodelFullName = viewmodel.fullName;
                    }
                    updateRegistration(1, viewmodelFullName);


                    if (viewmodelFullName != null) {
                        // read viewmodel.fullName.get()
                        viewmodelFullNameGet = viewmodelFullName.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.currentPage
                        viewmodelCurrentPage = viewmodel.currentPage;
                    }
                    updateRegistration(2, viewmodelCurrentPage);


                    if (viewmodelCurrentPage != null) {
                        // read viewmodel.currentPage.get()
                        viewmodelCurrentPageGet = viewmodelCurrentPage.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.pagerItems
                        viewmodelPagerItems = viewmodel.pagerItems;
                        // read viewmodel.onItemBind
                        viewmodelOnItemBind = viewmodel.onItemBind;
                    }
                    // The list is registered but not read element by element; it goes to the pager
                    // adapter as a whole, and any list change sets bit 0x8.
                    updateRegistration(3, viewmodelPagerItems);

            }
            if ((dirtyFlags & 0xc10L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.address
                        viewmodelAddress = viewmodel.address;
                    }
                    updateRegistration(4, viewmodelAddress);


                    if (viewmodelAddress != null) {
                        // read viewmodel.address.get()
                        viewmodelAddressGet = viewmodelAddress.get();
                    }


                    // read viewmodel.address.get().length() > 0
                    boolean viewmodelAddressLengthInt0 = ((viewmodelAddressGet != null) ? (viewmodelAddressGet.length()) : (0)) > (0);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewmodelAddressLengthInt0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewmodel.address.get().length() > 0 ? View.VISIBLE : View.GONE
                    viewmodelAddressLengthViewVISIBLEViewGONE = ((viewmodelAddressLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc20L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.primaryEmailAddress
                        viewmodelPrimaryEmailAddress = viewmodel.primaryEmailAddress;
                    }
                    updateRegistration(5, viewmodelPrimaryEmailAddress);


                    if (viewmodelPrimaryEmailAddress != null) {
                        // read viewmodel.primaryEmailAddress.get()
                        viewmodelPrimaryEmailAddressGet = viewmodelPrimaryEmailAddress.get();
                    }


                    // read viewmodel.primaryEmailAddress.get().length() > 0
                    boolean viewmodelPrimaryEmailAddressLengthInt0 = ((viewmodelPrimaryEmailAddressGet != null) ? (viewmodelPrimaryEmailAddressGet.length()) : (0)) > (0);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewmodelPrimaryEmailAddressLengthInt0) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewmodel.primaryEmailAddress.get().length() > 0 ? View.VISIBLE : View.GONE
                    viewmodelPrimaryEmailAddressLengthViewVISIBLEViewGONE = ((viewmodelPrimaryEmailAddressLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.phone
                        viewmodelPhone = viewmodel.phone;
                    }
                    updateRegistration(6, viewmodelPhone);


                    if (viewmodelPhone != null) {
                        // read viewmodel.phone.get()
                        viewmodelPhoneGet = viewmodelPhone.get();
                    }


                    // read viewmodel.phone.get().length() > 0
                    boolean viewmodelPhoneLengthInt0 = ((viewmodelPhoneGet != null) ? (viewmodelPhoneGet.length()) : (0)) > (0);
                if((dirtyFlags & 0xc40L) != 0) {
                    if(viewmodelPhoneLengthInt0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewmodel.phone.get().length() > 0 ? View.VISIBLE : View.GONE
                    viewmodelPhoneLengthViewVISIBLEViewGONE = ((viewmodelPhoneLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc80L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.organization
                        viewmodelOrganization = viewmodel.organization;
                    }
                    updateRegistration(7, viewmodelOrganization);


                    if (viewmodelOrganization != null) {
                        // read viewmodel.organization.get()
                        viewmodelOrganizationGet = viewmodelOrganization.get();
                    }
            }
            // 0xd00 is 0x100 (circularImageUrl) plus 0xc00.
            if ((dirtyFlags & 0xd00L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.circularImageUrl
                        viewmodelCircularImageUrl = viewmodel.circularImageUrl;
                    }
                    updateRegistration(8, viewmodelCircularImageUrl);


                    if (viewmodelCircularImageUrl != null) {
                        // read viewmodel.circularImageUrl.get()
                        viewmodelCircularImageUrlGet = viewmodelCircularImageUrl.get();
                    }
            }
            // 0xe00 is 0x200 (imageInitials) plus 0xc00.
            if ((dirtyFlags & 0xe00L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.imageInitials
                        viewmodelImageInitials = viewmodel.imageInitials;
                    }
                    updateRegistration(9, viewmodelImageInitials);


                    if (viewmodelImageInitials != null) {
                        // read viewmodel.imageInitials.get()
                        viewmodelImageInitialsGet = viewmodelImageInitials.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.address, viewmodelAddressGet);
            this.address.setVisibility(viewmodelAddressLengthViewVISIBLEViewGONE);
        }
        // Background and initial take opposite visibilities, so exactly one of the two shows at a
        // time.
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            this.background.setVisibility(viewmodelShowProfileImageViewVISIBLEViewGONE);
            this.initial.setVisibility(viewmodelShowProfileImageViewGONEViewVISIBLE);
        }
        // The image URL is applied to background even while it is GONE, so the image is already
        // loaded if showProfileImage later turns true.
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1

            com.evrezo.platform.utils.BindingUtilAdapter.setCircularImageUrl(this.background, viewmodelCircularImageUrlGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.email, viewmodelPrimaryEmailAddressGet);
            this.email.setVisibility(viewmodelPrimaryEmailAddressLengthViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.initial, viewmodelImageInitialsGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.name, viewmodelFullNameGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.organization, viewmodelOrganizationGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
            this.phone.setVisibility(viewmodelPhoneLengthViewVISIBLEViewGONE);
        }
        // The tab strip and the pager get the same index. If setting the page fires the tab
        // listener, the listener writes back that same value, and ObservableInt.set does not
        // notify for an unchanged value, so the round trip stops there.
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            com.evrezo.platform.utils.BindingUtilAdapter.setCurrentTab(this.tabTitle, viewmodelCurrentPageGet);
            com.evrezo.platform.utils.BindingUtilAdapter.setCurrentPage(this.viewpager, viewmodelCurrentPageGet);
        }
        // Only invalidateAll sets 0x800, so the click and tab-change listeners are attached on a
        // full bind, not on every data change.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            this.userAvatar.setOnClickListener(mCallback2);
            com.evrezo.platform.utils.BindingUtilAdapter.setTabChangedListener(this.viewpager, viewpagercurrentPageAttrChanged);
        }
        // Rebuilds the pager adapter from the items and from the item binding made from
        // onItemBind; both are null when the view model is null.
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewpager, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewmodelOnItemBind), viewmodelPagerItems, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.evrezo.platform.module.profile.ProfileViewModel viewmodel = mViewmodel;



        // Reached from mCallback2 when the avatar is clicked. sourceId is not checked because
        // mCallback2 is the only callback created here. With no view model the click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.changeImage();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewmodel.showProfileImage
//   flag 1 (0x2L): viewmodel.fullName
//   flag 2 (0x4L): viewmodel.currentPage
//   flag 3 (0x8L): viewmodel.pagerItems
//   flag 4 (0x10L): viewmodel.address
//   flag 5 (0x20L): viewmodel.primaryEmailAddress
//   flag 6 (0x40L): viewmodel.phone
//   flag 7 (0x80L): viewmodel.organization
//   flag 8 (0x100L): viewmodel.circularImageUrl
//   flag 9 (0x200L): viewmodel.imageInitials
//   flag 10 (0x400L): viewmodel
//   flag 11 (0x800L): null
//  end flag mapping
