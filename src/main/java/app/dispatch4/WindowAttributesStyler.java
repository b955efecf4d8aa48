/*
 * Keeps the legacy bar styling and applies FieldAppender to the window's layout attributes.
 */
package app.dispatch4;

import android.view.Window;

import layout.FieldAppender;

public class WindowAttributesStyler extends LegacySystemBarStyler {

    @Override
    public void applyAttributes(Window window) {
        FieldAppender.append(window.getAttributes());
    }
}
