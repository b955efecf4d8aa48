/*
 * Coroutine body that writes a file's bytes to a content URI and starts a media scan of the file's
 * path. It answers the Boolean continuation that saveFileToGallery created. A null URI resumes
 * that continuation with false at once; otherwise ScanCompletedListener resumes it with true when
 * the scan finishes. Below API Q it also sends a broadcast for the URI. It is launched on the IO
 * dispatcher and has no suspension point, so it runs to the end in one invokeSuspend call.
 */
package app.jsbridge.handlers;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import app.picture.PictureUtilsKt;
import app.util3.AppUtils;

import kotlin.io.CloseableKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public final class SaveAndScanContinuation extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * The scope that launch passes to create.
     */
    private Object scope;
    public final Uri uri;
    public final ContentResolver resolver;
    public final SaveImageCommand command;
    public final File file;
    public final CancellableContinuation<Boolean> continuation;

    public SaveAndScanContinuation(final Uri uri, final ContentResolver resolver, final SaveImageCommand command, final File file, final CancellableContinuation<? super Boolean> continuation, final Continuation<? super SaveAndScanContinuation> completion) {
        super(2, (Continuation) completion);
        this.uri = uri;
        this.resolver = resolver;
        this.command = command;
        this.file = file;
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        final ContentResolver resolver = this.resolver;
        final SaveImageCommand command = this.command;
        final File file = this.file;
        final CancellableContinuation<Boolean> continuation = this.continuation;
        final SaveAndScanContinuation saveAndScanContinuation = new SaveAndScanContinuation(uri, resolver, command, file, continuation, (Continuation) completion);
        saveAndScanContinuation.scope = value;
        return (Continuation<Unit>) (Continuation) saveAndScanContinuation;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        // Runs a fresh instance from create instead of this template object.
        return ((SaveAndScanContinuation) (Object) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            // A failure delivered at start is rethrown before any I/O.
            ResultKt.throwOnFailure(result);
            final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            final CancellableContinuation<Boolean> continuation = this.continuation;
            Unit handled = null;
            final Uri uri = this.uri;
            // Without a URI nothing is written or scanned, and the caller hears false below.
            if (uri != null) {
                final OutputStream outputStream = this.resolver.openOutputStream(uri);
                final File file = this.file;
                // A null stream skips the copy, but the scan and the broadcast still run.
                if (outputStream != null) {
                    Throwable outputError = null;
                    try {
                        final FileInputStream inputStream = new FileInputStream(file);
                        Throwable inputError = null;
                        try {
                            PictureUtilsKt.copyStream(inputStream, outputStream);
                        }
                        catch (Throwable t) {
                            inputError = t;
                            throw t;
                        }
                        finally {
                            // The input stream closes before the output stream. Each close failure
                            // is kept as suppressed when a copy error is already propagating.
                            CloseableKt.closeFinally(inputStream, inputError);
                        }
                    }
                    catch (Throwable t) {
                        outputError = t;
                        throw t;
                    }
                    finally {
                        CloseableKt.closeFinally(outputStream, outputError);
                    }
                }
                final SaveImageCommand command = this.command;
                // The scan completes asynchronously. Its listener resumes the continuation with
                // true, so this method returns before the caller is answered.
                MediaScannerConnection.scanFile(SaveImageCommand.getContext(command), new String[] { file.getAbsolutePath() }, null, new ScanCompletedListener(continuation));
                // The broadcast is sent only below Q, matching finishPendingImage.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    SaveImageCommand.getContext(command).sendBroadcast(new Intent(AppUtils.unscramble("aitanIA__n.toANAEicENNrnMEIn.RdtCoDFiLS.e_CdS"), uri));
                }
                // Marks the URI path as handled, so the false reply below is skipped.
                handled = Unit.INSTANCE;
            }
            if (handled == null) {
                continuation.resumeWith(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }
        catch (Throwable undeclared) {
            // I/O errors leave the coroutine unchanged instead of resuming the continuation.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
