/*
 * Checks the warehouse list opened from the home tile and the form that adds or edits a warehouse.
 * Each test builds a fresh store with extra warehouses and opens the list, keeping its controller
 * in a field so the list can be paused and resumed to reload. Rows are read from the adapter's
 * data rather than the views. Saved values are checked in the stub server's data, where a
 * defaultType of 0 marks the store's default warehouse and 1 marks any other.
 */
package com.sytelor.sale.ui.home;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.home.adapter.WarehouseAdapter;
import com.sytelor.sale.ui.home.bean.WarehouseBean;
import com.sytelor.sale.ui.home.weight.AddWarehouseActivity;
import com.sytelor.sale.ui.home.weight.WarehousesActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WarehousesTest {

    /**
     * The stub server's data, read and changed directly to set up and check warehouses.
     */
    private Data data;
    private Data.Store store;
    /**
     * Kept so tests can pause and resume the list, which reloads it.
     */
    private ActivityController<WarehousesActivity> list;

    @Before
    public void setUp() {
        data = StandIn.server().data();
    }

    /** A new store with the extra warehouses, signed in; the list opened from the home tile. */
    private WarehousesActivity openList(String... extra) {
        // A fresh phone gives a new store whose seed warehouse is its default and is listed first.
        StockFixture f = new StockFixture(StandIn.freshPhone());
        store = f.store;
        for (String name : extra) {
            f.warehouse(name);
        }
        MainActivity main = f.signIn();
        HomeTest.clickTile(main, "仓库管理");
        list = StandIn.open(main, WarehousesActivity.class);
        // Returns only after the first page has loaded.
        StandIn.await(() -> rows().size() > 0);
        return list.get();
    }

    private static String[] eleven(String prefix) {
        // Eleven names, prefix1 to prefix11; with the seed warehouse the list holds 12, a full
        // page of 10 and a short page of 2.
        String[] names = new String[11];
        for (int i = 0; i < names.length; i++) {
            names[i] = prefix + (i + 1);
        }
        return names;
    }

    private RecyclerView rv() {
        return list.get().findViewById(R.id.list_warehouse);
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data, so rows not yet laid out still count.
        for (WarehouseBean w : ((WarehouseAdapter) rv().getAdapter()).getData()) {
            names.add(w.getName());
        }
        return names;
    }

    private Data.Warehouse warehouse(String name) {
        // Matches on this store and the name; null when no such warehouse exists, as after a
        // delete.
        return data.warehouses.first(w -> w.storeId == store.id && w.name.equals(name));
    }

    private static void save(Activity form) {
        StandIn.click(form, R.id.tv_save);
    }

    @Test
    public void listShowsTenAPageTheDefaultBadgedAndStopsAfterAShortPage() {
        openList(eleven("分仓"));
        SmartRefreshLayout refresh = list.get().findViewById(R.id.smart_refresh);

        // First page of 10: the seed warehouse and 分仓1 to 分仓9.
        assertEquals(10, rows().size());
        assertEquals(Server.SEED_WAREHOUSE_NAME, rows().get(0));
        assertEquals(View.VISIBLE, StandIn.row(rv(), 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, StandIn.row(rv(), 1).findViewById(R.id.tv_default).getVisibility());

        // autoLoadMore returns true while more can load; the second page holds the last 2
        // warehouses.
        assertTrue(refresh.autoLoadMore());
        StandIn.await(() -> rows().size() == 12);
        assertEquals("分仓11", rows().get(11));
        // That page had fewer than 10 rows, so loading more is switched off.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void addChecksTheNameAndTheNewDefaultTakesOver() {
        WarehousesActivity warehouses = openList();
        StandIn.clickTitleRight(warehouses.getWindow().getDecorView());
        AddWarehouseActivity form = StandIn.next(warehouses, AddWarehouseActivity.class);
        // A new warehouse starts as the default.
        assertTrue(((Switch) form.findViewById(R.id.switch_button)).isChecked());

        // A name of spaces only is rejected.
        StandIn.type(form, R.id.et_name, "  ");
        save(form);
        assertEquals("请输入仓库名称", ShadowToast.getTextOfLatestToast());

        StandIn.type(form, R.id.et_name, "东仓");
        StandIn.type(form, R.id.et_number, "E-01");
        StandIn.type(form, R.id.et_address, "东街1号");
        StandIn.type(form, R.id.et_manager, "王五");
        StandIn.type(form, R.id.et_phone, "13911112222");
        StandIn.type(form, R.id.et_remark, "冷藏");
        save(form);
        StandIn.await(form::isFinishing);

        Data.Warehouse east = warehouse("东仓");
        assertEquals("E-01 东街1号 王五 13911112222 冷藏",
                String.join(" ", east.number, east.address, east.userName, east.telephone, east.remarks));
        // Saved with the switch on, the new warehouse becomes the default (0) and the seed
        // warehouse stops being it (1).
        assertEquals(0, east.defaultType);
        assertEquals(1, warehouse(Server.SEED_WAREHOUSE_NAME).defaultType);
        list.pause().resume();
        StandIn.await(() -> rows().size() == 2);
        // After the reload the default is listed first.
        assertEquals(List.of("东仓", Server.SEED_WAREHOUSE_NAME), rows());

        // With the switch turned off the new warehouse is not the default.
        StandIn.clickTitleRight(warehouses.getWindow().getDecorView());
        form = StandIn.next(warehouses, AddWarehouseActivity.class);
        StandIn.type(form, R.id.et_name, "西仓");
        StandIn.click(form, R.id.switch_button);
        save(form);
        StandIn.await(form::isFinishing);
        // 西仓 is saved as 1 and 东仓 keeps 0: saving a non-default leaves the current default alone.
        assertEquals(1, warehouse("西仓").defaultType);
        assertEquals(0, warehouse("东仓").defaultType);
    }

    @Test
    public void editLoadsTheDetailIntoTheFormAndSavesIt() {
        openList("北仓");
        Data.Warehouse north = warehouse("北仓");
        // Changes are made in the stub data before the row is clicked, so the form can only show
        // them if it loads the detail from the server.
        north.address = "北路2号";
        north.remarks = "干货";

        // Row 1 is 北仓, after the seed warehouse in row 0.
        StandIn.click(StandIn.row(rv(), 1).findViewById(R.id.ll_item));
        AddWarehouseActivity form = StandIn.next(list.get(), AddWarehouseActivity.class);
        StandIn.await(() -> "北仓".equals(StandIn.text(form, R.id.et_name)));
        assertEquals("北路2号", StandIn.text(form, R.id.et_address));
        // The counter shows the remark's length, 2 for "干货", against a limit of 300.
        assertEquals("2/300", StandIn.text(form, R.id.tv_count));
        assertFalse(((Switch) form.findViewById(R.id.switch_button)).isChecked());

        StandIn.type(form, R.id.et_name, "北仓二号");
        // Switching on makes 北仓 the default, so the seed warehouse drops to 1.
        StandIn.click(form, R.id.switch_button);
        save(form);
        StandIn.await(form::isFinishing);
        assertEquals("北仓二号", north.name);
        assertEquals(0, north.defaultType);
        assertEquals(1, warehouse(Server.SEED_WAREHOUSE_NAME).defaultType);
    }

    @Test
    public void deleteWaitsForTheConfirmAndLaterPagesDoNotRepeatRows() {
        openList(eleven("库"));

        // Row 1 is 库1; cancelling the dialog keeps all 10 rows.
        StandIn.click(StandIn.row(rv(), 1).findViewById(R.id.iv_delete));
        StandIn.clickDialog(R.id.tv_cancel);
        assertEquals(10, rows().size());

        StandIn.click(StandIn.row(rv(), 1).findViewById(R.id.iv_delete));
        StandIn.clickDialog(R.id.tv_confirm);
        StandIn.awaitToast("删除成功");
        // The confirmed delete removes it from the server and from the list without a reload.
        assertNull(warehouse("库1"));
        assertEquals(9, rows().size());
        assertFalse(rows().contains("库1"));

        ((SmartRefreshLayout) list.get().findViewById(R.id.smart_refresh)).autoLoadMore();
        StandIn.await(() -> rows().size() > 9);
        assertEquals(rows().size(), new HashSet<>(rows()).size());
    }
}
