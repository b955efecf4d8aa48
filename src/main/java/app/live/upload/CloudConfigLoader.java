/*
 * Runs a one-shot coroutine body that checks the client info held by ConfigManager, asks
 * ConfigManager to fetch the remote configuration, and logs the outcome. An exception from the
 * check or the fetch is caught, logged with its text, and reported as an analytics event whose one
 * parameter carries String.valueOf of the exception. The body then still completes with Unit, so a
 * failed fetch does not reach the caller as an exception.
 */
package app.live.upload;

import com.normetra.lib.cloudconfig.core.ConfigManager;

import app.analytics2.EventBuilder;
import app.log.Reporter;
import app.log.Logs;
import app.util3.Logger2;
import app.util3.StringDecoder2;

public final class CloudConfigLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // create ignores the value argument and builds a new instance with arity 2 around the given
      // completion, so each invoke runs its own copy of the body.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CloudConfigLoader(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CloudConfigLoader) (Object) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      try {
         // If this check throws, fetchConfig is skipped and the catch block reports the exception.
         app.live.dispatch.ConfigHolderKt.requireNonEmpty(ConfigManager.clientInfo, StringDecoder2.unscramble("pelthieaios ndl ta ritelcmfs "));
         ConfigManager.fetchConfig();
         Logger2.info(StringDecoder2.unscramble("MidnoVlMweiea"), StringDecoder2.unscramble("ueitgoadCfpn"));
      } catch (Exception e) {
         Logger2.INSTANCE.e(StringDecoder2.unscramble("MidnoVlMweiea"), StringDecoder2.unscramble("fUeoctrprhratede  ") + e);
         EventBuilder event = new EventBuilder(StringDecoder2.unscramble("cgarnpeftrdo_u_eoir"));
         event.putParam(StringDecoder2.unscramble("mgs"), String.valueOf(e));
         Logs.Defaults.flush(event, false, 3);
      }

      return kotlin.Unit.INSTANCE;
   }

   // Not meant to be called; always throws.
   public CloudConfigLoader() {
      super(0);
      throw null;
   }

   public CloudConfigLoader(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }
}
