/*
 * Opens a bottom-sheet date-time picker and reports the chosen instant, in milliseconds, to a
 * TimeCallback. show passes display types 0, 1 and 2 and turns range limiting on. showPicker fills
 * the params of one sheet with message, confirm text, theme color and listener, then gives them to
 * a second sheet built on the params' context; that second sheet is the one shown. If the first
 * sheet has no params, nothing is shown.
 */
package ui.dialog2;


import android.content.Context;

import app.picker.DateTimeBottomSheet;


import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.thirdlib.timepicker.DateTimePicker;

import java.util.List;

public final class DateTimePickerHelper {
    public static void show(Context context, TimeCallback timeCallback) {
        Integer[] displayTypes = new Integer[3];
        LiveEventHandler liveEventHandler = DateTimePicker.eventHandler;
        displayTypes[0] = 0;
        displayTypes[1] = 1;
        displayTypes[2] = 2;
        showPicker(context, timeCallback, true, kotlin.collections.CollectionsKt.listOf(displayTypes));
    }

    public static final void showPicker(Context context, TimeCallback timeCallback, boolean limitRange, List<Integer> displayTypes) {
        DateTimeBottomSheet.Params params = new DateTimeBottomSheet(context).params;
        if (params != null) {
            params.messageText = context.getString(R.string.nx1);
            // The boxed display-type list becomes a primitive int array, keeping list order.
            params.displayType = kotlin.collections.CollectionsKt.toIntArray(displayTypes);
            params.themeColor = context.getColor(R.color.cjl);
            DateTimeBottomSheet.TimeListener timeListener = new DateTimeBottomSheet.TimeListener() {
                @Override
                public final void onTimeSelected(long selectedMillis) {
                    TimeCallback cb = timeCallback;
                    // The callback may be null; the selection is then dropped.
                    if (cb != null) {
                        cb.onTimeSelected(selectedMillis);
                    }
                }
            };
            Context context2 = params.context;
            String string = context2.getString(R.string.nx_);
            params.listener = timeListener;
            params.confirmText = string;
            // Worked numbers: 568080000000 ms is 6575 days and 2524521600000 ms is 29219 days.
            // maxMillis therefore gets the nearer bound and minMillis the farther one. When
            // limitRange is false, the sheet's existing range is left as it is.
            if (limitRange) {
                // Selectable range: from 80 years ago up to 18 years ago
                long currentTimeMillis = System.currentTimeMillis() - 568080000000L;
                long currentTimeMillis2 = System.currentTimeMillis() - 2524521600000L;
                params.maxMillis = currentTimeMillis;
                // The picker opens at the latest allowed instant.
                params.defaultMillis = currentTimeMillis;
                params.minMillis = currentTimeMillis2;
            }
            DateTimeBottomSheet dateTimeBottomSheet2 = new DateTimeBottomSheet(context2);
            dateTimeBottomSheet2.params = params;
            dateTimeBottomSheet2.show();
        }
    }
}
