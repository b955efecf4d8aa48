/*
 * Resolves a channel name to a SendRelation handler, using the injected handlers map as a cache
 * shared with whoever supplied it. Each new handler is a ModeHandlerWithValue in IgnoreNew mode,
 * running on the given scope, whose body is a BindRequestCollector tied to eventFlow.
 */
package bind

import app.state.LaunchMode
import app.state.ModeHandlerWithValue
import app.state.ProviderInit

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

import relation2.RelationCommand
import relation2.RelationEffect

class RelationChannelLookup(
    private val handlers: MutableMap<String, (RelationCommand.SendRelation) -> Unit>,
    private val scope: CoroutineScope,
    private val eventFlow: MutableSharedFlow<RelationEffect>
) : (String) -> ((RelationCommand.SendRelation) -> Unit) {

    // One handler per channel, created on first lookup and reused afterwards
    override fun invoke(channelName: String): (RelationCommand.SendRelation) -> Unit {
        return handlers.getOrPut(channelName) {
            ModeHandlerWithValue(
                LaunchMode.IgnoreNew,
                Ref.ObjectRef<Any>(),
                scope,
                BindRequestCollector(eventFlow, null) as suspend CoroutineScope.(Any?) -> Unit,
                lazy(ProviderInit)
            )
        }
    }
}
