package app.live.adapter;

import com.normetra.app.live.lib_commons.model.MusicInfo;

import compare.CompareUtils;

import java.util.Comparator;

/**
 * Orders MusicInfo items by getNumber(). Both arguments must be MusicInfo or the cast throws.
 */
public final class MusicNumberComparator<T> implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return CompareUtils.nullSafeCompare(
                ((MusicInfo)a).getNumber(),
                ((MusicInfo)b).getNumber());
    }
}
