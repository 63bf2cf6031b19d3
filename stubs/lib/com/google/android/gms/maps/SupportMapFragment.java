// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Play services maps), which this host lacks: an
// androidx Fragment whose view is the plain map view of the in-memory GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Each view the fragment creates gets its own GoogleMap. Callbacks given to getMapAsync run on the
 * main looper once that view exists.
 */
public class SupportMapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapCanvasView view = new MapCanvasView(inflater.getContext());
        map = new GoogleMap(view);
        deliverPendingCallbacks();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (map != null) {
            map.onDetached();
            map = null;
        }
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null");
        }
        pendingCallbacks.add(callback);
        if (map != null) {
            deliverPendingCallbacks();
        }
    }

    private void deliverPendingCallbacks() {
        handler.post(() -> {
            GoogleMap ready = map;
            if (ready == null) {
                return;
            }
            List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(ready);
            }
        });
    }
}
