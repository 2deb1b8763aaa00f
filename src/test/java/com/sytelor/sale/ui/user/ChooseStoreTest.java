/*
 * Checks that an account owning one store, and also a member of the seed store, picks where to
 * work after signing in. The test writes a role and a membership straight into the stub server's
 * data, logIn signs in and expects the store chooser, and choose taps a row, checks its name and
 * type labels, and expects the main screen with the login screen finishing and the store name
 * saved.
 */
package com.sytelor.sale.ui.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.weight.ChooseStoreActivity;
import com.sytelor.sale.ui.user.weight.LoginActivity;
import com.sytelor.sale.util.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Data;
import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChooseStoreTest {

    private String phone;
    private LoginActivity login;

    private ChooseStoreActivity logIn() {
        login = StandIn.logIn(phone, "pw1234");
        return StandIn.next(login, ChooseStoreActivity.class);
    }

    private MainActivity choose(ChooseStoreActivity screen, int row, String name, String type) {
        View item = StandIn.row(screen.findViewById(R.id.list_store), row);
        assertEquals(name, StandIn.text(item, R.id.tv_name));
        assertEquals(type, StandIn.text(item, R.id.tv_type));
        StandIn.click(item);
        MainActivity main = StandIn.next(screen, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(name, SharedUtil.getString("store_name"));
        return main;
    }

    @Test
    public void operatorOfAnotherStoreChoosesWhereToWork() {
        phone = StandIn.freshPhone();
        Data.Store own = StandIn.newStore(phone, "pw1234", "自家小店");
        Data data = StandIn.server().data();
        Data.Role role = new Data.Role();
        role.storeId = data.seedStore.id;
        role.roleName = "店员" + phone;
        // The role belongs to the seed store; its name carries the phone so that it is unique to
        // this run.
        data.roles.insert(role);
        Data.Membership member = new Data.Membership();
        member.accountId = own.mainAccountId;
        member.storeId = data.seedStore.id;
        member.roleId = role.id;
        // The membership ties the new account's main account to the seed store under that role,
        // which gives the chooser its second row.
        data.memberships.insert(member);

        ChooseStoreActivity screen = logIn();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.list_store)).getAdapter().getItemCount());
        // Row 1 is the seed store, shown with an empty type label; working there records account
        // type 0, and the goods entry ends up hidden.
        MainActivity main = choose(screen, 1, Server.SEED_STORE_NAME, "");
        assertEquals(0, SharedUtil.getInt("account_type"));
        StandIn.await(() -> String.valueOf(data.seedStore.id).equals(SharedUtil.getString("store_id")));
        StandIn.await(() -> main.findViewById(R.id.tv_goods).getVisibility() == View.GONE);

        // Signing in again offers the choice afresh; row 0 is the account's own store, labelled
        // (主账号), and choosing it records account type 1.
        choose(logIn(), 0, "自家小店", "(主账号)");
        assertEquals(1, SharedUtil.getInt("account_type"));
        StandIn.await(() -> String.valueOf(own.id).equals(SharedUtil.getString("store_id")));
    }
}
