package com.sytelor.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.weight.LoginActivity;

import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once for the test run, points the app at it, and waits for the app's
 * replies by running the main looper.
 */
public final class StandIn {

    private static Server server;

    private StandIn() {
    }

    public static synchronized Server server() {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("sale.base_url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the supplier gives a value other than null or false. */
    public static <T> T await(Supplier<T> until) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = until.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("the app did not get there in time");
        return null;
    }

    public static String awaitToast(String text) {
        return await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks like a user. The debouncing click listeners turn clicks back on from the main looper,
     * which Robolectric empties between tests, so the looper runs after each click.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Starts the app at its launcher, the login screen, and signs in: the main screen opens. */
    public static MainActivity signIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        return next(login, MainActivity.class);
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + " instead of " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
