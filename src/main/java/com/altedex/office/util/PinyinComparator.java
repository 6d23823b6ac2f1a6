package com.altedex.office.util;

import com.altedex.office.mobel.CitysBean;

import java.util.Comparator;

/**
 * Orders cities by their sort letter, A to Z, with "#" (names not starting with a letter) last.
 * Cities with the same letter keep their order, as the sort is stable.
 */
public class PinyinComparator implements Comparator<CitysBean.Citys> {

    @Override
    public int compare(CitysBean.Citys o1, CitysBean.Citys o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 || other2) {
            return Boolean.compare(other1, other2);
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
