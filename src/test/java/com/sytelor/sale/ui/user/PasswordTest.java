/*
 * Robolectric tests of two ways to change a password: the forgotten-password screen opened from
 * login, which resets by SMS code, and the change-password screen opened from settings, which
 * needs the old password. setUp registers a fresh phone with password old123. Each test ends by
 * trying the old and new passwords through assertLogin, so every change is proven against the
 * server, not only by a toast. fill types values into a screen's fields in the order of an id
 * array and presses confirm.
 */
package com.sytelor.sale.ui.user;

import android.app.Activity;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.weight.ChangePasswordActivity;
import com.sytelor.sale.ui.user.weight.ForgetPasswordActivity;
import com.sytelor.sale.ui.user.weight.LoginActivity;
import com.sytelor.sale.ui.user.weight.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Field ids in the order fill types them; each steps table lists code or old password, new
     * password and repeat in the same order.
     */
    private static final int[] FORGET = {R.id.et_code, R.id.et_password, R.id.et_password_again};
    private static final int[] CHANGE = {R.id.et_old_password, R.id.et_new_password, R.id.et_password_again};

    private String phone;

    @Before
    public void setUp() {
        phone = StandIn.freshPhone();
        StandIn.newStore(phone, "old123", "改密小店");
    }

    private ForgetPasswordActivity openForget() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIn.click(login, R.id.tv_forget_pwd);
        return StandIn.next(login, ForgetPasswordActivity.class);
    }

    /**
     * values needs at least ids.length entries, and extra ones are ignored. Empty strings are
     * typed too, which lets a step leave a field blank.
     */
    private void fill(Activity screen, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            StandIn.type(screen, ids[i], values[i]);
        }
        StandIn.click(screen, R.id.tv_confirm);
    }

    /**
     * Each call builds its own login screen. accepted true waits for the main screen; false waits
     * for the wrong-credentials toast.
     */
    private void assertLogin(String password, boolean accepted) {
        LoginActivity login = StandIn.logIn(phone, password);
        if (accepted) {
            StandIn.next(login, MainActivity.class);
        } else {
            StandIn.awaitToast("账号或密码错误");
        }
    }

    @Test
    public void forgottenPasswordIsReplacedByCode() {
        ForgetPasswordActivity forget = openForget();
        StandIn.type(forget, R.id.et_phone, phone);
        StandIn.click(forget, R.id.tv_send);
        StandIn.awaitToast("短信验证码发送成功");
        // The send button stops being clickable once a code has been sent.
        assertFalse(forget.findViewById(R.id.tv_send).isClickable());

        // The code is read back from the server for this phone, so the test needs no fixed code.
        fill(forget, FORGET, StandIn.server().lastCode(phone), "new456", "new456");
        StandIn.awaitToast("修改成功");
        assertTrue(forget.isFinishing());
        assertLogin("old123", false);
        assertLogin("new456", true);
    }

    @Test
    public void forgetChecksComeInOrderAndAWrongCodeIsRefused() {
        ForgetPasswordActivity forget = openForget();
        // Sending or confirming without a phone is refused first. Then each step fills one more
        // field: for example, code "1", new "a" and repeat "b" reach the mismatch message only
        // because all three are filled.
        StandIn.click(forget, R.id.tv_send);
        assertEquals("请先输入手机号码", ShadowToast.getTextOfLatestToast());
        fill(forget, FORGET, "", "", "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        StandIn.type(forget, R.id.et_phone, phone);
        String[][] steps = {
                {"", "", "", "请输入验证码"},
                {"1", "", "", "请输入新密码"},
                {"1", "a", "", "请再次输入新密码"},
                {"1", "a", "b", "密码不一致"}};
        for (String[] s : steps) {
            fill(forget, FORGET, s[0], s[1], s[2]);
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        // A wrong but non-empty code passes the local checks and is refused by the server. The
        // screen stays open and old123 still logs in.
        fill(forget, FORGET, "badcode", "new456", "new456");
        StandIn.awaitToast("验证码错误");
        assertFalse(forget.isFinishing());
        assertLogin("old123", true);
    }

    @Test
    public void settingsChangePasswordChecksTheOldOne() {
        // Steps.openSettings goes from the signed-in main screen to settings.
        SettingActivity settings = Steps.openSettings(StandIn.signIn(phone, "old123"));
        StandIn.click(settings, R.id.ll_change_password);
        ChangePasswordActivity change = StandIn.next(settings, ChangePasswordActivity.class);

        String[][] steps = {
                {"", "", "", "请输入旧密码"},
                {"old123", "", "", "请输入新密码"},
                {"old123", "n1", "", "请再次输入新密码"},
                {"old123", "n1", "n2", "密码不一致"}};
        for (String[] s : steps) {
            fill(change, CHANGE, s[0], s[1], s[2]);
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        // After the same local checks, a wrong old password is refused by the server before the
        // correct one is accepted.
        fill(change, CHANGE, "wrong", "new789", "new789");
        StandIn.awaitToast("原密码错误");
        fill(change, CHANGE, "old123", "new789", "new789");
        StandIn.awaitToast("修改成功");
        assertTrue(change.isFinishing());
        assertLogin("old123", false);
        assertLogin("new789", true);
    }
}
