/*
 * Runs the profile screen: it binds a ProfileViewModel to the layout, fills a tab row that moves a
 * view pager of sub-pages, and links the outer scrollable header to whichever page is shown.
 * onBindContentView does all the wiring, and it initializes the view model before adding tabs
 * because the optional fifth tab depends on how many pages initialize created. Photo-picker
 * requests and loading status flow from the view model's subjects to the hosting activity and the
 * edit-mode view. The activity reports chosen photos back through the listener set at the end. The
 * keyboard listener registered there is released in onDestroyView.
 */
package com.evrezo.platform.module.profile;

import android.os.Bundle;
import android.view.View;

import com.evrezo.platform.R;
import com.evrezo.platform.databinding.FragmentProfileViewBinding;
import com.evrezo.platform.module.calendar.menu.ScheduleFragment;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.utils.ViewPagerUtils;
import com.google.android.material.tabs.TabLayout;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class ProfileFragment extends ScheduleFragment<FragmentProfileViewBinding> {

    /**
     * One instance per fragment, used as the binding's view model, the activity's photo listener
     * and the base class's baseViewModel.
     */
    private final ProfileViewModel                 profileViewModel = new ProfileViewModel();
    /**
     * Stays null until onBindContentView runs, so refresh does nothing before the view is bound.
     */
    private       FragmentProfileViewBinding       profileBinding;
    private       ViewPagerUtils.CurrentView       currentView      = null;
    private       Unregistrar                      keyboardUnregistrar = null;

    public ProfileFragment() {
        super(R.layout.fragment_profile_view, "Profile Fragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Scrolls the outer layout back to the top and refreshes the view model, which in turn
     * refreshes the page currently shown.
     */
    public void refresh() {
        if (profileBinding != null) {
            profileBinding.scrollableLayout.animateScroll(0)
                .start();
            profileViewModel.refresh();
        }
    }

    @Override
    protected void onBindContentView(final FragmentProfileViewBinding binding) {
        profileBinding = binding;
        binding.setViewmodel(profileViewModel);
        binding.toolbar.setTitle(getString(R.string.profile));
        binding.toolbar.logoutButton.setVisibility(View.VISIBLE);

        // A limit of five keeps every page alive, since there are at most five, so switching tabs
        // does not rebuild a page.
        binding.viewpager.setOffscreenPageLimit(5);
        currentView = ViewPagerUtils.currentView(binding.viewpager);

        // The outer layout asks whether the inner content can still scroll in direction i; the
        // answer comes from the page view currently shown, or is true when no page view is
        // available yet.
        binding.scrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int i) {
                View view = currentView.currentView();
                if (view != null) {
                    return view.canScrollVertically(i);
                }
                return true;
            }
        });

        // The activity opens its photo chooser whenever the view model emits, always with the
        // fixed flags true and false.
        compositeDisposable.add(
            profileViewModel.showPhotoSelectDialog
                .subscribe(aBoolean -> {
                    ((EvrezoBaseActivity) getActivity()).onPhotoSelectRequested(true, false);
                })
        );

        compositeDisposable.add(
            profileViewModel.setEditModeLoading
                .subscribe(status -> {
                    binding.editMode.setLoadingStatus(status);
                })
        );

        // This must run before the tabs are added, because it fills pagerItems and the size of
        // that list decides below whether a fifth tab exists.
        profileViewModel.initialize();
        // Tab order matches the page order built in initialize: profile, password, preferences,
        // certifications, then groups.
        binding.tabTitle.addTab(binding.tabTitle.newTab()
            .setIcon(R.drawable.vector_icon_person));
        binding.tabTitle.addTab(binding.tabTitle.newTab()
            .setIcon(R.drawable.vector_icon_lock));
        binding.tabTitle.addTab(binding.tabTitle.newTab()
            .setIcon(R.drawable.ic_setting));
        binding.tabTitle.addTab(binding.tabTitle.newTab()
            .setIcon(R.drawable.vector_icon_verified_user));

        // pagerItems holds five pages only when the organization shows groups; with four pages,
        // four tabs are added and there is no groups tab.
        if (profileViewModel.pagerItems.size() > 4) {
            binding.tabTitle.addTab(binding.tabTitle.newTab()
                .setIcon(R.drawable.vector_icon_group_work));
        }

        // Selecting a tab moves the pager to the same index.
        binding.tabTitle.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager));
        // While the soft keyboard is open, the outer layout is animated to its maximum scroll
        // offset, which collapses the header above the pager.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(
            getActivity(),
            isOpen -> {
                if (isOpen) {
                    binding.scrollableLayout.animateScroll(binding.scrollableLayout.getMaxScrollY())
                        .start();
                }
            }
        );

        ((EvrezoBaseActivity) getActivity()).setPhotoSelectionListener(profileViewModel);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the view is torn down, and the field is cleared so a
        // later binding can register a fresh one.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setBaseViewModel() {
        baseViewModel = profileViewModel;
    }
}
