package app.live.upload;

import com.normetra.app.live.lib_commons.model.ImContactsTag;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Turns each upstream value into its contacts-tag list by wrapping the collector. Upstream values
 * must be AnchorConfigData, or the cast in the collector fails.
 */
public final class ImContactsTagFlow implements Flow<List<? extends ImContactsTag>> {
    public final Flow upstream;

    public ImContactsTagFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        ImContactsTagCollector tagCollector = new ImContactsTagCollector<>(collector);
        Object result = this.upstream.collect(tagCollector, continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
