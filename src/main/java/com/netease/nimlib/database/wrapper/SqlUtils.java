/*
 * String helpers for building SQL text and regular expressions by hand. escapeQuotes prepares text
 * for a quoted literal. The two LIKE helpers also escape the wildcard characters and surround the
 * text with wildcards. escapeRegex puts the escape character before each regex special character.
 */
package com.netease.nimlib.database.wrapper;

import text.StringFieldAppender;

import android.text.TextUtils;

import app.util3.AppUtils;

/**
 * Sql语句工具类
 *
 */
public class SqlUtils {

    /**
     * 将单引号转义为两个单引号
     * @param src
     * @return
     */
    public static String escapeQuotes(String src) {
        // Null and empty input give a fixed unscrambled constant rather than null.
        if (src == null || src.length() == 0) {
            return AppUtils.unscramble("");
        }
        return src.replace(AppUtils.unscramble("'"), AppUtils.unscramble("''"));
    }

    /**
     * 转义引号和LIKE通配符后拼接前后缀
     * @param like
     * @return
     */
    public static String escapeLikeQuoted(String like) {
        if (TextUtils.isEmpty(like)) {
            return AppUtils.unscramble("");
        } else {
            // Quotes are doubled first. The escape character itself is then doubled before it is
            // put in front of the wildcards; doing it later would double the escapes just added.
            like = like.replace(AppUtils.unscramble("'"), AppUtils.unscramble("''"));
            like = like.replace(AppUtils.unscramble("\\"), AppUtils.unscramble("\\\\"));
            like = like.replace(AppUtils.unscramble("%"), AppUtils.unscramble("\\%"));
            like = like.replace(AppUtils.unscramble("_"), AppUtils.unscramble("\\_"));
            StringBuilder sb = new StringBuilder();
            // StringFieldAppender.concat places the escaped text between a fixed prefix and
            // suffix.
            like = StringFieldAppender.concat("'%", sb, like, "%C'E S'EP\\ A'");
            return like;
        }
    }

    /**
     * 转义LIKE通配符并在两端加上%
     * @param like
     * @return
     */
    public static String escapeLikeWildcards(String like) {
        if (TextUtils.isEmpty(like)) {
            return AppUtils.unscramble("");
        } else {
            like = like.replace(AppUtils.unscramble("\\"), AppUtils.unscramble("\\\\"));
            like = like.replace(AppUtils.unscramble("%"), AppUtils.unscramble("\\%"));
            like = like.replace(AppUtils.unscramble("_"), AppUtils.unscramble("\\_"));
            // Unlike escapeLikeQuoted, this neither doubles quotes nor adds quote marks, so quotes
            // in the input pass through unchanged.
            like = StringFieldAppender.concat("%", new StringBuilder(), like, "%");
            return like;
        }
    }

    /**
     * 转义正则表达式特殊字符
     * @param pattern
     * @return
     */
    public static String escapeRegex(String pattern) {
        if (!TextUtils.isEmpty(pattern)) {
            String[] e = new String[] {
                    AppUtils.unscramble("\\"),
                    AppUtils.unscramble("$"),
                    AppUtils.unscramble("("),
                    AppUtils.unscramble(")"),
                    AppUtils.unscramble("*"),
                    AppUtils.unscramble("+"),
                    AppUtils.unscramble("."),
                    AppUtils.unscramble("["),
                    AppUtils.unscramble("]"),
                    AppUtils.unscramble("?"),
                    AppUtils.unscramble("^"),
                    AppUtils.unscramble("{"),
                    AppUtils.unscramble("}"),
                    AppUtils.unscramble("|")
            };

            // The escape character is first in the list, so the escapes added for later characters
            // are not escaped a second time. Each character is replaced everywhere it occurs.
            for (String cur : e) {
                if (pattern.contains(cur)) {
                    String s = AppUtils.unscramble("\\");
                    pattern = pattern.replace(cur, s+cur);
                }
            }
        }
        // Null or empty input is returned unchanged.
        return pattern;
    }
}
