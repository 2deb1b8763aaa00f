/*
 * Checks the stock-warning screen against the seed store. It opens on the tab passed to
 * openActivity, and each of its three tabs holds a page with its own list that loads a first page,
 * loads more on swipe-up until the footer reports no more data, and reloads from its first page
 * when its tab is chosen again. Pages are found through the fragment tags the pager gives them.
 */
package com.sytelor.sale.ui.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.adapter.InventoryAdapter;
import com.sytelor.sale.ui.main.weight.InventoryWarningActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.stock.StockShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/** J24: the stock warning screen, which nothing in the app opens yet; its rows are made by the app. */
@RunWith(RobolectricTestRunner.class)
public class InventoryWarningTest {

    @Test
    public void opensOnTheGivenTabAndEachTabRefreshesAndLoadsMore() {
        // Starts the stub server before signing in with the seed account.
        StandIn.server();
        MainActivity main = StandIn.signIn(Server.SEED_PHONE, Server.SEED_PASSWORD);
        InventoryWarningActivity.openActivity(main, 2);
        InventoryWarningActivity warning = StandIn.next(main, InventoryWarningActivity.class);
        TabLayout tabs = warning.findViewById(R.id.tabLayout);
        ViewPager pager = warning.findViewById(R.id.vp_inventory);
        assertEquals(3, tabs.getTabCount());
        assertEquals("低库存预警", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // Tab and pager both land on position 2.
        assertEquals(2, pager.getCurrentItem());

        RecyclerView low = page(warning, 2).findViewById(R.id.list_goods);
        // The low-stock tab's first page holds one row.
        StandIn.await(() -> low.getAdapter().getItemCount() == 1);
        ViewGroup refresh = page(warning, 2).findViewById(R.id.smart_refresh);
        StockShop.swipeUp(refresh);
        StandIn.await(() -> low.getAdapter().getItemCount() == 2);
        InventoryAdapter rows = (InventoryAdapter) low.getAdapter();
        // The second page adds a different row object, not the first one repeated.
        assertNotSame(rows.getData().get(0), rows.getData().get(1));
        StockShop.swipeUp(refresh);
        assertEquals("没有更多数据了", StockShop.footer(refresh));
        // A third swipe only shows the no-more footer; the count stays 2.
        assertEquals(2, low.getAdapter().getItemCount());

        StandIn.click(tab(tabs, 0));
        assertEquals(0, pager.getCurrentItem());
        RecyclerView all = page(warning, 0).findViewById(R.id.list_goods);
        StandIn.await(() -> all.getAdapter().getItemCount() == 3);
        StockShop.swipeUp(page(warning, 0).findViewById(R.id.smart_refresh));
        StockShop.swipeUp(page(warning, 0).findViewById(R.id.smart_refresh));
        // Two swipes take the first tab from 3 rows to 6.
        StandIn.await(() -> all.getAdapter().getItemCount() == 6);

        // Coming back to a tab refreshes it.
        StandIn.click(tab(tabs, 2));
        // Choosing tab 2 again reloads it from its first page, back to 1 row.
        StandIn.await(() -> low.getAdapter().getItemCount() == 1);
    }

    @Test
    public void eachTabKeepsItsRowsWhenTheScreenIsMadeAnew() {
        StandIn.server();
        MainActivity main = StandIn.signIn(Server.SEED_PHONE, Server.SEED_PASSWORD);
        InventoryWarningActivity.openActivity(main, 1);
        ActivityController<InventoryWarningActivity> controller = StandIn.open(main, InventoryWarningActivity.class);
        // Recreating the activity rebuilds the pages; tab 1 must still load its 2 rows.
        controller.recreate();
        RecyclerView high = page(controller.get(), 1).findViewById(R.id.list_goods);
        StandIn.await(() -> high.getAdapter().getItemCount() == 2);
    }

    private static View tab(TabLayout tabs, int position) {
        // A TabLayout's first child is the strip holding one view per tab, so the position picks
        // the tab view to click.
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(position);
    }

    private static View page(InventoryWarningActivity warning, int position) {
        ViewPager pager = warning.findViewById(R.id.vp_inventory);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the page fragment for a position.
        Fragment f = warning.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        return f.getView();
    }
}
