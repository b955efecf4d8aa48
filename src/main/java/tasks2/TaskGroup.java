package tasks2;

import app.audio2.ArrivalLatch;
import app.marker.Marker;
import app.state2.ProcessContext;
import app.util3.AppUtils;
import contracts.NamedResultTask;

import java.util.Vector;

/**
 * Base class for tasks composed of multiple {@link LatchedTask} children.
 *
 * <p>Each child is given a shared {@link ArrivalLatch} and then run in turn. Once all children have
 * arrived at the latch, {@link #compute()} is invoked and its result becomes this task's result.</p>
 */
public abstract class TaskGroup implements NamedResultTask, Marker {

    public final Vector<LatchedTask> children = new Vector<>();
    public final String name;
    
    public Boolean result;
    
    public TaskGroup(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Object getResult() {
        return result;
    }

    /**
     * Synchronized, so only one run of a group proceeds at a time. With no children it returns at
     * once and leaves result unchanged, which is null until a first run completes.
     */
    @Override
    public final synchronized void run() {
        if (children.isEmpty()) {
            return;
        }

        // The latch expects one arrival per child. Every child gets it before any child runs,
        // because a child such as VoidTask arrives inside its own run.
        final ArrivalLatch done = new ArrivalLatch(children.size());
        for (int i = 0; i < children.size(); i++) {
            children.elementAt(i).latch = done;
        }

        // Children run one after another on the calling thread. A ForwardingTask only posts its
        // target, so its arrival comes later from the ProcessContext.
        for (int i = 0; i < children.size(); i++) {
            children.elementAt(i).run();
        }

        try {
            done.await();
        } catch (Exception ignored) {
            // Interruption is treated as best-effort completion.
        }

        // Reached after await returns or throws, so compute may see children that have not all
        // finished.
        result = compute();
    }

    /**
     * Computes the result from child task states.
     */
    public abstract Boolean compute();

    /**
     * A unit of work that can publish completion to an {@link ArrivalLatch}.
     */
    public static abstract class LatchedTask implements NamedResultTask, Marker {

        /**
         * Assigned by TaskGroup.run just before run is called; null until then.
         */
        public ArrivalLatch latch;

    }

    /**
     * Adapter that wraps a {@link ListenableTask} as a {@link LatchedTask}.
     *
     * <p>The underlying task is posted to the process context with this task's latch as its owner,
     * so that its completion is forwarded to the latch.</p>
     */
    public static final class ForwardingTask extends LatchedTask {

        public final ProcessContext task;
        public ListenableTask target;

        public ForwardingTask(final ProcessContext task) {
            this.task = task;
        }

        @Override
        public final String getName() {
            return target == null ? AppUtils.unscramble("") : target.getName();
        }

        @Override
        public final Object getResult() {
            return target == null ? null : target.getResult();
        }

        /**
         * target must be set before run. Giving it this latch as owner makes ListenableTask.run
         * arrive once and then clear the owner.
         */
        @Override
        public final void run() {
            target.owner = latch;
            task.post(target);
        }

    }

    /**
     * Convenience {@link LatchedTask} that runs {@link #execute()} and then notifies the latch.
     */
    public static abstract class VoidTask extends LatchedTask {

        public abstract void execute();

        /**
         * The latch receives this task only after execute returns normally.
         */
        @Override
        public final void run() {
            execute();
            latch.arrive(this);
        }

    }

}
