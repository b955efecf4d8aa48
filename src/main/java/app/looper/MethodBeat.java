/*
 * Records events that carry an in/out flag into a ring buffer of one million longs, each stamped
 * with a millisecond clock that a background loop refreshes every 5 ms. copyData hands out copies
 * of the slots between TraceNode positions. startTracing starts the clock loop, schedules an
 * expiry check, adds a first node, wraps the callback of a handler read by reflection and
 * registers idleListener, which pauses and resumes the loop. mergeData writes one slot per call
 * and invalidates nodes whose slot it overwrites. The shared static state has status moving from
 * Integer.MAX_VALUE to -2 on expiry or to -3 on release; ReleaseTask, posted 10 s after class
 * initialization, stops the thread and drops the buffer unless status is above 1 and below
 * Integer.MAX_VALUE.
 */
package app.looper;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import app.feedback.HandlerThreads;
import app.hook.MessageHook;
import app.util3.AppUtils;

import java.lang.reflect.Field;
import java.util.HashSet;

public final class MethodBeat {
    /**
     * Guards the status changes made by StartExpiredTask and ReleaseTask.
     */
    public static final Object lock = new Object();
    /**
     * Every node takes index baseDepth - 1, and nothing here changes baseDepth from 0, so nodes
     * created here get index -1.
     */
    public static int baseDepth = 0;

    public static final Handler updateHandler;
    public static final HandlerThread updateThread;
    /**
     * Starts at Integer.MAX_VALUE until StartExpiredTask sets -2 or ReleaseTask sets -3; the tick
     * loop runs only while it is above -1.
     */
    public static volatile int status = Integer.MAX_VALUE;
    public static final Runnable updateTask;
    /**
     * Set by idleListener.onInterval and cleared by onReset; while it is true the tick loop waits
     * on waitLock instead of updating elapsed.
     */
    public static volatile boolean paused = false;
    public static final Object waitLock = new Object();

    /**
     * Head of a list that addNode keeps sorted by ascending index; mergeData removes nodes from
     * the front when their slot is rewritten.
     */
    public static TraceNode nodeHead = null;
    /**
     * Slot most recently written by mergeData, or -1 before any write.
     */
    public static int lastIndex = -1;

    /**
     * Once ReleaseTask sets this to null, writes and copies throw, and those exceptions are caught
     * and logged.
     */
    public static long[] buffer = new long[1000 * 1000];
    /**
     * Milliseconds since baseUptime, refreshed by the tick loop, startTracing, mergeData and
     * onReset.
     */
    public static volatile long elapsed = SystemClock.uptimeMillis();
    public static volatile long baseUptime = elapsed;
    public static final long mainThreadId = Looper.getMainLooper().getThread().getId();

    public static boolean started;
    /**
     * The pending expiry check; startTracing cancels it before posting a replacement, so its calls
     * leave only one queued.
     */
    public static StartExpiredTask expireTask = null;
    /**
     * startTracing registers this with LooperMonitor, and ReleaseTask removes it from the
     * monitor's listeners.
     */
    public static final MethodBeatListener idleListener;
    public static final ReleaseTask releaseTask;

    static {
        HandlerThread thread = HandlerThreads.instance.createHandlerThread(3, "ge_time_update_thread");
        updateThread = thread;
        updateHandler = new Handler(thread.getLooper());
        new HashSet();
        new HashSet();
        idleListener = new MethodBeatListener();
        releaseTask = new ReleaseTask();
        // Posted once, 10 s after this class is first initialized, on the shared handler.
        HandlerThreads.instance.getHandler().postDelayed(releaseTask, 10000L);

        updateTask = new Runnable() {
            // Ticks the elapsed clock every 5 ms until paused or expired, then waits to be notified.
            @Override
            public final void run() {
                // The loop never returns by itself, so once started it occupies updateThread's
                // looper until an exception ends it.
                while (true) {
                    try {
                        if (!paused) {
                            if (status > -1) {
                                elapsed = SystemClock.uptimeMillis() - baseUptime;
                                SystemClock.sleep(5L);
                                continue;
                            }
                        }
                        // The conditions are checked again under the lock because onReset clears
                        // paused before it notifies; without the recheck the loop could start
                        // waiting after that notify and sleep until the next one.
                        synchronized (waitLock) {
                            if (paused || status <= -1) {
                                waitLock.wait();
                            }
                        }
                    } catch (Exception exception) {
                        // A failure such as an interrupted wait ends the loop; it runs again only
                        // when startTracing posts it.
                        Log.e("AppMethodBeat", "" + exception);
                        return;
                    }
                }
            }
        };
    }

    /**
     * Sets elapsed at once, so events written before the first tick carry a current time. Failures
     * in the reflection step are logged and do not stop the listener registration at the end.
     */
    public static void startTracing() {
        StringBuilder str;
        str = new StringBuilder();
        str.append("[realExecute] timestamp:");
        str.append(System.currentTimeMillis());
        Log.i("AppMethodBeat", str.toString());
        elapsed = SystemClock.uptimeMillis() - baseUptime;
        // Clears earlier posts so only one tick loop is queued; an earlier expiry check is removed below.
        updateHandler.removeCallbacksAndMessages(null);
        // Posted rather than run inline, so the endless loop occupies updateThread and not the
        // caller.
        updateHandler.postDelayed(updateTask, 5L);
        if (expireTask != null) {
            HandlerThreads.instance.getHandler().removeCallbacks(expireTask);
        }
        expireTask = new StartExpiredTask();
        // The expiry sets status to -2 only if status is still Integer.MAX_VALUE or 1 when it
        // fires.
        HandlerThreads.instance.getHandler().postDelayed(expireTask, 10000L);
        HashSet<MessageHook.FrameListener> hookListeners = MessageHook.listeners;
        try {
            MessageHook.lastEventTime = SystemClock.uptimeMillis();
            // Marks the buffer position at which tracing began.
            addNode(AppUtils.unscramble("AcntihdloeMIpCeoprneieiBxgtndaate"));
            // Replace the callback of the activity thread's handler with a proxy wrapping the original one.
            Class threadClass = Class.forName(AppUtils.unscramble("aipiTddAta.trovn.ecrhydpia"));
            Field currentThreadField = threadClass.getDeclaredField("sCurrentActivityThread");
            currentThreadField.setAccessible(true);
            Object currentThread = currentThreadField.get(threadClass);
            Field handlerField = threadClass.getDeclaredField("mH");
            handlerField.setAccessible(true);
            Object handler = handlerField.get(currentThread);
            // mCallback is read from the direct superclass of the handler's runtime class; with no
            // superclass the wrap is skipped, but the success line is still logged.
            Class handlerSuperclass = handler.getClass().getSuperclass();
            if (handlerSuperclass != null) {
                Field callbackField = handlerSuperclass.getDeclaredField("mCallback");
                callbackField.setAccessible(true);
                Handler.Callback callback = (Handler.Callback) callbackField.get(handler);
                callbackField.set(handler, new MessageHook.HookCallback(callback));
            }
            Log.i(AppUtils.unscramble("AiracydrTcvHteaekiht"),
                    AppUtils.unscramble("hsmdce t  ep.:snmsohotyrdtlo kelatrea") + MessageHook.lastEventTime
                    + AppUtils.unscramble(" ID:TS_NK") + Build.VERSION.SDK_INT);
        } catch (Exception e) {
            Log.e(AppUtils.unscramble("AiracydrTcvHteaekiht"),
                    AppUtils.unscramble("hsmdeosa oee  ryrt!lnr hk") + e.getMessage(), e);
        }
        LooperMonitor.Registrar registrar = LooperMonitor.Registrar;
        // Registered even if the reflection above failed, so pausing and resuming still work.
        registrar.register(idleListener);
    }

    /**
     * Stores one event in slot index and drops nodes at the front of the list that point at the
     * overwritten slot. Example: elapsed 1500 with isIn true gives Long.MIN_VALUE | (1048574L <<
     * 43) | 1500, and with isIn false the top bit stays clear. Any failure, such as an index
     * outside 0..999999 or a released buffer, is logged and leaves lastIndex unchanged.
     */
    public static void mergeData(int index, boolean isIn) {
        elapsed = SystemClock.uptimeMillis() - baseUptime;
        try {
            // Bit 63 holds the in flag, the shifted constant sets bits 44 to 62, and the low 43
            // bits hold the time.
            long rawCode = ((long) 1048574 << 43);
            if (isIn) {
                rawCode |= Long.MIN_VALUE;
            }
            rawCode |= elapsed & 0x7FFFFFFFFFFL;
            buffer[index] = rawCode;
            TraceNode node = nodeHead;
            if (node != null) {
                do {
                    // Only leading nodes are checked, and the first node that does not match ends
                    // the scan. A node holding -1 matches when the previous write filled the last
                    // slot, 999999.
                    if (node.index == index || (node.index == -1 && lastIndex == 999999)) {
                        node.valid = false;
                        StringBuilder sb = new StringBuilder();
                        sb.append("[checkPileup] ");
                        sb.append(node);
                        Log.w("AppMethodBeat", sb.toString());
                        TraceNode nodeNext = node.next;
                        nodeHead = nodeNext;
                        node = nodeNext;
                    } else {
                        break;
                    }
                } while (nodeHead != null);
            }
            // Updated after the scan, so the -1 test above sees the write before this one.
            lastIndex = index;
        } catch (Throwable e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("mergeData, error:");
            sb2.append(e.getMessage());
            Log.e("AppMethodBeat", sb2.toString());
        }
    }

    /**
     * Copies the slots from node.index through a new end mark at baseDepth - 1, with both clamped
     * to at least 0. Example in the 1,000,000-slot buffer: start 999998 and end 1 wrap around and
     * give 4 values, from slots 999998, 999999, 0 and 1. Equal positions, an invalid node or a
     * caught failure give an empty array.
     */
    public static long[] copyData(TraceNode node) {
        TraceNode endNode = new MethodBeat.TraceNode((baseDepth - 1));
        long current = System.currentTimeMillis();
        long[] result = new long[0];
        int start = node.index;
        int end = endNode.index;
        StringBuilder sb;
        try {
            if (node.valid && endNode.valid) {
                int start2 = Math.max(0, start);
                int end2 = Math.max(0, end);
                if (end2 > start2) {
                    // The range is inclusive, so start 10 and end 14 copy 5 slots.
                    int count = (end2 - start2) + 1;
                    result = new long[count];
                    System.arraycopy(buffer, start2, result, 0, count);
                } else if (end2 < start2) {
                    // The range wraps around the end of the ring buffer.
                    int count2 = (end2 + 1) + (buffer.length - start2);
                    result = new long[count2];
                    System.arraycopy(buffer, start2, result, 0, buffer.length - start2);
                    System.arraycopy(buffer, 0, result, buffer.length - start2, end2 + 1);
                }
            }
        } catch (Throwable e) {
            Log.e("AppMethodBeat", e.toString());
        } finally {
            sb = new StringBuilder();
            sb.append("[copyData] [");
            sb.append(Math.max(0, start));
            sb.append(":");
            sb.append(end);
            sb.append("] length:");
            sb.append(result.length);
            sb.append(" cost:");
            sb.append(System.currentTimeMillis() - current);
            sb.append("ms");
            Log.i("AppMethodBeat", sb.toString());
        }
        return result;
    }

    /**
     * Inserts the new node before the first node with an equal or higher index, so among equal
     * indexes the newest comes first. An empty list makes it the head.
     */
    public static MethodBeat.TraceNode addNode(String cgiPath) {
        TraceNode node = nodeHead;
        if (node == null) {
            TraceNode traceNode = new MethodBeat.TraceNode((baseDepth - 1));
            nodeHead = traceNode;
            traceNode.source = cgiPath;
            return traceNode;
        } else {
            // Insert the new node before the first node whose index is not lower.
            MethodBeat.TraceNode traceNode2 = new MethodBeat.TraceNode((baseDepth - 1));
            traceNode2.source = cgiPath;
            TraceNode before = null;
            while (node != null) {
                if (traceNode2.index <= node.index) {
                    if (before == null) {
                        TraceNode lastHead = nodeHead;
                        nodeHead = traceNode2;
                        traceNode2.next = lastHead;
                        return traceNode2;
                    }
                    before.next = traceNode2;
                    traceNode2.next = node;
                    return traceNode2;
                }
                before = node;
                node = node.next;
            }
            // Reached only when every existing node has a lower index, so before is the tail.
            before.next = traceNode2;
            return traceNode2;
        }
    }

    /**
     * A buffer position with a label; valid is cleared once mergeData rewrites that slot, after
     * which copyData returns nothing for it.
     */
    public static final class TraceNode {
        public final int index;
        public TraceNode next;
        public String source;
        public boolean valid;

        public TraceNode(int index) {
            this.valid = true;
            this.index = index;
        }

        @Override
        public final String toString() {
            StringBuilder str = new StringBuilder();
            str.append("index:");
            str.append(index);
            str.append(",\tisValid:");
            str.append(valid);
            str.append(" source:");
            str.append(source);
            return str.toString();
        }
    }
}
