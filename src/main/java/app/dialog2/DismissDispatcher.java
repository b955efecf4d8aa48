package app.dialog2;

import android.content.DialogInterface;

import com.normetra.app.live.lib_commons.widget.AnimEffectView;


/**
 * DialogInterface.OnDismissListener that either invokes a callback (kind 0)
 * or stops an {@link AnimEffectView} (any other kind).
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Kind 0 requires target to be a Function0, and any other kind requires an AnimEffectView;
        // otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            default:
                ((AnimEffectView) this.target).stopCurrent();
                return;
        }
    }
}
