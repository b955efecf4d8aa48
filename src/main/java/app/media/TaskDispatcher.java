/*
 * One callback object whose behaviour is selected by a final kind code. Feature-gate results and
 * transform branch on kind. construct and resolve delegate directly, and resolve uses
 * DurationResolver so that ranges cover whole lines.
 */
package app.media;

import app.crash.ErrorReporter;
import app.gate.FeatureGate;
import app.guard.RuntimeGuard;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.netease.nimlib.database.wrapper.b;
import com.netease.nimlib.support.a_2;
import com.netease.nimlib.support.f;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.w;
import com.netease.nimlib.team.d;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskDispatcher
        implements CallStateTransferReason, FeatureGate.Callback, ObjectConstructor, f.a, a_2.a {

    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean enabled) {
        // Kind 1 sets the pw flag on enable and otherwise only reads fg.y; any other kind marks
        // RuntimeGuard initialized on enable, unless ErrorReporter lists it as failed, and reports
        // any throw instead of propagating it.
        switch (kind) {
            case 1:
                if (enabled) {
                    com.facebook.fg.pw = true;
                } else {
                    com.facebook.fg sdk = com.facebook.fg.y;
                }
                break;
            default:
                if (enabled) {
                    AtomicBoolean flag = RuntimeGuard.initialized;
                    if (!ErrorReporter.failedClasses.contains(RuntimeGuard.class)) {
                        try {
                            RuntimeGuard.initialized.set(true);
                        } catch (Throwable error) {
                            ErrorReporter.report(RuntimeGuard.class, error);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final Object construct() {
        return ConstructorConstructor.pw();
    }

    @Override
    public final Object transform(Object input) {
        // Kind 4 expects a c_2, kind 5 a String, and any other kind an IMMessage; a mismatched
        // input throws ClassCastException.
        switch (kind) {
            case 4:
                return d.a((c_2) input);
            case 5:
                return b.ab((String) input);
            default:
                return w.y((IMMessage) input);
        }
    }

    @Override
    public final CallRole resolve(SelectionLayout chain) {
        return MicUserInfoDialog.resolveWith(chain, DurationResolver.INSTANCE);
    }

}
