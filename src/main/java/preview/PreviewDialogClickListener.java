package preview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.debug.DebugDialogs;

/**
 * A debug dialog switch row that asks before it flips (DialogClickListener2 gives it the row's
 * switch image, kind 2): the click opens the debug message dialog, whose confirm flips the image,
 * as PreviewClickListener does for the row above it. The view passed to onClick is ignored.
 */
public final class PreviewDialogClickListener implements View.OnClickListener {
    public final DebugDialogs dialogs;
    public final Context context;
    public final ImageView view;
    public final int kind;

    public PreviewDialogClickListener(DebugDialogs debugDialogs, Context context, ImageView imageView, int kind) {
        this.dialogs = debugDialogs;
        this.context = context;
        this.view = imageView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View clicked) {
        DebugDialogs.showDialog(this.context, this.view);
    }
}
