/*
 * Tracks one photo Uri through its upload and keeps the stored data item in step with it.
 * setUploadUrl and cleanupUnexistingFiles each reload the data item for the ticket from the
 * database and walk its photo list. Entries whose photoUrl equals the local path of the Uri are
 * replaced by the upload URL or dropped. Each then saves the item and returns it to
 * DataItemsVoPool. Only the three-argument constructor sets dataItemVo, ticketId and uriUtils;
 * with the one-argument constructor dataItemVo stays null and both methods skip all database work.
 */
package com.evrezo.platform.data.vos;

import android.net.Uri;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.pools.DataItemsVoPool;
import com.evrezo.platform.utils.interfaces.IUriUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class AmazonRequestVo {
    private DataItemVo dataItemVo;

    private String ticketId;

    //default 3000
    @Getter
    private int photoMaxSize = 3000;

    private IUriUtils uriUtils;

    @Setter
    @Getter
    private Uri uri;

    private String uploadUrl;

    public AmazonRequestVo(Uri uri) {
        this.setUri(uri);
    }

    public AmazonRequestVo(Uri uri, DataItemVo dataItemVo, TicketVo ticketVo) {
        this.dataItemVo = dataItemVo;
        this.ticketId = ticketVo.getId();

        // The subscription's limit replaces the default only when a subscription is present and
        // its limit is positive, so a 0 or negative value keeps 3000.
        if (ticketVo.getSubscriptionData() != null && ticketVo.getSubscriptionData().getPhotoMaxSize() > 0){
            this.photoMaxSize = ticketVo.getSubscriptionData().getPhotoMaxSize();
        }

        uriUtils = EvrezoApp.getAppComponent().getUriUtils();

        this.setUri(uri);
    }

    public DataItemVo getDataItem(){
        return dataItemVo;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;

        if (dataItemVo != null) {
            // The edit starts from the stored copy rather than the object handed to the
            // constructor; a null result skips the rewrite below.
            dataItemVo = EvrezoApp.getAppComponent().getDatabase().getDataItem(ticketId, dataItemVo);
        }

        if (dataItemVo != null && dataItemVo.dataItemPhotoValue != null) {
            PhotoUrlVo[] photosArray = this.dataItemVo.dataItemPhotoValue;
            List<PhotoUrlVo> photoUrlVos = new ArrayList<>();
            for (PhotoUrlVo item : photosArray) {
                if (item.photoUrl.equals(uriUtils.getPath(uri))) {
                    item.photoUrl = uploadUrl;
                }
                photoUrlVos.add(item);
            }
            dataItemVo.dataItemPhotoValue = photoUrlVos.toArray(new PhotoUrlVo[photoUrlVos.size()]);

            EvrezoApp.getAppComponent().getDatabase().updateDataItem(ticketId,dataItemVo);

            // The item goes back to the pool only after it has been saved.
            DataItemsVoPool.recycle(dataItemVo);
        }
    }

    /**
     * Removes the photo matching this uri from the data item and saves the data item.
     */
    public void cleanupUnexistingFiles() {
        if (dataItemVo != null) {
            dataItemVo = EvrezoApp.getAppComponent().getDatabase().getDataItem(ticketId, dataItemVo);
        }

        if (dataItemVo != null && dataItemVo.dataItemPhotoValue != null) {
            PhotoUrlVo[] photosArray = this.dataItemVo.dataItemPhotoValue;

            List<PhotoUrlVo> photoUrlVos = new ArrayList<>();
            for (PhotoUrlVo item : photosArray) {
                // This is the inverse of the match in setUploadUrl: everything except the entry
                // for this Uri's path is kept, so the saved array is one shorter for each match.
                if (!item.photoUrl.equals(uriUtils.getPath(uri))) {
                    photoUrlVos.add(item);
                }
            }
            dataItemVo.dataItemPhotoValue = photoUrlVos.toArray(new PhotoUrlVo[photoUrlVos.size()]);

            EvrezoApp.getAppComponent().getDatabase().updateDataItem(ticketId, dataItemVo);

            DataItemsVoPool.recycle(dataItemVo);
        }
    }

    /**
     * The last path segment of the Uri, e.g. "a.jpg" for ".../photos/a.jpg".
     */
    public String getFilename() {
        return uri.getLastPathSegment();
    }
}
