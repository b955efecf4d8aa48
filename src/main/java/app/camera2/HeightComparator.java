/*
 * Orders CameraOutputConfig items by output height, so an ascending sort puts the smallest first;
 * elements of any other type fail the cast.
 */
package app.camera2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class HeightComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(Integer.valueOf(((CameraOutputConfig) t).getOutputSize().getHeight()), Integer.valueOf(((CameraOutputConfig) t2).getOutputSize().getHeight()));
    }
}
