package app.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog whose dismiss takes effect at most once per show: the dismissed flag blocks repeated
 * dismiss calls, and each show clears it again.
 */
public final class GuardedDialog extends AppCompatDialog {
    public boolean dismissed;

    public GuardedDialog(Context context, int i) {
        super(context, i);
    }

    @Override // android.app.Dialog
    public final void dismiss() {
        if (!this.dismissed) {
            this.dismissed = true;
            super.dismiss();
        }
    }

    @Override // android.app.Dialog
    public final void show() {
        this.dismissed = false;
        super.show();
    }
}
