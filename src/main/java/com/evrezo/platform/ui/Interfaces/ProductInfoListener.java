/*
 * Callbacks for product info requests by name and history requests by barcode.
 */
package com.evrezo.platform.ui.Interfaces;

public interface ProductInfoListener {
    void onProductInfoClicked(String name);
    void onProductHistoryClicked(String barcode);
}
