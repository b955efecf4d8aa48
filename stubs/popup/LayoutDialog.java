package popup;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for PictureSelector's custom dialog (PictureSelector 2.x is not served): a plain dialog
 * whose content is the given layout, so that its callers can look up the views right after
 * building it.
 */
public class LayoutDialog extends Dialog {
    public LayoutDialog(Context context, int layoutResId) {
        super(context);
        setContentView(layoutResId);
    }
}
