package app.download4;

import app.util3.AppUtils;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.StringsKt;

/**
 * Selects one queue's files. A name must start with the queue's name and pass the StringsKt.endsWith check.
 * Null names are rejected.
 */
public final class CacheFileFilter implements FilenameFilter {
    public final TaskQueue store;

    public CacheFileFilter(TaskQueue taskQueue) {
        super();
        this.store = taskQueue;
    }

    @Override
    public final boolean accept(File dir, String name) {
        if (name == null) return false;
        if (name.startsWith(store.name)) {
            String extensionUnit = AppUtils.unscramble("dta");
            if (StringsKt.endsWith(name, extensionUnit, false)) {
                return true;
            }
        }
        return false;
    }
}
