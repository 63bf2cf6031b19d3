// Stand-in for com.google.android.gms.tasks.OnFailureListener (Google Play services tasks), which this host lacks.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
