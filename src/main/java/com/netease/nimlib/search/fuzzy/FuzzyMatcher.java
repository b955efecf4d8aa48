/*
 * Finds where a keyword, or any spelling variant of it supplied by PinyinIndex, occurs inside a
 * source string, and reports the hits as inclusive character ranges. match lower-cases both
 * strings and collects every occurrence of every variant, optionally dropping hits that do not
 * start a word. mergeRanges then folds overlapping ranges together, sorts them by start and joins
 * ranges that touch. The matcher has no fields, so the one lazily created instance from
 * InstanceHolder can serve every caller.
 */
package com.netease.nimlib.search.fuzzy;

import app.imageload.GlideOptionsFactory;

import ConsoleWriter.ConsolePrinter;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public final class FuzzyMatcher {
    /**
     * A matched span in the source string whose end is inclusive, so a one-character hit at index
     * 3 is [3,3]; mergeRanges rewrites these objects in place.
     */
    public static class MatchRange {
        public int start;
        public int end;

        public MatchRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public static class RangeComparator implements Comparator<MatchRange> {
            @Override
            public int compare(MatchRange lhs, MatchRange rhs) {
                // In match the starts are string indexes and never negative, so this subtraction
                // cannot overflow.
                return lhs.start - rhs.start;
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("["));
            GlideOptionsFactory.appendInt(sb, start, ",");
            return ConsolePrinter.appendIntAndBuild(sb, end, "]");
        }
    }

    public static FuzzyMatcher getInstance() {
        return FuzzyMatcher.InstanceHolder.INSTANCE;
    }

    public ArrayList<MatchRange> match(String src, String keyword, boolean startOfWordRequired, boolean multiPinyinEnabled) {
        ArrayList<MatchRange> result = new ArrayList<MatchRange>();

        if (src == null || src.isEmpty() || keyword == null || keyword.isEmpty()) {
            return result;
        }

        src = src.toLowerCase(Locale.CHINA);
        keyword = keyword.toLowerCase(Locale.CHINA);

        // 使用变种串做遍历，而不是使用原串
        for (String variant : PinyinIndex.getInstance().variants(keyword, multiPinyinEnabled)) {
            //使用变种字符来启动分词识别算法
            int kind = PinyinIndex.getInstance().charKind(variant.charAt(0));
            //匹配位置的前一个字符与变种首字符种类相同时，不满足起始词要求
            int index = -1;
            // Searching again from index + 1 also finds overlapping hits: "aa" in "aaa" yields
            // [0,1] and [1,2].
            while ((index = src.indexOf(variant, index + 1)) != -1) {
                // The word-start filter applies only when the variant's first character has kind
                // 0, and a hit at index 0 always passes because it has no preceding character.
                if (startOfWordRequired && kind == 0 && index > 0) {
                    int toCompare = PinyinIndex.getInstance().charKind(src.charAt(index - 1));
                    if (kind == toCompare) {
                        continue;
                    }
                }

                result.add(new MatchRange(index, index + variant.length() - 1));
            }
        }

        result = mergeRanges(result);

        return result;
    }

    /**
     * Works in two passes. The first folds each range into the first kept range it overlaps and
     * widens that kept range; the second walks the start-sorted list and joins ranges where one
     * ends just before the next begins, so [0,1] and [2,3] become [0,3]. Null input returns null
     * and an empty list returns an empty list.
     */
    private ArrayList<MatchRange> mergeRanges(ArrayList<MatchRange> origRanges) {
        if (origRanges == null) {
            return null;
        }

        ArrayList<MatchRange> reorderRanges = new ArrayList<>(origRanges.size());

        origLoop:
        for (MatchRange orig : origRanges) {
            for (MatchRange reorder : reorderRanges) {
                if (overlaps(orig, reorder)) {
                    reorder.start = Math.min(orig.start, reorder.start);
                    reorder.end = Math.max(orig.end, reorder.end);
                    continue origLoop;
                }
            }
            reorderRanges.add(orig);
        }

        Collections.sort(reorderRanges, new MatchRange.RangeComparator());

        ArrayList<MatchRange> fixedRanges = new ArrayList<>(reorderRanges.size());

        if (reorderRanges.size() <= 1) {
            fixedRanges.addAll(reorderRanges);
        } else {
            // prev is the first sorted range object itself and is reused as the running span, so
            // each finished span is copied into a new MatchRange before prev is overwritten.
            MatchRange prev = reorderRanges.get(0);
            for (int i = 1; i < reorderRanges.size(); i++) {
                MatchRange current = reorderRanges.get(i);
                if (prev.end + 1 == current.start) {
                    prev.end = current.end;
                } else {
                    fixedRanges.add(new MatchRange(prev.start, prev.end));

                    prev.start = current.start;
                    prev.end = current.end;
                }
                // here we are dealing with the last element
                if (i == reorderRanges.size() - 1) {
                    fixedRanges.add(new MatchRange(prev.start, prev.end));
                }
            }
        }

        return fixedRanges;
    }

    private boolean overlaps(MatchRange r1, MatchRange r2) {
        // Ends are inclusive, so ranges that share an index overlap: [0,2] and [2,4] overlap,
        // while [0,1] and [2,3] do not and are left for the adjacency pass.
        MatchRange lhs = r1.start <= r2.start ? r1 : r2;
        MatchRange rhs = lhs == r1 ? r2 : r1;
        return lhs.end >= rhs.start;
    }
    /* the following is for lazy singleton */
    public static class InstanceHolder {
        public static final FuzzyMatcher INSTANCE = new FuzzyMatcher();
    }
}
