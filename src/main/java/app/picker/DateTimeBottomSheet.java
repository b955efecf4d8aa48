/*
 * Bottom-sheet dialog that holds a DateTimePicker plus cancel and confirm buttons. The constructor
 * fills default Params, with button labels from resources. Callers can edit params before the
 * dialog is shown, because onCreate reads them for the message, labels, unit texts, range, default
 * time and theme colour. The picker's change listener keeps selectedMillis current, and only the
 * confirm button passes that value to the TimeListener. onStart expands the sheet using the
 * behavior captured in onCreate.
 */
package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.thirdlib.timepicker.DateTimePicker;

import app.util3.AppUtils;

public final class DateTimeBottomSheet extends BottomSheetDialog implements View.OnClickListener {
    public TextView cancelButton;
    public TextView confirmButton;
    public LinearLayout container;
    public BottomSheetBehavior<FrameLayout> behavior;
    public TextView messageView;
    public DateTimePicker picker;
    public Params params;
    /**
     * Last value reported by the picker's change listener; read only when confirm is clicked.
     */
    public long selectedMillis;

    public interface TimeListener {
        void onTimeSelected(long j);
    }

    public static final class Params {
        public String cancelText;
        public String confirmText;
        public Context context;
        public long defaultMillis;
        public String messageText;
        public long minMillis;
        public long maxMillis;
        public TimeListener listener;
        /**
         * Passed unchanged to setDisplayType; when null, onCreate fills in {0, 1, 2}.
         */
        public int[] displayType;
        /**
         * Zero counts as unset, so the picker and the confirm text keep the colours from the
         * layout.
         */
        public int themeColor;

        public String yearText;
        public String monthText;
        public String dayText;
    }

    public DateTimeBottomSheet(Context context) {
        super(context);
        // A new instance has no params yet, so this builds the defaults. Fields not set here stay
        // null or 0, for example minMillis, maxMillis and listener.
        if (this.params == null) {
            Params params = new Params();
            params.context = context;
            params.cancelText = context.getString(R.string.nx7);
            params.confirmText = context.getString(R.string.nx_);
            params.yearText = AppUtils.unscramble("");
            params.monthText = AppUtils.unscramble("");
            params.dayText = AppUtils.unscramble("");
            this.params = params;
        }
    }

    @Override
    public final void onClick(View view) {
        // Either button closes the sheet. Only the confirm id forwards selectedMillis, and only
        // when a listener is set.
        dismiss();
        if (view.getId() == R.id.khy) {
            Params params = this.params;
            if (params != null && params.listener != null) {
                params.listener.onTimeSelected(selectedMillis);
            }
        }
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.p5p);
        super.onCreate(savedInstanceState);
        // The design_bottom_sheet frame wraps the content; making it transparent lets the
        // container's own drawable background show through.
        FrameLayout parent = (FrameLayout) getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        parent.setBackgroundColor(Color.TRANSPARENT);

        cancelButton = findViewById(R.id.khu);
        confirmButton = findViewById(R.id.khy);
        picker = findViewById(R.id.kh3);
        messageView = findViewById(R.id.jpv);
        container = findViewById(R.id.iaz);

        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(parent);
        behavior = bottomSheetBehavior;

        // Copies the container's current layout params but clears all four margins before applying
        // them back.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(container.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, 0);

        Params params = this.params;
        container.setLayoutParams(layoutParams);
        container.setBackgroundResource(R.drawable.hzh);

        if (!TextUtils.isEmpty(params.messageText)) {
            messageView.setText(params.messageText);
        }
        if (cancelButton != null) {
            cancelButton.setText(params.cancelText);
        }
        if (confirmButton != null) {
            confirmButton.setText(params.confirmText);
        }
        picker.needsRefresh = true;
        picker.refresh();

        picker.yearText = params.yearText;
        picker.monthText = params.monthText;
        picker.dayText = params.dayText;
        // refresh runs again after the year, month and day texts are assigned, so the picker
        // redraws with them.
        picker.refresh();

        // The default is written back into params, so it stays in place if the same sheet is
        // created again.
        if (params.displayType == null) {
            LiveEventHandler eventHandler = DateTimePicker.eventHandler;
            params.displayType = new int[]{0, 1, 2};
        }
        picker.setDisplayType(params.displayType);
        picker.setMinMillisecond(params.minMillis);
        picker.setMaxMillisecond(params.maxMillis);
        picker.setDefaultMillisecond(params.defaultMillis);
        picker.setTextSize(15);
        if (params.themeColor != 0) {
            picker.setThemeColor(params.themeColor);
            confirmButton.setTextColor(params.themeColor);
        }
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        picker.setOnDateTimeChangedListener(new DateTimePicker.OnDateTimeChangedListener() {
            @Override
            public final void onDateTimeChanged(long millis) {
                selectedMillis = millis;
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        BottomSheetBehavior<FrameLayout> behavior = this.behavior;
        // behavior is only assigned in onCreate, so this check guards against it still being null.
        if (behavior != null) {
            // Show the sheet fully expanded.
            behavior.setState(3);
        }
    }
}
