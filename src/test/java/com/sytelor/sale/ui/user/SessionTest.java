/*
 * Robolectric tests of a request meeting an expired session. A new account signs in and its stored
 * store_id is cleared. The server is then changed, and the home tab's refresh button sends a
 * request that needs a token. If only the access tokens expired, the app refreshes and retries,
 * writing store_id again. If the sessions were ended, the app clears the saved account and returns
 * to login.
 */
package com.sytelor.sale.ui.user;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.weight.LoginActivity;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.TokenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private Data.Store store;
    private String tokenBefore;

    /** Signs a fresh account in, waits for its home figures, then asks for them again. */
    private MainActivity signInAndReloadAfter(Runnable serverChange) {
        String phone = StandIn.freshPhone();
        store = StandIn.newStore(phone, "pw1234", "会话小店");
        MainActivity main = StandIn.signIn(phone, "pw1234");
        // Waits until the first home load has stored the store id, then blanks it, so a non-empty
        // store_id afterwards can only come from the reload.
        StandIn.await(() -> !SharedUtil.getString("store_id").isEmpty());
        SharedUtil.writeString("store_id", "");
        // Recorded before the server change so the refresh test can show the token was replaced.
        tokenBefore = TokenUtil.getAccessToken();
        // The change runs after sign-in and before the refresh click, so only the reload meets it.
        serverChange.run();
        StandIn.click(main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.iv_refresh));
        return main;
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestRetried() {
        MainActivity main = signInAndReloadAfter(() -> StandIn.server().expireAccessTokens());
        // store_id returning to this store's id shows the retried request succeeded.
        StandIn.await(() -> String.valueOf(store.id).equals(SharedUtil.getString("store_id")));
        assertNotEquals(tokenBefore, TokenUtil.getAccessToken());
        // The new access token must be the one the server holds for the current refresh token.
        assertEquals(StandIn.server().data().sessionByRefresh(TokenUtil.getRefreshToken()).accessToken, TokenUtil.getAccessToken());
        assertNotEquals("登录超时，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void refusedRefreshSendsTheUserBackToLogin() {
        MainActivity main = signInAndReloadAfter(() -> StandIn.server().endAllSessions());
        StandIn.awaitToast("登录超时，请重新登录");
        StandIn.next(main, LoginActivity.class);
        assertEquals("", TokenUtil.getAccessToken());
        assertEquals("", TokenUtil.getRefreshToken());
        assertEquals("", SharedUtil.getString("phone"));
        // After the session is cleared, account_type reads -1 instead of the 1 stored at login.
        assertEquals(-1, SharedUtil.getInt("account_type"));
        assertEquals("", SharedUtil.getString("store_name"));
    }
}
