package com.sytelor.sale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.weight.LoginActivity;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.Server;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once for the test run, points the app at it, and waits for the app's
 * replies by running the main looper; and the steps the tests share.
 */
public final class StandIn {

    private static final AtomicLong PHONES = new AtomicLong(150_000_000_00L + System.currentTimeMillis() % 100_000_000L * 10);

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

    /** A phone number no test has used yet. */
    public static String freshPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /** A new account owning a new store with its default warehouse, made on the server's data as registration would. */
    public static Data.Store newStore(String phone, String password, String storeName) {
        Data data = server().data();
        return data.createStore(data.createAccount(phone, password, ""), storeName);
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

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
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

    /** Taps the right side of the title bar in the view (a screen's window, a tab's page). */
    public static void clickTitleRight(View in) {
        click(((ViewGroup) in.findViewById(R.id.tool_bar)).getChildAt(2));
    }

    /** Clicks a button of the dialog shown last and returns that dialog. */
    public static Dialog clickDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
        return dialog;
    }

    /** The content of the popup shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The frame that holds the content of the popup shown last while it shows: a new one each time a popup shows. */
    private static ViewParent popupFrame() {
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return latest == null ? null : latest.getContentView().getParent();
    }

    /**
     * Taps the view until it shows a popup, as a user taps again: a filter has its popup only once
     * its options have come from the server. A popup still closing from before is not taken.
     */
    public static View openPopup(View view) {
        ViewParent before = popupFrame();
        return await(() -> {
            if (shownSince(before) == null) {
                click(view);
            }
            return shownSince(before);
        });
    }

    /** The content of a popup shown since the frame was the latest, or null. */
    private static View shownSince(ViewParent before) {
        ViewParent frame = popupFrame();
        return frame == null || frame == before ? null : popup();
    }

    /** Taps the view until its popup shows, then the item of the popup (ChoosePop, MenuPop, a filter), then its 确定 when it has one. */
    public static void choose(View view, int listId, int position) {
        View pop = openPopup(view);
        click(row(pop.findViewById(listId), position));
        if (pop.findViewById(R.id.tv_confirm) != null) {
            click(pop.findViewById(R.id.tv_confirm));
        }
    }

    /** Taps the page's filter of the id (tv_sort, tv_stock), then the entry at the position in its popup. */
    public static void filter(View page, int id, int position) {
        choose(page.findViewById(id), R.id.list_value, position);
    }

    /** The row at the position once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        return await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        });
    }

    /** Starts the app at its launcher, the login screen, and taps login with the phone and password. */
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        return login;
    }

    /** Starts the app at its launcher, the login screen, and signs in: the main screen opens. */
    public static MainActivity signIn(String phone, String password) {
        return next(logIn(phone, password), MainActivity.class);
    }

    /** Starts the activity that the given one started last, as the system would, keeping its controller. */
    public static <A extends Activity> ActivityController<A> open(Activity from, Class<A> type) {
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + " instead of " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        return open(from, type).get();
    }

    /** Hands the result the started screen set back to the screen that started it for one. */
    public static void returnResult(Activity from, Activity started) {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scanner the screen started for a result read the code: the screen gets it back. The scanner's intent. */
    public static Intent scan(Activity from, String code) {
        Intent scanner = shadowOf(from).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, code).putExtra(Intents.Scan.RESULT_FORMAT, "EAN_13");
        shadowOf(from).receiveResult(scanner, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }
}
