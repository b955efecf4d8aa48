package app.download3;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.normetra.lib.downloader.publish.TaskInfo;

/**
 * Holds the TaskInfo for one taskId and removes that id from TaskQueue's live-data map once its
 * last observer is removed; the task's running handler stays.
 */
public final class TaskLiveData extends MutableLiveData<TaskInfo> {
    public final String taskId;

    public TaskLiveData(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void removeObserver(Observer<? super TaskInfo> observer) {
        super.removeObserver(observer);
        // Drop the entry once nothing observes this task any more.
        if (!hasObservers()) {
            Object lock = TaskQueue.lock;
            TaskQueue.INSTANCE.getHashMap().remove(this.taskId);
        }
    }
}
