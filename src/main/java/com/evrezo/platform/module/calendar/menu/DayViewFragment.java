/*
 * Shows one calendar day together with a child map fragment, which is shown when the day has
 * tickets and hidden when it has none. onViewCreated first attaches or reuses the MapDayView child
 * and then initializes the view model. onBindContentView subscribes to the view model's
 * mapTicketsSubject on its UI scheduler and pushes each ticket list into that map. The
 * subscription is kept in the base class's compositeDisposable. The map settings toggles and
 * show/hide do nothing until the map fragment has been assigned.
 */
package com.evrezo.platform.module.calendar.menu;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.databinding.FragmentDayViewBinding;
import com.evrezo.platform.ui.calendar.schedule.MapDayView;

import org.joda.time.DateTime;

public class DayViewFragment extends ScheduleFragment<FragmentDayViewBinding> {
    private FragmentDayViewBinding viewBinding;
    /**
     * One view model per fragment instance, created with the fragment; it is bound to the layout
     * and also handed to the base class in setBaseViewModel.
     */
    private final DayFragmentViewModel viewModel = new DayFragmentViewModel();

    /**
     * Assigned only in addFragments, either to a restored child or to a new one.
     */
    private MapDayView mapFragment;

    public DayViewFragment() {
        super(R.layout.fragment_day_view, "Day Fragment");
    }

    @Override
    protected void onBindContentView(FragmentDayViewBinding viewBinding) {
        this.viewBinding = viewBinding;
        this.viewBinding.setViewmodel(viewModel);
        setToolBar(viewBinding.toolbar);
        compositeDisposable.add(
            viewModel.mapTicketsSubject
                .observeOn(viewModel.uiScheduler)
                .subscribe(tickets -> {
                    // A non-empty list is copied into an array for the map and the map is shown.
                    // An empty list clears the map's content and hides the child fragment.
                    if(tickets.size() > 0) {
                        mapFragment.setTicketsList(tickets.toArray(new TicketVo[0]));
                        showMap();
                    } else {
                        mapFragment.clearMap();
                        hideMap();
                    }
                }));
    }
    /**
     * On restore, reuses the child MapDayView tagged "mapDayView" if one is found, and otherwise
     * creates a new one. The fragment is only added when it is not already attached, so a restored
     * instance is never added twice.
     */
    protected void addFragments(Bundle savedInstanceState) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        FragmentManager fragmentManager = getChildFragmentManager();
        // Without saved state there can be no restored child, so a new map is created.
        if(savedInstanceState != null) {
            if (fragmentManager.findFragmentByTag("mapDayView") instanceof MapDayView) {
                mapFragment = (MapDayView) fragmentManager.findFragmentByTag("mapDayView");
            } else {
                mapFragment = new MapDayView();
            }
        } else {
            mapFragment = new MapDayView();
        }
        if (!mapFragment.isAdded())
            fragmentTransaction.add(R.id.map_fragment, mapFragment, "mapDayView");

        // commitAllowingStateLoss lets the transaction go through even after the host's state has
        // been saved; in that case the change may be lost on a later restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view holding the R.id.map_fragment container exists, and before
        // initialize so the map child is in place when the view model starts.
        addFragments(savedInstanceState);
        viewModel.initialize();
    }

    public void selectDateTime(DateTime dateTime) {
        viewModel.selectDateTime(dateTime);
    }

    public View getFragmentView() {
        return viewBinding.getRoot();
    }

    /**
     * Show and hide only toggle the child's visibility without removing it, so the map keeps its
     * state. Both do nothing while mapFragment is still null.
     */
    public void showMap(){
        if(mapFragment != null){
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.show(mapFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public void hideMap(){
        if(mapFragment != null){
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(mapFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public void turnOffMapSettings() {
        if(mapFragment!=null){
            mapFragment.turnOffMapSettings();
        }
    }

    public void turnOnMapSettings() {
        if(mapFragment!=null){
            mapFragment.turnOnMapSettings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(
            R.string.calendar));
    }

    @Override
    public void setBaseViewModel() {
        // Exposes the same view model that the layout binds to the base class through
        // baseViewModel.
        baseViewModel = viewModel;
    }
}
