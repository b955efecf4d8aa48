/*
 * Forwards a finished attachment upload to LiveData: it logs the outcome, posts an UploadStatus
 * carrying the success flag and the attachment, then detaches the ProfileDialog.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import com.normetra.app.live.lib_commons.model.ContentAttach;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.dranotix.ProfileDialog;
import app.dranotix.VideoUploadFragment;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class UploadProgressListener implements VideoUploadFragment.AttachResultListener {
    public final MutableLiveData<UploadStatus> statusLiveData;
    public final ProfileDialog uploader;

    public UploadProgressListener(MutableLiveData<UploadStatus> yJVar, ProfileDialog uploader) {
        this.statusLiveData = yJVar;
        this.uploader = uploader;
    }

    @Override
    public final void onResult(boolean z, ContentAttach contentAttach) {
        Logger2.info(AppUtils.unscramble("ArIpcpeelpSimv"), AppUtils.unscramble("oilnhds=pniUaFo") + z);
        UploadStatus uploadStatus = new UploadStatus(z, AppUtils.unscramble("udenaopiedoodlv  "), contentAttach, null);
        // Posting comes before detach, so the status is already queued if detaching throws.
        statusLiveData.postValue(uploadStatus);
        uploader.detach();
    }

}
