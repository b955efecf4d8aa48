package app.task;

import android.view.View;

/**
 * A floating view started by app.task2.TaskRegistry under its config's tag: shown over the tracked
 * activities (app.window.AppTask) or over other apps (app.dialog.SystemTask).
 */
public interface Task2 {

    /** Makes the view visible. */
    void show();

    /** Removes the view and drops the task from TaskRegistry. */
    void cancel();

    /** True once started and until cancelled. */
    boolean isActive();

    /** True once cancelled, or when the view could not be attached. */
    boolean isDone();

    View getView();
}
