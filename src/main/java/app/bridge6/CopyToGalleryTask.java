/*
 * Coroutine body that copies a local file into a content URI, asks the media scanner to index the
 * file, and resumes a waiting continuation with the outcome. create builds a copy of the task with
 * the same captured fields and stores the scope, and invoke runs invokeSuspend on that copy at
 * once. When the URI is set, GalleryScanListener resumes the continuation with true after the scan
 * finishes. When the URI is null, the continuation is resumed here with false. Below Android Q a
 * broadcast carrying the URI is also sent.
 */
package app.bridge6;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import app.picture.PictureUtilsKt;
import app.jsbridge.handlers.SaveImageCommand;
import app.util3.AppUtils;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

// 下载文件到相册
public final class CopyToGalleryTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend never reads it.
     */
    private Object scope;

    public final Uri uri;
    public final ContentResolver resolver;
    public final CancellableContinuation<Boolean> continuation;
    public final File file;
    public final SaveImageCommand hostContext;

    public CopyToGalleryTask(Uri uri, ContentResolver resolver, SaveImageCommand hostContext, File file, CancellableContinuation<? super Boolean> continuation, Continuation<? super CopyToGalleryTask> completion) {

        // Arity 2 matches the two arguments that invoke receives.
        super(2, (Continuation) completion);
        this.uri = uri;
        this.resolver = resolver;
        this.hostContext = hostContext;
        this.file = file;
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {

        // A new instance per call keeps each run's scope separate, while the captured fields are
        // passed through unchanged.
        CopyToGalleryTask task = new CopyToGalleryTask(this.uri, this.resolver,
                this.hostContext, this.file, this.continuation,
                (Continuation) completion);

        task.scope = value;
        return (Continuation) task;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the body on the new instance with Unit as the starting result. The body has no
        // suspension points, so it returns Unit unless it throws.
        return ((CopyToGalleryTask) (Object) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Throws before any I/O if the coroutine was started with a failed result.
            ResultKt.throwOnFailure(result);
            final CancellableContinuation<Boolean> continuation = this.continuation;
            Uri uri = this.uri;
            if (uri != null) {
                // If the resolver returns no stream, the copy is skipped but the scan and
                // broadcast below still run.
                OutputStream output = this.resolver.openOutputStream(uri);
                final File file = this.file;
                if (output != null) {
                    // Both streams are closed even when copying fails
                    try {
                        FileInputStream input = new FileInputStream(file);
                        try {
                            PictureUtilsKt.copyStream(input, output);
                        } catch (Throwable copyError) {
                            try {
                                throw copyError;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(input, copyError);
                            }
                        }

                        // On the success path the input is closed with no pending cause, so a
                        // failure while closing surfaces as its own exception.
                        kotlin.io.CloseableKt.closeFinally(input, null);
                    } catch (Throwable writeError) {
                        try {
                            throw writeError;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(output, writeError);
                        }
                    }
                    kotlin.io.CloseableKt.closeFinally(output, null);
                }

                // The scan uses the source file's path, not the URI that was written to.
                String[] paths = new String[]{file.getAbsolutePath()};
                // scanFile returns at once and the listener resumes the continuation later, so
                // this task can finish before the outcome is known.
                MediaScannerConnection.scanFile(SaveImageCommand.getContext(this.hostContext), paths, null, new GalleryScanListener(continuation));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Intent intent = new Intent(AppUtils.unscramble("aitanIA__n.toANAEicENNrnMEIn.RdtCoDFiLS.e_CdS"), uri);
                    SaveImageCommand.getContext(this.hostContext).sendBroadcast(intent);
                }
            }

            // Only the null-URI case resumes here; otherwise resumption is left to the scan
            // listener.
            if (uri == null) {
                continuation.resumeWith(Boolean.FALSE);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable escapes unchanged, including checked exceptions from the streams, and
            // the continuation is not resumed by this method in that case.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass as unchecked. The method never returns
        // normally; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
