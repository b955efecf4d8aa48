package app.base;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function1;

/**
 * Window-insets listener that passes one integer to a Kotlin callback, then lets the view apply
 * the insets as usual.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Function1 callback;

    public InsetsListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Mask 1 is WindowInsetsCompat.Type.statusBars().
        Insets insets = windowInsetsCompat.getInsets(1);
        // Reports the absolute gap between bottom and top; for example, 24 and 80 give 56.
        this.callback.invoke(Integer.valueOf(Math.abs(insets.bottom - insets.top)));
        // Delegating to ViewCompat.onApplyWindowInsets keeps the view's default inset handling and
        // returns its result.
        return ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
    }
}
