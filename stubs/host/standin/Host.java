/*
 * A stand-in for the parts of the Android system that Robolectric leaves to its caller: it brings
 * up each activity that the app starts, hands results back, and runs the main looper while the
 * app's background work comes in, as a device would. Used by the start runner and the tests.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

public class Host {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; false after ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = java.lang.System.currentTimeMillis() + 10000;
        while (java.lang.System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Waits for the app to start the given screen, without bringing it up. */
    public static Intent opened(Class<?> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        if (next[0] == null || !type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next[0]);
        }
        return next[0];
    }

    /** Waits for the next activity the app starts and brings it up as the system would. */
    public static <T extends Activity> T follow(Class<T> type) {
        return Robolectric.buildActivity(type, opened(type)).setup().get();
    }

    /** Creates a service that the app binds with this action, so that its bindService connects. */
    public static <T extends Service> T serve(Class<T> type, String action) {
        Intent intent = new Intent(app(), type).setAction(action);
        T service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), type),
                service.onBind(intent));
        return service;
    }

    /** Runs the next service that the app started, as the system would; null when none was. */
    public static Service runStarted() {
        Intent next = shadowOf(app()).getNextStartedService();
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Service> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Service.class);
            return Robolectric.buildService(type, next).create().startCommand(0, 1).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void fill(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Presses a button once pending main-thread work has run (the click debounce re-arms there). */
    public static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }
}
