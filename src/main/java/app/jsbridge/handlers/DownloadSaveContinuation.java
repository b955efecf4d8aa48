/*
 * Coroutine body that moves a downloaded cache file into the gallery and replies to the bridge
 * caller. It awaits SaveImageCommand.saveFileToGallery, deletes the cache file whatever the
 * outcome, and resumes the continuation from DownloadCallback. The reply is either a success map
 * holding the file name or code 20002. The fields label and L$0 carry its state across the single
 * suspension point.
 */
package app.jsbridge.handlers;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import app.json4.ResponseUtil;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;

public final class DownloadSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Resume point: 0 before the gallery save starts, and 1 once the save was started and may have
     * suspended.
     */
    public int label;
    /**
     * Holds the reply continuation across the suspension, so the second run can resume it without
     * the first run's locals.
     */
    public CancellableContinuation L$0;
    public final CancellableContinuation<JsResponseBody> callbackContinuation;
    public final SaveImageCommand command;
    public final File file;

    public DownloadSaveContinuation(final CancellableContinuation<? super JsResponseBody> callbackContinuation, final SaveImageCommand command, final File file, final Continuation<? super DownloadSaveContinuation> completion) {
        super(2, (Continuation) completion);
        this.callbackContinuation = (CancellableContinuation<JsResponseBody>) callbackContinuation;
        this.command = command;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        final SaveImageCommand command = this.command;
        final File file = this.file;
        // Builds a fresh instance with the same continuation, command and file, so each launch
        // starts at label 0.
        return (Continuation<Unit>) (Continuation) new DownloadSaveContinuation(this.callbackContinuation, command, file, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((DownloadSaveContinuation) (Object) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        final File file = this.file;
        Continuation resumeTarget;
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 means the body was resumed in a state it never set.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            resumeTarget = this.L$0;
            // Rethrows if the gallery save finished with an exception instead of a Boolean.
            ResultKt.throwOnFailure(result);
        }
        else {
            ResultKt.throwOnFailure(result);
            final CancellableContinuation captured = this.L$0 = this.callbackContinuation;
            // label is set before the call. A resume after suspension therefore takes the label-1
            // branch instead of starting the save again.
            this.label = 1;
            final Object saved = SaveImageCommand.saveFileToGallery(this.command, file, this);
            // When the save did not suspend, its Boolean is used right away and the code below
            // runs in this same call.
            if (saved == suspended) {
                return suspended;
            }
            resumeTarget = captured;
            result = saved;
        }
        JsResponseBody body;
        if ((Boolean) result) {
            // The cache copy is removed on success as well as on failure, because its bytes were
            // already copied into the media store entry.
            file.delete();
            final String key = AppUtils.unscramble("ileegmamiNF");
            final String name = file.getName();
            // The success reply carries a one-entry map from the unscrambled key to the cache
            // file's name, for example pic.png.
            body = ResponseUtil.success(MapsKt.mapOf(new Pair<>(key, name)), null);
        }
        else {
            file.delete();
            body = ResponseUtil.create(null, 20002, AppUtils.unscramble("Fdstl. vgyt eeoaarellai  o"));
        }
        resumeTarget.resumeWith(body);
        return Unit.INSTANCE;
    }
}
