/*
 * Runs as one coroutine body that never suspends, so invokeSuspend finishes on its first call.
 * When push is enabled, it makes sure the notification channel exists on Android 8.0 and later,
 * then asks for the push token. Whether or not push is on, it then checks for a saved user. create
 * builds a fresh instance tied to the given completion, and invoke runs that instance, so every
 * launch starts from new state.
 */
package app.chat.filter;

import app.channel.ChannelDefaults;
import app.channelextra.ChannelExtras;
import app.chat.compose.ChatUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.R;

import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.core2.AppServices;
import app.core2.PushManager;
import app.data.UserSession;
import app.channel.ChannelFactory;
import app.channel.ChannelSetup;
import app.sync.SyncService;

// Creates the notification channel when push is enabled and starts the sync service for a saved user
public final class NotificationChannelInitializer extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Builds a new instance with arity 2 for the given continuation; the scope argument is not
     * used because the body never reads it.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotificationChannelInitializer(2, continuation);
    }

    /**
     * Entry point when the lambda is launched: it creates a fresh instance and runs its body with
     * Unit as the resumed value.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotificationChannelInitializer) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any work is done.
        ResultKt.throwOnFailure(obj);
        Logger2 logger2 = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("IriyxnPot");
        String message = AppUtils.unscramble("sATantctksryas");
        logger2.d(tag, message);

        PushManager pushManager = PushManager.INSTANCE;
        pushManager.getClass();
        // With push disabled, only an error is logged: channel creation and the token fetch are
        // skipped, but the saved-user check below still runs.
        if (!PushManager.enabled) {
            logger2.e(AppUtils.unscramble("dmHr-lfeceMCp-Fq"), AppUtils.unscramble("fopc rttun somp"));
        } else {
            int initState = AppServices.INSTANCE.getSeed();
            // Notification channels exist only from API 26 (Android O), so older releases skip
            // straight to the token fetch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Context context = DatingApplication.instance;
                if (context == null) {
                    context = null;
                }
                String string = context.getString(R.string.t65);
                Lazy lazy = AppServices.notificationManager;
                // The channel is built only when the manager has none under this id, so repeated
                // runs do not build and register it again.
                if (((NotificationManager) lazy.getValue()).getNotificationChannel(string) == null) {
                    String string2 = context.getString(R.string.t6a);
                    ChannelSetup.prepare();
                    NotificationChannel notificationChannel = ChannelFactory.create(string, string2);
                    // The same resource text serves as both the channel name and its description.
                    notificationChannel.setDescription(string2);
                    // The channel defaults and extras, as NotificationHelper sets them on its channels.
                    ChannelDefaults.configure(notificationChannel);
                    ChannelExtras.configure(notificationChannel);
                    ((NotificationManager) lazy.getValue()).createNotificationChannel(notificationChannel);
                }
            }
            // The token is fetched after any channel setup, on every API level, but only while
            // push is enabled.
            PushManager.fetchToken();
        }
        UserSession.INSTANCE.getClass();
        // An empty saved uid means no user is stored, so the sync service is not started.
        if (UserSession.getSavedUid().length() > 0) {
            SyncService syncService = ChatUtils.getJointService(SyncService.class);
            syncService.start();
        }
        return Unit.INSTANCE;
    }

    // Only the (arity, completion) constructor is usable
    public NotificationChannelInitializer() {
        super(0);
        throw null;
    }

    /**
     * The arity is 2 for the (scope, continuation) signature; create always passes 2.
     */
    public NotificationChannelInitializer(int i, Continuation continuation) {
        super(i, continuation);
    }
}
