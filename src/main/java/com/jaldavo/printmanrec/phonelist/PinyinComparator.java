package com.jaldavo.printmanrec.phonelist;

import java.util.Comparator;

/**
 * Orders by index letter; entries without one ("#") go last, ties by the name's pinyin.
 */
public class PinyinComparator implements Comparator<CityEntity> {
    @Override
    public int compare(CityEntity o1, CityEntity o2) {
        String l1 = o1.getLetter() == null ? "#" : o1.getLetter();
        String l2 = o2.getLetter() == null ? "#" : o2.getLetter();
        if (!l1.equals(l2)) {
            if ("#".equals(l1)) {
                return 1;
            }
            if ("#".equals(l2)) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        return PinyinUtil.toPinyin(o1.getName()).compareTo(PinyinUtil.toPinyin(o2.getName()));
    }
}
