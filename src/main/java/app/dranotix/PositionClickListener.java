package app.dranotix;

import android.view.View;

/**
 * Only position 0 does anything, and that is a read of PayResultDialog.DEFAULT_CODE. Every position then
 * returns.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int position;

    public PositionClickListener(int position) {
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (position) {
            case 0:
                {
                    int flags = PayResultDialog.DEFAULT_CODE;
                    return;
                }
            default:
                return;
        }
    }
}
