/*
 * Orders files newest first by comparing lastModified with the arguments swapped; a file that
 * reports 0 for its time sorts last.
 */
package app.feedback.upload;

import app.util.AppUtils;

import java.io.File;
import java.util.Comparator;

public final class FileAgeDescComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return AppUtils.nullSafeCompare((Comparable) Long.valueOf(((File) second).lastModified()), (Comparable) Long.valueOf(((File) first).lastModified()));
    }
}
