package app.logfiles;

import app.util.AppUtils;

import java.io.File;
import java.util.Comparator;

/**
 * Compares files by their last modification time, in reverse order.
 */
public final class FileModifiedComparator<T> implements Comparator {

    /**
     * Swapping the arguments sorts newer files first. Anything other than File throws
     * ClassCastException.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        return AppUtils.nullSafeCompare((Comparable) ((File) obj2).lastModified(), (Comparable) ((File) obj).lastModified());
    }
}
