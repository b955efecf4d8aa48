package app.util3;

import android.view.View;

import app.dispatch4.ActionRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles interaction with Views, specifically for click handling.
 */
public final class ViewClicks {

    /**
     * Disables clicking on a view for a duration to prevent double submissions.
     */
    public static void disableClickBriefly(View view) {
        final long DEFAULT_THRESHOLD = 600L;
        disableClickFor(DEFAULT_THRESHOLD, view);
    }

    /**
     * Sets a debounced click listener (default 800ms).
     */
    public static void setDebouncedClick(final View view, final Function1<? super View, Unit> action) {
        final long DEFAULT_THRESHOLD = 800L;
        setClickDebounce(view, DEFAULT_THRESHOLD, action);
    }

    // onClick, setOnClick, setOnSingleClick and setClickListener: other names that callers use for setDebouncedClick.
    public static void onClick(View view, Function1<? super View, Unit> action) {
        setDebouncedClick(view, action);
    }

    public static void setOnClick(View view, Function1<? super View, Unit> action) {
        setDebouncedClick(view, action);
    }

    public static void setOnSingleClick(View view, Function1<? super View, Unit> action) {
        setDebouncedClick(view, action);
    }

    public static void setClickListener(View view, Function1<? super View, Unit> action) {
        setDebouncedClick(view, action);
    }

    public static void disableClickFor(long delayMillis, View view) {
        view.setClickable(false);
        view.postDelayed(new ActionRunnable(view, 11), delayMillis);
    }

    public static <T extends View> void setClickDebounce(T view, long millis, Function1<? super View, Unit> action) {
        if (view != null) {
            view.setOnClickListener(
                new DebouncedClickListener(millis) {
                    @Override
                    protected void onDebouncedClick(View v) {
                        action.invoke(v);
                    }
                }
            );
        }
    }
}
