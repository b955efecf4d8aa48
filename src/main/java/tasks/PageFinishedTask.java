package tasks;

import app.gamesession.ApiWebBridge;

/**
 * The task that ApiWebBridge posts to its web view once the page has finished loading (kind 7). No
 * file holds a script for that step, so the task records it in the bridge's log, as the bridge's
 * other posted tasks do after they run their scripts.
 */
public final class PageFinishedTask implements Runnable {
    public final Object target;
    public final int kind;

    public PageFinishedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ApiWebBridge bridge = (ApiWebBridge) target;
            app.util3.Logger2.INSTANCE.d(bridge.name, "page finished");
        }
    }
}
