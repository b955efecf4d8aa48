/*
 * Comparator that orders ShareTarget items by the rank that the owner's iconNames map gives their
 * iconRes, smallest rank first.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AppIconActivity;
import app.share.ShareTarget;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class MapOrderComparator<T> implements Comparator {
    public final AppIconActivity owner;

    public MapOrderComparator(AppIconActivity owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        ShareTarget first = (ShareTarget) a;
        AppIconActivity self = this.owner;
        Map map = self.iconNames;
        if (map == null) map = null;
        Integer value = (Integer) map.get(first.iconRes);
        // A target missing from the map gets Integer.MAX_VALUE and sorts after every listed one;
        // for example, ranks A→0 and B→2 plus an unlisted C give the order A, B, C.
        int leftRank = value != null ? value.intValue() : Integer.MAX_VALUE;

        ShareTarget second = (ShareTarget) b;
        Map map2 = self.iconNames;
        if (map2 == null) map2 = null;
        Integer value2 = (Integer) map2.get(second.iconRes);
        int rightRank = value2 != null ? value2.intValue() : Integer.MAX_VALUE;

        // compareValues avoids subtraction, so comparing MAX_VALUE with a small rank cannot
        // overflow; equal ranks compare as 0.
        return ComparisonsKt.compareValues(leftRank, rightRank);
    }
}
