/*
 * Builds SortToken spellings from a sort key (simpleSpell from the first characters of pieces,
 * wholeSpell from whole pieces) and derives the index letter used for sorting. parseSortKey strips
 * spaces and discards every run of CJK characters, keeping the remaining pieces as they are;
 * parseSortKeyLollipop splits differently and passes each piece through
 * CharacterParser.getSelling.
 */
package com.syrerex.anjounail.Utils.CommonUtil;

import com.syrerex.anjounail.UI.MyCenter.Model.SortToken;

import java.util.Locale;

public class PinyinUtil {
    private static final String chReg = "[\\u4E00-\\u9FA5]+";

    private static String getSortLetter(String sortKey) {

        if (sortKey == null) {
            return "#";
        }
        // The first character of the converted key, upper-cased, is the letter; anything outside
        // A–Z, and a null key, becomes "#".
        final String key = CharacterParser.getInstance().getSelling(sortKey).substring(0, 1).toUpperCase(Locale.CHINESE);
        if (key.matches("[A-Z]")) {
            return key.toUpperCase(Locale.CHINESE);
        } else {
            return "#";
        }
    }

    public static SortToken parseSortKey(String sortKey) {
        SortToken token = new SortToken();
        if (sortKey != null && sortKey.length() > 0) {

            // Example: "ab 张cd" becomes "ab张cd" and splits into "ab" and "cd", appending "ac" to
            // simpleSpell and "abcd" to wholeSpell.
            String[] strs = sortKey.replace(" ", "").split(chReg);//按中文将段落拆解成数组
            for (String str : strs) {
                if (str.length() > 0) {
                    token.simpleSpell += str.charAt(0);//简拼
                    token.wholeSpell += str;//全拼
                }
            }
        }
        return token;
    }

    public static SortToken parseSortKeyLollipop(String sortKey) {
        SortToken token = new SortToken();
        if (sortKey != null && sortKey.length() > 0) {
            // A key made only of CJK characters is split with an empty regex, one piece per
            // character; otherwise it splits before each capital letter or at whitespace, e.g.
            // "LiMing Wang" gives "Li", "Ming", an empty piece that is skipped, and "Wang".
            String srcRegex = sortKey.matches(chReg) ? "" : "(?=[A-Z])|\\s";
            String[] srcs = sortKey.split(srcRegex);//纯中文按字拆解，否则按大写字母或空白拆解成数组
            for (String src : srcs
                    ) {
                if (src.length() > 0) {
                    token.simpleSpell += getSortLetter(String.valueOf(src.charAt(0)));//简拼
                    token.wholeSpell += CharacterParser.getInstance().getSelling(src);//全拼
                }
            }
        }
        return token;
    }

}
