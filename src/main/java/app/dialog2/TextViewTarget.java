/*
 * Glide target that shows the loaded drawable as the TextView's background and removes it when the
 * load is cleared. A failed load changes nothing, so the old background stays.
 */
package app.dialog2;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class TextViewTarget extends CustomTarget {

    public final TextView view;

    public TextViewTarget(TextView textView) {
        super();
        this.view = textView;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.view.setBackground(null);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        this.view.setBackground(drawable);
    }
}
