package com.jaldavo.printmanrec.view.frame;

import android.support.v4.app.Fragment;

/**
 * 提供设置Fragment的数据
 */
public interface FragmentProvider {
    /**
     * FragmentSwitcher calls this only when the tag lookup finds nothing, or on recreate.
     */
    Fragment getFragment(int position);

    int getCount();

    /**
     * 获取每一格fragment对应的tag
     * @param position 下标
     * @return 对应下标的fragment的tag
     */
    String getFragmentTag(int position);
}
