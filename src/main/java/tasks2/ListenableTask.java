package tasks2;

import app.audio2.ArrivalLatch;
import app.marker.Marker;
import contracts.NamedResultTask;

/**
 * Task base that can notify an owner {@link ArrivalLatch} once execution finishes.
 *
 * <p>Implementations perform work in {@link #execute()} and then signal completion to the
 * current owner.</p>
 */
public abstract class ListenableTask implements NamedResultTask, Marker {

    public ArrivalLatch owner;

    public abstract void execute();
    
    @Override
    public final void run() {
        execute();
        
        // The owner is cleared after arriving, so a later run without a new owner only executes
        // and never arrives twice at one latch.
        if (owner != null) {
            owner.arrive(this);
            owner = null;
        }
    }

}
