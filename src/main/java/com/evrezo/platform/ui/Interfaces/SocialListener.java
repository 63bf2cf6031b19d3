/*
 * Callbacks for selecting, and finishing, Facebook, LinkedIn and Google social flows.
 */
package com.evrezo.platform.ui.Interfaces;

public interface SocialListener {

    void onFacebookFinished();

    void onLinkedInFinished();

    void onGoogleFinished();

    void onFacebookSelected();

    void onLinkedInSelected();

    void onGoogleSelected();
}
