package com.normetra.app.live.lib_commons.thirdlib.timepicker.number_picker;

/**
 * The time picker's number wheel: the callbacks that its users implement.
 */
public final class NumberPicker {

    /** Turns a wheel value into the text shown for it. */
    public interface Formatter {
        String formatNumber(int value);
    }

    /** Told when the picked value is confirmed. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /** Told to take the item at a position out of the picked list. */
    public interface ItemRemover {
        void removeItem(int position);
    }
}
