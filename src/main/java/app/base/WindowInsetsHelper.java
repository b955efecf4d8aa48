/*
 * Static helpers that install one of the two insets listeners on a view. Each call replaces any
 * listener the view already had, because a view holds only one.
 */
package app.base;

import android.graphics.Color;
import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class WindowInsetsHelper {
    public static final int BLACK = Color.argb(255, 0, 0, 0);
    public static final int WHITE = Color.argb(255, 255, 255, 255);

    public static final void setInsetsListener(View view, Function1<? super Integer, Unit> function1) {
        InsetsListener insetsListener = new InsetsListener(function1);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
    }

    /**
     * Does nothing when all three flags are false. The arguments are reordered: z becomes padTop,
     * z2 becomes padStatusBar and z3 becomes padNavigationBar.
     */
    public static final void applyInsetsPadding(View view, boolean z, boolean z2, boolean z3) {
        if (z || z2 || z3) {
            PaddingInsetsListener paddingInsetsListener = new PaddingInsetsListener(z2, z3, z);
            ViewCompat.setOnApplyWindowInsetsListener(view, paddingInsetsListener);
        }
    }
}
