/*
 * Shows a route plan screen: onCreate parses the "location" extra, a JSON array of ticket ids,
 * into a RouteViewModel before the base activity is created. onBindContentView then wires that
 * model to the layout, the toolbar's loading indicator and a map fragment. The model's showLoading
 * flag switches the toolbar spinner on and off. Each route list the model emits on mapData is
 * drawn on the RouteMapView together with the routed locations, the user's location and the
 * tickets.
 */
package com.evrezo.platform.module.gigroute;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.DataBindingActivity;
import com.evrezo.platform.databinding.ActivityRoutePlanBinding;
import com.evrezo.platform.ui.gigroute.RouteMapView;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.rx.RxUtils;

public class RouteActivity extends DataBindingActivity<ActivityRoutePlanBinding>{


    private RouteViewModel routeViewModel = null;

    private RouteMapView gigMapFragment;

    public RouteActivity() {
        super(R.layout.activity_route_plan, "Route Plan");
    }

    @Override
    public void setBaseViewModel() {
        baseViewModel = routeViewModel;
    }


    @Override
    protected void onBindContentView(@NonNull ActivityRoutePlanBinding binding) {
        binding.setViewmodel(routeViewModel);

        binding.toolbar.setTitle(getString(R.string.gig_route));

        setMapFragment();

        // Both subscriptions go into compositeDisposable and are registered before initialize()
        // runs, because mapData is a PublishSubject that does not replay items sent before
        // subscription.
        compositeDisposable.add(RxUtils.toObservable(routeViewModel.showLoading)
                .subscribe(showLoading -> {
                    if(showLoading){
                        binding.toolbar.showLoading();
                    }else{
                        binding.toolbar.hideLoading();
                    }
                }));

        compositeDisposable.add(routeViewModel.mapData
                .observeOn(routeViewModel.uiScheduler)
                .subscribe(routes -> {
                    // Reads locationsToRoute and tickets from the view model when the item
                    // arrives; the model assigns tickets before emitting, so they belong to this
                    // route list.
                    gigMapFragment.setLocationsToRoute(routeViewModel.locationsToRoute, routeViewModel.sessionModel.getLocation());
                    gigMapFragment.drawRoutes(routes, routeViewModel.tickets);
                }));

        routeViewModel.initialize();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String intentId = getIntent().getStringExtra("location");
        String[] ticketsId = GsonUtil.get().fromJson(intentId, String[].class);
        // Built before super.onCreate so the field is already set if the base class calls
        // setBaseViewModel or onBindContentView while it is creating.
        routeViewModel = new RouteViewModel(ticketsId);
        super.onCreate(savedInstanceState);
    }

    private void setMapFragment() {
        try {
            // Reuses a fragment already registered under this tag, such as one restored after
            // recreation, so a second map is not stacked into R.id.map. Any exception is only
            // logged, which can leave gigMapFragment null.
            gigMapFragment = (RouteMapView) getSupportFragmentManager().findFragmentByTag("ticket_gigMapFragment");
            if (gigMapFragment != null) {
                return;
            }
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            gigMapFragment = new RouteMapView();
            tx.add(R.id.map, gigMapFragment, "ticket_gigMapFragment");
            tx.commitAllowingStateLoss();
        } catch (Exception e) {
            AppLogger.error("TicketMapDetails setMapFragment - Can't get the fragment manager here");
        }
    }

}
