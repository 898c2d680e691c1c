/*
 * Feeds a ViewPager2 from a prebuilt fragment list: page n shows fragments.get(n), and the page
 * count is the list size. The constructor casts context, so passing anything but a
 * FragmentActivity fails with ClassCastException.
 */
package com.meldator.cleaning.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the main screen: one fixed fragment per page. context must be the FragmentActivity.
 */
public class MainPager2Adapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public MainPager2Adapter(Context context, List<Fragment> fragments) {
        super((FragmentActivity) context);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
