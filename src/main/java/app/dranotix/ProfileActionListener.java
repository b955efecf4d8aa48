/*
 * Result callback that, on completion or failure, logs an analytics event tagged with source and
 * then posts a CallStateEvent carrying extra on the EventBus. It posts code 12290 on success and
 * 12291 on failure.
 */
package app.dranotix;

import app.analytics2.EventBuilder;
import app.core.ResultCallback;
import app.events5.EventBus;
import app.log.Logs;
import app.util3.AppUtils;
import app.call.state.CallStateEvent;

public final class ProfileActionListener implements ResultCallback {
    public final String source;
    public final String extra;

    @Override
    public final void onCompleted() {
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("i_rpdr_txrnoetorobpee"));
        builder.putParam(AppUtils.unscramble("from"), this.source);
        Logs.Defaults.flush(builder, false, 3);
        // ProfileDialog reacts only to code 12289, so neither code posted by this class starts its
        // upload.
        EventBus.postRequest(new CallStateEvent(12290, this.extra));
    }

    @Override
    public final void onFailed() {
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("i_ronebdpcxlre_tkoob"));
        builder.putParam(AppUtils.unscramble("from"), this.source);
        Logs.Defaults.flush(builder, false, 3);
        // The failure event uses its own name but the same source parameter, and is logged before
        // the post just as on success.
        EventBus.postRequest(new CallStateEvent(12291, this.extra));
    }

    public ProfileActionListener(String source, String extra) {
        this.source = source;
        this.extra = extra;
    }
}
