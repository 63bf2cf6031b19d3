package com.evrezo.platform.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evrezo.platform.ui.Activity.DeepLinkActivity;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Android's part in running the app under Robolectric: it starts the activities the app asks for
 * (with their results and the usual task flags), answers permission requests as a user who allows
 * them, delivers links, taps and typing, runs the main looper while the app's background work goes
 * on, and shows what is on the screen. The app's own classes do the rest.
 */
public class Host {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        ShadowActivity.PermissionsRequest answered;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Points the app's server setting (the one the hidden server picker writes) at a server, and
     * gives the device a GPS fix at the given place.
     */
    public Host(String server, double latitude, double longitude) {
        Hawk.put("server_preference", server);
        setLocation(latitude, longitude);
    }

    /** A device in Springfield, Illinois, where the stand-in server's gigs are. */
    public Host(String server) {
        this(server, 39.7990, -89.6440);
    }

    /** The device's GPS reports this place from now on. */
    public void setLocation(double latitude, double longitude) {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
    }

    public Activity launchLauncher() {
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts an activity from outside the app, as the launcher or a notification would. */
    public Activity launch(Intent intent) {
        start(intent, -1);
        settle();
        return activity();
    }

    /** Opens a link as a browser would. */
    public Activity link(String uri) {
        return launch(new Intent(Intent.ACTION_VIEW, Uri.parse(uri), app, DeepLinkActivity.class));
    }

    private void start(Intent intent, int requestCode) {
        if (intent.getComponent() == null) return;
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).controller.pause().stop().destroy();
        } else if ((flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    while (stack.size() > i + 1) stack.remove(stack.size() - 1).controller.pause().stop().destroy();
                    stack.get(i).controller.newIntent(intent).restart().resume();
                    return;
                }
            }
        }
        if (!stack.isEmpty()) top().controller.pause().stop();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends every activity, as when the app's task is removed. */
    public void close() {
        while (!stack.isEmpty()) {
            Entry entry = stack.remove(stack.size() - 1);
            if (entry == null) continue;
            entry.controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper a while (about a second and a half of real time). */
    public void settle() {
        for (int i = 0; i < 15; i++) step();
    }

    /** Runs the main looper until the condition holds, for up to 20 seconds of real time. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; screen shows:\n" + texts());
            step();
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        if (!stack.isEmpty()) answerPermissionRequest(top());
        ShadowActivity.IntentForResult next;
        while ((next = nextStarted()) != null) start(next.intent, next.requestCode);
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.controller.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            ShadowActivity finished = shadowOf(entry.controller.get());
            entry.controller.pause().stop().destroy();
            if (i > 0 && entry.requestCode >= 0) {
                shadowOf(stack.get(i - 1).controller.get()).receiveResult(entry.intent, finished.getResultCode(), finished.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) top().controller.restart().resume();
        }
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private ShadowActivity.IntentForResult nextStarted() {
        if (!stack.isEmpty()) return shadowOf(top().controller.get()).getNextStartedActivityForResult();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : new ShadowActivity.IntentForResult(intent, -1, null);
    }

    private void answerPermissionRequest(Entry entry) {
        ShadowActivity.PermissionsRequest request = shadowOf(entry.controller.get()).getLastRequestedPermission();
        if (request == null || request == entry.answered) return;
        entry.answered = request;
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        entry.controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private Entry top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().controller.get();
    }

    /** The window in front: the latest dialog while it shows, else the top activity's. */
    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return activity().getWindow().getDecorView();
    }

    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = root().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName);
        return view;
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
    }

    public void tap(String idName) {
        view(idName).performClick();
    }

    /** Taps the view showing this text (or the nearest clickable view holding it). */
    public void tapText(String text) {
        View view = findText(root(), text);
        if (view == null) throw new IllegalArgumentException("no view shows " + text + "; screen shows:\n" + texts());
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        else activity().onBackPressed();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts of the window in front, one a line; an empty field shows its hint in []. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        collectTexts(root(), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text.length() > 0) out.append(text).append('\n');
            else if (view instanceof EditText && textView.getHint() != null) out.append('[').append(textView.getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    /** Draws the window in front to a PNG file. */
    public void draw(File png) throws java.io.IOException {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
