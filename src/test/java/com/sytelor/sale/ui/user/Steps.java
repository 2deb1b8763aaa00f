package com.sytelor.sale.ui.user;

import android.app.Dialog;
import android.view.ViewGroup;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.weight.SettingActivity;

import java.util.concurrent.ThreadLocalRandom;

import org.robolectric.shadows.ShadowDialog;

import stubserver.Data;

/** Steps the account tests share: fresh phones and accounts, dialog buttons, the settings screen. */
final class Steps {

    private Steps() {
    }

    static String freshPhone() {
        return "19" + ThreadLocalRandom.current().nextLong(100000000L, 1000000000L);
    }

    /** An account with its own store, made on the server's data as registration would. */
    static Data.Account newAccount(String phone, String password, String storeName) {
        Data data = StandIn.server().data();
        Data.Account a = data.createAccount(phone, password, "");
        data.createStore(a, storeName);
        return a;
    }

    /** Clicks a button of the dialog shown last and returns that dialog. */
    static Dialog clickDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandIn.click(dialog.findViewById(id));
        return dialog;
    }

    /** The home tab's title bar left, as the user opens settings. */
    static SettingActivity openSettings(MainActivity main) {
        ViewGroup bar = main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.tool_bar);
        StandIn.click(bar.getChildAt(0));
        return StandIn.next(main, SettingActivity.class);
    }
}
