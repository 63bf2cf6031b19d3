package com.evrezo.platform.start;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evrezo.platform.ui.Activity.DeepLinkActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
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
    private final List<Intent> outside = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final Application app = startApplication();

    /**
     * Points the app's server setting (the one the hidden server picker writes) at a server, and
     * gives the device a GPS fix at the given place, a Wi-Fi connection and a back camera (its frames
     * upright in portrait).
     */
    public Host(String server, double latitude, double longitude) {
        Hawk.put("server_preference", server);
        setLocation(latitude, longitude);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Camera.CameraInfo backCamera = new Camera.CameraInfo();
        backCamera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, backCamera);
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, android.provider.CalendarContract.AUTHORITY);
        // 16 GB of internal storage, 4 GB of it free (blocks of ShadowStatFs.BLOCK_SIZE bytes).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4 << 20, 1 << 20, 1 << 20);
    }

    /**
     * The device's shared storage is mounted, as on a phone, before the app is created (the
     * application is created lazily, see robolectric.properties); then the app.
     */
    private static Application startApplication() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        newProcess();
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The app starts in a process of its own: the singletons it keeps for its process's life (the
     * event bus with the models subscribed to it, the dialog handler on that bus) are not those an
     * earlier start in this JVM made.
     */
    private static void newProcess() {
        try {
            for (java.lang.reflect.Field field : new java.lang.reflect.Field[] {
                    org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance"),
                    com.evrezo.platform.ui.dialogs.ApplicationDialogHandler.class.getDeclaredField("instance")}) {
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** The device's calendar app gets a calendar of this account, owned by it; returns its id. */
    public long addDeviceCalendar(String accountName) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.CalendarContract.Calendars.NAME, accountName);
        values.put(android.provider.CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, accountName);
        values.put(android.provider.CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        values.put(android.provider.CalendarContract.Calendars.ACCOUNT_TYPE, "com.google");
        values.put(android.provider.CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        Uri uri = app.getContentResolver().insert(android.provider.CalendarContract.Calendars.CONTENT_URI, values);
        return Long.parseLong(uri.getLastPathSegment());
    }

    /** The events in the device's calendars by start, each "title @ yyyy-MM-dd HH:mm" in the device's time zone. */
    public List<String> deviceCalendarEvents() {
        List<String> events = new ArrayList<>();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US);
        try (android.database.Cursor cursor = app.getContentResolver().query(android.provider.CalendarContract.Events.CONTENT_URI,
                new String[] {"title", "dtstart"}, null, null, "dtstart")) {
            while (cursor.moveToNext()) events.add(cursor.getString(0) + " @ " + format.format(new java.util.Date(cursor.getLong(1))));
        }
        return events;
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

    /**
     * The device's push service delivers a push (its data, a JSON object) to the app, handing it to
     * Parse's push router as the service does when one arrives.
     */
    public void push(String json) {
        try {
            com.parse.PushRouter.getInstance().handlePush(java.util.UUID.randomUUID().toString(),
                    java.time.Instant.now().toString(), null, new org.json.JSONObject(json));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException("not a JSON object: " + json, e);
        }
        settle();
    }

    /** Taps the app's latest notification in the device's notification shade, which then clears it if it cancels itself. */
    public void tapNotification() {
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        android.service.notification.StatusBarNotification[] shown = manager.getActiveNotifications();
        if (shown.length == 0) throw new IllegalStateException("no notification shows");
        android.service.notification.StatusBarNotification latest = shown[shown.length - 1];
        try {
            latest.getNotification().contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        if ((latest.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(latest.getTag(), latest.getId());
        settle();
    }

    private void start(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && requestCode >= 0 && !stack.isEmpty()) {
                takePicture(intent);
                return;
            }
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) outside.add(intent);
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).controller.pause().stop().destroy();
        } else if ((flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0
                || reusesInstance(intent)) {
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

    /**
     * The device's camera app: it takes a picture (of a store shelf, as a JPEG) into the file the
     * app names in EXTRA_OUTPUT and reports success to the app.
     */
    private void takePicture(Intent intent) {
        Uri output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        int result = Activity.RESULT_CANCELED;
        if (output != null) {
            Bitmap picture = com.otaliastudios.cameraview.CameraView.frame(640, 480);
            try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                result = Activity.RESULT_OK;
            } catch (java.io.IOException e) {
                throw new IllegalStateException("the camera cannot write " + output, e);
            }
        }
        shadowOf(top().controller.get()).receiveResult(intent, result, new Intent());
    }

    /** The manifest's launchMode singleTop, singleTask or singleInstance: a running instance takes the intent. */
    private boolean reusesInstance(Intent intent) {
        try {
            return app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Ends every activity, as when the app's task is removed. */
    public void close() {
        while (!stack.isEmpty()) {
            Entry entry = stack.remove(stack.size() - 1);
            if (entry == null) continue;
            entry.controller.pause().stop().destroy();
        }
        while (!services.isEmpty()) services.remove(services.size() - 1).destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper a while (about a second and a half of real time). */
    public void settle() {
        for (int i = 0; i < 15; i++) step();
    }

    /** Runs the main looper until the condition holds, for up to two minutes of real time, room for a busy machine. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 120000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; screen shows:\n" + texts());
            step();
        }
    }

    private void step() {
        // Services started since the last step (by a tap, say) count as running before the app runs on.
        runServices();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        drawFrame();
        if (!stack.isEmpty()) createSurfaces(root());
        if (!stack.isEmpty()) answerPermissionRequest(top());
        // Starts what the app asked for in the order asked (Robolectric hands out the latest first).
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        do {
            started.clear();
            ShadowActivity.IntentForResult next;
            while ((next = nextStarted()) != null) started.add(0, next);
            for (ShadowActivity.IntentForResult each : started) start(each.intent, each.requestCode);
        } while (!started.isEmpty());
        runServices();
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

    /**
     * Starts the services the app starts, ends those stopped by the app or by themselves, and keeps
     * the ActivityManager's list of running services up to date.
     */
    private void runServices() {
        int before = services.size();
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() == null) continue;
            ServiceController<? extends Service> running = service(intent.getComponent().getClassName());
            if (running != null) {
                running.withIntent(intent).startCommand(0, ++startId);
                lastStartIds.put(running.get(), startId);
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                // Listed as running before it is created: creating it runs the main looper, where the app may ask.
                ServiceController<? extends Service> created = Robolectric.buildService(cls, intent);
                services.add(created);
                listRunningServices();
                created.create().startCommand(0, ++startId);
                lastStartIds.put(created.get(), startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> running = intent.getComponent() == null ? null : service(intent.getComponent().getClassName());
            if (running != null) {
                services.remove(running);
                running.destroy();
                changed = true;
            }
        }
        for (int i = services.size() - 1; i >= 0; i--) {
            // stopSelf(startId) ends a service only when no later start is pending, as on a device.
            Service service = services.get(i).get();
            int stopId = shadowOf(service).getStopSelfId();
            if (shadowOf(service).isStoppedBySelf() && (stopId == 0 || stopId == lastStartIds.get(service))) {
                services.remove(i).destroy();
                changed = true;
            }
        }
        if (changed || services.size() != before) listRunningServices();
    }

    private void listRunningServices() {
        List<ActivityManager.RunningServiceInfo> infos = new ArrayList<>();
        for (ServiceController<? extends Service> running : services) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new android.content.ComponentName(app, running.get().getClass());
            info.started = true;
            infos.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(infos);
    }

    private int startId;
    private final java.util.Map<Service, Integer> lastStartIds = new java.util.HashMap<>();

    private ServiceController<? extends Service> service(String className) {
        for (ServiceController<? extends Service> running : services) {
            if (running.get().getClass().getName().equals(className)) return running;
        }
        return null;
    }

    private Bitmap frame;

    /**
     * Draws the window in front once, as the display does each frame, so that what moves while
     * drawn (scrollers, sliding panels) goes on moving.
     */
    private void drawFrame() {
        if (stack.isEmpty()) return;
        View root = root();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // The frame's time, which view animations read while drawn (the display's frame sets it).
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(frame));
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

    /** The intents the app handed to other apps (maps, viewers, browsers), oldest first. */
    public List<Intent> outsideIntents() {
        return outside;
    }

    /**
     * The gallery answers the app's latest request to pick an image (ACTION_PICK or
     * ACTION_GET_CONTENT) with a photo on the device: a content Uri of a JPEG the app can read.
     */
    public void pickFromGallery() {
        Intent request = null;
        for (Intent intent : outside) {
            if (Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction())) request = intent;
        }
        if (request == null) throw new IllegalStateException("the app asked for no picture; it started " + outside);
        Uri photo = Uri.parse("content://media/external/images/media/" + (outside.indexOf(request) + 1));
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2E8B57);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new java.io.ByteArrayInputStream(bytes));
        shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(photo));
        settle();
    }

    private final Set<SurfaceView> surfaces = Collections.newSetFromMap(new WeakHashMap<>());

    /** The display makes the surface of each SurfaceView laid out on the screen, once, and tells its holder's callbacks. */
    private void createSurfaces(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof SurfaceView && view.getWidth() > 0 && surfaces.add((SurfaceView) view)) {
            ShadowSurfaceView.FakeSurfaceHolder fake = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            android.view.Surface surface = new android.view.Surface(new android.graphics.SurfaceTexture(0));
            SurfaceHolder holder = (SurfaceHolder) java.lang.reflect.Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                    new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("getSurface") ? surface : method.invoke(fake, args));
            for (SurfaceHolder.Callback callback : new ArrayList<>(fake.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) createSurfaces(group.getChildAt(i));
        }
    }

    /**
     * Holds a barcode (UPC-A or EAN-13 digits) in front of the back camera: once a view on the
     * screen has the camera open and previewing, it delivers a preview frame (NV21) showing it in
     * the middle.
     */
    public void showBarcode(String digits) {
        Camera[] open = new Camera[1];
        waitFor(() -> (open[0] = openCamera(root())) != null && shadowOf(open[0]).isPreviewing());
        Camera camera = open[0];
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        try {
            BitMatrix bars = new MultiFormatWriter().encode(digits, digits.length() == 12 ? BarcodeFormat.UPC_A : BarcodeFormat.EAN_13,
                    width * 3 / 5, height * 3 / 10);
            int left = (width - bars.getWidth()) / 2;
            int top = (height - bars.getHeight()) / 2;
            for (int y = 0; y < bars.getHeight(); y++) {
                for (int x = 0; x < bars.getWidth(); x++) {
                    if (bars.get(x, y)) frame[(top + y) * width + left + x] = 0;
                }
            }
        } catch (WriterException e) {
            throw new IllegalArgumentException("not a barcode: " + digits, e);
        }
        shadowOf(camera).invokePreviewCallback(frame);
        settle();
    }

    /** The camera held by a view on the screen, or by an object a view holds (its camera source, say). */
    private static Camera openCamera(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        for (Object held : fieldValues(view)) {
            if (held instanceof Camera && !shadowOf((Camera) held).isReleased()) return (Camera) held;
            if (held != null && !(held instanceof View) && !held.getClass().getName().startsWith("java")) {
                for (Object inner : fieldValues(held)) {
                    if (inner instanceof Camera && !shadowOf((Camera) inner).isReleased()) return (Camera) inner;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Camera found = openCamera(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<Object> fieldValues(Object object) {
        List<Object> values = new ArrayList<>();
        for (Class<?> c = object.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) continue;
                try {
                    field.setAccessible(true);
                    values.add(field.get(object));
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // a field the host may not read
                }
            }
        }
        return values;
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

    /** The view with this id that is on the screen (a hidden one only when none shows). */
    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = shownWithId(root(), id);
        if (view == null) view = root().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName);
        return view;
    }

    private static View shownWithId(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shownWithId(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
    }

    /** Types into the field with this id inside the view with the other id (where several screens parts share an id). */
    public void type(String parentIdName, String idName, String text) {
        View field = view(parentIdName).findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        if (field == null) throw new IllegalArgumentException("no view with id " + idName + " in " + parentIdName);
        ((TextView) field).setText(text);
    }

    /** Presses the keyboard's action key (Done, Next, ...) while this field has the focus. */
    public void pressImeAction(String idName) {
        TextView field = (TextView) view(idName);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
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

    /** Taps the view showing this text that comes at this place (from 0) among those on the screen, as in a grid of repeated numbers. */
    public void tapText(String text, int place) {
        List<View> found = new ArrayList<>();
        collect(root(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
        found.removeIf(v -> !v.getGlobalVisibleRect(new android.graphics.Rect()));
        if (found.size() <= place) throw new IllegalArgumentException(found.size() + " views show " + text + "; screen shows:\n" + texts());
        View view = found.get(place);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Taps the view with this id in the row (the nearest enclosing view holding one) that shows this text. */
    public void tapIn(String text, String idName) {
        viewIn(text, idName).performClick();
    }

    /** The view with this id in the row (the nearest enclosing view holding one) that shows this text. */
    public View viewIn(String text, String idName) {
        View view = findText(root(), text);
        if (view == null) throw new IllegalArgumentException("no view shows " + text + "; screen shows:\n" + texts());
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View target = view.findViewById(id);
        while (target == null && view.getParent() instanceof View) {
            view = (View) view.getParent();
            target = view.findViewById(id);
        }
        if (target == null) throw new IllegalArgumentException("no view with id " + idName + " near " + text);
        return target;
    }

    /** Taps the tab at this index (from 0) of a tab strip. */
    public void tapTab(String idName, int index) {
        ((TabLayout) view(idName)).getTabAt(index).view.performClick();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        else activity().onBackPressed();
    }

    private static View findText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * The first visible view that matches and lies on the screen (not on a pager's neighbouring
     * page, say), else the first visible one that matches.
     */
    private static View find(View root, java.util.function.Predicate<View> matches) {
        List<View> found = new ArrayList<>();
        collect(root, matches, found);
        for (View view : found) {
            if (view.getGlobalVisibleRect(new android.graphics.Rect())) return view;
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, java.util.function.Predicate<View> matches, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (matches.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), matches, found);
        }
    }

    /** The shown view with this id (see find). */
    private View shown(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = find(root(), v -> v.getId() == id);
        if (view == null) throw new IllegalArgumentException("no shown view with id " + idName + "; screen shows:\n" + texts());
        return view;
    }

    /** Picks the item at this position (from 0) of a drop-down list (a Spinner). */
    public void choose(String idName, int position) {
        ((android.widget.AdapterView<?>) shown(idName)).setSelection(position);
    }

    /** Swipes a pager this many pages on (back if negative). */
    public void swipe(String idName, int pages) {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) shown(idName);
        pager.setCurrentItem(pager.getCurrentItem() + pages, false);
    }

    /** Scrolls a list (a RecyclerView) until the item at this position (from 0) shows. */
    public void scrollList(String idName, int position) {
        ((androidx.recyclerview.widget.RecyclerView) shown(idName)).scrollToPosition(position);
        settle();
    }

    /** Touches the screen at this point (window pixels) and lifts the finger there: a tap. */
    public void touch(float x, float y) {
        drag(x, y, x, y);
    }

    /** Puts a finger down at one point of the screen (window pixels), moves it to another in small steps, and lifts it. */
    public void drag(float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        View root = root();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        int steps = fromX == toX && fromY == toY ? 0 : 10;
        for (int i = 1; i <= steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, toX, toY, 0));
        settle();
    }

    /** Turns a number picker to this value. */
    public void pickNumber(String idName, int value) {
        ((android.widget.NumberPicker) shown(idName)).setValue(value);
    }

    /** Sets a time picker to this time of day. */
    public void setTime(String idName, int hour, int minute) {
        android.widget.TimePicker picker = (android.widget.TimePicker) shown(idName);
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    /** Sets a rating bar to this many stars. */
    public void setRating(String idName, float stars) {
        ((android.widget.RatingBar) shown(idName)).setRating(stars);
    }

    /** Types into a field one key at a time after what it holds, as a keyboard does (input filters see each key). */
    public void typeKeys(String idName, String keys) {
        TextView field = (TextView) view(idName);
        for (char key : keys.toCharArray()) field.append(String.valueOf(key));
    }

    /** Sets a date picker to this day (month from 0, as the picker counts). */
    public void setDate(String idName, int year, int month, int day) {
        ((android.widget.DatePicker) shown(idName)).updateDate(year, month, day);
    }

    /** Turns a wheel picker to the item at this position (from 0). */
    public void turnWheel(String idName, int position) {
        ((com.aigestudio.wheelpicker.WheelPicker) shown(idName)).setSelectedItemPosition(position);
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
