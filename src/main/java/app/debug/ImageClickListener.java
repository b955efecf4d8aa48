/*
 * Opens the debug confirmation dialog on every click. The clicked view passed to onClick is
 * ignored, so the dialog always uses the context and image given at construction.
 */
package app.debug;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class ImageClickListener implements View.OnClickListener {
    public final Context context;
    public final DebugDialogs dialogs;
    public final ImageView view;

    public ImageClickListener(DebugDialogs debugDialogs, Context context, ImageView imageView) {
        this.dialogs = debugDialogs;
        this.context = context;
        this.view = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialogs.getClass();
        DebugDialogs.showDialog(this.context, this.view);
    }
}
