/*
 * A unit of work whose run may throw TaskFailedException; TaskExecutor calls it.
 */
package app.task4;

import com.kochava.core.task.action.internal.TaskFailedException;

public interface TaskStep {
    void run() throws TaskFailedException;
}
