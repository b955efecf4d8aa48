/*
 * Confirm tap for a wheel picker. It reads the list item at the wheel's current index, passes it
 * to the StringCallback when neither is null, then dismisses the dialog.
 */
package ui.dialog2;

import android.app.Dialog;
import android.view.View;

import com.normetra.app.live.lib_commons.thirdlib.pickerview.view.WheelView;

import app.live.upload.MapForwardingListener;

import collections.CollectionUtils;

import java.util.List;

public final class WheelPickerClickListener implements View.OnClickListener {
    public final List items;
    public final WheelView wheelView;
    public final Dialog dialog;
    public final StringCallback callback;

    /**
     * The MapForwardingListener is stored as a StringCallback, so it must implement that
     * interface.
     */
    public WheelPickerClickListener(List items, WheelView wheelView, Dialog dialog, MapForwardingListener callback) {
        this.items = items;
        this.wheelView = wheelView;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        List toList = this.items;
        WheelView wheel = this.wheelView;
        // If the lookup returns null or the callback is null, the callback is skipped; the dialog
        // still closes below.
        String value = (String) CollectionUtils.getOrNull(wheel.getCurrentItem(), toList);
        if (value != null) {
            StringCallback cb = callback;
            if (cb != null) {
                cb.onValueSelected(value);
            }
        }
        dialog.dismiss();
    }
}
