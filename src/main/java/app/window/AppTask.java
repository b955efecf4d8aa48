package app.window;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.builder.TaskConfig;
import app.task.TaskBase;
import app.util3.ActivityStack;

/**
 * A floating view inside the app: it moves into each tracked activity (TaskConfig.shouldTrack)
 * that comes to the front, and leaves an activity that is destroyed.
 */
public final class AppTask extends TaskBase implements Application.ActivityLifecycleCallbacks {
    public Activity host;

    public AppTask(TaskConfig config) {
        super(config);
    }

    @Override
    protected boolean attach() {
        config.application.registerActivityLifecycleCallbacks(this);
        Activity current = ActivityStack.currentActivity;
        if (current != null && config.shouldTrack(current.getClass())) {
            moveTo(current);
        }
        return true;
    }

    @Override
    protected void detach() {
        config.application.unregisterActivityLifecycleCallbacks(this);
        removeFromParent();
        host = null;
    }

    private void moveTo(Activity activity) {
        if (view == null || activity == host) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        removeFromParent();
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, config.gravity));
        host = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!cancelled && config.shouldTrack(activity.getClass())) {
            moveTo(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == host) {
            removeFromParent();
            host = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
