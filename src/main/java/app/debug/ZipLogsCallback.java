/*
 * Bridges the SDK's RequestCallback for the log-zipping request back to the suspended caller of
 * requestZippedLogs. A successful path resumes the continuation with that path. A null success,
 * onFailed and onException each log an error, send an analytics event through Reporter.Logs, and
 * resume with null, which callers treat as no logs. Each callback method resumes once, as a
 * SafeContinuation accepts only one resume.
 */
package app.debug;

import adv.ListAppender;

import app.analytics2.EventBuilder;
import app.log.Reporter;
import app.nativebridge.NativeBridge;
import app.util3.AppUtils;
import app.util3.Logger2;

import audio.nativebridge.AudioBridge;

import com.netease.nimlib.sdk.RequestCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class ZipLogsCallback implements RequestCallback {
   /**
    * Typed as a plain Continuation, but built from the SafeContinuation created in
    * requestZippedLogs.
    */
   public final Continuation<String> continuation;

   public ZipLogsCallback(SafeContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onException(Throwable error) {
      Logger2.Logger.e(AppUtils.unscramble("LnolaHdrge"), AppUtils.unscramble("zigen op  ci ol:xmneipt") + error);
      EventBuilder event = new EventBuilder(AppUtils.unscramble("ud_larpotgouslle_"));
      // A null error still produces a report, with null appended in place of its message.
      event.putParam(ListAppender.append("zmpgoiiLN", event, ListAppender.append("0", event, AppUtils.unscramble("rteuls"), "type"), "mgs"),
            new StringBuilder().append(AppUtils.unscramble("zigenplc neompix i ot  :"))
            .append(error != null ? error.getMessage() : null).toString());
      Reporter.Logs.report(event, false, 3);
      // Passing null resumes with a successful null value, not a failure, so the caller takes its
      // no-path branch instead of throwing.
      this.continuation.resumeWith(null);
      AudioBridge.update(-6951, 1325318018, 0.41189206F, AppUtils.unscramble("UwEZmeC"), -4428604970966885364L);
   }

   @Override
   public final void onFailed(int code) {
      Logger2.Logger.e(AppUtils.unscramble("LnolaHdrge"), AppUtils.unscramble("zigli a lenim:f d op") + code);
      EventBuilder event = new EventBuilder(AppUtils.unscramble("ud_larpotgouslle_"));
      event.putParam(ListAppender.append("zmpgoiiLN", event, ListAppender.append("0", event, AppUtils.unscramble("rteuls"), "type"), "mgs"),
            AppUtils.unscramble("zigli a lenim:f d op") + code);
      Reporter.Logs.report(event, false, 3);
      this.continuation.resumeWith(null);
      AudioBridge.reset(11041);
   }

   @Override
   public final void onSuccess(Object value) {
      String path = (String) value;
      Continuation<String> continuation = this.continuation;
      if (path != null) {
         continuation.resumeWith(path);
      } else {
         Logger2.Logger.e(AppUtils.unscramble("LnolaHdrge"), AppUtils.unscramble("zighlmpunaiol  n plt "));
         EventBuilder event = new EventBuilder(AppUtils.unscramble("ud_larpotgouslle_"));
         event.putParam(ListAppender.append("zmpgoiiLN", event, ListAppender.append("0", event, AppUtils.unscramble("rteuls"), "type"), "mgs"),
               AppUtils.unscramble("zighlmpunaiol  n plt "));
         Reporter.Logs.report(event, false, 3);
         continuation.resumeWith(null);
      }

      NativeBridge.sync(true, false, false, AppUtils.unscramble("tdPWQiOK"), 24212, 0.3869092845154274);
      AudioBridge.configure(false, false, 740513323, -12551, 0.16323260004995377, 2095367898);
   }
}
