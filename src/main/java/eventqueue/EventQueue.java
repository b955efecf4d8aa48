/*
 * Keeps a FIFO queue of strings in a private SharedPreferences file. Each entry is stored under
 * its decimal index as the key, next to five long counters under fixed keys. Two counters hold the
 * head and tail index: enqueue writes at the tail and advances it, removeHead deletes the head key
 * and advances the head, and peekHead and replaceHead read or overwrite the head key. The other
 * three counters hold wall-clock times that recordAction writes for add, remove and update
 * actions. recordAction also posts an UpdateTask with the listener list to the dispatcher.
 */
package eventqueue;

import app.live.dispatch.MultiActionCallback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import billing.UpdateTask;

import app.util.AppUtils;

import app.dispatch3.DispatchMarker;
import app.dispatch3.EventDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Persistent queue of strings backed by {@link SharedPreferences}.
 *
 * This class manages ordered enqueue/dequeue operations, drain/replace
 * cycles, and broadcasts state-change events to registered
 * {@link QueueListener} instances.
 */
public final class EventQueue {

    /**
     * Holds both the queue entries and the five counters; opened in the constructor by queue name
     * in private mode.
     */
    public final @NonNull SharedPreferences prefs;
    public final int capacity;
    /**
     * Synchronized list; recordAction works from the list returned by copyListSafely rather than
     * this one directly.
     */
    public final @NonNull List<QueueListener> listeners;
    /**
     * Cast to EventDispatcher in recordAction, so it must be that type at runtime.
     */
    public final @NonNull DispatchMarker dispatcher;


    /**
     * Resets the head and tail counters when the queue is empty, then writes 0 for any of the five
     * counters that is missing. Runs from the constructor and after removeHead empties the queue,
     * so indices restart at 0.
     */
    public void initCounters() {

        final int size = size();

        // With no entries, removing head and tail here lets the checks below put both back at 0;
        // the three time counters keep their values.
        if(size <= 0) {

            final SharedPreferences.Editor editor = prefs.edit();
            editor.remove(AppUtils.unscramble("w_xiiedrent"));
            editor.remove(AppUtils.unscramble("ried_dnxae"));
            editor.apply();

        }


        // The -1 default comes back only when the key is absent, since every value this class
        // writes is 0 or more.
        if(prefs.getLong(AppUtils.unscramble("w_xiiedrent"), -1L) == -1)
        {

            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(AppUtils.unscramble("w_xiiedrent"), 0L);
            editor.apply();

        }

        if(prefs.getLong(AppUtils.unscramble("ried_dnxae"), -1L) == -1)
        {

            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(AppUtils.unscramble("ried_dnxae"), 0L);
            editor.apply();

        }

        // The three time counters start at 0 until recordAction stamps a time into them.
        if(prefs.getLong(AppUtils.unscramble("laiiad_s_l_mdiemltts"), -1L) == -1)
        {

            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(AppUtils.unscramble("laiiad_s_l_mdiemltts"), 0L);
            editor.apply();

        }

        if(prefs.getLong(AppUtils.unscramble("lueeltt_sdma_laiip_tism"), -1L) == -1)
        {

            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(AppUtils.unscramble("lueeltt_sdma_laiip_tism"), 0L);
            editor.apply();

        }

        if(prefs.getLong(AppUtils.unscramble("lreeltv_smma_loiie_tism"), -1L) == -1)
        {

            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(AppUtils.unscramble("lreeltv_smma_loiie_tism"), 0L);
            editor.apply();

        }

    }


    /**
     * Opens the named preferences file and makes sure all five counters exist before any queue
     * call, so size() can subtract exactly five.
     */
    public EventQueue(final @NonNull Context context,
                      final @NonNull DispatchMarker dispatcher,
                      final @NonNull String queueName,
                      final int capacity) {

        this.prefs = context.getSharedPreferences(queueName, Context.MODE_PRIVATE);

        this.listeners = Collections.synchronizedList(new ArrayList<>());

        this.dispatcher = dispatcher;

        this.capacity = capacity;

        initCounters();

    }


    /**
     * Deletes the entry at the head index and advances the head by one in a single apply. Returns
     * false, changing nothing, when the queue is empty or no entry is stored at the head index.
     * Example: with head 2 and tail 5, it removes key "2" and sets head to 3.
     */
    public boolean removeHead() {

        if(size() <= 0)
        {
            return false;
        }

        final long indexHead = prefs.getLong(AppUtils.unscramble("ried_dnxae"), 0L);
        final String indexHeadStr = Long.toString(indexHead);

        if(!prefs.contains(indexHeadStr))
        {
            return false;
        }

        prefs.edit()
                        .remove(indexHeadStr)
                        .putLong(AppUtils.unscramble("ried_dnxae"), indexHead + 1L)
                        .apply();

        // Once the last entry is gone the counters reset, so the next enqueue writes key "0".
        if(size() <= 0)
        {
            initCounters();
        }

        return true;

    }


    /**
     * Appends a string at the tail of the queue.
     *
     * @param eventJsonStr the value to append
     */
    public final synchronized void enqueue(final @NonNull String eventJsonStr) {

        // Example: with tail 5 the value is stored under key "5" and tail becomes 6. The entry and
        // the new tail go through one apply, so they are written together.
        final long indexTail = prefs.getLong(AppUtils.unscramble("w_xiiedrent"), 0L);
        final String indexTailStr = Long.toString(indexTail);

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(indexTailStr, eventJsonStr);
        editor.putLong(AppUtils.unscramble("w_xiiedrent"), indexTail + 1L);
        editor.apply();

    }


    /**
     * Stamps System.currentTimeMillis() into the counter for the kind of change: Remove/RemoveAll,
     * Update/UpdateAll, or Add. An op outside these five cases writes no time but still notifies
     * listeners.
     */
    public final void recordAction(final @NonNull QueueOp updateReason) {

        switch(updateReason)
        {

            case Remove:
            case RemoveAll: {

                final SharedPreferences.Editor editor = prefs.edit();
                editor.putLong(AppUtils.unscramble("lueeltt_sdma_laiip_tism"), System.currentTimeMillis());
                editor.apply();
                break;

            }

            case Update:
            case UpdateAll: {

                final SharedPreferences.Editor editor = prefs.edit();
                editor.putLong(AppUtils.unscramble("lreeltv_smma_loiie_tism"), System.currentTimeMillis());
                editor.apply();
                break;

            }

            case Add: {

                final SharedPreferences.Editor editor = prefs.edit();
                editor.putLong(AppUtils.unscramble("laiiad_s_l_mdiemltts"), System.currentTimeMillis());
                editor.apply();
                break;

            }

        }


        ///////////////////////////////////////////////////////////////////////////////////////////
        // region - dispatcher
        ///////////////////////////////////////////////////////////////////////////////////////////

        final List<QueueListener> listeners =
                app.imageload.AppUtils.copyListSafely(this.listeners);

        // With no listeners, no task is posted.
        if(listeners.isEmpty())
            return;

        // The task carries this queue, the literal 1, the listener list and the op.
        final UpdateTask task = new UpdateTask(this, 1, listeners, updateReason);
        ((EventDispatcher) dispatcher).post(task);

        // endregion - dispatcher
    }


    /**
     * Returns the head string without removing it.
     *
     * @return the head string, or {@code null} if the queue is empty
     */
    public synchronized @Nullable String peekHead() {

        // Returns null when the queue is empty, and also when no entry is stored under the current
        // head index.
        if(size() <= 0)
            return null;

        final long indexHead = prefs.getLong(AppUtils.unscramble("ried_dnxae"), 0L);
        final String indexHeadStr = Long.toString(indexHead);

        final String event = prefs.getString(indexHeadStr, null);

        return event;

    }

    /**
     * Number of queued entries; the five counter keys are not counted.
     */
    public synchronized int size() {

        // Example: five counters plus three entries make getAll() return 8 keys, giving a size of
        // 3. Math.max keeps the result at 0 when fewer than five keys exist, as on the first call
        // from initCounters.
        final int size = prefs.getAll().size();

        return Math.max(0, size - 5);
    }

    /**
     * Empties the queue into a local list and maps each value through loadSessionValue. The
     * non-null results are enqueued again in their original order. Ends with one UpdateAll record
     * and notification.
     */
    public synchronized void drain(final MultiActionCallback multiActionCallback) {

        if(size() <= 0) return;

        final List<String> stored = new ArrayList<>();
        final List<String> updated = new ArrayList<>();

        // Stops early if removeHead finds no entry at the head index, which leaves the remaining
        // entries queued.
        while(size() > 0) {

            stored.add(peekHead());

            if(!removeHead()) {
                break;
            }

        }

        // Step 1: Retrieve current values from callback
        for(final String storedStr : stored) {

            final String updateStr = multiActionCallback.loadSessionValue(storedStr);

            // A null result drops that entry from the queue for good.
            if(updateStr == null) continue;

            updated.add(updateStr);
        }

        // Step 2: Enqueue updated values
        for(final String updateStr : updated) {

            // Appended at the tail, after any entries the loop above left in place.
            enqueue(updateStr);
        }

        // Step 3: Record the state
        recordAction(QueueOp.UpdateAll);

    }



    /**
     * Overwrites the value at the head index in place and leaves the counters unchanged, then
     * records an Update. Does nothing when the queue is empty or no entry is stored at the head
     * index.
     */
    public synchronized void replaceHead(final @NonNull String event) {

        if(size() <= 0) return;

        final long index = prefs.getLong(AppUtils.unscramble("ried_dnxae"), 0L);
        final String indexStr = Long.toString(index);

        if(!prefs.contains(indexStr)) return;

        prefs.edit()
                        .putString(indexStr, event)
                        .apply();

        recordAction(QueueOp.Update);

    }

}
