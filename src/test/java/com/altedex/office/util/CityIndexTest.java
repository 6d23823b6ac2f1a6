/*
 * Tests the city list's index: pinyin from CharacterParser, the sort letter taken from it as the
 * class comment describes, and the order PinyinComparator gives. `sortLetter` mirrors the letter
 * rule, and `sortedNames` builds city beans carrying only that letter, sorts them, and maps them
 * back to the input names.
 */
package com.altedex.office.util;

import static org.junit.Assert.assertEquals;

import com.altedex.office.mobel.CitysBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The city list's index: pinyin from CharacterParser, the sort letter taken as CityActivity takes
 * it (first pinyin letter upper-cased, else "#"), then PinyinComparator's order.
 */
public class CityIndexTest {

    private final CharacterParser parser = CharacterParser.getInstance();

    /**
     * Upper-cases the first pinyin character and keeps it only if it is A-Z; "1号城区" gives "1", so
     * its letter is "#".
     */
    private String sortLetter(String name) {
        String first = parser.getSelling(name).substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }

    /**
     * Only the sort letter is set on each bean, so the comparator orders by letter alone; each
     * sorted bean is mapped back to its name through its position in the unsorted list.
     */
    private List<String> sortedNames(String... names) {
        List<CitysBean.Citys> cities = new ArrayList<>();
        for (String name : names) {
            CitysBean.Citys city = new CitysBean.Citys();
            city.setSortLetters(sortLetter(name));
            cities.add(city);
        }
        List<CitysBean.Citys> sorted = new ArrayList<>(cities);
        Collections.sort(sorted, new PinyinComparator());
        List<String> result = new ArrayList<>();
        for (CitysBean.Citys city : sorted) {
            result.add(names[cities.indexOf(city)]);
        }
        return result;
    }

    @Test
    public void pinyinOfWholeNameKeepsOtherCharacters() {
        assertEquals("beijing", parser.getSelling("北京"));
        assertEquals("shanghaishi", parser.getSelling("上海市"));
        assertEquals("lvliang", parser.getSelling("吕梁"));
        // Characters that are not Chinese, including upper case, digits and spaces, pass through
        // unchanged.
        assertEquals("xianggangSAR 1", parser.getSelling("香港SAR 1"));
    }

    @Test
    public void polyphonicCityNamesGetTheirPlaceReading() {
        // These names have characters with several readings; each must take the reading used for
        // the place.
        assertEquals("C", sortLetter("重庆"));
        assertEquals("C", sortLetter("长沙市"));
        assertEquals("C", sortLetter("长春"));
        assertEquals("X", sortLetter("厦门"));
        assertEquals("B", sortLetter("蚌埠"));
    }

    @Test
    public void citiesSortByIndexLetterWithNonLettersLast() {
        assertEquals("#", sortLetter("1号城区"));
        assertEquals("#", sortLetter("〔测试〕"));
        // "#" sorts after every letter, so "1号城区" ends up last.
        assertEquals(Arrays.asList("北京", "重庆", "广州", "上海", "1号城区"),
                sortedNames("上海", "1号城区", "重庆", "北京", "广州"));
        // A name that itself starts with "#" also gets "#" and sorts after the letters.
        assertEquals(Arrays.asList("阿克苏", "郑州", "#区"), sortedNames("#区", "郑州", "阿克苏"));
    }
}
