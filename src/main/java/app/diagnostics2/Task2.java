/*
 * Contract for named diagnostic tasks with a creation time, an enabled flag, a log hook and a
 * value fetched through a continuation.
 */
package app.diagnostics2;

import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

public interface Task2 {

    public final class TaskTags {
        /**
         * Appends the task's name to a fixed prefix, so tasks with equal names share a log tag.
         */
        public static String tagFor(Task2 task) {
            return AppUtils.unscramble("Cg:Rnopoief") + task.getName();
        }
    }

    Object fetchValue(Continuation<? super String> continuation);

    long getCreatedAt();

    String getName();

    boolean isEnabled();

    void log();
}
