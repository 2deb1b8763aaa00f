/*
 * Robolectric tests of the settings screen for a freshly signed-in account. It shows the phone,
 * the store name and a version, opens the agreement and personal-information pages in a
 * WebActivity with the matching URL extra, and dials the help number. Log-out asks for
 * confirmation first. Cancel starts nothing, while confirm returns to login, clears the saved
 * account and makes the server drop the refresh token.
 */
package com.sytelor.sale.ui.user;

import android.content.Intent;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.constants.HtmlUrlConstants;
import com.sytelor.sale.ui.main.weight.WebActivity;
import com.sytelor.sale.ui.user.weight.LoginActivity;
import com.sytelor.sale.ui.user.weight.SettingActivity;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.TokenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sytelor.sale.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowTheAccountAndOpenPagesAndTheDialer() {
        String phone = StandIn.freshPhone();
        StandIn.newStore(phone, "pw1234", "设置小店");
        SettingActivity settings = Steps.openSettings(StandIn.signIn(phone, "pw1234"));
        assertEquals(phone, text(settings, R.id.tv_account));
        assertEquals("设置小店", text(settings, R.id.tv_store_name));
        // The expected version is a fixed string, so this line fails whenever the displayed
        // version name differs.
        assertEquals("v1.0.0", text(settings, R.id.tv_version));

        StandIn.click(settings, R.id.tv_user_agreement);
        // Each link is checked through the URL extra of the WebActivity it starts.
        assertEquals(HtmlUrlConstants.USER_AGREEMENT, StandIn.next(settings, WebActivity.class).getIntent().getStringExtra("URL"));
        StandIn.click(settings, R.id.tv_personal_information);
        assertEquals(HtmlUrlConstants.PERSONAL_INFORMATION, StandIn.next(settings, WebActivity.class).getIntent().getStringExtra("URL"));

        StandIn.click(settings, R.id.ll_help);
        // The help entry starts a dial intent, not a call, with the number as a tel: URI.
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400 555 0100", dial.getData().toString());
    }

    @Test
    public void logOutAsksThenEndsTheSessionOnTheServer() {
        String phone = StandIn.freshPhone();
        StandIn.newStore(phone, "pw1234", "退出小店");
        SettingActivity settings = Steps.openSettings(StandIn.signIn(phone, "pw1234"));
        // Saved before log-out because the local copy is cleared afterwards.
        String refresh = TokenUtil.getRefreshToken();

        StandIn.click(settings, R.id.tv_logout);
        // Cancelling the dialog must start no activity.
        StandIn.clickDialog(R.id.tv_cancel);
        assertNull(shadowOf(settings).getNextStartedActivity());
        StandIn.click(settings, R.id.tv_logout);
        // clickDialog returns the dialog, so its tip text is read after confirming.
        assertEquals("您确定要退出登录吗", text(StandIn.clickDialog(R.id.tv_confirm), R.id.tv_tip));

        StandIn.next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", SharedUtil.getString("phone"));
        assertEquals(-1, SharedUtil.getInt("account_type"));
        assertEquals("", TokenUtil.getRefreshToken());
        // The server no longer knows the old refresh token, so log-out also ended the session on
        // the server.
        assertNull(StandIn.server().data().refresh(refresh));
    }
}
