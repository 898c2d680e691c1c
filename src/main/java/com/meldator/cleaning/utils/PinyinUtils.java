/*
 * Turns text into pinyin one character at a time with pinyin4j, leaving non-Chinese characters
 * untouched.
 */
package com.meldator.cleaning.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    /**
     * Chinese characters become lowercase pinyin without tones (first reading); anything else is
     * kept as it is. null gives "".
     */
    public static String getPingYin(String input) {
        if (input == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 女 becomes "nv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : input.toCharArray()) {
            String[] pinyin = null;
            // Only the basic CJK range U+4E00..U+9FA5 is looked up. Digits, Latin letters and
            // rarer ideographs are appended unchanged, e.g. "A张3" gives "Azhang3".
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            if (pinyin != null && pinyin.length > 0) {
                // A character with several readings contributes only its first, and readings are
                // joined without separators: "张三" gives "zhangsan".
                sb.append(pinyin[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
