/*
 * Fetches a zipped log bundle from the SDK's misc service and copies its bytes into a subfolder of
 * logDirectory. requestZippedLogs is the shared suspending step: it attaches a ZipLogsCallback and
 * yields either the path or the suspended marker. exportLogs and packLogs are hand-written suspend
 * state machines that resume through ZipLogsContinuation and the local PackLogsContinuation. Both
 * store label 1 before calling requestZippedLogs, so a resumed call skips straight to handling the
 * path. exportLogs only writes the bytes and reports failures as an analytics event, while
 * packLogs also zips the folder into a versioned .zip and returns that file or null.
 */
package app.debug;

import adv.ListAppender;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import app.analytics2.EventBuilder;
import com.netease.nim.base.BuildConfig;
import app.core.AppHolder;
import app.io.ByteDecoder;
import app.log.Reporter;
import app.util3.AppUtils;
import app.zip.ZipHelper;

import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.misc.MiscService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.text.StringsKt;

public final class LogZipper {
   /**
    * Set once, when the class loads, from AppHolder.application, which must already be set by
    * then. String.valueOf turns a null directory into the text "null", so this field itself is
    * never null.
    */
   public static final String logDirectory;

   static {
      Context context = AppHolder.application;
      logDirectory = String.valueOf(context.getExternalFilesDir(null));
   }

   /**
    * Returns either the path directly or the suspended marker. ZipLogsCallback later resumes with
    * a path or null. Without the misc service or its future nothing would resume, so this returns
    * null at once, as when no logs were produced.
    */
   public static Object requestZippedLogs(ContinuationImpl continuation) {
      // Wrapping the intercepted continuation lets a callback that fires before getOrThrow hand
      // back its value directly, while a later callback resumes the caller on its dispatcher.
      SafeContinuation safeContinuation = new SafeContinuation<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
      MiscService service = NimHelper.miscService();
      if (service != null) {
         InvocationFuture<String> future = service.zipLogs();
         if (future != null) {
            // The callback is attached before getOrThrow runs, so a callback that fires
            // synchronously is seen below as a ready value.
            future.setCallback(new ZipLogsCallback(safeContinuation));
            return safeContinuation.getOrThrow();
         }
      }

      return null;
   }

   /**
    * Entry and re-entry point of one state machine. zipper is only carried in the continuation so
    * that its invokeSuspend can call back in. Every finished path returns Unit, including the one
    * where no path arrives.
    */
   public static final Object exportLogs(LogZipper zipper, Continuation completion) {
      ZipLogsContinuation continuation;
      resumed: {
         if (completion instanceof ZipLogsContinuation) {
            continuation = (ZipLogsContinuation) completion;
            int flags = continuation.label;
            // A set sign bit marks a call coming back from invokeSuspend
            if ((flags & Integer.MIN_VALUE) != 0) {
               // For example, a stored label of 1 with the flag set is 0x80000001, and subtracting
               // MIN_VALUE leaves 1, so the switch below takes the resume branch. A call without
               // the flag gets a new continuation that wraps the caller's.
               continuation.label = flags - Integer.MIN_VALUE;
               break resumed;
            }
         }

         continuation = new ZipLogsContinuation(zipper, completion);
      }

      Object result = continuation.result;
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = continuation.label;
      if (label != 0) {
         if (label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
         }
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         // Label 1 must be stored before the call, because ZipLogsContinuation re-enters with it
         // to reach the path handling below.
         continuation.label = 1;
         result = requestZippedLogs(continuation);
         if (result == suspended) {
            return suspended;
         }
      }

      String path = (String) result;
      // A null path, whether from a missing service, a callback failure or an empty success, ends
      // quietly with Unit.
      if (path == null) {
         return Unit.INSTANCE;
      }

      try {
         File directory = new File(logDirectory + File.separator + AppUtils.unscramble("lgo"));
         byte[] bytes = kotlin.io.FilesKt.readBytes(new File(path));
         ByteDecoder.writeTo(directory.getAbsolutePath(), bytes);
      } catch (Exception e) {
         EventBuilder event = new EventBuilder(AppUtils.unscramble("miEtvopexngoeLmcoNi"));
         event.putParam(AppUtils.unscramble("CNETNTO"), e.getMessage());
         Reporter.Logs.report(event, false, 3);
      }

      return Unit.INSTANCE;
   }

   /**
    * Uses the same two-state pattern as exportLogs with a local continuation class. It returns the
    * zip File, or null when no path arrives or the folder cannot be created.
    */
   public final Object packLogs(Continuation<? super File> completion) {
      final class PackLogsContinuation extends ContinuationImpl {
         public Object result;
         public int label;
         public LogZipper owner;

         public PackLogsContinuation(Continuation completion) {
            super(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // Re-enters packLogs on the enclosing instance with the flag set, so that call reuses
            // this continuation instead of wrapping it.
            return LogZipper.this.packLogs(this);
         }
      }

      PackLogsContinuation continuation;
      resumed: {
         if ((Object) completion instanceof PackLogsContinuation) {
            continuation = (PackLogsContinuation) (Object) completion;
            int flags = continuation.label;
            if ((flags & Integer.MIN_VALUE) != 0) {
               continuation.label = flags - Integer.MIN_VALUE;
               break resumed;
            }
         }

         continuation = new PackLogsContinuation(completion);
      }

      Object result = continuation.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = continuation.label;
      if (label != 0) {
         if (label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
         }
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         continuation.owner = this;
         continuation.label = 1;
         result = requestZippedLogs(continuation);
         if (result == suspended) {
            return suspended;
         }
      }

      String path = (String) result;
      Application application = null;
      Object zipFile = null;
      if (path == null) {
         return null;
      }

      String directoryPath = logDirectory;
      String separator = File.separator;
      File directory = new File(ListAppender.appendAndBuild(new StringBuilder().append(directoryPath), separator, "lgo"));
      // mkdir creates only the last level, so logDirectory itself must already exist for this to
      // succeed.
      if (!directory.exists() && !directory.mkdir()) {
         return null;
      }

      byte[] bytes = kotlin.io.FilesKt.readBytes(new File(path));
      ByteDecoder.writeTo(directory.getAbsolutePath(), bytes);
      if (directory.exists()) {
         Application current = AppHolder.application;
         if (current != null) {
            application = current;
         }

         PackageManager packageManager = application.getPackageManager();
         int versionCode;
         try {
            versionCode = packageManager.getPackageInfo(application.getPackageName(), 0).versionCode;
         } catch (Exception e) {
            e.printStackTrace();
            // If the package lookup fails, version 0 is used in the zip name.
            versionCode = 0;
         }

         // The name is appType_versionCode_millis.zip inside logDirectory. For example, type "tag",
         // version 57 and time 1700000000000 give tag_57_1700000000000.zip.
         String zipPath = directoryPath + separator
               + new StringBuilder().append(BuildConfig.FLAVOR_APP_TYPE).append('_').append(versionCode).append('_')
               .append(System.currentTimeMillis()).append(".zip");
         String absolutePath = directory.getAbsolutePath();
         File source = new File(absolutePath);
         try {
            FileOutputStream output = new FileOutputStream(zipPath);
            ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(output));
            // source is the log folder. If it is not a directory, it is zipped as a single entry
            // named after the last segment of its path.
            if (!source.isDirectory()) {
               byte[] buffer = new byte[2018];
               FileInputStream input = new FileInputStream(absolutePath);
               BufferedInputStream bufferedInput = new BufferedInputStream(input, 2018);
               String[] parts = (String[]) ((Collection) StringsKt.split(absolutePath,
                     new String[]{AppUtils.unscramble("/")}, false, 0)).toArray(new String[0]);
               ZipEntry entry = new ZipEntry(parts.length == 0 ? AppUtils.unscramble("") : parts[parts.length - 1]);
               entry.setTime(source.lastModified());
               zip.putNextEntry(entry);
               while (true) {
                  // Copies in chunks of up to 2018 bytes until read returns -1.
                  int read = bufferedInput.read(buffer, 0, 2018);
                  if (read == -1) {
                     break;
                  }
                  zip.write(buffer, 0, read);
               }
               zip.close();
            } else {
               String[] children = source.list();
               // An empty listing skips ZipHelper and close; a null or non-empty listing is added
               // recursively and then closed.
               if (children == null || children.length != 0) {
                  ZipHelper.addDirectory(zip, source);
                  zip.close();
               }
            }
         } catch (Exception e) {
            // Zip errors are only printed, and the File below is still returned.
            e.printStackTrace();
         }

         // Returned whenever the folder exists after the write, whether or not zipping succeeded.
         zipFile = new File(zipPath);
      }

      return zipFile;
   }
}
