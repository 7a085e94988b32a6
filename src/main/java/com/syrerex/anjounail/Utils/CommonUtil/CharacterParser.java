package com.syrerex.anjounail.Utils.CommonUtil;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * Spells Chinese characters in pinyin (lower case, no tones) for sorting and searching by
 * letter. Other characters are kept as they are.
 */
public class CharacterParser {

    private static CharacterParser instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) instance = new CharacterParser();
        return instance;
    }

    /**
     * "中国" gives "zhongguo", "A中" gives "Azhong". A character with several readings takes the
     * first.
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        if (chs == null) return "";
        for (char c : chs.toCharArray()) {
            String[] spellings = null;
            try {
                spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }
            if (spellings != null && spellings.length > 0) {
                buffer.append(spellings[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
