package app.download3;

import androidx.lifecycle.AY_2;
import androidx.lifecycle.MutableLiveData;

import com.normetra.lib.downloader.publish.TaskInfo;

/**
 * Holds the TaskInfo for one taskId and removes that id from the TaskQueue handlers once the check
 * in hW passes.
 */
public final class TaskLiveData extends MutableLiveData<TaskInfo> {
    public final String taskId;

    public TaskLiveData(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void hW(AY_2<? super TaskInfo> observer) {
        super.hW(observer);
        // Drop the entry once nothing observes this task any more.
        if (ab.kg <= 0) {
            Object lock = TaskQueue.lock;
            TaskQueue.getHandlers().remove(this.taskId);
        }
    }
}
