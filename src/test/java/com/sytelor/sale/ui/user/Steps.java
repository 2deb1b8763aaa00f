package com.sytelor.sale.ui.user;

import android.view.ViewGroup;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.weight.SettingActivity;

/** A step the account tests share: the settings screen. */
final class Steps {

    private Steps() {
    }

    /** The home tab's title bar left, as the user opens settings. */
    static SettingActivity openSettings(MainActivity main) {
        ViewGroup bar = main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.tool_bar);
        StandIn.click(bar.getChildAt(0));
        return StandIn.next(main, SettingActivity.class);
    }
}
