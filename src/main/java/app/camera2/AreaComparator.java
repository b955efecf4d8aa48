/*
 * Orders android.util.Size values by pixel area, so 1280x720 sorts before 1920x1080; any argument
 * that is not a Size fails its cast.
 */
package app.camera2;

import android.util.Size;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AreaComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        return ComparisonsKt.compareValues(Integer.valueOf(size.getWidth() * size.getHeight()), Integer.valueOf(((Size) obj2).getWidth() * ((Size) obj2).getHeight()));
    }
}
