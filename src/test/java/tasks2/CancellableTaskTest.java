package tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.audio2.Timestamp;
import app.state2.ProcessContext;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CancellableTaskTest {

    private static final class CountingTask extends CancellableTask {
        final AtomicInteger runs = new AtomicInteger();
        final CountDownLatch settled = new CountDownLatch(1);

        CountingTask(ProcessContext context) {
            super(context, new Timestamp(0));
        }

        @Override
        public void doRun() {
            if (runs.incrementAndGet() == 3) {
                cancel();
                // Queued ahead of the repost that follows this run, which finds the task cancelled.
                scheduler.post(settled::countDown);
            }
        }
    }

    @Test
    public void aTaskRepeatsOnItsContextUntilCancelled() throws Exception {
        ProcessContext context = new ProcessContext("worker");
        CountingTask idle = new CountingTask(context);
        assertFalse(context.post(idle));

        context.start();
        CountingTask task = new CountingTask(context);
        assertTrue(context.post(task));
        assertTrue(task.settled.await(5, TimeUnit.SECONDS));
        assertEquals(3, task.runs.get());

        context.stop();
        assertFalse(context.isRunning());
        assertFalse(context.post(new CountingTask(context)));
        context.quit();
        context.thread.join(5000);
        assertEquals(3, task.runs.get());
        assertEquals(0, idle.runs.get());
    }
}
