/*
 * Keeps one fragment visible in a container by building a single transaction that shows or adds
 * the target and hides every other position's fragment. Fragments are created lazily through the
 * FragmentProvider and found again by the provider's tags. Outside the recreate path fragments are
 * only hidden, never removed, so hidden ones keep their state while another position is shown.
 * currentPosition starts at -1; restoreState or setDefaultPosition fills it in, and switchTo
 * overwrites it.
 */
package com.jaldavo.printmanrec.view.frame;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 帮助父Activity里切换Fragment状态
 */
public class FragmentSwitcher {
    private FragmentManager fragmentManager;
    private FragmentProvider provider;
    @IdRes
    private int containerId;
    /**
     * -1 means no position has been chosen yet. setDefaultPosition fills it in only while it still
     * holds -1.
     */
    private int currentPosition = -1;
    private int defaultPosition;
    public FragmentSwitcher(FragmentManager fragmentManager, FragmentProvider provider, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.provider = provider;
        this.containerId = containerId;
    }
    /**
     * The fallback is whatever defaultPosition holds at this moment, so setDefaultPosition must
     * run first for it to apply. A null bundle leaves currentPosition unchanged.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("extra_current_position", defaultPosition);
        }
    }
    public void setCurrentPosition(int position) {
        selectPosition(position, false);
    }
    public void selectPosition(int position, boolean recreate) {
        switchTo(position, recreate, false);
    }

    /**
     * Walks every provider position inside one transaction. For example, with a count of 5 and
     * position 2, positions 0, 1, 3 and 4 are hidden if they were ever added, and 2 is shown,
     * added, or replaced when recreate is set.
     */
    public void switchTo(int position, boolean recreate, boolean isStateLost) {
        currentPosition = position;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int count = provider.getCount();
        for (int i = 0; i < count; i++) {
            if (position == i) {
                if (recreate) {
                    // remove the old fragment and add a new one
                    removeFragment(position, transaction);
                    // The replacement comes from provider.getFragment and reuses the same tag, so
                    // later lookups find the new instance.
                    addFragment(position, transaction);
                } else {
                    // add if fragment is not ready, show if it has been ready.
                    showOrAddFragment(i, transaction);
                }
            } else {
                // hide the fragments that are not selected
                hideFragment(i, transaction);
            }

        }
        // commitAllowingStateLoss lets the switch run after the host has saved its state, at the
        // cost of losing this change if the host is later restored. A plain commit throws in that
        // situation.
        if (isStateLost) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Looking the fragment up by tag reuses one that was added earlier, including one the
     * FragmentManager restored, instead of adding a duplicate.
     */
    private void showOrAddFragment(int position, FragmentTransaction transaction) {
        String tag = provider.getFragmentTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            addFragment(position, transaction);
        } else {
            transaction.show(fragment);
        }
    }

    /**
     * A position whose fragment was never added has nothing to hide.
     */
    private void hideFragment(int i, FragmentTransaction transaction) {
        String tag = provider.getFragmentTag(i);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * The fragment is added under the provider's tag so that the show, hide and remove lookups can
     * find it later.
     */
    private void addFragment(int position, FragmentTransaction transaction) {
        Fragment fragment = provider.getFragment(position);
        String tag = provider.getFragmentTag(position);
        transaction.add(containerId, fragment, tag);
    }

    private void removeFragment(int position, FragmentTransaction transaction) {
        String tag = provider.getFragmentTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.remove(fragment);
        }
    }

    /**
     * Setting a default does not override a position that was already restored or switched to.
     */
    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        if (currentPosition == -1) {
            currentPosition = defaultPosition;
        }
    }
}
