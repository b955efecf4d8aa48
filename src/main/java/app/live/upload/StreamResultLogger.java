package app.live.upload;

import app.events6.AppServices;
import app.imageload.GlideOptionsFactory;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.model5.RequestOptions;
import app.rpc.feed.EntranceFlags;
import app.rpc.feed.SubsidyRequest;
import app.session.FirstResultCollector;
import app.session.Session;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.lib.wire.publish.NetException;

/**
 * Two-argument suspend block that sends SubsidyRequest(0) through the session client and hands the
 * returned EntranceFlags to owner. label records how far invokeSuspend has got.
 */
public final class StreamResultLogger extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final UserBalanceViewModel owner;

    public StreamResultLogger(UserBalanceViewModel owner, rEv.aZ_2<? super StreamResultLogger> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.owner = owner;
    }

    /**
     * Each call builds a fresh instance through create, so the label of this instance is never
     * reused.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreamResultLogger) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new StreamResultLogger(this.owner, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            rCY.jp.y(obj);
            AppServices.Companion.getHolder().getClass();
            Session session = AppServices.Companion.getHolder().getSession();
            // label is set to 1 before the request. If it suspends, the next invokeSuspend takes
            // the else branch and reads the result instead of sending again.
            this.label = 1;
            session.getClass();
            obj = rYo.dR_2.eI(rYo.O5_2.ab, new FirstResultCollector(session.client.streamFeed(new SubsidyRequest(0), session.config, null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                // Any label other than 0 or 1 is a state this method never sets.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            rCY.jp.y(obj);
        }
        // Only a Success updates entranceFlags. A Failure is logged only when its cause is a
        // NetException; other failures leave no trace here.
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            EntranceFlags stream = (EntranceFlags) ((Success) result).value;
            Logger2 logger2 = Logger2.INSTANCE;
            Logger2.log(AppUtils.unscramble("MwlMVedeeoi"), AppUtils.unscramble("sncwnE areoth") + stream);
            this.owner.entranceFlags.fl(stream);
        }
        if (result instanceof Failure) {
            Throwable th = ((Failure) result).cause;
            if (th instanceof NetException) {
                GlideOptionsFactory.logNetError("sncrhre aoErt: erwno", new StringBuilder(), (NetException) th, Logger2.INSTANCE, AppUtils.unscramble("MwlMVedeeoi"));
            }
        }
        return rCY.qI.y;
    }
}
