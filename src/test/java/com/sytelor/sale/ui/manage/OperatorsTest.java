/*
 * Checks role and operator management. Each test gets a fresh store, puts roles and memberships
 * straight into the stub data, then the owner opens the role list from the home tile to add, edit
 * or delete roles and operators. Permissions are the five in NAMES, shown as one switch per row in
 * that order; saved roles are checked by their permission codes. Signing in as an operator checks
 * that the home tabs and tiles follow the role's codes, including after those codes change.
 */
package com.sytelor.sale.ui.manage;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.home.HomeTest;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.manage.weight.AddOperatorActivity;
import com.sytelor.sale.ui.manage.weight.AddOperatorManagementActivity;
import com.sytelor.sale.ui.manage.weight.OperatorManagementActivity;
import com.sytelor.sale.ui.user.weight.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static com.sytelor.sale.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OperatorsTest {

    /**
     * Switch rows in list order; their codes are GOODS, INVENTORY, FUNDS, STOCK-IN and STOCK-OUT,
     * as the add and edit tests bear out.
     */
    private static final List<String> NAMES = List.of("商品管理", "库存管理", "资金管理", "入库管理", "出库管理");

    private Data data;
    private Data.Store store;
    private String ownerPhone;
    /**
     * Kept so tests can pause and resume the role list, which reloads it.
     */
    private ActivityController<OperatorManagementActivity> roles;

    @Before
    public void setUp() {
        data = StandIn.server().data();
        ownerPhone = StandIn.freshPhone();
        // Each test gets its own owner and store, so roles from other tests never show in its
        // list.
        store = StandIn.newStore(ownerPhone, "123456", "店铺" + ownerPhone);
    }

    /** A role of the store with the permissions of the codes. */
    private Data.Role role(String name, String... codes) {
        Data.Role r = new Data.Role();
        r.storeId = store.id;
        r.roleName = name;
        r.remark = "";
        grant(r, codes);
        // The role is stored after its permissions are set, so the list sees them when it loads.
        return data.roles.insert(r);
    }

    /**
     * Replaces the role's permission ids with those of the codes, each found by exact code; with
     * no codes the role ends with none.
     */
    private void grant(Data.Role role, String... codes) {
        List<Long> ids = new ArrayList<>();
        for (String code : codes) {
            ids.add(data.permissions.first(p -> p.code.equals(code)).id);
        }
        role.permissionIds = ids;
    }

    /** A new account working in the store under the role; its password is 123456. */
    private String operator(Data.Role role) {
        String phone = StandIn.freshPhone();
        Data.Membership m = new Data.Membership();
        // Creates the account and joins it to the store under the role.
        m.accountId = data.createAccount(phone, "123456", "").id;
        m.storeId = store.id;
        m.roleId = role.id;
        data.memberships.insert(m);
        return phone;
    }

    private OperatorManagementActivity openRoles() {
        MainActivity main = StandIn.signIn(ownerPhone, "123456");
        HomeTest.clickTile(main, "操作员管理");
        roles = StandIn.open(main, OperatorManagementActivity.class);
        return roles.get();
    }

    private RecyclerView list() {
        return roles.get().findViewById(R.id.list_operator_management);
    }

    private View roleRow(int position) {
        return StandIn.row(list(), position);
    }

    private static Switch permissionSwitch(AddOperatorManagementActivity form, int position) {
        return StandIn.row(form.findViewById(R.id.list_permission), position).findViewById(R.id.switch_button);
    }

    /** The shown switch states, as the permissions' names that are on. */
    private static List<String> switchedOn(AddOperatorManagementActivity form) {
        // Waits for all five rows, then checks each name sits in NAMES order, so the positions
        // permissionSwitch takes match the codes.
        StandIn.await(() -> ((RecyclerView) form.findViewById(R.id.list_permission)).getAdapter().getItemCount() == 5);
        List<String> on = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            View row = StandIn.row(form.findViewById(R.id.list_permission), i);
            assertEquals(NAMES.get(i), text(row, R.id.tv_name));
            if (((Switch) row.findViewById(R.id.switch_button)).isChecked()) {
                on.add(NAMES.get(i));
            }
        }
        return on;
    }

    @Test
    public void listShowsEachRoleWithItsRemarkAndOperators() {
        Data.Role clerk = role("店员", "GOODS");
        // The remark is set on the inserted role before the list loads, and the list shows it.
        clerk.remark = "白班";
        String phone = operator(clerk);
        // A role with no codes, remark or operators.
        role("空角色");
        openRoles();

        View first = roleRow(0);
        assertEquals("店员", text(first, R.id.tv_name));
        assertEquals("白班", text(first, R.id.tv_remark));
        // A role's operators are a nested list in its row, showing each operator's phone.
        assertEquals(phone, text(StandIn.row(first.findViewById(R.id.list_operator), 0), R.id.tv_phone));
        View second = roleRow(1);
        assertEquals("空角色", text(second, R.id.tv_name));
        // An empty remark and an empty operator list are hidden, not shown blank.
        assertEquals(View.GONE, second.findViewById(R.id.tv_remark).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.list_operator).getVisibility());
    }

    @Test
    public void addRoleWithTheSwitchedOnPermissions() {
        StandIn.clickTitleRight(openRoles().getWindow().getDecorView());
        AddOperatorManagementActivity form = StandIn.next(roles.get(), AddOperatorManagementActivity.class);
        // A new role starts with every switch off.
        assertEquals(List.of(), switchedOn(form));

        StandIn.click(form, R.id.tv_save);
        // Saving without a name is refused.
        assertEquals("请输入角色名称", ShadowToast.getTextOfLatestToast());

        StandIn.type(form, R.id.et_name, "仓管");
        StandIn.type(form, R.id.et_remark, "管库存");
        StandIn.click(permissionSwitch(form, 1));
        // Switches 1 and 3 are INVENTORY and STOCK-IN, saved in that order.
        StandIn.click(permissionSwitch(form, 3));
        StandIn.click(form, R.id.tv_save);
        StandIn.await(form::isFinishing);

        Data.Role saved = data.roles.first(r -> r.storeId == store.id && "仓管".equals(r.roleName));
        assertEquals("管库存", saved.remark);
        assertEquals(List.of("INVENTORY", "STOCK-IN"), data.codesOf(saved));
        roles.pause().resume();
        // The reloaded list holds the one new role.
        StandIn.await(() -> list().getAdapter().getItemCount() == 1);
    }

    @Test
    public void editPresetsTheSwitchesFromTheRoleAndSavesTheChanges() {
        Data.Role cashier = role("收银", "GOODS", "STOCK-OUT");
        openRoles();

        StandIn.click(roleRow(0).findViewById(R.id.tv_edit));
        AddOperatorManagementActivity form = StandIn.next(roles.get(), AddOperatorManagementActivity.class);
        assertEquals("收银", text(form, R.id.et_name));
        // Editing presets the switches from the role's codes: GOODS and STOCK-OUT.
        assertEquals(List.of("商品管理", "出库管理"), switchedOn(form));

        StandIn.type(form, R.id.et_name, "前台");
        StandIn.click(permissionSwitch(form, 4));
        // Turns STOCK-OUT off and FUNDS on, so the saved codes become GOODS and FUNDS.
        StandIn.click(permissionSwitch(form, 2));
        StandIn.click(form, R.id.tv_save);
        StandIn.await(form::isFinishing);
        assertEquals("前台", cashier.roleName);
        assertEquals(List.of("GOODS", "FUNDS"), data.codesOf(cashier));
    }

    @Test
    public void editSwitchesOnOnlyTheRolesOwnCodes() {
        Data.Permission stock = new Data.Permission();
        stock.code = "STOCK";
        stock.name = "库存查看";
        // A sixth permission whose code STOCK is the start of STOCK-IN, so a role matched on part
        // of a code would show it switched on.
        data.permissions.insert(stock);
        try {
            Data.Role keeper = role("入库员", "STOCK-IN");
            openRoles();
            StandIn.click(roleRow(0).findViewById(R.id.tv_edit));
            AddOperatorManagementActivity form = StandIn.next(roles.get(), AddOperatorManagementActivity.class);
            StandIn.await(() -> ((RecyclerView) form.findViewById(R.id.list_permission)).getAdapter().getItemCount() == 6);
            assertEquals("库存查看", text(StandIn.row(form.findViewById(R.id.list_permission), 5), R.id.tv_name));
            // Its switch stays off, since the role only holds STOCK-IN.
            assertFalse(permissionSwitch(form, 5).isChecked());

            StandIn.click(form, R.id.tv_save);
            StandIn.await(form::isFinishing);
            // Saving unchanged keeps just STOCK-IN.
            assertEquals(List.of("STOCK-IN"), data.codesOf(keeper));
        } finally {
            // Removed again so later tests, which expect five permission rows, find the shared
            // table as before.
            data.permissions.remove(stock.id);
        }
    }

    @Test
    public void deleteRoleAfterTheConfirm() {
        Data.Role temp = role("临时工", "GOODS");
        openRoles();

        StandIn.click(roleRow(0).findViewById(R.id.iv_delete));
        StandIn.clickDialog(R.id.tv_confirm);
        StandIn.awaitToast("删除成功");
        // Confirming removes the role from the stub data and from the list.
        assertNull(data.roles.get(temp.id));
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void addedOperatorLogsInWithExactlyItsRolesTabsAndTiles() {
        Data.Role role = role("录入员", "GOODS", "STOCK-IN");
        openRoles();
        StandIn.click(roleRow(0).findViewById(R.id.tv_add_operator));
        AddOperatorActivity form = StandIn.next(roles.get(), AddOperatorActivity.class);

        String phone = StandIn.freshPhone();
        // Each row is a phone, a password and the toast expected: an empty phone, a phone of the
        // wrong format, then a blank password.
        String[][] checks = {{"", "", "请输入操作员手机号码"}, {"12345678901", "", "手机号码格式不正确"},
                {phone, "  ", "请输入操作员登录密码"}};
        for (String[] check : checks) {
            StandIn.type(form, R.id.et_phone, check[0]);
            StandIn.type(form, R.id.et_password, check[1]);
            StandIn.click(form, R.id.tv_save);
            // Each attempt is refused with its own toast, so the checks run in this order.
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        StandIn.type(form, R.id.et_password, "654321");
        StandIn.click(form, R.id.tv_save);
        StandIn.await(form::isFinishing);
        // The new account joins the store under the role whose row was clicked.
        assertEquals(role.id, data.membership(data.accountByPhone(phone).id, store.id).roleId);

        MainActivity main = StandIn.signIn(phone, "654321");
        // GOODS without INVENTORY or FUNDS: the goods tab shows, stock and finance are hidden, and
        // STOCK-IN gives the single tile.
        StandIn.await(() -> HomeTest.tab(main, R.id.tv_stock).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, HomeTest.tab(main, R.id.tv_goods).getVisibility());
        assertEquals(View.GONE, HomeTest.tab(main, R.id.tv_finance).getVisibility());
        assertEquals(List.of("入库"), HomeTest.tiles(main));
    }

    @Test
    public void tabsAndTilesFollowTheRoleOnResumeAndRefresh() {
        Data.Role role = role("库管", "INVENTORY", "FUNDS", "STOCK-OUT");
        String phone = operator(role);
        ActivityController<MainActivity> controller = StandIn.open(StandIn.logIn(phone, "123456"), MainActivity.class);
        MainActivity main = controller.get();
        // The opposite role: no goods tab, stock and finance shown, and STOCK-OUT gives only the
        // stock-out tile.
        StandIn.await(() -> HomeTest.tab(main, R.id.tv_goods).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, HomeTest.tab(main, R.id.tv_stock).getVisibility());
        assertEquals(View.VISIBLE, HomeTest.tab(main, R.id.tv_finance).getVisibility());
        assertEquals(List.of("出库"), HomeTest.tiles(main));

        // The open stock tab loses its permission: back on screen, the home tab takes over.
        StandIn.click(HomeTest.tab(main, R.id.tv_stock));
        // Takes every permission from the role while the stock tab is open.
        grant(role);
        // Pausing and resuming is what makes the screen reread the role's permissions; no refresh
        // is pressed here.
        controller.pause().resume();
        StandIn.await(() -> HomeTest.tab(main, R.id.tv_stock).getVisibility() == View.GONE);
        assertTrue(HomeTest.tab(main, R.id.tv_home).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isVisible());
        assertEquals(View.GONE, HomeTest.tab(main, R.id.tv_finance).getVisibility());
        // With no tile left the function area is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ll_function).getVisibility());

        grant(role, "GOODS", "STOCK-IN", "STOCK-OUT");
        // The refresh button also rereads the permissions, and goods and both tiles come back.
        StandIn.click(main, R.id.iv_refresh);
        StandIn.await(() -> HomeTest.tab(main, R.id.tv_goods).getVisibility() == View.VISIBLE);
        assertEquals(List.of("入库", "出库"), HomeTest.tiles(main));
    }

    @Test
    public void deletedOperatorCanNoLongerLogIn() {
        String phone = operator(role("夜班", "GOODS"));
        openRoles();

        View operatorRow = StandIn.row(roleRow(0).findViewById(R.id.list_operator), 0);
        StandIn.click(operatorRow.findViewById(R.id.iv_delete));
        StandIn.clickDialog(R.id.tv_confirm);
        StandIn.awaitToast("删除成功");
        // Confirming removes the operator's membership from the store.
        assertNull(data.membership(data.accountByPhone(phone).id, store.id));
        assertEquals(View.GONE, roleRow(0).findViewById(R.id.list_operator).getVisibility());

        LoginActivity login = StandIn.logIn(phone, "123456");
        StandIn.awaitToast("该账号未加入任何店铺");
        // Login is refused with a toast and no screen is started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
