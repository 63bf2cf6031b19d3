package com.evrezo.platform.utils.interfaces;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.evrezo.platform.data.vos.calendar.TicketsToScheduleVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.ticket.TicketActivity;

public interface IIntentUtil {
    void startMainActivity(Activity activity, String section);
    void returnToMainActivity(Activity activity);
    void launchLoginScreenInvalidatedToken(Context context);
    void launchForgotPasswordScreen(Activity activity);
    void launchRegisterScreen(Activity activity, String query);
    void launchResetPasswordScreen(Activity activity, String query);
    void openMarketToEvrezoPlayServices(Activity activity);
    void launchTicketDetailActivity(Activity activity, TicketActivity.From from, String ticketId);
    void launchTicketDetailActivity(Activity activity, String transitionDir, TicketActivity.From from);
    void launchQuestionListActivity(Activity activity, TicketActivity.From from, String ticketId, String transitionDir);
    void launchQuestionTaskActivity(AppCompatActivity activity, TicketActivity.From from, QuestionVo question);
    void launchTicketMetaData(Activity activity);
    void launchProductMetaData(AppCompatActivity activity, String targetId);
    void launchProductHistoryActivity(AppCompatActivity activity, String targetId, String locationId);
    void launchSelfDirectedFilter(AppCompatActivity activity, String ticketId, String questionStringId);
    void launchAvailableWorkFilterActivity(Activity activity);
    void launchAvailableWorkHardDatedFilterActivity(Activity activity);
    void launchUpComingGigsFilterActivity(Activity activity);
    void launchUpComingGigsHardDatedFilterActivity(Activity activity);
    void launchBulkUploader(AppCompatActivity activity);
    void launchCalendarActivity(Activity activity, TicketsToScheduleVo ticketsToSchedule);
    void launchRouteActivity(Activity activity, String[] ticketIds);
    void launchBarcodeScannerActivity(Activity activity);
    void launchMlKitBarcodeScannerActivity(Activity activity);
    void launchGoogleMaps(Activity activity, String address);
    void launchActionView(Activity activity, String url);
    void launchPdfActionView(Activity activity, String path);
    void launchImgActionView(Activity activity, String path);
    void launchIntentChooser(Activity activity, Uri uri);
    void openEmailClient(Activity activity, String[] to, String[] cc, String[] bcc, String subject, String body);
}
