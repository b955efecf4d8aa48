package app.base;

import android.view.View;

import bKE.Md;
import bKE.agJ_2;
import bKE.xK_2;

public final class InsetsListener implements xK_2 {
    public final rQa.kg_2 callback;

    public InsetsListener(rQa.kg_2 function1) {
        this.callback = function1;
    }

    @Override
    public final agJ_2 onApplyWindowInsets(View view, agJ_2 windowInsetsCompat) {
        bCR.iu insets = windowInsetsCompat.y.gK(1);
        // Reports the absolute gap between aZ and ab; for example, 24 and 80 give 56.
        this.callback.invoke(Integer.valueOf(Math.abs(insets.aZ - insets.ab)));
        return Md.eN(view, windowInsetsCompat);
    }
}
