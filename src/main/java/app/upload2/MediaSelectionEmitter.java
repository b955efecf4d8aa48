package app.upload2;

import com.luck.picture.lib.entity.LocalMedia;

import app.util3.StringDecoder2;

/**
 * Coroutine that releases the controller, cancels its pending job and
 * emits the selected media together with the given path.
 */
public final class MediaSelectionEmitter extends rHG.kO implements rQa.pw_2 {
    public int label;

    public final MediaPickerController controller;

    /**
     * Sent unchanged as the path of UploadSuccess. MediaPickerController supplies the text it
     * receives in onError.
     */
    public final String path;

    public MediaSelectionEmitter(MediaPickerController controller, String str, rEv.aZ_2<? super MediaSelectionEmitter> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.controller = controller;
        this.path = str;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new MediaSelectionEmitter(controller, path, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MediaSelectionEmitter) (Object) create((rYo.Ge_2) coroutineScope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                rCY.jp.y($result);
                MediaPickerController controller = this.controller;
                // Listeners are removed and the pending delayed-error job is cancelled before
                // emitting, so a delayed error cannot follow this success event.
                controller.release();
                rYo.anb pendingJob = controller.pendingJob;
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
                rCY.jp.y($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return rCY.qI.y;
    }
}
