/*
 * Dialog that forces its window's decor view to layout direction 0, View.LAYOUT_DIRECTION_LTR,
 * both during creation and after every show.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public final class LayoutDirDialog extends Dialog {
    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        View view;
        Window window = getWindow();
        if (window != null) {
            view = window.getDecorView();
        } else {
            view = null;
        }
        if (view != null) {
            // Set before super.onCreate, so content built during creation already sees
            // left-to-right.
            view.setLayoutDirection(0);
        }
        super.onCreate(bundle);
    }

    @Override // android.app.Dialog
    public final void show() {
        View view;
        // Applied again after super.show, on every show, once the window is shown.
        super.show();
        Window window = getWindow();
        if (window != null) {
            view = window.getDecorView();
        } else {
            view = null;
        }
        if (view != null) {
            view.setLayoutDirection(0);
        }
    }

    public LayoutDirDialog(Context context, int i) {
        super(context, i);
    }
}
