package app.media.player;

import com.sydatro.Infrastructure.media.sdk.utils.BaseProvider;

import app.media.listener.MediaListener;
import state.StateSnapshot;

/**
 * An export's failure, sent ahead of the waiting tasks by reportError: each listener of the export
 * gets the error code (as a snapshot), its label and the object it concerns.
 */
public final class DispatchTask extends BaseProvider.PriorityMessage {
    public final MediaExportJob<?> owner;
    public final long code;
    public final String label;
    public final Object subject;

    public DispatchTask(MediaExportJob<?> owner, long code, String label, Object subject) {
        this.owner = owner;
        this.code = code;
        this.label = label;
        this.subject = subject;
    }

    @Override
    public final void run() {
        for (MediaListener listener : owner.pending) {
            listener.dispatch(new StateSnapshot(code), label, subject);
        }
    }
}
