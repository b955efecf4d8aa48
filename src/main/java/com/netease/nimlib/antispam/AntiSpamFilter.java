/*
 * Turns the rule entries of one scene into compiled regular expressions and runs text through
 * them. Match-type 2 entries are compiled one at a time. Match-type 1 entries are escaped and
 * joined into shared alternation patterns, which are flushed in chunks of about 1024 characters.
 * filter then tries the patterns in order and either reports the first hit or rewrites every hit.
 */
package com.netease.nimlib.antispam;

import android.text.TextUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AntiSpamFilter {
    /**
     * Patterns are checked in insertion order. A type-2 entry is added at once, so it lands ahead
     * of any type-1 entries still waiting in the buffer.
     */
    private List<Pattern> patterns = new ArrayList<>();
    private int type;

    public AntiSpamFilter(int type, List<AntiSpamRule.RuleEntry> entries) {
        this.type = type;
        StringBuilder tmpSB = new StringBuilder(1152);
        try {
            for (AntiSpamRule.RuleEntry entry : entries) {
                // Entries of other scenes are skipped, and so are match types other than 1 and 2.
                if(entry.getScene() == type) {
                        String pattern = entry.getPattern();
                        if (entry.getMatchType() == 2) {
                            // 正则格式
                            addPattern(pattern, patterns);
                        } else if (entry.getMatchType() == 1) {
                            // 完全精确匹配的规则，合并在一起
                            if (tmpSB.length() >= 1024) {
                                // The length check runs before the next entry is appended, so a
                                // chunk can pass 1024 characters by one escaped entry before it is
                                // compiled.
                                flushPattern(tmpSB, patterns);
                                tmpSB = new StringBuilder(1152);
                            }
                            if (!TextUtils.isEmpty(pattern)) {
                                tmpSB.append(AppUtils.unscramble("("));
                                tmpSB.append(escapeRegex(pattern));
                                tmpSB.append(AppUtils.unscramble(")|"));
                            }
                        }
                }
            }
            flushPattern(tmpSB, patterns);
        } catch (Exception e) {
            LogFacade.logUi(AppUtils.unscramble("lTuetoespaac rihesnx o ud") + e);
        }
    }

    /**
     * Applies a fixed sequence of literal String.replace passes, not regex replacements. Each pass
     * sees the output of the earlier ones, so their order matters.
     */
    public static String escapeRegex(String string) {
        String sb = string;
        sb = sb.replace(AppUtils.unscramble("\\"), AppUtils.unscramble("\\\\"));
        sb = sb.replace(AppUtils.unscramble("*"), AppUtils.unscramble("\\*"));
        sb = sb.replace(AppUtils.unscramble("+"), AppUtils.unscramble("\\+"));
        sb = sb.replace(AppUtils.unscramble("|"), AppUtils.unscramble("\\|"));
        sb = sb.replace(AppUtils.unscramble("{"), AppUtils.unscramble("\\{"));
        sb = sb.replace(AppUtils.unscramble("}"), AppUtils.unscramble("\\}"));
        sb = sb.replace(AppUtils.unscramble("("), AppUtils.unscramble("\\("));
        sb = sb.replace(AppUtils.unscramble(")"), AppUtils.unscramble("\\)"));
        sb = sb.replace(AppUtils.unscramble("^"), AppUtils.unscramble("\\^"));
        sb = sb.replace(AppUtils.unscramble("$"), AppUtils.unscramble("\\$"));
        sb = sb.replace(AppUtils.unscramble("["), AppUtils.unscramble("\\["));
        sb = sb.replace(AppUtils.unscramble("]"), AppUtils.unscramble("\\]"));
        sb = sb.replace(AppUtils.unscramble("?"), AppUtils.unscramble("\\?"));
        sb = sb.replace(AppUtils.unscramble(","), AppUtils.unscramble("\\,"));
        sb = sb.replace(AppUtils.unscramble("."), AppUtils.unscramble("\\."));
        sb = sb.replace(AppUtils.unscramble("&"), AppUtils.unscramble("\\&"));
        return sb;
    }

    /**
     * Drops one trailing '|', compiles the rest as a single pattern and then clears the builder in
     * place so the caller can reuse it. A pattern that fails to compile is lost with only a stack
     * trace.
     */
    private void flushPattern(StringBuilder tmpSB, List<Pattern> patternList) {
        int len = tmpSB.length();
        if (len==0) {
            return;
        }

        if (tmpSB.charAt(len - 1) == '|') {
            tmpSB.deleteCharAt(len - 1);
        }
        try {
            patternList.add(Pattern.compile(tmpSB.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tmpSB.delete(0, tmpSB.length());
    }

    private void addPattern(String pattern, List<Pattern> patternList) {
        if (pattern.length() == 0) {
            return;
        }
        try {
            patternList.add(Pattern.compile(pattern));
        } catch (Exception e) {
            LogFacade.logUi(AppUtils.unscramble("tuprm p rtcete  eounxhtlsoieniaspeac") + e);
        }
    }

    /**
     * Returns null for null content or when nothing matches. With a null replacement, the first
     * match returns the original content at once. Otherwise each matching pattern's source is
     * reapplied with replaceAll, where '$' and '\' in the replacement are special, and later
     * patterns run on the already rewritten text.
     */
    public LocalAntiSpamResult filter(String content, String replacement) {
        if (content == null) {
            return null;
        }
        boolean hit = false;
        for (Pattern pattern:patterns) {
            Matcher matcher = pattern.matcher(content);
            boolean find = matcher.find();
            if (find) {
                if (replacement == null) {
                    return new LocalAntiSpamResult(type, content);
                }
                String pString = pattern.pattern();
                content = content.replaceAll(pString, replacement);
            }
            hit |= find;
        }
        if (hit) {
            return new LocalAntiSpamResult(type, content);
        } else {
            return null;
        }
    }
}
