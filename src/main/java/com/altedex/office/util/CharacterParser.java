package com.altedex.office.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Chinese to pinyin, for sorting and indexing city names.
 */
public class CharacterParser {

    private static final CharacterParser instance = new CharacterParser();

    /**
     * City names whose start pinyin4j reads wrongly (its word list lacks them, and 长 and 乐 default
     * to zhang and le).
     */
    private static final Map<String, String> PLACE_READINGS = new LinkedHashMap<>();

    static {
        PLACE_READINGS.put("长沙", "changsha");
        PLACE_READINGS.put("长治", "changzhi");
        PLACE_READINGS.put("乐清", "yueqing");
    }

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * The lower-case pinyin of the whole string, without tones or spaces; other characters are
     * kept as they are. Words are read by pinyin4j's word list, so 重庆 gives "chongqing".
     */
    public String getSelling(String chs) {
        String prefix = "";
        for (Map.Entry<String, String> place : PLACE_READINGS.entrySet()) {
            if (chs.startsWith(place.getKey())) {
                prefix = place.getValue();
                chs = chs.substring(place.getKey().length());
                break;
            }
        }
        try {
            return prefix + PinyinHelper.toHanYuPinyinString(chs, format, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }
}
