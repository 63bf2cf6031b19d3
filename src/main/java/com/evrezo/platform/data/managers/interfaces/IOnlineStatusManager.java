/*
 * Declares a synchronous online check, an asynchronous connection-quality lookup through
 * ICallBack, and a model reset.
 */
package com.evrezo.platform.data.managers.interfaces;

import com.evrezo.platform.data.managers.OnlineStatusManager;
import com.evrezo.platform.utils.ICallBack;

public interface IOnlineStatusManager {
    boolean isOnline();
    void getConnectionQuality(ICallBack<OnlineStatusManager.ConnectionQuality> callBack);
    void clearModel();
}
