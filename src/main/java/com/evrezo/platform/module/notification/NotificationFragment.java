/*
 * Shows the notification list by binding a NotificationViewModel to the layout and marks all
 * stored notifications read when the fragment is hidden after having been shown.
 */
package com.evrezo.platform.module.notification;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.basev2.DataBindingFragment;
import com.evrezo.platform.databinding.FragmentNotificationViewBinding;

public class NotificationFragment extends DataBindingFragment<FragmentNotificationViewBinding> {

    private final NotificationViewModel notificationViewModel = new NotificationViewModel();

    /**
     * Becomes true only through onHiddenChanged(false), so a hide with no earlier show marks
     * nothing read.
     */
    private boolean isVisible = false;

    public NotificationFragment() {
        super(R.layout.fragment_notification_view, "Notification Fragment");
    }

    @Override
    protected void onBindContentView(FragmentNotificationViewBinding viewDataBinding) {
        viewDataBinding.setViewmodel(notificationViewModel);
        viewDataBinding.toolbar.setTitle(getString(R.string.notifications));

    }

    @Override public void onHiddenChanged(boolean hidden) {

        // Only the first hide after a show updates the database, because the flag is cleared here
        // and set again only when shown.
        if (isVisible && hidden) {
            isVisible = false;
            EvrezoApp.getAppComponent().getDatabase().updateNotificationsToRead();
        }

        if (!hidden) {
            isVisible = true;
        }
    }

    /**
     * Hands the same instance bound in onBindContentView to the base class.
     */
    @Override public void setBaseViewModel() {
        baseViewModel = notificationViewModel;
    }
}
