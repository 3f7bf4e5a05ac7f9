/*
 * Supplies the five main-page tabs to FragmentSwitcher. Positions 0, 1, 3 and 4 build the first,
 * order, find and personal fragments, each given the title at the same index. Position 2 falls
 * through to the final branch, which builds another PersonalFragment.
 */
package com.jaldavo.printmanrec.view.frame;

import android.support.v4.app.Fragment;

import com.jaldavo.printmanrec.fragment.FindFragment;
import com.jaldavo.printmanrec.fragment.FirstFragment;
import com.jaldavo.printmanrec.fragment.OrderFragment;
import com.jaldavo.printmanrec.fragment.PersonalFragment;

/**
 * 主页的tab provider
 */
public class MainTabProvider implements FragmentProvider {
    /**
     * The array length is the tab count, and each entry is the title handed to the fragment at
     * that index.
     */
    private static final String[] titles
            = {"首页", "订单", "扫一扫", "发现", "我的"};

    @Override
    public Fragment getFragment(int position) {
        Fragment fragment;
        // Position 2 and any other unmatched index reach the last branch. An index outside 0..4
        // fails on the array lookup before any fragment is built.
        if (position == 0) {
            fragment = FirstFragment.newInstance(titles[position]);
        } else if (position == 1) {
            fragment = OrderFragment.newInstance(titles[position]);
        } else if (position == 3) {
            return FindFragment.newInstance(titles[position]);
        } else if (position == 4) {
            return PersonalFragment.newInstance(titles[position]);
        } else {
            fragment = PersonalFragment.newInstance(titles[position]);
        }
        return fragment;
    }

    /**
     * Tags must match getFragment position for position, because FragmentSwitcher finds added
     * fragments by tag. Positions 2 and 4 both build a PersonalFragment, so position 2 takes its
     * own tag to keep the two fragments apart.
     */
    @Override
    public String getFragmentTag(int position) {
        String tag;
        if (position == 0) {
            tag = FirstFragment.TAG;
        } else if (position == 1) {
            tag = OrderFragment.TAG;
        } else if (position == 3) {
            return FindFragment.TAG;
        } else if (position == 4) {
            return PersonalFragment.TAG;
        } else {
            // Position 2 yields PersonalFragment.TAG followed by "2".
            tag = PersonalFragment.TAG + position;
        }
        return tag;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

}
