package app.popupwindow;

import android.widget.PopupWindow;

/**
 * The base of the app's popups: the PopupWindow it shows, null until it is built.
 */
public abstract class PopupBase {
    public PopupWindow popupWindow;
}
