/*
 * Contract that turns a SelectionLayout into a CallRole, plus shared instances of several helper
 * classes, each built once with a fixed kind code.
 */
package app.media;

import app.sdk.init.MultiModeCallback;

public interface CallStateTransferReason {

    final class Constants2 {
        public static final ExecArgMapper factory = new ExecArgMapper(0);
        public static final DelayedCheckTask fetchCallback = new DelayedCheckTask(0);
        public static final TaskDispatcher dispatcher = new TaskDispatcher(0);
        public static final MultiModeCallback timelineAdapter = new MultiModeCallback(1);
    }

    public abstract CallRole resolve(SelectionLayout chain);
}
