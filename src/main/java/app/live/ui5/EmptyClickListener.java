/*
 * Click handler that only reads GiftPanelFragment.DEFAULT_TYPE into a local and has no other
 * effect on a click.
 */
package app.live.ui5;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = GiftPanelFragment.DEFAULT_TYPE;
    }
}
