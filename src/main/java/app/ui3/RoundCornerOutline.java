/*
 * Gives a view an outline that covers its full bounds with rounded corners of 40 pixels. For
 * example, a 200 by 100 view gets the rect 0,0,200,100.
 */
package app.ui3;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundCornerOutline extends ViewOutlineProvider {
    public final float radius = 40.0f;

    @Override
    public final void getOutline(View view, Outline outline) {
        // Null arguments are ignored instead of failing.
        if (view == null) {
            return;
        }
        if (outline == null) {
            return;
        }
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
    }
}
