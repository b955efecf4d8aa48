package app.download3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import androidx.lifecycle.Observer;
import com.normetra.lib.downloader.publish.TaskInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskLiveDataTest {

    @Test
    public void theLastObserverGoneDropsTheLiveDataEntryButKeepsTheRunningHandler() {
        AbstractTaskRunner running = new AbstractTaskRunner(null, null) {
            @Override public TaskInfo getInfo() { return null; }
            @Override public String getTag() { return "START"; }
            @Override public Object refresh(boolean force, Continuation<? super Unit> continuation) { return Unit.INSTANCE; }
            @Override public void start() { }
            @Override public void cancel() { }
            @Override public void pause() { }
        };
        TaskLiveData liveData = new TaskLiveData("task-1");
        TaskQueue.handlers.put("task-1", running);
        TaskQueue.INSTANCE.getHashMap().put("task-1", liveData);
        Observer<TaskInfo> screen = info -> { };
        liveData.observeForever(screen);

        liveData.removeObserver(screen);

        assertSame(running, TaskQueue.handlers.remove("task-1"));
        assertFalse(TaskQueue.INSTANCE.getHashMap().containsKey("task-1"));
    }
}
