/*
 * Shows stock warnings as three tabs, all, high and low stock, each an InventoryFragment in a
 * ViewPager linked to a TabLayout. The TAG extra, set through openActivity, picks the tab that
 * opens first. MyFragmentPagerAdapter takes its page count and titles from titles and its pages
 * from fragmentList, so the two must keep the same length and order.
 */
package com.sytelor.sale.ui.main.weight;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.main.presenter.impl.InventoryWarningPresenterImpl;
import com.sytelor.sale.ui.main.view.IInventoryWarningView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 库存预警界面 <p>
 */

public class InventoryWarningActivity extends BaseActivity<IInventoryWarningView, InventoryWarningPresenterImpl> implements IInventoryWarningView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_inventory)
    ViewPager vpInventory;

    /**
     * Index of the tab to open first; 0 is the All tab.
     */
    private int tag = 0;

    private MyFragmentPagerAdapter mAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles are All, High stock warning and Low stock warning; each index matches
     * fragmentList and the InventoryFragment TAG value at that position.
     */
    private String[] titles = {"全部", "高库存预警", "低库存预警"};

    @Override
    public InventoryWarningPresenterImpl initPresenter() {
        return new InventoryWarningPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_inventory_warning;
    }

    @Override
    public void initViewAndData() {
        tag = getIntent().getIntExtra("TAG", 0);
        fragmentList.add(new InventoryFragment(InventoryFragment.TAG_ALL));
        fragmentList.add(new InventoryFragment(InventoryFragment.TAG_HIGH));
        fragmentList.add(new InventoryFragment(InventoryFragment.TAG_LOW));
        // Only the visible page is resumed, so only that page's InventoryFragment runs autoRefresh
        // in onResume.
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        vpInventory.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(vpInventory);
        // The cast assumes the TabLayout's first child is the LinearLayout that holds the tabs;
        // the dividers are then drawn between tabs only.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_primary_vertical));
        // An out-of-range tag is ignored and the first tab stays selected. For example, TAG 2
        // opens the low-stock tab, while TAG 5 leaves All open.
        if (tag >= 0 && tag < tabLayout.getTabCount()) {
            tabLayout.getTabAt(tag).select();
        }
    }

    /**
     * @param position 根据传入的状态决定打开的是哪个Tab
     */
    public static void openActivity(Context context, int position) {
        Intent intent = new Intent(context, InventoryWarningActivity.class);
        intent.putExtra("TAG", position);
        context.startActivity(intent);
    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            // Page count comes from titles, so getItem fails if fragmentList is shorter.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
