package app.live.upload;

import com.normetra.lib.wire.publish.NetException;

import app.events6.AppServices;
import scene.SceneRepository;
import app.config3.DefaultConfig;
import state.TriState;
import app.imageload.FieldPrinter;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.util3.Logger2;
import app.util3.StringDecoder2;

/**
 * Coroutine body that fetches scene 1 and stores the first field of a successful TriState. Network
 * failures are only logged.
 */
public final class ImFetchErrorLogger extends rHG.kO implements rQa.pw_2 {
   public int label;

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ImFetchErrorLogger(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ImFetchErrorLogger) (Object) this.create(scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      switch (this.label) {
      case 0:
         rCY.jp.y(result);
         SceneRepository sceneRepo = AppServices.AppServicesHolder.getInstance().getSceneRepository();
         this.label = 1;
         result = sceneRepo.fetchScene(1, false, this);
         if (result == suspended) {
            return suspended;
         }
         break;
      case 1:
         rCY.jp.y(result);
         break;
      default:
         throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      Result2 outcome = (Result2) result;
      if (outcome instanceof Success) {
         // A Success value that is not a TriState throws ClassCastException, and a null value
         // fails when state.first is read.
         TriState state = (TriState) ((Success) outcome).value;
         Logger2.info(StringDecoder2.unscramble("MidnoVlMweiea"), StringDecoder2.unscramble("cTlnclaicoss aeruns osets") + state);
         DefaultConfig.store.putValue(state.first, StringDecoder2.unscramble("tlnshaitsmroc_niwai_t"));
      }

      // Success and Failure are checked separately, so any other Result2 subtype does nothing. A
      // Failure whose cause is not a NetException is dropped without logging.
      if (outcome instanceof Failure) {
         Throwable cause = ((Failure) outcome).cause;
         if (cause instanceof NetException) {
            NetException error = (NetException) cause;
            Logger2 logger = Logger2.INSTANCE;
            String tag = StringDecoder2.unscramble("MidnoVlMweiea");
            FieldPrinter.logNetError("otnecrpTatorsireSrrhewaetl  a:", new StringBuilder(), error, logger, tag);
         }
      }

      return rCY.qI.y;
   }

   // Not meant to be called; always throws.
   public ImFetchErrorLogger() {
      super(0);
      throw null;
   }

   /**
    * The create method uses this constructor with arity 2.
    */
   public ImFetchErrorLogger(int arity, rEv.aZ_2 completion) {
      super(arity, completion);
   }
}
