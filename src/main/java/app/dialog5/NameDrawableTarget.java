/*
 * Glide target that, once an image has loaded, writes the title of source into the tvName TextView
 * under rootView and places the loaded drawable at the end (right) side of that text.
 */
package app.dialog5;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class NameDrawableTarget extends CustomTarget {
    public final View rootView;
    public final LevelInfo source;

    public NameDrawableTarget(View rootView, LevelInfo source) {
        this.rootView = rootView;
        this.source = source;
    }

    /**
     * Empty, so clearing the request leaves whatever text and drawable were last set on the view.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        TextView nameView = (TextView)rootView.findViewById(com.normetra.app.live.R.id.tvName);
        // If rootView has no tvName view, the loaded image is dropped and nothing is changed.
        if (nameView != null) {
            nameView.setText(this.source.getTitle());
            nameView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, drawable, (Drawable)null);
        }

    }
}
