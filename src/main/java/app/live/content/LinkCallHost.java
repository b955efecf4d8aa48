package app.live.content;

import android.content.Context;

/**
 * The host of a row's link and call button: the context that UrlClickListener opens a link from and
 * CallClickListener asks the camera permission in, and whether a call goes on without asking.
 */
public class LinkCallHost {
    public final Context context;

    /** When true, CallClickListener does not ask for the camera permission before a call. */
    public boolean skipPermissionRequest;

    public LinkCallHost(Context context, boolean skipPermissionRequest) {
        this.context = context;
        this.skipPermissionRequest = skipPermissionRequest;
    }
}
