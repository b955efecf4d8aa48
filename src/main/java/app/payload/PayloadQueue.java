/*
 * Wraps an EventQueue that stores payloads as serialized JSON strings, and relays the queue's
 * change events to registered StateListeners. add, clear, removeAll and getTimestamp lock the
 * PayloadQueue first and the queue second. The PayloadQueue registers itself as a queue listener
 * only when its first StateListener is added.
 */
package app.payload;

import android.content.Context;

import app.dispatch3.DispatchMarker;
import eventqueue.EventListener2;
import eventqueue.EventQueue;
import eventqueue.QueueOp;
import app.lists.ListUtils;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PayloadQueue implements EventListener2 {
    public boolean registered = false;
    public final List listeners = Collections.synchronizedList(new ArrayList<>());
    public final EventQueue store;

    public PayloadQueue(Context context, DispatchMarker logger, String networkClient) {
        this.store = new EventQueue(context, logger, networkClient, Math.max(1, 100));
    }

    /**
     * Reads a long from the queue's preferences; the result is 0 when the key is absent.
     */
    public final synchronized long getTimestamp() {
        EventQueue queue = this.store;
        synchronized (queue) {
            return queue.prefs.getLong(AppUtils.unscramble("lreeltv_smma_loiie_tism"), 0L);
        }
    }

    public final synchronized boolean add(PayloadProvider payload) {
        EventQueue queue = store;
        // Serialization happens before the queue lock is taken. With capacity 100, the payload
        // that would be the 101st is rejected. A capacity of 0 or below never rejects.
        String serializedData = payload.createBuilder().toString();
        synchronized (queue) {
            // A positive capacity caps the queue; further payloads are rejected
            if (queue.capacity > 0 && queue.size() >= queue.capacity) {
                return false;
            }
            queue.append(serializedData);
            queue.notifyListeners(QueueOp.Add);
            return true;
        }
    }

    public final synchronized void addListener(StateListener listener) {
        // Removing before adding keeps each listener listed once and moves it to the end. The
        // registered flag limits self-registration with the queue to one time.
        listeners.remove(listener);
        listeners.add(listener);
        if (!registered) {
            List queueListeners = store.listeners;
            queueListeners.remove(this);
            queueListeners.add(this);
            registered = true;
        }
    }

    public final synchronized int size() {
        return store.size();
    }

    public final synchronized void clear() {
        EventQueue queue = store;
        synchronized (queue) {
            // Removes only the head entry, then signals Remove.
            queue.removeHead();
            queue.notifyListeners(QueueOp.Remove);
        }
    }

    public final synchronized void removeAll() {
        EventQueue queue = store;
        synchronized (queue) {
            // Stops when the queue is empty or removeHead reports failure, then sends a single
            // RemoveAll event.
            while (queue.size() > 0 && queue.removeHead()) {
                // Remove until empty
            }
            queue.notifyListeners(QueueOp.RemoveAll);
        }
    }

    @Override
    public final void onEvent(QueueOp op) {
        // Delivers the op to every StateListener in list order. It iterates the list returned by
        // ListUtils.copyListSafely rather than the live list.
        ArrayList listenersCopy = ListUtils.copyListSafely(listeners);
        if (listenersCopy.isEmpty()) {
            return;
        }
        for (Object listener : listenersCopy) {
            ((StateListener) listener).onEvent(op);
        }
    }
}
