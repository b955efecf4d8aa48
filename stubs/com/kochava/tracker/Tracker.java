package com.kochava.tracker;

import android.content.Context;

import com.kochava.tracker.modules.internal.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the attribution tracker (the Kochava SDK is not served by any registry). It talks to
 * no attribution server: starting it with an app id runs the queued tasks, which report that no
 * attribution is known.
 */
public final class Tracker extends Module {
    /** The tag that the tracker's log lines carry. */
    public static final String hW = "Tracker";

    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    /** Starts the tracker (the app id was checked by the caller) and runs the tasks queued before the start. */
    public void eI(Context context, String appGuid) {
        List<Runnable> tasks;
        synchronized (y) {
            if (started) {
                return;
            }
            started = true;
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
