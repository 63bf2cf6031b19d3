package com.evrezo.platform.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.ui.Activity.DeepLinkActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android would, with Robolectric as the host: the manifest's application
 * (EvrezoApp) is created, the launcher activity is started and each screen is shown: its visible
 * texts are printed and it is drawn to target/screen-N.png. The host's part is only this: starting
 * the activities the app asks for, delivering links, taps and typing (-Dsteps), and running the
 * main looper; the app's own classes do the rest.
 *
 * <p>-Dserver=URL is the app's server setting (server_preference), by default the stand-in server
 * on this machine. -Dsteps is a ';'-separated list of: type:ID=TEXT, tap:ID (tap:ID*N taps N
 * times), text:VISIBLE TEXT (taps the view showing it), link:URI (opens a link, as a browser
 * would), back, wait:MS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int screen;

    @Test
    public void start() throws Exception {
        EvrezoApp app = (EvrezoApp) RuntimeEnvironment.getApplication();
        Hawk.put("server_preference", System.getProperty("server", "http://127.0.0.1:8089/v1"));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcher);
        settle();
        show("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) continue;
            run(step.trim());
            settle();
            show(step.trim());
        }
    }

    private void run(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "type": {
                String[] kv = arg.split("=", 2);
                ((TextView) find(kv[0])).setText(kv.length > 1 ? kv[1] : "");
                break;
            }
            case "tap": {
                String[] idTimes = arg.split("\\*");
                int times = idTimes.length > 1 ? Integer.parseInt(idTimes[1]) : 1;
                View view = find(idTimes[0]);
                for (int i = 0; i < times; i++) view.performClick();
                break;
            }
            case "text": {
                View view = findText(root(), arg);
                if (view == null) throw new IllegalArgumentException("no view shows " + arg);
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                break;
            }
            case "link":
                launch(new Intent(Intent.ACTION_VIEW, Uri.parse(arg), RuntimeEnvironment.getApplication(), DeepLinkActivity.class));
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                else top().get().onBackPressed();
                break;
            case "wait":
                Thread.sleep(Long.parseLong(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Runs the main looper while the app's background work (network, timers, animations) goes on. */
    private void settle() throws Exception {
        EvrezoApp app = (EvrezoApp) RuntimeEnvironment.getApplication();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) launch(next);
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
            }
            Thread.sleep(50);
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.peek();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top().get().getWindow().getDecorView();
    }

    private View find(String idName) {
        EvrezoApp app = (EvrezoApp) RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = root().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName);
        return view;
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

    private void show(String title) throws Exception {
        View root = root();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + top().get().getClass().getSimpleName() + " after '" + title + "' ==");
        System.out.print(texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screens", "target"), "screen-" + (screen++) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(drawn to " + png.getPath() + ")");
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) return;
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
}
