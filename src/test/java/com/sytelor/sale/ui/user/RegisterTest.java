/*
 * Robolectric tests of registration, reached from the login screen built in setUp. sendCode types
 * a phone, asks for an SMS code, waits for the success toast and reads the code back from the
 * server. fill types code, password, repeat and shop name, then presses register. One test follows
 * a new phone to the main screen and a later sign-in; the other walks the local checks in order,
 * then the server's refusal of a wrong code and of an already registered phone.
 */
package com.sytelor.sale.ui.user;

import android.widget.TextView;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.weight.LoginActivity;
import com.sytelor.sale.ui.user.weight.RegisterActivity;
import com.sytelor.sale.util.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private LoginActivity login;
    private RegisterActivity register;

    @Before
    public void setUp() {
        // Called for its effect before the login screen is built; the return value is not kept.
        StandIn.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIn.click(login, R.id.tv_register);
        register = StandIn.next(login, RegisterActivity.class);
    }

    private String sendCode(String phone) {
        StandIn.type(register, R.id.et_phone, phone);
        StandIn.click(register, R.id.tv_send);
        StandIn.awaitToast("短信验证码发送成功");
        // The code is read after the success toast, so it is the one just sent to that phone.
        return StandIn.server().lastCode(phone);
    }

    private void fill(String code, String password, String again, String shop) {
        StandIn.type(register, R.id.et_code, code);
        StandIn.type(register, R.id.et_password, password);
        StandIn.type(register, R.id.et_password_again, again);
        StandIn.type(register, R.id.et_shop_name, shop);
        StandIn.click(register, R.id.tv_register);
    }

    @Test
    public void newAccountRegistersWithItsStoreAndLogsInAfterwards() {
        String phone = StandIn.freshPhone();
        String code = sendCode(phone);
        TextView send = register.findViewById(R.id.tv_send);
        assertFalse(send.isClickable());
        // The button text is polled until it shows the 60-second countdown, not checked at once.
        StandIn.await(() -> "60秒后重新获取".equals(send.getText().toString()));

        fill(code, "pw1234", "pw1234", "新开小店");
        MainActivity main = StandIn.next(register, MainActivity.class);
        // The login screen that opened registration also finishes, not only the register screen.
        assertTrue(login.isFinishing());
        assertEquals(phone, SharedUtil.getString("phone"));
        assertEquals("新开小店", SharedUtil.getString("store_name"));
        assertEquals(1, SharedUtil.getInt("account_type"));
        assertTrue(main.findViewById(R.id.tv_home).isSelected());

        // Signing in again with the same phone and password shows the account exists on the
        // server, not only in local storage.
        StandIn.signIn(phone, "pw1234");
    }

    @Test
    public void inputChecksComeInOrderAndTheServerRefusesBadCodesAndKnownPhones() {
        StandIn.click(register, R.id.tv_send);
        assertEquals("请先输入手机号码", ShadowToast.getTextOfLatestToast());
        StandIn.click(register, R.id.tv_register);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        StandIn.type(register, R.id.et_phone, StandIn.freshPhone());
        // Each row fills one more field and is refused locally, so code 123456 is never checked by
        // the server.
        String[][] steps = {
                {"", "", "", "", "请输入验证码"},
                {"123456", "", "", "", "请输入密码"},
                {"123456", "pw1", "", "", "请再次输入密码"},
                {"123456", "pw1", "pw2", "", "密码不一致"},
                {"123456", "pw1", "pw1", "", "请输入店铺名称"}};
        for (String[] s : steps) {
            fill(s[0], s[1], s[2], s[3]);
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }

        String phone = StandIn.freshPhone();
        String code = sendCode(phone);
        // The wrong code can never equal the real one: it is 000000, or 111111 when the sent code
        // happens to be 000000.
        fill(code.equals("000000") ? "111111" : "000000", "pw1", "pw1", "店");
        StandIn.awaitToast("验证码错误");

        // A valid code for the seeded phone isolates the already-registered refusal from the code
        // check.
        String seedCode = sendCode(Server.SEED_PHONE);
        fill(seedCode, "pw1", "pw1", "店");
        StandIn.awaitToast("该手机号已注册");
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
