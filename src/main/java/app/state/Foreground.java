package app.state;

import app.util3.ToastUtils;

/**
 * The foreground's message channel: BlockEventHandler sends the account-block message through
 * {@link #reporter}, and ActivityTracker sends again on each resume while {@link #enabled} is set.
 * A message is shown to the user as a long toast.
 */
public final class Foreground {
    public static boolean enabled;

    public static final Reporter reporter = new Reporter();

    private Foreground() {
    }

    public static final class Reporter {
        public void send(String msg) {
            ToastUtils.showLong(msg);
        }
    }
}
