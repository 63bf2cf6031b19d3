/*
 * Tracks one product barcode step: its title, the started, completed and checked flags, a target
 * id, and a metadata map from which the scan key and the product picture URL are read.
 */
package com.evrezo.platform.data.vos;

import java.util.HashMap;

public class ProductBarcodeStateVo {

    public String title = "";
    public boolean started;
    public boolean completed;
    public boolean checked;
    public long targetId = 0;
    public HashMap<String,String> targetMetadata;

    /**
     * Returns the upc_scan_key entry, or null when there is no map or the key is absent;
     * getProductPicUrl does the same with target_image_url.
     */
    public String getUpcScanKey() {

        if(targetMetadata != null && targetMetadata.containsKey("upc_scan_key")){
            return targetMetadata.get("upc_scan_key");
        }
        return null;
    }

    public String getProductPicUrl() {

        if(targetMetadata != null && targetMetadata.containsKey("target_image_url")){
            return targetMetadata.get("target_image_url");
        }
        return null;
    }

    /**
     * Resets the instance for reuse; title becomes null here, whereas a new instance starts with
     * an empty string.
     */
    public void cleanState() {

        title = null;
        started = completed = checked = false;
        targetId = 0;
        targetMetadata = null;
    }

    @Override
    public String toString() {

        return "ProductBarcodeStateVo" +
                "\ntitle: " + title +
                "started: " + started +
                "completed: " + completed +
                "checked: " + checked +
                "targetId: " + targetId +
                "getUpcScanKey: " + getUpcScanKey() +
                "getProductPicUrl: " + getProductPicUrl();

    }
}
