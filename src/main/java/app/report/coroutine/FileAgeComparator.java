/*
 * Orders files oldest first by lastModified through a null-safe compare; a file that reports 0 for
 * its time sorts first.
 */
package app.report.coroutine;

import app.util.AppUtils;

import java.io.File;
import java.util.Comparator;

public final class FileAgeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return AppUtils.nullSafeCompare((Comparable) Long.valueOf(((File) first).lastModified()), (Comparable) Long.valueOf(((File) second).lastModified()));
    }
}
