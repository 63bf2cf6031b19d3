/*
 * Callback giving a toggled certification Switch, a checked flag and a certification id.
 */
package com.evrezo.platform.ui.Interfaces;

import android.widget.Switch;

public interface CertificationAdapterListener {

    void onCertificationToggled(final Switch compoundButton, final boolean chek, final long certificationId);

}
