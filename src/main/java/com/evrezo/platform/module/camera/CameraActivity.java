/*
 * Shows the camera preview for a photo-picking session whose state and saving logic live in
 * CameraViewModel. The view model asks for a shot by emitting on takePictureSubject, the activity
 * calls takePicture on the UI scheduler, and the result comes back through the view model's
 * cameraListener. The camera is opened in onResume, closed in onPause and destroyed in onDestroy.
 * The preview's location is set from the best known device fix at bind time and updated on every
 * UserLocationEvent.
 */
package com.evrezo.platform.module.camera;

import android.location.Location;
import android.os.Bundle;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.DataBindingActivity;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.databinding.ActivityCameraBinding;
import com.evrezo.platform.events.UserLocationEvent;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Gesture;
import com.otaliastudios.cameraview.GestureAction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraActivity extends DataBindingActivity<ActivityCameraBinding> {

    /**
     * Stays null until onCreate assigns it, and setBaseViewModel and onBindContentView both read
     * it.
     */
    private CameraViewModel cameraViewModel=null;
    private CameraView cameraView;

    @Override
    public void setBaseViewModel() {
        this.baseViewModel=cameraViewModel;
    }

    public CameraActivity() {
        super(R.layout.activity_camera, "camera");
    }

    @Override
    protected void onBindContentView(ActivityCameraBinding binding) {
        binding.setViewmodel(cameraViewModel);
        this.cameraView=binding.camera;
        // The view model's listener receives each PictureResult and writes it into the session
        // folder.
        this.cameraView.addCameraListener(cameraViewModel.cameraListener);
        this.cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM); // Pinch for zoom
        this.cameraView.mapGesture(Gesture.TAP, GestureAction.FOCUS_WITH_MARKER); // Tap for focus
        // Seeds the location with the best known fix; if there is none, the camera has no location
        // until a UserLocationEvent arrives.
        LocationVo vo=deviceLocationManager.getCurrentBestLocation();
        if(vo!=null){
            this.cameraView.setLocation(getLocation(vo.latitude,vo.longitude));
        }
        // takePicture must run on the UI scheduler, so each request is moved there; the
        // subscription is kept in compositeDisposable.
        compositeDisposable.add(cameraViewModel.takePictureSubject.subscribeOn(cameraViewModel.ioScheduler).observeOn(cameraViewModel.uiScheduler).subscribe(a->{
            cameraView.takePicture();
        }));
    }

    @Override
    public void onResume() {
        // cameraView is set only in onBindContentView, so lifecycle calls made before binding skip
        // the camera.
        if(cameraView!=null){
            cameraView.open();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if(cameraView!=null){
            cameraView.close();
        }
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(UserLocationEvent event) {
        // Ignores events that arrive before binding or that carry no location.
        if(cameraView!=null&&event.userLocation!=null){
            cameraView.setLocation(getLocation(event.userLocation.latitude,event.userLocation.longitude));
        }
    }

    private Location getLocation(double lat,double lng){
        // The provider name is empty; only latitude and longitude are set on the Location.
        Location location = new Location("");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    @Override
    public void onDestroy() {
        if(cameraView!=null){
            cameraView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the view model exists for any callback the base class
        // makes during creation.
        this.cameraViewModel = new CameraViewModel();
        super.onCreate(savedInstanceState);
    }
}
