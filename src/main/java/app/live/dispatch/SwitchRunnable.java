/*
 * Runs one of two jobs chosen by kind. Kind 0 hands a completer to a CameraHolder's update queue.
 * Kind 9 runs a task and routes anything it throws to an EventDispatcher. Any other kind does
 * nothing.
 */
package app.live.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.dispatch3.EventDispatcher;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CameraHolder holder = (CameraHolder) first;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) second;
                holder.updateQueue.enqueue(completer);
                break;
            }
            // Catching Throwable keeps the failure from leaving run. The dispatcher gets it
            // together with the thread that ran the task.
            case 9: {
                EventDispatcher dispatcher = (EventDispatcher) first;
                Runnable task = (Runnable) second;
                try {
                    task.run();
                } catch (Throwable throwable) {
                    dispatcher.notifyUncaught(Thread.currentThread(), throwable);
                }
                break;
            }
        }
    }
}
