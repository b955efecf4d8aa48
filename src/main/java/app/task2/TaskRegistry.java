/*
 * Keeps at most one task per tag in a static map. start() cancels any task already stored under
 * the config's tag3. It then builds a SystemTask for any type other than APP, or an AppTask for
 * APP, executes it and stores it under that tag. getTask() reads the map back.
 */
package app.task2;

import app.display.TaskType;



import app.task.Task2;

import app.task.TaskBase;

import app.builder.TaskConfig;

import app.dialog.SystemTask;

import app.window.AppTask;

import java.util.HashMap;

public final class TaskRegistry {

    public static final HashMap<String, Task2> tasks = new HashMap<>(3);

    public static final Task2 start(TaskConfig b) {
        HashMap v = TaskRegistry.tasks;
        Task2 previous = (Task2) v.get(b.tag3);
        if (previous != null) {
            previous.cancel();
        }

        TaskBase worker;
        Task2 task;
        // The same object serves as both the TaskBase that runs and the Task2 that is returned.
        if (b.type != TaskType.APP) {
            SystemTask systemTask = new SystemTask(b);
            worker = systemTask;
            task = systemTask;
        } else {
            AppTask appTask = new AppTask(b);
            worker = appTask;
            task = appTask;
        }

        // execute() runs before the put, so if it throws, the earlier cancelled task is still the
        // one stored under the tag.
        worker.execute();
        v.put(b.tag3, worker);
        return task;
    }

    /**
     * Returns null when no task was started under id.
     */
    public static final Task2 getTask(String id) {
        return TaskRegistry.tasks.get(id);
    }

}
