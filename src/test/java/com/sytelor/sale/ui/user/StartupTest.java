/*
 * Robolectric tests of the dialogs a screen shows at start: the first-run agreement, an optional
 * update when the server reports a newer version, and a forced update with no cancel button, shown
 * on both login and main. Tests change the server's versions with setVersions, and restoreVersions
 * sets both back to Server.APP_VERSION after each test, so later tests see no update. awaitDialog
 * polls the shown dialogs for one of a given type that is showing on a given screen.
 */
package com.sytelor.sale.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.weight.LoginActivity;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.weight.dialog.AgreementDialog;
import com.sytelor.sale.weight.dialog.UpdateVersionDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;

import static com.sytelor.sale.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @After
    public void restoreVersions() {
        // Runs after every test, even a failing one, so versions set inside a test do not reach
        // others.
        StandIn.server().setVersions(Server.APP_VERSION, Server.APP_VERSION);
    }

    /** The dialog of that type the screen shows last. */
    private static <D extends Dialog> D awaitDialog(Class<D> type, Activity screen) {
        // The search is retried through StandIn.await. The loop keeps the last match, so when
        // several dialogs of the type are showing, the latest one is returned.
        return type.cast(StandIn.await(() -> {
            Dialog found = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // A dialog's context wraps the activity that created it, so the base context tells
                // which screen showed it. Without this, a dialog from an earlier screen could
                // match.
                if (type.isInstance(d) && d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == screen) {
                    found = d;
                }
            }
            return found;
        }));
    }

    @Test
    public void agreementShowsUntilConfirmedAndCancelLeavesTheApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Cancel on the agreement finishes the login screen.
        StandIn.click(awaitDialog(AgreementDialog.class, login).findViewById(R.id.tv_cancel));
        assertTrue(login.isFinishing());

        // A new login screen shows the agreement again, since cancel did not record it.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIn.click(awaitDialog(AgreementDialog.class, login).findViewById(R.id.tv_confirm));
        // Confirming stores first_start as false; the default of true means a missing key fails
        // this assertion.
        assertFalse(SharedUtil.getBoolean("first_start", true));
        assertFalse(login.isFinishing());

        // With the agreement accepted, a newer version brings only the update dialog.
        StandIn.server().setVersions("9.9.9", Server.APP_VERSION);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UpdateVersionDialog update = awaitDialog(UpdateVersionDialog.class, login);
        StandIn.click(update.findViewById(R.id.tv_cancel));
        assertFalse(update.isShowing());
        // After cancel, the update dialog is still the latest one, so no agreement followed it
        // here.
        assertSame(update, ShadowDialog.getLatestDialog());
    }

    @Test
    public void optionalUpdateOffersCancelThenTheAgreement() {
        // In this test first_start was never confirmed, so cancelling the update leads on to the
        // agreement dialog.
        StandIn.server().setVersions("9.9.9", Server.APP_VERSION);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UpdateVersionDialog update = awaitDialog(UpdateVersionDialog.class, login);
        assertEquals("发现新版本", text(update, R.id.tv_title));
        assertEquals("修复已知问题，提升使用体验", text(update, R.id.tv_tip));
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cancel).getVisibility());
        StandIn.click(update.findViewById(R.id.tv_cancel));
        awaitDialog(AgreementDialog.class, login);
    }

    @Test
    public void forcedUpdateOnLoginAndMainOnlyLeadsToTheMarket() {
        // With both versions above the app's own, the update is forced and its cancel button is
        // GONE.
        StandIn.server().setVersions("9.9.9", "9.0.0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, awaitDialog(UpdateVersionDialog.class, login).findViewById(R.id.tv_cancel).getVisibility());
        StandIn.type(login, R.id.et_phone, Server.SEED_PHONE);
        StandIn.type(login, R.id.et_password, Server.SEED_PASSWORD);
        StandIn.click(login, R.id.tv_login);
        // Login still works with the forced dialog up, and the main screen then shows its own
        // forced dialog.
        MainActivity main = StandIn.next(login, MainActivity.class);
        UpdateVersionDialog update = awaitDialog(UpdateVersionDialog.class, main);
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());

        StandIn.click(update.findViewById(R.id.tv_confirm));
        // With no app registered for the market intent, confirm only shows a toast and starts
        // nothing.
        assertEquals("未找到应用市场，请手动更新", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(update.isShowing());

        // Registering a resolver for the market intent makes confirm start it. The dialog stays
        // showing in both cases, so a forced update cannot be dismissed.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sytelor.sale"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "market.app";
        store.activityInfo.name = "market.app.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        StandIn.click(update.findViewById(R.id.tv_confirm));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(market.getData(), started.getData());
        assertTrue(update.isShowing());
    }
}
