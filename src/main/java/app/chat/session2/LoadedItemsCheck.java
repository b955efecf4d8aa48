/*
 * Combines a list and three flags into one Boolean. The result is true only when the list is
 * non-empty, enabled is true, and pending and failed are both false. It is a five-argument suspend
 * lambda, four values plus a continuation: invoke stores the values on a fresh instance and runs
 * invokeSuspend. invokeSuspend logs the inputs and returns the result without suspending.
 */
package app.chat.session2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import logging.FieldAppenders;
import util.AppUtils;
import app.util3.Logger2;

import java.util.List;

public final class LoadedItemsCheck extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * The four fields are written only by invoke on the new instance and read once by
     * invokeSuspend.
     */
    public boolean enabled;
    public boolean failed;
    public List items;
    public boolean pending;

    public LoadedItemsCheck(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Argument order is list, enabled, pending, failed. A null flag throws
        // NullPointerException when unboxed, and a null list throws later at isEmpty.
        List list = (List) obj;
        boolean zBooleanValue = ((Boolean) obj2).booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj3).booleanValue();
        boolean zBooleanValue3 = ((Boolean) obj4).booleanValue();
        // Arity 5 matches Function5.
        LoadedItemsCheck loadedItemsCheck = new LoadedItemsCheck(5, (Continuation) obj5);
        loadedItemsCheck.items = list;
        loadedItemsCheck.enabled = zBooleanValue;
        loadedItemsCheck.pending = zBooleanValue2;
        loadedItemsCheck.failed = zBooleanValue3;
        return loadedItemsCheck.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.items;
        boolean z = this.enabled;
        boolean z2 = this.pending;
        boolean z3 = this.failed;
        Logger2 logger2 = Logger2.instance;
        // The log line carries the list's emptiness and all three flags, so a false result can be
        // traced to its input.
        logger2.d(AppUtils.unscramble("CrnFtgtaaehm"), FieldAppenders.appendTwo(",kbls ic eoilV", new StringBuilder().append(AppUtils.unscramble("qMtE,kapiatsscmDu giy ")).append(list.isEmpty()).append(AppUtils.unscramble(",cVlugekiibsq Ms i")).append(z), z2, ",aieSs i VslbiHiy", z3));
        // "isEmpty ^ true" negates isEmpty. Example: a one-item list with enabled true, pending
        // false and failed false gives true; the same inputs with pending true give false.
        return Boolean.valueOf((list.isEmpty() ^ true) && z && !z2 && !z3);
    }
}
