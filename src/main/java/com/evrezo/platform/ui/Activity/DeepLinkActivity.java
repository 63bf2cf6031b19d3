/*
 * Routes an incoming intent. A data URI whose path contains an invitation marker opens
 * registration, and one with "reset-password" opens password reset; both pass the URI query along
 * and finish onCreate. Any other intent resets the notification count, and if it has extras, a
 * notification parsed from the "json" extra goes to the notification handler. That notification is
 * null when the extra is missing or fails to parse.
 */
package com.evrezo.platform.ui.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.managers.interfaces.INotificationsManager;
import com.evrezo.platform.data.vos.NotificationVo;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.google.gson.Gson;

import javax.inject.Inject;

import org.json.JSONObject;

public class DeepLinkActivity extends AppCompatActivity {

  @Inject
  protected ISingleTicketModel singleTicketModel;
  @Inject
  protected IIntentUtil intentUtil;
  private INotificationsManager notificationsManager;

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    EvrezoApp.getAppComponent().inject(this);

    super.onCreate(savedInstanceState);
    Intent intent = getIntent();

    final Uri data = intent.getData();

    // Both the hyphen and underscore spellings are accepted, and the whole query string is handed
    // on unparsed.
    if (data != null && (data.getPath().contains("accept-invitation") || data.getPath().contains("accept_invitation"))) {
      intentUtil.launchRegisterScreen(this, data.getQuery());
      return;
    } else if (data != null && data.getPath().contains("reset-password")) {
      intentUtil.launchResetPasswordScreen(this, data.getQuery());
      return;
    }

    // Reached only when neither link matched, so opening an invitation or reset link leaves the
    // notification count untouched.
    this.notificationsManager = EvrezoApp.getAppComponent().getNotificationsManager();
    this.notificationsManager.resetNotificationsCount();

    if (intent.getExtras() != null) {
      NotificationVo notification = null;

      // The string is first parsed as a JSONObject, so malformed JSON is caught and logged rather
      // than passed on to Gson.
      if (intent.getExtras().containsKey("json")) {
        try {
          final JSONObject json = new JSONObject(getIntent().getExtras().getString("json"));

          notification = new Gson().fromJson(json.toString(), NotificationVo.class);
        } catch (Exception e) {
          Log.e("val_logs", "ERROR DeepLinkActivity onCreate " + e.toString());
        }

      }

      // Called for any intent with extras, even when no notification could be built, so the
      // handler receives null in that case.
      EvrezoApp.getAppComponent().getNotificationUtils().onNotification(notification);
    }
  }

}
