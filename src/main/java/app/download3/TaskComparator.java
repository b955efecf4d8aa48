/*
 * Orders TaskInfo objects so that tasks accepted by TaskQueue.isActiveStatus come before all
 * others. Active tasks sort by timeout in descending order, and the rest by totalLength in
 * descending order.
 */
package app.download3;

import com.normetra.lib.downloader.publish.TaskInfo;

import java.util.Comparator;

public final class TaskComparator<T> implements Comparator {
    public static final TaskComparator INSTANCE = new TaskComparator<>();

    @Override
    public final int compare(Object o1, Object o2) {
        TaskInfo first = (TaskInfo) o1;
        TaskInfo second = (TaskInfo) o2;
        Object lock = TaskQueue.lock;
        long left;
        long right;
        // Active tasks come first; within a group the larger value sorts first.
        if (TaskQueue.isActiveStatus(first.status) && TaskQueue.isActiveStatus(second.status)) {
            // The operands are swapped so the larger value comes first: timeouts 30 and 90 call
            // compare(90, 30), which is positive, so the 90 task comes first.
            left = second.timeout;
            right = first.timeout;
        } else {
            if (TaskQueue.isActiveStatus(first.status)) {
                return -1;
            }
            if (TaskQueue.isActiveStatus(second.status)) {
                return 1;
            }
            left = second.totalLength;
            right = first.totalLength;
        }
        return Long.compare(left, right);
    }
}
