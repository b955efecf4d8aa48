package app.upload2;

import app.util3.AppUtils;

import com.luck.picture.lib.entity.LocalMedia;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Coroutine body that records the chosen media when a tag is given. Without a tag it emits
 * UploadError to the owner's events flow instead.
 */
public final class MediaSendTask extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final String tag;
    public final MediaPickerController owner;
    public final LocalMedia media;

    public MediaSendTask(String tagValue, MediaPickerController controller, LocalMedia mediaValue, rEv.aZ_2<? super MediaSendTask> completion) {
        super(2, (rEv.aZ_2) completion);
        this.tag = tagValue;
        this.owner = controller;
        this.media = mediaValue;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        MediaPickerController owner = this.owner;
        LocalMedia media = this.media;
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new MediaSendTask(this.tag, owner, media, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MediaSendTask) (Object) create((rYo.Ge_2) scope, (rEv.aZ_2) completion)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        // Label 0 is the first run. Label 1 is the resume after a suspended emit, where only the
        // result is checked before finishing.
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                rCY.jp.y(result);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            rCY.jp.y(result);
            String it = this.tag;
            MediaPickerController mediaPickerController = this.owner;
            // A null tag means the media is not recorded, and listeners get UploadError instead.
            if (it != null) {
                LocalMedia localMedia = this.media;
                // The owner keeps this media as its selection before the record call runs.
                mediaPickerController.selectedMedia = localMedia;
                mediaPickerController.pictureSelector.record(localMedia.ct(), localMedia.getSize(), it);
            } else {
                MutableSharedFlow<UploadResult> mutableSharedFlow = mediaPickerController.events;
                UploadResult.UploadError uploadError = UploadResult.UploadError.INSTANCE;
                // The label is set before emit so that a suspended emit resumes into the label-1
                // branch.
                this.label = 1;
                if (mutableSharedFlow.emit(uploadError, this) == suspended) {
                    return suspended;
                }
            }
        }
        return rCY.qI.y;
    }
}
