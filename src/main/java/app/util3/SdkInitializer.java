/*
 * Builds an ActivationTracker configured from the connection provider's base URL and stores it in
 * ActivationHolder, skipping this setup once initialized is true. Every call then attaches a
 * listener that logs the callback flags and starts a FeatureSubmitTask in the background. The
 * force argument picks the task's mode: 2 when true, 1 when false.
 */
package app.util3;

import app.callback2.ResultCallback;
import app.activation.FeatureSubmitTask;
import app.activation.SubmitState;
import app.activation.ActivationTracker;
import app.chat.compose.ChatUtils;
import app.handler.ThreadUtils;
import app.network4.ConnectionProvider;
import app.util.ActivationHolder;
import com.normetra.app.live.repository.network.HttpUri;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void initialize(boolean force) {
        if (!initialized.get()) {
            long startTime = System.currentTimeMillis();

            ConnectionProvider connectionProvider = ChatUtils.getJointService(ConnectionProvider.class);
            HttpUri httpUri = connectionProvider.getHttpHolder().uri;
            String baseUrl = httpUri.toString();

            // The 99 set on config below never lasts: when the name check passes, label and
            // retryCount are replaced by this copy's name and priority 5.
            SubmitState.SubmitStateCopy copy = new SubmitState.SubmitStateCopy();
            copy.name = baseUrl;
            copy.priority = 5;

            SubmitState config = new SubmitState();
            config.label = AppUtils.unscramble("");
            config.retryCount = 99;

            // The base URL must be set
            String name = copy.name;
            // An empty base URL throws AssertionError before initialized is set, so the next call
            // runs the setup again.
            boolean missingName = name == null || name.length() == 0;
            String message = AppUtils.unscramble("");
            if (missingName) {
                throw new AssertionError(message);
            }
            config.label = copy.name;
            config.retryCount = copy.priority;

            ActivationTracker tracker = new ActivationTracker();
            ActivationHolder.tracker = tracker;
            tracker.setConfig(config);

            // Set only after the tracker is stored in ActivationHolder and configured.
            initialized.set(true);

            long duration = System.currentTimeMillis() - startTime;
            Logger2.instance.debug(
                    AppUtils.unscramble(""),
                    new StringBuilder().append(AppUtils.unscramble("")).append(duration).append(AppUtils.unscramble("")).append(baseUrl).toString()
            );
        }

        // Logs force together with the three flags it receives.
        ResultCallback callback = flags -> Logger2.instance.error(
                AppUtils.unscramble(""),
                new StringBuilder().append(AppUtils.unscramble("")).append(force).append("").append(flags.secure).append("").append(flags.cacheable).append("").append(flags.verbose).toString()
        );

        // Read from the holder instead of the local, so the listener and task also run on calls
        // that skipped the setup; a null tracker skips both.
        ActivationTracker tracker = ActivationHolder.tracker;
        if (tracker != null) {
            tracker.setListener(callback);
        }

        if (force) {
            if (tracker != null) {
                ThreadUtils.runInBackground(new FeatureSubmitTask(tracker, 2));
            }
        } else if (tracker != null) {
            ThreadUtils.runInBackground(new FeatureSubmitTask(tracker, 1));
        }
    }
}
