package app.dranotix;

import app.config3.DefaultConfig;
import app.util3.AppUtils;

import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Counts a user's interest tags into the tag map that TagMapStore reads from MMKV: each tag's count
 * goes up by one, and the map is stored again under the same key. Runs on the IO dispatcher
 * (LiveRoomEnterJob) and never suspends.
 */
public final class PopupCounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<String> tags;

    public PopupCounterCoroutine(List<String> tags, Continuation<? super PopupCounterCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.tags = tags;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PopupCounterCoroutine(this.tags, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopupCounterCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Map map = TagMapStore.loadTagMap(TagMapStore.instance);
        for (String tag : this.tags) {
            Object count = map.get(tag);
            // Gson reads stored numbers back as Double; a missing or other value starts at zero.
            int previous = count instanceof Number ? ((Number) count).intValue() : 0;
            map.put(tag, previous + 1);
        }
        DefaultConfig.INSTANCE.putValue(map, AppUtils.unscramble("kaau_engctorye__td"));
        return Unit.INSTANCE;
    }
}
