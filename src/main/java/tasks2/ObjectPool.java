/*
 * Recycles task objects: acquire pops the most recently freed object or asks the factory for a new
 * one, and each PooledObject hands itself back through free when it runs. Each object's inUse
 * flag, guarded by that object's own lock, decides whether a run calls doWork or only onRelease,
 * and reset clears the flag on every object in created. The pool lock guards the free and created
 * lists.
 */
package tasks2;

import app.marker.Marker;
import app.util3.AppUtils;
import contracts.NamedResultTask;

import java.util.ArrayList;

public final class ObjectPool implements Marker {

    public interface PoolFactory<R> {      
        PooledObject create();
    }

    public abstract static class PooledObject implements NamedResultTask<Object>, Marker {

        public volatile boolean inUse = true;
        public final Object lock = new Object();
        public ObjectPool pool;

        public void onAcquire() {}
        
        public abstract void doWork();

        public void onRelease() {}

        @Override
        public Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            final boolean orig;

            synchronized (lock) {
                // Reads and clears inUse in one step, so an acquired object does its work once and
                // a later run without a new acquire only releases.
                orig = inUse;
                inUse = false;
            }

            if (orig) {
                doWork();
            } else {
                onRelease();
            }

            // Both branches return the object, so running it twice without a new acquire makes
            // free throw.
            pool.free(this);
        }

    }

    public final ArrayList<PooledObject> free = new ArrayList<>();
    public final ArrayList<PooledObject> created = new ArrayList<>();

    public final PoolFactory<Object> factory;
    public final Object lock = new Object();

    public ObjectPool(final PoolFactory<Object> factory) {
        this.factory = factory;
    }

    public final void clear() {
        synchronized (lock) {
            // Objects still out keep their pool reference and rejoin free when they run.
            created.clear();
            free.clear();
        }
    }

    public final void reset() {
        synchronized (lock) {
            for (int i = 0; i < created.size(); i++) {
                final PooledObject obj = created.get(i);

                synchronized (obj.lock) {
                    obj.inUse = false;
                }
            }
        }
    }

    public final <E> E acquire() {
        final PooledObject obj;

        synchronized (lock) {
            if (free.isEmpty()) {
                obj = factory.create();
                created.add(obj);
            } else {
                obj = free.remove(free.size() - 1);
            }
        }

        obj.pool = this;
        obj.inUse = true;

        obj.onAcquire();
        
        return (E) obj;
    }

    public final void free(final PooledObject obj) {
        if (free.contains(obj)) {
            throw new RuntimeException(AppUtils.unscramble("Tc brlhis e hndtecoeeeay ac n:") + obj.getName());
        }

        synchronized (lock) {
            free.add(obj);
        }
    }

}
