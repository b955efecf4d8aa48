package app.upload2;

import app.util3.AppUtils;

import com.luck.picture.lib.entity.LocalMedia;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Coroutine body that records the chosen media when a tag is given. Without a tag it emits
 * UploadError to the owner's events flow instead.
 */
public final class MediaSendTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final String tag;
    public final MediaPickerController owner;
    public final LocalMedia media;

    public MediaSendTask(String tagValue, MediaPickerController controller, LocalMedia mediaValue, kotlin.coroutines.Continuation<? super MediaSendTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.tag = tagValue;
        this.owner = controller;
        this.media = mediaValue;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        MediaPickerController owner = this.owner;
        LocalMedia media = this.media;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MediaSendTask(this.tag, owner, media, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MediaSendTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is the first run. Label 1 is the resume after a suspended emit, where only the
        // result is checked before finishing.
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                kotlin.ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            String it = this.tag;
            MediaPickerController mediaPickerController = this.owner;
            // A null tag means the media is not recorded, and listeners get UploadError instead.
            if (it != null) {
                LocalMedia localMedia = this.media;
                // The owner keeps this media as its selection before the record call runs.
                mediaPickerController.selectedMedia = localMedia;
                mediaPickerController.pictureSelector.scheduleDownload(localMedia.getDuration(), localMedia.getSize(), it);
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
        return kotlin.Unit.INSTANCE;
    }
}
