/*
 * Runnable that merges one staged map into a BatchBuffer's pending lists, adding exactly one item
 * per entry under that entry's key.
 */
package app.batch;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/** Runnable that appends staged entries into the parent BatchBuffer's pending map. */
public final class BufferMerger implements Runnable {
    public final BatchBuffer batch;
    public final Map entries;

    public BufferMerger(BatchBuffer batch, LinkedHashMap entries) {
        this.batch = batch;
        this.entries = entries;
    }

    @Override
    public final void run() {
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            String eventName = (String) entry.getKey();
            Object item = entry.getValue();
            // A key seen for the first time gets a new list placed at the end of the LinkedHashMap
            // order, and later items for that key join the same list.
            if (!this.batch.pending.containsKey(eventName)) {
                this.batch.pending.put(eventName, new LinkedList<Object>());
            }
            ((LinkedList) this.batch.pending.get(eventName)).add(item);
        }
    }
}
