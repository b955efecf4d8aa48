/*
 * Coroutine that resolves a picked LocalMedia to a file path and, if the path is usable, replaces
 * the host's MediaPickerController with a new one and launches a MediaSendTask on it. A null,
 * empty or directory path calls host.onInvalidPath instead. The host's picker field is the shared
 * state: the old controller is released before the new one is stored, and DialogDismissHandler
 * releases whatever is stored when the dialog closes.
 */
package app.dranotix;

import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.luck.picture.lib.entity.LocalMedia;

import app.upload2.MediaPickerController;
import app.upload2.MediaSendTask;
import app.live.upload.UploadViewModel;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class MediaPathLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalMedia media;
    public final UploadDialog host;

    public MediaPathLoader(LocalMedia media, UploadDialog host, Continuation<? super MediaPathLoader> completion) {
        super(2, (Continuation) completion);
        this.media = media;
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MediaPathLoader(this.media, this.host, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MediaPathLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LocalMedia media = this.media;
        String path = UploadViewModel.PathResolver.resolvePath(media);
        UploadDialog host = this.host;
        if (path != null) {
            // Only a non-empty path that is not a directory breaks out to the setup code. An empty
            // string or a directory falls through to onInvalidPath. A path that does not exist is
            // not a directory, so it also counts as valid.
            validPath: {
                if (path.length() != 0) {
                    if (!(new File(path)).isDirectory()) {
                        break validPath;
                    }
                }

                host.onInvalidPath();
                return Unit.INSTANCE;
            }

            // Released before a new controller is made, so at most one is held by the host at a
            // time.
            MediaPickerController oldPicker = host.picker;
            if (oldPicker != null) {
                oldPicker.release();
            }
            Context applicationContext = host.context.getApplicationContext();
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(host.owner);
            // Built on the application context, with the host's selector and the owner's lifecycle
            // scope.
            MediaPickerController picker = new MediaPickerController(applicationContext, host.selector, lifecycleScope);
            String mediaPath = UploadViewModel.PathResolver.resolvePath(media);
            MediaSendTask task = new MediaSendTask(mediaPath, picker, media, null);
            // The send task runs on the new picker's own scope on the main dispatcher. The picker
            // is stored on the host only after the launch.
            BuildersKt.launch(picker.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, task);
            host.picker = picker;
            return Unit.INSTANCE;
        } else {
            host.onInvalidPath();
            return Unit.INSTANCE;
        }
    }
}
