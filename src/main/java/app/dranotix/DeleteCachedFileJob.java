/*
 * Coroutine body that deletes the local file behind the fragment's selected media. It reads
 * selectedMedia when it runs, not when it is launched, so it acts on whatever is selected at that
 * moment.
 */
package app.dranotix;

import app.live.upload.UploadViewModel;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteCachedFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoUploadFragment owner;

    public DeleteCachedFileJob(VideoUploadFragment videoUploadFragment, Continuation<? super DeleteCachedFileJob> continuation) {
        super(2, (Continuation) continuation);
        this.owner = videoUploadFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; each run gets a new instance bound to the same fragment.
        return (Continuation<Unit>) (Continuation) new DeleteCachedFileJob(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteCachedFileJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Nothing happens when no media is selected or when no path can be resolved for it.
        LocalMedia localMedia = this.owner.selectedMedia;
        if (localMedia != null) {
            String resolvePath = UploadViewModel.PathResolver.resolvePath(localMedia);
            if (resolvePath != null) {
                // The boolean returned by delete is not checked, so a file that is already gone or
                // cannot be removed ends the job the same way as a successful delete.
                new File(resolvePath).delete();
            }
        }
        return Unit.INSTANCE;
    }
}
