/*
 * Returning true marks every long press as handled, so the view does no further long-press
 * handling of its own.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
