/*
 * Reacts to media selection results. A selection starts the upload of its first item in the given
 * scope. A cancel or an empty selection instead posts a failed UploadStatus to the shared
 * LiveData.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import com.normetra.app.live.lib_commons.model.web.UploadStatus;
import com.luck.picture.lib.entity.LocalMedia;

import app.upload2.MediaUploader;
import app.util3.AppUtils;

import callbacks.LoadCallback;

import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class UploadCallback implements LoadCallback {
    public final CoroutineScope scope;
    public final MutableLiveData<UploadStatus> status;

    public UploadCallback(androidx.lifecycle.LifecycleCoroutineScope qIVar, MutableLiveData yJVar) {

        this.scope = qIVar;
        this.status = yJVar;

    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCancel() {
        UploadStatus uploadStatus = new UploadStatus(false, AppUtils.unscramble("udconalacel p"),
                null, null);
        // postValue allows this to be called off the main thread.
        status.postValue(uploadStatus);
    }

    @Override
    public final void onSuccess(List list) {

        // Only the first picked item is uploaded and further items are ignored; a null list throws
        // here.
        if (!((Collection) list).isEmpty()) {
            LocalMedia item = (LocalMedia) list.get(0);
            MutableLiveData<UploadStatus> data = status;
            MediaUploader.uploadMedia(item, scope, data);
        } else {
            UploadStatus uploadStatus = new UploadStatus(false, AppUtils.unscramble("udloiadafel p"), null, null);
            MutableLiveData<UploadStatus> uploadStatusMLD = status;
            uploadStatusMLD.postValue(uploadStatus);
        }
    }

}
