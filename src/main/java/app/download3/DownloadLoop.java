/*
 * Copies one byte range of a download into its destination file, as a coroutine body with no
 * suspension points, so invokeSuspend runs straight through in one call. It resumes from the
 * task's downloadedBytes and streams from a CachingSource into a HybridFile positioned at the
 * matching offset. Progress is persisted through AccountRepository whenever enough unsaved bytes
 * pile up. Failures are routed through labelled blocks: a retryable HTTP error ends the call
 * normally, and I/O errors are rewrapped. Once the output file is attempted, each exit syncs and
 * closes it, reports and saves final progress, and closes the source.
 */
package app.download3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import android.content.Context;

import app.ralratia.RalraTiaBridge;
import app.download.DownloadHelper2;
import app.download.db.LogEntry;
import app.download.info.UploadPayload;
import app.download5.CachingSource;
import app.downloader.core.DownloadConfig;
import app.downloader.core.NetworkMonitor;
import app.storage.file.HybridFile;
import app.util3.AppUtils;

import com.normetra.lib.downloader.exception.DownloadFileException;
import com.normetra.lib.downloader.exception.DownloadHttpException;
import com.normetra.lib.downloader.exception.DownloadThreadUnknownException;
import com.normetra.lib.downloader.exception.DownloadWifiOnlyException;

import java.io.File;
import java.io.IOException;
import java.io.SyncFailedException;


public final class DownloadLoop extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Receiver handed to create; invokeSuspend reads it as the CoroutineScope whose isActive state
    * can stop the copy loop.
    */
   private Object scope;
   /**
    * Shared download state, read and updated in place: entry, offsets, byte counter, retry counter
    * and retrying flag.
    */
   public final AccountRepository task;

   public DownloadLoop(AccountRepository task, Continuation c) {
      super(2, c);
      this.task = task;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> c) {
      // Each call builds a fresh instance bound to the given scope, rather than reusing this one.
      DownloadLoop coroutine = new DownloadLoop(this.task, c);
      coroutine.scope = value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Creates a bound instance and runs its body at once with Unit as the initial result; since
      // the body never suspends, this returns Unit or throws.
      return ((DownloadLoop) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         CoroutineScope scope = (CoroutineScope) this.scope;
         AccountRepository task = this.task;
         LogEntry entry = task.entry;
         UploadPayload source = task.source;
         LogEntry entry2 = task.entry;
         File destinationFile = task.destinationFile;
         long length = entry.length;
         // For an entry whose length is -1, the copy restarts from zero: position and byte counter
         // are cleared before the offsets below are computed.
         if (length == -1L) {
            entry.position = 0L;
            task.downloadedBytes = 0L;
         }

         long currentBytesRead = task.downloadedBytes;
         // Example: with offset 1000, length 2000 and 500 bytes already written, reading starts at
         // 1500 with 1500 bytes remaining. An unknown length keeps remaining at -1.
         long startOffset = entry.offset + currentBytesRead;
         long remaining = length == -1L ? -1L : length - currentBytesRead;
         CachingSource medium = new CachingSource(task.source, startOffset, remaining, task.client, task.requestHeaders);
         medium.progressListener = task.progressListener;
         HybridFile outFile = null;
         Throwable failure;

         // break httpFailed runs the retry decision, break ioFailed rewraps the I/O error, and
         // break failed jumps straight to the final cleanup and rethrow. Handlers that throw leave
         // through break handled, which reaches the same cleanup.
         failed: {
            handled: {
               DownloadHttpException httpError;
               httpFailed: {
                  IOException ioError;
                  ioFailed: {
                     try {
                        // lets the checked DownloadHttpException be caught here
                        if (false) {
                           throw (DownloadHttpException) null;
                        }
                        AccountRepository.ensureActive(task);
                        // If constructing the file throws, outFile stays null; the failure cleanup
                        // checks for that before syncing.
                        outFile = new HybridFile(RalraTiaBridge.getContext(), destinationFile, AppUtils.unscramble("rw"));
                     } catch (DownloadHttpException e) {
                        httpError = e;
                        break httpFailed;
                     } catch (IOException e) {
                        ioError = e;
                        break ioFailed;
                     } catch (Throwable t) {
                        failure = t;
                        break failed;
                     }

                     try {
                        // Writes begin at the same absolute offset the source was asked to start
                        // from, keeping file and stream aligned.
                        outFile.seek(startOffset);
                        // Progress is saved only after the unsaved byte count exceeds this limit.
                        // The limit is read once per call.
                        long saveThreshold = DownloadConfig.getMediumLimit();
                        medium.open();
                        byte[] buffer = new byte[16384];
                        // A successful open resets the HTTP retry counter, so the retry limit
                        // counts failures since the last successful open.
                        task.httpRetries = 0;
                        int bytesLeft = 0;
                        long unsavedBytes = 0L;

                        // Ends at end of stream, when read returns -1, or once the scope is no
                        // longer active. An inactive scope falls through to the normal completion
                        // path with bytesLeft not equal to -1.
                        while (CoroutineScopeKt.isActive(scope)) {
                           int read = medium.read(buffer, 16384);
                           bytesLeft = read;
                           if (read == -1) {
                              break;
                           }

                           AccountRepository.ensureActive(task);
                           outFile.write(buffer, bytesLeft);
                           // downloadedBytes advances before progress is reported, and startOffset
                           // on a later call is derived from it.
                           task.downloadedBytes += (long) bytesLeft;
                           unsavedBytes += (long) bytesLeft;
                           AccountRepository.reportProgress(task, false);
                           // persist progress once enough unsaved bytes have piled up
                           if (unsavedBytes > saveThreshold) {
                              AccountRepository.saveProgress(task);
                              unsavedBytes = 0L;
                           }
                        }

                        // Applies only when the stream truly ended and the size was never known;
                        // then the entry position and counter are set to -1 instead of a byte
                        // count.
                        if (bytesLeft == -1 && entry2.length == -1L) {
                           entry2.position = -1L;
                           task.downloadedBytes = -1L;
                        }

                        // Cleared on clean completion; within this method only the HTTP handler
                        // sets it to true.
                        task.retrying = false;
                     } catch (DownloadHttpException e) {
                        httpError = e;
                        break httpFailed;
                     } catch (IOException e) {
                        ioError = e;
                        break ioFailed;
                     } catch (Throwable t) {
                        failure = t;
                        break failed;
                     }

                     // A failed fsync is ignored; the file is still closed and progress is still
                     // saved.
                     try {
                        outFile.getFileDescriptor().sync();
                     } catch (SyncFailedException e) {
                     }

                     // The file is closed before the final forced progress report and save, and
                     // the source is closed last.
                     FileUtils.closeQuietly(outFile);
                     AccountRepository.reportProgress(task, true);
                     AccountRepository.saveProgress(task);
                     FileUtils.closeQuietly(medium);
                     return Unit.INSTANCE;
                  }

                  try {
                     // Wi-Fi-only errors are rethrown unchanged rather than wrapped.
                     if (ioError instanceof DownloadWifiOnlyException) {
                        throw ioError;
                     }

                     // A null message is replaced by a default text, so the check and wrappers
                     // below always get one.
                     String message = ioError.getMessage();
                     if (message == null) {
                        message = AppUtils.unscramble("doh rodaowtrgr ar sedmlen");
                     }

                     // A message containing this marker is wrapped as DownloadFileException for
                     // the destination file. Any other I/O error is logged and wrapped as
                     // DownloadThreadUnknownException with the source URL.
                     if (StringsKt.contains(message, AppUtils.unscramble("Naenisl eeoofv c cpte d"), false)) {
                        throw new DownloadFileException(destinationFile, message, ioError);
                     }

                     app.device.AppUtils.logError(AppUtils.unscramble("dorrre,leneradiodurn  ar w tohwT") + ioError);
                     throw new DownloadThreadUnknownException(source.getUrl(), destinationFile, message, ioError);
                  } catch (Throwable t) {
                     failure = t;
                     break handled;
                  }
               }

               // an HTTP error is retried unless offline or out of attempts
               try {
                  Context appContext = NetworkMonitor.context;
                  // Without a connection, no retry is attempted: retrying is cleared and the HTTP
                  // error is rethrown after cleanup.
                  boolean connected = NetworkMonitor.isConnected();
                  if (!connected) {
                     task.retrying = false;
                     throw httpError;
                  }

                  int maxRetries = DownloadConfig.cachedVersion;
                  // A negative cachedVersion means no count limit. With a limit of 3, failures at
                  // httpRetries 0, 1 and 2 are retried and the next one is thrown. Fatal errors
                  // are retried only while httpRetries is 0 or 1.
                  if (maxRetries >= 0 && task.httpRetries >= maxRetries || httpError.isFatal() && task.httpRetries > 1) {
                     task.retrying = false;
                     throw httpError;
                  }

                  // For a retryable error, retrying stays true and the call returns Unit after the
                  // same cleanup as a finished copy.
                  task.httpRetries++;
                  task.retrying = true;
                  app.device.AppUtils.logError(AppUtils.unscramble("c p oar ei oetenddxi aolcdan,ntcwhht") + httpError);
                  DownloadHelper2.reportHttpError(source.getUrl(), entry2.label, entry2.offset, entry2.length, httpError);
               } catch (Throwable t) {
                  failure = t;
                  break handled;
               }

               if (outFile != null) {
                  try {
                     outFile.getFileDescriptor().sync();
                  } catch (SyncFailedException e) {
                  }
               }

               FileUtils.closeQuietly(outFile);
               AccountRepository.reportProgress(task, true);
               AccountRepository.saveProgress(task);
               FileUtils.closeQuietly(medium);
               return Unit.INSTANCE;
            }
         }

         // Reached by every failure routed through the labelled blocks; outFile is null if opening
         // it failed.
         if (outFile != null) {
            try {
               outFile.getFileDescriptor().sync();
            } catch (SyncFailedException e) {
            }
         }

         FileUtils.closeQuietly(outFile);
         AccountRepository.reportProgress(task, true);
         AccountRepository.saveProgress(task);
         FileUtils.closeQuietly(medium);
         throw failure;
      } catch (Throwable t) {
         // Rethrows any Throwable, checked or not, without wrapping it.
         throw sneakyThrow(t);
      }
   }

   /**
    * The cast to T is erased, so a checked exception escapes a method that declares none. The
    * RuntimeException return type only lets callers write throw sneakyThrow(t).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
