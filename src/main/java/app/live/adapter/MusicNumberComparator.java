/*
 * Orders MusicInfo entries by getNumber, ascending, through Kotlin's compareValues, which places
 * null before any value.
 */
package app.live.adapter;

import com.normetra.app.live.lib_commons.model.MusicInfo;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class MusicNumberComparator<T> implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        // Any element that is not a MusicInfo throws ClassCastException.
        return ComparisonsKt.compareValues(
                ((MusicInfo)a).getNumber(),
                ((MusicInfo)b).getNumber());
    }
}
