/*
 * No-argument callback signalling that a signature has been detected.
 */
package com.evrezo.platform.ui.Interfaces;

public interface SignatureListener {
    void onSignatureDetected();
}
