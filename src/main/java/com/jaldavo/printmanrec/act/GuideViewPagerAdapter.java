/*
 * Pages a fixed list of ready-made views in a ViewPager. Each page's key object is the view
 * itself, so instantiateItem adds and returns the view, destroyItem removes it, and
 * isViewFromObject compares by identity.
 */
package com.jaldavo.printmanrec.act;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    public GuideViewPagerAdapter(List<View> views) {
        this.views = views;
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return views != null ? views.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the same view instance that instantiateItem returned.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }
}
