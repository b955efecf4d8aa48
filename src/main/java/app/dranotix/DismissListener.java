/*
 * Reacts to a dialog closing by posting follow-up work to the fragment's handler, unless the
 * fragment is idle.
 */
package app.dranotix;

import android.content.DialogInterface;

import app.live.dispatch.CallbackTask;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final VideoUploadFragment owner;

    public DismissListener(VideoUploadFragment videoUploadFragment) {
        this.owner = videoUploadFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VideoUploadFragment videoUploadFragment = this.owner;
        if (!videoUploadFragment.isIdle) {
            // Posting instead of calling directly runs the CallbackTask after this dismiss
            // callback returns, on the handler's thread.
            videoUploadFragment.handler.post(new CallbackTask(videoUploadFragment, 6));
        }
    }
}
