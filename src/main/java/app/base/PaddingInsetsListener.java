package app.base;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Sets a view's top and bottom padding from window insets. Left and right padding are forced to 0.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean padStatusBar;
    public final boolean padNavigationBar;
    public final boolean padTop;

    public PaddingInsetsListener(boolean z, boolean z2, boolean z3) {
        this.padStatusBar = z;
        this.padNavigationBar = z2;
        this.padTop = z3;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat impl = windowInsetsCompat;
        // Mask 7 is the system bars (status, navigation, caption), and mask 8 is the IME.
        Insets insets = impl.getInsets(7);
        Insets insets2 = impl.getInsets(8);
        int i = 0;
        int i2 = this.padStatusBar ? insets.bottom : 0;
        if (this.padNavigationBar) {
            i = insets2.bottom;
        }
        // A nonzero IME bottom, used only when padNavigationBar is set, replaces the system-bar
        // bottom. Example with both flags set: system bottom 48 and IME 300 give 300; with the
        // keyboard hidden, IME 0 gives 48.
        if (i != 0) {
            i2 = i;
        }
        // Overwrites all four sides at once, so any padding set elsewhere is replaced.
        view.setPadding(0, this.padTop ? insets.top : 0, 0, i2);
        return ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
    }
}
