/*
 * Builds the notification list from the database, wrapping each NotificationVo in an initialized
 * NotificationItemViewModel. The list is rebuilt from scratch on every resume and whenever a
 * NotificationsUpdateEvent is delivered on the main thread.
 */
package com.evrezo.platform.module.notification;

import androidx.databinding.ObservableArrayList;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.vos.NotificationVo;
import com.evrezo.platform.events.NotificationsUpdateEvent;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationViewModel extends NavViewModel {

    public final ObservableArrayList<NotificationItemViewModel> itemList = new ObservableArrayList<>();
    // 2 is the generated binding variable id of the item layout's view model
    public final OnItemBind<NotificationItemViewModel> onItemBind = (itemBinding, position, item) -> {
        itemBinding.set(2, R.layout.item_notification);
    };

    public void initialize() {

        // Clearing first keeps repeated rebuilds from resume and update events from duplicating
        // rows.
        itemList.clear();
        for (NotificationVo notificationVo : database.getNotifications()) {
            NotificationItemViewModel item = new NotificationItemViewModel(notificationVo);
            // Items are initialized before being added, so each row already has its text, icon and
            // unread flag when bound.
            item.initialize();
            itemList.add(item);
        }
        subscribe(itemList);
    }

    @Override
    public void resume() {
        // The list is rebuilt before the base class resume runs.
        initialize();
        super.resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationsUpdateEvent notificationsUpdateEvent) {
        initialize();
    }


}
