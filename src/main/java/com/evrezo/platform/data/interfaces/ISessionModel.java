/*
 * Declares the user session. It covers loading the server version, login with credentials, token
 * refresh, user data and password updates, the last location with its timestamp and its requested
 * and denied flags, calendar sync settings, app rating state, the organization, the secret and the
 * user, plus clear().
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.models.SessionModel;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.data.vos.session.OrganizationVo;
import com.evrezo.platform.utils.ICallBack;

import java.util.Map;

@SuppressWarnings({"unused", "Convert2Diamond"})
public interface ISessionModel {

  void loadServerVersion(ICallBack<Boolean> callback);

  void authenticate(String username, String password);

  // Unlike authenticate, this reports its outcome through the callback. isFacebookInteg is a boxed
  // Boolean, so callers may pass null.
  void refreshAuthorization(String token, Boolean isFacebookInteg, ICallBack<Boolean> callback);

  void updateUserData(Map<String, Object> map);

  void updateUserPassword(String newPassword, String oldPassword);

  boolean setLocation(LocationVo locationVo);

  void setLocationRequested(boolean isRequested);

  void setLocationDenied(boolean isDenied);

  boolean getLocationRequested();

  boolean getLocationDenied();

  LocationVo getLocation();

  boolean isSyncCalendar();

  void setSyncCalendar(boolean syncCalendar);

  String getCalendarAccount();

  void setCalendarAccount(String calendarAccount);

  void clear();

  void loadUserData();

  SessionModel.AppRating getAppRating();

  void setAppRating(Boolean isAppRatedByUser);

  void neverShowAppRating(Boolean neverShow);

  long getLocationTimestamp();

  OrganizationVo getOrg();

  void setOrg(OrganizationVo org);

  String getOldSecret();

  String getSecret();

  void setSecret(String value);

  CustomerVo getUser();

  void setUser(CustomerVo customerJson);
}
