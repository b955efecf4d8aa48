/*
 * Clips a view to a rounded rectangle covering its full bounds with a fixed corner radius.
 */
package app.live.content;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (view != null) {
            float r = this.radius;
            if (outline != null) {
                // A 100x40 view with radius 20 yields a capsule shape; a null view or outline
                // leaves the outline unset.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
            }

        }
    }
}
