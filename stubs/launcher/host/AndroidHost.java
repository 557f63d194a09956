// Stand-in for the Android host (the system that starts apps): under Robolectric it creates the Application named in
// the manifest, starts the launcher activity and then every activity the app starts, the way Android would.
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public final class AndroidHost {
    /** Started activities, oldest first; the last one is in front. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents meant for other apps (mail, maps, camera, viewers), which this host does not run. */
    public final List<Intent> external = new ArrayList<>();

    /** Starts the launcher activity, as a tap on the app's icon does. */
    public Activity launch() {
        // As on a device, the public folders (DCIM, ...) lie in the external storage FileProvider's external-path names;
        // a new process starts without the roots FileProvider kept for an earlier test's storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /**
     * Lets the app run for the given time, starting what it asks for; the main looper's clock moves with the real time
     * waited, as a device's does, so delayed work falls due.
     */
    public Activity settle(long millis) {
        long at = System.currentTimeMillis(), end = at + millis;
        do {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - at));
            at = now;
            Intent next = shadowOf(front()).getNextStartedActivity();
            if (next == null && front().isFinishing() && stack.size() > 1) finishFront();
            else if (next == null) sleep();
            else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) allow(next);
            else if (next.getComponent() == null || !next.getComponent().getPackageName().equals(front().getPackageName())) external.add(next);
            else start(next);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        return front();
    }

    /** Closes the front activity and hands its result to the one below, as Android does. */
    public Activity finishFront() {
        ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
        Activity closed = top.get();
        if (!closed.isFinishing()) closed.finish();
        top.pause().stop().destroy();
        Activity below = front();
        if (below != null) {
            shadowOf(below).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(),
                    parcelled(shadowOf(closed).getResultIntent()));
            stack.get(stack.size() - 1).start().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return below;
    }

    /** Answers a permission request as a user who taps "Allow" on every one. */
    private void allow(Intent request) {
        if (shadowOf(front()).getLastRequestedPermission() == null) return; // its activity is gone, as is the dialog
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // All zeros means PERMISSION_GRANTED for every name, whereas on a device the user may deny
        // some, which never happens here.
        int[] results = new int[names.length];
        front().onRequestPermissionsResult(shadowOf(front()).getLastRequestedPermission().requestCode, names, results);
    }

    /** A copy of the intent through a Parcel, as Android hands intents between activities (extras are not shared objects). */
    private static Intent parcelled(Intent intent) {
        if (intent == null) return null;
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(AndroidHost.class.getClassLoader());
        return copy;
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The old front is paused and stopped before the new activity is created, whereas
            // Android stops it only after the new one has resumed.
            if (!stack.isEmpty() && front().isFinishing()) stack.remove(stack.size() - 1).pause().stop().destroy();
            else if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, parcelled(intent));
            stack.add(controller);
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
