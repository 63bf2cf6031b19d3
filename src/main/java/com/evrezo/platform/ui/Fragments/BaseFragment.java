/*
 * Base fragment whose lifecycle callbacks each call the Fragment superclass inside a try block. An
 * exception from that call is logged through AppLogger.error with a label and the exception text,
 * then swallowed instead of propagating. Subclasses that override these callbacks and call super
 * get this only for the superclass step; their own code is not covered.
 */
package com.evrezo.platform.ui.Fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evrezo.platform.utils.AppLogger;

public class BaseFragment extends Fragment {

    @Override
    public void onStart() {
        try {
            // If super.onStart throws, the method returns normally after logging, so the lifecycle
            // continues.
            super.onStart();
        } catch (Exception ex) {
            AppLogger.error("BaseFragment onStart " + ex.toString());
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception ex) {
            AppLogger.error("BaseFragment onResume " + ex.toString());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
        } catch (Exception ex) {
            AppLogger.error("BaseFragment onResume " + ex.toString());
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception ex) {
            AppLogger.error("BaseFragment onDestroy " + ex.toString());
        }
    }

    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
        } catch (Exception ex) {
            AppLogger.error("BaseFragment onDestroy " + ex.toString());
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
        } catch (Exception ex) {
            AppLogger.error("BaseFragment onPause " + ex.toString());
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
        } catch (Exception ex) {
            AppLogger.error("BaseFragment onStop " + ex.toString());
        }
    }
}
