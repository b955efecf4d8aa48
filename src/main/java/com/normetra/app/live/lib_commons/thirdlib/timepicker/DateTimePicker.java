package com.normetra.app.live.lib_commons.thirdlib.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import java.util.Calendar;

/**
 * Date and time wheels: one android NumberPicker for each display type (0 year, 1 month, 2 day,
 * 3 hour, 4 minute), kept within the minimum and maximum time. Turning a wheel stores the time in
 * timeLiveData and tells the change listener, which is also told the time shown when it is set; the confirm action
 * commits it into time.
 */
public class DateTimePicker extends LinearLayout {
    public static final LiveEventHandler TWO_DIGIT_FORMATTER = new LiveEventHandler();
    public static final LiveEventHandler eventHandler = TWO_DIGIT_FORMATTER;

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(long millis);
    }

    /** When true, the next refresh builds the wheels again. */
    public boolean needsRefresh;
    public String yearText = "";
    public String monthText = "";
    public String dayText = "";
    /** The committed time, in milliseconds. */
    public long time;
    /** The time the wheels show, in milliseconds. */
    public final MutableLiveData<Long> timeLiveData = new MutableLiveData<>();

    private int[] displayType = {0, 1, 2};
    // An unset (0) minimum or maximum keeps these bounds: 1 Jan 1900 and 31 Dec 2100.
    private long minMillis = -2208988800000L;
    private long maxMillis = 4133894400000L;
    private float textSize;
    private int themeColor;
    private OnDateTimeChangedListener listener;
    private final android.widget.NumberPicker[] wheels = new android.widget.NumberPicker[5];

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        time = System.currentTimeMillis();
        timeLiveData.setValue(time);
        needsRefresh = true;
        refresh();
    }

    public void setDisplayType(int[] types) {
        displayType = types;
        needsRefresh = true;
        refresh();
    }

    public void setMinMillisecond(long millis) {
        if (millis != 0) minMillis = millis;
        setTimeInRange(time);
    }

    public void setMaxMillisecond(long millis) {
        if (millis != 0) maxMillis = millis;
        setTimeInRange(time);
    }

    public void setDefaultMillisecond(long millis) {
        // 0 keeps the current time.
        setTimeInRange(millis != 0 ? millis : System.currentTimeMillis());
    }

    public void setTextSize(int sp) {
        textSize = sp * getResources().getDisplayMetrics().scaledDensity;
        applyStyle();
    }

    public void setThemeColor(int color) {
        themeColor = color;
        applyStyle();
    }

    /** Sets the change listener and tells it the time that the wheels show. */
    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
        notifyChanged();
    }

    /** Builds the wheels again when needsRefresh is set, then shows time on them. */
    public void refresh() {
        if (needsRefresh) {
            removeAllViews();
            for (int i = 0; i < wheels.length; i++) wheels[i] = null;
            for (int type : displayType) {
                if (type < 0 || type >= wheels.length) continue;
                android.widget.NumberPicker wheel = new android.widget.NumberPicker(getContext());
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
                addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                wheels[type] = wheel;
            }
            needsRefresh = false;
            applyStyle();
        }
        refreshWheels();
    }

    /** Sets each wheel's range and value from time. */
    public void refreshWheels() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillis);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxMillis);
        setWheel(0, min.get(Calendar.YEAR), max.get(Calendar.YEAR), c.get(Calendar.YEAR), yearText);
        setWheel(1, 1, 12, c.get(Calendar.MONTH) + 1, monthText);
        setWheel(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH), dayText);
        setWheel(3, 0, 23, c.get(Calendar.HOUR_OF_DAY), "");
        setWheel(4, 0, 59, c.get(Calendar.MINUTE), "");
    }

    /** Tells the listener the committed time. */
    public void notifyChanged() {
        if (listener != null) listener.onDateTimeChanged(time);
    }

    /** Hides the wheels once a time is confirmed. */
    public void dismiss() {
        setVisibility(GONE);
    }

    private void setWheel(int type, int from, int to, int value, String unit) {
        android.widget.NumberPicker wheel = wheels[type];
        if (wheel == null) return;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(from);
        wheel.setMaxValue(to);
        wheel.setFormatter(v -> TWO_DIGIT_FORMATTER.formatNumber(v) + unit);
        wheel.setValue(Math.max(from, Math.min(to, value)));
    }

    private void applyStyle() {
        for (android.widget.NumberPicker wheel : wheels) {
            if (wheel == null) continue;
            if (textSize > 0) wheel.setTextSize(textSize);
            if (themeColor != 0) wheel.setTextColor(themeColor);
        }
    }

    private void setTimeInRange(long millis) {
        time = Math.max(minMillis, Math.min(maxMillis, millis));
        timeLiveData.setValue(time);
        refreshWheels();
    }

    private void onWheelChanged() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        if (wheels[0] != null) c.set(Calendar.YEAR, wheels[0].getValue());
        if (wheels[1] != null) {
            // The day is clamped so that 31 March turned to February stays in February.
            int day = c.get(Calendar.DAY_OF_MONTH);
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, wheels[1].getValue() - 1);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (wheels[2] != null) {
            c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (wheels[3] != null) c.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        if (wheels[4] != null) c.set(Calendar.MINUTE, wheels[4].getValue());
        setTimeInRange(c.getTimeInMillis());
        notifyChanged();
    }
}
