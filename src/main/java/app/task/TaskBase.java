package app.task;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.builder.TaskConfig;
import app.task2.TaskRegistry;

/**
 * What the two task kinds share: the config, the view it carries, and the started/cancelled
 * state. Subclasses attach the view (attach) and take it away again (detach).
 */
public abstract class TaskBase implements Task2 {
    public final TaskConfig config;
    public final View view;
    public boolean started;
    public boolean cancelled;

    public TaskBase(TaskConfig config) {
        this.config = config;
        this.view = config.view;
        if (this.view != null && config.clickListener != null) {
            this.view.setOnClickListener(config.clickListener);
        }
    }

    /** Attaches the view; it stays hidden unless the config asks for it visible. */
    public final void execute() {
        if (started || cancelled) {
            return;
        }
        started = true;
        if (view != null) {
            view.setVisibility(config.visible ? View.VISIBLE : View.GONE);
        }
        if (!attach()) {
            cancel();
        }
    }

    protected abstract boolean attach();

    protected abstract void detach();

    @Override
    public void show() {
        if (view != null && !cancelled) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        detach();
        if (TaskRegistry.tasks.get(config.tag3) == this) {
            TaskRegistry.tasks.remove(config.tag3);
        }
    }

    @Override
    public boolean isActive() {
        return started && !cancelled;
    }

    @Override
    public boolean isDone() {
        return cancelled;
    }

    @Override
    public View getView() {
        return view;
    }

    /** Takes the view out of whatever parent holds it now. */
    protected final void removeFromParent() {
        ViewParent parent = view == null ? null : view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
