/*
 * Click listener that chooses what to do from a type code, acting on a target and payload given at
 * construction. Only type 0 is handled: it passes the payload item to the header view's item-click
 * callback. Any other type makes a click do nothing.
 */
package app.live.ui2;

import android.view.KeyEvent;
import android.view.View;

import com.normetra.app.live.lib_commons.model.RankItemInfo;
import com.normetra.app.live.live.view.HourRankHeaderView;

import kotlin.jvm.functions.Function1;

/**
 * Type 0 expects an HourRankHeaderView with a RankItemInfo payload.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Typed as KeyEvent.Callback so one listener class can hold different view targets, each cast
     * to its concrete class inside the matching case.
     */
    public final KeyEvent.Callback target;
    public final Object payload;

    public ActionClickListener(int type, KeyEvent.Callback callback, Object obj) {
        this.type = type;
        this.target = callback;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.payload;
        KeyEvent.Callback callback = this.target;
        switch (type) {
            case 0:
                HourRankHeaderView hourRankHeaderView = (HourRankHeaderView) callback;
                RankItemInfo item = (RankItemInfo) obj;
                Function1 function1 = hourRankHeaderView.onItemClick;
                // A header view with no item-click handler set simply ignores the click.
                if (function1 != null) {
                    function1.invoke(item);
                    return;
                }
                return;
        }
    }
}
