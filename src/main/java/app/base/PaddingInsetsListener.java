package app.base;

import android.view.View;

import bKE.Md;
import bKE.agJ_2;
import bKE.xK_2;

public final class PaddingInsetsListener implements xK_2 {
    public final boolean padStatusBar;
    public final boolean padNavigationBar;
    public final boolean padTop;

    public PaddingInsetsListener(boolean z, boolean z2, boolean z3) {
        this.padStatusBar = z;
        this.padNavigationBar = z2;
        this.padTop = z3;
    }

    @Override
    public final agJ_2 onApplyWindowInsets(View view, agJ_2 windowInsetsCompat) {
        agJ_2.kg_2 impl = windowInsetsCompat.y;
        bCR.iu insets = impl.gK(7);
        bCR.iu insets2 = impl.gK(8);
        int i = 0;
        int i2 = this.padStatusBar ? insets.aZ : 0;
        if (this.padNavigationBar) {
            i = insets2.aZ;
        }
        // A nonzero navigation value replaces the status value: 40 and 120 give bottom padding
        // 120, while 40 and 0 give 40.
        if (i != 0) {
            i2 = i;
        }
        // Left and right padding are always reset to 0.
        view.setPadding(0, this.padTop ? insets.ab : 0, 0, i2);
        return Md.eN(view, windowInsetsCompat);
    }
}
