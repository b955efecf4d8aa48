/*
 * Keeps ModernSystemBarStyler's bar styling but applies PrivateRoomThemeInfo2 to the window
 * attributes.
 */
package app.dispatch4;

import theme.PrivateRoomThemeInfo2;

import android.view.Window;

public final class ExtendedWindowStyler extends ModernSystemBarStyler {

    @Override
    public void applyAttributes(Window window) {
        PrivateRoomThemeInfo2.apply(window.getAttributes());
    }
}
