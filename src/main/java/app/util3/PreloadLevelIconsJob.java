/*
 * Coroutine body that loads each level's icon through Glide at original size and stores the
 * resulting drawable on its config, first for the local list and then for the remote list. Each
 * load blocks on the future's get, so the job needs a dispatcher where blocking is allowed. A
 * failure logs the error and stops only the rest of that list, so the remote pass still runs after
 * a local failure.
 */
package app.util3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.core.App;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.model.LevelConfig;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreloadLevelIconsJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public PreloadLevelIconsJob() {
        super(0);
        throw null;
    }

    public PreloadLevelIconsJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Ignores the receiver and builds a fresh instance bound to the new continuation, as
        // invoke expects.
        return new PreloadLevelIconsJob(2, continuation);
    }

    @Override
    public final Object invoke(Object object, Object completion) {
        return ((PreloadLevelIconsJob) create(object, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        Iterator<LevelConfig> iterator = LevelConfigs.localLevels.iterator();
        while (iterator.hasNext()) {
            try {
                LevelConfig config = iterator.next();
                Context context = App.instance;
                if (context == null) {
                    context = null;
                }
                // Integer.MIN_VALUE for both dimensions is Glide's original-size marker, so the
                // image is not scaled.
                Drawable drawable = com.bumptech.glide.Glide.with(context).as(Drawable.class).load(config.getIconUrl()).submit(
                        Integer.MIN_VALUE, Integer.MIN_VALUE).get();

                config.setIconRes(drawable);

            } catch (Exception e) {
                LiveEventHandler.appendAndLogError("dcyarqrre-th Fru ircEoeos", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("xolgs-h"));
                // Leaves this loop, so the later local configs keep whatever icon they already
                // had.
                break;
            }
        }
        Iterator<LevelConfig> remoteIterator = LevelConfigs.remoteLevels.iterator();
        while (remoteIterator.hasNext()) {
            try {
                LevelConfig config = remoteIterator.next();
                config.setIconRes(com.bumptech.glide.Glide.with(App.instance == null ? null : App.instance).as(Drawable.class).load(config.getIconUrl()).submit(
                        Integer.MIN_VALUE, Integer.MIN_VALUE).get());
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError("dcyarqrre-th Fru ircEoeos", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("xolgs-h"));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
