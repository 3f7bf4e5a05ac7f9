/*
 * Turns text into pinyin one character at a time, using pinyin4j with a single shared lowercase,
 * toneless output format that the static block sets up before first use. Both public methods run
 * the same loop in convert. They differ only in whether a character's whole reading or just its
 * first letter is appended.
 */
package com.jaldavo.printmanrec.phonelist;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese to pinyin (first reading of each character, no tones). Other characters are kept.
 */
public class PinyinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * Example: "李1" gives "li1", and null gives an empty string.
     */
    public static String toPinyin(String text) {
        return convert(text, false);
    }

    /** The first letter of each character's pinyin, upper case. */
    public static String toFirstLetters(String text) {
        // Upper-casing the whole result also upper-cases any non-Chinese letters that were kept,
        // so "李a" becomes "LA".
        return convert(text, true).toUpperCase();
    }

    private static String convert(String text, boolean firstLetters) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A character with no reading (a null or empty array) is appended unchanged; for a
            // character with several readings only the first is used.
            if (readings != null && readings.length > 0) {
                sb.append(firstLetters ? readings[0].substring(0, 1) : readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
