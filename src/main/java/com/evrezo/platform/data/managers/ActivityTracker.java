/*
 * Tracks the app's activities through lifecycle callbacks, keeping a stack whose top is the
 * activity most recently created, started or resumed that has not been destroyed. The start and
 * stop callbacks keep a count of started activities. When that count drops to zero, the top
 * activity's screen and extras are recorded. wasInBackground then reports that a screen was
 * recorded, and restorePreviousState relaunches that screen on top of the current activity through
 * the intent helper, so it should only run after wasInBackground returns true. isInBackground asks
 * the system for the process importance instead of using the stack.
 */
package com.evrezo.platform.data.managers;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.pools.QuestionsVoPool;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionListActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionTasksActivity;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.interfaces.IIntentUtil;

import java.util.Stack;

public class ActivityTracker implements IActivityTracker, Application.ActivityLifecycleCallbacks {

    /**
     * Extras of the top screen when the app last went to the background; null for the main screen.
     */
    private Bundle savedBundle;
    /**
     * Screen recorded at that moment; null until the app first goes to the background and never
     * cleared here, which is what wasInBackground relies on.
     */
    private AppScreens.Section backgroundScreen;

    private Context context;

    /**
     * Live activities with the most recent on top; start and resume move an activity to the top
     * instead of adding it twice.
     */
    private Stack<AppCompatActivity> stack;

    private IIntentUtil intentUtil;

    /**
     * Started-but-not-stopped count; when activity A opens B, B starts (count 2) before A stops
     * (count 1), so it reaches zero only when nothing is visible.
     */
    private int numStarted = 0;

    public ActivityTracker(Context context, IIntentUtil intentUtil) {
        stack = new Stack<>();
        this.context = context;
        this.intentUtil = intentUtil;
    }

    public Stack<AppCompatActivity> getStack() {
        return stack;
    }

    public AppCompatActivity getActiveActivity() {
        if (hasActiveActivity()) {
            return stack.peek();
        }
        return null;
    }

    private void logActivities() {
        AppLogger.debug("ActivityTracker --------------- stack: ");
        for (AppCompatActivity activity : stack) {
            AppLogger.debug("-- " + activity);
        }
    }

    public boolean hasActiveActivity() {
        return !stack.empty();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every tracked activity must be an AppCompatActivity, or this cast throws
        // ClassCastException.
        stack.push((AppCompatActivity) activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Removing first keeps one entry per activity while moving it to the top.
        stack.remove(activity);
        stack.push((AppCompatActivity) activity);
        numStarted++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        stack.remove(activity);
        stack.push((AppCompatActivity) activity);
    }

    public boolean hasActivity(String className) {
        boolean has = false;

        for (Activity activity : stack) {

            // Matches by simple class name only, and keeps scanning after a match.
            if (activity.getClass().getSimpleName().equals(className)) {
                has = true;
            }
        }

        return has;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Nothing to do...
    }

    @Override
    public void onActivityStopped(Activity activity) {
        numStarted--;
        // No activity started any more: the app went to the background, remember the screen to restore
        if (numStarted == 0) {
            // The last element is the stack's top, the activity last started or resumed.
            AppCompatActivity activeActivity = stack.get(stack.size() - 1);
            if (activeActivity != null) {
                savedBundle = null;
                // Exact class comparison, so a subclass of these screens matches no branch and
                // leaves backgroundScreen at its previous value.
                if (activeActivity.getClass().equals(TicketActivity.class)) {
                    backgroundScreen = AppScreens.Section.TICKET;
                    savedBundle = ((TicketActivity) activeActivity).getBundle();
                } else if (activeActivity.getClass().equals(QuestionListActivity.class)) {
                    backgroundScreen = AppScreens.Section.QUESTION_LIST;
                    savedBundle = ((QuestionListActivity) activeActivity).getBundle();
                } else if (activeActivity.getClass().equals(QuestionTasksActivity.class)) {
                    backgroundScreen = AppScreens.Section.QUESTION_TASK;
                    savedBundle = ((QuestionTasksActivity) activeActivity).getBundle();
                } else if (activeActivity.getClass().equals(MainActivity.class)) {
                    // The main screen restores from its static current section and marks the
                    // session as not new; it has no extras.
                    backgroundScreen = MainActivity.CURRENT_SECTION;
                    MainActivity.newSession = false;
                    savedBundle = null;
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Nothing to do...
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
    }

    /**
     * Assigns a new stack, so a caller still holding the result of getStack keeps the old
     * contents.
     */
    public void destroy() {
        stack = new Stack<>();
    }

    @Override
    public boolean isOnTicketExecution() {
        AppCompatActivity activeActivity = getActiveActivity();
        // True only when the top activity is one of the three ticket execution screens.
        return activeActivity != null && (activeActivity.getClass().equals(TicketActivity.class) || activeActivity.getClass().equals(
                QuestionListActivity.class) || activeActivity.getClass().equals(QuestionTasksActivity.class));
    }

    @Override
    public boolean wasInBackground() {
        return backgroundScreen != null;
    }

    @Override
    public boolean restorePreviousState() {
        // The result tells whether a ticket screen was shown; any exception in a branch turns it
        // false.
        boolean shown = true;


        // backgroundScreen must be non-null here, or this throws outside the try blocks.
        if (backgroundScreen.equals(AppScreens.Section.TICKET)) {

            try {
                // Reads the "ticketIds" and "from" extras; a null savedBundle throws inside the
                // try and yields false.
                String ticketId = savedBundle.getString("ticketIds");
                TicketActivity.From from = (TicketActivity.From) savedBundle.getSerializable("from");
                AppCompatActivity activeActivity = getActiveActivity();
                intentUtil.launchTicketDetailActivity(activeActivity, from, ticketId);
            } catch (Exception e) {
                shown = false;
                AppLogger.error("ActivityTracker restorePreviousState " + e.toString());
            }
        } else if (backgroundScreen.equals(AppScreens.Section.QUESTION_LIST)) {

            try {
                String ticketId = savedBundle.getString("ticketIds");
                TicketActivity.From from = (TicketActivity.From) savedBundle.getSerializable("from");
                AppCompatActivity activeActivity = getActiveActivity();
                intentUtil.launchQuestionListActivity(activeActivity, from, ticketId, "left");
            } catch (Exception e) {
                shown = false;
                AppLogger.error("ActivityTracker restorePreviousState " + e.toString());
            }
        } else if (backgroundScreen.equals(AppScreens.Section.QUESTION_TASK)) {

            try {
                String ticketId = savedBundle.getString("ticketIds");
                TicketActivity.From from = (TicketActivity.From) savedBundle.getSerializable("from");
                String questionStringId = savedBundle.getString("questionStringId");
                AppCompatActivity activeActivity = getActiveActivity();
                // Loads the ticket from the database into the shared execution model before
                // looking up the question by its string id.
                TicketVo ticket = EvrezoApp.getAppComponent().getDatabase().getTicket(ticketId);
                ITicketExecutionModel ticketExecutionModel = EvrezoApp.getAppComponent().getTicketExecutionModel();
                ticketExecutionModel.setTicket(ticket);

                QuestionVo question = ticketExecutionModel.getQuestion(ticketId, questionStringId);

                // If the question is missing, a pooled question of type "SUMMARY" for the ticket
                // is launched instead.
                if (question == null) {
                    question = QuestionsVoPool.obtain();
                    question.ticketId = ticketId;
                    question.type = "SUMMARY";
                }
                intentUtil.launchQuestionTaskActivity(activeActivity, from, question);
            } catch (Exception e) {
                shown = false;
                AppLogger.error("ActivityTracker restorePreviousState " + e.toString());
            }
        } else {
            try {
                AppCompatActivity activeActivity = getActiveActivity();
                intentUtil.startMainActivity(activeActivity, backgroundScreen.toString());
                // Any other section relaunches the main activity with the section name and returns
                // false even when the launch succeeds.
                shown = false;
            } catch (Exception e) {
                shown = false;
                AppLogger.error("ActivityTracker restorePreviousState " + e.toString());
            }
        }

        return shown;

    }

    @Override
    public boolean isInBackground() {
        // getMyMemoryState fills in this process's state; any importance other than foreground,
        // visible included, counts as background.
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);

        return myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

}
