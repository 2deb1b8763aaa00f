/*
 * Robolectric tests of the login screen against the server that StandIn.server() returns. They
 * cover four cases: a seeded account logging in and reaching the home tab of the main screen, a
 * wrong password keeping the user on login with the server's message, the order of the empty-field
 * checks, and a check that neither the password nor the issued access token appears in any log
 * line. Every test except the log one types into, and clicks on, the LoginActivity built fresh in
 * setUp.
 */
package com.sytelor.sale.ui.user;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.weight.LoginActivity;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.TokenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        // Called for its effect before the activity is built; the returned server is not kept.
        StandIn.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void seedAccountLogsInToTheHomeTab() {
        StandIn.type(login, R.id.et_phone, Server.SEED_PHONE);
        StandIn.type(login, R.id.et_password, Server.SEED_PASSWORD);
        StandIn.click(login, R.id.tv_login);

        MainActivity main = StandIn.next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(Server.SEED_PHONE, SharedUtil.getString("phone"));
        // The seeded account stores account_type 1; SessionTest expects -1 once a session is
        // cleared.
        assertEquals(1, SharedUtil.getInt("account_type"));
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isVisible());
    }

    @Test
    public void loginLeavesNeitherPasswordNorTokenInTheLogs() {
        String phone = StandIn.freshPhone();
        StandIn.newStore(phone, "pw-318642", "日志小店");
        List<String> lines = new ArrayList<>();
        // Collects every java.util.logging message; attached to the root logger (name ""), it
        // receives records from any logger that passes them to its parents.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(String.valueOf(record.getMessage()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("").addHandler(handler);
        try {
            StandIn.signIn(phone, "pw-318642");
        } finally {
            Logger.getLogger("").removeHandler(handler);
        }
        // Android Log output goes to Robolectric's ShadowLog rather than java.util.logging, so
        // those lines are checked as well.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            lines.add(item.msg);
        }
        // The token is read after sign-in, so the check covers the token the server actually
        // issued.
        String token = TokenUtil.getAccessToken();
        for (String line : lines) {
            // The log line is the assertion message, so a failure shows which line contained the
            // secret.
            assertFalse(line, line.contains("pw-318642") || line.contains(token));
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        StandIn.type(login, R.id.et_phone, Server.SEED_PHONE);
        StandIn.type(login, R.id.et_password, "wrong");
        StandIn.click(login, R.id.tv_login);

        // The awaiting helper is used because this message comes back from the server. The local
        // checks below are instead read at once after the click.
        StandIn.awaitToast("账号或密码错误");
        // No started activity means the main screen was never opened.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void inputChecksComeInOrder() {
        // With both fields empty the phone message comes first, and a phone alone then gives the
        // password message, so phone is checked before password.
        StandIn.click(login, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        StandIn.type(login, R.id.et_phone, Server.SEED_PHONE);
        StandIn.click(login, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }
}
