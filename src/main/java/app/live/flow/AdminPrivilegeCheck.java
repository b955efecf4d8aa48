/*
 * Coroutine body that, for a user whose session properties mark them as admin, turns on audit
 * monitoring. It sets the static AuditDialogController.auditActive flag and logs. It subscribes
 * AuditEventEmitter to the EventHub stream in AppScopes.appScope, then launches a LiveAuditWatcher
 * on the main dispatcher in that same scope. It never suspends, so invokeSuspend finishes in one
 * call and returns Unit.
 */
package app.live.flow;

import kotlinx.coroutines.CoroutineStart;

import app.audit.AuditDialogController;
import app.audit.AuditEventEmitter;
import app.audit.LiveAuditWatcher;
import app.data.UserSession;
import app.eventbus.EventStream;
import app.eventhub.EventHub;
import app.state.AppScopes;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class AdminPrivilegeCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * arity is handed to SuspendLambda; create always passes 2, matching the two-argument invoke.
     */
    public AdminPrivilegeCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored and the new instance captures nothing, so every invoke
        // starts fresh at the top of invokeSuspend.
        return (Continuation<Unit>) (Continuation) new AdminPrivilegeCheck(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AdminPrivilegeCheck) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows only when the coroutine is resumed with a failure; on a normal start the value
        // is Unit.
        ResultKt.throwOnFailure($result);
        // A null result, meaning no session properties, skips the whole block just like a
        // non-admin user.
        UserInfo properties = UserSession.getUserProperties();
        // The audit watcher is started only once, and only for admin users
        if (properties != null && properties.isAdmin() && !AuditDialogController.auditActive) {
            // The flag is raised before subscribing and launching, so any later run of this check
            // finds it true and leaves the existing subscription and watcher alone.
            AuditDialogController.auditActive = true;
            Logger2.INSTANCE.d(AppUtils.unscramble("SAANyeddihmtarouucieCfpnti"), AppUtils.unscramble("iSAANyeumifneuiidohiCptrctda nt"));
            EventStream eventStream = EventHub.stream;
            CoroutineScope appScope = AppScopes.appScope;
            // Subscribing in appScope rather than the caller's scope ties the subscription's
            // lifetime to the app-wide scope.
            eventStream.subscribe(appScope, AuditEventEmitter.INSTANCE);
            // DEFAULT start schedules the watcher right away; launch returns at once, so this
            // coroutine does not wait for the watcher.
            BuildersKt.launch(appScope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new LiveAuditWatcher(2, null));
        }
        return Unit.INSTANCE;
    }
}
