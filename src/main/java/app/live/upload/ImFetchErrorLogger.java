/*
 * Coroutine body that asks the device scene repository from AppServices for a scene and then
 * handles the Result2 it returns. On Success, the TriState value is logged and its first element
 * is stored in DefaultConfig.store together with a fixed string. On a Failure whose cause is a
 * NetException, the error is logged through GlideOptionsFactory.logNetError. Other outcomes are
 * ignored and the body ends with Unit.
 */
package app.live.upload;

import com.normetra.lib.wire.publish.NetException;

import app.events6.AppServices;
import scene.SceneRepository;
import app.config3.DefaultConfig;
import state.TriState;
import app.imageload.GlideOptionsFactory;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.util3.Logger2;
import app.util3.StringDecoder2;

public final class ImFetchErrorLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public int label;

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // create ignores the value argument and builds a new instance with arity 2, so every invoke
      // starts at label 0.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ImFetchErrorLogger(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ImFetchErrorLogger) (Object) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.label) {
      case 0:
         kotlin.ResultKt.throwOnFailure(result);
         SceneRepository sceneRepo = AppServices.Companion.getHolder().getDevices();
         // The label is set before the call so that a resumed run skips the fetch and uses the
         // delivered result.
         this.label = 1;
         result = sceneRepo.fetchScene(1, false, this);
         if (result == suspended) {
            return suspended;
         }
         break;
      case 1:
         kotlin.ResultKt.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      // Unchecked cast; Success and Failure are tested separately, so an outcome that is neither
      // falls through both checks and nothing is logged or stored.
      Result2 outcome = (Result2) result;
      if (outcome instanceof Success) {
         TriState state = (TriState) ((Success) outcome).value;
         Logger2.info(StringDecoder2.unscramble("MidnoVlMweiea"), StringDecoder2.unscramble("cTlnclaicoss aeruns osets") + state);
         DefaultConfig.store.putValue(state.first, StringDecoder2.unscramble("tlnshaitsmroc_niwai_t"));
      }

      if (outcome instanceof Failure) {
         Throwable cause = ((Failure) outcome).cause;
         // Only NetException causes are logged; a failure with any other cause is dropped without
         // a trace.
         if (cause instanceof NetException) {
            NetException error = (NetException) cause;
            Logger2 logger = Logger2.INSTANCE;
            String tag = StringDecoder2.unscramble("MidnoVlMweiea");
            GlideOptionsFactory.logNetError("otnecrpTatorsireSrrhewaetl  a:", new StringBuilder(), error, logger, tag);
         }
      }

      return kotlin.Unit.INSTANCE;
   }

   // Not meant to be called; always throws.
   public ImFetchErrorLogger() {
      super(0);
      throw null;
   }

   public ImFetchErrorLogger(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }
}
