package app.upload2;

import com.luck.picture.lib.entity.LocalMedia;

import app.util3.StringDecoder2;

/**
 * Coroutine that releases the controller, cancels its pending job and
 * emits the selected media together with the given path.
 */
public final class MediaSelectionEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;

    public final MediaPickerController controller;

    /**
     * Sent unchanged as the path of UploadSuccess. MediaPickerController supplies the text it
     * receives in onError.
     */
    public final String path;

    public MediaSelectionEmitter(MediaPickerController controller, String str, kotlin.coroutines.Continuation<? super MediaSelectionEmitter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.controller = controller;
        this.path = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MediaSelectionEmitter(controller, path, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MediaSelectionEmitter) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure($result);
                MediaPickerController controller = this.controller;
                // Listeners are removed and the pending delayed-error job is cancelled before
                // emitting, so a delayed error cannot follow this success event.
                controller.release();
                kotlinx.coroutines.Job pendingJob = controller.pendingJob;
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                }
                LocalMedia media = controller.selectedMedia;
                // With no selected media nothing is emitted. The controller is still released and
                // the job is still cancelled.
                if (media != null) {
                    UploadResult.UploadSuccess uploadSuccess = new UploadResult.UploadSuccess(media, path);
                    this.label = 1;
                    if (controller.events.emit(uploadSuccess, this) != coroutineSingletons) {
                        break;
                    } else {
                        return coroutineSingletons;
                    }
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
